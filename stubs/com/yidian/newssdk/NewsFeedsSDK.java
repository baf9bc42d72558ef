// Stand-in for the news-feed SDK's entry point: its service can't be reached, so the settings are taken and dropped.
package com.yidian.newssdk;

import android.content.Context;

public class NewsFeedsSDK {
    private NewsFeedsSDK() {
    }

    public static class Builder {
        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setAppKey(String appKey) {
            return this;
        }

        public Builder setContext(Context context) {
            return this;
        }

        public Builder setDebugEnabled(boolean debugEnabled) {
            return this;
        }

        public NewsFeedsSDK build() {
            return new NewsFeedsSDK();
        }
    }
}
