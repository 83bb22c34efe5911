package util

// Moshi's adapter helpers (unexpectedNull, missingProperty, ...) under a short name.
typealias Util = com.squareup.moshi.internal.Util
