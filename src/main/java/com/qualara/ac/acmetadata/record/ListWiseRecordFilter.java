/*
 * Accepts a record only when no listed position holds a value that MissingValue.isMissing flags.
 * An empty index array accepts every record.
 */
package com.qualara.ac.acmetadata.record;

import com.qualara.math.MissingValue;

public class ListWiseRecordFilter implements RecordFilter {
    public ListWiseRecordFilter(int[] indexesOfUsedVars) {
        this.indexesOfUsedVars = indexesOfUsedVars;
    }

    @Override
    public boolean accept(double[] record) {
        for (int i = 0; i < indexesOfUsedVars.length; i++) {
            if (MissingValue.isMissing(record[indexesOfUsedVars[i]]))
                return false;
        }
        return true;
    }

    protected int[] indexesOfUsedVars;
}
