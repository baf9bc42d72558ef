/*
 * Shows one of three fixed lists in a vertical RecyclerView, chosen by an int type that travels in
 * the fragment's arguments. initView creates the adapter and layout before initData fills them:
 * type 1 takes DataManager's laws list, type 2 takes DataManager2's history list, and any other
 * value takes the material list. A pull to refresh waits half a second and only reports whether
 * the device is online.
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

import androidx.annotation.NonNull;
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
import com.dorrito.common.data.DataManager2;
import com.dorrito.gz.R;
import com.dorrito.gz.adapter.MaterialAdapter;

public class MaterialFragment extends BaseFragment {
    private RecyclerView mRecyclerView;
    private FragmentManager mFM;
    private MaterialAdapter materialAdapter;
    private RefreshLayout mRefreshLayout;
    private View rootView;
    private int type;

    /**
     * The framework re-creates fragments through this constructor; a page made with a type gets it
     * back from its arguments in initData.
     */
    public MaterialFragment() {
    }

    /**
     * Writes type into the arguments as well as the field. The system re-creates the fragment
     * through the empty constructor, which drops the field, while the arguments survive.
     */
    public MaterialFragment(int type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root the attachToRoot flag has no effect; initView and setListener find
        // their views in rootView, so this must run first.
        rootView = inflater.inflate(com.dorrito.gz.R.layout.fragment_material, null, true);
        return rootView;
    }

    @Override
    public int getLayoutId() {
        return com.dorrito.gz.R.layout.fragment_material;
    }

    @Override
    public void initView() {
        mRecyclerView = rootView.findViewById(com.dorrito.common.R.id.mRecyclerView);
        // mFM is the activity's fragment manager, not this fragment's child manager; the
        // transaction begun next adds nothing before it is committed.
        mFM = getActivity().getSupportFragmentManager();
        mFM.beginTransaction().commitAllowingStateLoss();
        mRefreshLayout = rootView.findViewById(com.dorrito.common.R.id.mRefreshLayout);
        materialAdapter = new MaterialAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(materialAdapter);
    }

    @Override
    public void initData() {
        // Without arguments, type keeps its field value: 0 after the empty constructor, which
        // falls through to the material list.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // materialAdapter must already exist, so initView has to run before initData.
        if (type == 1) {
            materialAdapter.updateData(DataManager.INSTANCE.getLawsTest());
        } else if (type == 2) {
            materialAdapter.updateData(DataManager2.INSTANCE.gethistoryTest());
        } else {
            materialAdapter.updateData(DataManager.INSTANCE.getMaterial());
        }

    }

    /**
     * Swaps whatever fills my_framlayout in the activity for targetFragment;
     * commitAllowingStateLoss lets this run after the activity has saved state, and any exception
     * is only printed.
     */
    private void replaceFragment(Fragment targetFragment) {
        if (mFM != null && targetFragment != null) {
            try {
                FragmentTransaction transaction = mFM.beginTransaction();
                transaction.replace(R.id.my_framlayout, targetFragment);
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) { // left before the delay ended
                            return;
                        }
                        // Both branches end the refresh indicator; being offline only adds the
                        // toast.
                        if (!isOnline()) {
                            AppToastMgr.shortToast(getActivity(), "网络错误");
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * A null active network info means there is no default network and reads as offline;
     * getActivity must be non-null, which the isAdded check guarantees.
     */
    private boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }
}
