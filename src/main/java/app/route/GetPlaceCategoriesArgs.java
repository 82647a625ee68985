package app.route;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TException;

public final class GetPlaceCategoriesArgs implements l5.a_2, Serializable, Cloneable, Comparable {
	/**
	 * Both fields are i32 (Thrift type code 8), with field ids 1 and 2.
	 */
	public static final n5.b_2 userIdField = new n5.b_2("userId", (byte)8, (short)1);
	public static final n5.b_2 parentCategoryIdField = new n5.b_2("parentCategoryId", (byte)8, (short)2);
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
			lastComparison = androidx.activity.result.d_2.i(other.issetBitfield, 0, u4.f_2.h(this.issetBitfield, 0));
			if(lastComparison != 0) {
				return lastComparison;
			} else {
				if(u4.f_2.h(this.issetBitfield, 0)) {
					lastComparison = l5.c_2.b(this.userId, other.userId);
					if(lastComparison != 0) {
						return lastComparison;
					}
				}

				lastComparison = androidx.activity.result.d_2.i(other.issetBitfield, 1, u4.f_2.h(this.issetBitfield, 1));
				if(lastComparison != 0) {
					return lastComparison;
				} else {
					if(u4.f_2.h(this.issetBitfield, 1)) {
						lastComparison = l5.c_2.b(this.parentCategoryId, other.parentCategoryId);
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
	public final void h(p2.g4_2 oprot) throws TException {
		((o5.b_2)schemes.get(o5.c_2.class)).a().a(oprot, this);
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
	public final void l(p2.g4_2 iprot) throws TException {
		((o5.b_2)schemes.get(o5.c_2.class)).a().b(iprot, this);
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
		// h and l read the o5.c_2 entry, so it must be registered here before any read or write.
		schemes.put(o5.c_2.class, new StandardSchemeFactory(14, null));
		schemes.put(o5.d_2.class, new StandardSchemeFactory(15, null));
		Map tmpMap = new EnumMap(GetPlaceCategoriesArgsField.class);
		tmpMap.put(GetPlaceCategoriesArgsField.USER_ID, new m5.a_2());
		tmpMap.put(GetPlaceCategoriesArgsField.PARENT_CATEGORY_ID, new m5.a_2());
		m5.a_2.a(GetPlaceCategoriesArgs.class, Collections.unmodifiableMap(tmpMap));
	}
}
