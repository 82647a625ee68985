/*
 * Holds the two integer arguments of a getPlaceCategories call, a user id and a parent category
 * id, and records whether each is set in one bit of issetBitfield. Reading and writing go through
 * the factory that the static block stores under scheme.StandardScheme in schemes, so they rely on
 * class loading having filled that map first. compareTo works field by field, comparing presence
 * before value. equals compares only the two int values.
 */
package app.route;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public final class GetPlaceCategoriesArgs implements TSerializable, Serializable, Cloneable, Comparable {
	public static final TField userIdField = new TField("userId", TType.I32, (short)1);
	public static final TField parentCategoryIdField = new TField("parentCategoryId", TType.I32, (short)2);
	/**
	 * Maps a scheme class to its factory. read and write look up only the scheme.StandardScheme
	 * key; if that entry were absent, get would return null and the getScheme call would throw a
	 * NullPointerException.
	 */
	public static final HashMap schemes = new HashMap<>();
	public int userId;
	public int parentCategoryId;
	// bit 0: userId is set, bit 1: parentCategoryId is set
	public byte issetBitfield = 0;

	public GetPlaceCategoriesArgs() {
	}

	@Override
	public final int compareTo(Object o) {
		GetPlaceCategoriesArgs other = (GetPlaceCategoriesArgs)o;
		int lastComparison = 0;
		if(!GetPlaceCategoriesArgs.class.equals(other.getClass())) {
			return GetPlaceCategoriesArgs.class.getName().compareTo(GetPlaceCategoriesArgs.class.getName());
		} else {
			// Compares whether bit 0 is set in both structs. The userId values are compared only
			// when this step returns 0 and this struct has the bit set.
			lastComparison = StructSupport.compareIsset(other.issetBitfield, 0, EncodingUtils.testBit(this.issetBitfield, 0));
			if(lastComparison != 0) {
				return lastComparison;
			} else {
				if(EncodingUtils.testBit(this.issetBitfield, 0)) {
					lastComparison = TBaseHelper.compareTo(this.userId, other.userId);
					if(lastComparison != 0) {
						return lastComparison;
					}
				}

				// Runs the same presence-then-value step for parentCategoryId using bit 1. It is
				// reached only when the userId step returned 0.
				lastComparison = StructSupport.compareIsset(other.issetBitfield, 1, EncodingUtils.testBit(this.issetBitfield, 1));
				if(lastComparison != 0) {
					return lastComparison;
				} else {
					if(EncodingUtils.testBit(this.issetBitfield, 1)) {
						lastComparison = TBaseHelper.compareTo(this.parentCategoryId, other.parentCategoryId);
						if(lastComparison != 0) {
							return lastComparison;
						}
					}

					return 0;
				}
			}
		}
	}

	@Override
	public final boolean equals(Object that) {
		if(that == null) {
			return false;
		} else if(that instanceof GetPlaceCategoriesArgs) {
			GetPlaceCategoriesArgs other = (GetPlaceCategoriesArgs)that;
			// Compares the raw ints without looking at issetBitfield. Two structs holding the same
			// numbers are equal here whichever presence bits they carry.
			return this.userId == other.userId && this.parentCategoryId == other.parentCategoryId;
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
		StringBuilder sb = new StringBuilder("getPlaceCategories_args(userId:");
		// Both ints are passed on unconditionally, with no check of issetBitfield.
		StructSupport.appendField(sb, this.userId, ", ", "parentCategoryId:");
		return StructSupport.appendLast(sb, this.parentCategoryId, ")");
	}

	static {
		// h and l read the scheme.StandardScheme entry, so it must be registered here before any read or write.
		schemes.put(scheme.StandardScheme.class, new GroupBSchemeFactory(14, null));
		schemes.put(scheme.TupleScheme.class, new GroupBSchemeFactory(15, null));
		// Builds an EnumMap keyed by GetPlaceCategoriesArgsField with one metadata entry per
		// field. It is wrapped unmodifiable before being registered for this class.
		Map tmpMap = new EnumMap(GetPlaceCategoriesArgsField.class);
		tmpMap.put(GetPlaceCategoriesArgsField.USER_ID, new meta.FieldMetaData());
		tmpMap.put(GetPlaceCategoriesArgsField.PARENT_CATEGORY_ID, new meta.FieldMetaData());
		meta.FieldMetaData.addStructMetaDataMap(GetPlaceCategoriesArgs.class, Collections.unmodifiableMap(tmpMap));
	}
}
