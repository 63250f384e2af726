/*
 * Rebuilds a CRBRecords from a map-output record laid out as dimensions, time offset and
 * serialized block; the block is deserialized from the field after the offset.
 */
package com.qualara.ac.rtsdp.transposition;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

public class CRBRecordsParser {

    private int numOfDims = 0;

    public CRBRecordsParser(int numOfDims) {
        this.numOfDims = numOfDims;
    }

    public CRBRecords parse(Record record) {
        List<DataVal> dimValues = null;
        if (numOfDims > 0) {
            dimValues = new ArrayList<DataVal>(numOfDims);
            for (int i = 0; i < numOfDims; i++) {
                dimValues.add(record.getField(i));
            }
        }
        // fields: dims, time offset, serialized block data
        CRBRecords result = ComponentUtils.readOjbect(CRBRecords.class,
                (OpaqueVal) record.getField(numOfDims + 1));
        // dimValues is transient and not written by writeObject, so it is restored from the
        // record.
        result.dimValues = dimValues;
        return result;
    }

}
