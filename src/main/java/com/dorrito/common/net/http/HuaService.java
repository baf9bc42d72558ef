package com.dorrito.common.net.http;

import com.dorrito.common.bean.HuaDetailsBean;
import com.dorrito.common.bean.HuaDetailsBean2;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The article API (base URL R.string.hua_base_url). */
public interface HuaService {

    /** Article id; type "img" is the only kind of article the server holds. */
    @GET("article")
    Observable<HuaDetailsBean> getHuaInfo(@Query("type") String type, @Query("id") String id);

    /** One page of a list, e.g. ("0", "shop", "list", "1"): GET shop/list/0?page=1, the first page of the shops of class 0. */
    @GET("{type}/{action}/{class_id}")
    Observable<HuaDetailsBean2> getHuaInfo2(@Path("class_id") String classId, @Path("type") String type,
                                            @Path("action") String action, @Query("page") String page);
}
