/*
 * Shows nearby Wi-Fi networks once location permission is granted. onGranted first fills wifilist
 * through scanNetworks and only then builds the adapter from it, so the list is complete before
 * the RecyclerView first reads it. On denial only the library's default handling runs, and no
 * adapter is set.
 */
package com.example.wifimanger.activity

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.wifimanger.adpater.WifiNetworkListAdapter
import com.example.wifimanger.databinding.ActivityScanWifiNetworksBinding
import com.example.wifimanger.utils.AppUsageTracker
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions

class ScanWifiNetworks : AppCompatActivity() {
    lateinit var binding: ActivityScanWifiNetworksBinding
    var wifilist = ArrayList<AppUsageTracker.WifiModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanWifiNetworksBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener {
            finish()
        }
        val permissions = arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Requests fine and coarse location, which Android requires before it returns Wi-Fi scan
        // results.
        Permissions.check(this, permissions, null, null, object : PermissionHandler() {
            override fun onGranted() {
                scanNetworks()
                binding.recyclerview.layoutManager = LinearLayoutManager(this@ScanWifiNetworks)
                val wifiNetworkListAdapter = WifiNetworkListAdapter(wifilist)
                binding.recyclerview.adapter = wifiNetworkListAdapter
            }
            override fun onDenied(
                context: Context?,
                deniedPermissions: ArrayList<String>?
            ) {
                super.onDenied(context, deniedPermissions)
            }
        })


    }

    fun scanNetworks() {
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        if (wifiManager.isWifiEnabled) {
            // startScan only asks for a new scan; scanResults returns the results the system holds
            // at this moment.
            wifiManager.startScan()
            val scanResults = wifiManager.scanResults
           for (result in scanResults) {
                val ssid = result.SSID
                val signalStrength = result.level
                // Scan results carry no password, so each entry gets an empty one, and the signal
                // level is only logged.
                wifilist.add(AppUsageTracker.WifiModel(ssid,result.BSSID,""))
                Log.d("AvailableNetworks", "SSID: $ssid, Signal strength: $signalStrength")
             }
        } else {
            // With Wi-Fi off, wifilist stays empty and the adapter is built with no rows.
            Log.d("AvailableNetworks", "Wi-Fi is disabled")
        }
    }
}
