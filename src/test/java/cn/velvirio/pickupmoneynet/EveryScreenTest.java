/*
 * Opens each activity listed in the app's manifest, one after another, signed in and with one
 * intent that carries every extra its callers pass. The test fails if any launch throws.
 */
package cn.velvirio.pickupmoneynet;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Every activity of the manifest opens, with the extras that its callers pass. */
public class EveryScreenTest extends AppTest {

    @Test
    public void everyScreenOpens() throws Exception {
        // Signing in first stores a login token, so screens that read it find one.
        signIn("every", "13800000001", "secret1");
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            Intent intent = new Intent()
                    .putExtra("linkurl", server.baseUrl())
                    .putExtra("taskId", 1L)
                    .putExtra("receiveId", 1L)
                    .putExtra("tag", 1)
                    .putExtra("status", "j")
                    .putExtra("type", "z")
                    .putExtra("jmname", "serviceadmin001");
            // The manifest gives full class names, so each one loads directly by name.
            launch(Class.forName(info.name).asSubclass(Activity.class), intent);
        }
    }
}
