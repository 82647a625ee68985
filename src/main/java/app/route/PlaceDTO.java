/*
 * Carries two int ids, tracked by presence bits, plus three required references and two optional
 * strings whose presence is simply non-null. validate enforces the required fields and then hands
 * off to the nested geometry's own check. compareTo walks the seven fields in declaration order,
 * comparing presence before value, and stops at the first difference. equals follows the same
 * order but reads the ints directly. Reading and writing use the factory that the static block
 * stores under scheme.StandardScheme.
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
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TType;

/**
 * A place with its name, geometry and address, and optionally a phone number and a URL.
 */
public final class PlaceDTO implements TSerializable, Serializable, Cloneable, Comparable {
	/**
	 * Field ids run 1 through 7 in declaration order, which is also the order compareTo, equals
	 * and toString visit them.
	 */
	public static final TField ID_FIELD_DESC = new TField("id", TType.I32, (short)1);
	public static final TField ICON_ID_FIELD_DESC = new TField("iconId", TType.I32, (short)2);
	public static final TField NAME_FIELD_DESC = new TField("name", TType.STRING, (short)3);
	public static final TField GEOMETRY_FIELD_DESC = new TField("geometry", TType.STRUCT, (short)4);
	public static final TField FORMATTED_ADDRESS_FIELD_DESC = new TField("formattedAddress", TType.STRING, (short)5);
	public static final TField PHONE_FIELD_DESC = new TField("phone", TType.STRING, (short)6);
	public static final TField URL_FIELD_DESC = new TField("url", TType.STRING, (short)7);
	/**
	 * Holds two scheme factories, filled by the static block. h and l only ever use the one keyed
	 * by scheme.StandardScheme.
	 */
	public static final HashMap schemes = new HashMap<>();
	public int id;
	public int iconId;
	public String name;
	/**
	 * Required. validate calls its own validate once the top-level null checks pass.
	 */
	public GeometryDTO geometry;
	public String formattedAddress;
	/**
	 * Optional, like url: absence is a null reference, tested through hasPhone.
	 */
	public String phone;
	public String url;
	// bit 0: id is set, bit 1: iconId is set
	public byte issetBitfield = 0;

	public PlaceDTO() {
		PlaceField field = PlaceField.ID;
		PlaceField otherField = PlaceField.ID;
	}

	/**
	 * Null test shared by compareTo, equals and toString for the optional phone.
	 */
	public final boolean hasPhone() {
		return this.phone != null;
	}

	public final boolean hasUrl() {
		return this.url != null;
	}

	/**
	 * Checks name, geometry and formattedAddress in that order and throws on the first null, with
	 * the struct's toString in the message. id and iconId are not checked, and phone and url may
	 * be null.
	 */
	public final void validate() throws TProtocolException {
		if(this.name == null) {
			throw new TProtocolException("Required field \'name\' was not present! Struct: " + this.toString());
		} else if(this.geometry == null) {
			throw new TProtocolException("Required field \'geometry\' was not present! Struct: " + this.toString());
		} else if(this.formattedAddress == null) {
			throw new TProtocolException("Required field \'formattedAddress\' was not present! Struct: " + this.toString());
		} else {
			// Runs the nested struct's own validate, so a failure inside geometry surfaces from
			// this call as well.
			if(this.geometry != null) {
				this.geometry.validate();
			}

		}
	}

	@Override
	public final int compareTo(Object o) {
		PlaceDTO other = (PlaceDTO)o;
		int lastComparison = 0;
		if(!PlaceDTO.class.equals(other.getClass())) {
			return PlaceDTO.class.getName().compareTo(PlaceDTO.class.getName());
		} else {
			// Each field yields a presence result and then a value result, and the first nonzero
			// one is returned, so later fields are only looked at on a tie.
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

				lastComparison = StructSupport.compareIsset(other.issetBitfield, 1, EncodingUtils.testBit(this.issetBitfield, 1));
				if(lastComparison != 0) {
					return lastComparison;
				} else {
					if(EncodingUtils.testBit(this.issetBitfield, 1)) {
						lastComparison = TBaseHelper.compareTo(this.iconId, other.iconId);
						if(lastComparison != 0) {
							return lastComparison;
						}
					}

					// From name onward, presence is a null check rather than a bit, and Boolean
					// ordering makes an absent field sort before a present one.
					lastComparison = Boolean.valueOf(this.name != null).compareTo(Boolean.valueOf(other.name != null));
					if(lastComparison != 0) {
						return lastComparison;
					} else {
						if(this.name != null) {
							// For example, names "Cafe" and "Dock" give 'C' minus 'D', which is
							// -1, and geometry and the fields after it are never compared.
							lastComparison = this.name.compareTo(other.name);
							if(lastComparison != 0) {
								return lastComparison;
							}
						}

						// Same presence-then-value step for geometry. The value step uses
						// GeometryDTO's own compareTo.
						lastComparison = Boolean.valueOf(this.geometry != null).compareTo(Boolean.valueOf(other.geometry != null));
						if(lastComparison != 0) {
							return lastComparison;
						} else {
							if(this.geometry != null) {
								lastComparison = this.geometry.compareTo(other.geometry);
								if(lastComparison != 0) {
									return lastComparison;
								}
							}

							// Same step for formattedAddress, using String.compareTo on the two
							// addresses.
							lastComparison = Boolean.valueOf(this.formattedAddress != null).compareTo(Boolean.valueOf(other.formattedAddress != null));
							if(lastComparison != 0) {
								return lastComparison;
							} else {
								if(this.formattedAddress != null) {
									lastComparison = this.formattedAddress.compareTo(other.formattedAddress);
									if(lastComparison != 0) {
										return lastComparison;
									}
								}

								// phone and url use hasPhone and hasUrl, the same non-null test as
								// the reference fields before them.
								lastComparison = Boolean.valueOf(this.hasPhone()).compareTo(Boolean.valueOf(other.hasPhone()));
								if(lastComparison != 0) {
									return lastComparison;
								} else {
									if(this.hasPhone()) {
										lastComparison = this.phone.compareTo(other.phone);
										if(lastComparison != 0) {
											return lastComparison;
										}
									}

									lastComparison = Boolean.valueOf(this.hasUrl()).compareTo(Boolean.valueOf(other.hasUrl()));
									if(lastComparison != 0) {
										return lastComparison;
									} else {
										if(this.hasUrl()) {
											lastComparison = this.url.compareTo(other.url);
											if(lastComparison != 0) {
												return lastComparison;
											}
										}

										// All seven fields tied.
										return 0;
									}
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public final boolean equals(Object that) {
		if(that == null) {
			return false;
		} else if(that instanceof PlaceDTO) {
			PlaceDTO other = (PlaceDTO)that;
			// ids are compared as plain ints without checking issetBitfield. An id that was never
			// set keeps its default 0 and so equals a set id of 0.
			if(this.id != other.id || this.iconId != other.iconId) {
				return false;
			}

			boolean thisHasName = this.name != null;
			boolean thatHasName = other.name != null;
			// For each reference field, both null counts as a match and exactly one null means
			// unequal. Otherwise the field's own equals decides.
			if(thisHasName || thatHasName) {
				if(!(thisHasName && thatHasName) || !this.name.equals(other.name)) {
					return false;
				}
			}

			boolean thisHasGeometry = this.geometry != null;
			boolean thatHasGeometry = other.geometry != null;
			if(thisHasGeometry || thatHasGeometry) {
				// GeometryDTO.equals decides when both geometries are present.
				if(!(thisHasGeometry && thatHasGeometry) || !this.geometry.equals(other.geometry)) {
					return false;
				}
			}

			boolean thisHasAddress = this.formattedAddress != null;
			boolean thatHasAddress = other.formattedAddress != null;
			if(thisHasAddress || thatHasAddress) {
				if(!(thisHasAddress && thatHasAddress) || !this.formattedAddress.equals(other.formattedAddress)) {
					return false;
				}
			}

			boolean thisHasPhone = this.hasPhone();
			boolean thatHasPhone = other.hasPhone();
			if(thisHasPhone || thatHasPhone) {
				if(!(thisHasPhone && thatHasPhone) || !this.phone.equals(other.phone)) {
					return false;
				}
			}

			boolean thisHasUrl = this.hasUrl();
			boolean thatHasUrl = other.hasUrl();
			if(thisHasUrl || thatHasUrl) {
				if(!(thisHasUrl && thatHasUrl) || !this.url.equals(other.url)) {
					return false;
				}
			}

			// Every field matched.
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
		// id, iconId, name, geometry and formattedAddress are always written. phone and url are
		// written only when present, so a place without them shows just those five labels.
		StringBuilder sb = new StringBuilder("PlaceDTO(id:");
		StructSupport.appendField(sb, this.id, ", ", "iconId:");
		StructSupport.appendField(sb, this.iconId, ", ", "name:");
		if(this.name == null) {
			sb.append("null");
		} else {
			sb.append(this.name);
		}

		sb.append(", ");
		sb.append("geometry:");
		if(this.geometry == null) {
			sb.append("null");
		} else {
			sb.append(this.geometry);
		}

		sb.append(", ");
		sb.append("formattedAddress:");
		if(this.formattedAddress == null) {
			sb.append("null");
		} else {
			sb.append(this.formattedAddress);
		}

		// Skipped entirely when phone is null, so the output then carries no phone label at all.
		if(this.hasPhone()) {
			sb.append(", ");
			sb.append("phone:");
			if(this.phone == null) {
				sb.append("null");
			} else {
				sb.append(this.phone);
			}
		}

		// Same for url: the label appears only when a URL is present.
		if(this.hasUrl()) {
			sb.append(", ");
			sb.append("url:");
			if(this.url == null) {
				sb.append("null");
			} else {
				sb.append(this.url);
			}
		}

		sb.append(")");
		return sb.toString();
	}

	static {
		// The scheme.StandardScheme entry must be present before any h or l call. The static initializer
		// guarantees that at class load.
		schemes.put(scheme.StandardScheme.class, new ProtocolSchemeFactory(10));
		schemes.put(scheme.TupleScheme.class, new ProtocolSchemeFactory(11));
		// One entry per PlaceField constant, wrapped unmodifiable before being handed to meta.FieldMetaData.a.
		Map tmpMap = new EnumMap(PlaceField.class);
		tmpMap.put(PlaceField.ID, new meta.FieldMetaData());
		tmpMap.put(PlaceField.ICON_ID, new meta.FieldMetaData());
		tmpMap.put(PlaceField.NAME, new meta.FieldMetaData());
		tmpMap.put(PlaceField.GEOMETRY, new meta.FieldMetaData());
		tmpMap.put(PlaceField.FORMATTED_ADDRESS, new meta.FieldMetaData());
		tmpMap.put(PlaceField.PHONE, new meta.FieldMetaData());
		tmpMap.put(PlaceField.URL, new meta.FieldMetaData());
		meta.FieldMetaData.addStructMetaDataMap(PlaceDTO.class, Collections.unmodifiableMap(tmpMap));
	}

}
