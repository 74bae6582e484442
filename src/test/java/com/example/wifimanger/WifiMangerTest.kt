/*
 * Drives the app's screens under Robolectric. Tests set up system state through shadows before
 * starting an activity: permissions, Wi-Fi scan and connection info, network capabilities, usage
 * stats and app-op modes. They then click views through the activities' bindings and check toasts,
 * started intents, dialogs, list rows and database rows. The helpers build activities, lay out
 * RecyclerViews and pop started intents. Several assertions rely on each test beginning with an
 * empty database.
 */
package com.example.wifimanger

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.wifimanger.activity.*
import com.example.wifimanger.utils.AppUsageTracker
import com.example.wifimanger.utils.WifiDatabase
import com.nabinbhandari.android.permissions.PermissionsActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class WifiMangerTest {
    private val app = RuntimeEnvironment.getApplication()

    // setup() runs create, start, resume and visible, so onCreate's work is done when this
    // returns.
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    // Pops the oldest started intent not yet read, or null when none is queued, so a second call
    // moves on to the next one.
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // A RecyclerView creates rows only once it is measured and laid out. Forcing a 1080 by 1920
    // pixel layout binds the items, and only rows that fit that height come back.
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    // 1. Onboarding, from the manifest's launcher
    @Test
    fun launcherStartsOnboardingWhichNeedsBothSwitchesOrSkip() {
        // The manifest's launcher must resolve to the onboarding screen.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(PermissionActivity::class.java.name, launch.component!!.className)
        val onboarding = start(PermissionActivity::class.java, launch)
        // With neither switch on, get-started shows a toast and keeps the screen open.
        onboarding.binding.btnGetStarted.performClick()
        assertEquals("Permission is Required to move further", ShadowToast.getTextOfLatestToast())
        assertFalse(onboarding.isFinishing)
        onboarding.binding.skip.performClick()
        assertEquals(MainActivity::class.java.name, started(onboarding).component!!.className)
        assertTrue(onboarding.isFinishing)
    }

    private fun answerLocation(granted: Boolean): PermissionActivity {
        // Denying first makes Permissions.check find both permissions missing, so it starts
        // PermissionsActivity instead of granting at once. This also undoes a grant from an
        // earlier call.
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val onboarding = start(PermissionActivity::class.java)
        onboarding.binding.switchlocation.isChecked = true
        val ask = started(onboarding)
        assertEquals(PermissionsActivity::class.java.name, ask.component!!.className)
        val request = start(PermissionsActivity::class.java, ask)
        val asked = shadowOf(request).lastRequestedPermission.requestedPermissions
        assertArrayEquals(arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), asked)
        // The grant reaches the shadow before the result arrives, so a later checkSelfPermission
        // agrees with the answer.
        if (granted) shadowOf(app).grantPermissions(*asked)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Request code 1 matches the code PermissionsActivity requested with. The result runs the
        // handler that Permissions.check stored, which sets the onboarding switch.
        request.onRequestPermissionsResult(1, asked, intArrayOf(result, result))
        return onboarding
    }

    @Test
    fun locationSwitchAsksAndFollowsTheAnswer() {
        assertTrue(answerLocation(true).binding.switchlocation.isChecked)
        assertFalse(answerLocation(false).binding.switchlocation.isChecked)
    }

    // 2. Home
    @Test
    fun homeButtonsOpenTheirScreens() {
        val home = start(MainActivity::class.java)
        // mapOf keeps insertion order, and each click starts one screen that started() pops, so
        // every assertion sees the intent of the button just clicked.
        mapOf(home.binding.wifiNetwork to ScanWifiNetworks::class.java,
            home.binding.savedWifi to SavedNetworkActivity::class.java,
            home.binding.wifiStrength to WifiStrengthActivity::class.java,
            home.binding.passwordGenerator to PasswordGeneratorActivity::class.java,
            home.binding.btnAppUsage to AppUsageActivity::class.java).forEach { (button, screen) ->
            button.performClick()
            assertEquals(screen.name, started(home).component!!.className)
        }
    }

    // 3. Scan, and 4. Save a password from its rows
    private fun scan(): ScanWifiNetworks {
        // Location access, Wi-Fi and the single scan result are all set before start, because the
        // screen is expected to read them when it is created.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifi.isWifiEnabled = true
        shadowOf(wifi).setScanResults(listOf(ScanResult().apply { SSID = "Home"; BSSID = "aa:bb:cc:dd:ee:ff" }))
        return start(ScanWifiNetworks::class.java)
    }

    @Test
    fun scanListsNetworksWithSsidAndBssid() {
        // single() fails unless exactly one row exists. Scan rows show the raw SSID and BSSID,
        // without the prefixes the saved screen adds.
        val row = rows(scan().binding.recyclerview).single()
        assertEquals("Home", text(row, R.id.name))
        assertEquals("aa:bb:cc:dd:ee:ff", text(row, R.id.macaddress))
    }

    private fun saved(): List<AppUsageTracker.WifiModel> {
        // Columns 1 to 3 are SSID, BSSID and password, following WifiDatabase's order. A new
        // helper over the same wifi.db sees what the activities wrote.
        val cursor = WifiDatabase(app).readalldata()
        val list = ArrayList<AppUsageTracker.WifiModel>()
        while (cursor.moveToNext()) list.add(AppUsageTracker.WifiModel(cursor.getString(1), cursor.getString(2), cursor.getString(3)))
        return list
    }

    @Test
    fun savingAPasswordStoresTheTappedNetworkAndNeedsAPassword() {
        rows(scan().binding.recyclerview).single().findViewById<View>(R.id.parent).performClick()
        // Saving with an empty field must show a toast and write nothing.
        dialogView(R.id.save_button).performClick()
        assertEquals("Enter Password First", ShadowToast.getTextOfLatestToast())
        assertTrue(saved().isEmpty())
        (dialogView(R.id.pass) as EditText).setText("secret")
        dialogView(R.id.save_button).performClick()
        // The stored row pairs the tapped network's SSID and BSSID with the typed password, and a
        // successful save dismisses the dialog.
        assertEquals(listOf(AppUsageTracker.WifiModel("Home", "aa:bb:cc:dd:ee:ff", "secret")), saved())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    // 5. Saved networks, and 6. deleting one
    @Test
    fun savedNetworksShowAndTheRowMenuDeletes() {
        // Both rows exist before the screen starts, so its first load lists them with Home first.
        WifiDatabase(app).addHistory(AppUsageTracker.WifiModel("Home", "aa:bb", "secret"))
        WifiDatabase(app).addHistory(AppUsageTracker.WifiModel("Office", "cc:dd", "hunter2"))
        val list = start(SavedNetworkActivity::class.java).binding.recyclerview
        val first = rows(list).first()
        // Saved rows prefix their text, and here the macaddress view holds the password.
        assertEquals("Name: Home", text(first, R.id.name))
        assertEquals("Password: secret", text(first, R.id.macaddress))
        first.findViewById<View>(R.id.menu).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.delete))
        // Laying the list out again shows the adapter updated at once. Only Home leaves the
        // database, since deleteTitle matches its SSID alone.
        assertEquals(listOf("Name: Office"), rows(list).map { text(it, R.id.name) })
        assertEquals(listOf("Office"), saved().map { it.name })
    }

    // 7. Wi-Fi strength
    private fun strength(rssi: Int, capabilities: NetworkCapabilities?): WifiStrengthActivity {
        // Each call installs new connection info and capabilities, then starts a new screen.
        // Screens compared later must therefore have read these values on creation.
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setRssi(rssi)
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(info)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing all networks leaves no active network for the screen to query.
        if (capabilities == null) shadowOf(connectivity).clearAllNetworks()
        else shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        return start(WifiStrengthActivity::class.java)
    }

    @Test
    fun strengthGrowsWithTheSignalAndSpeedsShowInMbps() {
        // 20000 and 5000 kbps are expected to show as 20 and 5 Mbps, which is a division by 1000.
        val link = NetworkCapabilities.Builder().setLinkDownstreamBandwidthKbps(20000).setLinkUpstreamBandwidthKbps(5000).build()
        val strong = strength(-40, link)
        val weak = strength(-80, link)
        assertTrue(strong.binding.included.pbAllTransfers.progress > weak.binding.included.pbAllTransfers.progress)
        // tvPercentage must hold a bare integer, or toInt() throws NumberFormatException.
        assertTrue(strong.binding.included.tvPercentage.text.toString().toInt() > weak.binding.included.tvPercentage.text.toString().toInt())
        assertEquals("20 Mbps", strong.binding.downloadtxt.text.toString())
        assertEquals("5 Mbps", strong.binding.uploadtxt.text.toString())
    }

    @Test
    fun strengthWithoutANetworkShowsNoSpeed() {
        val screen = strength(-60, null)
        assertEquals("0 Mbps", screen.binding.downloadtxt.text.toString())
        assertEquals("0 Mbps", screen.binding.uploadtxt.text.toString())
    }

    // 8. Password generator
    private fun generate(screen: PasswordGeneratorActivity, length: Int): String {
        // The seek bar clamps progress to its max, so a length of 30 works only while the max is
        // at least 30.
        screen.binding.simpleSeekBar.progress = length
        screen.binding.btnpass.performClick()
        return screen.binding.showpass.text.toString()
    }

    @Test
    fun generateUsesTheSeekBarLengthAndTheSwitchedOnSets() {
        val screen = start(PasswordGeneratorActivity::class.java)
        assertEquals(View.GONE, screen.binding.constraintLayout.visibility)
        screen.binding.switchsymbol.isChecked = false
        // matches() needs the whole string to fit, which checks both the length of exactly 30 and
        // that no symbol appears.
        assertTrue(generate(screen, 30).matches(Regex("[a-zA-Z0-9]{30}")))
        assertEquals(View.VISIBLE, screen.binding.constraintLayout.visibility)
    }

    @Test
    fun switchesTurnedBackOnCountAgain() {
        val screen = start(PasswordGeneratorActivity::class.java)
        val switches = listOf(screen.binding.switchlower, screen.binding.switchuper, screen.binding.switchsymbol, screen.binding.switchdigits)
        screen.binding.switchlower.isChecked = false
        screen.binding.switchlower.isChecked = true
        // The output is random, so five 30-character draws keep a chance miss of every lowercase
        // letter from failing the test.
        assertTrue((1..5).any { generate(screen, 30).any(Char::isLowerCase) })
        switches.forEach { it.isChecked = false }
        screen.binding.btnpass.performClick()
        assertEquals("Atleast One Switch be checked", ShadowToast.getTextOfLatestToast())
        screen.binding.switchdigits.isChecked = true
        assertTrue(generate(screen, 30).matches(Regex("[0-9]{30}")))
    }

    @Test
    fun copyAndShareThePassword() {
        val screen = start(PasswordGeneratorActivity::class.java)
        val password = generate(screen, 12)
        // Cancel puts the shown password as the clipboard's first item. Save wraps a share intent
        // carrying it as EXTRA_TEXT inside a chooser.
        screen.binding.cancelButton.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(password, clipboard.primaryClip!!.getItemAt(0).text.toString())
        screen.binding.saveButton.performClick()
        val chooser = started(screen)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(password, share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString())
    }

    // 9. App usage
    private fun used(packageName: String, millis: Long, bucketStart: Long = 0) {
        // Adds one INTERVAL_BEST bucket running from bucketStart (default 0) to Long.MAX_VALUE, so
        // it overlaps any query window.
        val usage = app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
            .setPackageName(packageName).setFirstTimeStamp(bucketStart).setLastTimeStamp(Long.MAX_VALUE).setTotalTimeInForeground(millis).build())
    }

    private fun allowUsage(allowed: Boolean) {
        // The mode is set for this app's uid and package under the usage-stats op, where the
        // screen looks.
        val mode = if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.applicationInfo.uid, app.packageName, mode)
    }

    @Test
    fun withoutUsageAccessTheDialogsCancelClosesTheScreen() {
        allowUsage(false)
        val screen = start(AppUsageActivity::class.java)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        dialogView(R.id.cancel_button).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun appsUsedTodayShowOnceWithTimeAndShareAfterAccessIsGranted() {
        allowUsage(false)
        val screen = start(AppUsageActivity::class.java)
        // Yesterday's and today's buckets of one app, added after onCreate's own query
        used("com.example.mail", 3_600_000)
        // Blink's 500 ms is under one second, and single() below expects it to get no row.
        used("com.example.mail", 125_000, System.currentTimeMillis() - 3_600_000)
        used("com.example.blink", 500)
        dialogView(R.id.save_button).performClick()
        val settings = started(screen)
        assertEquals(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.action)
        // Both returns come back CANCELED, so the list appears only because access was allowed in
        // between. The screen is expected to go by the app-op mode, not by the result code.
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertEquals("Permission is Required", ShadowToast.getTextOfLatestToast())
        allowUsage(true)
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null)
        val row = rows(screen.binding.recyclerview).single()
        // Mail's two buckets merge into one row: 3,600,000 + 125,000 ms = 3725 s = 1 h 2 min 5 s,
        // shown as 01:02:05.
        assertEquals("01:02:05", text(row, R.id.usage))
        // The percent is that time as a share of an 86,400-second day, 3725 / 86400 × 100 ≈ 4.31,
        // compared as Float text. The progress bar keeps the integer part, 4.
        assertEquals((3725 / 86400f * 100).toString(), text(row, R.id.percent))
        assertEquals(4, row.findViewById<android.widget.ProgressBar>(R.id.progressBar).progress)
    }
}
