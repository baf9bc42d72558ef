/*
 * Shows a two-pane product browser: a fixed list of categories on the left and a paged two-column
 * grid of products on the right, fetched by the selected category's title. rootView is set in
 * onCreateView, and initView looks the views up through it and calls initRV, which fills the left
 * list and requests page 1 for the first entry. setListener wires pull-to-refresh and load-more,
 * and both call loadRightList with the shared mKeyword and page. A response for page 1, or the
 * first response of all, goes to setAdpter, which builds a new grid adapter; a later page is
 * appended to the existing adapter's list.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.dorrito.common.base.BaseFragment;
import com.dorrito.common.base.BaseRecyclerHolder;
import com.dorrito.common.bean.JieZhiInfo;
import com.dorrito.common.net.http.HttpFactory;
import com.dorrito.common.net.http.HttpObserver;
import com.dorrito.gz.R;
import com.dorrito.gz.activity.ZhuanQuDetailActivity;
import com.dorrito.gz.data.LeftListBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class TemplateFragment2 extends BaseFragment {
    /**
     * Set only in onCreateView; every findViewById here goes through it, so initView dereferences
     * null if onCreateView has not run first.
     */
    private View rootView;
    private SmartRefreshLayout mRefreshLayout ;
    private RecyclerView mRecyclerView_left;
    private RecyclerView mRecyclerView_right;
    /**
     * Display order of the left column: onBindView and the click handler read it by adapter
     * position. initRV starts it with only entry 0 selected, and a tap leaves exactly one
     * selected.
     */
    private ArrayList<LeftListBean> mList_lfet = new ArrayList<>() ;
    private ArrayList mList_right = new ArrayList<>() ;
    PptLeftAdapter mPptLeftAdapter ;
    /**
     * Null until the first successful response; loadRightList treats null as "build the grid"
     * rather than "append".
     */
    PptRightAdapter mPptRightAdapter ;


    /**
     * Holds the title most recently passed to loadRightList. Refresh and load-more both request
     * with it, so they follow whichever left item was tapped last.
     */
    String mKeyword = "" ;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the third argument has no effect, and the inflated view is returned
        // unattached for the fragment to place.
        rootView = inflater.inflate(R.layout.frgment_template2, null, true);
        return rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frgment_template;
    }

    @Override
    public void initView() {
        // The title bar id is taken from com.huaqihuoyuanlfllyxx.app.R, not from this module's R.
        CommonTitleBar titleBar = rootView.findViewById(com.huaqihuoyuanlfllyxx.app.R.id.titleBar);
        titleBar.setVisibility(View.VISIBLE);

        mRefreshLayout = rootView.findViewById(com.dorrito.common.R.id.mRefreshLayout) ;
        mRecyclerView_left = rootView.findViewById(R.id.mRecyclerView_left) ;
        mRecyclerView_right = rootView.findViewById(R.id.mRecyclerView_right) ;

        // initRV sends the first request, and loadRightList calls finishRefresh on mRefreshLayout
        // right away, so the lookups above must run first.
        initRV();

        rootView.findViewById(R.id.ll_sousuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
    private void initRV() {
        // Eleven fixed entries, and only the first is created with the selected flag set. This
        // class reads only the title and that flag from each entry.
        mList_lfet.add(new LeftListBean("\u5b50\u4e50\u6e7e","1",true)) ;
        mList_lfet.add(new LeftListBean("\u5929\u72fc\u6708\u5b63","6",false)) ;
        mList_lfet.add(new LeftListBean("\u82b1\u964c\u6d3e","8",false)) ;
        mList_lfet.add(new LeftListBean("\u5fb7\u82b3\u5170\u4e1a","11",false)) ;
        mList_lfet.add(new LeftListBean("\u827a\u97f5\u82b1\u5349","13",false)) ;
        mList_lfet.add(new LeftListBean("\u8679\u8d8a","5",false)) ;
        mList_lfet.add(new LeftListBean("\u7f8e\u8bfa\u82b1\u56ed","7",false)) ;
        mList_lfet.add(new LeftListBean("\u6162\u60a0\u82b1\u623f","9",false)) ;
        mList_lfet.add(new LeftListBean("BP\u82b1\u5349","12",false)) ;
        mList_lfet.add(new LeftListBean("\u56db\u6708\u7684\u7c73\u5170","14",false)) ;
        mList_lfet.add(new LeftListBean("\u5929\u65f6\u53cc\u559c","4",false)) ;

        // The binding reads mList_lfet directly, not the adapter's copy of the data, so flag
        // changes made in the click handler show up on the next notify.
        mPptLeftAdapter = new PptLeftAdapter(getActivity()){
            @Override
            public void onBindView(BaseRecyclerHolder holder, final int position) {
                TextView mtvTitle = holder.getView(com.huaqihuoyuanlfllyxx.app.R.id.tvTitle);
                LeftListBean item = mList_lfet.get(position) ;
                mtvTitle.setText(item.getTitle());
                // Both branches set a background, because rows are recycled and a reused row would
                // otherwise keep the previous item's highlight.
                if (item.getSelceted()){
                    mtvTitle.setBackground(getResources().getDrawable(R.color.base_color));
                }else {
                    mtvTitle.setBackground(getResources().getDrawable(R.color.white));
                }
                // A new listener is set on every bind and captures that bind's position.
                mtvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears every flag and then sets the tapped one. For example, tapping row
                        // 3 while row 0 is selected leaves only row 3 flagged, and the notify then
                        // repaints all rows.
                        for (int i = 0;i<mList_lfet.size();i++){
                            mList_lfet.get(i).setSelceted(false);
                        }
                        mList_lfet.get(position).setSelceted(true);
                        mPptLeftAdapter.notifyDataSetChanged();


                        //点击刷新右侧接口
                        page = 1 ;
                        // page is reset before the request so that the next load-more asks for
                        // page 2 of the new category; passing 1 makes the response replace the
                        // grid instead of extending it.
                        loadRightList(mList_lfet.get(position).getTitle(),1);
                    }
                });
            }
        };
        mPptLeftAdapter.updateData(mList_lfet);
        mRecyclerView_left.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView_left.setAdapter(mPptLeftAdapter);
        mPptLeftAdapter.notifyDataSetChanged();

        // The first request uses entry 0's title and page 1. mPptRightAdapter is still null here,
        // so the response builds the grid through setAdpter.
        loadRightList(mList_lfet.get(0).getTitle(),1);
    }

    @Override
    public void setListener() {
        // A refresh waits 500 ms on the Handler's looper before checking the fragment and the
        // network.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) { // left before the delay ended
                            return;
                        }
                        // When offline it shows a toast and closes the indicator without sending a
                        // request, so page and the grid stay as they were.
                        if (!isOnline()) {
                            AppToastMgr.shortToast(getActivity(),"\u7f51\u7edc\u9519\u8bef");
                            mRefreshLayout.finishRefresh();
                            return;
                        }
                        // An online refresh restarts at page 1 for the last keyword, so the
                        // response replaces the whole grid.
                        page = 1 ;
                        loadRightList(mKeyword,page);
                    }
                },500);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page moves before the request. From page 1 the call is made with 2, and because
                // 2 is not 1 the response is appended.
                page++ ;
                loadRightList(mKeyword,page);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Changed only by load-more (increment), pull-to-refresh and tapping a category (reset).
     */
    private int page = 1 ;
    private String search = "";

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Sets mKeyword and closes any running refresh or load-more indicator at once, before the
     * response arrives. A null response or a null result list changes nothing, and the error
     * consumer leaves the grid as it is.
     */
    private void loadRightList(String title,final int pageIndex) {
        mKeyword = title ;
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // Sends mKeyword, the page and fixed query arguments. HttpObserver.schedulers is applied
        // through compose, and AutoDispose disposes the subscription when the activity's lifecycle
        // reaches the matching end event, so a late response is not delivered after that.
        HttpFactory.getInstanceShop(getActivity()).getJieZhiInfo(mKeyword,
                pageIndex,"tk_total_sales_des","0","1","0","0")
                .compose(HttpObserver.schedulers(getActivity()))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity())))
                .subscribe(new HttpObserver(new Consumer<JieZhiInfo>() {
                    @Override
                    public void accept(JieZhiInfo jieZhiInfo) throws Exception {
                        if (jieZhiInfo == null || jieZhiInfo.getResult_list() == null ){
                            return;
                        }
                        List<JieZhiInfo.ResultListBean.MapDataBean> map_data = jieZhiInfo.getResult_list().getMap_data() ;
                        for (int i=0;i<map_data.size();i++){
                            final JieZhiInfo.ResultListBean.MapDataBean bean = map_data.get(i) ;
                        }
                        // Append path. If the adapter holds n items and this page brings m, the
                        // adapter shows n+m in place. The first response, or any page-1 response,
                        // replaces the list instead.
                        if (mPptRightAdapter != null && pageIndex != 1){
                            List shownItems = mPptRightAdapter.getDatas();
                            for (int i=0;i<map_data.size();i++){
                                shownItems.add(map_data.get(i));
                            }
                            mPptRightAdapter.notifyDataSetChanged();
                        }else {
                            // Covers both a page-1 request and the first response ever received,
                            // even if that response is for a later page.
                            setAdpter(map_data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {}
                }));
    }

    /**
     * Each call builds a new adapter and layout manager. onBindView reads the adapter's own list,
     * which a later page is appended to.
     */
    private void setAdpter(final List<JieZhiInfo.ResultListBean.MapDataBean> list) {

        mPptRightAdapter = new PptRightAdapter(getActivity()){
            @Override
            public void onBindView(BaseRecyclerHolder holder, final int position) {
                // The item is read from the adapter's own list, not from the list parameter, so
                // items appended by loadRightList are bound too.
                final JieZhiInfo.ResultListBean.MapDataBean bean = getDatas().get(position) ;

                TextView tvTitle = holder.getView(com.huaqihuoyuanlfllyxx.app.R.id.tvTitle);
                ImageView picUrl = holder.getView(R.id.picUrl) ;
                TextView clicknum = holder.getView(R.id.clicknum) ;
                TextView tv_reserve_price = holder.getView(R.id.tv_reserve_price) ;
                // The price label is a fixed prefix followed by zk_final_price as returned.
                tv_reserve_price.setText("\u4f18\u60e0\u4ef7\uff1a"+bean.getZk_final_price()) ;
                // Glide loads pict_url into the cell; the request is tied to the activity's
                // lifecycle.
                Glide.with(getActivity())
                        .load(bean.getPict_url())
                        .into(picUrl) ;

                // Tapping a cell opens ZhuanQuDetailActivity and passes the bound item's id,
                // volume and final price as the extras ID, sellCount and price.
                holder.getView(R.id.clItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ZhuanQuDetailActivity.class) ;
                        intent.putExtra("ID",bean.getItem_id()) ;
                        intent.putExtra("sellCount",bean.getVolume()) ;
                        intent.putExtra("price",bean.getZk_final_price()) ;
                        getActivity().startActivity(intent);
                    }
                });

                clicknum.setText("\u9500\u91cf\uff1a"+bean.getVolume()) ;
                tvTitle.setText(bean.getTitle()) ;
            }
        } ;
        mPptRightAdapter.updateData(list);

        // The grid has two columns and scrolls vertically; a new layout manager is set each time
        // the adapter is rebuilt.
        mRecyclerView_right.setLayoutManager(new  StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView_right.setAdapter(mPptRightAdapter);
        mPptRightAdapter.notifyDataSetChanged();
    }


    private boolean isOnline() {
        // Returns false when there is no active network, because getActiveNetworkInfo then returns
        // null, and also when the active network is not connected.
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
