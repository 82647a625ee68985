package app.route;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

/**
 * Declares no constants, so EnumSet.allOf is empty and the static block returns without effect.
 */
public enum EmptyFields {
    ;

    static {
        new HashMap<>();
        // the enum has no constants, so this branch is never taken
        Iterator iterator = EnumSet.allOf(EmptyFields.class).iterator();
        if (iterator.hasNext()) {
            Objects.requireNonNull(iterator.next());
            throw null;
        }
    }
}
