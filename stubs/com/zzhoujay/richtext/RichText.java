// Stand-in for the RichText library: renders an HTML string into a TextView with android.text.Html.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {
    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    /** The library keeps its image cache there; this stand-in loads no images, so nothing to do. */
    public static void initCacheDir(Context context) {
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    /** Only matters for GIFs in the library; accepted and ignored. */
    public RichText autoPlay(boolean autoPlay) {
        return this;
    }

    public void into(TextView textView) {
        textView.setText(Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
