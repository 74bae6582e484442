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
        // RSSI is in dBm and normally negative. For example, -55 becomes 55 when negated for
        // display.
        val signalStrength = wifiManager.connectionInfo.rssi
        Log.d("Wi-Fi Signal Strength", "$signalStrength")
        binding.included.tvPercentage.text = (signalStrength * -1).toString()
        // The progress bar shows the negated dBm, so a weaker signal gives a larger value.
        binding.included.pbAllTransfers.progress = signalStrength * -1
        val connectivityManager =
            this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, getNetworkCapabilities returns null, and the `!!` on the next
        // line then throws.
        val networkInfo = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // The value is in Kbps divided by 1000, which gives Mbps. For example, 20000 becomes 20,
        // and values below 1000 become 0.
        val downloadSpeed = networkInfo!!.linkDownstreamBandwidthKbps / 1000
        val uploadSpeed = networkInfo!!.linkUpstreamBandwidthKbps / 1000
        binding.uploadtxt.text = "$uploadSpeed KB/s"
        binding.downloadtxt.text = "$downloadSpeed KB/s"
    }
}
