/*
 * Names the four fields of a slice query, userId, sliceCenters, sliceResolution and labelRequired,
 * and lets byName turn each wire name back into its constant.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum SliceQueryField {
    USER_ID("userId"),
    SLICE_CENTERS("sliceCenters"),
    SLICE_RESOLUTION("sliceResolution"),
    LABEL_REQUIRED("labelRequired");

    public static final HashMap byName = new HashMap();
    public final String fieldName;

    static {
        for(SliceQueryField field : EnumSet.allOf(SliceQueryField.class)) {
            byName.put(field.fieldName, field);
        }

    }

    SliceQueryField(String fieldName) {
        this.fieldName = fieldName;
    }
}
