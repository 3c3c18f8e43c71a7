// Stand-in for Realm's RealmConfiguration (see io/realm/RealmObject.kt): names an in-memory Realm; the other
// options the app sets are kept, as nothing is written to disk.
package io.realm

class RealmConfiguration private constructor(
    val realmFileName: String,
    val isAllowWritesOnUiThread: Boolean,
    val shouldDeleteRealmIfMigrationNeeded: Boolean,
) {
    class Builder {
        private var name = "default.realm"
        private var allowWritesOnUiThread = false
        private var deleteRealmIfMigrationNeeded = false

        fun name(filename: String) = apply { name = filename }

        fun allowWritesOnUiThread(allow: Boolean) = apply { allowWritesOnUiThread = allow }

        fun deleteRealmIfMigrationNeeded() = apply { deleteRealmIfMigrationNeeded = true }

        fun build() = RealmConfiguration(name, allowWritesOnUiThread, deleteRealmIfMigrationNeeded)
    }
}
