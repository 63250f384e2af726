/*
 * Fixed-size ring buffer that exposes its values through a sliding logical index window [lower,
 * lower + size). The first size appends fill the slots. Each later append overwrites the oldest
 * slot and moves the window up by one. Array values are copied into arrays owned by the buffer, so
 * callers may reuse their own arrays.
 */
package com.qualara.ac.ppm.base;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.util.ArrayList;
import java.util.List;

public class SequenceValues <E> {
	private List<E> values;
	
	private int sizeOfSequences;
	// the index of first sequence
	private int lowerIndexOfSequences;
	
	/**
	 * Physical slot of the newest value, -1 before any append; the newest value always maps to the
	 * top logical index.
	 */
	private int currentMaxIndex;
	
	private boolean hasInitialValues;
	
	public SequenceValues(int sizeOfSequences,  int lowerIndexOfSequences){
		// Slots are pre-filled with null so set can target any slot during the fill phase.
		values = new ArrayList<E>();
		this.sizeOfSequences = sizeOfSequences;
		for(int i=0; i<sizeOfSequences; i++){
			values.add(null);
		}
		this.lowerIndexOfSequences = lowerIndexOfSequences;
		
		currentMaxIndex = -1;
		hasInitialValues = false;
	}
	
	public boolean hasInitialValues(){
		return hasInitialValues;
	}
	
	public int getSizeOfSequences(){
		return sizeOfSequences;
	}
	
	public int getLowerIndexOfSequences(){
		return lowerIndexOfSequences;
	}
	
	/**
	 * Appends a value to the ring buffer, overwriting the oldest one once the buffer is full.
	 * @param upperValue
	 */
	public void increaseSequence(E upperValue){
		currentMaxIndex ++;
		if(hasInitialValues){
			lowerIndexOfSequences ++;
    }else{
      // Only during the fill phase is a slot array allocated, shaped like this first value; a
      // double[][] gets rows as long as its row 0. Later values are copied into these same arrays.
      if (upperValue instanceof double[]) {
        values.set(currentMaxIndex,
            (E) new double[((double[]) upperValue).length]);
      } else if (upperValue instanceof double[][]) {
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
		
		// Reached only after the buffer is full, wrapping the write position back to slot 0.
		if(currentMaxIndex == sizeOfSequences){
			currentMaxIndex = 0;
		}
		
		if (upperValue instanceof double[]) {
      System.arraycopy(upperValue, 0, values.get(currentMaxIndex), 0,
          ((double[]) upperValue).length);
    } else if (upperValue instanceof double[][]) {
      int l1 = ((double[][]) upperValue).length;
      for (int i = 0; i < l1; i++) {
        System.arraycopy(((double[][]) upperValue)[i], 0,
            ((double[][]) values.get(currentMaxIndex))[i], 0,
            ((double[][]) upperValue)[i].length);
      }
    } else {
      values.set(currentMaxIndex,
          upperValue);
		}
	}
	
	private int getCurInedx(int indexOfSequence){
    if (indexOfSequence < lowerIndexOfSequences || indexOfSequence >= sizeOfSequences
				+ lowerIndexOfSequences) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		// Size 3, lower 1, newest at slot 0: index 3 maps to 0 + 3 - 3 + 1 - 1 = 0, and index 1
		// maps to -2, wrapped to slot 1. Indexes outside the window throw INTERNAL_ERROR.
		int curIndex = currentMaxIndex + indexOfSequence - sizeOfSequences + 1 - lowerIndexOfSequences;
		
		if(curIndex < 0){
			curIndex += sizeOfSequences;
		}
		return curIndex;
	}
	
	/**
	 * 
	 * @param indexOfSequence
	 * @return
	 * the index should be from lowerIndexOfSequences to 
	 * lowerIndexOfSequences + sizeOfSequences - 1
	 */
	public E getValue(int indexOfSequence){
		return values.get(getCurInedx(indexOfSequence));
	}
}
