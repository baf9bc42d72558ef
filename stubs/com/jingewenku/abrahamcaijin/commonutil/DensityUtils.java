// Stand-in for commonutil's DensityUtils: dp to px by the screen density.
package com.jingewenku.abrahamcaijin.commonutil;

import android.content.Context;

public class DensityUtils {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
