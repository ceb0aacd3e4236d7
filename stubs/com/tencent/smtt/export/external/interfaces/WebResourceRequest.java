/*
 * Stand-in for the X5 web SDK: the system view's resource request.
 */
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();
}
