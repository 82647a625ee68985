/*
 * Keys for the five fields that GetStreetsArgs uses for its metadata, each with its wire name.
 * lookup maps a name back to its constant, is filled once at class load, and returns null for an
 * unknown name.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum QueryField {
    
    USER_ID("userId"),
    SETTLEMENT_ID("settlementId"),
    STARTING_CHARS("startingChars"),
    LIMIT("limit"),
    OFFSET("offset");
    public final String key;

    private QueryField(String key){
        this.key = key;
    }

    public static final HashMap lookup;

    static {
        lookup = new HashMap();
        for (QueryField queryField : EnumSet.allOf(QueryField.class)) {
            lookup.put(queryField.key, queryField);
        }

    }
    
}
