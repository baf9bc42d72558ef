// Stand-in for CycleViewPager2's CyclePagerAdapter: loops over the real items with two extra pages at each end.
package com.wangpeiyuan.cycleviewpager2.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CyclePagerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** Pages added before the first real page (and after the last): adapter position 2 is real item 0. */
    public static final int EXTRA_PAGES = 2;

    public abstract int getRealItemCount();

    public abstract void onBindRealViewHolder(VH holder, int position);

    @Override
    public final int getItemCount() {
        int realCount = getRealItemCount();
        return realCount > 1 ? realCount + 2 * EXTRA_PAGES : realCount;
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        onBindRealViewHolder(holder, getRealPosition(position));
    }

    /** The real index shown at an adapter position, e.g. with 5 items positions 0..8 show 3,4,0,1,2,3,4,0,1. */
    public int getRealPosition(int position) {
        int realCount = getRealItemCount();
        if (realCount <= 1) {
            return position;
        }
        return ((position - EXTRA_PAGES) % realCount + realCount) % realCount;
    }
}
