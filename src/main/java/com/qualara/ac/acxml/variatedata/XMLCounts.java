/*
 * Carries the frequency and count totals for one block, including dropped and bad-weight tallies,
 * as plain doubles set one at a time through setters.
 */
package com.qualara.ac.acxml.variatedata;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

/**
 * Counts contains information about the size of a block.
 * 
 *
 */
public class XMLCounts implements Cloneable {

    /**
     * All five values start at 0.0, so a count that was never set reads as zero rather than as
     * missing.
     */
    private double totalFreq;
    private double totalCount;
    private double droppedCount;
    private double badWeightCount;
    private double droppedFreq;

    /**
     * Counts constructor
     */
    public XMLCounts() {

    }

    public double getTotalFreq() {
        return totalFreq;
    }

    public void setTotalFreq(double totalFreq) {
        this.totalFreq = totalFreq;
    }

    public double getDroppedCount() {
        return droppedCount;
    }

    public void setDroppedCount(double drCount) {
        this.droppedCount = drCount;
    }

    public double getDroppedFreq() {
        return droppedFreq;
    }

    public void setDroppedFreq(double drFreq) {
        this.droppedFreq = drFreq;
    }

    public double getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(double totalCount) {
        this.totalCount = totalCount;
    }

    public double getBadWeightCount() {
        return badWeightCount;
    }

    public void setBadWeightCount(double badWeightCount) {
        this.badWeightCount = badWeightCount;
    }

    @Override
    public String toString() {
        return "XMLCounts [totalFreq=" + totalFreq + ", droppedFreq=" + droppedFreq + ", totalCount=" + totalCount
                + ", badWeightCount=" + badWeightCount + "]";
    }

    @Override
    public XMLCounts clone() {
        try {
            // Object.clone copies all five doubles, which fully separates the copy because the
            // class has no reference fields.
            return (XMLCounts) super.clone();
        } catch (CloneNotSupportedException e) {
            // This is reachable only if Cloneable were removed; wrapping the exception lets clone
            // be called without a try block.
            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }
    }

}
