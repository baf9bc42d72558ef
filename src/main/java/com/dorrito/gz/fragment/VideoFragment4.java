/*
 * Fills one vertical list, once, when the view is set up. initView finds the RecyclerView in the
 * fragment's own view, attaches a VideoAdapter4 with a LinearLayoutManager, and hands the adapter
 * DataManager's getVideoList5 items.
 */
package com.dorrito.gz.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.common.base.BaseFragment;
import com.dorrito.common.data.DataManager;
import com.dorrito.gz.R;
import com.dorrito.gz.adapter.VideoAdapter4;

/**
 * The second video list of the home page (MyHomeFragment): DataManager.INSTANCE.getVideoList5, bound
 * through VideoAdapter4, filled once.
 */
public class VideoFragment4 extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video4;
    }

    @Override
    public void initView() {
        // getView() is used here, so initView has to run after the fragment's view exists.
        RecyclerView mRecyclerView = getView().findViewById(R.id.mRecyclerView);
        VideoAdapter4 mAdapter = new VideoAdapter4(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.updateData(DataManager.INSTANCE.getVideoList5());
    }
}
