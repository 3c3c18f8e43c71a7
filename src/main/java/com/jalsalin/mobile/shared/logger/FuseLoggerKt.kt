/*
 * Installs Napier's DebugAntilog; FuseLogger's companion calls this during initialization.
 */
@file:JvmName("FuseLoggerKt")

package com.jalsalin.mobile.shared.logger

import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier

fun initLogger() {
    Napier.base(DebugAntilog())
}
