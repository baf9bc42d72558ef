// Stand-in for commonutil's AppToastMgr: short toasts.
package com.jingewenku.abrahamcaijin.commonutil;

import android.content.Context;
import android.widget.Toast;

public class AppToastMgr {
    /** Shows message as a short Toast; a null context (a detached fragment) shows nothing. */
    public static void shortToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
