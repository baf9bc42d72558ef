/*
 * Shows a screen made of a refresh layout and a list view, looked up by ids from the common
 * module's R. Pull-to-refresh loads no data: after 500 ms it checks that the fragment is still
 * added and that a network is connected, and then closes the indicator. onCreateView must run
 * before initView and setListener, because both reach their views through rootView.
 */
package com.dorrito.gz.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yidian.newssdk.exportui.NewsEmbedFragment;
import com.youth.banner.Banner;
import com.dorrito.common.R;
import com.dorrito.common.base.BaseFragment;

public class TopFragment extends BaseFragment {
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Assigned only in onCreateView; initView dereferences it to find the refresh layout and the
     * list.
     */
    private View rootView;
    Banner mBanner;
    private TextView tv_everyday_exam;
    private TextView tv_everyday_exercise;
    private VideoHomeFragment videoHomeFragment;
    private VideoFragment3 videoFragment3;
    private VideoFragment4 videoFragment4;

    private FragmentManager mFM;
    private NewsEmbedFragment fragment;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {


        // R is imported from com.dorrito.common, so these ids come from that module, while the layout
        // comes from com.dorrito.gz.R.
        mRefreshLayout = rootView.findViewById(R.id.mRefreshLayout) ;
        mRecyclerView = rootView.findViewById(R.id.mRecyclerView) ;


    }

    @Override
    public void onResume() {
        super.onResume();

    }




    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout name is fully qualified because the imported R refers to com.dorrito.common,
        // which has no bearing on layout lookup here.
        rootView = inflater.inflate(com.dorrito.gz.R.layout.fragment_top, null, true);
        return rootView;
    }


    @Override
    public void setListener() {
        // Both the offline path and the online path end with finishRefresh. When offline, only a
        // toast is added first.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) { // left before the delay ended
                            return;
                        }
                        if (!isOnline()) {
                            AppToastMgr.shortToast(getActivity(),"\u7f51\u7edc\u9519\u8bef");
                            mRefreshLayout.finishRefresh();
                            return;
                        }
                        mRefreshLayout.finishRefresh();
                    }
                },500);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return com.dorrito.gz.R.layout.fragment_top;
    }

    private boolean isOnline() {
        // Returns true only when an active network exists and reports itself as connected.
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
