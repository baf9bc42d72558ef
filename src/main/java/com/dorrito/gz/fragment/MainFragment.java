/*
 * Builds a home screen from two sources. A bundled JSON asset fills a four-column grid, and each
 * cell opens ListActivity with that entry's name. A shop search for the key 花卉 fills the main
 * vertical list. initView also wires four category entries to FenLeiActivity with type strings 1
 * to 4, a "more" link, and a service icon that confirms in a dialog before calling startCallPhone.
 * startCallPhone saves the number and asks for CALL_PHONE when needed, and callPhone opens the
 * dialer either directly or from onRequestPermissionsResult.
 */
package com.dorrito.gz.fragment;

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
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yidian.newssdk.exportui.NewsEmbedFragment;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.dorrito.common.base.BaseFragment;
import com.dorrito.common.base.BaseRecyclerHolder;
import com.dorrito.common.base.BaseWebActivity;
import com.dorrito.common.bean.JieZhiInfo;
import com.dorrito.common.net.http.HttpFactory;
import com.dorrito.common.net.http.HttpObserver;
import com.dorrito.gz.R;
import com.dorrito.gz.activity.FenLeiActivity;
import com.dorrito.gz.activity.ImgListActivity;
import com.dorrito.gz.activity.ListActivity;
import com.dorrito.gz.activity.ZhuanQuDetailActivity;
import com.dorrito.gz.adapter.ReMenZhiWuAdapter;
import com.dorrito.gz.adapter.TouZiAdapter;
import com.dorrito.gz.adapter.YouHuiKuaiQiangAdapter;
import com.dorrito.gz.data.AllZhiJzBean;
import com.dorrito.gz.data.ReMenZhiWuBean;
import com.dorrito.gz.data.YouHuiKuaiQiangBean;
import com.dorrito.gz.util.JsonGetUtil;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment {
    private RecyclerView mRecyclerView;
    private NewsEmbedFragment fragment;
    private FragmentManager mFM;
    private SmartRefreshLayout mRefreshLayout;
    Banner mBanner;
    RecyclerView mRecyclerView_top;
    private View rootView;
    private List<AllZhiJzBean> mList = new ArrayList<>();
    private VideoHomeFragment videoHomeFragment;
    private VideoFragment3 videoFragment3;
    private VideoFragment4 videoFragment4;
    /**
     * Public static, so every instance and any class in the process share these two values; both
     * start at "-1".
     */
    public static String GzType = "-1";
    public static String JzType = "-1";
    private TextView tv_everyday_exercise;
    private TextView tv_everyday_exam;
    private TextView tv_setting;
    /**
     * Request code sent with the CALL_PHONE request and matched in onRequestPermissionsResult;
     * results carrying any other code are ignored there.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 10;
    /**
     * Number to dial, saved by startCallPhone before a permission request so the asynchronous
     * result callback can still reach it.
     */
    private String phoneNuber;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root the attachToRoot flag has no effect, and the inflated layout itself is
        // returned. initView and setListener look up their views in rootView, so they depend on
        // this having run first.
        rootView = inflater.inflate(com.dorrito.gz.R.layout.fragment_main, null, true);

        return rootView;
    }

    @Override
    public int getLayoutId() {
        // Reports the same layout that onCreateView inflates.
        return com.dorrito.gz.R.layout.fragment_main;
    }

    @Override
    public void initView() {
        // 从 assets 目录读取本地 json 数据
        JsonGetUtil jsonGetUtil = JsonGetUtil.get();
        // JsonGetUtil reads the named file from the app's assets, and Gson maps the text onto the
        // bean class; JSON fields with no matching member are skipped.
        String json = jsonGetUtil.getJson(getActivity(), "优惠快抢.json");
        Gson gson = new Gson();
        YouHuiKuaiQiangBean youHuiKuaiQiangBean = gson.fromJson(json, YouHuiKuaiQiangBean.class);
        jsonGetUtil = JsonGetUtil.get();
        json = jsonGetUtil.getJson(getActivity(), "热门植物.json");
        // reMenZhiWuBean is dereferenced below without a null check, so this asset must parse to
        // an object.
        ReMenZhiWuBean reMenZhiWuBean = gson.fromJson(json, ReMenZhiWuBean.class);
        mRefreshLayout = rootView.findViewById(com.dorrito.common.R.id.mRefreshLayout);
        mRecyclerView = rootView.findViewById(com.dorrito.common.R.id.mRecyclerView);
        mRecyclerView_top = rootView.findViewById(R.id.mRecyclerView_top);
        // Starts the asynchronous shop request; its results arrive later and replace whatever
        // adapter mRecyclerView holds at that time.
        initZy("花卉");
        setAdater2(reMenZhiWuBean.getData());
        // The four entry views differ only in the type extra, "1" to "4", which is passed as a
        // string, not an int.
        rootView.findViewById(R.id.ll_11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FenLeiActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        rootView.findViewById(R.id.ll_22).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FenLeiActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });
        rootView.findViewById(R.id.ll_33).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FenLeiActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
            }
        });
        rootView.findViewById(R.id.ll_44).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FenLeiActivity.class);
                intent.putExtra("type", "4");
                startActivity(intent);
            }
        });
        // Opens ImgListActivity with no extras.
        rootView.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ImgListActivity.class);
                startActivity(intent);
            }
        });
        // Shows a confirm dialog; only the positive button goes on to dial.
        rootView.findViewById(R.id.ic_kf1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("温馨提示");
                builder.setMessage("是否拨打花期货源客服电话？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Anything startCallPhone throws, such as ActivityNotFoundException when
                        // no app handles the dial intent, is caught and dropped, and the dialog
                        // still closes.
                        try {
                            startCallPhone("13800000000");

                        } catch (Throwable e) {
                        }
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * Fills mRecyclerView as a vertical list from the given items; each row shows title, both
     * prices and a centre-cropped image, and tapping it opens BaseWebActivity.
     */
    private void setAdater(List<YouHuiKuaiQiangBean.DataBean> list) {
        YouHuiKuaiQiangAdapter adapter = new YouHuiKuaiQiangAdapter(getActivity()) {
            @Override
            public void onBindView(BaseRecyclerHolder holder, int position) {
                // onBindView reads the captured list, so position must index into the same list
                // handed to updateData below.
                YouHuiKuaiQiangBean.DataBean dataBean = list.get(position);
                LinearLayout clItem = holder.getView(com.dorrito.gz.R.id.clItem);
                TextView tv_title = holder.getView(com.dorrito.gz.R.id.tv_title);
                TextView tv_price = holder.getView(com.dorrito.gz.R.id.tv_price);
                ImageView picUrl = holder.getView(com.dorrito.gz.R.id.picUrl);
                TextView tv_guige = holder.getView(com.dorrito.gz.R.id.tv_guige);
                tv_title.setText(dataBean.getTitle());
                // Both price lines wrap the raw value in a label and the yuan unit; a price of 25
                // shows as 原价格:25元.
                tv_price.setText("原价格:" + dataBean.getPrice() + "元");
                tv_guige.setText("优惠价:" + dataBean.getYh_price() + "元");
                Glide.with(getActivity()).load(dataBean.getPicurl()).centerCrop().into(picUrl);
                clItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                        // The item's url goes to BaseWebActivity under the key "url".
                        intent.putExtra("url", dataBean.getUrl());
                        startActivity(intent);
                    }
                });

            }
        };
        adapter.updateData(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Fills the top grid from the asset list; each cell shows a name and a centre-cropped image,
     * and tapping it opens ListActivity.
     */
    private void setAdater2(List<ReMenZhiWuBean.DataBean> list) {
        ReMenZhiWuAdapter adapter = new ReMenZhiWuAdapter(getActivity()) {
            @Override
            public void onBindView(BaseRecyclerHolder holder, int position) {
                ReMenZhiWuBean.DataBean dataBean = list.get(position);
                RelativeLayout clItem = holder.getView(com.dorrito.gz.R.id.ll_01);
                TextView tv_title = holder.getView(com.dorrito.gz.R.id.mTextView);
                ImageView picUrl = holder.getView(com.dorrito.common.R.id.mImageView);
                tv_title.setText(dataBean.getName());
                Glide.with(getActivity()).load(dataBean.getPicurl()).centerCrop().into(picUrl);
                clItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ListActivity.class);
                        // Reads the name again from list at the bound position, the same value set
                        // on mTextView.
                        intent.putExtra("key", list.get(position).getName());
                        startActivity(intent);
                    }
                });

            }
        };
        adapter.updateData(list);
        // Four columns: 10 entries lay out as rows of 4, 4 and 2.
        mRecyclerView_top.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecyclerView_top.setAdapter(adapter);
        adapter.notifyDataSetChanged();


    }

    @Override
    public void setListener() {
        // Needs mRefreshLayout from initView, so initView must run before this.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The Handler takes the looper of the thread calling onRefresh, so run executes
                // there after 500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) { // left before the delay ended
                            return;
                        }
                        // Both branches end the refresh indicator; being offline only adds the
                        // toast, and no data is reloaded either way.
                        if (!isOnline()) {
                            AppToastMgr.shortToast(getActivity(), "网络错误");
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, which counts as offline,
     * as does a network that exists but is not connected. getActivity must be non-null here, which
     * the isAdded check before the call ensures.
     */
    private boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initZy(String key) {
        // Asks for page 1 of results for key, with "tk_total_sales_des" as the sort string and the
        // other flags passed as they stand. HttpObserver.schedulers sets the threads, and
        // AutoDispose ends the subscription at the matching end event of the activity's lifecycle.
        HttpFactory.getInstanceShop(getActivity()).getJieZhiInfo(key, 1, "tk_total_sales_des", "0",
                "1", "0", "0")
                .compose(HttpObserver.schedulers(getActivity()))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity()))).subscribe(new HttpObserver<JieZhiInfo>(jieZhiInfo -> {
            // A null body or null result_list leaves the list as it was; the error callback below
            // is empty, so a failed request does the same.
            if (jieZhiInfo != null) {
                if (jieZhiInfo.getResult_list() != null) {
                    List<JieZhiInfo.ResultListBean.MapDataBean> map_data = jieZhiInfo.getResult_list().getMap_data();
                    List<JieZhiInfo.ResultListBean.MapDataBean> list = new ArrayList<>();
                    // Skips index 0 and keeps at most indexes 1 to 10: 25 results give 10 items, 4
                    // results give 3, and 0 or 1 give none.
                    for (int i = 1; i < 11 && i < map_data.size(); i++) {
                        list.add(map_data.get(i));
                    }
                    TouZiAdapter mAdapter = new TouZiAdapter(getActivity()) {
                        @Override
                        public void onBindView(BaseRecyclerHolder holder, int position) {
                            JieZhiInfo.ResultListBean.MapDataBean dataBean = list.get(position);
                            LinearLayout clItem = holder.getView(com.dorrito.gz.R.id.clItem);
                            TextView tv_title = holder.getView(com.dorrito.gz.R.id.tv_title);
                            TextView tv_price = holder.getView(com.dorrito.gz.R.id.tv_price);
                            ImageView picUrl = holder.getView(com.dorrito.gz.R.id.picUrl);
                            TextView tv_guige = holder.getView(com.dorrito.gz.R.id.tv_guige);
                            tv_title.setText(dataBean.getTitle());
                            tv_price.setText("价格￥：" + dataBean.getZk_final_price() + "元");
                            tv_guige.setText("月销量:" + dataBean.getVolume() + "笔");
                            Glide.with(getActivity()).load(dataBean.getPict_url()).centerCrop().into(picUrl);
                            clItem.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), ZhuanQuDetailActivity.class);
                                    // Passes item id, volume and final price under the keys ID,
                                    // sellCount and price.
                                    intent.putExtra("ID", dataBean.getItem_id());
                                    intent.putExtra("sellCount", dataBean.getVolume());
                                    intent.putExtra("price", dataBean.getZk_final_price());
                                    startActivity(intent);
                                }
                            });

                        }
                    };
                    mAdapter.updateData(list);
                    // Swaps in this adapter and a fresh LinearLayoutManager, replacing whatever
                    // mRecyclerView showed before.
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }, error -> {
        }));
    }

    /**
     * Banner image loader that hands each path to Glide; path is cast to String, so a path of any
     * other type throws ClassCastException.
     */
    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    /**
     * On Android 6.0 and above, if permission is missing, this requests it through this fragment,
     * and onRequestPermissionsResult opens the dialer with the stored number.
     */
    protected void startCallPhone(String phone) {
        phoneNuber = phone;
        //6.0以上系统直接请求权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查是否已经给了权限,如果没有就执行if里面的语句,requestpermission直接请求权限
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                // The fragment's own requestPermissions sends the answer back to this fragment's
                // onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                callPhone(phone);
            }
        } else {
            //6.0以下默认有权限
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                // When the check fails and a rationale is due, the user is sent to this app's
                // system settings page instead of being asked again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE)) {
                    AppToastMgr.shortToast(getActivity(), "请授权");
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                    startActivity(intent);

                } else {
                    // This request goes through the activity rather than the fragment.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                }
            } else {
                callPhone(phone);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // ACTION_DIAL needs no permission, so the dialer opens whatever the answer.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // Dials the saved number; the permission arrays are not read.
            callPhone(phoneNuber);
        }
    }

    /**
     * 拨打电话
     *
     * @param phone
     */
    private void callPhone(String phone) {
        // ACTION_DIAL only fills in the number, and the user still presses call; the raw string is
        // appended to the tel: scheme, so 123 becomes tel:123.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starts the dialer as a new task.
        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(callIntent);
    }

}
