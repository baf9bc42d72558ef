/*
 * Presents a guide screen of eight text entries, each of which opens ZhiNanActivity with its own
 * topic title. initView looks up each entry by id in the inflated root view and attaches a click
 * listener that calls ZhiNanActivity.launch with the host activity and a fixed title string. Only
 * the title differs between entries, so adding one means another id in fragment_guide and another
 * listener here.
 */
package com.dorrito.gz.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorrito.common.base.BaseFragment;
import com.dorrito.gz.R;
import com.dorrito.gz.activity.ZhiNanActivity;

import java.util.ArrayList;

public class GuideFragment extends BaseFragment {
    private View rootView;
    private TabLayout tabLayout;
    private ViewPager vpAll;
    private ArrayList<String> mListTitle = new ArrayList<>();
    private HomeFragment2 homeFragment2;
    private ExanFragmnet2 exanFragmnet2;
    private ExanFragmnet3 exanFragmnet3;
    private FragmentManager mFM;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView must be set here before initView runs, because every lookup there goes through
        // it.
        rootView = inflater.inflate(R.layout.fragment_guide, null, true);
        return rootView;
    }

    @Override
    public void initView() {
        // findViewById returns null if fragment_guide lacks this id, and the setOnClickListener
        // call would then throw; the same holds for each entry below.
        rootView.findViewById(R.id.tv_bmrk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is read when the click happens, so the launch uses whichever
                // activity hosts the fragment at that moment.
                ZhiNanActivity.launch(getActivity(),"报名入口");

            }
        });
        rootView.findViewById(R.id.tv_bmsj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhiNanActivity.launch(getActivity(),"报名时间");

            }
        });
        rootView.findViewById(R.id.tv_bmtj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhiNanActivity.launch(getActivity(),"报名条件");

            }
        });
        rootView.findViewById(R.id.tv_kskm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhiNanActivity.launch(getActivity(),"考试科目");

            }
        });
        rootView.findViewById(R.id.tv_ksjc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhiNanActivity.launch(getActivity(),"考试教材");

            }
        });
        rootView.findViewById(R.id.tv_zkzdy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhiNanActivity.launch(getActivity(),"准考证打印");

            }
        });
        rootView.findViewById(R.id.tv_cjcx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhiNanActivity.launch(getActivity(),"成绩查询");

            }
        });
        rootView.findViewById(R.id.tv_qzlc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhiNanActivity.launch(getActivity(),"取证流程");

            }
        });

    }
    /**
     * Returns the same layout that onCreateView inflates.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide;
    }
}
