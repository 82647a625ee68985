package app.route;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TException;

public final class GetPlaceCategoriesArgs implements base.ThriftStruct, Serializable, Cloneable, Comparable {
	/**
	 * Both fields are i32 (Thrift type code 8), with field ids 1 and 2.
	 */
	public static final protocol.TField userIdField = new protocol.TField("userId", (byte)8, (short)1);
	public static final protocol.TField parentCategoryIdField = new protocol.TField("parentCategoryId", (byte)8, (short)2);
	public static final HashMap schemes = new HashMap<>();
	public int userId;
	public int parentCategoryId;
	// bit 0: userId is set, bit 1: parentCategoryId is set
	public byte issetBitfield = 0;

	public GetPlaceCategoriesArgs() {
	}

	/**
	 * Compares userId, then parentCategoryId. Each value is compared only when its isset bit is
	 * set. A non-GetPlaceCategoriesArgs argument fails the cast.
	 */
	@Override
	public final int compareTo(Object o) {
		GetPlaceCategoriesArgs other = (GetPlaceCategoriesArgs)o;
		int lastComparison = 0;
		if(!GetPlaceCategoriesArgs.class.equals(other.getClass())) {
			return GetPlaceCategoriesArgs.class.getName().compareTo(GetPlaceCategoriesArgs.class.getName());
		} else {
			lastComparison = androidx.activity.result.d_2.i(other.issetBitfield, 0, bits.BitFieldUtil.h(this.issetBitfield, 0));
			if(lastComparison != 0) {
				return lastComparison;
			} else {
				if(bits.BitFieldUtil.h(this.issetBitfield, 0)) {
					lastComparison = base.CompareUtil.b(this.userId, other.userId);
					if(lastComparison != 0) {
						return lastComparison;
					}
				}

				lastComparison = androidx.activity.result.d_2.i(other.issetBitfield, 1, bits.BitFieldUtil.h(this.issetBitfield, 1));
				if(lastComparison != 0) {
					return lastComparison;
				} else {
					if(bits.BitFieldUtil.h(this.issetBitfield, 1)) {
						lastComparison = base.CompareUtil.b(this.parentCategoryId, other.parentCategoryId);
						if(lastComparison != 0) {
							return lastComparison;
						}
					}

					return 0;
				}
			}
		}
	}

	/**
	 * Uses the plain int values and ignores issetBitfield, so an unset field equals a set field
	 * holding 0.
	 */
	@Override
	public final boolean equals(Object that) {
		if(that == null) {
			return false;
		} else if(that instanceof GetPlaceCategoriesArgs) {
			GetPlaceCategoriesArgs other = (GetPlaceCategoriesArgs)that;
			return this.userId == other.userId && this.parentCategoryId == other.parentCategoryId;
		} else {
			return false;
		}
	}

	// Writes this struct through the standard scheme.
	@Override
	public final void h(protocol.TProtocol oprot) throws TException {
		((scheme.SchemeFactory)schemes.get(scheme.StandardScheme.class)).a().a(oprot, this);
	}

	/**
	 * A constant 0 stays consistent with equals, but puts every instance in one hash bucket.
	 */
	@Override
	public final int hashCode() {
		return 0;
	}

	// Reads this struct through the standard scheme.
	@Override
	public final void l(protocol.TProtocol iprot) throws TException {
		((scheme.SchemeFactory)schemes.get(scheme.StandardScheme.class)).a().b(iprot, this);
	}

	/**
	 * Prints both ints whether or not they were set.
	 */
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("getPlaceCategories_args(userId:");
		androidx.activity.result.d_2.r(sb, this.userId, ", ", "parentCategoryId:");
		return androidx.activity.result.d_2.n(sb, this.parentCategoryId, ")");
	}

	static {
		// h and l read the scheme.StandardScheme entry, so it must be registered here before any read or write.
		schemes.put(scheme.StandardScheme.class, new GroupBSchemeFactory(14, null));
		schemes.put(scheme.TupleScheme.class, new GroupBSchemeFactory(15, null));
		Map tmpMap = new EnumMap(GetPlaceCategoriesArgsField.class);
		tmpMap.put(GetPlaceCategoriesArgsField.USER_ID, new meta.FieldMetaData());
		tmpMap.put(GetPlaceCategoriesArgsField.PARENT_CATEGORY_ID, new meta.FieldMetaData());
		meta.FieldMetaData.a(GetPlaceCategoriesArgs.class, Collections.unmodifiableMap(tmpMap));
	}
}
