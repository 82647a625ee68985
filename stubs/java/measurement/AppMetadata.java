// Stand-in for Google Analytics for Firebase's AppMetadata parcel.
package measurement;

public final class AppMetadata {
}
