/*
 * Fragment that inflates fragment_all itself and offers a pull-to-refresh that loads nothing. A
 * pull waits 500 ms, shows a network-error toast when offline, and closes the spinner either way.
 * onCreateView stores rootView, initView looks up the refresh layout and recycler view from it,
 * and setListener attaches the refresh handler, so rootView and mRefreshLayout must be set before
 * the later steps run.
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

public class AllJianZhiFragment extends BaseFragment  {

    /**
     * Set in onCreateView; initView reads its views from here, so it stays null until onCreateView
     * has run.
     */
    private View rootView;

    Banner mBanner;
    private TextView tv_everyday_exam;
    private TextView tv_everyday_exercise;
    // 刷新控件
    private SmartRefreshLayout mRefreshLayout;
    // 填充主界面控件
    private RecyclerView mRecyclerView;
    private FragmentManager mFM;
    private VideoHomeFragment videoHomeFragment;
    private VideoFragment3 videoFragment3;
    private VideoFragment4 videoFragment4;
    private NewsEmbedFragment fragment;


    @Override
    public void initView() {


        mRefreshLayout = rootView.findViewById(R.id.mRefreshLayout);

        mRecyclerView = rootView.findViewById(R.id.mRecyclerView);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public int getLayoutId() {
        return com.dorrito.gz.R.layout.fragment_all;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so attachToRoot has no effect and the root's XML layout
        // params are not applied; getLayoutId names the same layout.
        rootView = inflater.inflate(com.dorrito.gz.R.layout.fragment_all, null, true);

        return rootView;
    }


    @Override
    public void initData() {


    }

    @Override
    public void setListener() {

        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The Handler belongs to the thread calling onRefresh, normally the main thread,
                // so the Runnable may update views.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After detachment getActivity() returns null, and isOnline and the toast
                        // both need it.
                        if (!isAdded()) { // left before the delay ended
                            return;
                        }


                        // Both branches close the spinner; the offline branch also shows the
                        // toast.
                        if (!isOnline()) {
                            AppToastMgr.shortToast(getActivity(), "网络错误");
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishRefresh();
                        }

                    }
                }, 500);
            }
        });


    }


    /**
     * Counts a null active network as offline; it calls getActivity(), so it is only reached after
     * the isAdded check.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }


}
