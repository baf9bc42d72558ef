/*
 * Guide screen whose title and visible section both come from the title_tag extra. The title bar
 * shows the text, and a matching title makes one of eight sections in activity_zhi_nan visible.
 * The checks are independent ifs on distinct strings, so at most one section is changed, and an
 * unknown title changes none.
 */
package com.dorrito.gz.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.huaqihuoyuanlfllyxx.app.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.dorrito.common.base.BaseActivity;

public class ZhiNanActivity extends BaseActivity {

    public static void launch(Context context, String message) {
        Intent intent = new Intent(context, ZhiNanActivity.class);
        intent.putExtra("title_tag", message);

        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return com.dorrito.gz.R.layout.activity_zhi_nan;
    }

    @Override
    public void initView() {

        // Required: a missing extra gives null, and the equals checks below would throw.
        final String toolbarTitle = getIntent().getStringExtra("title_tag");

        CommonTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The title bar text is set before any section check, so even an unmatched title is
        // displayed.
        titleBar.getCenterTextView().setText(toolbarTitle);

        // For the registration-entry title, the entry section is shown and its link text gets its
        // own click listener.
        if (toolbarTitle.equals("报名入口")) {
            findViewById(com.dorrito.gz.R.id.ll_bmrk).setVisibility(View.VISIBLE);
            TextView tvBmrk = findViewById(com.dorrito.gz.R.id.tv_bao_ming_ru_kou);
            tvBmrk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        // Each remaining title maps to one layout section, for example the exam-subjects title to
        // ll_kskm. Only the matched section's visibility is changed here.
        if (toolbarTitle.equals("报名时间")) {
            findViewById(com.dorrito.gz.R.id.ll_bmsj).setVisibility(View.VISIBLE);
        }

        if (toolbarTitle.equals("报名条件")) {
            findViewById(com.dorrito.gz.R.id.ll_bmtj).setVisibility(View.VISIBLE);
        }

        if (toolbarTitle.equals("考试科目")) {
            findViewById(com.dorrito.gz.R.id.ll_kskm).setVisibility(View.VISIBLE);
        }

        if (toolbarTitle.equals("考试教材")) {
            findViewById(com.dorrito.gz.R.id.ll_ksjc).setVisibility(View.VISIBLE);
        }

        if (toolbarTitle.equals("准考证打印")) {
            findViewById(com.dorrito.gz.R.id.ll_zkzdy).setVisibility(View.VISIBLE);
        }

        if (toolbarTitle.equals("成绩查询")) {
            findViewById(com.dorrito.gz.R.id.ll_cjcx).setVisibility(View.VISIBLE);
        }

        if (toolbarTitle.equals("取证流程")) {
            // Last mapping: the certificate-process title shows ll_qzlc.
            findViewById(com.dorrito.gz.R.id.ll_qzlc).setVisibility(View.VISIBLE);
        }



    }

    @Override
    public void initData() {

    }
}
