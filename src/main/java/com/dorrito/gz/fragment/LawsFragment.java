/*
 * Lists law entries from a shared data store in a vertical RecyclerView with pull to refresh.
 * initView does the view lookups, sets a linear layout manager and attaches an empty
 * MaterialAdapter; initData then fills it from DataManager.INSTANCE.getLaws(), so initView must
 * run before initData. A refresh waits 500 ms, returns early if the fragment has been detached,
 * shows a network-error toast when offline, and otherwise only ends the spinner, leaving the list
 * unchanged.
 */
package com.dorrito.gz.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorrito.common.base.BaseFragment;
import com.dorrito.common.data.DataManager;
import com.dorrito.gz.R;
import com.dorrito.gz.adapter.MaterialAdapter;

public class LawsFragment extends BaseFragment {
    private View rootView;
    private FragmentManager mFM;
    private RecyclerView mRecyclerView;
    private MaterialAdapter materialAdapter;
    private RefreshLayout mRefreshLayout;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_material, null, true);
        return rootView;
    }
    @Override
    public void initView() {
        mRecyclerView = rootView.findViewById(com.dorrito.common.R.id.mRecyclerView);

        // mFM is the activity's fragment manager, not this fragment's child manager;
        // replaceFragment uses it to change what my_framlayout holds.
        mFM = getActivity().getSupportFragmentManager();
        mFM.beginTransaction().commitAllowingStateLoss();

        mRefreshLayout = rootView.findViewById(com.dorrito.common.R.id.mRefreshLayout);

        // The adapter is attached empty; rows appear only after updateData is called in initData.
        materialAdapter = new MaterialAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(materialAdapter);

    }
    @Override
    public void initData() {
        materialAdapter.updateData(DataManager.INSTANCE.getLaws());
    }
    /**
     * Replaces whatever fills my_framlayout with the given fragment; a null fragment or a null
     * manager makes it do nothing. commitAllowingStateLoss lets the commit run even after state is
     * saved, at the cost that the change can be lost on restore. Exceptions are printed and
     * swallowed.
     */
    private void replaceFragment(Fragment fragment) {
        if (mFM != null && fragment != null) {
            try {
                FragmentTransaction fragmentTransaction = mFM.beginTransaction();
                fragmentTransaction.replace(R.id.my_framlayout, fragment);
                fragmentTransaction.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {


                // isAdded is checked first because getActivity() returns null once the fragment is
                // detached, and isOnline would then throw.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) { // left before the delay ended
                            return;
                        }
                        if (!isOnline()) {
                            AppToastMgr.shortToast(getActivity(), "网络错误");
                            mRefreshLayout.finishRefresh();
                            return;
                        }
                        // No reload follows here; the adapter keeps the list that initData set.
                        mRefreshLayout.finishRefresh();

                    }
                }, 500);
            }
        });
    }
    /**
     * Returns true only when an active network exists and reports connected; no active network or
     * one still connecting both give false.
     */
    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            // connected to the internet
            if (activeNetwork.isConnected()) {
                return true;
            } else {
                return false;
            }
        } else {
            // not connected to the internet
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_material;
    }

}
