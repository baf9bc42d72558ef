// Stand-in for SmartRefreshLayout 1.x: a layout around its content with pull-to-refresh and pull-up load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library, this stub adds no header or footer view and does not move its content during
 * a pull. A refresh or load-more starts only when the finger lifts at least 60 dp from where it
 * went down.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean pendingAutoRefresh;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        // An autoRefresh() made before the listener was set fires now.
        if (pendingAutoRefresh && listener != null) {
            pendingAutoRefresh = false;
            startRefresh();
        }
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Starts a refresh as if pulled: calls the refresh listener now, or once it is set. */
    public boolean autoRefresh() {
        if (refreshListener == null) {
            pendingAutoRefresh = true;
            return true;
        }
        return startRefresh();
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
        pendingAutoRefresh = false;
    }

    @Override
    public void finishLoadMore() {
        loadingMore = false;
    }

    @Override
    public void finishLoadMore(int delayed) {
        handler.postDelayed(this::finishLoadMore, Math.max(0, delayed));
    }

    private boolean startRefresh() {
        if (refreshing || refreshListener == null) {
            return false;
        }
        refreshing = true;
        refreshListener.onRefresh(this);
        return true;
    }

    private void startLoadMore() {
        if (!loadingMore && !refreshing && loadMoreListener != null) {
            loadingMore = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    /** True when some child can still scroll in that direction (-1 up, 1 down). */
    private boolean childCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            // Take over a pull down at the top, or a pull up at the end of the content.
            return (dy > touchSlop && !childCanScroll(-1)) || (dy < -touchSlop && !childCanScroll(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (dy >= triggerDistance) {
                    startRefresh();
                } else if (dy <= -triggerDistance) {
                    startLoadMore();
                }
                return true;
            default:
                return true;
        }
    }
}
