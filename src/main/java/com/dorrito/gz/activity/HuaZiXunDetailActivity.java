/*
 * Shows one article. initRv takes the "id" extra, requests the record over HTTP and fills the
 * title view and a rich-text body from the returned image record. The first fetch runs from
 * initView inside a guard, so a thrown error leaves the screen empty rather than closing it.
 * Pull-to-refresh waits 500 ms, checks connectivity and fetches again. setContentString can
 * instead build the body by hand, turning each semicolon-separated part into an image view or a
 * text view inside ll_add.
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
import com.youth.banner.loader.ImageLoader;
import com.dorrito.common.base.BaseActivity;
import com.dorrito.common.bean.HuaDetailsBean;
import com.dorrito.common.net.http.HttpFactory;
import com.dorrito.common.net.http.HttpObserver;
import com.dorrito.gz.R;
import com.zzhoujay.richtext.RichText;

public class HuaZiXunDetailActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private TextView tv_title;
    private SmartRefreshLayout mRefreshLayout;
    private String objectId;
    private TextView tv_sellCount;
    private RelativeLayout rl_add;
    private LinearLayout ll_add;
    private UserDataDao mDao;
    private RelativeLayout rlAdd;
    private TextView tv_content;
    private TextView tvDianzan;
    private TextView tvDescribe;
    private TextView tv_from;

    /**
     * The id travels under the lowercase "id" key, which initRv reads back.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, HuaZiXunDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_list_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        ll_add = findViewById(R.id.ll_add);
        tv_content = findViewById(R.id.tv_content);
        tv_title = findViewById(R.id.tv_title);
        objectId = getIntent().getStringExtra("ID");
        mRefreshLayout = findViewById(com.dorrito.common.R.id.mRefreshLayout);
        CommonTitleBar mCommonTitleBar = findViewById(com.huaqihuoyuanlfllyxx.app.R.id.titleBar);
        mCommonTitleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Catches everything, including runtime errors raised while building the request, so a
        // failed first load never stops the screen from opening; the failure is not reported.
        try {
            initRv();
        } catch (Throwable e) {

        }


    }


    @Override
    public void setListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Offline stops the spinner and returns without fetching. Online also
                        // stops it at once and only then starts the new request, so the indicator
                        // does not wait for the response.
                        if (!isOnline()) {
                            AppToastMgr.shortToast(HuaZiXunDetailActivity.this, "网络错误");
                            mRefreshLayout.finishRefresh();
                            return;
                        }
                        mRefreshLayout.finishRefresh();
                        initRv();
                    }
                }, 500);
            }
        });


    }

    /**
     * Rebuilds ll_add from a semicolon-separated string, in split order. For example,
     * "a;http-part;b" gives a text view, an image view and another text view.
     */
    private void setContentString(String contentString) {

        // Clearing first keeps repeated calls from stacking views; null or empty input leaves the
        // container empty.
        ll_add.removeAllViews();

        if (contentString != null && !contentString.equals("")) {
            String strs[] = contentString.split(";");


            for (int i = 0; i < strs.length; i++) {

                String s = strs[i];
                // Any part that contains http anywhere in it is treated as an image address and
                // loaded by Glide.
                if (s.contains("http")) {
                    ImageView imageView = new ImageView(this);
                    // Each view is full width; FIT_XY stretches the image to fill it.
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ll_add.addView(imageView);
                    Glide.with(this).load(s).into(imageView);

                } else {
                    TextView textView = new TextView(this);
                    textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    textView.setGravity(Gravity.CENTER);
                    // setTextSize(float) takes sp, while the padding set below is in raw pixels.
                    textView.setTextSize(14);
                    textView.setTextColor(getResources().getColor(R.color.text_color_3));
                    // Adds 1 px to each line and multiplies the line height by 1.5.
                    textView.setLineSpacing(1, 1.5f);
                    textView.setPadding(0, 10, 0, 10);
                    textView.setText(s);
                    ll_add.addView(textView);

                }
            }
        }

    }


    private void initRv() {

        String id = getIntent().getStringExtra("id");
        // Queries with the type "img". AutoDispose ties the subscription to the activity's
        // lifecycle, so it is disposed with the activity and no callback touches destroyed views.
        HttpFactory.getInstanceHua(this).getHuaInfo("img", id)

                .compose(HttpObserver.schedulers(this))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new HttpObserver<>((HuaDetailsBean bean) -> {
                    // A missing bean or data block skips the update. The error handler below is
                    // empty, so a failed request leaves the previous content on screen.
                    if (bean != null && bean.getData() != null) {

                        HuaDetailsBean.DataBean.ImgBean img = bean.getData().getImg();
                        String text = img.getMessage();
                        tv_title.setText(img.getTitle());
                        // The RichText cache directory is set up before each render; RichText then
                        // renders the message markup into tv_content.
                        RichText.initCacheDir(this);
                        RichText.from(text).autoPlay(true).into(tv_content);
                    }
                }, e -> {

                }));

    }

    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return (ni != null && ni.isConnected());
    }


    /**
     * Banner image loader that casts path to String, so any other type fails the cast; it fits the
     * image inside the view with centerInside.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            Glide.with(context).load((String) path).centerInside().into(imageView);

        }
    }
}
