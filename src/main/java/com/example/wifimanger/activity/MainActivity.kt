/*
 * Home screen: it inflates its layout and wires five buttons, each of which starts one other
 * screen through an explicit Intent, and it keeps no state beyond the binding.
 */
package com.example.wifimanger.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.wifimanger.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     * It is public so tests can click the buttons through it.
     */
    lateinit var binding: ActivityMainBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.wifiNetwork.setOnClickListener {
            startActivity(Intent(this, ScanWifiNetworks::class.java))
        }
        binding.savedWifi.setOnClickListener {
            startActivity(Intent(this, SavedNetworkActivity::class.java))
        }
        binding.wifiStrength.setOnClickListener {
            startActivity(Intent(this, WifiStrengthActivity::class.java))
        }
        binding.passwordGenerator.setOnClickListener {
            startActivity(Intent(this, PasswordGeneratorActivity::class.java))
        }
        binding.btnAppUsage.setOnClickListener {
            startActivity(Intent(this, AppUsageActivity::class.java))
        }
    }
}
