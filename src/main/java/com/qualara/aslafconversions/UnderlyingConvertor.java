package com.qualara.aslafconversions;

import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.compiler.types.DateType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.ListType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.compiler.types.TimeType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.util.TypeSystemUtils;
import com.qualara.ae.asl.values.VList;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between record values and ASL runtime values. Both count dates in days and times and
 * timestamps in seconds since 1970-01-01, so only the holders change: an Int is a Long, a Real,
 * date, time or timestamp a Double, a String a String and a list a VList. A Boolean is kept as
 * the Int 1 or 0.
 */
public class UnderlyingConvertor {

    private UnderlyingConvertor() {
    }

    /**
     * The ASL value of a record value; null for a missing value.
     */
    public static Object fromDataVal(DataVal val) {
        if (val == null || val.isNull()) {
            return null;
        }
        if (val instanceof ListVal) {
            List<Object> l = new ArrayList<Object>();
            for (DataVal v : (ListVal) val) {
                l.add(fromDataVal(v));
            }
            return new VList(l);
        }
        return val.getUnderlyingValue();
    }

    /**
     * The record value of an ASL value of the given type; a typed missing value for null.
     */
    public static DataVal toDataVal(Type type, Object value) {
        Type t = type == null ? null : TypeSystemUtils.reveal(type);
        if (t == null || !isKnown(t)) {
            t = typeOf(value);
        }
        if (t instanceof ListType) {
            Type elem = ((ListType) t).getElemType();
            if (value == null) {
                return ListVal.makeNull();
            }
            List<DataVal> vals = new ArrayList<DataVal>();
            for (Object o : (Iterable<?>) value) {
                vals.add(toDataVal(elem, o));
            }
            DataVal.DataType sub = vals.isEmpty() ? toDataVal(elem, null).getDataType().toNonNullType() : vals.get(0).getDataType().toNonNullType();
            return new ListVal(sub, vals);
        }
        if (IntType.get().equals(t)) {
            return value == null ? IntVal.makeNull() : new IntVal(((Number) value).longValue());
        }
        if (BooleanType.get().equals(t)) {
            return value == null ? IntVal.makeNull() : new IntVal(Boolean.TRUE.equals(value) ? 1L : 0L);
        }
        if (DateType.get().equals(t)) {
            return value == null ? DateVal.makeNull() : new DateVal(((Number) value).doubleValue());
        }
        if (TimeType.get().equals(t)) {
            return value == null ? TimeVal.makeNull() : new TimeVal(((Number) value).doubleValue());
        }
        if (TimestampType.get().equals(t)) {
            return value == null ? TimestampVal.makeNull() : new TimestampVal(((Number) value).doubleValue());
        }
        if (StringType.get().equals(t)) {
            return value == null ? StringVal.makeNull() : new StringVal(value.toString());
        }
        return value == null ? RealVal.makeNull() : new RealVal(((Number) value).doubleValue());
    }

    private static boolean isKnown(Type t) {
        return t instanceof ListType || IntType.get().equals(t) || BooleanType.get().equals(t) || DateType.get().equals(t)
                || TimeType.get().equals(t) || TimestampType.get().equals(t) || StringType.get().equals(t)
                || RealType.get().equals(t);
    }

    /**
     * The type of a value whose ASL type is not known: its holder decides.
     */
    private static Type typeOf(Object value) {
        if (value instanceof Long || value instanceof Integer) {
            return IntType.get();
        }
        if (value instanceof Boolean) {
            return BooleanType.get();
        }
        if (value instanceof String || value instanceof Character) {
            return StringType.get();
        }
        if (value instanceof VList) {
            Object first = null;
            for (Object o : (VList) value) {
                first = o;
                break;
            }
            return new ListType(typeOf(first));
        }
        return RealType.get();
    }
}
