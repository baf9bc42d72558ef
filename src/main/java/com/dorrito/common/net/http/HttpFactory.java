package com.dorrito.common.net.http;

import android.content.Context;

import com.dorrito.common.R;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Entry to the two HTTP APIs. The base URLs are the string resources api_base_url and
 * hua_base_url; one Retrofit is kept per base URL.
 */
public class HttpFactory {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private static final Map<String, Retrofit> RETROFITS = new ConcurrentHashMap<>();

    private HttpFactory() {
    }

    /** The shop API: search, item pictures, item details, feedback. */
    public static ShopService getInstanceShop(Context context) {
        return retrofit(context.getString(R.string.api_base_url)).create(ShopService.class);
    }

    /** The article API. */
    public static HuaService getInstanceHua(Context context) {
        return retrofit(context.getString(R.string.hua_base_url)).create(HuaService.class);
    }

    private static Retrofit retrofit(String baseUrl) {
        return RETROFITS.computeIfAbsent(baseUrl, url -> new Retrofit.Builder()
                .baseUrl(url)
                .client(CLIENT)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build());
    }
}
