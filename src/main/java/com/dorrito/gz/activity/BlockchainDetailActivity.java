/*
 * Detail screen opened through launch() with an item id. initView() binds the header views and the
 * comment box, stores the id in objectId, makes the title bar's left button close the screen and
 * calls initRv(). setListener() makes a pull-to-refresh wait 500 ms, check connectivity and close
 * the refresh indicator; initRv() runs again only when online. initView() must run before
 * setListener(), because the refresh listener is attached to mRefreshLayout, which initView()
 * assigns.
 */
package com.dorrito.gz.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crush.greendao.UserDataDao;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.dorrito.common.R;
import com.dorrito.common.base.BaseActivity;
import com.dorrito.common.manager.ThirdLibManager;
import com.dorrito.common.view.RoundCornerImageView2;

public class BlockchainDetailActivity extends BaseActivity {


    private TextView tvNoMore;
    private RecyclerView mRecyclerView;
    /**
     * Taken from the shared GreenDao session held by ThirdLibManager.INSTANCE when initView()
     * runs.
     */
    private UserDataDao mDao;
    private TextView tvFabiao;
    private RoundCornerImageView2 ivAvatar_topic;
    private ImageView iv_pic;
    private TextView tv_content;
    private TextView tv_describe;
    /**
     * The id is stored under the "id" key, which initView() reads back into objectId. Both
     * places must use the same key.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, BlockchainDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
    private TextView tvName;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Null when the activity was started without an "id" extra, since getStringExtra returns null
     * for a missing key.
     */
    private String objectId;
    @Override
    public void initView() {
        mDao =  ThirdLibManager.INSTANCE.getGreenDaoSession().getUserDataDao();
        // View ids here come from three different R classes; findViewById returns null for any id
        // that activity_block_detail does not contain.
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        tv_content =  findViewById(com.dorrito.gz.R.id.tv_content);
        tvName =  findViewById(com.huaqihuoyuanlfllyxx.app.R.id.tvName);
        tv_describe =  findViewById(com.dorrito.gz.R.id.tv_describe);
        ivAvatar_topic =  findViewById(com.dorrito.gz.R.id.ivAvatar_topic);
        iv_pic =  findViewById(com.dorrito.gz.R.id.iv_pic);
        tvNoMore = findViewById(com.dorrito.gz.R.id.tv_no_more);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tvFabiao =  findViewById(com.dorrito.gz.R.id.tv_fabiao);
        etContet = findViewById(com.dorrito.gz.R.id.etContet);

        objectId = getIntent().getStringExtra("id");

        CommonTitleBar mTitleBar =findViewById(com.huaqihuoyuanlfllyxx.app.R.id.titleBar);
        mTitleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRv();
    }
    @Override
    public void setListener( ) {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The Handler is created on the thread running onRefresh, and the check runs on
                // that thread after a 500 ms delay.
                new Handler().postDelayed(new Runnable() {
                                              @Override

                                              public void run() {

                                                  // When offline the indicator is closed here as well,
                                                  // or it would keep spinning; the return skips
                                                  // initRv().
                                                  if (!isOnline()) {
                                                      AppToastMgr.shortToast(BlockchainDetailActivity.this, "网络错误");
                                                      mRefreshLayout.finishRefresh();
                                                      return;
                                                  }
                                                  mRefreshLayout.finishRefresh();
                                                  initRv();
                                              }
                                          }
                        , 500);
            }
        });
    }

    private void initRv() {
    }

    private EditText etContet;
    @Override
    public void initData() {


    }
    /**
     * True only when an active network exists and reports itself connected; getActiveNetworkInfo
     * returns null when there is no default network, which gives false.
     */
    private boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    @Override
    public int getLayoutId() {
        // Layout in which initView() looks up its views.
        return com.dorrito.gz.R.layout.activity_block_detail;
    }
}
