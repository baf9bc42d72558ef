// Stand-in for CycleViewPager2: a ViewPager2 in a frame that pages over a CyclePagerAdapter in a loop.
package com.wangpeiyuan.cycleviewpager2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.wangpeiyuan.cycleviewpager2.adapter.CyclePagerAdapter;

public class CycleViewPager2 extends FrameLayout {
    private final ViewPager2 viewPager2;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CyclePagerAdapter<?> adapter;
    private boolean autoTurning;
    private long autoTurningTime;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
            handler.postDelayed(this, autoTurningTime);
        }
    };

    public CycleViewPager2(Context context) {
        this(context, null);
    }

    public CycleViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    jumpIntoRealRange();
                }
            }
        });
    }

    /** Once a page settles on an extra page, jumps without animation to the real page showing the same item. */
    private void jumpIntoRealRange() {
        int realCount = adapter == null ? 0 : adapter.getRealItemCount();
        if (realCount <= 1) {
            return;
        }
        int current = viewPager2.getCurrentItem();
        if (current < CyclePagerAdapter.EXTRA_PAGES) {
            viewPager2.setCurrentItem(current + realCount, false);
        } else if (current >= realCount + CyclePagerAdapter.EXTRA_PAGES) {
            viewPager2.setCurrentItem(current - realCount, false);
        }
    }

    void setAdapter(CyclePagerAdapter<?> pagerAdapter) {
        adapter = pagerAdapter;
        viewPager2.setAdapter(pagerAdapter);
        if (pagerAdapter.getRealItemCount() > 1) {
            viewPager2.setCurrentItem(CyclePagerAdapter.EXTRA_PAGES, false);
        }
    }

    /** Shows part of both neighbours, with a gap between pages, and shrinks the pages off centre by scale. */
    void setMultiplePagerScaleInTransformer(int nextItemVisiblePx, int itemMarginPx, float scale) {
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        int padding = nextItemVisiblePx + itemMarginPx;
        recyclerView.setPadding(padding, 0, padding, 0);
        recyclerView.setClipToPadding(false);
        viewPager2.setOffscreenPageLimit(1);
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(itemMarginPx));
        transformer.addTransformer((page, position) ->
                page.setScaleY(1 - scale * Math.min(1f, Math.abs(position))));
        viewPager2.setPageTransformer(transformer);
    }

    /** Jumps to an adapter position; the real item i is at position i + 2. */
    public void setCurrentItem(int item) {
        viewPager2.setCurrentItem(item, false);
    }

    /** Turns to the next page every autoTurningTime ms while on; off stops it. */
    public void setAutoTurning(boolean turning, long autoTurningTime) {
        this.autoTurning = turning && autoTurningTime > 0;
        this.autoTurningTime = autoTurningTime;
        handler.removeCallbacks(turnTask);
        if (autoTurning && isAttachedToWindow()) {
            handler.postDelayed(turnTask, autoTurningTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(turnTask);
        if (autoTurning) {
            handler.postDelayed(turnTask, autoTurningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }
}
