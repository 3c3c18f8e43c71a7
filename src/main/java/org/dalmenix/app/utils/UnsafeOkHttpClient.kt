/*
 * The OkHttp client RetrofitBuilder starts from. It keeps OkHttp's own certificate and host-name
 * checks against the platform's trusted authorities. Only RetrofitBuilder uses it.
 */
package org.dalmenix.app.utils

import okhttp3.OkHttpClient

object UnsafeOkHttpClient {

    fun getUnsafeOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .build()
    }
}
