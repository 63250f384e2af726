/*
 * Holds an ordered list of DataVal elements of kind LIST, with a sub type for its elements, a
 * primitive type for the innermost elements of nested lists, and one shared missing value of kind
 * NULL_LIST. The binary form is the two type codes as bytes, an int count, then each element with
 * its own type code through DataVal.writeTyped and readTyped, so nested lists recurse. Equality,
 * hashing and ordering look only at the kind and the elements.
 */
package com.qualara.datarecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * An ordered list of values of one kind (the sub type). Lists may nest; the primitive type is the
 * kind of the innermost elements.
 */
public class ListVal extends DataVal implements Iterable<DataVal> {
    protected List<DataVal> vals;
    protected DataType subDataType;
    protected DataType primitiveType;

    private static ListVal LIST_NULL = new ListVal() {
        {
            dataType = DataType.NULL_LIST;
        }
    };

    public ListVal() {
        super(DataType.LIST);
        vals = new ArrayList<DataVal>();
    }

    /**
     * The primitive type is taken from the first element when the elements are lists, else it is
     * the sub type.
     */
    public ListVal(DataType subDataType, List<DataVal> vals) {
        // The given list is stored, not copied, so later changes to it show in this value. For a
        // list of lists, the first ListVal element with a primitive type supplies it, e.g.
        // [[1,2],[3]] of INT lists gets INT; if no element has one it stays null.
        this(subDataType, null, vals);
        if (subDataType != null && subDataType.toNonNullType() == DataType.LIST) {
            for (DataVal v : vals) {
                if (v instanceof ListVal && ((ListVal) v).getPrimitiveType() != null) {
                    primitiveType = ((ListVal) v).getPrimitiveType();
                    break;
                }
            }
        } else {
            primitiveType = subDataType;
        }
    }

    public ListVal(DataType subDataType, DataType primitiveType, List<DataVal> vals) {
        super(DataType.LIST);
        this.subDataType = subDataType;
        this.primitiveType = primitiveType;
        // A null list is replaced by an empty one, so the field itself is not null after this
        // constructor.
        this.vals = vals == null ? new ArrayList<DataVal>() : vals;
    }

    public static ListVal makeNull() {
        return LIST_NULL;
    }

    public DataType getSubDataType() {
        return subDataType;
    }

    public DataType getPrimitiveType() {
        return primitiveType;
    }

    public int size() {
        return vals.size();
    }

    public DataVal getElement(int pos) {
        return vals.get(pos);
    }

    @Override
    public Iterator<DataVal> iterator() {
        return Collections.unmodifiableList(vals).iterator();
    }

    /**
     * The underlying values of the elements, in order (nested lists give nested lists; missing
     * elements give null).
     */
    @Override
    public Object getUnderlyingValue() {
        if (isNull()) {
            return null;
        }
        List<Object> list = new ArrayList<Object>(vals.size());
        for (DataVal v : vals) {
            // A null element gives null; a new list is built on each call, so adding to or
            // removing from it leaves this value untouched.
            list.add(v == null ? null : v.getUnderlyingValue());
        }
        return list;
    }

    @Override
    public ListVal read(DataInput in) {
        try {
            // A type written as 0 for a missing sub or primitive type reads back as null, since no
            // kind has code 0. Example: two INT elements take 1+1+4 header bytes and 9 bytes each
            // (code plus long), 24 in all.
            subDataType = DataType.fromInt(in.readByte());
            primitiveType = DataType.fromInt(in.readByte());
            int len = in.readInt();
            vals = new ArrayList<DataVal>(len);
            for (int i = 0; i < len; i++) {
                vals.add(DataVal.readTyped(in));
            }
            return this;
        } catch (IOException e) {
            throw new RecordException(e);
        }
    }

    @Override
    public void write(DataOutput out) {
        try {
            if (!isNull()) {
                out.writeByte(subDataType == null ? 0 : subDataType.toInt());
                out.writeByte(primitiveType == null ? 0 : primitiveType.toInt());
                out.writeInt(vals.size());
                for (DataVal v : vals) {
                    DataVal.writeTyped(v, out);
                }
            }
        } catch (IOException e) {
            throw new RecordException(e);
        }
    }

    @Override
    public int hashCode() {
        return 31 * (dataType == null ? 0 : dataType.toInt()) + (isNull() ? 0 : vals.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ListVal other = (ListVal) obj;
        // Sub type and primitive type are not compared, so lists with the same elements but
        // different declared types are equal.
        if (dataType != other.dataType)
            return false;
        return isNull() || vals.equals(other.vals);
    }

    @Override
    public String toString() {
        if (isNull()) {
            return "NULL";
        }
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < vals.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(vals.get(i));
        }
        return sb.append(']').toString();
    }

    /**
     * Compares element by element; a list that is a prefix of the other sorts first. A null value
     * sorts before any non-null value, and two nulls compare equal.
     */
    @Override
    public int compareTo(DataVal dv) {
        if (dv == null) {
            return -2; // -2 is the error code
        }
        ListVal o = (ListVal) dv;
        if (o.isNull()) {
            return this.isNull() ? 0 : 1;
        } else if (this.isNull()) {
            return -1;
        }
        // Elements are compared pairwise by their own compareTo; e.g. [1,2] against [1,3] gives -1
        // at the second element, and [1,2] against [1,2,0] reaches Integer.compare(2,3) = -1.
        for (int i = 0; i < Math.min(size(), o.size()); i++) {
            int c = getElement(i).compareTo(o.getElement(i));
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(size(), o.size());
    }
}
