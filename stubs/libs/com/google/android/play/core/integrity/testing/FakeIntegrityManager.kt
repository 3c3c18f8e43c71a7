// Stand-in for the Play Integrity service (com.google.android.play:integrity is served, but its IntegrityManager
// needs the Play Store on a device), picked by the system property dalmenix.play.fake=true at the app's creation
// site. Every token request succeeds, with a token made from the request's nonce; no dialog is ever needed.
package com.google.android.play.core.integrity.testing

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityDialogRequest
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse

class FakeIntegrityManager : IntegrityManager {
    override fun requestIntegrityToken(request: IntegrityTokenRequest): Task<IntegrityTokenResponse> {
        val token = "local-integrity-token:" + request.nonce().trim()
        return Tasks.forResult(object : IntegrityTokenResponse() {
            override fun token() = token
            override fun showDialog(activity: Activity, requestCode: Int): Task<Int> = Tasks.forResult(0)
        })
    }

    override fun showDialog(request: IntegrityDialogRequest): Task<Int> = Tasks.forResult(0)
}
