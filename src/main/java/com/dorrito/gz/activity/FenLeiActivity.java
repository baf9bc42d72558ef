/*
 * Two-pane category screen: the left list holds vegetable names picked by the "type" intent extra.
 * The right grid shows shop results for the selected name with "种子" appended, sorted by
 * "tk_total_sales_des". Selecting a left item, pulling to refresh and loading more all go through
 * loadRightList(), which records the term in mKeyword, while the field page tracks the current
 * page. A page-1 response builds a new right adapter, and later pages append to the existing one.
 * Tapping a result opens ZhuanQuDetailActivity with the item's id, volume and price.
 */
package com.dorrito.gz.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.ninegoldlly.app.adapter.PptLeftAdapter;
import com.ninegoldlly.app.adapter.PptRightAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.dorrito.common.base.BaseActivity;
import com.dorrito.common.base.BaseRecyclerHolder;
import com.dorrito.common.bean.JieZhiInfo;
import com.dorrito.common.net.http.HttpFactory;
import com.dorrito.common.net.http.HttpObserver;
import com.dorrito.gz.R;
import com.dorrito.gz.data.LeftListBean;

import java.util.ArrayList;
import java.util.List;

public class FenLeiActivity extends BaseActivity {


    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView_left;
    private RecyclerView mRecyclerView_right;
    private View rootView;
    /**
     * Left adapter, built once in initRV(); its binding reads mList_lfet directly.
     */
    PptLeftAdapter mPptLeftAdapter;
    /**
     * Null until the first response arrives; replaced by setAdpter() whenever a page-1 response
     * arrives or no adapter exists yet.
     */
    PptRightAdapter mPptRightAdapter;

    /**
     * Left items; each holds a title, a second string passed through as given, and a selected
     * flag, and initRV() and each left tap leave exactly one selected.
     */
    private ArrayList<LeftListBean> mList_lfet = new ArrayList();
    private ArrayList mList_right = new ArrayList();

    /**
     * BaseActivity.onCreate() sets the layout and runs initView() once; nothing is repeated here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {
        // The title bar is shown explicitly here, and its left button closes the screen.
        CommonTitleBar titleBar =findViewById(com.huaqihuoyuanlfllyxx.app.R.id.titleBar);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRefreshLayout = findViewById(com.dorrito.common.R.id.mRefreshLayout);
        mRecyclerView_left = findViewById(R.id.mRecyclerView_left);
        mRecyclerView_right = findViewById(R.id.mRecyclerView_right);

        // initRV() also sends the first request, so the right grid starts loading as soon as the
        // views are bound.
        initRV();
    }

    private void initRV() {
        //左边商品
        mList_lfet.clear();
        // The caller must pass "type" as one of "1" to "4": a missing extra makes getStringExtra
        // return null and equals throw, and any other value leaves the list empty so get(0) below
        // throws IndexOutOfBoundsException.
        if (getIntent().getStringExtra("type").equals("1")) {
            mList_lfet.add(new LeftListBean("茄子", "11", false));
            mList_lfet.add(new LeftListBean("扁豆", "13", false));
            mList_lfet.add(new LeftListBean("刀豆", "13", false));
            mList_lfet.add(new LeftListBean("豇豆", "13", false));
            mList_lfet.add(new LeftListBean("油菜", "1", true));
            mList_lfet.add(new LeftListBean("菠菜", "4", false));
            mList_lfet.add(new LeftListBean("韭菜", "6", false));
            mList_lfet.add(new LeftListBean("莴苣", "8", false));
            mList_lfet.add(new LeftListBean("卷心菜", "11", false));
            mList_lfet.add(new LeftListBean("葱", "13", false));
            mList_lfet.add(new LeftListBean("花生", "13", false));
            mList_lfet.add(new LeftListBean("水稻", "13", false));
            mList_lfet.add(new LeftListBean("棉花", "13", false));
            mList_lfet.add(new LeftListBean("大豆", "13", false));
            mList_lfet.add(new LeftListBean("黄瓜", "13", false));
            mList_lfet.add(new LeftListBean("西红柿", "13", false));
            mList_lfet.add(new LeftListBean("辣椒", "13", false));
            mList_lfet.add(new LeftListBean("四季豆", "1", true));
            // Titles may repeat (西红柿 appears twice in this branch); both rows send the same search
            // term.
            mList_lfet.add(new LeftListBean("西红柿", "4", false));
            mList_lfet.add(new LeftListBean("南瓜", "6", false));
            mList_lfet.add(new LeftListBean("丝瓜", "8", false));

        } else if (getIntent().getStringExtra("type").equals("2")) {
            //左边商品
            mList_lfet.add(new LeftListBean("萝卜", "13", false));
            mList_lfet.add(new LeftListBean("白菜", "13", false));
            mList_lfet.add(new LeftListBean("胡罗卜", "13", false));
            mList_lfet.add(new LeftListBean("茄子", "13", false));
            mList_lfet.add(new LeftListBean("黄瓜", "13", false));
            mList_lfet.add(new LeftListBean("辣椒", "13", false));
            mList_lfet.add(new LeftListBean("丝瓜", "13", false));
            mList_lfet.add(new LeftListBean("空心菜", "13", false));
            mList_lfet.add(new LeftListBean("紫菜", "13", false));
            mList_lfet.add(new LeftListBean("芹菜", "13", false));
        } else if (getIntent().getStringExtra("type").equals("3")) {
            //左边商品
            mList_lfet.add(new LeftListBean("白菜", "13", false));
            mList_lfet.add(new LeftListBean("白萝卜", "13", false));
            mList_lfet.add(new LeftListBean("豇豆", "13", false));
            mList_lfet.add(new LeftListBean("油豆", "13", false));
            mList_lfet.add(new LeftListBean("菠菜", "13", false));
            mList_lfet.add(new LeftListBean("香菜", "13", false));
            mList_lfet.add(new LeftListBean("湖北红菜苔", "13", false));
            mList_lfet.add(new LeftListBean("大白菜", "13", false));
            mList_lfet.add(new LeftListBean("芹菜", "13", false));
            mList_lfet.add(new LeftListBean("秋茄子", "13", false));
            mList_lfet.add(new LeftListBean("茼蒿", "13", false));
            mList_lfet.add(new LeftListBean("莴苣", "13", false));
        } else if (getIntent().getStringExtra("type").equals("4")) {
            mList_lfet.add(new LeftListBean("油菜", "13", false));
            mList_lfet.add(new LeftListBean("韭菜", "13", false));
            mList_lfet.add(new LeftListBean("大蒜", "13", false));
            mList_lfet.add(new LeftListBean("蒜苗", "13", false));
            mList_lfet.add(new LeftListBean("大白菜", "13", false));
            mList_lfet.add(new LeftListBean("小白菜", "13", false));
            mList_lfet.add(new LeftListBean("菠菜", "13", false));
            mList_lfet.add(new LeftListBean("包菜", "13", false));
            mList_lfet.add(new LeftListBean("花菜", "13", false));
            mList_lfet.add(new LeftListBean("马铃薯", "13", false));
        }
        // 单选：先全部取消选中，再选中第一项
        for (int i = 0; i < mList_lfet.size(); i++) {
            mList_lfet.get(i).setSelceted(false);
        }
        // Together with the loop above, this clears the true flags given to 油菜 and 四季豆 in type
        // "1", leaving the first item as the only selected one.
        mList_lfet.get(0).setSelceted(true);
        // The anonymous subclass binds each row itself; the click listener is set again on every
        // bind and captures that row's position.
        mPptLeftAdapter = new PptLeftAdapter(this){
            @Override
            public void onBindView(final BaseRecyclerHolder holder, final int position) {
                TextView tvTitle = holder.getView(com.huaqihuoyuanlfllyxx.app.R.id.tvTitle);
                LeftListBean item = mList_lfet.get(position);
                tvTitle.setText(item.getTitle());
                // The selected row gets base_color as its background, all others white.
                if (item.getSelceted()){
                    tvTitle.setBackground(getResources().getDrawable(R.color.base_color));
                } else{
                    tvTitle.setBackground(getResources().getDrawable(R.color.white));
                }
                tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same single-select rule as in initRV(): clear all flags, mark the tapped
                        // row, redraw the whole list.
                        for (int i = 0; i < mList_lfet.size(); i++) {
                            mList_lfet.get(i).setSelceted(false);
                        }
                        mList_lfet.get(position).setSelceted(true);
                        mPptLeftAdapter.notifyDataSetChanged();
                        // Resetting the field keeps it in step with the page-1 request below, so
                        // the next load-more asks for page 2.
                        page = 1;
                        loadRightList(mList_lfet.get(position).getTitle(),1);
                    }
                });
            }
        };
        mPptLeftAdapter.updateData(mList_lfet);
        mRecyclerView_left.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView_left.setAdapter(mPptLeftAdapter);
        mPptLeftAdapter.notifyDataSetChanged();
        // First request: page 1 for the first title, which becomes mKeyword.
        loadRightList(mList_lfet.get(0).getTitle(),1);
    }


    @Override
    public void setListener( ) {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Runs on the refresh thread's looper after 500 ms.
                new Handler().postDelayed(new Runnable() {
                                              @Override

                                              public void run() {

                                                  // Offline: the indicator is closed here and nothing
                                                  // is requested, so mKeyword, page and the grid stay
                                                  // as they were.
                                                  if (!isOnline()) {
                                                      AppToastMgr.shortToast(FenLeiActivity.this, "网络错误");
                                                      mRefreshLayout.finishRefresh();
                                                      return;
                                                  }
                                                  // Refresh starts over at page 1 with mKeyword, the last
                                                  // title requested.
                                                  page = 1;
                                                  loadRightList(mKeyword,page);
                                              }
                                          }
                        , 500);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // This advances the field page. loadRightList's page parameter shadows the field, so
                // the value is passed in explicitly.
                page=page+1;
                loadRightList(mKeyword,page);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {

    }
    /**
     * Last search title passed to loadRightList(); empty until the first call.
     */
    String mKeyword="";
    /**
     * 1-based page number of the right grid; reset to 1 on a left tap or a refresh and incremented
     * by load-more.
     */
    private int page = 1;
    private String search ="";



    /**
     * Stores the search term in mKeyword so refresh and load-more repeat the same query. Both
     * indicators are closed right away, before the response arrives. For example, "茄子" with page 2
     * searches "茄子种子" for the second page.
     */
    private void loadRightList(String searchData, int page){
        mKeyword = searchData;
        // Closing both indicators before the request means a slow or failed response cannot leave
        // a spinner open.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // The term sent is searchData plus "种子", with the page number and the sort key
        // "tk_total_sales_des"; the remaining flags are passed as given. AutoDispose ties the
        // subscription to this activity's lifecycle, so it is disposed at the matching lifecycle
        // event and a later response is not handled.
        HttpFactory.getInstanceShop(this)
                .getJieZhiInfo(searchData + "种子", page,"tk_total_sales_des", "0","1", "0","0")
                .compose(HttpObserver.schedulers(this))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new HttpObserver<JieZhiInfo>(
                           info ->
                                {
                                    // A null response or result list leaves the grid unchanged;
                                    // the indicators were already closed above.
                                    if (info == null || info.getResult_list() == null)
                                        return;
                                    List<JieZhiInfo.ResultListBean.MapDataBean> mapDataBeans = info.getResult_list().getMap_data();
                                    for (int i = 0; i < mapDataBeans.size(); i++) {
                                        JieZhiInfo.ResultListBean.MapDataBean beans = mapDataBeans.get(i);
                                    }
                                    // 假如已经有adapter的话就列表后加载
                                    if (mPptRightAdapter != null && page!=1) {
                                        // Items are added straight to the list getDatas() returns,
                                        // which onBindView also reads through getDatas(), and then
                                        // the adapter redraws every row.
                                        List list = mPptRightAdapter.getDatas();
                                        for (int i = 0; i < mapDataBeans.size(); i++) {
                                            list.add(mapDataBeans.get(i));
                                        }
                                        mPptRightAdapter.notifyDataSetChanged();
                                    } else {
                                        // 第一次加载列表，直接显示
                                        setAdpter(mapDataBeans);
                                    }
                                }
                        ,
                        e ->
                                {

                                }
                ));
    }

    /**
     * Each call builds a new adapter and layout manager, so the right list is rebuilt rather than
     * updated in place. Rows are bound from the adapter's own list, which a later page is appended to.
     */
    private void setAdpter(List<JieZhiInfo.ResultListBean.MapDataBean> list) {
        // Replacing the adapter drops the rows of earlier pages; the grid restarts from the items
        // passed in.
        mPptRightAdapter = new PptRightAdapter(this){
            @Override
            public void onBindView(final BaseRecyclerHolder holder, int i) {
                final JieZhiInfo.ResultListBean.MapDataBean bean = getDatas().get(i);
                final TextView tvTitle = holder.getView(com.huaqihuoyuanlfllyxx.app.R.id.tvTitle);
                final ImageView picUrl = holder.getView(R.id.picUrl);
                final TextView tvVolume = holder.getView(R.id.clicknum);
                TextView tvPrice = holder.getView(R.id.tv_reserve_price);
                // The price text is 优惠价：￥ followed by zk_final_price exactly as the bean returns
                // it.
                tvPrice.setText("优惠价：￥"+bean.getZk_final_price());
                // Glide.with(activity) ties the image request to this activity's lifecycle.
                Glide.with(FenLeiActivity.this).load(bean.getPict_url()).into(picUrl);
                View clItem = holder.getView(R.id.clItem);
                clItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap passes the item id, volume and final price under the keys ID,
                        // sellCount and price.
                        Intent intent = new Intent(FenLeiActivity.this, ZhuanQuDetailActivity.class);
                        intent.putExtra("ID",bean.getItem_id());
                        intent.putExtra("sellCount",bean.getVolume());
                        intent.putExtra("price",bean.getZk_final_price());
                        startActivity(intent);
                    }
                });
                tvVolume.setText("销量："+bean.getVolume());
                tvTitle.setText(bean.getTitle() );
            }
        };
        mPptRightAdapter.updateData(list);
        // Two columns scrolling vertically, with rows of different heights staggered.
        mRecyclerView_right.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView_right.setAdapter(mPptRightAdapter);
        mPptRightAdapter.notifyDataSetChanged();
    }

    /**
     * True only for an active network that reports itself connected; no active network yields null
     * and so false.
     */
    private boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * BaseActivity.onCreate() sets this layout before it runs initView().
     */
    @Override
    public int getLayoutId() {
        return R.layout.frgment_template;
    }

}
