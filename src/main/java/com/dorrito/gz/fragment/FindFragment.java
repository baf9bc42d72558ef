/*
 * Shows three exam pages under a TabLayout bound to a ViewPager through this fragment's child
 * fragment manager. The pages are ExanFragmnet1, ExanFragmnet2 and ExanFragmnet3, titled by
 * position from mListTitle. The selected tab gets a custom 18sp base-color TextView, and an
 * unselected tab drops it to go back to the default look. The first tab is styled by hand because
 * setupWithViewPager selects it before the listener is added.
 */
package com.dorrito.gz.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public class FindFragment extends BaseFragment {
    private View rootView;
    private ExanFragmnet2 exanFragmnet2;
    private ExanFragmnet3 exanFragmnet3;
    private HomeFragment2 homeFragment2;
    private FragmentManager mFM;
    private TabLayout tabLayout;
    private ViewPager vpAll;
    /**
     * Page titles by position; it needs as many entries as fragmentList, three here.
     */
    private ArrayList<String> mListTitle = new ArrayList<>();
    private NewsListFragment fragment1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_find, null, true);
        return rootView;
    }

    @Override
    public void initView() {
        fragment1 = NewsListFragment.newInstance("推荐", false);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        vpAll = rootView.findViewById(R.id.vp_all);
        // These titles must stay in the same order as the pages in initViewPager.
        mListTitle.add("考点知识");
        mListTitle.add("模拟考试");
        mListTitle.add("历年真题");
        // The adapter has to be in place before initTabNormal, since setupWithViewPager creates
        // one tab per page from the adapter's titles.
        initViewPager();
        initTabNormal();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //被选中
                vpAll.setCurrentItem(tab.getPosition());
                // Inflated with no parent; TabLayout attaches the view when it becomes the tab's
                // custom view.
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_textview, null);
                textView.setTextSize(18);
                textView.setText(tab.getText());
                textView.setTextColor(getResources().getColor(R.color.base_color));
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未被选中
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //重复
            }
        });

        // No listener call happens for the tab that starts selected, so tab 0 gets its styling
        // here. It exists because three pages were set up.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_textview, null);
        textView.setTextSize(18);
        textView.setText(tab.getText());
        textView.setTextColor(getResources().getColor(R.color.base_color));
        tab.setCustomView(textView);
    }
    private void initTabNormal() {
        tabLayout.setupWithViewPager(vpAll);
    }

    private void initViewPager() {
        exanFragmnet2 = new ExanFragmnet2();
        exanFragmnet3 = new ExanFragmnet3();
        List<BaseFragment> fragmentList = new ArrayList<>();
        // The pager shows these new instances, not the exanFragmnet2 and exanFragmnet3 fields.
        fragmentList.add(new ExanFragmnet1());
        fragmentList.add(new ExanFragmnet2());
        fragmentList.add(new ExanFragmnet3());
        // Pages live in this fragment's child manager rather than the activity's fragment manager.
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList);
        vpAll.setAdapter(pagerAdapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }


    /**
     * Serves a fixed list of pages. FragmentPagerAdapter calls getItem only for a position its
     * manager does not already hold.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        List<BaseFragment> fragmentList;

        public ViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the outer fragment's title list, so each tab's text is the entry with the same
            // index.
            return mListTitle.get(position);//页卡标题
        }

    }
}
