/*
 * Lists the Wi-Fi networks stored in WifiDatabase. Every row is read into wifilist as a WifiModel,
 * then the cursor and database are closed, and the in-memory list is handed to SavedNetworkApdater
 * for the RecyclerView.
 */
package com.example.wifimanger.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.wifimanger.adpater.SavedNetworkApdater
import com.example.wifimanger.databinding.ActivitySavedNetworkBinding
import com.example.wifimanger.utils.AppUsageTracker
import com.example.wifimanger.utils.WifiDatabase

class SavedNetworkActivity : AppCompatActivity() {
     lateinit var binding: ActivitySavedNetworkBinding
    var wifilist = ArrayList<AppUsageTracker.WifiModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySavedNetworkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener {
            finish()
        }
        val db = WifiDatabase(applicationContext)
        val data = db.readalldata()
        // Columns 1 to 3 are taken as SSID, BSSID and password, and column 0 is skipped. An empty
        // table leaves the list empty.
        while (data.moveToNext()) {
            val SSID = data.getString(1)
            val BSSID = data.getString(2)
            val Password = data.getString(3)
            val wifiModel = AppUsageTracker.WifiModel(SSID, BSSID, Password)
            wifilist.add(wifiModel)
        }
        // Closing before the adapter is set works because the rows have already been copied into
        // wifilist.
        data.close()
        db.close()
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        val wifiNetworkListAdapter = SavedNetworkApdater(wifilist)
        binding.recyclerview.adapter = wifiNetworkListAdapter
    }
}
