/*
 * A Thrift exception struct with two optional fields: a string message and a raw list of unknown
 * addresses, where null in either means absent. Read and write delegate to the scheme stored in
 * the static SCHEME_FACTORIES map, and the static block registers metadata for both fields.
 * Equality and ordering check message first and the list second, so two instances that differ in
 * both are ordered by message alone. getMessage returns the struct field.
 */
package com.pribeza.egerut.thrift;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;

import app.route.ProtocolSchemeFactory;
import app.route.UnknownAddressExceptionField;

import meta.FieldMetaData;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;

import scheme.SchemeFactory;
import scheme.StandardScheme;
import scheme.TupleScheme;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class UnknownAddressException extends TException implements TSerializable, Serializable, Cloneable, Comparable {
    /**
     * Wire descriptors: message is string field 1 and unknownAddresses is list field 2.
     */
    public static final TField MESSAGE_FIELD_DESC = new TField("message", TType.STRING, (short)1);
    public static final TField UNKNOWN_ADDRESSES_FIELD_DESC = new TField("unknownAddresses", TType.LIST, (short)2);

    public static final HashMap SCHEME_FACTORIES = new HashMap();
    public String message;
    public ArrayList unknownAddresses;

    public UnknownAddressException() {
    }

    /**
     * Each field must be absent on both sides, or present and equal on both. The lists are
     * compared with ArrayList.equals, so order and every element must match. A null argument gives
     * false.
     */
    public final boolean equalsTo(UnknownAddressException otherTUnknownAddressException) {
        if (otherTUnknownAddressException == null)  {
            return false;
        }
        boolean this_present_message = this.hasMessage();
        boolean other_present_message = otherTUnknownAddressException.hasMessage();
        if (this_present_message || other_present_message) {
            if (!(this_present_message && other_present_message)) {
                return false;
            }
            if (!this.message.equals(otherTUnknownAddressException.message)) {
                return false;
            }
        }
        boolean this_present_unknownAddresses = this.hasUnknownAddresses();
        boolean other_present_unknownAddresses = otherTUnknownAddressException.hasUnknownAddresses();
        if (this_present_unknownAddresses || other_present_unknownAddresses) {
            if (!(this_present_unknownAddresses && other_present_unknownAddresses)) {
                return false;
            }
            if (!this.unknownAddresses.equals(otherTUnknownAddressException.unknownAddresses)) {
                return false;
            }
        }
        return true;
    }

    public final boolean hasMessage() {
        return this.message != null;
    }

    public final boolean hasUnknownAddresses() {
        return this.unknownAddresses != null;
    }

    static {
        // Both encodings are registered, but read and write only ever look up the StandardScheme
        // entry.
        SCHEME_FACTORIES.put(StandardScheme.class, new ProtocolSchemeFactory(26));
        SCHEME_FACTORIES.put(TupleScheme.class, new ProtocolSchemeFactory(27));
        // Both field entries go into one enum-keyed map, which is made unmodifiable before
        // registration.
        EnumMap metaDataMap = new EnumMap(UnknownAddressExceptionField.class);
        metaDataMap.put(UnknownAddressExceptionField.MESSAGE, new FieldMetaData());
        metaDataMap.put(UnknownAddressExceptionField.UNKNOWN_ADDRESSES, new FieldMetaData());
        FieldMetaData.addStructMetaDataMap(UnknownAddressException.class, Collections.unmodifiableMap(metaDataMap));
    }


    /**
     * Comparison falls through in field order. Differing runtime classes compare by name. Then
     * absence sorts before presence for message, followed by the message text, and the same
     * pattern repeats for the list, whose contents are compared through TBaseHelper. For example,
     * message "a" with no list sorts before message "a" with a list, because false sorts before
     * true.
     */
    @Override
    public final int compareTo(Object otherObject) {
        UnknownAddressException other = (UnknownAddressException) otherObject;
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

                lastComparison = Boolean.valueOf(this.hasUnknownAddresses()).compareTo(Boolean.valueOf(other.hasUnknownAddresses()));
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.hasUnknownAddresses()) {
                        lastComparison = TBaseHelper.compareTo(this.unknownAddresses, other.unknownAddresses);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    /**
     * Accepts any UnknownAddressException, subclasses included, and defers to equalsTo.
     */
    @Override
    public final boolean equals(Object otherTUnknownAddressException) {
        return otherTUnknownAddressException == null ? false : (otherTUnknownAddressException instanceof UnknownAddressException ? this.equalsTo((UnknownAddressException)otherTUnknownAddressException) : false);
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
     * The message is always printed, the list only when present. With message "bad" and no list
     * the result is UnknownAddressException(message:bad); with a list holding one address x it
     * becomes UnknownAddressException(message:bad, unknownAddresses:[x]).
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UnknownAddressException(");
        sb.append("message:");
        if (this.message == null) {
            sb.append("null");
        } else {
            sb.append(this.message);
        }

        if (this.hasUnknownAddresses()) {
            sb.append(", ");
            sb.append("unknownAddresses:");
            if (this.unknownAddresses == null) {
                sb.append("null");
            } else {
                sb.append(this.unknownAddresses);
            }
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Returns the struct field, not Throwable's detail message.
     */
    @Override
    public final String getMessage() {
        return this.message;
    }

    /**
     * A constant hash keeps equal instances hashing alike whatever their field values are.
     */
    @Override
    public final int hashCode() {
        return 0;
    }

}
