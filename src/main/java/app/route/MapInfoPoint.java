/*
 * A Thrift struct with three optional fields, an IconSize type, a LatLngMercator position and a
 * label string, each counting as unset while null. compareTo and equals walk the fields in id
 * order and treat an unset field as a state that differs from any set value. read and write
 * delegate to the StandardScheme factory, which the static block at the end of the class
 * registers.
 */
package app.route;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;

import meta.FieldMetaData;
import scheme.SchemeFactory;
import scheme.StandardScheme;
import scheme.TupleScheme;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public final class MapInfoPoint
    implements TSerializable, Serializable, Cloneable, Comparable
{
    public static final TField TYPE_FIELD_DESC;
    public static final TField POSITION_FIELD_DESC;
    public static final TField LABEL_FIELD_DESC;
    public static final HashMap metaDataByClass;
    /**
     * TYPE_FIELD_DESC gives this field wire type I32 although it holds an IconSize.
     */
    public IconSize type;
    public LatLngMercator position;
    public String label;

    public MapInfoPoint()
    {
    }

    public final boolean hasLabel()
    {
        return label != null;
    }

    public final boolean hasPosition()
    {
        return position != null;
    }

    public final boolean hasType()
    {
        return type != null;
    }

    @Override
    public final int compareTo(Object obj)
    {
        MapInfoPoint other = (MapInfoPoint)obj;
        // The cast comes before the class check, so an argument of another type throws
        // ClassCastException.
        if(!getClass().equals(other.getClass()))
            return getClass().getName().compareTo(other.getClass().getName());
        int result = ((Comparable)Boolean.valueOf(hasType())).compareTo(Boolean.valueOf(other.hasType()));
        if(result != 0)
            return result;
        if(hasType())
        {
            // Enum compareTo follows declaration order, so SMALL sorts before LARGE.
            result = type.compareTo(other.type);
            if(result != 0)
                return result;
        }
        result = ((Comparable)Boolean.valueOf(hasPosition())).compareTo(Boolean.valueOf(other.hasPosition()));
        if(result != 0)
            return result;
        if(hasPosition())
        {
            // Reached only when both positions are set; the ordering comes from LatLngMercator's
            // own compareTo.
            result = position.compareTo(other.position);
            if(result != 0)
                return result;
        }
        result = ((Comparable)Boolean.valueOf(hasLabel())).compareTo(Boolean.valueOf(other.hasLabel()));
        if(result != 0)
            return result;
        if(hasLabel())
        {
            result = label.compareTo(other.label);
            if(result != 0)
                return result;
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        if(!(obj instanceof MapInfoPoint))
            return false;
        // A field check can fail only when at least one side is set, and then both must be set and
        // equal. Two fresh instances pass every check and are equal.
        if(hasType() || ((MapInfoPoint)obj).hasType())
            if(!hasType() || !((MapInfoPoint)obj).hasType() || !type.equals(((MapInfoPoint)obj).type))
                return false;
        if(hasPosition() || ((MapInfoPoint)obj).hasPosition())
            if(!hasPosition() || !((MapInfoPoint)obj).hasPosition() || !position.isEqualTo(((MapInfoPoint)obj).position))
                return false;
        if(hasLabel() || ((MapInfoPoint)obj).hasLabel())
            if(!hasLabel() || !((MapInfoPoint)obj).hasLabel() || !label.equals(((MapInfoPoint)obj).label))
                return false;
        return true;
    }

    @Override
    public final void read(TProtocol protocol)
        throws TException
    {
        ((SchemeFactory)metaDataByClass.get(StandardScheme.class)).getScheme().read(protocol, this);
    }

    @Override
    public final int hashCode()
    {
        // A constant hash agrees with equals because every instance gets the same value.
        return 0;
    }

    @Override
    public final String toString()
    {
        // The header reads MapInfoPointDTO( rather than the class name. A fresh instance prints
        // MapInfoPointDTO(type:null, position:null, label:null).
        Object part = "MapInfoPointDTO(";
        StringBuilder stringbuilder = new StringBuilder(((String) (part)));
        part = "type:";
        stringbuilder.append(((String) (part)));
        if(type == null)
            stringbuilder.append("null");
        else
            stringbuilder.append(type);
        part = ", ";
        stringbuilder.append(((String) (part)));
        part = "position:";
        stringbuilder.append(((String) (part)));
        if(position == null)
            stringbuilder.append("null");
        else
            stringbuilder.append(position);
        part = ", ";
        stringbuilder.append(((String) (part)));
        part = "label:";
        stringbuilder.append(((String) (part)));
        if(label == null)
            stringbuilder.append("null");
        else
            stringbuilder.append(label);
        part = ")";
        stringbuilder.append(((String) (part)));
        return stringbuilder.toString();
    }

    @Override
    public final void write(TProtocol protocol)
        throws TException
    {
        ((SchemeFactory)metaDataByClass.get(StandardScheme.class)).getScheme().write(protocol, this);
    }

    static 
    {
        // Runs at class load, so the scheme factories in metaDataByClass exist before read or
        // write is called. Field ids 1 to 3 fix the wire layout.
        TYPE_FIELD_DESC = new TField("type", TType.I32, (short)1);
        POSITION_FIELD_DESC = new TField("position", TType.STRUCT, (short)2);
        LABEL_FIELD_DESC = new TField("label", TType.STRING, (short)3);
        metaDataByClass = new HashMap();
        metaDataByClass.put(StandardScheme.class, new GroupCSchemeFactory(28, null));
        metaDataByClass.put(TupleScheme.class, new GroupCSchemeFactory(29, null));
        EnumMap metaData = new EnumMap(app.route.FieldKey.class);
        metaData.put(app.route.FieldKey.TYPE, new FieldMetaData());
        metaData.put(app.route.FieldKey.POSITION, new FieldMetaData());
        metaData.put(app.route.FieldKey.LABEL, new FieldMetaData());
        FieldMetaData.addStructMetaDataMap(app.route.MapInfoPoint.class, Collections.unmodifiableMap(metaData));
    }
}
