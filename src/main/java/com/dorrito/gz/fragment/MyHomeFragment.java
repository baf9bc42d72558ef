/*
 * Builds a home screen whose content appears only after a pull-to-refresh finds a network
 * connection. initView looks up the views and starts a refresh. The listener from setListener
 * waits 500 ms, then either shows a network error toast or fills both text blocks, places four
 * child pages, starts the image banner and wires the buttons that open other screens. Every
 * successful refresh repeats that whole fill, so pages, banner setup and click handlers are made
 * again each time.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yidian.newssdk.exportui.NewsEmbedFragment;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.dorrito.common.base.BaseFragment;
import com.dorrito.gz.R;
import com.dorrito.gz.activity.ChapterExerciseActivity;
import com.dorrito.gz.activity.GongGaoActivity;
import com.dorrito.gz.activity.HomeVoideMoreActivity;
import com.dorrito.gz.activity.XianHuoShangPinFragment;
import com.dorrito.gz.data.ChapterBean;

import java.util.ArrayList;

public class MyHomeFragment extends BaseFragment implements OnBannerListener {

    /**
     * Inflated root that every findViewById here reads from, so onCreateView must run before
     * initView and before the refresh work.
     */
    private View rootView;
    private SmartRefreshLayout mRefreshLayout;
    private VideoFragment3 videoFragment3;
    private VideoFragment4 videoFragment4;
    Banner mBanner;
    private FragmentManager mFM;
    private FragmentManager supportFragmentManager;
    private FragmentTransaction fragmentTransaction;
    private VideoHomeFragment videoHomeFragment;
    private TextView tv_everyday_exam;
    private TextView tv_everyday_exercise;
    private NewsEmbedFragment fragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With a null parent the attach flag has no effect: the inflated root itself is returned,
        // without layout params from a parent.
        rootView = inflater.inflate(R.layout.fragment_my_home, null, true);
        return rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_home;
    }

    @Override
    public void initView() {
        mRefreshLayout = rootView.findViewById(R.id.mRefreshLayout);
        mBanner = rootView.findViewById(R.id.mBanner);
        tv_everyday_exam = rootView.findViewById(R.id.tv_everyday_exam);
        tv_everyday_exercise = rootView.findViewById(R.id.tv_everyday_exercise);
        // autoRefresh starts a refresh as if the user had pulled, so the page fills on first show
        // without a gesture; the content itself comes from the listener registered in setListener.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Configures the banner and starts it, with start() called last after every option is set. The
     * three titles pair by index with the three image addresses, so both lists must keep the same
     * length and order. This runs on each successful refresh and re-applies the same lists each
     * time.
     */
    private void initBanner() {
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        data.add("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=3526504749,2739109004&fm=26&gp=0.jpg");
        data.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1593319281086&di=566285ba82e304b3a5cffbc29ae83116&imgtype=0&src=http%3A%2F%2Fimg.mp.itc.cn%2Fupload%2F20170629%2Fd63ec9f7574345ed83dd217149983df2_th.jpg");
        data.add("https://pic.rmb.bdstatic.com/e6427144e70b8a4f1d6eac26787a0d7d.jpeg@wm_2,t_55m+5a625Y+3L+ivgeWIuOS7juS4mui1hOagvOivgQ==,fc_ffffff,ff_U2ltSGVp,sz_23,x_15,y_15");
        titles.add("全国防范期货宣传月");
        titles.add("证券法实施落地");
        titles.add("期货从业资格考试推迟");
        //设置样式，里面有很多种样式可以自己都看看效果
        mBanner.setBannerStyle(1);
        //设置图片加载器
        mBanner.setImageLoader(new MyLoader());
        //设置轮播要显示的图片的URL
        mBanner.setImages(data);
        mBanner.setBannerAnimation(Transformer.ZoomOutSlide);
        //设置轮播标题
        mBanner.setBannerTitles(titles);
        //设置轮播时间
        mBanner.setDelayTime(5000);
        //设置是否为自动轮播
        mBanner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器和标题时）
        mBanner.setIndicatorGravity(6).setOnBannerListener(this).start();


    }

    @Override
    public void OnBannerClick(int position) {
    }

    /**
     * Sets the click handlers of four views, each starting a screen from getActivity().
     * setOnClickListener replaces any earlier handler, so calling this on every refresh still
     * leaves one handler per view.
     */
    private void initOnclick() {
        rootView.findViewById(R.id.ll_gonggao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GongGaoActivity.class);
                startActivity(intent);
            }
        });
        rootView.findViewById(R.id.ll_kaishizuoti).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChapterExerciseActivity.class);
                // The same chapter is opened from here every time. ChapterBean travels as the
                // "data" extra, so it must be Serializable or Parcelable for putExtra to accept
                // it.
                ChapterBean chapterBean = new ChapterBean(1, "期货及衍生品概述", 0, 67, 1430);
                intent.putExtra("data", chapterBean);
                startActivity(intent);
            }
        });
        rootView.findViewById(R.id.tv_more_01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HomeVoideMoreActivity.class);
                startActivity(intent);
            }
        });
        rootView.findViewById(R.id.tv_more_02).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), XianHuoShangPinFragment.class);
                startActivity(intent);
            }
        });
    }


    /**
     * Returns without change when mFM or the page is null; otherwise it swaps the page into
     * my_framlayout with a commit allowed after state is saved, and prints any exception instead
     * of passing it on.
     */
    private void replaceFragment(Fragment fragment) {
        if (mFM == null || fragment == null) {
            return;
        }
        try {
            FragmentTransaction fragmentTransaction = mFM.beginTransaction();
            fragmentTransaction.replace(R.id.my_framlayout, fragment);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setListener() {
        // The work runs 500 ms later on a Handler created on the calling thread, which is the UI
        // thread that delivers refresh callbacks, so run may touch views directly.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) { // left before the delay ended
                            return;
                        }
                        // Offline: show the toast and end the spinner, leaving whatever an earlier
                        // successful refresh put on screen.
                        if (!isOnline()) {
                            AppToastMgr.shortToast(getActivity(), "网络错误");
                            mRefreshLayout.finishRefresh();
                            return;
                        } else {
                            mRefreshLayout.finishRefresh();
                            tv_everyday_exam.setText("期货及相关衍生品\n" +
                                    "期货通常是指以某种大宗商品或金融资产为标的可交易的标准化合约。期货合约是期货交易所统一制定的、规定在将来某一特定的时间和地点交割一定数量标的物的标准化合约。期货合约包括商品期货合约、金融期货合约及其他期货合约。期货合约中的标的物即为期货品种，期货品种既可以是实物商品，也可以是金融产品。标的物为实物商品的期货合约称作商品期货，标的物为金融产品的期货合约称作金融期货。");
                            tv_everyday_exercise.setText("期货及衍生品概述（共67题）");
                            // New page objects on each refresh; these fields keep only the latest
                            // ones.
                            videoHomeFragment = new VideoHomeFragment();
                            videoFragment4 = new VideoFragment4();
                            videoFragment3 = new VideoFragment3();
                            fragment = NewsEmbedFragment.newInstance("科技", 0x10);
                            // Each page replaces the one a former refresh put in its container, in
                            // this fragment's child manager; a refresh that ends while the app is
                            // in the background still commits. commit only schedules the change.
                            getChildFragmentManager().beginTransaction().replace(R.id.mFrameLayout_home_01, videoHomeFragment).commitAllowingStateLoss();
                            getChildFragmentManager().beginTransaction().replace(R.id.mFrameLayout_home_03, videoFragment4).commitAllowingStateLoss();
                            getChildFragmentManager().beginTransaction().replace(R.id.mFrameLayout_home_04, videoFragment3).commitAllowingStateLoss();
                            getChildFragmentManager().beginTransaction().replace(R.id.mFrameLayout_home_05, fragment).commitAllowingStateLoss();
                            // The banner and handlers are set only in this online branch, so
                            // nothing on the page is clickable until a refresh succeeds.
                            initBanner();
                            initOnclick();
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * True only when an active network exists and reports itself connected; with no active network
     * (null) it returns false. It reaches the system service through getActivity(), which the
     * isAdded check before it keeps non-null.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Banner image loader: the banner hands over each entry of the list given to setImages. Here
     * those entries are String addresses, which are cast and loaded with Glide into the slide's
     * ImageView; any other type would fail the cast.
     */
    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }
    }
}
