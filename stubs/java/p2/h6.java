// Stand-in for Google Analytics for Firebase measurement's AppMetadata parcel.
package p2;

public final class h6 {
}
