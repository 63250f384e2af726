/*
 * Presents several records as one, with field positions running through each record in the order
 * added. The total field count is summed as records are added or replaced, while getField walks
 * the records to find which one holds a position.
 */
package com.qualara.ac.acpmml.record;

import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

public class ChainedRecord implements Record
{
    protected List<Record> records = new ArrayList<Record>();
    protected int numFields = 0;

    public ChainedRecord(Record record)
    {
        addRecord(record);
    }
    
    public ChainedRecord(List<Record> records)
    {
        for (Record record : records)
        {
            addRecord(record);
        }
    }    
    
    public void addRecord(Record record)
    {
        records.add(record);
        numFields += record.getNumFields();
    }
    
    /**
     * A position outside the current list is ignored. Otherwise the cached count swaps the old
     * record's field count for the new one's.
     */
    public void setRecord(int pos, Record record)
    {
        if (pos >= 0 && pos < records.size())
        {
            numFields -= records.get(pos).getNumFields();
            records.set(pos, record);
            numFields += record.getNumFields();
        }
    }
    
    public int getNumRecords()
    {
        return records.size();
    }
    
    /**
     * Example: with records of 3 and 2 fields, position 4 skips the first record (index becomes 3)
     * and returns field 1 of the second. A negative position or one past the total returns null.
     */
    @Override
    public DataVal getField(int pos)
    {
        DataVal result = null;
        
        int index = 0;
        for (Record record : records)
        {
            if (pos >=  index && pos < index + record.getNumFields())
            {
                result = record.getField(pos - index);
                break;
            }
            index += record.getNumFields();
        }
        
        return result;
    }

    @Override
    public int getNumFields()
    {
        return numFields;
    }
}
