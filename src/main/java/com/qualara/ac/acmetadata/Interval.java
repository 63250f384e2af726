package com.qualara.ac.acmetadata;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * An interval class. It can present a half open/closed or open/closed interval
 */
public class Interval implements ACSerializable, Cloneable {

    /**
     * Binary layout written by writeObject: min, max, then the two inclusion flags, in that order.
     */
    private static final long serialVersionUID = -5611103665354472094L;

    /**
     * The lowest value of the interval
     */
    private double min;
    /**
     * The highest value of the interval
     */
    private double max;
    /**
     * Is the lowest value included in the interval
     */
    private boolean bLowIncluded = false;
    /**
     * Is the highest value included in the interval
     */
    private boolean bHighIncluded = false;

    /**
     * Constructor of an open open interval
     */
    public Interval() {
    }

    /**
     * Constructor of an open open interval based on the min and max value
     * @param minVal The same as {@link Interval#min}
     * @param maxVal The same as {@link Interval#max}
     */
    public Interval(DataVal minVal, DataVal maxVal) {
        this(minVal, maxVal, false, false);
    }

    /**
     * Constructor of an interval
     * @param minVal The same as {@link Interval#min}
     * @param maxVal The same as {@link Interval#max}
     * @param lowInc {@link Interval#bLowIncluded}
     * @param highInc {@link Interval#bHighIncluded}
     */
    public Interval(DataVal minVal, DataVal maxVal, boolean lowInc, boolean highInc) {
        // A null bound means unbounded on that side.
        if (minVal == null) {
            min = Double.NEGATIVE_INFINITY;
        } else {
            min = ACUtils.doubleValue(minVal);
        }
        if (maxVal == null) {
            max = Double.POSITIVE_INFINITY;
        } else {
            max = ACUtils.doubleValue(maxVal);
        }
        bLowIncluded = lowInc;
        bHighIncluded = highInc;
    }

    /**
     * Constructor of an interval
     * @param minVal The same as {@link Interval#min}
     * @param maxVal The same as {@link Interval#max}
     * @param lowInc {@link Interval#bLowIncluded}
     * @param highInc {@link Interval#bHighIncluded}
     */
    public Interval(double minVal, double maxVal, boolean lowInc, boolean highInc) {
        min = minVal;
        max = maxVal;
        bLowIncluded = lowInc;
        bHighIncluded = highInc;
    }

    /**
     * Constructor of an interval only containing the value specified by
     * val.
     * @param val Value this interval presents
     */
    public Interval(DataVal val) {
        // A single-point interval is closed at both ends so that contains() accepts its value.
        if (val == null) {
            throw new NullPointerException();
        }
        min = max = ACUtils.doubleValue(val);
        bLowIncluded = true;
        bHighIncluded = true;
    }

    /**
     * Test if the interval contains value of {@link DataVal}
     * @param val test value
     * @return <code>true</code> if val is contained in the interval.
     */
    public boolean contains(DataVal val) {
        if (val == null) {
            return false;
        }
        return contains(ACUtils.doubleValue(val));
    }

    /**
     * Test if the interval contains value of double
     * @param val test value
     * @return <code>true</code> if val is contained in the interval.
     */
    public boolean contains(double val) {
        // Missing value can't be contained by any interval
        if (MissingValue.isMissing(val)) {
            return false;
        }
        // The end checks come first because the open test below rejects values equal to either
        // end.
        if (bLowIncluded && min == val) {
            return true;
        }
        if (bHighIncluded && max == val) {
            return true;
        }
        if (val > min && val < max) {
            return true;
        }
        return false;
    }

    /**
     * Get {@link Interval#min}
     * @return {@link Interval#min}
     */
    public double getMin() {
        return min;
    }

    /**
     * Set the min of interval
     * @param minVal New minVal, if this is null, min will not change
     */
    public void setMin(DataVal minVal) {
        if (minVal != null) {
            min = ACUtils.doubleValue(minVal);
        }
    }

    /**
     * Get {@link Interval#max}
     * @return {@link Interval#max}
     */
    public double getMax() {
        return max;
    }

    /**
     * Set the max of interval
     * @param maxVal New maxVal, if this is null, max will not change
     */
    public void setMax(DataVal maxVal) {
        if (maxVal != null) {
            max = ACUtils.doubleValue(maxVal);
        }
    }

    /**
     * Get {@link Interval#bLowIncluded}
     * @return {@link Interval#bLowIncluded}
     */
    public boolean isLowEndIncluded() {
        return bLowIncluded;
    }

    /**
     * Get {@link Interval#bHighIncluded}
     * @return {@link Interval#bHighIncluded}
     */
    public boolean isHighEndIncluded() {
        return bHighIncluded;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeDouble(min);
        dataOutput.writeDouble(max);
        dataOutput.writeBoolean(bLowIncluded);
        dataOutput.writeBoolean(bHighIncluded);


    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        min = dataInput.readDouble();
        max = dataInput.readDouble();
        bLowIncluded = dataInput.readBoolean();
        bHighIncluded = dataInput.readBoolean();
        return this;
    }

    @Override
    public Interval clone() {
        try {
            return (Interval) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }
    }

    /**
     * Merge another interval to this interval.
     * If the two interval can not be merged,
     * for example, these two intevals have no joint part,
     * this interval will not change, and this function returns <code>
     * false</code>. Otherwise, current interval will change and return <code>true</code>
     * @param other interval to merge
     * @return <code>true</code> means there is interval change.
     */
    public boolean merge(Interval other) {
        boolean res = false;
        // Intervals that do not overlap at all leave this interval unchanged.
        if (other.getMax() < min || other.getMin() > max) {
            res = false;
        } else if (other.getMax() == min && (other.isHighEndIncluded() || bLowIncluded)) {
            // When the other interval is the single point min, the result stays at min and that
            // point becomes included.
            if (other.getMax() == other.getMin()) {// Make sure only close the range a little,
                // not too much
                bLowIncluded = true;
            } else {
                bLowIncluded = other.isLowEndIncluded();
            }
            min = other.getMin();
            res = true;
        } else if (other.getMax() > min) {
            if (other.getMax() < max) {
                // At this time, other.max must be bigger than min
                if (other.getMin() < min) {
                    min = other.getMin();
                    bLowIncluded = other.isLowEndIncluded();
                } else if (other.getMin() == min) {
                    // With equal lows the merged low end is included if either side included it.
                    bLowIncluded = bLowIncluded || other.isLowEndIncluded();
                }
                res = true;
            } else if (other.getMax() == max) {
                bHighIncluded = bHighIncluded || other.isHighEndIncluded();
                if (other.getMin() < min) {
                    min = other.getMin();
                    bLowIncluded = other.isLowEndIncluded();
                } else if (other.getMin() == min) {
                    bLowIncluded = bLowIncluded || other.isLowEndIncluded();
                }
                res = true;
            } else if (other.getMax() > max && ((other.getMin() < max)
                    || ((other.min == max) && (bHighIncluded || other.isLowEndIncluded())))) {
                max = other.getMax();
                bHighIncluded = other.isHighEndIncluded();
                if (other.getMin() < min) {
                    min = other.getMin();
                    bLowIncluded = other.isLowEndIncluded();
                } else if (other.getMin() == min) {
                    bLowIncluded = isLowEndIncluded() || other.isLowEndIncluded();
                }
                res = true;
            }

        }
        return res;
    }

    @Override
    public String toString() {
        return "Interval {"
                + (bLowIncluded ? "[" : "(") + min + ", "
                + max + (bHighIncluded ? "]" : ")") + "}";
    }
}
