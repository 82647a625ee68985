/*
 * Wraps the single list result of a getStreets call, where a null success list means no result is
 * present. Presence is a null check through hasSuccess rather than a bit field. compareTo and
 * equals both settle presence before comparing list contents. Reading and writing delegate to the
 * factory stored under scheme.StandardScheme, which the static block puts into schemes at class
 * load.
 */
package app.route;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public final class GetStreetsResult implements TSerializable, Serializable, Cloneable, Comparable {
	public static final TField successField = new TField("success", TType.LIST, (short)0);
	public static final HashMap schemes = new HashMap<>();
	public ArrayList success;

	public GetStreetsResult() {
	}

	public final boolean hasSuccess() {
		return this.success != null;
	}

	@Override
	public final int compareTo(Object o) {
		GetStreetsResult other = (GetStreetsResult)o;
		int lastComparison = 0;
		if(!GetStreetsResult.class.equals(other.getClass())) {
			return GetStreetsResult.class.getName().compareTo(GetStreetsResult.class.getName());
		} else {
			// Boolean ordering puts false before true, so a result without a list sorts before one
			// with a list. For example, this null and other non-null yields -1.
			lastComparison = Boolean.valueOf(this.hasSuccess()).compareTo(Boolean.valueOf(other.hasSuccess()));
			if(lastComparison != 0) {
				return lastComparison;
			} else {
				if(this.hasSuccess()) {
					// Reached only when both lists are present, because the presence comparison
					// above returned 0 and this struct has a list.
					lastComparison = TBaseHelper.compareTo(this.success, other.success);
					if(lastComparison != 0) {
						return lastComparison;
					}
				}

				return 0;
			}
		}
	}

	@Override
	public final boolean equals(Object that) {
		if(that == null) {
			return false;
		} else if(that instanceof GetStreetsResult) {
			GetStreetsResult other = (GetStreetsResult)that;
			boolean thisHasSuccess = this.hasSuccess();
			boolean thatHasSuccess = other.hasSuccess();
			// Two results with no list are equal, and a result with a list never equals one
			// without. When both have lists, ArrayList.equals decides.
			if(thisHasSuccess || thatHasSuccess) {
				return thisHasSuccess && thatHasSuccess && this.success.equals(other.success);
			}

			return true;
		} else {
			return false;
		}
	}

	// Writes this struct through the standard scheme.
	@Override
	public final void read(TProtocol iprot) throws TException {
		((scheme.SchemeFactory)schemes.get(scheme.StandardScheme.class)).getScheme().read(iprot, this);
	}

	@Override
	public final int hashCode() {
		return 0;
	}

	// Reads this struct through the standard scheme.
	@Override
	public final void write(TProtocol oprot) throws TException {
		((scheme.SchemeFactory)schemes.get(scheme.StandardScheme.class)).getScheme().write(oprot, this);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("getStreets_result(success:");
		// Prints the literal null for an absent list; otherwise the list's own toString is
		// appended.
		if(this.success == null) {
			sb.append("null");
		} else {
			sb.append(this.success);
		}

		sb.append(")");
		return sb.toString();
	}

	static {
		schemes.put(scheme.StandardScheme.class, new GroupCSchemeFactory(6, null));
		schemes.put(scheme.TupleScheme.class, new GroupCSchemeFactory(7, null));
		Map tmpMap = new EnumMap(GetStreetsResultField.class);
		tmpMap.put(GetStreetsResultField.SUCCESS, new meta.FieldMetaData());
		meta.FieldMetaData.addStructMetaDataMap(GetStreetsResult.class, Collections.unmodifiableMap(tmpMap));
	}

}
