// Stand-in for com.ibm.statistics.lighttable.table2d.cellData.NumericText (the maker's pivot table model: a number cell).
package com.ibm.statistics.lighttable.table2d.cellData;

/**
 * A number cell: the value with either a count of decimals or a display format.
 */
public class NumericText extends OutputText {

    private final double value;
    private final byte decimals;
    private final Object format;

    public NumericText(double value) {
        this(value, (byte) -1, null);
    }

    public NumericText(double value, byte decimals) {
        this(value, decimals, null);
    }

    /** A number with a display format (the caller's format object). */
    public NumericText(double value, Object format) {
        this(value, (byte) -1, format);
    }

    private NumericText(double value, byte decimals, Object format) {
        this.value = value;
        this.decimals = decimals;
        this.format = format;
    }

    public double getValue() {
        return value;
    }

    /** The number of decimals, or -1 when not given. */
    public byte getDecimals() {
        return decimals;
    }

    public Object getFormat() {
        return format;
    }
}
