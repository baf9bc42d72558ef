/*
 * Shows a home screen with an auto-playing image banner and one embedded video page, both set up
 * once in initView through rootView, which onCreateView inflates.
 */
package com.dorrito.gz.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.dorrito.common.base.BaseFragment;
import com.dorrito.gz.R;

import java.util.ArrayList;

public class MyHomeFragment2 extends BaseFragment implements OnBannerListener {

    private View rootView;
    Banner mBanner;
    private FragmentManager mFM;
    private FragmentManager supportFragmentManager;
    private FragmentTransaction fragmentTransaction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With a null parent the attach flag has no effect and the inflated root itself is
        // returned.
        rootView = inflater.inflate(R.layout.fragment_my_home2, null, true);
        return rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_home2;
    }

    @Override
    public void initView() {
        mBanner = rootView.findViewById(R.id.mBanner);

        // The three titles pair by index with the three image addresses, so both lists must keep
        // the same length and order; each slide stays for 4000 ms.
        ArrayList<String> images = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        images.add("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1908500787,502243033&fm=11&gp=0.jpg");
        images.add("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=982601881,775623693&fm=11&gp=0.jpg");
        images.add("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2411784958,924891766&fm=26&gp=0.jpg");

        titles.add("期货从业资格考试新增视频学习");
        titles.add("期货从业考试培训");
        titles.add("即将推出期货法律法规视频");
        //设置样式，里面有很多种样式可以自己都看看效果
        mBanner.setBannerStyle(5);
        //设置图片加载器
        mBanner.setImageLoader(new MyLoader());
        //设置轮播要显示的图片的URL
        mBanner.setImages(images);
        mBanner.setBannerAnimation(Transformer.ZoomOutSlide);
        //设置轮播标题
        mBanner.setBannerTitles(titles);
        //设置轮播时间
        mBanner.setDelayTime(4000);
        //设置是否为自动轮播
        mBanner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器和标题时）
        mBanner.setIndicatorGravity(6).setOnBannerListener(this).start();


        // The activity's manager and an opened transaction are kept in fields. The video page
        // below goes through the child manager with plain commit(), which throws if state is
        // already saved, unlike the state-loss commits used elsewhere.
        supportFragmentManager = getActivity().getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        // Kept in this fragment's child manager; each run of initView replaces the former page.
        getChildFragmentManager().beginTransaction().replace(R.id.mFrameLayout44, new VideoFragment()).commit();
        initOnclick();
    }


    /**
     * Returns without change when mFM or the page is null; otherwise it swaps the page into
     * my_framlayout with a commit allowed after state is saved, printing any exception.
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

    private void initOnclick() {

    }

    @Override
    public void OnBannerClick(int position) {
    }

    /**
     * Casts each banner entry to a String address and loads it with Glide into the slide's
     * ImageView.
     */
    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }
    }
}
