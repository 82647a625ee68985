/*
 * Binds one SharedPreferences key to a BaseProperty and reads and writes it as a boolean when type
 * is 0, and as a string otherwise. The default and every written value are cast straight to that
 * type, so a mismatched value throws ClassCastException.
 */
package app.prefs;

import android.content.SharedPreferences;

import property.BaseProperty;

public final class PreferenceProperty extends BaseProperty {
    
    // 0 stores a boolean preference, any other value a string preference
    public final int type;
    
    public PreferenceProperty(SharedPreferences prefs, String key, Object defaultValue, int type) {
        super(prefs, key, defaultValue);
        this.type = type;
    }
    
    @Override
    public final Object read(Object defaultValue) {
        switch (type) {
        case 0:
            // The Boolean default is unboxed, so a null default for a boolean property throws
            // NullPointerException.
            return Boolean.valueOf(((SharedPreferences) preferences).getBoolean((String) key, ((Boolean)defaultValue).booleanValue()));
        default:
            return ((SharedPreferences) preferences).getString((String) key, (String)defaultValue);
        }
    }

    @Override
    public final void write(Object value) {
        switch (type) {
        case 0:
            // A fresh editor is built for each write and handed to the inherited applyEdit.
            applyEdit(((SharedPreferences) preferences).edit().putBoolean((String) key, ((Boolean)value).booleanValue()));
            return;
        default:
            applyEdit(((SharedPreferences) preferences).edit().putString((String) key, (String)value));
            return;
        }
    }

}
