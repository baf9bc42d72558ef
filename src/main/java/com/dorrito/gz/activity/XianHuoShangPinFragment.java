/*
 * Activity that, whatever title it is launched with, fills R.id.mFrameLayout with a new
 * FocusFragment when its views are set up.
 */
package com.dorrito.gz.activity;

import android.content.Context;
import android.content.Intent;

import com.dorrito.common.base.BaseActivity;
import com.dorrito.gz.R;
import com.dorrito.gz.fragment.FocusFragment;

public class XianHuoShangPinFragment extends BaseActivity {

    /**
     * Starts this activity with message under title_tag; the fragment shown here does not depend
     * on it.
     */
    public static void launch(Context context, String message) {
        Intent intent = new Intent(context, XianHuoShangPinFragment.class);
        intent.putExtra("title_tag", message);

        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Shares activity_xue_xi with XianHuoShangPinActivity, so that layout must hold the
        // mFrameLayout container.
        return R.layout.activity_xue_xi;
    }

    @Override
    public void initView() {
        // Replaced, not added, so a re-created screen holds one instance.
        getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mFrameLayout, new FocusFragment()).commit();
    }

    @Override
    public void initData() {

    }
}
