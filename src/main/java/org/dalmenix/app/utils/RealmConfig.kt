/*
 * Holds one shared Realm, opened lazily on a single configuration, with a counter tracking whether
 * it is open. getRealmRef opens it only while the counter is 1 and raises it to 2; later calls
 * return the same instance. closeRealmRef lowers the counter, closes and compacts the Realm at 1
 * or below, and clears the reference.
 */
package org.dalmenix.app.utils

import android.util.Log
import io.realm.Realm
import io.realm.RealmConfiguration
import org.dalmenix.app.DalmeNix

object RealmConfig {
    private const val TAG = "RealmConfig"
    private var realmConfig: RealmConfiguration? = null

    private var realm : Realm? = null

    private fun initializeRealmConfig() {
        // Initialize Realm only if it hasn't been initialized already
        if (realmConfig == null) {
            Realm.init(DalmeNix.context)
            // deleteRealmIfMigrationNeeded discards the stored data instead of migrating it when
            // the schema changes.
            realmConfig = RealmConfiguration.Builder()
                .allowWritesOnUiThread(true)
                .name("Goodwill")
                .deleteRealmIfMigrationNeeded()
                .build()
        }
    }

    private fun getRealmConfig():RealmConfiguration? {
        // Ensure Realm is initialized before returning the configuration
        if (realmConfig == null) {
            initializeRealmConfig()
        }
        return realmConfig
    }

    private var realmCounter = 1
    fun getRealmRef(className: String):Realm?{
        // Counter 1 means nothing is open; it only ever reaches 2, so a second caller before a
        // close gets the same instance without raising it further.
        if (realmCounter==1){
            realm?.let {
                if (!it.isClosed){
                    Log.e(TAG, "Accidental realm open $className")
                    it.close()
                }
            }
            realmCounter++
            Log.e(TAG, "Active Realm $className $realmCounter")
            realm = Realm.getInstance(getRealmConfig())
        }else if (realm!=null){
            Log.e(TAG, "Active Realm reaccessed $className $realmCounter")
        }else{
            Log.e(TAG, "Active Realm $className $realmCounter")
        }
        return realm
    }
    fun closeRealmRef(className: String){
        --realmCounter
        Log.e(TAG, "Closed Realm $className $realmCounter")
        if (realmCounter <= 1){
            realmCounter = 1
            realm?.close()

            // Compact the Realm instance
            if (Realm.compactRealm(getRealmConfig())) {
                Log.i(TAG, "Realm compacted successfully.")
            }
        }
        realm = null
    }
}
