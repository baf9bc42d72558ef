/*
 * Switches the framed area my_framlayout between ExanFragmnet2 and ExanFragmnet3 using the child
 * fragment manager, starting with ExanFragmnet2. Tapping tv_kaoshi shows the first and tv_zhenti
 * the second. The tapped button gets the blue rounded background with white text, and the other
 * gets a white background with base-color text.
 */
package com.dorrito.gz.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrito.common.base.BaseFragment;
import com.dorrito.gz.R;

public class ExaminationFragment extends BaseFragment {
    private View rootView;
    private ExanFragmnet2 exanFragmnet2;
    private ExanFragmnet3 exanFragmnet3;
    private HomeFragment2 homeFragment2;
    private FragmentManager mFM;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_exanination, null, true);
        return rootView;
    }

    @Override
    public void initView() {
        final TextView tv_kaoshi = rootView.findViewById(R.id.tv_kaoshi);
        final TextView tv_zhenti = rootView.findViewById(R.id.tv_zhenti);

        tv_kaoshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replaceFragment(exanFragmnet2);
                tv_zhenti.setBackground(getResources().getDrawable(R.color.white));
                tv_zhenti.setTextColor(getResources().getColor(R.color.base_color));
                tv_kaoshi.setBackground(getResources().getDrawable(R.drawable.bg_bule_corners5));
                tv_kaoshi.setTextColor(getResources().getColor(R.color.white));
            }
        });

        tv_zhenti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replaceFragment(exanFragmnet3);
                tv_kaoshi.setBackground(getResources().getDrawable(R.color.white));
                tv_kaoshi.setTextColor(getResources().getColor(R.color.base_color));
                tv_zhenti.setBackground(getResources().getDrawable(R.drawable.bg_bule_corners5));
                tv_zhenti.setTextColor(getResources().getColor(R.color.white));
            }
        });
        // The click listeners read exanFragmnet2 and exanFragmnet3 only when clicked, so creating
        // them here, after the listeners are set, still gives the clicks non-null fragments.
        mFM = getChildFragmentManager();
        FragmentTransaction transaction = mFM.beginTransaction();
        exanFragmnet2 = new ExanFragmnet2();
        exanFragmnet3 = new ExanFragmnet3();
        transaction.commitAllowingStateLoss();
        replaceFragment(exanFragmnet2);
    }
    /**
     * Does nothing while mFM or the fragment is null. replace removes whatever is already in
     * my_framlayout. commitAllowingStateLoss lets the switch run even after state is saved, and
     * that change may be lost if the fragment is restored. Any exception is printed and then
     * dropped.
     */
    private void replaceFragment(Fragment fragment) {
        if (mFM != null && fragment != null) {
            try {
                FragmentTransaction fmTransaction = mFM.beginTransaction();
                fmTransaction.replace(R.id.my_framlayout, fragment);
                fmTransaction.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_exanination;
    }
}
