/*
 * Fits a non-decreasing sequence to weighted values by repeatedly pooling adjacent blocks that
 * break the order. Each block is an index range (first, second), and its pooled value and weight
 * sit in the copied arrays at the block's first index. estimateReturnEndPointsValue alternates
 * between finding a violating pair, averaging it with update and collapsing it with mergeBlock
 * until none remain. It then returns one value per block.
 */
package com.qualara.ac.km.isotonic;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.tuple.IIPair;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class IsotonicRegression {
	private static final Logger log = Logger.getLogger(IsotonicRegression.class);
	
	private int size;
	private double[] blockWs = null;
	private double[] blockAs = null;
	private List<IIPair> blockIndex = null;	
	/**
	 * With null or mismatched arrays every field stays null, so estimation returns null and
	 * getBlockIndex returns null. Each point starts as its own one-element block.
	 */
	public IsotonicRegression(double[] ws, double[] ys){
		if (ws != null && ys != null && ws.length == ys.length) {
			size = ws.length;			
			blockAs = Arrays.copyOf(ys, size);
			blockWs = Arrays.copyOf(ws, size);
			blockIndex = new LinkedList<IIPair>();
			for (int i=0; i<size; i++) { //first, m=n
				blockIndex.add(new IIPair(i,i));
			} 
		}
	}	
	public double[] estimateReturnEndPointsValue() {
		if (blockAs == null || blockWs == null  || blockAs.length != blockWs.length) {
			 return null;
		}
		int index;		
		//get modified point
		for (index = getModifiedBlock(0); index>=0; index = getModifiedBlock(index)) {
			update(index);
			mergeBlock(index);
		}
		return assignEndPointsValueOutput();
	}
	private void mergeBlock(int index) {
		blockIndex.get(index).second = blockIndex.get(index + 1).second;
		blockIndex.remove(index + 1);
	}
	private int getModifiedBlock(int currentIndex) {
		// The search restarts one block back because a freshly pooled, lower value may now fall
		// below its left neighbour.
		if(currentIndex > 0 ) {
			currentIndex--;
		}
		for (int i = currentIndex; i < blockIndex.size() - 1; i++) {
			if (getBlockValue(blockAs,i+1) < getBlockValue(blockAs,i)) {
				return i;
			}
		}
		return -1;
	}
	private double getBlockValue(double[] values, int index) {
		int i = blockIndex.get(index).first; 
		return values[i];
	}
	private void setBlockValue(double[] values, int index,  double value) {
		int i = blockIndex.get(index).first; 
		values[i] = value;
	}
	private void update(int index) {
		double weigth = getBlockValue(blockWs, index) + getBlockValue(blockWs, index + 1);
		double value = 0;
		// A pair whose weights sum to zero pools to value 0, which avoids a division by zero.
		if (weigth != 0) {
			value = (getBlockValue(blockWs, index) * getBlockValue(blockAs, index) +
					getBlockValue(blockWs, index + 1) * getBlockValue(blockAs, index + 1))/weigth;
		}
		setBlockValue(blockAs, index,value);
		setBlockValue(blockWs, index, weigth);
	}
	private double[] assignEndPointsValueOutput() {
		// The length is the number of final blocks, not the number of inputs. getBlockIndex maps
		// each entry back to its index range.
		double[] ret = new double[blockIndex.size()]; 
		for (int i=0; i<blockIndex.size(); i++) {
			ret[i] = getBlockValue(blockAs, i);
		}
		if(log.isDebugEnabled()) {
			log.debug("isonotic regression result: " + ACUtils.toList(ret));
		}
		return ret;
	}
	public List<IIPair> getBlockIndex() {
		return blockIndex;
	}
}
