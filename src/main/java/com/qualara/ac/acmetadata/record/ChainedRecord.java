/*
 * Presents several records as one flat record: the fields of the first record come first, then
 * those of the second, and so on. Field lookups and the field count walk the record list on each
 * call, so records added or replaced later are reflected at once.
 */
package com.qualara.ac.acmetadata.record;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChainedRecord implements Record {
    public ChainedRecord(Record ... records) {
        this(Arrays.asList(records));
    }

    /**
     * Records are appended in list order, and that order fixes the flat field positions.
     */
    public ChainedRecord(List<Record> records) {
        for (Record r : records) {
            addRecord(r);
        }
    }

    public ChainedRecord(int size) {
        ACUtils.resize(records, size);
    }

    public void addRecord(Record record) {
        records.add(record);
    }

    public void setRecord(int pos, Record record) {
        records.set(pos, record);
    }

    public Record getRecord(int pos) {
        return records.get(pos);
    }

    public int getNumRecords() {
        return records.size();
    }

    /**
     * Walks the records, keeping in index the flat position of each record's first field. With
     * records of 3 and 2 fields, pos 4 misses 0..2, index becomes 3, and 3..4 holds it, so field 1
     * of the second record is returned. A negative or too-large pos returns null.
     */
    @Override
    public DataVal getField(int pos) {
        DataVal result = null;
        int index = 0;
        for (Record r: records) {
            if (pos >= index && pos < index + r.getNumFields()) {
                result = r.getField(pos - index);
                break;
            }
            index += r.getNumFields();
        }
        return result;
    }

    /**
     * The sum is recomputed on every call, so the cost grows with the number of records.
     */
    @Override
    public int getNumFields() {
        int result = 0;
        for (int i = 0; i < records.size(); i++) {
            result += records.get(i).getNumFields();
        }
        return result;
    }

    protected List<Record> records = new ArrayList<>();
}
