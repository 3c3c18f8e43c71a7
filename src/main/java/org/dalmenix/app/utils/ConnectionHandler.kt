/*
 * LiveData of the device's connection state for the home screen: while observed it listens to the
 * default network and emits a ConnectionModel each time the network comes or goes, starting with
 * the current state.
 */
package org.dalmenix.app.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

data class ConnectionModel(val isConnected: Boolean)

class ConnectionHandler(context: Context) : LiveData<ConnectionModel>() {

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = postValue(ConnectionModel(true))

        override fun onLost(network: Network) = postValue(ConnectionModel(false))
    }

    override fun onActive() {
        super.onActive()
        value = ConnectionModel(AppUtils.isNetworkAvailable())
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
