/*
 * Carries one place icon: an int id with a presence bit, a PlaceIconSize variant, and the image
 * bytes as a ByteBuffer. getData normalizes the buffer so its backing array holds exactly the
 * remaining bytes, then returns that array. compareTo and equals look at id, variant and data in
 * that order. toString renders the bytes as hex, capped at 128. Reading and writing go through the
 * factory stored under scheme.StandardScheme.
 */
package app.route;

import java.io.Serializable;
import java.nio.ByteBuffer;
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

public final class PlaceIconDTO implements TSerializable, Serializable, Cloneable, Comparable {
	public static final TField ID_FIELD_DESC = new TField("id", TType.I32, (short)1);
	public static final TField VARIANT_FIELD_DESC = new TField("variant", TType.I32, (short)2);
	public static final TField DATA_FIELD_DESC = new TField("data", TType.STRING, (short)3);
	public static final HashMap schemes = new HashMap<>();
	public int id;
	public PlaceIconSize variant;
	/**
	 * May be a view into a larger array. getData and toString both account for position, limit and
	 * arrayOffset.
	 */
	public ByteBuffer data;
	// bit 0: id is set
	public byte issetBitfield = 0;

	public PlaceIconDTO() {
		PlaceIconDTOField field = PlaceIconDTOField.ID;
	}

	// Trims the buffer to its remaining bytes before handing out the backing array.
	public final byte[] getData() {
		ByteBuffer buffer = this.data;
		// Copies only when the buffer does not already cover its whole backing array. For example,
		// a buffer at position 4 with 10 remaining bytes is copied into a fresh 10-byte array, and
		// data becomes a buffer wrapping that array.
		if(buffer != null && !TBaseHelper.wrapsFullArray(buffer)) {
			byte[] bytes;
			if(TBaseHelper.wrapsFullArray(buffer)) {
				bytes = buffer.array();
			} else {
				bytes = new byte[buffer.remaining()];
				int remaining = buffer.remaining();
				// The source start adds arrayOffset to position, because position is relative to
				// the buffer's own window onto the backing array.
				System.arraycopy(buffer.array(), buffer.position() + buffer.arrayOffset(), bytes, 0, remaining);
			}
			buffer = ByteBuffer.wrap(bytes);
		}

		// Stores the trimmed buffer back so later calls return the same array without copying
		// again. A null data stays null and the method returns null.
		this.data = buffer;
		return buffer == null?null:buffer.array();
	}

	public final boolean hasData() {
		return this.data != null;
	}

	@Override
	public final int compareTo(Object o) {
		PlaceIconDTO other = (PlaceIconDTO)o;
		int lastComparison = 0;
		if(!PlaceIconDTO.class.equals(other.getClass())) {
			return PlaceIconDTO.class.getName().compareTo(PlaceIconDTO.class.getName());
		} else {
			lastComparison = StructSupport.compareIsset(other.issetBitfield, 0, EncodingUtils.testBit(this.issetBitfield, 0));
			if(lastComparison != 0) {
				return lastComparison;
			} else {
				if(EncodingUtils.testBit(this.issetBitfield, 0)) {
					lastComparison = TBaseHelper.compareTo(this.id, other.id);
					if(lastComparison != 0) {
						return lastComparison;
					}
				}

				lastComparison = Boolean.valueOf(this.variant != null).compareTo(Boolean.valueOf(other.variant != null));
				if(lastComparison != 0) {
					return lastComparison;
				} else {
					if(this.variant != null) {
						// Enum compareTo orders variants by their declaration order in
						// PlaceIconSize.
						lastComparison = this.variant.compareTo(other.variant);
						if(lastComparison != 0) {
							return lastComparison;
						}
					}

					lastComparison = Boolean.valueOf(this.hasData()).compareTo(Boolean.valueOf(other.hasData()));
					if(lastComparison != 0) {
						return lastComparison;
					} else {
						if(this.hasData()) {
							// ByteBuffer.compareTo compares the remaining bytes of each buffer
							// element by element, so bytes before each position play no part.
							lastComparison = this.data.compareTo(other.data);
							if(lastComparison != 0) {
								return lastComparison;
							}
						}

						return 0;
					}
				}
			}
		}
	}

	@Override
	public final boolean equals(Object that) {
		if(that == null) {
			return false;
		} else if(that instanceof PlaceIconDTO) {
			PlaceIconDTO other = (PlaceIconDTO)that;
			if(this.id != other.id) {
				return false;
			}

			boolean thisHasVariant = this.variant != null;
			boolean thatHasVariant = other.variant != null;
			if(thisHasVariant || thatHasVariant) {
				if(!(thisHasVariant && thatHasVariant) || !this.variant.equals(other.variant)) {
					return false;
				}
			}

			boolean thisHasData = this.hasData();
			boolean thatHasData = other.hasData();
			if(thisHasData || thatHasData) {
				// ByteBuffer.equals also looks only at the remaining bytes, so buffers with the
				// same content match regardless of position or backing array.
				if(!(thisHasData && thatHasData) || !this.data.equals(other.data)) {
					return false;
				}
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
		StringBuilder sb = new StringBuilder("PlaceIconDTO(id:");
		StructSupport.appendField(sb, this.id, ", ", "variant:");
		if(this.variant == null) {
			sb.append("null");
		} else {
			sb.append(this.variant);
		}

		// The data section, label included, appears only when a buffer is present.
		if(this.hasData()) {
			sb.append(", ");
			sb.append("data:");
			if(this.data == null) {
				sb.append("null");
			} else {
				// hex dump of at most 128 bytes
				byte[] bytes = this.data.array();
				int offset = this.data.arrayOffset();
				int start = this.data.position() + offset;
				// start and end are absolute indices into the backing array. With 200 remaining
				// bytes, lim becomes start + 128 and the dump ends with "...".
				int end = this.data.limit() + offset;
				int lim;
				if(end - start > 128) {
					lim = start + 128;
				} else {
					lim = end;
				}

				for(int i = start; i < lim; ++i) {
					if(i > start) {
						sb.append(" ");
					}

					// OR with 256 forces a 9-bit value, so toHexString always gives three digits,
					// and substring(1) keeps the last two. For example, byte 0x0A becomes 0x10A
					// and prints as 0A, while byte -1 masks to 0x1FF and prints as FF.
					String hex = Integer.toHexString((bytes[i] | 256) & 511).toUpperCase();
					sb.append(hex.substring(1));
				}

				// end differs from lim only when the 128-byte cap cut the dump short.
				if(end != lim) {
					sb.append("...");
				}
			}
		}

		sb.append(")");
		return sb.toString();
	}

	static {
		schemes.put(scheme.StandardScheme.class, new ProtocolSchemeFactory(12));
		schemes.put(scheme.TupleScheme.class, new ProtocolSchemeFactory(13));
		Map tmpMap = new EnumMap(PlaceIconDTOField.class);
		tmpMap.put(PlaceIconDTOField.ID, new meta.FieldMetaData());
		tmpMap.put(PlaceIconDTOField.VARIANT, new meta.FieldMetaData());
		tmpMap.put(PlaceIconDTOField.DATA, new meta.FieldMetaData());
		meta.FieldMetaData.addStructMetaDataMap(PlaceIconDTO.class, Collections.unmodifiableMap(tmpMap));
	}
}
