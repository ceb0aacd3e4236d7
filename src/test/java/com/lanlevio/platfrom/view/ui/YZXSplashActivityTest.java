/*
 * Robolectric tests for the splash screen through GameSplash, a subclass that counts
 * onMfSplashStop calls. The splash shows an image chosen by orientation. After 2500 ms it asks for
 * permissions, with READ_PHONE_STATE first, and it stops only once the permission result arrives,
 * even when every permission is denied.
 */
package com.lanlevio.platfrom.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import yzx.Host;

@RunWith(RobolectricTestRunner.class)
public class YZXSplashActivityTest {

    /** The game's launch activity: it goes on when the splash stops. */
    public static class GameSplash extends YZXSplashActivity {
        /**
         * How many times the splash told the game to go on; the tests expect 0 before the
         * permission answer and 1 after it.
         */
        int stops;

        @Override
        public void onMfSplashStop() {
            stops++;
        }
    }

    /**
     * Finds the "spl" image view by name and reads back the resource entry name of the drawable it
     * was created from.
     */
    private static String image(GameSplash splash) {
        ImageView image = splash.findViewById(splash.getResources().getIdentifier("spl", "id", splash.getPackageName()));
        return splash.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void portraitShowsItsImageThenAsksForPermissionsThenStops() {
        GameSplash splash = Robolectric.buildActivity(GameSplash.class).setup().get();
        assertEquals("splash_p", image(splash));
        assertEquals(0, splash.stops);

        // After 2500 ms the permission request has been made, but the splash has not stopped yet.
        Host.advance(2500);
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertTrue(asked.length > 0 && asked[0].equals(Manifest.permission.READ_PHONE_STATE));
        assertEquals(0, splash.stops);

        // An answer denying every requested permission, as long as the request itself; the splash
        // must still stop.
        int[] denied = new int[asked.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked, denied);
        assertEquals(1, splash.stops);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeShowsItsImage() {
        // The land qualifier makes Robolectric pick the landscape resources.
        GameSplash splash = Robolectric.buildActivity(GameSplash.class).setup().get();
        assertEquals("splash_l", image(splash));
    }
}
