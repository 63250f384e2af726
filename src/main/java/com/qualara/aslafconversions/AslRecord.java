package com.qualara.aslafconversions;

import com.qualara.ae.asl.compiler.types.RecordType;
import com.qualara.ae.asl.values.FieldData;
import com.qualara.ae.asl.values.FieldDataImpl;
import com.qualara.ae.asl.values.RecordData;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A data record seen as an ASL record: its fields are found by the names of the record type and
 * read as ASL values. Values appended with augment follow the fields of the record, so functions
 * that derive fields one after another see the fields derived before them.
 */
public class AslRecord implements RecordData {

    private final DataModelRecordType recordType;
    private final Record record;
    private final List<DataVal> augmented;

    public AslRecord(DataModelRecordType recordType, Record record) {
        // No room is reserved for appended values.
        this(0, recordType, record);
    }

    /**
     * @param extra the number of values that may be appended
     */
    public AslRecord(int extra, DataModelRecordType recordType, Record record) {
        this.recordType = recordType;
        this.record = record;
        // extra only sizes the list at first; more values than that can still be appended.
        this.augmented = new ArrayList<DataVal>(extra);
    }

    /**
     * Appends a value after the record's fields (and the values appended before).
     */
    public void augment(DataVal value) {
        // Position follows order of appending, so a value is read at the field position after
        // those appended before it.
        this.augmented.add(value);
    }

    /**
     * Positions below the record's field count read the record; the rest read appended values in
     * order. With 3 fields and 2 appended, position 4 gives the second appended value and position
     * 5 gives null.
     */
    private DataVal value(int pos) {
        int n = record.getNumFields();
        if (pos < n) {
            return record.getField(pos);
        }
        return pos - n < augmented.size() ? augmented.get(pos - n) : null;
    }

    @Override
    public boolean hasMember(String name) {
        return recordType.hasMember(name);
    }

    @Override
    public Object getMember(String name) {
        Integer pos = recordType.getFieldPos(name);
        // An unknown name gives null; so does a known position that has no value yet.
        return pos == null ? null : UnderlyingConvertor.fromDataVal(value(pos));
    }

    @Override
    public FieldData getField(String name) {
        Integer pos = recordType.getFieldPos(name);
        return pos == null ? null : getField(pos);
    }

    @Override
    public FieldData getField(int index) {
        // Bounds come from the record type, not the record, so a type field not yet appended still
        // gives FieldData, with a null value.
        if (index < 0 || index >= getNumberOfFields()) {
            return null;
        }
        RecordType.FieldType ft = recordType.getFieldType(index);
        return new FieldDataImpl(ft.getName(), ft.getType(), UnderlyingConvertor.fromDataVal(value(index)));
    }

    @Override
    public int getNumberOfFields() {
        // The type's size, which may exceed the record's fields plus the appended values.
        return recordType.getSize();
    }

    @Override
    public RecordType getType() {
        return recordType;
    }

    @Override
    public Iterator<FieldData> iterator() {
        return new Iterator<FieldData>() {
            // Walks the type's fields in order; within the bounds getField never returns null.
            private int current = 0;

            @Override
            public boolean hasNext() {
                return current < getNumberOfFields();
            }

            @Override
            public FieldData next() {
                return getField(current++);
            }

            @Override
            public void remove() {
                // Fields cannot be removed through this iterator.
                throw new UnsupportedOperationException();
            }
        };
    }
}
