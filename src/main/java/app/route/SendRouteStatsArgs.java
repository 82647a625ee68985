/*
 * Bundles the arguments of a sendRouteStats call: a user id, a route id and a list of RouteStatDTO
 * entries. It moves them through a Thrift protocol by delegating read and write to the standard
 * scheme registered in the static block. The two int ids record being set in bits 0 and 1 of
 * setFieldsBitfield, while the list is unset exactly when null. compareTo honours that split, but
 * equals compares the ids by value alone.
 */
package app.route;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;

public final class SendRouteStatsArgs
        implements TSerializable, Serializable, Cloneable,
                           Comparable<SendRouteStatsArgs> {

    public static final TField USER_ID_DESC = new TField(
            "userId", org.apache.thrift.protocol.TType.I32, (short) 1
    );
    public static final TField ROUTE_ID_DESC = new TField(
            "routeId", org.apache.thrift.protocol.TType.I32, (short) 2
    );
    public static final TField ROUTE_STATS_DESC = new TField(
            "routeStats", org.apache.thrift.protocol.TType.LIST, (short) 3
    );

    public static final HashMap SCHEME_FACTORIES = new HashMap<>();

    public int userId;
    public int routeId;
    /**
     * Null marks the list unset; element order matters in both equals and compareTo.
     */
    public List<RouteStatDTO> routeStats;
    // one bit per primitive field, marking it as set
    public byte setFieldsBitfield = 0;

    public SendRouteStatsArgs() {
    }

    @Override
    public void read(TProtocol iprot) throws org.apache.thrift.TException {
        ((scheme.SchemeFactory) SCHEME_FACTORIES.get(scheme.StandardScheme.class)).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws org.apache.thrift.TException {
        ((scheme.SchemeFactory) SCHEME_FACTORIES.get(scheme.StandardScheme.class)).getScheme().write(oprot, this);
    }

    public boolean isSetRouteStats() {
        return this.routeStats != null;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == null) {
            return false;
        }
        if (other instanceof SendRouteStatsArgs) {
            final SendRouteStatsArgs that = (SendRouteStatsArgs) other;
            // The ids are compared by value even when their set bits are clear, so two fresh
            // instances with ids 0 are equal. The lists must either both be null or be equal.
            return userId == that.userId
                    && routeId == that.routeId && isSetRouteStats() == that.isSetRouteStats()
                    && (!isSetRouteStats() || routeStats.equals(that.routeStats));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returning 0 keeps hashing consistent with equals for every pair of equal argument sets.
        return 0;
    }

    @Override
    public int compareTo(SendRouteStatsArgs that) {
        if (!this.getClass().equals(that.getClass())) {
            return this.getClass().getName()
                           .compareTo(that.getClass().getName());
        }

        int lastComparison = 0;

        // Bit 0 stands for userId. compareIsset gets that object's bitfield, the index and this
        // object's flag, and a nonzero result ends the comparison.
        lastComparison
                = StructSupport.compareIsset(
                that.setFieldsBitfield, 0, EncodingUtils.testBit(this.setFieldsBitfield, 0)
        );
        if (lastComparison != 0) {
            return lastComparison;
        }
        // The ids themselves are compared only when this object has bit 0 set.
        if (EncodingUtils.testBit(this.setFieldsBitfield, 0)) {
            lastComparison = TBaseHelper.compareTo(this.userId, that.userId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison
                = StructSupport.compareIsset(
                that.setFieldsBitfield, 1, EncodingUtils.testBit(this.setFieldsBitfield, 1)
        );
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Bit 1 stands for routeId and is handled the same way.
        if (EncodingUtils.testBit(this.setFieldsBitfield, 1)) {
            lastComparison = TBaseHelper.compareTo(this.routeId, that.routeId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // The list has no bit, so nullness decides: an unset list sorts before a set one, giving
        // -1.
        lastComparison
                = Boolean.valueOf(isSetRouteStats()).compareTo(that.isSetRouteStats());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRouteStats()) {
            lastComparison
                    = TBaseHelper.compareTo(this.routeStats, that.routeStats);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("sendRouteStats_args(");
        sb.append("userId:");
        // Each helper call gets the id value plus the separator and the next label. After the two
        // calls, only the routeStats value remains to be written.
        StructSupport.appendField(sb, this.userId, ", ", "routeId:");
        StructSupport.appendField(sb, this.routeId, ", ", "routeStats:");
        if (this.routeStats == null) {
            sb.append("null");
        } else {
            sb.append(this.routeStats);
        }
        sb.append(")");
        return sb.toString();
    }

    static {
        // Registers a factory per scheme kind; read and write fetch the StandardScheme one.
        SCHEME_FACTORIES.put(scheme.StandardScheme.class,
                             new GroupCSchemeFactory(16, null)
        );
        SCHEME_FACTORIES.put(scheme.TupleScheme.class,
                             new GroupCSchemeFactory(17, null)
        );
        // Metadata for all three fields goes into an EnumMap keyed by SendRouteStatsArgsField and
        // is registered read-only for this class.
        final var tmpMap
                = new EnumMap<SendRouteStatsArgsField, meta.FieldMetaData>(
                SendRouteStatsArgsField.class
        );
        tmpMap.put(SendRouteStatsArgsField.USER_ID,
                   new meta.FieldMetaData()
        );
        tmpMap.put(SendRouteStatsArgsField.ROUTE_ID,
                   new meta.FieldMetaData()
        );
        tmpMap.put(SendRouteStatsArgsField.ROUTE_STATS,
                   new meta.FieldMetaData()
        );
        meta.FieldMetaData.addStructMetaDataMap(SendRouteStatsArgs.class, Collections.unmodifiableMap(tmpMap));
    }
}
