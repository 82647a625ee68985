// Stand-in for androidx SwipeRefreshLayout.OnRefreshListener.
package refresh;

public interface RefreshListener {
    void onRefresh();
}
