// Stand-in for androidx.collection ContainerHelpers.binarySearch, used by util.IntSparseMap.
package util;

public final class ArraySearch {
    /** Returns the index of key in the first size sorted keys, or ~insertionPoint when absent. */
    public static int binarySearch(int size, int key, int[] keys) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            if (keys[mid] < key) {
                lo = mid + 1;
            } else if (keys[mid] > key) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }
}
