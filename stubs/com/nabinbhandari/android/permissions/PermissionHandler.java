/*
 * Stand-in for the permissions library com.nabinbhandari.android.permissions, which no registry
 * here serves: a small working replacement, written from this app's callers.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.widget.Toast;
import java.util.ArrayList;

/** Told the answer of Permissions.check. */
public abstract class PermissionHandler {
    public abstract void onGranted();

    /** By default tells the user, with a short toast, that permissions were denied. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        Toast.makeText(context, "Permission Denied.", Toast.LENGTH_SHORT).show();
    }
}
