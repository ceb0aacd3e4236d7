/*
 * Stand-in for the LayaAir native engine's APK updater: there is never a newer APK, so it
 * answers 1 (go on).
 */
package layaair.autoupdateversion;

import android.content.Context;
import android.webkit.ValueCallback;

public class AutoUpdateAPK {

    public AutoUpdateAPK(Context context, ValueCallback<Integer> callback) {
        callback.onReceiveValue(1);
    }
}
