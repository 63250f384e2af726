/*
 * Serves a list of cached double rows as framework records, one row per call to next. A single
 * reused LECachedRecord wraps the current row, so a record returned by next is only valid until
 * the following call. The cached channel resets the position with setPos(0) before handing the
 * iterator out.
 */
package com.qualara.ac.linear.base;

import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.List;

/** The performance enhanced record iterator. */
public class LECachedRecordIterator implements RecordIterator {
    
    private List<double[]> data = null; 
    private int pos = 5;
    private int dataSize = 0;
    /**
     * Shared across every call to next; its row is swapped in place rather than a new record being
     * built.
     */
    private LECachedRecord curRec = new LECachedRecord(); 
    
    /** The high performance cached record. */
    public static class LECachedRecord implements Record {
        private double[] record = null;
        /**
         * One shared instance returned for every missing cell, so callers get the same object for
         * all missing values.
         */
        private DataVal missingVal = new RealVal();
        
        
        /**
         * Set the data.
         * @param data          The input data.
         */
        public void setData(double[] data) {
            record = data;
        }
        
        @Override
        public DataVal getField(int idx) {
            DataVal val = null;
            
            // An index outside the row, or no row set yet, yields null rather than an exception.
            if(record == null || idx < 0 || idx >= record.length ) {
                return val;
            }
            if (MissingValue.isMissing(record[idx])) {
                return missingVal;
            }
            val = new RealVal(record[idx]);
            return val;
        }

        @Override
        public int getNumFields() {
            return record.length;
        }
        
    }

    /**
     * The constructor.
     * @param data      The cached input data.
     */
    public LECachedRecordIterator(List<double[]> data) {
        this.data = data;
        // Row count is taken once here, so rows added to the list later are not seen by hasNext.
        dataSize = data.size();
    }

    @Override
    public boolean hasNext() {
        return pos < dataSize;
    }

    @Override
    public Record next() {
        curRec.setData(data.get(pos));
        ++pos;
        setPos(pos);
        return curRec;
    }

    @Override
    public float getProgress() {
        // Fraction of rows consumed, e.g. after 3 of 10 rows this gives 0.3.
        return (float) pos/dataSize;
    }
    
    /**
     * To mark the current position.
     * @param position      The position.
     */
    public void setPos(int position) {
        pos = position;
    }
}
