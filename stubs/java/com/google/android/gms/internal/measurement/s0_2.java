// Stand-in for Google Analytics for Firebase InitializationParams.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class s0_2 {
    public Bundle r;
}
