// Stand-in for Firebase's ComponentRegistrarProcessor.
package b3;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface g_2 {
    List b(ComponentRegistrar registrar);
}
