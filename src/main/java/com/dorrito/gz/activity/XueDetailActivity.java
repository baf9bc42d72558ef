/*
 * Position detail screen: initView binds the detail views, reads the objectId extra and loads a
 * stored user id, and setListener makes the pull-to-refresh gesture check connectivity after a
 * short delay. A call flow runs from showCallDialog to startCallPhone. startCallPhone either opens
 * the dialer at once when CALL_PHONE is granted, or requests the permission and finishes in
 * onRequestPermissionsResult. The number travels between those steps in the phoneNuber field,
 * because the permission result arrives in a later callback. showEditDialog keeps one cached
 * builder for a resume prompt.
 */
package com.dorrito.gz.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.dorrito.common.param.SPKeys;
import com.dorrito.common.util.SPUtils;

public class XueDetailActivity extends BaseActivity {


    private TextView tvTitle;
    private TextView tv_content;
    private TextView tv_adss;
    private TextView tv_describe;
    private ImageView ivAvatar_topic;
    private EditText etContet;
    private TextView tvNoMore;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private AlertDialog.Builder mEditDialog;
    private boolean isEidted = false;
    private UserDataDao mDao;

    private ImageView iv_pic;
    private TextView tvName;
    private TextView tvPrice;
    private TextView tvType;
    private String objectId;

    private TextView tvFabiao;
    private TextView tvArea;
    private TextView tvTime;
    private TextView tvPeople;
    private Long userId;

    public static void launch(Context context, String message) {
        Intent intent = new Intent(context, XueDetailActivity.class);
        intent.putExtra("objectId", message);

        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return com.dorrito.gz.R.layout.activity_position_detail;
    }

    @Override
    public void initView() {
        // Set by launch under the objectId key; it is null when the screen is started without that
        // extra.
        objectId = getIntent().getStringExtra("objectId");

        // R here is com.dorrito.common.R, so the refresh layout id comes from the common module
        // while most other ids come from com.dorrito.gz.R. setListener needs this view to be
        // found.
        mRefreshLayout = findViewById(R.id.mRefreshLayout);

        tv_content = findViewById(com.dorrito.gz.R.id.tv_content);
        ivAvatar_topic = findViewById(com.dorrito.gz.R.id.ivAvatar_topic);
        // The title view and the title bar use the app's R, so activity_position_detail must
        // contain those ids as well.
        tvTitle = findViewById(com.huaqihuoyuanlfllyxx.app.R.id.tvTitle);
        tvPrice = findViewById(com.dorrito.gz.R.id.tv_price);
        tvType = findViewById(com.dorrito.gz.R.id.tv_type);
        tvArea = findViewById(com.dorrito.gz.R.id.tv_area);
        tvTime = findViewById(com.dorrito.gz.R.id.tv_time);
        tvPeople = findViewById(com.dorrito.gz.R.id.tv_people);
        tv_adss = findViewById(com.dorrito.gz.R.id.tv_adss);

        CommonTitleBar titleBar = findViewById(com.huaqihuoyuanlfllyxx.app.R.id.titleBar);
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The preference key is computed by SPKeys from this context, then SPUtils reads the
        // stored long under it.
        userId = SPUtils.INSTANCE.getLong(XueDetailActivity.this, SPKeys.INSTANCE.getUserInfoKey(XueDetailActivity.this));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The Handler is created on the thread running onRefresh and runs the check 500 ms
                // later, so the spinner stays visible at least that long.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Offline check first: when it fails, a network-error toast is shown.
                        // finishRefresh is called on this path and on the online one alike, so the
                        // spinner always stops.
                        if (!isOnline()) {
                            AppToastMgr.shortToast(XueDetailActivity.this, "网络错误");
                            mRefreshLayout.finishRefresh();

                            return;
                        }

                        mRefreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
    }


    private void showEditDialog() {
        // The builder is created and configured once, on the first call, and reused; every show on
        // it builds and shows a fresh dialog with the same title, message and buttons.
        if (mEditDialog == null) {
            mEditDialog = new AlertDialog.Builder(XueDetailActivity.this);
            mEditDialog.setTitle("温馨提示！");
            mEditDialog.setMessage("您还没有编辑过简历");
            // The positive handler is empty, so this button only closes the dialog.
            mEditDialog.setPositiveButton("编辑简历", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            mEditDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            mEditDialog.show();
        } else {
            mEditDialog.show();
        }
    }

    /**
     * A new builder is made on each call; phone is captured by the positive button and handed to
     * startCallPhone only when the user confirms.
     */
    private void showCallDialog(final String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示！");
        builder.setMessage("是否立即拨打电话报名？");
        builder.setPositiveButton("确定拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startCallPhone(phone);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Returns true only when there is an active network that reports itself connected.
     * getActiveNetworkInfo gives null when no network is active, and that counts as offline.
     */
    private boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Request code that ties the requestPermissions calls below to the branch in
     * onRequestPermissionsResult.
     */
    private final static int MY_PERMISSIONS_REQUEST_CALL_PHONE = 10;
    /**
     * Holds the number while a permission request is pending, since the result callback does not
     * carry it.
     */
    private String phoneNuber;

    // 拨号
    protected void startCallPhone(String phone) {
        // Stored before any branch so that a later grant can dial the same number.
        phoneNuber = phone;

        // Runtime permissions start at Android M: there, a missing CALL_PHONE grant triggers a
        // request and a granted one dials at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                callPhone(phone);
            }
        } else {
            // Below M, a missing grant either opens this app's system settings page with a toast,
            // when a rationale is asked for, or falls back to a permission request.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(XueDetailActivity.this,
                        Manifest.permission.CALL_PHONE)) {
                    AppToastMgr.shortToast(this, "请授权");
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                } else {
                    ActivityCompat.requestPermissions(XueDetailActivity.this,
                            new String[]{Manifest.permission.CALL_PHONE},
                            MY_PERMISSIONS_REQUEST_CALL_PHONE);

                }
            } else {
                callPhone(phone);
            }
        }
    }

    private void callPhone(String phone) {
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, for example
        // tel:123 for phone "123". NEW_TASK lets the dialer start in its own task.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored. An empty grantResults array, which Android delivers
        // when the request is interrupted, is treated as a failure just like a denial.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone(phoneNuber);
            } else {

                AppToastMgr.shortToast(this, "授权失败");
            }
        }
    }
}
