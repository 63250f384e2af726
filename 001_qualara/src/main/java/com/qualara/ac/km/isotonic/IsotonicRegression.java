package com.qualara.ac.km.isotonic;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.tuple.IIPair;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class performs weighted isotonic regression on response values y with
 * weights w. It implements the pool adjacent violators algorithm (PAVA):
 * adjacent blocks that violate the ascending order are merged into one block
 * whose value is the weighted mean of the merged values.
 */
public class IsotonicRegression {

	private static final Logger log = LogManager.getLogger(IsotonicRegression.class);

	@SuppressWarnings("unused")
	private int size;
	/**
	 * pool-adjacent-block weights, stored at the first index of each block;
	 * a merged block's weight is the sum of the merged weights
	 */
	private double[] blockWs = null;
	/**
	 * pool-adjacent-block value block value=sum(w<sub>i</sub>*y<sub>i</sub>)/sum(w<sub>i</sub>)
	 */
	private double[] blockAs = null;

	/**
	 * indexes of blocks IIPair(first,second), first is from, second is
	 * to, include both sides
	 */
	private List<IIPair> blockIndex = null;

	/**
	 * Creates the regression with one block per input value. Nothing is
	 * initialized if the arrays are null or of different lengths.
	 *
	 * @param ws
	 * @param ys
	 */
	public IsotonicRegression(double[] ws, double[] ys) {
		if (ws == null || ys == null || ws.length != ys.length) {
			return;
		}
		size = ws.length;
		blockAs = Arrays.copyOf(ys, size);
		blockWs = Arrays.copyOf(ws, size);
		blockIndex = new LinkedList<>();
		for (int i = 0; i < size; i++) {
			blockIndex.add(new IIPair(i, i));
		}
	}
	
	/**
	 * while there is a modified block, update the block and merge it with the
	 * next one; returns the block values, or null if not initialized
	 */
	public double[] estimateReturnEndPointsValue() {
		// Returns null when the constructor rejected its input, because the arrays were then never
		// created.
		if (blockAs == null || blockWs == null || blockAs.length != blockWs.length) {
			return null;
		}
		// Each pass merges one violating pair. The next search starts one block to the left of the
		// merge, since the merged block can now violate against its left neighbour. Example: 1, 3,
		// 2 becomes 1, 2.5 after one merge and stops there.
		int index = getModifiedBlock(0);
		while (index >= 0) {
			update(index);
			mergeBlock(index);
			index = getModifiedBlock(index);
		}
		return assignEndPointsValueOutput();
	}

	private void mergeBlock(int index) {
		// Merging must come after update, because update reads block index + 1 before it is
		// removed here.
		blockIndex.get(index).second = blockIndex.get(index + 1).second;
		blockIndex.remove(index + 1);
	}

	/**
	 * find out the block whose value is greater than the value of the next
	 * block, starting one block before the current index; blocks are merged
	 * until all the block values from left to right are ascending: b1
	 * <= b2 <= b3...
	 *
	 * @param currentIndex
	 * @return the index of the violating block, or -1 if there is none
	 */
	private int getModifiedBlock(int currentIndex) {
		// Starting one block back is enough, because every block to the left of the merge was
		// already ascending.
		if (currentIndex > 0) {
			currentIndex--;
		}
		for (int i = currentIndex; i < blockIndex.size() - 1; i++) {
			// Only a strict decrease counts as a violation, so equal neighbouring values stay as
			// separate blocks.
			if (getBlockValue(blockAs, i + 1) < getBlockValue(blockAs, i)) {
				return i;
			}
		}
		return -1;
	}

	private double getBlockValue(double[] values, int index) {
		int i = blockIndex.get(index).first;
		return values[i];
	}

	private void setBlockValue(double[] values, int index, double value) {
		int i = blockIndex.get(index).first;
		values[i] = value;
	}

	private void update(int index) {
		// A block's weight and value live at its first index, so this reads the two neighbours'
		// totals, not the raw input entries.
		double weigth = getBlockValue(blockWs, index) + getBlockValue(blockWs, index + 1);
		double value = 0;
		// If both weights are zero the merged value is set to 0, which avoids a NaN from 0/0.
		// Example: weights 1 and 3 with values 4 and 0 give (4 + 0) / 4 = 1.
		if (weigth != 0) {
			value = (getBlockValue(blockWs, index) * getBlockValue(blockAs, index)
					+ getBlockValue(blockWs, index + 1) * getBlockValue(blockAs, index + 1)) / weigth;
		}
		setBlockValue(blockAs, index, value);
		setBlockValue(blockWs, index, weigth);
	}

	private double[] assignEndPointsValueOutput() {
		double[] ret = new double[blockIndex.size()];

		for (int i = 0; i < blockIndex.size(); i++) {
			// There is one output value per remaining block, not per input value. The block ranges
			// come from getBlockIndex.
			ret[i] = getBlockValue(blockAs, i);
		}
		if (log.isDebugEnabled()) {
			log.debug("isonotic regression result: " + ACUtils.toList(ret));
		}
		return ret;
	}

	public List<IIPair> getBlockIndex() {
		return blockIndex;
	}

}
