/*
 * Callers launch it through startActivityForResult with the permission names in an extra, and
 * onCreate throws without that extra. onResume checks them with PermissionsCheckerHelper and
 * either requests the missing ones or finishes with PERMISSIONS_GRANTED. If the request result
 * holds any denial, a dialog that back cannot dismiss offers to quit with PERMISSIONS_DENIED or to
 * open the app's settings. isRequireCheck makes the onResume that follows the result skip the
 * check while the dialog is up, so the check runs again only after returning from settings.
 */
package selvador.zhijienet.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import selvador.zhijienet.helper.PermissionsCheckerHelper;

/**
 * Asks for the runtime permissions it is started with and answers PERMISSIONS_GRANTED, or
 * PERMISSIONS_DENIED when the user refuses and quits; "settings" opens the app's system settings
 * and checks again on return.
 */
public class PermissionsActivity extends AppCompatActivity {

    /**
     * Result codes delivered to the caller's onActivityResult.
     */
    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;

    /**
     * A result carrying any other request code is treated like a denial and shows the dialog.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final String EXTRA_PERMISSIONS = "selvador.zhijienet.permission.extra_permission";
    private static final String PACKAGE_URL_SCHEME = "package:";

    /**
     * False while the "missing permissions" dialog is up, so onResume does not ask again behind it.
     */
    private boolean isRequireCheck;

    /**
     * Stores the varargs array as the extra and starts this activity; the caller receives one of
     * the two result codes with its requestCode.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_PERMISSIONS)) {
            throw new RuntimeException("PermissionsActivity needs to be started with startActivityForResult");
        }
        isRequireCheck = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRequireCheck) {
            String[] permissions = getPermissions();
            // Requests only when at least one permission is missing; otherwise it finishes at
            // once.
            if (PermissionsCheckerHelper.getInstance().lacksPermissions(this, permissions)) {
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
            } else {
                allPermissionsGranted();
            }
        } else {
            // Rearms the check for the next resume, such as coming back from the settings screen.
            isRequireCheck = true;
        }
    }

    private String[] getPermissions() {
        return getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
    }

    private void allPermissionsGranted() {
        setResult(PERMISSIONS_GRANTED);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            isRequireCheck = true;
            allPermissionsGranted();
        } else {
            isRequireCheck = false;
            showMissingPermissionDialog();
        }
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // An empty result, as from an interrupted request, counts as not granted and leads to the
        // dialog.
        if (grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The button labels are quit (negative) and settings (positive); because the dialog cannot be
     * cancelled, these two buttons are the only way out.
     */
    private void showMissingPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle("帮助")
                .setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。")
                .setCancelable(false)
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(PERMISSIONS_DENIED);
                        finish();
                    }
                })
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Returning from settings resumes this activity with the flag set, so the
                        // permissions are checked again.
                        startAppSettings();
                    }
                })
                .show();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a package URI for this app, which opens its details page in the system settings.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
        startActivity(intent);
    }
}
