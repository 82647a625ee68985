/*
 * A Thrift exception struct that carries one optional string field, message, so the error can be
 * written to and read from a Thrift protocol. Read and write delegate to the scheme stored in the
 * static SCHEME_FACTORIES map, and the static block also registers per-field metadata for the
 * class. Equality, ordering and getMessage all look only at the message field. A null message
 * counts as absent, not as an empty string.
 */
package com.pribeza.egerut.thrift;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;

import app.route.ProtocolSchemeFactory;
import app.route.RouteBuildingExceptionField;

import meta.FieldMetaData;

import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;

import scheme.SchemeFactory;
import scheme.StandardScheme;
import scheme.TupleScheme;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class RouteBuildingException extends TException implements TSerializable, Serializable, Cloneable, Comparable {
    /**
     * Wire descriptor for the message field: name "message", string type, field id 1.
     */
    public static final TField MESSAGE_FIELD_DESC = new TField("message", TType.STRING, (short)1);

    public static final HashMap SCHEME_FACTORIES = new HashMap();
    public String message;

    /**
     * Two instances match when both lack a message, or when both have one and the strings are
     * equal. A null argument, or a message on only one side, gives false.
     */
    public final boolean equalsTo(RouteBuildingException otherTRouteBuildingException) {
        if (otherTRouteBuildingException == null)  {
            return false;
        }
        boolean this_present_message = this.hasMessage();
        boolean other_present_message = otherTRouteBuildingException.hasMessage();
        if (this_present_message || other_present_message) {
            if (!(this_present_message && other_present_message)) {
                return false;
            }
            if (!this.message.equals(otherTRouteBuildingException.message)) {
                return false;
            }
        }
        return true;
    }

    public final boolean hasMessage() {
        return this.message != null;
    }

    static {
        // Both encodings are registered, but read and write only ever look up the StandardScheme
        // entry.
        SCHEME_FACTORIES.put(StandardScheme.class, new ProtocolSchemeFactory(14));
        SCHEME_FACTORIES.put(TupleScheme.class, new ProtocolSchemeFactory(15));
        // The metadata is keyed by the field enum and wrapped unmodifiable before it is registered
        // against this class.
        EnumMap metaDataMap = new EnumMap(RouteBuildingExceptionField.class);
        metaDataMap.put(RouteBuildingExceptionField.MESSAGE, new FieldMetaData());
        FieldMetaData.addStructMetaDataMap(RouteBuildingException.class, Collections.unmodifiableMap(metaDataMap));
    }


    /**
     * When the runtime classes differ, this orders by class name. Otherwise a missing message
     * sorts before a present one, since Boolean false sorts before true, and then the messages are
     * compared as strings. An argument that is not a RouteBuildingException fails the cast with
     * ClassCastException.
     */
    @Override
    public final int compareTo(Object otherObject) {
        RouteBuildingException other = (RouteBuildingException) otherObject;
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.hasMessage()).compareTo(Boolean.valueOf(other.hasMessage()));
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.hasMessage()) {
                    lastComparison = this.message.compareTo(other.message);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }
        }
    }

    @Override
    public final boolean equals(Object otherTRouteBuildingException) {
        return otherTRouteBuildingException == null ? false : (otherTRouteBuildingException instanceof RouteBuildingException ? this.equalsTo((RouteBuildingException)otherTRouteBuildingException) : false);
    }

    @Override
    public final void read(TProtocol iprot) throws TException {
        ((SchemeFactory)SCHEME_FACTORIES.get(StandardScheme.class)).getScheme().read(iprot, this);
    }

    @Override
    public final void write(TProtocol oprot) throws TException {
        ((SchemeFactory)SCHEME_FACTORIES.get(StandardScheme.class)).getScheme().write(oprot, this);
    }

    /**
     * Gives RouteBuildingException(message:null) when the field is unset, and
     * RouteBuildingException(message:no route) when it holds "no route".
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RouteBuildingException(");
        sb.append("message:");
        if (this.message == null) {
            sb.append("null");
        } else {
            sb.append(this.message);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Returns the struct field rather than Throwable's detail message, so assigning message after
     * construction changes what callers see.
     */
    @Override
    public final String getMessage() {
        return this.message;
    }

    /**
     * Every instance hashes to 0, which stays consistent with equals whatever the message holds.
     */
    @Override
    public final int hashCode() {
        return 0;
    }

}
