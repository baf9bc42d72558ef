/*
 * Shows a detail screen whose views are looked up in initView, with a pull-to-refresh that waits
 * 500 ms, only checks connectivity and then stops the spinner. It also carries a phone-call flow.
 * startCallPhone stores the number in a field, checks the CALL_PHONE permission and either opens
 * the dialer at once or asks for the permission. onRequestPermissionsResult then dials that stored
 * number once the permission is granted. launch passes the record key under the "objectId" extra
 * that initView reads back.
 */
package com.dorrito.gz.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.crush.greendao.UserDataDao;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.dorrito.common.R;
import com.dorrito.common.base.BaseActivity;

public class GaoDetailActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private TextView tvTime;
    private TextView tvTitle;
    private TextView tvName;
    private TextView tvPrice;
    private SmartRefreshLayout mRefreshLayout;
    private TextView tvFabiao;
    private ImageView iv_pic;
    private TextView tvPeople;
    private TextView tvArea;
    private TextView tvType;
    private TextView tv_content;
    private TextView tv_describe;
    private TextView tv_adss;
    private String objectId;
    private UserDataDao mDao;
    private TextView tvNoMore;
    private EditText etContet;
    private ImageView ivAvatar_topic;
    private String phoneNuber;

    /**
     * Starts the screen from any Context; the extra key must match the "objectId" string read in
     * initView.
     */
    public static void launch(Context context, String objectId) {
        Intent intent = new Intent(context, GaoDetailActivity.class);
        intent.putExtra("objectId", objectId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return com.dorrito.gz.R.layout.activity_position_detail;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Null when the screen is started by some path other than launch, since no extra is then
        // set.
        objectId = getIntent().getStringExtra("objectId");
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        tv_content = findViewById(com.dorrito.gz.R.id.tv_content);
        ivAvatar_topic = findViewById(com.dorrito.gz.R.id.ivAvatar_topic);
        // tvTitle and titleBar come from the app module's R and the rest from com.dorrito.gz.R. The
        // layout must hold all of them, or the title bar lookup below fails on null.
        tvTitle = findViewById(com.huaqihuoyuanlfllyxx.app.R.id.tvTitle);
        tvPrice = findViewById(com.dorrito.gz.R.id.tv_price);
        tvType = findViewById(com.dorrito.gz.R.id.tv_type);
        tvArea = findViewById(com.dorrito.gz.R.id.tv_area);
        tv_adss = findViewById(com.dorrito.gz.R.id.tv_adss);
        tvTime = findViewById(com.dorrito.gz.R.id.tv_time);
        tvPeople = findViewById(com.dorrito.gz.R.id.tv_people);
        CommonTitleBar mCommonTitleBar = findViewById(com.huaqihuoyuanlfllyxx.app.R.id.titleBar);
        // The title bar's left button closes the screen.
        mCommonTitleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    public void setListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The Handler is bound to the thread running onRefresh, and the delay keeps the
                // refresh indicator visible for 500 ms before it is closed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Both branches call finishRefresh, so the spinner stops whether or not a
                        // network is present; being offline only adds a toast.
                        if (!isOnline()) {
                            AppToastMgr.shortToast(GaoDetailActivity.this, "网络错误");
                            mRefreshLayout.finishRefresh();
                            return;
                        }
                        mRefreshLayout.finishRefresh();

                    }
                }, 500);
            }
        });


    }

    /**
     * True only when an active network exists and reports connected; a null active network gives
     * false.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return (ni != null && ni.isConnected());
    }

    /**
     * Request code that ties the permission result back to the call flow;
     * onRequestPermissionsResult ignores any other code.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 10;

    /**
     * Chooses between dialing now and asking for CALL_PHONE first; on API 23 and above, a
     * permission that is not granted is requested directly.
     */
    protected void startCallPhone(final String phoneNuber) {
        // The number must be stored before the request, because the grant arrives later in
        // onRequestPermissionsResult, which dials from this field rather than from an argument.
        this.phoneNuber = phoneNuber;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // 没有权限，申请权限。
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                // 有权限了，去放肆吧。
                callPhone(phoneNuber);
            }
        } else {
            // Below API 23, when the permission is missing and a rationale should be shown, the
            // user gets a toast and is sent to this app's settings page instead of being asked
            // again. The method returns there, so nothing is dialed.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // 判断是否需要 向用户解释，为什么要申请该权限
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                    AppToastMgr.shortToast(this, "请授权");
                    //跳转到应用权限管理页面
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package-scheme Uri with this app's name points the settings screen at this
                    // app's own details page.
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    return;
                }
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                callPhone(phoneNuber);
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves the user to place the
     * call; the number is appended as-is after "tel:", so a null phone gives "tel:null".
     */
    private void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone));
        // NEW_TASK starts the dialer in a task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // An empty result array, as when the request is interrupted, counts as a refusal and
            // shows the failure toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限被用户同意了。
                callPhone(phoneNuber);
            } else {
                AppToastMgr.shortToast(this, "授权失败");
            }
        }
    }
}
