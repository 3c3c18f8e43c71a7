/*
 * Binds each dispatcher slot to the standard kotlinx.coroutines dispatchers Main, Default and IO.
 */
package com.jalsalin.mobile.shared.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class DefaultCoroutineDispatchers : CoroutineDispatchers {
    /**
     * Narrowing the type to MainCoroutineDispatcher is allowed because the interface declares a
     * read-only val.
     */
    override val main: MainCoroutineDispatcher = Dispatchers.Main
    override val default: CoroutineDispatcher = Dispatchers.Default
    override val io: CoroutineDispatcher = Dispatchers.IO
}
