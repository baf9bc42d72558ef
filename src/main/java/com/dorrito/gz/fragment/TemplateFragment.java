/*
 * Shows six fixed categories both as a horizontal strip and as a row of tabs, with a paged product
 * list underneath. Picking a category in either control sets page back to 1 and calls initZy with
 * the category title as the keyword. initZy stores that keyword in mType, closes the refresh
 * indicators and requests the page. The response either builds a new TouZiAdapter for page 1 or is
 * appended to the current one for later pages. Pull-to-refresh and load-more reuse mType and the
 * shared page field. setListener relies on initView having already looked up mRefreshLayout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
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
import com.dorrito.common.base.BaseWebActivity;
import com.dorrito.common.bean.HuaDetailsBean2;
import com.dorrito.common.bean.JieZhiInfo;
import com.dorrito.common.net.http.HttpFactory;
import com.dorrito.common.net.http.HttpObserver;
import com.dorrito.gz.R;
import com.dorrito.gz.activity.ZhuanQuDetailActivity;
import com.dorrito.gz.adapter.HuaDianAdapter;
import com.dorrito.gz.adapter.TouZiAdapter;
import com.dorrito.gz.data.LeftListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The list shown below the categories depends on the last request made, not on which control was
 * used.
 */
public class TemplateFragment extends BaseFragment {
    private View rootView;
    TabLayout mTabLayout;
    private RecyclerView mRecyclerView_left;
    private RecyclerView mRecyclerView_right;
    private SmartRefreshLayout mRefreshLayout;
    private String search = "";

    PptLeftAdapter mPptLeftAdapter;

    PptRightAdapter mPptRightAdapter;
    HuaDianAdapter mHuaDianAdapter;
    private TouZiAdapter mRenQiAdapter;

    /**
     * Shared by the left strip and the tabs; each title is also the search keyword, and the
     * selected flag only drives the strip's background colour.
     */
    private ArrayList<LeftListBean> mList_lfet = new ArrayList<>();
    private ArrayList mList_right = new ArrayList<>();

    /**
     * Set to 1 on category change or refresh and incremented on load-more, so it is the next page
     * to ask for within mType.
     */
    private int page = 1;
    /**
     * Holds the last keyword requested; refresh and load-more read it back to stay on the current
     * category.
     */
    String mType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the attach flag has no effect, so the inflated layout itself is
        // returned and kept in rootView for the lookups in initView.
        rootView = inflater.inflate(R.layout.frgment_template, null, true);
        return rootView;
    }

    @Override
    public void initView() {
        CommonTitleBar titleBar = rootView.findViewById(com.huaqihuoyuanlfllyxx.app.R.id.titleBar);
        mRefreshLayout = rootView.findViewById(com.dorrito.common.R.id.mRefreshLayout);
        mTabLayout = rootView.findViewById(R.id.tablayout);
        titleBar.setVisibility(View.VISIBLE);

        mRecyclerView_left = rootView.findViewById(R.id.mRecyclerView_left);
        mRecyclerView_right = rootView.findViewById(R.id.mRecyclerView_right);
        initRV();
    }

    /**
     * Adds to the existing lists rather than replacing them, so a second call would duplicate both
     * the strip entries and the tabs.
     */
    private void initRV() {
        // Only the first entry starts selected, which matches the first request made at the end of
        // this method.
        mList_lfet.add(new LeftListBean("室内花卉", "0", true));
        mList_lfet.add(new LeftListBean("绣球花苗", "10", false));
        mList_lfet.add(new LeftListBean("多肉花卉", "1", false));
        mList_lfet.add(new LeftListBean("发财树盆栽", "584", false));
        mList_lfet.add(new LeftListBean("养花用品", "585", false));
        mList_lfet.add(new LeftListBean("种子蔬菜", "586", false));

        // Binding reads mList_lfet by position, and each click handler captures that position;
        // this works because the list never changes size after setup.
        mPptLeftAdapter = new PptLeftAdapter(getActivity()) {
            @Override
            public void onBindView(BaseRecyclerHolder holder, int i) {
                TextView textView = holder.getView(com.huaqihuoyuanlfllyxx.app.R.id.tvTitle);
                LeftListBean bean = mList_lfet.get(i);
                textView.setText(bean.getTitle());
                if (bean.getSelceted()) {
                    textView.setBackground(getResources().getDrawable(R.color.text_color_6));
                } else {
                    textView.setBackground(getResources().getDrawable(R.color.white));
                }

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing every flag before setting the tapped one keeps exactly one
                        // entry highlighted; the full refresh then redraws each background.
                        for (int j = 0; j < mList_lfet.size(); j++) {
                            mList_lfet.get(j).setSelceted(false);
                        }
                        mList_lfet.get(i).setSelceted(true);
                        mPptLeftAdapter.notifyDataSetChanged();

                        // Resetting page means the next load-more asks for page 2 of the new
                        // category; the tab row's selection is not changed by this tap.
                        page = 1;
                        initZy(mList_lfet.get(i).getTitle(), page);

                    }
                });
            }
        };
        mPptLeftAdapter.updateData(mList_lfet);
        mRecyclerView_left.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView_left.setAdapter(mPptLeftAdapter);
        mPptLeftAdapter.notifyDataSetChanged();

        inTopList();
        // Example: on start page is 1, so the first request is page 1 for the first title.
        initZy(mList_lfet.get(0).getTitle(), page);
    }

    /**
     * Creates one tab per category, with its index as the tag and its title as the text.
     */
    private void inTopList() {
        for (int i = 0; i < mList_lfet.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setTag(i);
            tab.setText(mList_lfet.get(i).getTitle());
            mTabLayout.addTab(tab);
        }
        // A zero indicator height hides the underline, and scrollable mode lets all six titles sit
        // in one row that scrolls sideways.
        mTabLayout.setSelectedTabIndicatorHeight(0);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // The first tab added to an empty TabLayout is selected automatically before this listener
        // exists, so start-up does not trigger a second request.
        mTabLayout.setOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Matches by text rather than by the tag. Because the titles are distinct, one
                // selection leads to exactly one request.
                String tabText = tab.getText().toString();

                for (int j = 0; j < mList_lfet.size(); j++) {
                    if (tabText.equals(mList_lfet.get(j).getTitle())) {
                        page = 1;
                        initZy(mList_lfet.get(j).getTitle(), page);
                    }
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so it does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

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

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public int getLayoutId() {
        return R.layout.frgment_template;
    }

    @Override
    public void setListener() {

        // Waits 500 ms before acting. When offline, the indicator has to be closed here because no
        // request will close it.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) { // left before the delay ended
                            return;
                        }
                        if (isOnline()) {
                            page = 1;
                            // Reloads page 1 of whatever category was last requested.
                            initZy(mType,page);
                        } else {
                            AppToastMgr.shortToast(getActivity(), "网络错误");
                            mRefreshLayout.finishRefresh();
                        }
                    }
                }, 500);
            }
        });
        // Unlike refresh, there is no connectivity check and no delay here; initZy closes the
        // indicator as soon as the request is sent.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 1 has loaded, page becomes 2 and initZy appends that
                // response to the current adapter.
                page++;
                initZy(mType,page);
            }
        });
    }

    /**
     * Fetches shop entries for classId and writes classId into mType, so a later refresh or
     * load-more sends it through initZy as a keyword. The parameter page shadows the field.
     */
    private void loadRightList(String classId, int page) {
        mType = classId;
        // The indicators are closed when the request is sent, not when it finishes.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        HttpFactory.getInstanceHua(getActivity()).getHuaInfo2(classId, "shop", "list", page + "")
                .compose(HttpObserver.schedulers(getActivity()))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new HttpObserver<HuaDetailsBean2>(detailsBean -> {
                    List<HuaDetailsBean2.DataBean> list = detailsBean.getData();
                    // For a later page, the response is appended to the current items and a new
                    // adapter is then built from the combined list. If no adapter exists yet, only
                    // the response is shown.
                    if (mHuaDianAdapter != null && page != 1) {
                        List shownItems = mHuaDianAdapter.getDatas();

                        for (int i = 0; i < list.size(); i++) {
                            shownItems.add(list.get(i));
                        }

                        setAdapterRV(shownItems);
                    } else {
                        setAdapterRV(list);
                    }
                }, apiException -> {
                }));
    }


    /**
     * A null or empty list returns without touching the RecyclerView. Binding reads the captured
     * mList, and a tap opens BaseWebActivity with the shop URL under the key url.
     */
    private void setAdapterRV(List<HuaDetailsBean2.DataBean> mList) {

        if (mList != null && mList.size() != 0) {
            mHuaDianAdapter = new HuaDianAdapter(getActivity()) {
                @Override
                public void onBindView(BaseRecyclerHolder holder, int i) {

                    HuaDetailsBean2.DataBean bean = mList.get(i);

                    ImageView imageView = holder.getView(com.dorrito.common.R.id.mImageView);
                    Glide.with(getActivity()).load(bean.getLogo()).into(imageView);

                    TextView mTitle = holder.getView(R.id.mTitle);
                    RelativeLayout ll_item = holder.getView(R.id.ll_item);
                    TextView origin = holder.getView(R.id.origin);

                    mTitle.setText(bean.getShop_name());
                    origin.setText(bean.getContent());

                    ll_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                            intent.putExtra("url", bean.getShop_url());
                            startActivity(intent);
                        }
                    });

                }


            };
            mHuaDianAdapter.updateData(mList);
            mRecyclerView_right.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView_right.setAdapter(mHuaDianAdapter);
            mHuaDianAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Its only caller runs after isAdded() has passed, so getActivity() is non-null here. With no
     * active network, the null result gives false.
     */
    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * The subscription is scoped to the activity's lifecycle, whereas loadRightList scopes to this
     * fragment.
     */
    private void initZy(String keyword, int page) {
        mType = keyword;
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();


        // Sends the keyword and page together with five fixed arguments, whatever the category.
        HttpFactory.getInstanceShop(getActivity()).getJieZhiInfo(keyword, page, "tk_total_sales_des", "0", "1", "0", "0")
                .compose(HttpObserver.schedulers(getActivity()))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity())))
                .subscribe(new HttpObserver<JieZhiInfo>(data -> {
                    // A null response or a missing result list is skipped silently, leaving the
                    // current list unchanged.
                    if (data != null && data.getResult_list()!=null) {
                        List<JieZhiInfo.ResultListBean.MapDataBean> mapData = data.getResult_list().getMap_data();
                        // The `page` used here is the method parameter, not the field, so the
                        // decision uses the page this request asked for. For a later page, the
                        // full response is appended to the adapter's current items and shown in
                        // place, so the list keeps its scroll position.
                        if (mRenQiAdapter != null && page != 1) {
                            List shownItems = mRenQiAdapter.getDatas();

                            for (int i = 0; i < mapData.size(); i++) {
                                shownItems.add(mapData.get(i));

                            }
                            mRenQiAdapter.notifyDataSetChanged();
                        } else {
                            // the first page shows the whole response
                            setAdapterRV2(mapData);
                        }
                    }

                }, apiException -> {
                }));
    }

    /**
     * A null or empty list returns early and leaves the RecyclerView as it was, so the previous
     * category's items stay on screen.
     */
    private void setAdapterRV2(List<JieZhiInfo.ResultListBean.MapDataBean> mList) {

        if (mList != null && mList.size() != 0) {
            // A new adapter is built on every call; binding reads the adapter's own list, which a
            // later page is appended to.
            mRenQiAdapter = new TouZiAdapter(getActivity()) {
                @Override
                public void onBindView(BaseRecyclerHolder holder, int i) {
                    JieZhiInfo.ResultListBean.MapDataBean bean = getDatas().get(i);

                    LinearLayout clItem = holder.getView(R.id.clItem);
                    TextView tvTitle = holder.getView(R.id.tv_title);
                    TextView tvPrice = holder.getView(R.id.tv_price);
                    ImageView picUrl = holder.getView(R.id.picUrl);
                    TextView tv_guige = holder.getView(R.id.tv_guige);


                    tvTitle.setText(bean.getTitle());
                    // Price and monthly volume are inserted into fixed Chinese labels as they
                    // arrive, with no formatting.
                    tvPrice.setText("价格￥：" + bean.getZk_final_price() + "元");
                    tv_guige.setText("月销量:" + bean.getVolume()+"笔");

                    Glide.with(getActivity()).load(bean.getPict_url())
                            .centerCrop().into(picUrl);//缩放图片


                    // Passes the item id, volume and price under the keys ID, sellCount and price
                    // to ZhuanQuDetailActivity.
                    clItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), ZhuanQuDetailActivity.class);
                            intent.putExtra("ID", bean.getItem_id());
                            intent.putExtra("sellCount", bean.getVolume());
                            intent.putExtra("price", bean.getZk_final_price());
                            startActivity(intent);
                        }
                    });

                }
            };
            mRenQiAdapter.updateData(mList);
            // Setting a new adapter and layout manager redraws the list from the first item.
            mRecyclerView_right.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView_right.setAdapter(mRenQiAdapter);
            mRenQiAdapter.notifyDataSetChanged();
        }
    }
}
