/*
 * Builds a three-page tabbed screen. initView fills the title list, gives the ViewPager an adapter
 * over three exam fragments and links the TabLayout to that pager. The adapter reads page titles
 * straight from mListTitle, and setupWithViewPager creates the tabs from those titles, so the list
 * must be filled before initViewPager and initTabNormal run. Selecting a tab moves the pager and
 * puts an inflated 18sp, base-colour TextView on the tab; unselecting removes it, so only the
 * current tab is highlighted.
 */
package com.dorrito.gz.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.yidian.newssdk.exportui.NewsListFragment;
import com.dorrito.common.base.BaseFragment;
import com.dorrito.gz.R;

import java.util.ArrayList;
import java.util.List;

public class FindFragment2 extends BaseFragment {
    private View rootView;
    private TabLayout tabLayout;
    private ViewPager vpAll;
    /**
     * Page titles indexed by pager position; getPageTitle reads from here, so the list must hold
     * at least as many entries as the adapter has pages (three here).
     */
    private ArrayList<String> mListTitle = new ArrayList<>();
    private HomeFragment2 homeFragment2;
    private ExanFragmnet2 exanFragmnet2;
    private ExanFragmnet3 exanFragmnet3;
    private NewsListFragment fragment1;
    private FragmentManager mFM;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in rootView because initView finds every child through it, so
        // onCreateView must run before initView.
        rootView = inflater.inflate(R.layout.fragment_find, null, true);
        return rootView;
    }

    @Override
    public void initView() {
        fragment1 = NewsListFragment.newInstance( "推荐",false);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        vpAll = rootView.findViewById(R.id.vp_all);
        mListTitle.add("基础知识");
        mListTitle.add("进阶考试");
        mListTitle.add("过关秘籍");

        // Order matters: the adapter must be set before setupWithViewPager so the tabs are built
        // from its three titles, and both must come before getTabAt(0) below, which would return
        // null with no tabs.
        initViewPager();
        initTabNormal();


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                vpAll.setCurrentItem(tab.getPosition());
                // A new TextView is inflated on every selection and replaces the tab's default
                // label with the enlarged, coloured style.
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_textview, null);
                textView.setTextSize(18);
                textView.setText(tab.getText());
                textView.setTextColor(getResources().getColor(R.color.base_color));
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
                // Clearing the custom view brings back the tab's standard label.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Tab 0 is already selected when the listener is attached, so onTabSelected does not fire
        // for it; the same styling is therefore applied here by hand.
        TabLayout.Tab tabAt = tabLayout.getTabAt(0);
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_textview, null);
        textView.setTextSize(18);
        textView.setText(tabAt.getText());
        textView.setTextColor(getResources().getColor(R.color.base_color));
        tabAt.setCustomView(textView);

    }


    private void initTabNormal() {
        tabLayout.setupWithViewPager(vpAll);
    }

    private void initViewPager() {
        exanFragmnet2 = new ExanFragmnet2();
        exanFragmnet3 = new ExanFragmnet3();
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(new ExanFragmnet1());
        fragmentList.add(new ExanFragmnet2());
        fragmentList.add(new ExanFragmnet3());
        // The child fragment manager makes the pages belong to this fragment rather than the
        // activity; list order is pager order and matches mListTitle, so ExanFragmnet1 sits under
        // the first title.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList);
        vpAll.setAdapter(viewPagerAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    /**
     * Adapter over a fixed list: getItem returns the prebuilt instance at position i, getCount is
     * the list size, and titles come from the outer mListTitle by the same index, so position 1
     * shows the second title.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        List<BaseFragment> fragmentList;
        public ViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mListTitle.get(position);
        }
    }


}
