package com.dorrito.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen: sets getLayoutId() as the content, then runs the init hooks in a fixed
 * order (initIntent, initView, initData, setListener, initLiveDataBus).
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initIntent();
        initView();
        initData();
        setListener();
        initLiveDataBus();
    }

    public abstract int getLayoutId();

    /** Reads the starting intent's extras; runs before initView. */
    public void initIntent() {
    }

    public abstract void initView();

    public void initData() {
    }

    public void setListener() {
    }

    public void initLiveDataBus() {
    }
}
