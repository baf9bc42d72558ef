// Stand-in for the news-feed SDK's NewsListFragment: shows the name of the channel it was made for.
package com.yidian.newssdk.exportui;

import android.os.Bundle;

public class NewsListFragment extends NewsEmbedFragment {

    /** channel is the feed's channel name; the SDK's option switch is dropped. */
    public static NewsListFragment newInstance(String channel, boolean flag) {
        Bundle args = new Bundle();
        args.putString(ARG_CHANNEL, channel);
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
