/*
 * Names four search fields (user id, starting characters, limit and offset) and maps each wire
 * name back to its constant through byName.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum SearchField {
    USER_ID("userId"),
    STARTING_CHARS("startingChars"),
    LIMIT("limit"),
    OFFSET("offset");
    
    public static final HashMap byName = new HashMap();
    public final String fieldName;

    static {
        for (SearchField searchField : EnumSet.allOf(SearchField.class)) {
            byName.put(searchField.fieldName, searchField);
        }
    }

    private SearchField(String str) {
        this.fieldName = str;
    }
}
