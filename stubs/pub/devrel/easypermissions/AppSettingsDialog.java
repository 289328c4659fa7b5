// Stand-in for the permissions library's settings dialog: asks the user to open the app's system
// settings page, where a permanently denied permission can still be granted.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

/**
 * The prompt shows in the caller's own context. Unlike the library, which reports to the asking
 * activity or fragment on either button, here only OK reports back, always to the hosting
 * activity, with code 4001 rather than 16061.
 */
public class AppSettingsDialog {
    // Request code of the settings screen, so the activity can check permissions again on return.
    public static final int DEFAULT_SETTINGS_REQ_CODE = 4001;

    private final Context context;
    private final String title;
    private final String rationale;

    private AppSettingsDialog(Context context, String title, String rationale) {
        this.context = context;
        this.title = title;
        this.rationale = rationale;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok, (d, w) -> ((Activity) context).startActivityForResult(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null)), DEFAULT_SETTINGS_REQ_CODE))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {
        private final Context context;
        private String title = "Permissions required";
        private String rationale = "This app may not work correctly without the requested permissions. Open the app settings screen to modify app permissions.";

        public Builder(Activity activity) {
            this.context = activity;
        }

        public Builder(Fragment fragment) {
            this.context = fragment.getContext();
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(context, title, rationale);
        }
    }
}
