/*
 * Describes one map polyline with a road type, a list of vertexes, an optional label and a one-way
 * flag, serialized through the StandardScheme factory that the static initializer registers.
 * Presence of type, vertexes and label means a non-null reference, while the presence of the
 * primitive oneWay lives in bit 0 of isSetBitfield. compareTo and equals walk the fields in the
 * order type, vertexes, label, oneWay.
 */
package app.route;

import java.io.Serializable;
import java.util.ArrayList;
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

public final class MapPolyline implements TSerializable, Serializable, Cloneable, Comparable {
    // 1
    public static final TField TYPE_FIELD_DESC = new TField("type", TType.I32, (short)1);
    // 2
    public static final TField VERTEXES_FIELD_DESC = new TField("vertexes", TType.LIST, (short)2);
    // 3
    public static final TField LABEL_FIELD_DESC = new TField("label", TType.STRING, (short)3);
    //4
    public static final TField ONE_WAY_FIELD_DESC = new TField("oneWay", TType.BOOL, (short)4);

    public static final HashMap SCHEME_FACTORIES;
    public ArrayList vertexes; //2
    public String label; //3
    public boolean oneWay; //4
    public RoadType type; //1
    /**
     * Only bit 0 is tested, for oneWay; type, vertexes and label need no bit because null already
     * marks them as absent.
     */
    public byte isSetBitfield = 0;

    static {
      SCHEME_FACTORIES = new HashMap();
      // Two factories are stored, but read and write fetch only the StandardScheme entry; without
      // it, get returns null and those calls throw NullPointerException.
      SCHEME_FACTORIES.put(scheme.StandardScheme.class, new ProtocolSchemeFactory(
              2, (Object)null));
      SCHEME_FACTORIES.put(scheme.TupleScheme.class, new ProtocolSchemeFactory(3, (
              Object)null));
      // One metadata entry per WayField constant, wrapped unmodifiable and then registered under
      // MapPolyline.class.
      EnumMap<WayField, meta.FieldMetaData> enummap = new EnumMap((Class)WayField.class);
      enummap.put(WayField.TYPE, new meta.FieldMetaData());
      enummap.put(WayField.VERTEXES, new meta.FieldMetaData());
      enummap.put(WayField.LABEL, new meta.FieldMetaData());
      enummap.put(WayField.ONE_WAY, new meta.FieldMetaData());
      meta.FieldMetaData.addStructMetaDataMap(MapPolyline.class, Collections.unmodifiableMap(enummap));
    }

    /**
     * Orders by type, then vertexes, then label, then oneWay. At each step an absent field sorts
     * before a present one, and the first nonzero result is returned. A null argument passes the
     * cast and throws NullPointerException at getClass; an argument of any other type throws
     * ClassCastException.
     */
    @Override
    public final int compareTo(Object obj) {
        MapPolyline other = (MapPolyline) obj;
        int i;
        if (!MapPolyline.class.equals(other.getClass())) {
          return MapPolyline.class.getName().compareTo(MapPolyline.class.getName());
        }
        i = Boolean.valueOf(isSetType()).compareTo(Boolean.valueOf(other.isSetType()));
        if (i != 0) {
          return i;
        }
        if (isSetType()) {
          // Uses RoadType's own ordering; both sides are non-null here because the presence step
          // above returned 0.
          i = ((Comparable) type).compareTo(other.type);
          if (i != 0) {
            return i;
          }
        }
        i = Boolean.valueOf(isSetVertexes()).compareTo(Boolean.valueOf(other.isSetVertexes()));
        if (i != 0) {
          return i;
        }
        if (isSetVertexes()) {
          // TBaseHelper compares lists by size first and then element by element, so a two-vertex
          // list sorts before a three-vertex one whatever its coordinates.
          i = TBaseHelper.compareTo(vertexes, other.vertexes);
          if (i != 0) {
            return i;
          }
        }
        i = Boolean.valueOf(isSetLabel()).compareTo(Boolean.valueOf(other.isSetLabel()));
        if (i != 0) {
          return i;
        }
        if (isSetLabel()) {
          // String.compareTo uses UTF-16 code unit order, so "A1" sorts before "a1".
          i = label.compareTo(other.label);
          if (i != 0) {
            return i;
          }
        }
        // compare the isset state of oneWay
        Boolean oneWaySet = EncodingUtils.testBit(isSetBitfield, 0);
        i = StructSupport.compareIsset(other.isSetBitfield, 0, oneWaySet);
        if (i != 0) {
          return i;
        }
        // The flags are compared only when this side's bit 0 is set; TBaseHelper orders false
        // before true.
        if (EncodingUtils.testBit(isSetBitfield, 0)) {
          i = TBaseHelper.compareTo(oneWay, other.oneWay);
          if (i != 0) {
            return i;
          }
        }
        return 0;
    }

    public MapPolyline() {}

    /**
     * For type, vertexes and label, the same rule as compareTo applies: both null matches, one
     * null fails, and two non-null values must be equal. oneWay is then compared by raw value, and
     * bit 0 of isSetBitfield plays no part in equals.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean flag = true;
        if (obj == null) {
          flag = false;
        } else if (obj instanceof MapPolyline) {
          boolean flag2;
          boolean flag4;
          Object obj1 = this;
          Object obj2 = (MapPolyline) obj;
          flag4 = ((MapPolyline) (obj1)).isSetType();
          flag2 = ((MapPolyline) (obj2)).isSetType();
          if (!flag4 && !flag2 || flag4 && flag2 && ((RoadType) ((MapPolyline) (obj1)).type).equals(((MapPolyline) (obj2)).type)) {
            flag4 = ((MapPolyline) (obj1)).isSetVertexes();
            flag2 = ((MapPolyline) (obj2)).isSetVertexes();
            if (!flag4 && !flag2 || flag4 && flag2 && ((ArrayList) ((MapPolyline) (obj1)).vertexes).equals(((MapPolyline) (obj2)).vertexes)) {
              flag4 = ((MapPolyline) (obj1)).isSetLabel();
              flag2 = ((MapPolyline) (obj2)).isSetLabel();
              if (!flag4 && !flag2 || flag4 && flag2 && ((String) ((MapPolyline) (obj1)).label).equals(((MapPolyline) (obj2)).label)) {
                if (((MapPolyline) (obj1)).oneWay == ((MapPolyline) (obj2)).oneWay) {
                  flag = true;
                } else {
                	flag = false;
                }
              } else {
            	  flag = false;
              }
            } else {
            	flag = false;
            }
          } else {
        	  flag = false;
          }
        } else {
        	flag = false;
        }
        return flag;
    }

    public final boolean isSetLabel() {
        boolean flag = true;
        if (label != null)
        {
        } else
        {
        	if(label == null){
        		flag = false;	
        	}
        }
        return flag;
    }

    public final boolean isSetType() {
        boolean flag = true;
        if (this.type != null) {
        }	else{
        	flag = false;
        }
        return flag;
    }

    /**
     * Presence means a non-null reference; an empty vertex list still counts as set.
     */
    public final boolean isSetVertexes() {
        boolean flag = true;
        if (vertexes != null){
        	
        }else{
        	flag = false;
        }

        return flag;
    }

    @Override
    public final void read(TProtocol tprotocol) throws TException {
        ((scheme.SchemeFactory)SCHEME_FACTORIES.get(scheme.StandardScheme.class)).getScheme().read(tprotocol, this);
    }

    /**
     * Every instance yields 0, so objects that equals treats as equal always share a hash code.
     */
    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final void write(TProtocol tprotocol) throws TException {
        ((scheme.SchemeFactory)SCHEME_FACTORIES.get(scheme.StandardScheme.class)).getScheme().write(tprotocol, this);
    }

    /**
     * Always prints type, vertexes and oneWay, writing null for a missing reference, but prints
     * label only when it is set. With no type, an empty vertex list, no label and oneWay false,
     * the result is MapPolylineDTO(type:null, vertexes:[], oneWay:false).
     */
    @Override
    public final String toString() {
        StringBuilder stringbuilder = new StringBuilder("MapPolylineDTO(");
        stringbuilder.append("type:");
        RoadType thrift2 = this.type;
        if(thrift2 == null){
            stringbuilder.append("null");
        } else {
            stringbuilder.append(this.type);
        }
        stringbuilder.append (", ");
        stringbuilder.append("vertexes:");
        ArrayList arraylist = this.vertexes;
        // ArrayList.toString renders the vertexes as [a, b] using each element's toString.
        stringbuilder.append(arraylist == null ? "null" : ((Object) (arraylist)));
        if (isSetLabel()) {
          stringbuilder.append(", ");
          stringbuilder.append("label:");
          String s = this.label;
          if (s == null) {
            stringbuilder.append("null");
          } else {
            stringbuilder.append(this.label);
          }
        }
        stringbuilder.append (", ");
        stringbuilder.append("oneWay:");
        stringbuilder.append("" + this.oneWay);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }
}
