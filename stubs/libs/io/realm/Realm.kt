// Stand-in for Realm's Realm (see io/realm/RealmObject.kt): an in-memory Realm per configuration name. It counts
// the open instances of each, so compactRealm, as in Realm, only succeeds when none is open.
package io.realm

import android.content.Context

class Realm private constructor(val configuration: RealmConfiguration) {
    var isClosed = false
        private set

    fun close() {
        if (isClosed) return
        isClosed = true
        synchronized(openCounts) {
            val left = (openCounts[configuration.realmFileName] ?: 1) - 1
            if (left > 0) openCounts[configuration.realmFileName] = left else openCounts.remove(configuration.realmFileName)
        }
    }

    companion object {
        private var applicationContext: Context? = null
        private val openCounts = HashMap<String, Int>()

        @JvmStatic
        fun init(context: Context) {
            applicationContext = context.applicationContext ?: context
        }

        @JvmStatic
        fun getInstance(configuration: RealmConfiguration?): Realm {
            checkNotNull(applicationContext) { "Call Realm.init(Context) before using Realm." }
            requireNotNull(configuration) { "A non-null RealmConfiguration must be provided" }
            synchronized(openCounts) {
                openCounts[configuration.realmFileName] = (openCounts[configuration.realmFileName] ?: 0) + 1
            }
            return Realm(configuration)
        }

        /** True when the Realm could be compacted: no instance of it is open. */
        @JvmStatic
        fun compactRealm(configuration: RealmConfiguration?): Boolean {
            requireNotNull(configuration) { "A non-null RealmConfiguration must be provided" }
            return synchronized(openCounts) { configuration.realmFileName !in openCounts }
        }
    }
}
