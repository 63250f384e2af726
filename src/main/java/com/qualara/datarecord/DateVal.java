package com.qualara.datarecord;

/**
 * Date values reuse RealVal storage and are distinguished only by dataType.
 */
public class DateVal extends RealVal {
    /**
     * Shared null instance; the initializer block overrides dataType after the constructor sets
     * DATE.
     */
    private static DateVal DATE_NULL = new DateVal() {
        {
            dataType = DataType.NULL_DATE;
        }
    };

    public DateVal() {
        // RealVal's constructor set REAL first. This overwrite makes new DateVal objects report
        // DATE.
        dataType = DataType.DATE;
    }

    public DateVal(double val) {
        super(val);
        dataType = DataType.DATE;
    }

    public static DateVal makeNull() {
        return DATE_NULL;
    }
}
