package com.qualara.ac.stp.base;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.util.ArrayList;
import java.util.List;

/**
 * Object contains a data value series.
 * 
 * The values are kept in a ring buffer of fixed size; valid indexes range from lowerIndexOfSequences to
 * (lowerIndexOfSequences + sizeOfSequences - 1) (Note, index can be negative). Once the buffer is full, adding a value
 * drops the lowest index.
 * 
 * To get the specified value, method getValue(int index) should be used.
 * 
 * @param <E>
 *            type of value data.
 */

public class SequenceValues<E> {

    private List<E> values;
    private int sizeOfSequences;
    private int lowerIndexOfSequences;
    private int currentMaxIndex;
    private boolean hasInitialValues;

    /**
     * Constructor.
     * 
     * Fill values with sizeOfSequences null entries, set currentMaxIndex to -1 and hasInitialValues to false.
     * 
     * @param sizeOfSeqence
     *            size of values in sequence.
     * @param lowerIndexOfSequences
     *            the smaller index number
     */
    public SequenceValues(int sizeOfSeqence, int lowerIndexOfSequences) {
        this.values = new ArrayList<E>();
        this.sizeOfSequences = sizeOfSeqence;
        for (int i = 0; i < sizeOfSeqence; i++) {
            values.add(null);
        }

        this.lowerIndexOfSequences = lowerIndexOfSequences;
        currentMaxIndex = -1;
        hasInitialValues = false;

    }

    /**
     * Get HasInitialValues.
     * 
     * @return HasInitialValues.
     */
    public boolean hasInitialValues() {
        return hasInitialValues;
    }

    /**
     * Get SizeOfSequences.
     * 
     * @return SizeOfSequences.
     */
    public int getSizeOfSequences() {
        return sizeOfSequences;
    }

    /**
     * Get LowerIndexOfSequence.
     * 
     * @return LowerIndexOfSequence.
     */
    public int getLowerIndexOfSequences() {
        return lowerIndexOfSequences;
    }

    /**
     * Increase values by one.
     * 
     * @param upperValue
     *            the value added to values. If E is double[] or double[][], the value will be copied.
     */
    @SuppressWarnings("unchecked")
    public void increaseSequence(E upperValue) {
        currentMaxIndex++;
        // Once full, each new value drops the lowest index by moving the window up by one.
        if (hasInitialValues) {
            lowerIndexOfSequences++;
        }
        else {
            // Array buffers are allocated only during the initial fill; afterwards incoming arrays
            // are copied into existing slots, so later arrays must have the same shape.
            if (upperValue instanceof double[]) {
                values.set(currentMaxIndex, (E) new double[((double[]) upperValue).length]);
            }
            else if (upperValue instanceof double[][]) {
                int l1 = ((double[][]) upperValue).length;
                int l2 = 0;
                if (l1 > 0) {
                    l2 = ((double[][]) upperValue)[0].length;
                }
                values.set(currentMaxIndex, (E) new double[l1][l2]);
            }
            if (currentMaxIndex == sizeOfSequences - 1) {
                hasInitialValues = true;
            }
        }
        // currentMaxIndex wraps to 0 after the last slot, which makes the list a ring buffer.
        if (currentMaxIndex == sizeOfSequences) {
            currentMaxIndex = 0;
        }
        if (upperValue instanceof double[]) {
            System.arraycopy(upperValue, 0, values.get(currentMaxIndex), 0, ((double[]) upperValue).length);
        }
        else if (upperValue instanceof double[][]) {
            int l1 = ((double[][]) upperValue).length;
            for (int i = 0; i < l1; i++) {
                System.arraycopy(((double[][]) upperValue)[i], 0, ((double[][]) values.get(currentMaxIndex))[i], 0,
                        ((double[][]) upperValue)[i].length);
            }
        }
        else {
            // Non-array values are stored by reference, not copied.
            values.set(currentMaxIndex, upperValue);
        }
    }

    /**
     * Calculate the index in values for a specified indexOfSequence.
     * 
     * @param indexOfSequence
     *            a specified index, which must be in the range defined by lowerIndexOfSequences and
     *            (lowerIndexOfSequences+sizeOfSequences-1).
     * @return the index in values for a specified indexOfSequence.
     */
    private int getCurInedx(int indexOfSequence) {
        if (indexOfSequence < lowerIndexOfSequences || indexOfSequence >= sizeOfSequences + lowerIndexOfSequences) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        // This maps a sequence index to its slot. For example, with size 3 and lower 1 after a
        // wrap (currentMaxIndex 0), index 1 gives 0+1-3+1-1 = -2, plus 3 = slot 1.
        int curIndex = currentMaxIndex + indexOfSequence - sizeOfSequences + 1 - lowerIndexOfSequences;
        if (curIndex < 0) {
            curIndex += sizeOfSequences;
        }

        return curIndex;
    }

    /**
     * Get a value for a spcified index of the sequence.
     * 
     * @param indexOfSequence
     *            the sepecified index of the sequence.
     * @return the value for the sepecified index of the sequence.
     */
    public E getValue(int indexOfSequence) {

        // Before the buffer is full, slots not yet written return null.
        return values.get(getCurInedx(indexOfSequence));
    }

}
