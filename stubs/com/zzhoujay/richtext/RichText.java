// Stand-in for the RichText library: renders an HTML string into a TextView with android.text.Html, each <img>
// loaded through Glide and shown at the text's width.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class RichText {
    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    /** The library keeps its image cache there; this stand-in leaves caching to Glide, so nothing to do. */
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
        Html.ImageGetter images = src -> {
            LevelListDrawable picture = new LevelListDrawable();
            Glide.with(textView).load(src).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable d, @Nullable Transition<? super Drawable> transition) {
                    int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    if (width <= 0) width = d.getIntrinsicWidth();
                    picture.addLevel(1, 1, d);
                    picture.setLevel(1);
                    picture.setBounds(0, 0, width, width * d.getIntrinsicHeight() / Math.max(1, d.getIntrinsicWidth()));
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            return picture;
        };
        textView.setText(Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_LEGACY, images, null));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
