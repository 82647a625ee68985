/*
 * Holds a category record (two int ids, a name string and two int counts) and serializes it with
 * Apache Thrift through the factories registered in the static block. Each int field tracks
 * whether it is set in a bit of setBits, while the name counts as set when it is non-null.
 * compareTo ranks by set state and then by value in field-id order, equals compares values alone,
 * and read and write both hand the object to the StandardScheme factory.
 */
package app.route;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public final class PlaceCategory implements TSerializable, Serializable, Cloneable, Comparable {

    /**
     * Field ids 1 to 5 follow declaration order, which is also the order that compareTo, equals
     * and toString walk.
     */
    public static final TField ID_FIELD_DESC = new TField("id", TType.I32, (short) 1);

    public static final TField ICON_ID_FIELD_DESC = new TField("iconId", TType.I32, (short) 2);

    public static final TField NAME_FIELD_DESC = new TField("name", TType.STRING, (short) 3);

    public static final TField PLACE_COUNT_FIELD_DESC = new TField("placeCount", TType.I32, (short) 4);

    public static final TField CATEGORY_COUNT_FIELD_DESC = new TField("categoryCount", TType.I32, (short) 5);

    public static final HashMap schemeRegistry = new HashMap();

    public int id;

    public int iconId;

    public String name;

    public int placeCount;

    public int categoryCount;

    /**
     * Bit 0 marks id as set, bit 1 iconId, bit 2 placeCount and bit 3 categoryCount; name has no
     * bit.
     */
    public byte setBits;

    static {

        // With this tag, ids 8 and 9 select the PlaceCategory variants in
        // ProtocolSchemeFactory.getScheme().
        schemeRegistry.put(scheme.StandardScheme.class, new ProtocolSchemeFactory(8, (PlaceCategoryFactoryTag) null));

        // The cast selects the PlaceCategoryFactoryTag constructor, which keeps 9 and turns any
        // other id into 8; an uncast null would match several reference overloads and fail to
        // compile.
        schemeRegistry.put(scheme.TupleScheme.class, new ProtocolSchemeFactory(9, (PlaceCategoryFactoryTag) null));

        EnumMap enumMap = new EnumMap(CategoryStatField.class);

        ((AbstractMap) enumMap).put((Object) CategoryStatField.ID, (Object) new meta.FieldMetaData());

        ((AbstractMap) enumMap).put((Object) CategoryStatField.ICON_ID, (Object) new meta.FieldMetaData());

        ((AbstractMap) enumMap).put((Object) CategoryStatField.NAME, (Object) new meta.FieldMetaData());

        ((AbstractMap) enumMap).put((Object) CategoryStatField.PLACE_COUNT, (Object) new meta.FieldMetaData());

        ((AbstractMap) enumMap).put((Object) CategoryStatField.CATEGORY_COUNT, (Object) new meta.FieldMetaData());

        // The map is registered as an unmodifiable view, so a put through it throws
        // UnsupportedOperationException.
        meta.FieldMetaData.addStructMetaDataMap(PlaceCategory.class, Collections.unmodifiableMap(enumMap));
    }


    public PlaceCategory() {

        // All four set bits start cleared, so two new instances skip every int value in compareTo
        // and, with both names null, compare as 0.
        this.setBits = (byte) 0;

    }

    /**
     * obj must be a PlaceCategory, or the cast throws ClassCastException. For each int field the
     * set bits decide first, and the value is compared only when this object has the bit.
     */
    @Override

    public int compareTo(Object obj) {

        Class<PlaceCategory> cls = PlaceCategory.class;

        PlaceCategory placeCategory = (PlaceCategory) obj;

        if (!cls.equals(placeCategory.getClass())) {

            return PlaceCategory.class.getName().compareTo(PlaceCategory.class.getName());

        }
        int idOrder = StructSupport.compareIsset(placeCategory.setBits, 0, EncodingUtils.testBit(this.setBits, 0));
        if (idOrder != 0) {
            return idOrder;
        }
        if (EncodingUtils.testBit(this.setBits, 0) && (idOrder = TBaseHelper.compareTo(this.id, placeCategory.id)) != 0) {
            return idOrder;
        }
        int iconIdOrder = StructSupport.compareIsset(placeCategory.setBits, 1, EncodingUtils.testBit(this.setBits, 1));
        if (iconIdOrder != 0) {
            return iconIdOrder;
        }
        if (EncodingUtils.testBit(this.setBits, 1) && (iconIdOrder = TBaseHelper.compareTo(this.iconId, placeCategory.iconId)) != 0) {
            return iconIdOrder;
        }
        // false sorts before true, so a null name ranks first: null against "a" gives -1.
        int nameOrder = Boolean.valueOf(this.name != null).compareTo(Boolean.valueOf(placeCategory.name != null));
        if (nameOrder != 0) {
            return nameOrder;
        }
        String str = this.name;
        // When this name is non-null the other one is too, because the presence check above
        // returned on any mismatch.
        if (str != null && (nameOrder = str.compareTo(placeCategory.name)) != 0) {
            return nameOrder;
        }
        int placeCountOrder = StructSupport.compareIsset(placeCategory.setBits, 2, EncodingUtils.testBit(this.setBits, 2));
        if (placeCountOrder != 0) {
            return placeCountOrder;
        }
        if (EncodingUtils.testBit(this.setBits, 2) && (placeCountOrder = TBaseHelper.compareTo(this.placeCount, placeCategory.placeCount)) != 0) {
            return placeCountOrder;
        }
        int categoryCountOrder = StructSupport.compareIsset(placeCategory.setBits, 3, EncodingUtils.testBit(this.setBits, 3));
        if (categoryCountOrder != 0) {
            return categoryCountOrder;
        }
        // With bit 3 clear in this object, the categoryCount values are not compared and the
        // result is 0.
        if (!EncodingUtils.testBit(this.setBits, 3)) {
            return 0;
        }
        int categoryCountValueOrder = TBaseHelper.compareTo(this.categoryCount, placeCategory.categoryCount);
        if (categoryCountValueOrder != 0) {
            return categoryCountValueOrder;
        }
        return 0;
    }


    @Override
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }
        if (!(obj instanceof PlaceCategory)) {
            return false;
        }
        PlaceCategory placeCategory = (PlaceCategory) obj;
        // setBits plays no part here: ids and counts are compared by raw value, and the names
        // match when both are null or equal by String.equals.
        if (this.id == placeCategory.id && this.iconId == placeCategory.iconId) {
            String str = this.name;
            boolean hasName = str != null;
            String otherName = placeCategory.name;
            if ((!hasName && otherName == null) || (hasName && otherName != null && str.equals(otherName))) {
                return this.placeCount == placeCategory.placeCount && this.categoryCount == placeCategory.categoryCount;
            }
            return false;
        }
        return false;

    }

    @Override
    public void read(TProtocol protocol) throws TException {

        ((scheme.SchemeFactory) schemeRegistry.get(scheme.StandardScheme.class)).getScheme().read(protocol, this);

    }

    /**
     * Every instance hashes to 0, which agrees with equals for any pair.
     */
    @Override
    public int hashCode() {

        return 0;

    }

    @Override
    public void write(TProtocol protocol) throws TException {

        ((scheme.SchemeFactory) schemeRegistry.get(scheme.StandardScheme.class)).getScheme().write(protocol, this);

    }

    @Override
    public String toString() {

        // The printed label is PlaceCategoryDTO, and a null name prints as the text null.
        StringBuilder sb = new StringBuilder("PlaceCategoryDTO(id:");
        StructSupport.appendField(sb, this.id, ", ", "iconId:");
        StructSupport.appendField(sb, this.iconId, ", ", "name:");
        String str = this.name;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(", ");
        sb.append("placeCount:");
        StructSupport.appendField(sb, this.placeCount, ", ", "categoryCount:");
        return StructSupport.appendLast(sb, this.categoryCount, ")");

    }
}
