/*
 * Shows a fixed two-column grid of twenty local pictures with their captions; tapping one opens
 * ListActivity with that caption under the "key" extra. initView finds the recycler and the title
 * bar. initData then fills the list from mipmap resources, builds an anonymous ImgListAdapter that
 * binds each picture and caption by position, and attaches it to the recycler.
 */
package com.dorrito.gz.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.dorrito.common.R;
import com.dorrito.common.base.BaseActivity;
import com.dorrito.common.base.BaseRecyclerHolder;
import com.dorrito.common.view.RoundCornerImageView2;
import com.dorrito.gz.adapter.ImgListAdapter;
import com.dorrito.gz.data.ImgListBean;

import java.util.ArrayList;

public class ImgListActivity extends BaseActivity {
    /**
     * Backs the grid in display order and is only filled in initData, so the positions captured by
     * click listeners stay valid.
     */
    private ArrayList<ImgListBean> ImgList = new ArrayList<>();
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;


    @Override
    public void initView() {

        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        CommonTitleBar mCommonTitleBar = findViewById(com.huaqihuoyuanlfllyxx.app.R.id.titleBar);
        mCommonTitleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        ImgList.add(new ImgListBean(com.dorrito.gz.R.mipmap.dacong, "大葱"));
        ImgList.add(new ImgListBean(com.dorrito.gz.R.mipmap.baoxincai, "包心菜"));
        ImgList.add(new ImgListBean(com.dorrito.gz.R.mipmap.biandou, "扁豆"));
        ImgList.add(new ImgListBean(com.dorrito.gz.R.mipmap.donggua, "冬瓜"));
        ImgList.add(new ImgListBean(com.dorrito.gz.R.mipmap.datoucai, "大头菜"));
        ImgList.add(new ImgListBean(com.dorrito.gz.R.mipmap.jiucai, "韭菜"));
        ImgList.add(new ImgListBean(com.dorrito.gz.R.mipmap.lvdouya, "绿豆芽"));
        ImgList.add(new ImgListBean(com.dorrito.gz.R.mipmap.huayecai, "花椰菜"));
        ImgList.add(new ImgListBean(com.dorrito.gz.R.mipmap.luobu, "萝卜"));
        ImgList.add(new ImgListBean(com.dorrito.gz.R.mipmap.kugua, "苦瓜"));
        ImgList.add(new ImgListBean(com.dorrito.gz.R.mipmap.suantou, "蒜头"));
        ImgList.add(new ImgListBean(com.dorrito.gz.R.mipmap.qingjiao, "青椒"));
        ImgList.add(new ImgListBean(com.dorrito.gz.R.mipmap.qincai, "芹菜"));
        ImgList.add(new ImgListBean(com.dorrito.gz.R.mipmap.kongxincai, "空心菜"));
        ImgList.add(new ImgListBean(com.dorrito.gz.R.mipmap.youmaicai, "油麦菜"));
        ImgList.add(new ImgListBean(com.dorrito.gz.R.mipmap.shengcai, "生菜"));
        ImgList.add(new ImgListBean(com.dorrito.gz.R.mipmap.qiukui, "秋葵"));
        ImgList.add(new ImgListBean(com.dorrito.gz.R.mipmap.qingcai, "青菜"));
        ImgList.add(new ImgListBean(com.dorrito.gz.R.mipmap.xilanhua, "西兰花"));
        ImgList.add(new ImgListBean(com.dorrito.gz.R.mipmap.wosun, "莴笋"));


        // onBindView reads ImgList directly by position rather than through the adapter's data, so
        // the list and the data passed to updateData must stay in step.
        ImgListAdapter mAdapter = new ImgListAdapter(this) {
            @Override
            public void onBindView(BaseRecyclerHolder holder, int position) {


                RoundCornerImageView2 mImageView = holder.getView(R.id.mImageView);
                TextView mTextView = holder.getView(com.dorrito.gz.R.id.mTextView);
                RelativeLayout rl_item = holder.getView(com.dorrito.gz.R.id.rl_item);

                    // getId holds a drawable resource id, which Glide loads from resources;
                    // centerCrop fills the rounded view and trims the overflow.
                    Glide.with(ImgListActivity.this).load(ImgList.get(position).getId()).centerCrop().into(mImageView);
                    mTextView.setText(ImgList.get(position).getName());
                    rl_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // ListActivity receives the caption under "key", not a resource id.
                            Intent intent=new Intent(ImgListActivity.this,ListActivity.class);
                            intent.putExtra("key",ImgList.get(position).getName());
                            startActivity(intent);
                        }
                    });

            }
        };
        // Needs mRecyclerView to have been found in initView already; with twenty items and a span
        // count of 2, the grid has 10 rows.
        mAdapter.updateData(ImgList);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

    }



    @Override
    public int getLayoutId() {
        return com.dorrito.gz.R.layout.activity_img_list;
    }
}
