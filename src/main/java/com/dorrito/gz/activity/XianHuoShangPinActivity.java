/*
 * Fragment whose initView reads the title_tag extra from its host activity's intent and fills the
 * R.id.mFrameLayout container with one of four child fragments chosen by that title. Any title
 * other than the three matched ones falls through to CashtFragment2.
 */
package com.dorrito.gz.activity;

import android.content.Context;
import android.content.Intent;

import com.dorrito.common.base.BaseFragment;
import com.dorrito.gz.R;
import com.dorrito.gz.fragment.AllJianZhiFragment2;
import com.dorrito.gz.fragment.CashtFragment2;
import com.dorrito.gz.fragment.ChanDiFragment;
import com.dorrito.gz.fragment.FocusFragment;

public class XianHuoShangPinActivity extends BaseFragment {


    /**
     * Builds an Intent naming this class and puts message under title_tag, the same key initView
     * reads back from the host activity.
     */
    public static void launch(Context context, String message) {
        Intent intent = new Intent(context, XianHuoShangPinActivity.class);
        intent.putExtra("title_tag", message);

        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xue_xi;
    }

    @Override
    public void initView() {
        // The title must be present in the host intent; a missing extra returns null, and the
        // equals calls below would throw.
        final String toolbarTitle = getActivity().getIntent().getStringExtra("title_tag");

        // Each call replaces the fragment in mFrameLayout.
        if (toolbarTitle.equals("价格数据")) {
            // The transaction uses the host activity's fragment manager, so mFrameLayout is looked
            // up among the activity's views.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mFrameLayout, new AllJianZhiFragment2()).commit();
        } else if (toolbarTitle.equals("聚焦资讯")) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mFrameLayout, new FocusFragment()).commit();
        } else if (toolbarTitle.equals("产地货源")) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mFrameLayout, new ChanDiFragment()).commit();
        } else {
            // Fallback for every other title, for example an empty string or any tag not listed
            // above.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mFrameLayout, new CashtFragment2()).commit();
        }
    }

    @Override
    public void initData() {

    }
}
