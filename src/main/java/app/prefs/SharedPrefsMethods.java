/*
 * When the class loads, checks whether SharedPreferences.Editor has a no-argument apply method and
 * keeps it in applyMethod. applyMethod is null when the method is absent.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.lang.reflect.Method;

public abstract class SharedPrefsMethods {

    public static final Method applyMethod;

    static {
        Method apply_;
        Class<?>[] noParam = new Class<?>[0];
        apply_ = null;
        // NoSuchMethodException is swallowed, leaving apply_ null so that applyMethod ends up null
        // rather than the class failing to load.
        try {
            apply_ = SharedPreferences.Editor.class.getMethod("apply", noParam);
        } catch(NoSuchMethodException nosuchmethodexception) { }
        applyMethod = apply_;

        // the string-set methods are only probed; the results are not kept
        Class<?>[] types = new Class<?>[]{
            String.class, java.util.Set.class
        };
        try {
            android.content.SharedPreferences.class.getMethod("getStringSet", types);
        } catch(NoSuchMethodException nosuchmethodexception1) { }
        types = (new Class[]{
            String.class, java.util.Set.class
        });
        try {
            android.content.SharedPreferences.Editor.class.getMethod("putStringSet", types);
        } catch(NoSuchMethodException nosuchmethodexception2) { }
    }
}
