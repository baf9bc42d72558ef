/*
 * Shows a vertical list of videos filled once from DataManager.INSTANCE.getVideoList2() when
 * initView runs, with a title bar whose left button finishes the host activity. It has no refresh
 * or load-more handling, so the list stays as initView set it. onCreateView must run first,
 * because initView reaches the views through rootView.
 */
package com.dorrito.gz.fragment;

import android.os.Bundle;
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
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.dorrito.common.base.BaseFragment;
import com.dorrito.common.data.DataManager;
import com.dorrito.gz.R;
import com.dorrito.gz.adapter.VideoAdapter;

import java.util.ArrayList;

public class VideoFragment3 extends BaseFragment {
    /**
     * Assigned in onCreateView; initView dereferences it.
     */
    private View rootView;
    private RecyclerView mRecyclerView;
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
        rootView = inflater.inflate(R.layout.fragment_video3, null, true);
        return rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video3;
    }

    @Override
    public void initView() {

        CommonTitleBar titleBar = rootView.findViewById(com.huaqihuoyuanlfllyxx.app.R.id.titleBar);
        // The back button ends the host activity rather than popping this fragment.
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Ids come from the common module's R, while the layout comes from com.dorrito.gz.R.
        mRecyclerView = rootView.findViewById(com.dorrito.common.R.id.mRecyclerView);


        // The adapter and the linear layout manager are set before the data, and the list from
        // getVideoList2 is then passed in with updateData.
        mAdapter = new VideoAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.updateData(DataManager.INSTANCE.getVideoList2());
    }

    @Override
    public void setListener() {


    }
}
