package com.dorrito.gz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Looper;
import com.dorrito.common.bean.JieZhiInfo;
import com.dorrito.common.net.http.HttpFactory;
import com.dorrito.common.net.http.HttpObserver;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import retrofit2.HttpException;

/** The shop and article API through HttpFactory and HttpObserver, called as the screens call them. */
public class NetworkTest extends JobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aFailedRequestOrAFailingHandlerReachesTheErrorConsumer() {
        Object unknown = fetch(HttpFactory.getInstanceShop(context).getWxappDetail_cache("no-such-item"), r -> { });
        assertEquals(404, ((HttpException) unknown).code());
        // a screen's handler that throws does not crash the app: its error goes to the error consumer
        RuntimeException thrown = new IllegalStateException("handler");
        assertSame(thrown, fetch(HttpFactory.getInstanceShop(context).getTbcache(search("花卉", 1).get(0).getItem_id()),
                r -> { throw thrown; }));
    }

    private List<JieZhiInfo.ResultListBean.MapDataBean> search(String keyword, int page) {
        Object got = fetch(HttpFactory.getInstanceShop(context)
                .getJieZhiInfo(keyword, page, "tk_total_sales_des", "0", "1", "0", "0"), r -> { });
        return ((JieZhiInfo) got).getResult_list().getMap_data();
    }

    /** One request as the screens make it; gives the response, or what reached the error consumer. */
    private static <T> Object fetch(Observable<T> call, Consumer<T> handler) {
        AtomicReference<Object> got = new AtomicReference<>();
        call.compose(HttpObserver.schedulers(RuntimeEnvironment.getApplication()))
                .subscribe(new HttpObserver<T>(r -> {
                    // the screens touch their views here: it must run on the main thread
                    got.set(Looper.myLooper() == Looper.getMainLooper() ? r : new AssertionError("answer off the main thread"));
                    handler.accept(r);
                }, got::set));
        waitFor("the answer", () -> got.get() != null);
        if (got.get() instanceof AssertionError) throw (AssertionError) got.get();
        return got.get();
    }
}
