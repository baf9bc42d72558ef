/*
 * Shows product listings in a two-column grid, read through JsonGetUtil from a file named 产地.json
 * and parsed with Gson. Each card shows an image, title, origin, supply amount and price. Tapping
 * a card opens AllDetailActivity2 with that ChanDiBean inside a Bundle. initRv rebuilds the whole
 * list, with a new adapter and layout manager, in initView, on every onResume and after each
 * pull-to-refresh. A refresh waits 500 ms, then stops if the fragment is gone or there is no
 * network. GzType and JzType are static, so every instance shares them.
 */
package com.dorrito.gz.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yidian.newssdk.exportui.NewsEmbedFragment;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.dorrito.common.base.BaseFragment;
import com.dorrito.common.base.BaseRecyclerHolder;
import com.dorrito.common.view.RoundCornerImageView;
import com.dorrito.gz.R;
import com.dorrito.gz.activity.AllDetailActivity2;
import com.dorrito.gz.adapter.ChanDiAdapter;
import com.dorrito.gz.data.AllZhiJzBean;
import com.dorrito.gz.data.ChanDiBean;
import com.dorrito.gz.util.JsonGetUtil;

import java.util.ArrayList;
import java.util.List;

public class ChanDiFragment extends BaseFragment {
    private View rootView;

    private RecyclerView mRecyclerView;
    private FragmentManager mFM;
    private SmartRefreshLayout mRefreshLayout;
    private TextView tv_setting,tv_everyday_exam,tv_everyday_exercise;
    private NewsEmbedFragment fragment;
    private VideoFragment3 videoFragment3;
    private VideoFragment4 videoFragment4;
    private VideoHomeFragment videoHomeFragment;
    private List<AllZhiJzBean> mList = new ArrayList<>();
    public static String GzType="-1";
    public static String JzType="-1";
    TableLayout mTabLayout;
    Banner mBanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chandi, null, true);
        return rootView;
    }

    @Override
    public void initView() {
        mRefreshLayout = rootView.findViewById(com.dorrito.common.R.id.mRefreshLayout);
        mRecyclerView = rootView.findViewById(com.dorrito.common.R.id.mRecyclerView);
        mTabLayout=rootView.findViewById(R.id.tablayout);
        //初始化适配器
        initRv();
    }

    /**
     * The TypeToken keeps the generic List<ChanDiBean> type at runtime, so Gson builds ChanDiBean
     * objects rather than maps. Each call rereads and reparses the file and replaces the adapter,
     * so earlier rows are never merged with new ones.
     */
    private void initRv() {
        String jsonString=JsonGetUtil.getJson(getActivity(),"产地.json");
        Gson gson = new Gson();
        List<ChanDiBean> list = gson.fromJson(jsonString, new TypeToken<List<ChanDiBean>>(){}.getType());

        setAdater(list);


    }

    /**
     * onBindView indexes the captured list parameter by position, so it relies on the adapter
     * holding this same list through updateData. For example, with 6 beans the grid shows 3 rows
     * of 2, and position 5 binds list.get(5).
     */
    private void setAdater(List<ChanDiBean> list) {
        ChanDiAdapter adapter=new ChanDiAdapter(getActivity()){
            @Override
            public void onBindView(BaseRecyclerHolder holder, int position) {
                // Declared final so that the click listener below can capture the bean for this
                // position.
                final ChanDiBean bean=list.get(position);
                LinearLayout clItem=holder.getView(R.id.clItem);
                RoundCornerImageView imageView=holder.getView(R.id.mRoundCornerImageView);
                TextView mTitle=holder.getView(R.id.mTitle);
                TextView armount=holder.getView(R.id.tv_amount);
                TextView price=holder.getView(R.id.tv_price);
                TextView origin=holder.getView(R.id.origin);
                origin.setText("产地："+bean.getOrigin());
                // The placeholder is shown until Glide finishes loading the URL into the rounded
                // image view.
                Glide.with(getActivity()).load(bean.getPicUrl()).centerCrop().placeholder(R.mipmap.bg_splan).into(imageView);
                mTitle.setText(bean.getTitle());
                armount.setText("供应量："+bean.getAmount());
                price.setText("价格："+bean.getPrice());
                clItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), AllDetailActivity2.class);
                        Bundle bundle = new Bundle();
                        //把类的对象传过去，只要这个类实现了Parcelable接口
                        bundle.putParcelable("data", bean);
                        // The receiving activity has to read the Bundle under the key "Bundle" and
                        // then the bean inside it under "data".
                        intent.putExtra("Bundle", bundle);
                        startActivity(intent);
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        adapter.updateData(list);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    @Override
    public void setListener() {
        //mRefreshLayout刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The no-argument Handler posts to the calling thread's looper, so the delayed
                // work runs on the UI thread that delivered onRefresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) { // left before the delay ended
                            return;
                        }
                        // When offline, the spinner is stopped and the grid is left as it was,
                        // with no reload.
                        if (!isOnline()) {
                            AppToastMgr.shortToast(getActivity(), "网络错误");
                            mRefreshLayout.finishRefresh();
                            return;
                        }
                        // The spinner is stopped before the reload; the reload only rereads the
                        // same file.
                        mRefreshLayout.finishRefresh();

                        initRv();
                    }
                }, 500);
            }
        });
    }


    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //用 Glide 加载图片
            Glide.with(context).load((String) path).into(imageView);
        }
    }
    /**
     * getActiveNetworkInfo returns null when there is no active network, which counts as offline.
     * getActivity must not be null here, which the isAdded check before the call ensures.
     */
    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the grid every time the fragment comes back to the foreground, not only when it
        // is first created.
        initRv();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chandi;
    }
}
