/*
 * Marks a RealVal as a time by setting its data type to TIME after the parent constructor, with
 * one shared NULL_TIME instance.
 */
package com.qualara.datarecord;

public class TimeVal extends RealVal {
    private static TimeVal TIME__NULL = new TimeVal() {
        {
            dataType = DataType.NULL_TIME;
        }
    };

    public TimeVal() {
        dataType = DataType.TIME;
    }

    public TimeVal(double val) {
        super(val);
        dataType = DataType.TIME;
    }

    public static TimeVal makeNull() {
        return TIME__NULL;
    }
}
