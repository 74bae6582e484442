package com.example.wifimanger.utils

/**
 * Has no members of its own; it only groups the two data classes.
 */
class AppUsageTracker {
    /** One app's foreground time: as "hh:mm:ss" text, and in seconds. */
    data class AppUsage(val packageName: String, val totalTimeInForeground: String, val totalTimeInSeconds: Long)

    /** A network's SSID, BSSID and password ("" when none is known). */
    data class WifiModel(val name: String, val mac: String, val pass: String)
}
