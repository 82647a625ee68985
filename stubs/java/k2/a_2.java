// Stand-in for Play services' IObjectWrapper (a wrapped object passed over binder).
package k2;

public interface a_2 extends android.os.IInterface {
}
