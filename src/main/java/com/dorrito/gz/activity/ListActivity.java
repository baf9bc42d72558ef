/*
 * Shows a searchable list of product results fetched over HTTP and opens a detail screen when a
 * row is tapped. initView binds the views, wires the back, clear and search buttons, and runs a
 * first search with the "key" intent extra. Every later search comes from the search button, which
 * hides the keyboard and passes the trimmed text to initRv. On a non-empty result, initRv builds a
 * fresh adapter over the returned list; otherwise it shows the empty-state layout. Pull-to-refresh
 * does not query again: it ends the refresh animation after 500 ms and shows a toast when offline.
 */
package com.dorrito.gz.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.crush.greendao.UserDataDao;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.dorrito.common.R;
import com.dorrito.common.base.BaseActivity;
import com.dorrito.common.base.BaseRecyclerHolder;
import com.dorrito.common.bean.JieZhiInfo;
import com.dorrito.common.manager.ThirdLibManager;
import com.dorrito.common.net.http.HttpFactory;
import com.dorrito.common.net.http.HttpObserver;
import com.dorrito.gz.adapter.TouZiAdapter;

import java.util.List;

public class ListActivity extends BaseActivity {

    private UserDataDao mDao;
    private SmartRefreshLayout mRefreshLayout;

    private RecyclerView mRecyclerView;
    private TextView tv_sousuo;
    /**
     * Shown in place of mRecyclerView when a search returns no items; initRv always sets these two
     * views to opposite visibility.
     */
    private LinearLayout ll_zwsj;//暂无数据
    /**
     * Packs id into the intent under the "id" extra and starts this activity from the caller's
     * context.
     */
    public static void launch(Context context, String id){
        Intent intent = new Intent(context,ListActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Initial query; getStringExtra returns null when the extra is absent, and Java string
        // concatenation in initRv then sends the text "null" followed by the suffix.
        String key = getIntent().getStringExtra("key");
        mDao = ThirdLibManager.INSTANCE.getGreenDaoSession().getUserDataDao();
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tv_sousuo = findViewById(com.dorrito.gz.R.id.tv_sousuo);
        // Kept as a local rather than a field because the clear and search listeners below capture
        // it as an effectively final variable.
        EditText et_sousuo = findViewById(com.dorrito.gz.R.id.et_sousuo);
        findViewById(com.dorrito.gz.R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(com.dorrito.gz.R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the query text; the results already shown stay until the next
                // search.
                et_sousuo.setText("");
            }
        });
        findViewById(com.dorrito.gz.R.id.tv_sousuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses tv_sousuo's window token, which is the same window the text field is in, so
                // the keyboard opened for the field is hidden.
                hideInputKeyboard(tv_sousuo);
                // Trimmed, so "  abc  " searches as "abc"; an empty field still sends a request
                // whose query is only the suffix.
                String key = et_sousuo.getText().toString().trim();
                initRv(key);
            }
        });
        ll_zwsj = findViewById(com.dorrito.gz.R.id.ll_zwsj);
        // This id comes from a different module's R than the ids above; its left button finishes
        // the activity just as iv_back does.
        CommonTitleBar titleBar = findViewById(com.huaqihuoyuanlfllyxx.app.R.id.titleBar);
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first search needs ll_zwsj and mRecyclerView for its result, so it runs only after
        // both are found above.
        initRv(key);
    }

    @Override
    public void setListener() {
        // Dereferences mRefreshLayout, so initView must already have run; otherwise this throws a
        // NullPointerException.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A Handler created on the UI thread runs the check there after 500 ms. Both
                // branches end the refresh, so the header never stays spinning, and neither branch
                // reloads the list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isOnline()){
                            AppToastMgr.shortToast(ListActivity.this, "网络错误");
                            mRefreshLayout.finishRefresh();
                        }else {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                }, 500);
            }
        });
    }
    /**
     * Runs one search. The query sent is key followed by the fixed suffix, so key "abc" becomes
     * "abc盆栽", and the other arguments are the same on every call. AutoDispose with
     * AndroidLifecycleScopeProvider disposes the subscription at the matching lifecycle end, so a
     * late response does not reach these callbacks after the screen closes. Each successful search
     * replaces the adapter rather than appending to older results.
     */
    private void initRv(String key) {
        HttpFactory.getInstanceShop(this)
                .getJieZhiInfo(key+"盆栽",1,"tk_total_sales_des","0","1","0","0")
                .compose(HttpObserver.schedulers(this))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new HttpObserver<JieZhiInfo>(info -> {
                    // A null info or a null result list leaves the screen unchanged, including any
                    // list from an earlier search.
                    if (info != null) {
                        if (info.getResult_list() != null){

                            List<JieZhiInfo.ResultListBean.MapDataBean> mapDataBeans = info.getResult_list().getMap_data();

                            // On an empty list the user gets a toast and the empty-state view; the
                            // previous adapter stays attached but hidden.
                            if (mapDataBeans.size() == 0){
                                AppToastMgr.shortToast(this,"抱歉,没有搜索到商品！");
                                ll_zwsj.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }else {
                                ll_zwsj.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                // A new adapter is built for every search. onBindView reads from
                                // mapDataBeans, the same list given to updateData, so positions
                                // match.
                                TouZiAdapter hotAdapter = new TouZiAdapter(this) {
                                    @Override
                                    public void onBindView(BaseRecyclerHolder holder, int position) {
                                        // bean is looked up on each bind, and the click listener
                                        // set below captures it, so a reused holder always opens
                                        // the item it currently shows.
                                        JieZhiInfo.ResultListBean.MapDataBean bean = mapDataBeans.get(position);
                                        LinearLayout clItem = holder.getView(com.dorrito.gz.R.id.clItem);
                                        TextView tv_title = holder.getView(com.dorrito.gz.R.id.tv_title);
                                        TextView tv_price = holder.getView(com.dorrito.gz.R.id.tv_price);
                                        ImageView imageViewCard = holder.getView(com.dorrito.gz.R.id.picUrl);
                                        TextView tvSellCount = holder.getView(com.dorrito.gz.R.id.tv_guige);

                                        tv_title.setText(bean.getTitle());
                                        // The price is shown as returned; a value of 12.5 renders
                                        // as 价格￥：12.5元.
                                        tv_price.setText("价格￥："+bean.getZk_final_price()+"元");
                                        tvSellCount.setText("月销量:"+bean.getVolume()+"笔");
                                        // Passing the activity to Glide ties the image request to
                                        // this activity's lifecycle.
                                        Glide.with(ListActivity.this)
                                                .load(bean.getPict_url())
                                                .centerCrop()
                                                .into(imageViewCard);
                                        clItem.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The detail screen receives the item id, monthly
                                                // volume and price under the keys "ID", "sellCount"
                                                // and "price".
                                                Intent intent = new Intent(ListActivity.this, ZhuanQuDetailActivity.class);
                                                intent.putExtra("ID",bean.getItem_id());
                                                intent.putExtra("sellCount",bean.getVolume());
                                                intent.putExtra("price",bean.getZk_final_price());
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                };
                                hotAdapter.updateData(mapDataBeans);
                                // A new LinearLayoutManager on each search also puts the scroll
                                // position back at the top.
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                                mRecyclerView.setAdapter(hotAdapter);
                                hotAdapter.notifyDataSetChanged();
                            }


                        }

                    }
                }, e -> {

                }));
    }

    @Override
    public int getLayoutId() {
        return com.dorrito.gz.R.layout.activity_list;
    }
    /**
     * 隐藏软键盘
     */
    protected void hideInputKeyboard(View v) {
        // The window token selects the window whose keyboard is hidden; flags 0 applies no extra
        // hide condition.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
    /**
     * 显示软键盘
     */
    protected void showInputKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks the input method to show the keyboard for v; flags 0 passes no implicit or forced
        // hint, and v normally needs focus for this to take effect.
        imm.showSoftInput(v, 0);
    }
    /**
     * 检查当前网络是否可用
     */
    private boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, so the null check
        // must come before isConnected.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());

    }
}
