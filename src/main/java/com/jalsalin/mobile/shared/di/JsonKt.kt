package com.jalsalin.mobile.shared.di

import kotlinx.serialization.json.Json

/** The [Json] the SDK parses its bundled config with: tolerant of keys and values it does not know. */
fun createJson(): Json = Json {
    ignoreUnknownKeys = true
    coerceInputValues = true
}
