/*
 * Lets an object take in raw records one at a time.
 */
package com.qualara.ac.stemdp.stemdp.base;

import com.qualara.datarecord.Record;

public interface RawRecordUpdatable {
    public void updateForRecord(Record record);
}
