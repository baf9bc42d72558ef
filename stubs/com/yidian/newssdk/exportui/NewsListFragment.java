// Stand-in for the news-feed SDK's NewsListFragment: shows the name of the channel it was made for.
package com.yidian.newssdk.exportui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class NewsListFragment extends Fragment {
    private static final String ARG_CHANNEL = "channel";
    private static final String ARG_FLAG = "flag";

    /** channel is the feed's channel name; flag is the SDK's option switch, kept but unused. */
    public static NewsListFragment newInstance(String channel, boolean flag) {
        Bundle args = new Bundle();
        args.putString(ARG_CHANNEL, channel);
        args.putBoolean(ARG_FLAG, flag);
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView channelView = new TextView(inflater.getContext());
        channelView.setGravity(Gravity.CENTER);
        channelView.setPadding(0, 48, 0, 48);
        channelView.setText(getArguments() == null ? null : getArguments().getString(ARG_CHANNEL));
        return channelView;
    }
}
