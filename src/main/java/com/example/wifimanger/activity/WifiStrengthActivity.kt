package com.example.wifimanger.activity

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.example.wifimanger.databinding.ActivityWifiStrengthBinding

class WifiStrengthActivity : AppCompatActivity() {
    lateinit var binding: ActivityWifiStrengthBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWifiStrengthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener {
            finish()
        }
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // RSSI is in dBm and normally negative; it is shown as a level from 0 to 100 that grows
        // with the signal: -100 dBm or less gives 0, -50 dBm or more gives 100.
        val signalStrength = wifiManager.connectionInfo.rssi
        Log.d("Wi-Fi Signal Strength", "$signalStrength")
        val level = (2 * (signalStrength + 100)).coerceIn(0, 100)
        binding.included.tvPercentage.text = level.toString()
        binding.included.pbAllTransfers.progress = level
        val connectivityManager =
            this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, getNetworkCapabilities returns null, and both speeds show 0.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // The value is in Kbps divided by 1000, which gives Mbps. For example, 20000 becomes 20,
        // and values below 1000 become 0.
        val downloadSpeed = (networkCapabilities?.linkDownstreamBandwidthKbps ?: 0) / 1000
        val uploadSpeed = (networkCapabilities?.linkUpstreamBandwidthKbps ?: 0) / 1000
        binding.uploadtxt.text = "$uploadSpeed Mbps"
        binding.downloadtxt.text = "$downloadSpeed Mbps"
    }
}
