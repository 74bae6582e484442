/*
 * Stand-in for the permissions library com.nabinbhandari.android.permissions, which no registry
 * here serves: a small working replacement, written from this app's callers.
 */
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import java.util.ArrayList;

/** Asks the system for the permissions in its intent, tells the pending handler, and finishes. */
public class PermissionsActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    static PermissionHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
        }
        PermissionHandler pending = handler;
        handler = null;
        finish();
        if (pending == null) return;
        // A cancelled request comes back with no results: nothing was granted.
        if (denied.isEmpty() && grantResults.length > 0) pending.onGranted();
        else pending.onDenied(this, denied);
    }
}
