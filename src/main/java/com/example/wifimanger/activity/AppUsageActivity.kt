/*
 * Shows how long each app was in the foreground over the last 24 hours, for which it needs the
 * usage-access app op. onCreate checks that op and, if it is not allowed, shows a dialog whose
 * Allow button opens the usage-access settings screen under request code 101. getAppUsage refills
 * the shared appslist from aggregated usage stats, and the list is then handed to a new
 * AppsUsageAdapter. When the settings screen returns, onActivityResult checks again and either
 * shows a toast or reloads the list and rebinds it.
 */
package com.example.wifimanger.activity

import android.app.AppOpsManager
import android.app.Dialog
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.wifimanger.R
import com.example.wifimanger.adpater.AppsUsageAdapter
import com.example.wifimanger.databinding.ActivityAppUsageBinding
import com.example.wifimanger.databinding.LayoutDialogBinding
import com.example.wifimanger.utils.AppUsageTracker

import java.util.ArrayList

class AppUsageActivity : AppCompatActivity() {

    lateinit var binding: ActivityAppUsageBinding
    /**
     * Filled only by getAppUsage, which clears it first, and passed to every AppsUsageAdapter this
     * activity creates.
     */
    var appslist=ArrayList<AppUsageTracker.AppUsage>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityAppUsageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if(check()==false)
        {
            passDialog(applicationContext)
        }
        binding.back.setOnClickListener {
            this@AppUsageActivity.finish()
        }
        getAppUsage(applicationContext)
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        val adapter = AppsUsageAdapter(appslist)
        binding.recyclerview.adapter = adapter
    }
    fun getAppUsage(context: Context) {
        appslist.clear()
        val usageStatsManager = getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val currentTime = System.currentTimeMillis()
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, which still fits in Int before it is subtracted
        // from the Long time.
        val twentyFourHoursAgo = currentTime - 24 * 60 * 60 * 1000

        // The system's buckets are aligned, so the window spans two of them; the aggregated query
        // sums each package's buckets into one entry.
        val stats =
            usageStatsManager.queryAndAggregateUsageStats(twentyFourHoursAgo, currentTime).values
        for (usageStats in stats) {
            val packageName = usageStats.packageName
            // Integer division drops the milliseconds, so 3,725,400 ms becomes 3725 s.
            val totalTimeInForeground = usageStats.totalTimeInForeground / 1000 // in seconds
            // Apps with under one second of use truncate to 0 and are left out.
            if (totalTimeInForeground > 0) {
                // For 3725 s: hours = 1, minutes = 125 / 60 = 2, seconds = 5, formatted as
                // "01:02:05".
                val hours = totalTimeInForeground / 3600
                val minutes = (totalTimeInForeground % 3600) / 60
                val seconds = totalTimeInForeground % 60
                val timeSpentInForeground =
                    String.format("%02d:%02d:%02d", hours, minutes, seconds)
                // Each entry keeps both the formatted text and the raw second count.
                appslist.add(
                    AppUsageTracker.AppUsage(
                        packageName,
                        timeSpentInForeground,
                        totalTimeInForeground
                    )
                )
                Log.d(
                    "Oskarrrrrr",
                    "Package name: $packageName, Total time in foreground: $timeSpentInForeground seconds"
                )
                val log = "Package Name: $packageName Total Usage Time: $totalTimeInForeground seconds"
                println(log)
            }
        }
    }

    /**
     * Looks up this app's own uid and asks app ops about OPSTR_GET_USAGE_STATS. Only MODE_ALLOWED
     * returns true, so any other mode gives false. A NameNotFoundException also gives false.
     */
    fun check(): Boolean {
        var isPermission = false
        val packageManager = applicationContext.packageManager
        val applicationInfo: ApplicationInfo
        try {
            applicationInfo = packageManager.getApplicationInfo(applicationContext.packageName, 0)
            val appOpsManager =
                applicationContext.getSystemService(APP_OPS_SERVICE) as AppOpsManager
            val mode: Int = appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                applicationInfo.uid, applicationInfo.packageName
            )
            isPermission = mode == AppOpsManager.MODE_ALLOWED
        } catch (e: PackageManager.NameNotFoundException) {
            isPermission = false
        }
        return isPermission
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 is the request code that passDialog uses when it opens the usage-access settings.
        if (requestCode == 101) {
            if (!check()) Toast.makeText(
                applicationContext,
                "Permission is Required",
                Toast.LENGTH_SHORT
            ).show()
            else {
                // getAppUsage starts from an empty list, so each app is listed once.
                getAppUsage(applicationContext)
                // A fresh layout manager and adapter replace the ones set in onCreate, so the
                // reloaded list is shown.
                binding.recyclerview.layoutManager = LinearLayoutManager(this)
                val adapter = AppsUsageAdapter(appslist)
                binding.recyclerview.adapter = adapter
            }
        }
    }
    private fun passDialog(context: Context) {
        var dialogBinding = LayoutDialogBinding.bind(layoutInflater.inflate(R.layout.layout_dialog, null))
        val dialog = Dialog(this@AppUsageActivity)
        // The dialog cannot be cancelled, so back or an outside tap does not close it and the user
        // must pick a button.
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogBinding.root)
        // Makes the dialog span the full width while its height wraps the content.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val back = ColorDrawable(Color.TRANSPARENT)
        // The transparent background is inset by 60 px on every side, which leaves a margin around
        // the full-width dialog.
        val inset = InsetDrawable(back, 60)
        if (dialog.window != null)
            dialog.window!!.setBackgroundDrawable(inset)
        if (!dialog.isShowing) dialog.show()
        dialogBinding.cancelButton.setOnClickListener {
            if (dialog.isShowing) dialog.cancel()
            // Declining the permission closes the whole activity, not only the dialog.
            finish()
        }
        dialogBinding.title.text = "Allow Usage Stats Permission"
        dialogBinding.pass.text = "To track the usage we need usage stats permission"
        dialogBinding.saveButton.text = "Allow"
        dialogBinding.saveButton.setOnClickListener {
            if (dialog.isShowing) dialog.cancel()
            // The result comes back through onActivityResult, which checks the permission again.
            startActivityForResult(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 101)
        }
    }
}
