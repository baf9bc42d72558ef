/*
 * Hosts an InfoFragment as the only content of a container screen; launch starts the screen with
 * the given title stored under the "title_tag" extra.
 */
package com.dorrito.gz.activity;

import android.content.Context;
import android.content.Intent;

import com.dorrito.common.base.BaseActivity;
import com.dorrito.gz.R;
import com.dorrito.gz.fragment.InfoFragment;

public class GongGaoActivity extends BaseActivity {

    public static void launch(Context context, String title) {
        Intent intent = new Intent(context, GongGaoActivity.class);
        intent.putExtra("title_tag", title);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // replace swaps out whatever already sits in mFrameLayout, so the layout returned below
        // must contain that container id.
        getSupportFragmentManager().beginTransaction().replace(R.id.mFrameLayout, new InfoFragment()).commit();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xue_xi;
    }

    @Override
    public void initData() {

    }

}
