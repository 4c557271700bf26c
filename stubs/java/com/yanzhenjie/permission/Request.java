// Stand-in for AndPermission's request builder: sends the platform permission request for an activity.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class Request {

    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];

    Request(Activity activity) {
        this.activity = activity;
    }

    public Request requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Request permission(String... permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    /** The result arrives in the activity's onRequestPermissionsResult. */
    public void send() {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
