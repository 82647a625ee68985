// Stand-in for androidx.arch.core SafeIterableMap.SupportRemove: told before a node is unlinked.
package app.cache;

public interface RemovalListener {
    void onRemove(LinkedNode node);
}
