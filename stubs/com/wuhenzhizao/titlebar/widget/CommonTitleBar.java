// Stand-in for the titlebar library's CommonTitleBar: a bar with a left image button, a centre title and a right text.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrito.gz.R;

/**
 * The three views always exist, so the getters never return null. Layout attributes
 * (res/values/stubs_values.xml): app:leftType ("none" hides the back button), app:centerText,
 * app:centerTextColor.
 */
public class CommonTitleBar extends RelativeLayout {
    private static final int TYPE_NONE = 0;
    private final ImageButton leftImageButton;
    private final TextView centerTextView;
    private final TextView rightTextView;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        int titleColor = a.getColor(R.styleable.CommonTitleBar_centerTextColor, 0xFF333333);
        int pad = dp(12);

        leftImageButton = new ImageButton(context);
        leftImageButton.setBackground(null);
        leftImageButton.setPadding(pad, 0, pad, 0);
        leftImageButton.setImageResource(R.drawable.titlebar_back);
        leftImageButton.setColorFilter(titleColor);
        LayoutParams leftParams = new LayoutParams(dp(48), LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_START);
        addView(leftImageButton, leftParams);

        centerTextView = new TextView(context);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        centerTextView.setTextColor(titleColor);
        centerTextView.setSingleLine(true);
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        centerTextView.setText(a.getText(R.styleable.CommonTitleBar_centerText));
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        centerParams.leftMargin = centerParams.rightMargin = dp(56);
        addView(centerTextView, centerParams);

        rightTextView = new TextView(context);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTextView.setTextColor(0xFF666666);
        rightTextView.setGravity(Gravity.CENTER_VERTICAL);
        rightTextView.setPadding(pad, 0, pad, 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_END);
        addView(rightTextView, rightParams);

        // Any other leftType, or none set, still gives the back image button here, while the
        // library builds the left view for the chosen type and leaves the other getters null.
        if (a.getInt(R.styleable.CommonTitleBar_leftType, -1) == TYPE_NONE) leftImageButton.setVisibility(GONE);
        a.recycle();
        setMinimumHeight(dp(48));
    }

    /** wrap_content gives the bar its own 48dp, not the parent's height (the side views fill the bar's height). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
