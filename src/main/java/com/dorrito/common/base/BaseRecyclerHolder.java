/*
 * Gives BaseRecyclerAdapter subclasses typed access to a row's child views, so onBindView looks
 * each view up once per holder rather than on every bind.
 */
package com.dorrito.common.base;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Row holder of BaseRecyclerAdapter; caches the views it has looked up. */
public class BaseRecyclerHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseRecyclerHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A stored null reads back as null, so an id missing from the row is searched again on
        // each call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
