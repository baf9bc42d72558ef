/*
 * Shows a vertical list of items parsed from a bundled JSON file and offers pull to refresh.
 * initRv reads the file text through JsonGetUtil, maps it with Gson to YuanYiTouTiaoBean, and
 * passes its data list to setAdater, which builds a new ProjectSchoolAdapter and layout manager on
 * every call. The list is rebuilt from the file in initView, on every onResume and after a refresh
 * that finds a connection. A refresh waits 500 ms, stops if the fragment has been detached and
 * shows a network-error toast when offline.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yidian.newssdk.exportui.NewsEmbedFragment;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.dorrito.common.base.BaseFragment;
import com.dorrito.gz.R;
import com.dorrito.gz.adapter.ProjectSchoolAdapter;
import com.dorrito.gz.data.AllZhiJzBean;
import com.dorrito.gz.data.YuanYiTouTiaoBean;
import com.dorrito.gz.util.JsonGetUtil;

import java.util.ArrayList;
import java.util.List;

public class FocusFragment extends BaseFragment {
    Banner mBanner;
    private View rootView;
    private FragmentManager mFM;
    private List<AllZhiJzBean> mList = new ArrayList<>();
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_fcous, null, true);
        return rootView;
    }

    @Override
    public void initView() {

        // Both ids come from the common module's R class, so fragment_fcous must contain views
        // with exactly those ids.
        mRefreshLayout = rootView.findViewById(com.dorrito.common.R.id.mRefreshLayout);
        mRecyclerView = rootView.findViewById(com.dorrito.common.R.id.mRecyclerView);



        initRv();

    }

    private void initRv() {
        // Reading and parsing happen synchronously on the calling thread, so each call rereads and
        // reparses the whole file.
        String json = JsonGetUtil.getJson(getActivity(), "园艺头条.json");

        Gson gson = new Gson();

        YuanYiTouTiaoBean dataBean = gson.fromJson(json, YuanYiTouTiaoBean.class);
        setAdater(dataBean.getData());
    }
    /**
     * Only the argument reaches the adapter; the mList field is not used here.
     */
    private void setAdater(List<YuanYiTouTiaoBean.DataBean> list) {
        // A new adapter and layout manager are created on every call, so each reload replaces the
        // previous list entirely and shows it from its start again.
        ProjectSchoolAdapter adapter = new ProjectSchoolAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.updateData(list);
        mRecyclerView.setAdapter(adapter);

    }




    @Override
    public void setListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {


                // The no-argument Handler posts to the looper of the thread that calls onRefresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) { // left before the delay ended
                            return;
                        }
                        // The reload only reads a local file, yet it happens only when a network
                        // is connected; offline, the spinner stops and the old list stays.
                        if (!isOnline()) {
                            AppToastMgr.shortToast(getActivity(), "网络错误");
                            mRefreshLayout.finishRefresh();
                            return;
                        }
                        // finishRefresh runs before initRv, so the spinner closes and the list is
                        // rebuilt right after it.
                        mRefreshLayout.finishRefresh();

                        initRv();
                    }
                }, 500);
            }
        });
    }

    /**
     * Returns true only when an active network exists and reports itself connected; a null active
     * network or one still connecting gives false. getActivity() must be non-null, which the
     * isAdded check in the refresh runnable ensures.
     */
    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            // connected to the internet
            if (activeNetwork.isConnected()) {
                return true;
            } else {
                return false;
            }
        } else {
            // not connected to the internet
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the full reload on every resume, so coming back to this screen reparses the file
        // and resets the list.
        initRv();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fcous;
    }

    /**
     * Static, so one value starting at "-1" is shared by every instance and lasts as long as the
     * process.
     */
    public static String GzType = "-1";
    public static String JzType = "-1";

    /**
     * Image loader for the Banner library: Glide loads the path into the view, and the path must
     * be a String or the cast throws ClassCastException.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    private VideoHomeFragment videoHomeFragment;
    private VideoFragment3 videoFragment3;
    private VideoFragment4 videoFragment4;
    private TextView tv_everyday_exam;
    private TextView tv_everyday_exercise;
    private TextView tv_setting;
    private NewsEmbedFragment fragment;
}
