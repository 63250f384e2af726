/*
 * Keeps summary statistics for a group of records: a case count, non-missing counts per variable,
 * sums and squared sums of continuous values, and category counts for categorical ones. setValue
 * builds an entry from one record, merge combines entries, extract takes one back out, and center
 * reduces an entry to a one-case mean profile. An entry may point to a child node, which links
 * entries into a tree. Copy and merge assume both entries share the array layout the constructor
 * set up.
 */
package com.qualara.ac.cluster.twostep.model;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class CFEntry implements Cloneable, ACSerializable, Mergeable<CFEntry> {

	protected long nCases;
	/**
	 * Continuous variables come first, then categorical ones, so for a continuous index i the
	 * count in nonMissing[i] lines up with sums[i].
	 */
	protected long[] nonMissing;
	protected double[] sums;
	protected double[] sumSquareds;
	/**
	 * Holds one slot for each category of every categorical variable, laid out one variable after
	 * another. catVarCntIndex gives each variable's end offset.
	 */
	protected double[] nb;

	private CFNode child; // is not null for non-leaf nodes only
	
	/**
	 * NaN marks a value not yet computed. setValue, merge, extract and reset put it back to NaN.
	 */
	private double zta = Double.NaN;
	
	/**
	 * Leaves all arrays null. readObject or a caller must fill them before use.
	 */
	public CFEntry() {
	}

	public CFEntry(VarList varList) {
		// nonMissing covers both kinds of variable. sums, sumSquareds and nb stay null when there
		// is no variable of their kind.
		int n = varList.getNumOfContVars() + varList.getNumOfCatVars();
		nonMissing = new long[n];
		
		n = varList.getNumOfContVars();
		if (n > 0) {
			sums = new double[n];
			sumSquareds = new double[n];
		}
		
		n = varList.getNumOfCatVars();
		if (n > 0) {
			int len = 0;
			for (Variable var : varList) {
				if (var.isCategorical())
					len += var.getEncoder().getNumOfCategories();
			}
			nb = new double[len];
		}
	}

	/**
	 * catVarCntIndex must hold cumulative end offsets, so its last value is the total category
	 * count. For two categorical variables with 3 and 2 categories it is {3, 5}, and nb gets 5
	 * slots.
	 */
	public CFEntry(int[] contVarIndex, int[] catVarIndex, int[] catVarCntIndex) {
		int n = contVarIndex.length + catVarIndex.length;
		nonMissing = new long[n];
		
		n = contVarIndex.length;
		if (n > 0) {
			sums = new double[n];
			sumSquareds = new double[n];
		}
		
		n = catVarIndex.length;
		if (n > 0) {
			nb = new double[catVarCntIndex[catVarCntIndex.length - 1]];
		}
	}

	/**
	 * Overwrites this entry so it describes exactly one record. The arrays must already be sized
	 * for the given indexes.
	 */
	public void setValue(double[] record, int[] contVarIndex, int[] catVarIndex, int[] catVarCntIndex) {
		for (int i = 0; i < contVarIndex.length; i++) {
			double v = record[contVarIndex[i]];
			// A missing continuous value counts as zero in every statistic for that variable.
			if (MissingValue.isMissing(v)) {
				nonMissing[i] = 0;
				sums[i] = 0;
				sumSquareds[i] = 0;				
			} else {
				nonMissing[i] = 1;
				sums[i] = v;
				sumSquareds[i] = v * v;
			}
		}
		
		int start = 0;
		int end = 0;
		for (int i = 0; i < catVarIndex.length; i++) {
			double v = record[catVarIndex[i]];
			boolean missing = MissingValue.isMissing(v);
			nonMissing[i + contVarIndex.length] = missing ? 0 : 1;
			
			// With catVarCntIndex {3, 5}, variable 1 uses nb[3] and nb[4]. A value of 1 sets nb[4]
			// to 1 and nb[3] to 0, while a missing value sets both to 0.
			start = i > 0 ? catVarCntIndex[i - 1] : 0;
			end = catVarCntIndex[i];
			for (int j = start; j < end; j++) {
				// The record value is read as the category's position within its own variable.
				nb[j] = missing || (j - start) != (int) v ? 0 : 1;
			}
		}
		
		nCases = 1;
		zta = Double.NaN;
	}

	/**
	 * Copies into this entry's existing arrays rather than replacing them, so the source must have
	 * the same layout. The child reference is shared, not copied.
	 */
	public void setValue(CFEntry entry) {
		nCases = entry.nCases;
		System.arraycopy(entry.nonMissing, 0, nonMissing, 0, nonMissing.length);
		if (sums != null) {
			System.arraycopy(entry.sums, 0, sums, 0, sums.length);
			System.arraycopy(entry.sumSquareds, 0, sumSquareds, 0, sumSquareds.length);			
		}
		if (nb != null) {
			System.arraycopy(entry.nb, 0, nb, 0, nb.length);						
		}
		
		this.child = entry.child; 
		this.zta = entry.zta;
	}

	public long getN() {
		return nCases;
	}

	public boolean isEmpty() {
		return nCases == 0;
	}

	public long[] getNonMissing() {
		return nonMissing;
	}

	public double[] getSums() {
		return sums;
	}

	public double[] getSumSquareds() {
		return sumSquareds;
	}

	public double[] getNB() {
		return nb;
	}

	public CFNode getChild() {
		return child;
	}

	public void setChild(CFNode child) {
		this.child = child;
	}

	public double getZta() {
		return zta;
	}

	public void setZta(double zta) {
		this.zta = zta;
	}

	@Override
	public int getNMerged() {
		return 0;
	}

	public void reset() {
		nCases = 0;
		if (nonMissing != null)
			Arrays.fill(nonMissing, 0);
		if (sums != null)
			Arrays.fill(sums, 0.0);
		if (sumSquareds != null)
			Arrays.fill(sumSquareds, 0.0);		
		if (nb != null)
			Arrays.fill(nb, 0.0);		
		zta = Double.NaN;
	}
	
	/**
	 * Works in reverse to merge. nCases drops by the other entry's count, and each array the other
	 * entry has is passed to ArrayUtils.extract against this one.
	 */
	public void extract(CFEntry entry) {
		nCases -= entry.nCases;
		if (entry.nonMissing != null)
			ArrayUtils.extract(nonMissing, entry.nonMissing);
		if (entry.sums != null)
			ArrayUtils.extract(sums, entry.sums);
		if (entry.sumSquareds != null)
			ArrayUtils.extract(sumSquareds, entry.sumSquareds);
		if (entry.nb != null)
			ArrayUtils.extract(nb, entry.nb);
		zta = Double.NaN;
	}
	
	/**
	 * Returns a new one-case entry standing for this entry's centre and leaves this entry
	 * unchanged.
	 */
	public CFEntry center(int[] catVarCntIndex) {
		CFEntry result;
		
		result = this.clone();
		result.zta = Double.NaN;
		result.nCases = 1;

		for (int i = 0; i < nonMissing.length; i++) {
			result.nonMissing[i] = nonMissing[i] > 0 ? 1 : 0;
		}
		if (sums != null) {
			for (int i = 0; i < sums.length; i++) {
				// Takes the mean over non-missing cases. A sum of 12 over 4 non-missing cases
				// gives 3, and sumSquareds becomes 9. A variable with no non-missing cases gets 0.
				result.sums[i] = nonMissing[i] != 0 ? sums[i] / nonMissing[i] : 0;
				result.sumSquareds[i] = result.sums[i] * result.sums[i];
			}
		}
		if (catVarCntIndex != null && nb != null) {
			int start;
			int end;
			int mod;
			double modN;
			
			Arrays.fill(result.nb, 0.0);
			mod = -1;
			modN = 0.0;
			start = 0;
			end = 0;
			// For each categorical variable only the most frequent category is set to 1. The
			// strict comparison keeps the first category on ties, and a variable whose counts are
			// all zero gets no 1.
			for(int i = 0; i < catVarCntIndex.length; i++) {
				start = i > 0 ? catVarCntIndex[i - 1] : 0;
				end = catVarCntIndex[i];
				mod = -1;
				modN = 0;
				for(int j = start; j < end; j++) {
					if (nb[j] > modN) {
						modN = nb[j];
						mod = j;
					}
				}
				
				if (mod >= 0) {
					result.nb[mod] = 1;
				}
			}
		}
		
		return result;
	}
	
	@Override
	public void merge(CFEntry result) {
		// Arrays absent in the other entry are skipped.
		nCases += result.nCases;
		if (result.nonMissing != null) {
			ArrayUtils.merge(nonMissing, result.nonMissing);
		}
		if (result.sums != null) {
			ArrayUtils.merge(sums, result.sums);					
		}
		if (result.sumSquareds != null) {
			ArrayUtils.merge(sumSquareds, result.sumSquareds);
		}
		if (result.nb != null) {
			ArrayUtils.merge(nb, result.nb);
		}
		zta = Double.NaN;
	}

	@Override
	public CFEntry clone() {
		try {
			// The arrays are cloned so the copy's statistics change independently, while the child
			// reference stays shared.
			CFEntry result = (CFEntry) super.clone();
			
			if (nonMissing != null)
				result.nonMissing = nonMissing.clone();
			if (sums != null)
				result.sums = sums.clone();
			if (sumSquareds != null)
				result.sumSquareds = sumSquareds.clone();
			if (nb != null)
				result.nb = nb.clone();
			
			return result;
		} catch (CloneNotSupportedException e) {
			return null;
		} 
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// zta is not read, so it keeps its current value. The child is read recursively along with
		// its whole subtree.
		this.nCases = dataInput.readLong();
		this.nonMissing = ACSerializationUtils.readLongArray(dataInput);
		this.sums = ACSerializationUtils.readDoubleArray(dataInput);
		this.sumSquareds = ACSerializationUtils.readDoubleArray(dataInput);
		this.nb = ACSerializationUtils.readDoubleArray(dataInput);
		this.child = ACSerializationUtils.readObject(CFNode.class, dataInput);
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeLong(nCases);
		ACSerializationUtils.writeLongArray(nonMissing, dataOutput);
		ACSerializationUtils.writeDoubleArray(sums, dataOutput);
		ACSerializationUtils.writeDoubleArray(sumSquareds, dataOutput);
		ACSerializationUtils.writeDoubleArray(nb, dataOutput);
		ACSerializationUtils.writeObject(CFNode.class, child, dataOutput);
	}

	@Override
	public String toString() {
		return "CFEntry [nCases=" + nCases + ", nonMissing=" + Arrays.toString(nonMissing) + ", sums=" + Arrays.toString(sums)
				+ ", sumSquareds=" + Arrays.toString(sumSquareds) + ", nb=" + Arrays.toString(nb) + ", zta=" + zta	+ ", child=" + child + "]";
	}
}
