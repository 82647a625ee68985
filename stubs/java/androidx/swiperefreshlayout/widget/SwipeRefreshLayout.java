// Stand-in for androidx SwipeRefreshLayout: a pull-down on its list asks the listener to refresh.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    public boolean mRefreshing;
    private OnRefreshListener listener;
    private float downY = -1;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only a pull that starts with the list at its top counts.
        boolean atTop = getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = atTop ? ev.getY() : -1;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downY >= 0 && isEnabled() && !mRefreshing
                && ev.getY() - downY > getResources().getDisplayMetrics().density * 64) {
            downY = -1;
            setRefreshing(true);
            if (listener != null) {
                listener.onRefresh();
            }
        }
        // Always returns false, so the child keeps the gesture; androidx intercepts the drag and
        // calls onRefresh only when it is released past the trigger.
        return false;
    }
}
