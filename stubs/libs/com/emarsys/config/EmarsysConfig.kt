// Stand-in for Emarsys' EmarsysConfig (com.emarsys:emarsys-sdk, not on Maven Central): what Emarsys.setup is
// given.
package com.emarsys.config

import android.app.Application

data class EmarsysConfig(
    val application: Application,
    val applicationCode: String? = null,
    val merchantId: String? = null,
    val sharedPackageNames: List<String>? = null,
    val sharedSecret: String? = null,
    val verboseConsoleLoggingEnabled: Boolean = false,
)
