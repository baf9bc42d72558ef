/*
 * Fragment for a two-column grid of AllZhiJzBean cards, each showing a picture, title, origin,
 * supply amount and price. onCreateView inflates fragment_month_home2 into rootView. initView then
 * finds the refresh layout, recycler view and title bar, and makes the back button finish the host
 * activity. setListener adds a pull-to-refresh that only checks connectivity after 500 ms and
 * closes the spinner. setAdater builds an adapter for a given list and installs it with a
 * GridLayoutManager, so initView must have set mRecyclerView first.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.yidian.newssdk.exportui.NewsEmbedFragment;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.dorrito.common.base.BaseFragment;
import com.dorrito.common.base.BaseRecyclerHolder;
import com.dorrito.common.view.RoundCornerImageView;
import com.dorrito.gz.R;
import com.dorrito.gz.adapter.CashtAdapter;
import com.dorrito.gz.data.AllZhiJzBean;

import java.util.ArrayList;
import java.util.List;

public class CashtFragment2 extends BaseFragment {

    private View rootView;
    Banner mBanner;
    /**
     * Public static, so every instance shares one value and any class can change it; it starts at
     * "-1".
     */
    public static String GzType = "-1";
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

    /**
     * Also public static and shared by every instance, starting at "-1".
     */
    public static String JzType = "-1";

    private TextView tv_setting;
    /**
     * Starts empty and is a separate list from the one passed to setAdater.
     */
    private List<AllZhiJzBean> mList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so attachToRoot has no effect and the root's XML layout
        // params are not applied; getLayoutId names the same layout.
        rootView = inflater.inflate(R.layout.fragment_month_home2, null, true);

        return rootView;
    }

    @Override
    public void initView() {

        // These ids come from the common R class, while the layout and item ids come from this
        // module's R.
        mRefreshLayout = rootView.findViewById(com.dorrito.common.R.id.mRefreshLayout);
        mRecyclerView = rootView.findViewById(com.dorrito.common.R.id.mRecyclerView);


        CommonTitleBar titleBar = rootView.findViewById(com.huaqihuoyuanlfllyxx.app.R.id.titleBar);
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().finish();
            }
        });
    }


    /**
     * The anonymous adapter captures the list passed here and binds by position from it, so it is
     * the same object that updateData receives. Later changes to that list show only after another
     * update or notify call. Each call creates a new adapter and a new layout manager, replacing
     * the previous ones.
     */
    private void setAdater(final List<AllZhiJzBean> list) {


        CashtAdapter mCashtAdapter = new CashtAdapter(getActivity()) {
            @Override
            public void onBindView(BaseRecyclerHolder holder, int position) {

                final AllZhiJzBean bean = list.get(position);
                LinearLayout clItem = holder.getView(R.id.clItem);
                RoundCornerImageView mRoundCornerImageView = holder.getView(R.id.mRoundCornerImageView);
                TextView mTitle = holder.getView(R.id.mTitle);
                TextView tv_amount = holder.getView(R.id.tv_amount);
                TextView tv_price = holder.getView(R.id.tv_price);

                TextView origin = holder.getView(R.id.origin);

                // Each card text is a fixed label followed by the bean's value, appended as
                // returned; origin, amount and price all follow this pattern.
                origin.setText("产地：" + bean.getOrigin());


                // centerCrop fills the rounded image view, and bg_splan shows until the picture
                // has loaded.
                Glide.with(getActivity())
                        .load(bean.getPicUrl())
                        .centerCrop()
                        .placeholder(R.mipmap.bg_splan)
                        .into(mRoundCornerImageView);
                mTitle.setText(bean.getTitle());

                tv_amount.setText("供应量：" + bean.getAmount());

                tv_price.setText("价格：" + bean.getPrice());

                // Card clicks are received but do nothing.
                clItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

            }
        };
        // Two spans give two cards per row; the layout manager is set before the adapter, so the
        // first layout already uses the grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mCashtAdapter.updateData(list);
        mRecyclerView.setAdapter(mCashtAdapter);
        mCashtAdapter.notifyDataSetChanged();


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
                        // After detachment getActivity() returns null, and both the toast and
                        // isOnline need it.
                        if (!isAdded()) { // left before the delay ended
                            return;
                        }


                        // Both branches close the spinner; the offline branch also shows the
                        // toast, and no data is reloaded.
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

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_month_home2;
    }

    /**
     * Glide loads the path as it is, with no scaling option; the path must be a String, or the
     * cast throws ClassCastException.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            Glide.with(context).load((String) path)
                    .into(imageView);
        }
    }


}
