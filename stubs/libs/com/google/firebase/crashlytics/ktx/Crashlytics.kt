// Stand-in for firebase-crashlytics-ktx (not on Maven Central): Firebase.crashlytics, the served FirebaseCrashlytics
// instance.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
