/*
 * Shows one product's detail screen, keyed by the "ID" extra of the launching Intent. initRv sends
 * two requests with that key through HttpFactory: the first fills the image banner, and the second
 * fills the title, price, sales, shop name, shop scores and a column of generated image and text
 * views. Both requests use HttpObserver's schedulers and are tied to the activity lifecycle
 * through AutoDispose, so their callbacks stop once the activity ends. Pull-to-refresh waits 500
 * ms, checks connectivity, and re-runs initRv when online. The title bar's back button finishes
 * the activity.
 */
package com.dorrito.gz.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.dorrito.common.R;
import com.dorrito.common.base.BaseActivity;
import com.dorrito.common.bean.Tbcache;
import com.dorrito.common.bean.WxappDetailinfo;
import com.dorrito.common.net.http.HttpFactory;
import com.dorrito.common.net.http.HttpObserver;
import com.dorrito.common.util.C;
import com.dorrito.common.view.RoundCornerImageView2;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnBannerListener so the activity itself can be passed to the banner as its click
 * listener.
 */
public class ZhuanQuDetailActivity extends BaseActivity implements OnBannerListener {

    private String id;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private TextView tvType;
    private TextView tv_title;
    private TextView tv_guige;
    private TextView tv_price;
    private TextView tv_price2;
    /**
     * Shows the seller's shop name from the detail response.
     */
    private TextView ic_dianpu;
    /**
     * Container, found under the id ll_horsview, that setContentString clears and refills with
     * generated image and text views.
     */
    private LinearLayout ll_add;
    /**
     * Clicking it opens the current item's description URL in an external app, once a detail
     * response has set the listener.
     */
    private RelativeLayout rlAdd;
    private TextView tvFabiao;
    private TextView tvName;
    private RoundCornerImageView2 ivAvatar_topic;
    private TextView tvBrand;
    private EditText etContet;
    private TextView tv_describe;
    private TextView tv_from;
    private TextView tv_content;
    private TextView tv_sellCount;
    /**
     * score01 to score03 each show the title followed by the score of one of the first three
     * seller evaluations.
     */
    private TextView score01;
    private TextView score02;
    private TextView score03;
    private TextView tvNoMore;
    private UserDataDao mDao;
    /**
     * Key read from the "ID" extra and sent with both requests; each refresh reuses the same
     * value.
     */
    private String objectId;
    ImageView iv_pic_01;

    /**
     * Starts this screen from any Context and passes the value as a string extra under the key
     * "ID", which initView reads.
     */
    public static void launch(Context contxt, String id) {
        Intent intent = new Intent(contxt, ZhuanQuDetailActivity.class);
        intent.putExtra("ID", id);
        contxt.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return com.dorrito.gz.R.layout.activity_zhuanqu_detail;
    }

    @Override
    public void initData() {

    }

    Banner mBanner;


    @Override
    public void initView() {
        // Must be read before initRv runs below, since both requests send objectId; a missing
        // extra leaves it null.
        objectId = getIntent().getStringExtra("ID");
        mRefreshLayout = findViewById(R.id.mRefreshLayout);

        tvType = findViewById(com.dorrito.gz.R.id.tv_type);
        tv_title = findViewById(com.dorrito.gz.R.id.tv_title);

        tv_guige = findViewById(com.dorrito.gz.R.id.tv_guige);
        tv_price = findViewById(com.dorrito.gz.R.id.tv_price);
        tv_price2 = findViewById(com.dorrito.gz.R.id.tv_price2);
        ll_add = findViewById(com.dorrito.gz.R.id.ll_horsview);
        rlAdd = findViewById(com.dorrito.gz.R.id.rl_add);

        mBanner = findViewById(com.dorrito.gz.R.id.mBanner);

        CommonTitleBar titleBar = findViewById(com.huaqihuoyuanlfllyxx.app.R.id.titleBar);


        tv_sellCount = findViewById(com.dorrito.gz.R.id.tv_sellCount);
        score01 = findViewById(com.dorrito.gz.R.id.score01);
        score02 = findViewById(com.dorrito.gz.R.id.score02);
        score03 = findViewById(com.dorrito.gz.R.id.score03);

        ic_dianpu = findViewById(com.dorrito.gz.R.id.ic_dianpu);


        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // initRv runs last so that every view field its callbacks write to is already assigned;
        // any Throwable thrown while setting up the requests is caught here, so the screen still
        // opens.
        try {
            initRv();
        } catch (Throwable throwable) {
        }

    }

    /**
     * Builds one banner page per entry of the response's image list, in order. Each page gets an
     * empty title so the titles list is exactly as long as the images list; for three images it
     * holds three empty strings. initRv calls this only after checking that getData() is non-null.
     */
    private void initBanner(Tbcache detailBean) {

        ArrayList<Object> bannerImages = new ArrayList<>();
        ArrayList<String> list_title = new ArrayList<>();


        List<String> images = detailBean.getData().getImages();
        for (int i = 0; i < images.size(); i++) {
            bannerImages.add(images.get(i));

            list_title.add("");
        }


        mBanner.setBannerStyle(2);
        mBanner.setImageLoader(new MyLoader());
        mBanner.setImages(bannerImages);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setBannerTitles(list_title);
        mBanner.setDelayTime(3000);
        mBanner.isAutoPlay(true);
        // start() comes last, after the loader, images, titles, delay and autoplay have been set;
        // pages change every 3000 ms.
        mBanner.setIndicatorGravity(6).setOnBannerListener(this).start();


    }


    /**
     * Banner clicks are received but do nothing.
     */
    @Override
    public void OnBannerClick(int position) {
    }

    /**
     * A pull waits 500 ms and closes the spinner in both branches; only the online branch calls
     * initRv, which re-requests both endpoints and rebuilds the banner and the image column. The
     * spinner closes before the new data arrives.
     */
    @Override
    public void setListener() {
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The Handler is created on the thread that calls onRefresh, normally the main
                // thread, so the delayed Runnable may touch views.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isOnline()) {
                            AppToastMgr.shortToast(ZhuanQuDetailActivity.this, "网络错误");
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishRefresh();
                            initRv();
                        }

                    }
                }, 500);
            }
        });
    }

    /**
     * Banner image loader: every banner entry is a URL string, cast from Object, and Glide scales
     * it to fit inside the view without cropping.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            Glide.with(context).load((String) path).centerInside()
                    .into(imageView);
        }
    }


    /**
     * Rebuilds ll_add from a ';'-separated string. Old children are removed first, so a refresh
     * does not add a second copy. Each part becomes one full-width view, in order: a part
     * containing "http" becomes an ImageView stretched with FIT_XY and loaded by Glide, and any
     * other part becomes a centered 14sp TextView. Null or empty input leaves the container empty.
     * String.split drops trailing empty parts, so "u1;u2;" gives two views, not three.
     */
    private void setContentString(String txt_content) {
        ll_add.removeAllViews();
        if (txt_content != null && !txt_content.equals("")) {
            String[] splits = txt_content.split(";");
            for (int i = 0; i < splits.length; i++) {
                String s = splits[i];
                if (s.contains("http")) {
                    ImageView imageView = new ImageView(this);
                    LinearLayout.LayoutParams imageparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    imageView.setLayoutParams(imageparams);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ll_add.addView(imageView);
                    Glide.with(this)
                            .load(s)
                            .into(imageView);
                } else {
                    TextView textView = new TextView(ZhuanQuDetailActivity.this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textView.setLayoutParams(params);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(14);
                    textView.setTextColor(getResources().getColor(com.dorrito.gz.R.color.text_color_3));
                    textView.setLineSpacing(1, 1.5f);
                    // Padding is 10 pixels above and below each text block.
                    textView.setPadding(0, 10, 0, 10);
                    textView.setText(s);
                    ll_add.addView(textView);
                }
            }
        }
    }


    /**
     * Sends two independent requests; neither waits for the other, so the banner and the detail
     * texts can fill in either order. Both error handlers are empty, so a failed request leaves
     * its views as they were.
     */
    private void initRv() {


        HttpFactory.getInstanceShop(ZhuanQuDetailActivity.this)
                .getTbcache(objectId)
                .compose(HttpObserver.schedulers(ZhuanQuDetailActivity.this))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ZhuanQuDetailActivity.this)))
                .subscribe(new HttpObserver<Tbcache>(tbcache -> {

                    // The banner is built only when both the response and its data are non-null.
                    if (tbcache != null) {
                        if (tbcache.getData() != null) {

                            initBanner(tbcache);
                        }
                    }


                }, throwable -> {

                }));


        HttpFactory.getInstanceShop(ZhuanQuDetailActivity.this)
                .getWxappDetail_cache(objectId)
                .compose(HttpObserver.schedulers(ZhuanQuDetailActivity.this))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ZhuanQuDetailActivity.this)))
                .subscribe(new HttpObserver<WxappDetailinfo>(detailInfo -> {

                    if (detailInfo != null) {
                        if (detailInfo.getData() != null) {

                            // The checks above cover only detailInfo and its data; item, its image
                            // list, seller and evaluates are used here as they arrive.
                            WxappDetailinfo.DataBean.ItemBean item = detailInfo.getData().getItem();
                            tv_title.setText(item.getTitle());
                            // Price here, and monthly sales below, come from the "price" and
                            // "sellCount" extras of the launching Intent, not from this response;
                            // launch sets only "ID".
                            tv_price.setText(getIntent().getStringExtra("price"));
                            List<String> images = item.getImages();

                            // Each relative image path gets the image host in front and ';' after
                            // it. Two paths p1 and p2 become "host+p1;host+p2;", which
                            // setContentString splits back into two images.
                            String imageUrls = "";
                            for (int i = 0; i < images.size(); i++) {

                                imageUrls += getString(R.string.img_base_url) + images.get(i) + ";";

                            }
                            setContentString(imageUrls);

                            // Wraps the sellCount extra between a monthly-sales label and a unit
                            // suffix.
                            tv_sellCount.setText("月销量" + getIntent().getStringExtra("sellCount") + "笔");


                            WxappDetailinfo.DataBean.SellerBean seller = detailInfo.getData().getSeller();

                            ic_dianpu.setText(seller.getShopName());
                            List<WxappDetailinfo.DataBean.SellerBean.EvaluatesBean> evaluates = seller.getEvaluates();
                            // Reads evaluation entries 0, 1 and 2 by index, so the list must hold
                            // at least three; each text is the entry's title with its score
                            // appended directly.
                            score01.setText(evaluates.get(0).getTitle() + evaluates.get(0).getScore());
                            score02.setText(evaluates.get(1).getTitle() + evaluates.get(1).getScore());
                            score03.setText(evaluates.get(2).getTitle() + evaluates.get(2).getScore());

                            // The shop row receives a click listener that does nothing.
                            findViewById(com.dorrito.gz.R.id.ll_dianpu).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });

                            // The listener captures item from this response; each successful
                            // refresh replaces it with a listener for the newer item.
                            rlAdd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Opens the item's H5 description URL through C only when the
                                    // package named in this check is installed; otherwise a toast
                                    // says the client app is not installed.
                                    if (C.isPkgInstalled(ZhuanQuDetailActivity.this, "com.taobao.taobao")) {
                                        C.gotoShopDetailsTaoBao(ZhuanQuDetailActivity.this, item.getH5moduleDescUrl());
                                    } else {

                                        AppToastMgr.shortToast(ZhuanQuDetailActivity.this, "您还没有安装淘宝客户端！");
                                    }

                                }
                            });


                        }
                    }


                }, throwable -> {

                }));
    }


    /**
     * True only when an active network exists and reports connected; getActiveNetworkInfo returns
     * null with no active network, which counts as offline.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
