// Stand-in for Play services' binder Codecs: writes an object wrapper into a Parcel.
package n2;

import android.os.Parcel;

public final class c_2 {
    public static void c(Parcel data, android.os.IInterface value) {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
