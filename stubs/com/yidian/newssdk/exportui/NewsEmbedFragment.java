// Stand-in for the news-feed SDK's NewsEmbedFragment: shows the name of the channel it was made for.
package com.yidian.newssdk.exportui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class NewsEmbedFragment extends Fragment {
    static final String ARG_CHANNEL = "channel";

    /** channel is the feed's channel name; the SDK's display style is dropped. */
    public static NewsEmbedFragment newInstance(String channel, int style) {
        Bundle args = new Bundle();
        args.putString(ARG_CHANNEL, channel);
        NewsEmbedFragment fragment = new NewsEmbedFragment();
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
