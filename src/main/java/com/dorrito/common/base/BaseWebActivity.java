package com.dorrito.common.base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrito.common.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/** Shows the page named by the "url" extra in a WebView under a title bar that goes back. */
public class BaseWebActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.base_web_layout;
    }

    @Override
    public void initView() {
        mWebView = findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView rather than in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        CommonTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.getLeftImageButton().setOnClickListener(v -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }
}
