/*
 * Shows four study pages under a TabLayout bound to a ViewPager through this fragment's child
 * fragment manager. The pages, in order, are MaterialFragment, LawsFragment, MaterialFragment(1)
 * and MaterialFragment(2), and mListTitle gives their titles by the same position. The selected
 * tab gets a custom 18sp base-color TextView, and an unselected tab drops it to go back to the
 * default look. The first tab is styled by hand because it is already selected before the listener
 * is added.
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

public class ClassroomFragment extends BaseFragment {
    private View rootView;
    private ExanFragmnet2 exanFragmnet2;
    private ExanFragmnet3 exanFragmnet3;
    private HomeFragment2 homeFragment2;
    private FragmentManager mFM;
    private TabLayout tabLayout;
    private ViewPager vpAll;
    /**
     * Page titles looked up by position in getPageTitle; it needs at least as many entries as
     * there are pages.
     */
    private ArrayList<String> mListTitle = new ArrayList<>();
    private NewsListFragment fragment1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_classroom, null, true);
        return rootView;
    }

    @Override
    public void initView() {
        fragment1 = NewsListFragment.newInstance("推荐", false);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        vpAll = rootView.findViewById(R.id.vp_all);
        // These titles must stay in the same order as the pages added in initViewPager.
        mListTitle.add("考点速记");
        mListTitle.add("法律法规");
        mListTitle.add("模拟试题");
        mListTitle.add("历年真题");
        // The pager's adapter must be set before setupWithViewPager, because the tabs are built
        // from the adapter's page count and titles.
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

        // Tab 0 is selected during setupWithViewPager, before the listener exists, so it would
        // otherwise keep the plain look. getTabAt(0) is non-null because four tabs exist by this
        // point.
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
        fragmentList.add(new MaterialFragment());
        fragmentList.add(new LawsFragment());
        fragmentList.add(new MaterialFragment(1));
        fragmentList.add(new MaterialFragment(2));
        // Pages live in this fragment's child manager, so a new view gets its own pages.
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
            // Reads the outer fragment's title list, so the tab text follows the order of
            // mListTitle.
            return mListTitle.get(position);//页卡标题
        }

    }
}
