/*
 * Robolectric tests of three shared behaviours the screens rely on. BaseActivity must call its
 * hooks in a fixed order. The adapter's updateData must replace its list and signal one change per
 * call. A LiveDataBus channel must deliver only the values posted after an observer subscribes.
 * HookOrderActivity also serves as a plain host activity for the other two tests.
 */
package com.dorrito.gz;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrito.common.base.BaseActivity;
import com.dorrito.common.base.BaseRecyclerHolder;
import com.dorrito.common.data.ProjectSchoolData;
import com.dorrito.common.util.LiveDataBus;
import com.dorrito.gz.adapter.MaterialAdapter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The rules of com.dorrito.common the screens run on. */
public class CommonRulesTest extends JobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Records BaseActivity's hooks; a test of the base class's own rule. */
    public static class HookOrderActivity extends BaseActivity {
        final List<String> calls = new ArrayList<>();

        @Override public int getLayoutId() { return R.layout.feedback_layout; }
        @Override public void initIntent() {
            // A null etContent here would mean initIntent ran before the layout was set. The test
            // expects the plain entry, so the content view must already exist.
            calls.add(findViewById(R.id.etContent) == null ? "initIntent before content" : "initIntent");
        }
        @Override public void initView() { calls.add("initView"); }
        @Override public void initData() { calls.add("initData"); }
        @Override public void setListener() { calls.add("setListener"); }
        @Override public void initLiveDataBus() { calls.add("initLiveDataBus"); }
    }

    @Test
    public void baseActivitySetsContentThenRunsInitHooksInOrder() {
        HookOrderActivity activity = Robolectric.buildActivity(HookOrderActivity.class).setup().get();
        // setup() runs create, start and resume, so every hook has fired by now. The expected list
        // fixes both the order of the hooks and that each runs exactly once.
        assertEquals(List.of("initIntent", "initView", "initData", "setListener", "initLiveDataBus"), activity.calls);
    }

    @Test
    public void updateDataReplacesItemsAndRedraws() {
        MaterialAdapter adapter = new MaterialAdapter(Robolectric.buildActivity(HookOrderActivity.class).setup().get());
        int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { changes[0]++; }
        });
        adapter.updateData(List.of(item("施肥"), item("浇水")));
        assertEquals(2, adapter.getItemCount());
        adapter.updateData(List.of(item("修剪")));
        assertEquals("replaced, not appended", 1, adapter.getItemCount());
        // Two updateData calls must give exactly two onChanged calls, so each update is one
        // whole-dataset change rather than item-range notices.
        assertEquals(2, changes[0]);

        // Row type 0 and a bare FrameLayout parent are enough to inflate one row. Binding position
        // 0 after the second update must show the replacement item, not an old one.
        BaseRecyclerHolder row = adapter.createViewHolder(new FrameLayout(app), 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("修剪", ((TextView) row.itemView.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void liveDataBusPostReachesCurrentObserversOnly() {
        HookOrderActivity owner = Robolectric.buildActivity(HookOrderActivity.class).setup().get();
        MutableLiveData<Boolean> channel = LiveDataBus.get().with("common_rules_test", Boolean.class);
        List<Boolean> early = new ArrayList<>();
        List<Boolean> late = new ArrayList<>();
        channel.observe(owner, early::add);
        channel.postValue(true);
        // postValue hands the value to the main looper, so nothing reaches the observer until the
        // looper runs.
        idle();
        assertEquals(List.of(true), early);

        channel.observe(owner, late::add);
        idle();
        assertEquals("a value posted before it came is not replayed", List.of(), late);
        channel.postValue(false);
        idle();
        assertEquals(List.of(true, false), early);
        assertEquals(List.of(false), late);
    }

    private static ProjectSchoolData item(String title) {
        // Only the title matters to these tests, so the other three fields are left empty.
        return new ProjectSchoolData(title, "", "", "");
    }
}
