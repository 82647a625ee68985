// Stand-in for Google Analytics for Firebase measurement's conditional user property parcel.
package p2;

public final class b_2 {
    public String l;
    public measurement.UserProperty n;
}
