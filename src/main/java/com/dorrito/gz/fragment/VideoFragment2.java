/*
 * Shows a vertical list of videos filled from DataManager.INSTANCE.getVideoList5() once initView
 * runs. Pull-to-refresh puts that same list back after 500 ms. The title bar's left button
 * finishes the host activity. rootView comes from onCreateView, so that must run before initView
 * and setListener use it.
 */
package com.dorrito.gz.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.dorrito.common.base.BaseFragment;
import com.dorrito.common.data.DataManager;
import com.dorrito.gz.R;
import com.dorrito.gz.adapter.VideoAdapter;

import java.util.ArrayList;

public class VideoFragment2 extends BaseFragment {
    /**
     * Assigned in onCreateView; every view lookup in initView depends on it.
     */
    private View rootView;
    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    private TabLayout tabLayout;
    private ViewPager vpAll;
    private ExanFragmnet2 exanFragmnet2;
    private ExanFragmnet3 exanFragmnet3;
    private HomeFragment2 homeFragment2;
    private FragmentManager mFM;
    private ArrayList<String> mListTitle = new ArrayList<>();
    private VideoAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_video2, null, true);
        return rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video2;
    }

    @Override
    public void initView() {

        CommonTitleBar titleBar = rootView.findViewById(com.huaqihuoyuanlfllyxx.app.R.id.titleBar);
        // Finishing the activity closes the whole screen that hosts this fragment.
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Ids come from the common module's R, while the layout comes from com.dorrito.gz.R.
        mRecyclerView = rootView.findViewById(com.dorrito.common.R.id.mRecyclerView);
        mRefreshLayout = rootView.findViewById(com.dorrito.common.R.id.mRefreshLayout);


        // The adapter is attached with a linear layout manager first, and the list from
        // getVideoList5 is passed to it afterwards.
        mAdapter = new VideoAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.updateData(DataManager.INSTANCE.getVideoList5());
    }

    @Override
    public void setListener() {


        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // After a 500 ms delay it reloads getVideoList5 into the adapter and ends the
                // refresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.updateData(DataManager.INSTANCE.getVideoList5());
                        mRefreshLayout.finishRefresh();
                    }
                },500);

                // The load-more listener is set only when a refresh happens, so load-more has no
                // handler before the first pull, and every refresh sets it again.
                mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // No items are added; the footer just closes after 500 ms.
                        mRefreshLayout.finishLoadMore(500);
                    }
                });
            }

        });
    }
}
