package com.dorrito.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over one list of items: subclasses give the row layout and bind a row.
 * The list is read as mDatas or getDatas() (the same live list).
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {

    /** Row click hook, given the clicked row's position. */
    public interface OnClickListener {
        void onClick(View view, int position);
    }

    private final Context mAdapterContext;
    protected List<T> mDatas = new ArrayList<>();
    protected OnClickListener listener;

    public BaseRecyclerAdapter(Context context) {
        mAdapterContext = context;
    }

    public abstract int getItemLayoutId();

    public abstract void onBindView(BaseRecyclerHolder holder, int position);

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAdapterContext).inflate(getItemLayoutId(), parent, false);
        return new BaseRecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        onBindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /** The adapter's own mutable list; items added to it show after the next notify. */
    public List<T> getDatas() {
        return mDatas;
    }

    /** Replaces the items with a copy of list (null clears them) and redraws. */
    public void updateData(List<T> list) {
        if (list != mDatas) {
            List<T> items = new ArrayList<>();
            if (list != null) {
                items.addAll(list);
            }
            mDatas = items;
        }
        notifyDataSetChanged();
    }

    public void setData(List<T> list) {
        updateData(list);
    }

    public void seOnClickListener(OnClickListener l) {
        listener = l;
    }
}
