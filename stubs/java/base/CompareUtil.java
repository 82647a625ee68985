// Stand-in for a shrunk name of Thrift's TBaseHelper comparisons, handing on to libthrift.
package base;

import java.util.List;
import java.util.Map;

import org.apache.thrift.TBaseHelper;

public final class CompareUtil {
    public static int compareInts(int x, int y) { return TBaseHelper.compareTo(x, y); }
    public static int compare(int x, int y) { return TBaseHelper.compareTo(x, y); }
    public static int compareShorts(short x, short y) { return TBaseHelper.compareTo(x, y); }
    public static int compareBooleans(boolean x, boolean y) { return TBaseHelper.compareTo(x, y); }
    public static int compareDoubles(double x, double y) { return TBaseHelper.compareTo(x, y); }
    public static int compareLists(List x, List y) { return TBaseHelper.compareTo(x, y); }
    public static int compareMaps(Map x, Map y) { return TBaseHelper.compareTo(x, y); }
}
