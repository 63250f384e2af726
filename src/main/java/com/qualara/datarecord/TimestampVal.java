/*
 * Marks a RealVal as a timestamp by setting its data type to TIMESTAMP after the parent
 * constructor runs; makeNull returns one shared NULL_TIMESTAMP instance.
 */
package com.qualara.datarecord;

public class TimestampVal extends RealVal {
    
    private static TimestampVal TIMESTAMP_NULL = new TimestampVal() {
        {
            dataType = DataType.NULL_TIMESTAMP;
        }
    };

    public TimestampVal() {
        dataType = DataType.TIMESTAMP;
    }

    public TimestampVal(double val) {
        super(val);
        dataType = DataType.TIMESTAMP;
    }

    public static TimestampVal makeNull() {
        return TIMESTAMP_NULL;
    }
}
