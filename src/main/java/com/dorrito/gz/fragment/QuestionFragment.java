/*
 * Shows one of five pages in question_framelayout and swaps among them through the tabs tv_01 to
 * tv_05. The pages are created once per initView and reused by every tap, with the first page
 * shown on entry. All swaps go through one helper that uses the child manager.
 */
package com.dorrito.gz.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrito.common.base.BaseFragment;
import com.dorrito.gz.R;

public class QuestionFragment extends BaseFragment {

    private View rootView;
    private ExanFragmnet1 exanFragmnet1;
    private FragmentManager mFM;
    private ExanFragmnet2 exanFragmnet2;
    private ExanFragmnet3 exanFragmnet3;
    private NoticeFragment noticeFragment;
    private ChallengeFragment challengeFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_question, null, true);
        return rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question;
    }

    @Override
    public void initView() {
        // Each tab reuses the instance made here. replace removes the page on screen, so choosing
        // a tab again adds that same object back and it builds a new view.
        exanFragmnet1 = new ExanFragmnet1();
        exanFragmnet2 = new ExanFragmnet2();
        exanFragmnet3 = new ExanFragmnet3();
        noticeFragment = new NoticeFragment();
        challengeFragment = new ChallengeFragment();
        // The pages are this fragment's children, kept and restored with it in question_framelayout.
        mFM = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = mFM.beginTransaction();
        fragmentTransaction.commitAllowingStateLoss();
        // The first page is shown on entry; replaceFragment returns early while mFM is null, so
        // this call must follow the assignment above.
        replaceFragment(exanFragmnet1);
        rootView.findViewById(R.id.tv_01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(exanFragmnet1);
            }
        });
        rootView.findViewById(R.id.tv_02).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(exanFragmnet2);
            }
        });
        rootView.findViewById(R.id.tv_03).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(exanFragmnet3);
            }
        });
        rootView.findViewById(R.id.tv_04).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(noticeFragment);
            }
        });
        rootView.findViewById(R.id.tv_05).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(challengeFragment);
            }
        });
    }

    /**
     * Returns on a null manager or page. Otherwise it replaces the page in question_framelayout
     * with a commit allowed after state is saved, so a change made then may be lost when the
     * screen is restored; exceptions are printed, not passed on.
     */
    private void replaceFragment(Fragment fragment) {
        if (mFM == null || fragment == null) {
            return;
        }
        try {
            FragmentTransaction fragmentTransaction = mFM.beginTransaction();
            fragmentTransaction.replace(R.id.question_framelayout, fragment);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
