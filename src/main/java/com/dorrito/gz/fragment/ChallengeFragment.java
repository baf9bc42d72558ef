/*
 * Shows the challenge levels from DataManager2 in a vertical list and opens
 * HistoryExerciseActivity for the chosen level. Tapping a row puts that level's title in tv01 and
 * keeps a copy of it in mbean. Tapping tv03 sends mbean as the "data" extra, or a fixed
 * first-level bean if no row has been tapped yet. initView must run before initData, because
 * initData fills the adapter that initView creates.
 */
package com.dorrito.gz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.common.base.BaseFragment;
import com.dorrito.common.data.DataManager2;
import com.dorrito.gz.R;
import com.dorrito.gz.activity.HistoryExerciseActivity;
import com.dorrito.gz.adapter.ChallengAdapter;
import com.dorrito.gz.data.HistoryBean;

public class ChallengeFragment extends BaseFragment {
    private View rootView;
    private ExanFragmnet1 exanFragmnet1;
    private ExanFragmnet2 exanFragmnet2;
    private ExanFragmnet3 exanFragmnet3;
    private NoticeFragment noticeFragment;
    private FragmentManager mFM;

    private RecyclerView mRecyclerView;
    private ChallengAdapter challengeAdapter;
    /**
     * Null until a row is tapped; the tv03 listener reads it when clicked, so it always sends the
     * most recently tapped level.
     */
    private HistoryBean mbean=null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_challeng, null, true);
        return rootView;
    }

    @Override
    public void initView() {
        final TextView tv01=rootView.findViewById(R.id.tv01);
        // This id comes from the common module's R class, not this app's R.
        mRecyclerView = rootView.findViewById(com.dorrito.common.R.id.mRecyclerView);
        TextView tv03=rootView.findViewById(R.id.tv03);
        tv03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HistoryExerciseActivity.class);
                // The fallback makes sure the activity always receives a "data" extra, even before
                // any level has been picked.
                if (mbean==null){
                    mbean=new HistoryBean(73,"挑战第1关 难度：1",1,100,100);
                }
                intent.putExtra("data", mbean);
                startActivity(intent);
            }
        });

        // The adapter is subclassed inline so that row clicks reach this fragment's tv01 and
        // mbean.
        challengeAdapter = new ChallengAdapter(getActivity()) {
            @Override
            public void onCLik(HistoryBean data) {
                tv01.setText(data.getTitle());
                // Copies the chosen level's HistoryBean, which is the type the tv03 listener puts
                // in the intent.
                mbean=new HistoryBean(data.getId(),data.getTitle(),data.getFinishTopic(),data.getAllTopic(),data.getPeople());

            }
        };

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(challengeAdapter);

    }

    @Override
    public void initData() {
        // challengeAdapter is created in initView, so this must run after it.
        challengeAdapter.updateData(DataManager2.INSTANCE.getChallenge());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question;
    }
}
