// Stand-in for Google Analytics for Firebase's user attribute parcel.
package measurement;

public final class UserProperty {
    public Object b() {
        return null;
    }
}
