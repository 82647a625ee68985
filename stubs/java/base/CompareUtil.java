// Stand-in for Thrift's TBaseHelper comparisons (and wrapsFullArray, h), under both their full and shrunk names, handing on to libthrift.
package base;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.TBaseHelper;

public final class CompareUtil {
    public static int compareInts(int x, int y) { return TBaseHelper.compareTo(x, y); }
    public static int compare(int x, int y) { return TBaseHelper.compareTo(x, y); }
    public static int compareShorts(short x, short y) { return TBaseHelper.compareTo(x, y); }
    public static int compareBooleans(boolean x, boolean y) { return TBaseHelper.compareTo(x, y); }
    public static int compareDoubles(double x, double y) { return TBaseHelper.compareTo(x, y); }
    public static int compareLists(List x, List y) { return TBaseHelper.compareTo(x, y); }
    public static int compareMaps(Map x, Map y) { return TBaseHelper.compareTo(x, y); }
    public static int a(double x, double y) { return TBaseHelper.compareTo(x, y); }
    public static int b(int x, int y) { return TBaseHelper.compareTo(x, y); }
    public static int c(List x, List y) { return TBaseHelper.compareTo(x, y); }
    public static int d(Map x, Map y) { return TBaseHelper.compareTo(x, y); }
    public static int e(Set x, Set y) { return TBaseHelper.compareTo(x, y); }
    public static int f(short x, short y) { return TBaseHelper.compareTo(x, y); }
    public static int g(boolean x, boolean y) { return TBaseHelper.compareTo(x, y); }
    public static boolean h(ByteBuffer buffer) { return TBaseHelper.wrapsFullArray(buffer); }
}
