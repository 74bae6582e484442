/*
 * Shows two switches, one for usage access and one for location permission, and lets the user go
 * on to MainActivity only when both are on, or skip straight there. Both switches are first set
 * from the current grant state and only then get listeners, so the initial values start no
 * requests. Turning on the usage switch opens the system usage-access settings with request code
 * 101, and onActivityResult reads the grant again through check(). Turning on the location switch
 * asks for fine and coarse location through the Permissions library, whose callbacks set the
 * switch. Either path shows the Get Started button once both switches are checked.
 */
package com.example.wifimanger.activity

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.example.wifimanger.databinding.ActivityPermissionBinding
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions

class PermissionActivity : AppCompatActivity() {
    lateinit var binding: ActivityPermissionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.skip.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        binding.btnGetStarted.setOnClickListener {
            if (binding.switchusage.isChecked && binding.switchlocation.isChecked) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                Toast.makeText(applicationContext, "Permission is Required to move further", Toast.LENGTH_SHORT)
                    .show()
            }

        }
        binding.switchusage.isChecked =   check()
        binding.switchusage.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Only turning the switch on does anything; turning it off revokes nothing.
                startActivityForResult(
                    Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
                    101
                )
            }
        }
        // Either fine or coarse location being granted is enough to mark the switch as on.
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            binding.switchlocation.isChecked = true
        }
        binding.switchlocation.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val permissions = arrayOf(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                )
                Permissions.check(this, permissions, null, null, object : PermissionHandler() {
                    override fun onGranted() {
                        // The user has already turned the switch on, so this assignment changes
                        // nothing and fires no listener.
                        binding.switchlocation.isChecked = true
                        if (binding.switchusage.isChecked && binding.switchlocation.isChecked) {
                            binding.btnGetStarted.visibility = View.VISIBLE
                        }
                    }

                    override fun onDenied(
                        context: Context?,
                        deniedPermissions: ArrayList<String>?
                    ) {
                        super.onDenied(context, deniedPermissions)
                        // Unchecking here fires the listener with false, which does nothing, so no
                        // new request follows.
                        binding.switchlocation.isChecked = false
                    }
                })
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The settings screen returns no grant result, so the state is read again through check()
        // instead of from resultCode.
        if (requestCode == 101) {
            if (check() == false) {
                binding.switchusage.isChecked = check()
                Toast.makeText(applicationContext, "Permission is Required", Toast.LENGTH_SHORT).show()
            } else {
                // The switch is already on from the user's tap, so setting it to true again does
                // not reopen the settings.
                binding.switchusage.isChecked = check()
                if (binding.switchusage.isChecked && binding.switchlocation.isChecked) {
                    binding.btnGetStarted.visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * Asks AppOpsManager whether this app's uid may use usage stats. Only MODE_ALLOWED gives true,
     * so a default or ignored mode, or a missing package, yields false.
     */
    fun check(): Boolean {
        var check = false
        try {
            val packageManager = applicationContext.packageManager
            val applicationInfo = packageManager.getApplicationInfo(applicationContext.packageName, 0)
            val mAppOpsManager = applicationContext.getSystemService(APP_OPS_SERVICE) as AppOpsManager
            val mode = mAppOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                applicationInfo.uid, applicationInfo.packageName
            )
            check = mode == AppOpsManager.MODE_ALLOWED
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return check
    }

}
