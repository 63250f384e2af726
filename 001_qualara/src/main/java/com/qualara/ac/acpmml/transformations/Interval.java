/*
 * Represents a numeric interval whose ends are open or closed according to a ClosureType, used by
 * Discretizer to place values in bins. isValueIn tests membership, isValueAtLeftSide tells whether
 * a value falls below the left margin, and compareTo orders intervals by where another interval's
 * left margin lies. Discretizer.addDiscretizeBin keeps its bin list sorted with compareTo, and its
 * binary search steers with isValueIn and isValueAtLeftSide.
 */
package com.qualara.ac.acpmml.transformations;

import java.io.Serializable;

public class Interval implements Serializable{

    private ClosureType closrueType;
    private double rightMargin;
    private double leftMargin;

    /**
     *
     * @param closureType
     * @param leftMargin
     * @param rightMargin
     */
    public Interval(ClosureType closureType, double leftMargin, double rightMargin) {
        closrueType = closureType;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    public boolean isValueAtRightSide(double val) {
        boolean isAtRightSide = false;
        switch( closrueType ) {

            case OPEN_CLOSED:
            case CLOSED_CLOSED:
                isAtRightSide = val > leftMargin;
                break;

            case OPEN_OPEN:
            case CLOSED_OPEN:
                isAtRightSide = val >= leftMargin;
                break;
        }
        return isAtRightSide;
    }

    /**
     * An open left end also counts its own margin as left: for (5,10], 5 is at the left side,
     * while for [5,10] it is not.
     */
    public boolean isValueAtLeftSide(double val) {
        boolean isAtLeftSide = false;
        switch( closrueType ) {

            case OPEN_CLOSED:
            case OPEN_OPEN:
                isAtLeftSide = val <= leftMargin;
                break;

            case CLOSED_CLOSED:
            case CLOSED_OPEN:
                isAtLeftSide = val < leftMargin;
                break;
        }
        return isAtLeftSide;
    }

    /**
     * For CLOSED_OPEN with margins 0 and 10, 0 is covered and 10 is not.
     */
    public boolean isValueIn(double val) {
        boolean isCovered = false;
        switch( closrueType ) {

            case OPEN_CLOSED:
                isCovered = leftMargin < val && val <= rightMargin;
                break;

            case CLOSED_CLOSED:
                isCovered = leftMargin <= val && val <= rightMargin;
                break;

            case OPEN_OPEN:
                isCovered = leftMargin < val && val < rightMargin;
                break;

            case CLOSED_OPEN:
                isCovered = leftMargin <= val && val < rightMargin;
                break;
        }
        return isCovered;
    }

    /**
     * Returns 0 when the other interval's left margin lies inside this one, 1 when it lies below
     * this interval, else -1; with this as [5,10) and the other as [0,5), 0 is below 5, so the
     * result is 1 and addDiscretizeBin inserts the other before this.
     */
    public int compareTo(Interval anotherInterval) {
        int retVal = -1;
        double valToVerify = anotherInterval.leftMargin;
        if ( isValueIn(valToVerify) )
            retVal = 0;
        else if ( isValueAtLeftSide(valToVerify) )
            retVal = 1;
        return retVal;
    }

    public ClosureType getClosrueType() {
        return closrueType;
    }

    public void setClosrueType(ClosureType closrueType) {
        this.closrueType = closrueType;
    }

    public double getRightMargin() {
        return rightMargin;
    }

    public void setRightMargin(double rightMargin) {
        this.rightMargin = rightMargin;
    }

    public double getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(double leftMargin) {
        this.leftMargin = leftMargin;
    }
}
