/*
 * Job-posting form screen: it holds eight text inputs and a settlement type picked by a radio
 * group, and checks the inputs when the publish text is tapped. initView wires everything up. The
 * radio listener rewrites JsType, and the publish handler first asks ARouterUtil whether the user
 * is logged in. For a logged-in user, the fields are trimmed and checked in a fixed order, and
 * checking stops at the first empty one with a toast naming it. A user who is not logged in gets a
 * toast and is sent to ScrollLoginActivity.
 */
package com.dorrito.gz.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huaqihuoyuanlfllyxx.app.R;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.dorrito.common.base.BaseActivity;
import com.dorrito.common.base.ScrollLoginActivity;
import com.dorrito.common.util.ARouterUtil;

public class ReleaseJobActivity extends BaseActivity {

    private EditText etTitle;
    private EditText etAdss;
    private EditText etPople;
    private EditText etPhone;
    private EditText etTime;
    private EditText etArea;
    private EditText etPrice;
    private EditText etContent;
    private RadioButton rb01, rb02;
    /**
     * Settlement type; it starts as the daily value that rb_01 maps to and changes only through
     * the radio group listener set up in initView.
     */
    private String JsType = "日结";

    /**
     * Starts this screen from any Context, putting message under the extra key title_tag.
     */
    public static void launch(Context context, String message) {
        Intent intent = new Intent(context, ReleaseJobActivity.class);
        intent.putExtra("title_tag", message);

        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // The layout comes from com.dorrito.gz.R, but the title bar id below comes from the app's
        // R, so this layout has to contain ids from both.
        return com.dorrito.gz.R.layout.activity_job_release;
    }

    @Override
    public void initView() {
        CommonTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        etTitle = findViewById(com.dorrito.gz.R.id.et_title);
        etAdss = findViewById(com.dorrito.gz.R.id.et_adss);
        etPople = findViewById(com.dorrito.gz.R.id.et_pople);
        etPhone = findViewById(com.dorrito.gz.R.id.et_phone);
        etTime = findViewById(com.dorrito.gz.R.id.et_time);
        etArea = findViewById(com.dorrito.gz.R.id.et_area);
        etPrice = findViewById(com.dorrito.gz.R.id.et_price);
        etContent = findViewById(com.dorrito.gz.R.id.et_content);

        rb01 = findViewById(com.dorrito.gz.R.id.rb_01);
        rb02 = findViewById(com.dorrito.gz.R.id.rb_02);

        RadioGroup rg01 =  findViewById(com.dorrito.gz.R.id.rg_01);
        // Maps the checked button to the stored settlement string: rb_01 gives the daily value and
        // rb_02 the monthly one, while any other id leaves JsType as it was.
        rg01.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                if (checkId == com.dorrito.gz.R.id.rb_01) {
                    JsType = "日结";
                } else if (checkId == com.dorrito.gz.R.id.rb_02) {
                    JsType = "月结";
                }
            }
        });

        TextView tvFabu = findViewById(com.dorrito.gz.R.id.tv_fabu);
        tvFabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login check comes before any field is read, so a logged-out user never sees
                // the empty-field toasts.
                if (ARouterUtil.INSTANCE.isLogin(ReleaseJobActivity.this)) {
                    // Each value is trimmed first, so an input of only spaces, such as "   ",
                    // becomes "" and counts as empty.
                    final String zwTitle = etTitle.getText().toString().trim();
                    final String zwAdss = etAdss.getText().toString().trim();
                    final String People = etPople.getText().toString().trim();
                    final String Phone = etPhone.getText().toString().trim();
                    final String WorkTime = etTime.getText().toString().trim();
                    final String WorkArea = etArea.getText().toString().trim();
                    final String Price = etPrice.getText().toString().trim();
                    final String Content = etContent.getText().toString().trim();
                    
                    // The chain reports only the first empty field in this order: title, address,
                    // head count, phone, time, area, pay, description. With both title and phone
                    // empty, only the title toast appears.
                    if (zwTitle.equals("")) {
                        AppToastMgr.shortToast(ReleaseJobActivity.this, "标题不能为空");
                        return;
                    }else if (zwAdss.equals("")) {
                        AppToastMgr.shortToast(ReleaseJobActivity.this, "详细地址不能为空");
                        return;
                    }else if (People.equals("")) {
                        AppToastMgr.shortToast(ReleaseJobActivity.this, "需要人数不能为空");
                        return;
                    }else if (Phone.equals("")) {
                        AppToastMgr.shortToast(ReleaseJobActivity.this, "联系方式不能为空");
                        return;
                    }else if (WorkTime.equals("")) {
                        AppToastMgr.shortToast(ReleaseJobActivity.this, "兼职时间不能为空");
                        return;
                    }else if (WorkArea.equals("")) {
                        AppToastMgr.shortToast(ReleaseJobActivity.this, "兼职区域不能为空");
                        return;
                    }else if (Price.equals("")) {
                        AppToastMgr.shortToast(ReleaseJobActivity.this, "工资不能为空");
                        return;
                    }else if (Content.equals("")) {
                        AppToastMgr.shortToast(ReleaseJobActivity.this, "职位描述不能为空");
                        return;
                    }

                } else {
                    AppToastMgr.shortToast(ReleaseJobActivity.this, "请先登录");

                    // The login screen is started on top without finishing this one, so this
                    // screen stays in the back stack under it.
                    Intent intent = new Intent(ReleaseJobActivity.this, ScrollLoginActivity.class);
                    startActivity(intent);
                }


            }
        });
    }

    @Override
    public void initData() {


    }
}
