// Stand-in for CycleViewPager2's CycleViewPager2Helper: sets up a CycleViewPager2 in one chain.
package com.wangpeiyuan.cycleviewpager2;

import com.wangpeiyuan.cycleviewpager2.adapter.CyclePagerAdapter;

public class CycleViewPager2Helper {
    private final CycleViewPager2 cycleViewPager2;
    private CyclePagerAdapter<?> adapter;
    private boolean multiplePager;
    private int nextItemVisiblePx;
    private int itemMarginPx;
    private float scale;

    public CycleViewPager2Helper(CycleViewPager2 cycleViewPager2) {
        this.cycleViewPager2 = cycleViewPager2;
    }

    public CycleViewPager2Helper setAdapter(CyclePagerAdapter<?> adapter) {
        this.adapter = adapter;
        return this;
    }

    public CycleViewPager2Helper setMultiplePagerScaleInTransformer(int nextItemVisiblePx, int itemMarginPx, float scale) {
        this.multiplePager = true;
        this.nextItemVisiblePx = nextItemVisiblePx;
        this.itemMarginPx = itemMarginPx;
        this.scale = scale;
        return this;
    }

    public CycleViewPager2 build() {
        if (multiplePager) {
            cycleViewPager2.setMultiplePagerScaleInTransformer(nextItemVisiblePx, itemMarginPx, scale);
        }
        if (adapter != null) {
            cycleViewPager2.setAdapter(adapter);
        }
        return cycleViewPager2;
    }
}
