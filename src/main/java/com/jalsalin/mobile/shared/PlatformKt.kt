/*
 * Top-level alias for Dispatchers.Default; JvmName fixes the Java-facing class name.
 */
@file:JvmName("PlatformKt")

package com.jalsalin.mobile.shared

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

val ApplicationDispatcher: CoroutineDispatcher = Dispatchers.Default
