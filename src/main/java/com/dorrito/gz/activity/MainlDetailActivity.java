/*
 * Detail screen that reads an object id from its intent, binds its detail views and offers a dial
 * helper guarded by the CALL_PHONE permission. initView stores the "objectId" extra in a field and
 * looks up the views. Pull-to-refresh only ends its animation after 500 ms, with a toast when
 * offline. startCallPhone saves the number in phoneNuber before any permission request, because
 * the grant arrives later in onRequestPermissionsResult, which then dials that saved number.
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

import androidx.annotation.NonNull;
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
import com.dorrito.common.view.RoundCornerImageView;

public class MainlDetailActivity extends BaseActivity {
    private UserDataDao mDao;
    private SmartRefreshLayout mRefreshLayout;

    private RecyclerView mRecyclerView;
    private String objectId;
    private TextView tvNoMore;
    private TextView tvName;
    private TextView tvTitle;
    private TextView tvPrice;
    private TextView tvArea;
    private TextView tvFabiao;
    private RoundCornerImageView       ivAvatar_topic;
    private ImageView       iv_pic;
    private EditText etContet;
    private TextView tv_describe;
    private TextView tv_content;
    private TextView tv_startNum;
    private TextView tv_amount;
    private TextView tv_specification;
    private TextView tv_origin;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult to
     * recognise this request's answer.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 10;
    /**
     * Number from the most recent startCallPhone call, kept so the asynchronous permission result
     * can dial it.
     */
    private String phoneNuber;
    /**
     * Stores id under "objectId", the key initView reads back.
     */
    public static void launch(Context context, String id){
        Intent intent = new Intent(context,MainlDetailActivity.class);
        intent.putExtra("objectId",id);
        context.startActivity(intent);

    }


    @Override
    public void initView() {
        // Null when the activity is started without that extra.
        objectId = getIntent().getStringExtra("objectId");
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        tv_content = findViewById(com.dorrito.gz.R.id.tv_content);
        ivAvatar_topic = findViewById(com.dorrito.gz.R.id.ivAvatar_topic);
        tvTitle = findViewById(com.dorrito.gz.R.id.tv_title);
        tvPrice = findViewById(com.dorrito.gz.R.id.tv_price);
        tv_origin = findViewById(com.dorrito.gz.R.id.tv_origin);
        tv_amount = findViewById(com.dorrito.gz.R.id.tv_amount);
        tv_startNum = findViewById(com.dorrito.gz.R.id.tv_startNum);
        tv_specification = findViewById(com.dorrito.gz.R.id.tv_specification);

        CommonTitleBar titleBar = findViewById(com.huaqihuoyuanlfllyxx.app.R.id.titleBar);
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same delayed check as the other screens: after 500 ms it shows a toast if
                // offline and always ends the refresh without reloading anything.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isOnline()){
                            AppToastMgr.shortToast(MainlDetailActivity.this, "网络错误");
                            mRefreshLayout.finishRefresh();
                        }else {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                }, 500);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return com.dorrito.gz.R.layout.activity_home_detail;
    }

    @Override
    public void initData() {

    }
    /**
     * 检查当前网络是否可用
     */
    private boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // A null NetworkInfo means no active network, so it is checked before isConnected.
        return (networkInfo != null && networkInfo.isConnected());

    }

    /**
     * 打电话
     */
    protected void startCallPhone(String phone) {
        // Saved first so the permission callback can dial the same number; a later call overwrites
        // it.
        this.phoneNuber = phone;
        // Below API 23 permissions are granted at install, so the check normally passes and
        // callPhone runs. If it does not, the rationale branch sends the user to this app's
        // settings page instead of asking again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {  //如果SDK小于6.0 直接拨打电话
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {    //如果 没有获取拨打电话权限
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.CALL_PHONE)) { //如果 之前拒绝过权限

                    AppToastMgr.shortToast(this, "请授权");
                    // 如果被 拒绝 过一次， 再次弹框申请之前 进行提示
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A "package" URI with this app's package name selects this app's own details
                    // page in system settings.
                    intent.setData(Uri.fromParts("package", this.getPackageName(), null));
                    startActivity(intent);
                } else { //第一次申请

                    // 申请 拨打电话权限，当用户选择 允许时，系统 弹框会消失
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                }
            } else {
                // 跳转拨打电话
                callPhone(phone);
            }

            // Ends the pre-6.0 path so the runtime-permission path below does not also run.
            return;
        }

        // From API 23 on, a missing grant triggers a request, and dialing then happens in
        // onRequestPermissionsResult; this path makes no rationale check.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)//检查权限列表中是否有拨打电话权限
                != PackageManager.PERMISSION_GRANTED) {//如果没有拨打电话权限
            ActivityCompat.requestPermissions(this,//请求权限列表
                    new String[]{Manifest.permission.CALL_PHONE},//权限数组
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);//请求码
        } else {//如果有拨打电话权限
            callPhone(phone);
        }
    }

    private void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in, so phone "123" becomes
        // "tel:123", and the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL,//打开拨号页面并填入号码
                Uri.parse("tel:" + phone));
        // NEW_TASK lets the dialer start in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only this screen's call-permission request is handled; results for any other request
        // code are ignored.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // An empty grantResults, which Android returns when the request is interrupted, is
            // treated as a denial; only index 0 is checked because exactly one permission was
            // requested.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone(this.phoneNuber);
            } else {
                // Permission Denied  权限被拒绝了
                AppToastMgr.shortToast(MainlDetailActivity.this, "授权失败");
            }
        }
    }
}
