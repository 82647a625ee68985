/*
 * Declares the shared fields of a user statistics record, namely userId, networkOperator,
 * networkRoaming and a complexStats list, together with their Thrift descriptors. The set checks
 * for the two reference-typed fields are left to subclasses. A static block registers metadata for
 * all four fields against UserStats.
 */
package app.route;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TType;

public abstract class UserStats implements TSerializable, Serializable, Cloneable, Comparable {
    public List complexStats;
    public String networkOperator;
    public boolean networkRoaming;
    /**
     * Starts at 0, so no flag bit is set on a new instance.
     */
    public byte issetBitfield = 0;
    public int userId;
    /**
     * Field ids 1 through 4 follow the declaration order of UserStatsField.
     */
    public static final TField USER_ID_FIELD_DESC = new TField("userId", TType.I32, (short) 1);
    public static final TField NETWORK_OPERATOR_FIELD_DESC = new TField("networkOperator", TType.STRING, (short) 2);
    public static final TField NETWORK_ROAMING_FIELD_DESC = new TField("networkRoaming", TType.BOOL, (short) 3);
    public static final TField COMPLEX_STATS_FIELD_DESC = new TField("complexStats", TType.LIST, (short) 4);

    static {
        HashMap metaDataMap = new HashMap();
        metaDataMap.put(scheme.StandardScheme.class, new GroupCSchemeFactory(12, null));
        metaDataMap.put(scheme.TupleScheme.class, new GroupCSchemeFactory(13, null));
        EnumMap enumMap = new EnumMap(UserStatsField.class);
        enumMap.put(UserStatsField.USER_ID, new meta.FieldMetaData());
        enumMap.put(UserStatsField.NETWORK_OPERATOR, new meta.FieldMetaData());
        enumMap.put(UserStatsField.NETWORK_ROAMING, new meta.FieldMetaData());
        enumMap.put(UserStatsField.COMPLEX_STATS, new meta.FieldMetaData());
        // Registers an unmodifiable view of the four-entry map against UserStats.
        meta.FieldMetaData.addStructMetaDataMap(UserStats.class, Collections.unmodifiableMap(enumMap));
    }

    /**
     * Subclasses supply the set tests for complexStats and networkOperator; the int and boolean
     * fields have no such method here.
     */
    public abstract boolean isSetComplexStats();

    public abstract boolean isSetNetworkOperator();
}
