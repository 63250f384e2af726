/*
 * Exposes an in-memory CachedRecords list as a record channel that yields exactly one record. That
 * record's only field wraps the whole list in a MemoryVal, so a consumer gets the list object
 * itself rather than row values.
 */
package com.qualara.ac.acbase.channels;

import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

public class CachedRecordChannel implements RecordChannel {

    CachedRecords cachedRecords = null;
    
    public CachedRecordChannel(CachedRecords cachedRecords) {
        this.cachedRecords = cachedRecords;
    }

    @Override
    public String getName() {
        return("cacheChannel");
    }

    @Override
    public RecordIterator getRecordIterator() {        
        return new RecordIterator() {

            // Each iterator hands out one record only: next clears this flag and nothing sets it
            // again, so reading the list again takes a fresh call to getRecordIterator.
            private boolean hasNext = true;
            
            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public Record next() {
                hasNext = false;
                return new Record() {

                    @Override
                    public DataVal getField(int pos) {
                        // Any position, not just 0, returns a new MemoryVal around the same list.
                        return new MemoryVal(cachedRecords);
                    }

                    @Override
                    public int getNumFields() {
                        return 1;
                    }
                };    
            }

            @Override
            public float getProgress() {      
                // Progress reads as complete from the start.
                return 1;
            }
        };
    }


    @Override
    public DataModel getDataModel() {
        return null;
    }

}
