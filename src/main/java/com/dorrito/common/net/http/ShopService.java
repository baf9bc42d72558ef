package com.dorrito.common.net.http;

import com.dorrito.common.bean.JieZhiInfo;
import com.dorrito.common.bean.Tbcache;
import com.dorrito.common.bean.WxappDetailinfo;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The shop API (base URL R.string.api_base_url): product search, item pictures and details, feedback. */
public interface ShopService {

    /**
     * One page (20 items, page 1 first) of the products whose title holds q. sort
     * "tk_total_sales_des" puts the best sellers first. f1..f4 are filter flags ("0" or "1") the
     * screens always send as "0", "1", "0", "0".
     */
    @GET("search")
    Observable<JieZhiInfo> getJieZhiInfo(@Query("q") String q, @Query("page") int page, @Query("sort") String sort,
                                         @Query("f1") String f1, @Query("f2") String f2,
                                         @Query("f3") String f3, @Query("f4") String f4);

    /** The banner pictures of item id. */
    @GET("item/images")
    Observable<Tbcache> getTbcache(@Query("id") String id);

    /** Title, description pictures, shop and ratings of item id. */
    @GET("item/detail")
    Observable<WxappDetailinfo> getWxappDetail_cache(@Query("id") String id);

    /** Sends the user's feedback; the answer is "ok" once it is recorded. */
    @FormUrlEncoded
    @POST("feedback")
    Observable<String> sendFeedback(@Field("text") String text);
}
