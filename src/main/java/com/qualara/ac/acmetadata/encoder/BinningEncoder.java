package com.qualara.ac.acmetadata.encoder;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Represents an encoder that supports the binning method used for scale variables.
 * Values in <i>BinningEncoder</i> are encoded as codes from 0.0 to 
 * the number of cutpoints, that is equal to (number of bins - 1).
 * This <i>BinningEncoder</i> class provides various methods
 * such as encoding methods and cutpoint related methods.
 */
public class BinningEncoder extends AbstractEncoder implements Encoder, Cloneable {
	
	private static final long serialVersionUID = 1108527192976108296L;
	protected double[] cutpoints;
	protected boolean bEqualLength = false;
	protected double binWidth = 1;
	
	/**
	 * Creates a <i>BinningEncoder</i> object.
	 */
	public BinningEncoder() {
	}
	
	/**
	 * Creates a <i>BinningEncoder</i> object with given cutpoints.
	 */
	public BinningEncoder(double[] cutpoints) {
		setBinningCutpoints(cutpoints);
	}
	
	/**
	 * Creates a <i>BinningEncoder</i> object with equally-spaced bins
	 * based on the given min/max values and the number of bins.
	 * 
	 * @param min min value of an input or output variable
	 * @param max max value of an input or output variable
	 * @param nBins number of bins
	 */
	public BinningEncoder(double min, double max, int nBins) {
		// The range must be non-empty and hold at least two bins, so at least one cutpoint exists.
		if(min >= max) {
			throw new IllegalArgumentException("min >= max");
		}
		if(nBins < 2) {
			throw new IllegalArgumentException("nBins < 2");
		}
		// For example, min 0, max 10 and 4 bins give width 2.5 and cutpoints 2.5, 5.0 and 7.5.
		binWidth = (max-min)/nBins;
		cutpoints = new double[nBins-1];
		bEqualLength = true;

		for(int i=1; i<nBins; i++) {
			cutpoints[i-1] = min + binWidth * i;
		}
	}
	
	/**
	 * Gets the type of this encoder. 
	 * This method returns <i>EncoderType.Binning</i>.
	 */
	@Override
	public EncoderType getEncoderType() {
		return EncoderType.Binning;
	}
	
	/**
	 * Gets the number of categories set for the encoder.
	 * The number of categories of a <i>BinningEncoder</i> object
	 * are one more than the number of its cutpoints.
	 * This method returns <i>0</i> if no cutpoints have been set.
	 */
	@Override
	public int getNumOfCategories() {
		if(cutpoints != null) {
			return cutpoints.length + 1;
		} else {
			return 0;
		}
	}
	
	/**
	 * Throws since the number of categories cannot be set to the 
	 * <i>BinningEncoder</i> object because the categories are determined when the
	 * cutpoints are set.
	 */
	@Override
	public void setMaxNumOfCategories(int nMax) {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public double encode(DataVal val) {
		// use the same any-MV-to-MV conversion as double-to-double encodeConst does for encodeConst(inp)
		return encodeConst(val);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public double encodeConst(DataVal val) {
		double result = MissingValue.getMissing();
		// This is the same system-missing test as isMissingValue, but user-defined missing values
		// and intervals are not applied, so they are binned like any other value.
		final boolean isMissing = val == null || val.isNull() || (ACUtils.isRealVal(val) && MissingValue.isMissing(((RealVal)val).getVal()));
		if(!isMissing) {
			double inp = ACUtils.doubleValue(val);
			result = encodeConst(inp);
		}
		return result;
	}
	
	/**
	 * Bins the given value with the cutpoints.
	 * Output value is 0.0 if the given value is less than or equal to the
	 * first cutpoint.
	 * The largest number defined by the cutpoints becomes the top number
	 * of output values.
	 * 
	 * @return 0-based bin index
	 */
	public double encodeConst(double inp) {
		if (MissingValue.isMissing(inp)) {
			return Double.NaN;
		}
		double result = Double.NaN;
		// The search and the arithmetic below assume cutpoints is non-null and in ascending order;
		// calling this before cutpoints are set throws a NullPointerException.
		if(!bEqualLength) {
			int first = 0;
			int last = cutpoints.length - 1;
			int middle=0;
			double aMiddle=0.0;
			while(first<=last) {
				middle = (first+last)/2;
				aMiddle = cutpoints[middle];
				// A value exactly equal to a cutpoint falls in the bin below, so bins are closed
				// on the right.
				if(inp == aMiddle) {
					result = middle;
					break;
				}
				if(inp < aMiddle) {
					last = middle-1;
				} else {
					first = middle+1;
				}
			}
			// The search ended without an exact hit; the last probed cutpoint decides whether the
			// value lies left or right of it. For cutpoints {1, 3, 5} and input 4, the last probe
			// is 5, giving bin 2.
			if(MissingValue.isMissing(result)) {
				if(inp<aMiddle) {
					result = middle;
				} else {
					result = middle+1;
				}
			}
		} else {
			result = 0;
			if(inp >= cutpoints[0]) {
				// A fractional position is rounded up, and an exact multiple stays in the lower
				// bin. For cutpoints {2, 4, 6}, width 2 and input 4.5, 1.25 becomes 2. Values
				// beyond the last cutpoint are clamped to cutpoints.length.
				result = (inp-cutpoints[0])/binWidth;
				if(result != Math.floor(result)) {
					result = Math.floor(result) + 1.0;
				}
				if(result > cutpoints.length) {
					result = cutpoints.length;
				}
			}
		}
		return result;
	}
	
	@Override
	public DataVal decode(int code) {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Gets user-defined cutpoints stored with this object.
	 */
	public double[] getBinningCutpoints() {
		return (cutpoints != null)?(double[])cutpoints.clone():null;
	}
	
	/**
	 * Sets user-defined cutpoints to this object.
	 * Client must guarantee that the cutpoints are in ascending order.
	 * 
	 * @param cutpoints ascending order of cutpoints 
	 * @throws NullPointerException if <tt>cutpoints</tt> is null
	 * @throws IllegalArgumentException if <tt>cutpoints.length</tt> is zero (<tt>length</tt> must be positive)
	 */
	public void setBinningCutpoints(double[] cutpoints) {
		if(cutpoints == null)          throw new NullPointerException();
		if(cutpoints.length == 0)      throw new IllegalArgumentException();
		
		this.cutpoints = (double[])cutpoints.clone();
		// Equal spacing needs at least three cutpoints, because only two gaps can confirm a
		// constant width. With one or two cutpoints, binary search is used. Widths are compared
		// exactly, so floating-point rounding in the gaps falls back to binary search.
		bEqualLength = true;
		
		if(cutpoints.length > 2) {
			binWidth = cutpoints[1]-cutpoints[0];
			for(int i=2; i<cutpoints.length; i++) {
				if(binWidth != cutpoints[i]-cutpoints[i-1]) {
					bEqualLength = false;
					return;
				}
			}
		} else {
			bEqualLength = false;
		}
	}
	
	/**
	 * Creates new <i>BinningEncoder</i> with cutpoints that are recalculated based on the
	 * given weighted empirical counts.
	 * If no recalculation is needed, this encoder itself is returned.
	 * 
	 * @param totalCounts weighted empirical counts
	 * @return new binning encoder with the cutpoints associated with given binned counts
	 */
	public BinningEncoder createRebinned(double[] totalCounts) {
		BinningEncoder result = null;
		// Cutpoints start as a copy of the current ones, one fewer than the bins, so entries
		// that are not recomputed keep their values.
		double[] cutpoints = Arrays.copyOf(this.cutpoints, totalCounts.length - 1);
		
		if(computeCutpoints(totalCounts, cutpoints)) {
			result = new BinningEncoder(cutpoints);
		} else {
			result = this;
		}
		
		return result;
	} // createRebinned
	
	/**
	 * Adjust the cutpoints of the binning encoder to be consistent with the
	 * given weighted empirical counts.
	 * 
	 * @param totalCounts weighted empirical counts
	 */
	public void adjustBinning(double[] totalCounts) {
		
		// totalCounts must have cutpoints.length + 1 entries, because the current cutpoints are
		// both read and overwritten in place during the computation.
		if (computeCutpoints(totalCounts, this.cutpoints)) 
		{
			int pos1 = 0, pos2 = 0;
			
			// skip leading cutpoints that were set to -Double.MAX_VALUE for leading empty bins
			for (++pos2; this.cutpoints[pos1] == -Double.MAX_VALUE && pos2 != this.cutpoints.length; pos1++, pos2++) ;
			// compact the remaining cutpoints, dropping duplicates and trailing Double.MAX_VALUE entries
			for (; pos2 != this.cutpoints.length && this.cutpoints[pos2] < Double.MAX_VALUE; pos2++) {
				if (this.cutpoints[pos1] < this.cutpoints[pos2])
					this.cutpoints[++pos1] = this.cutpoints[pos2];
			}
			// Shrinks the array to the compacted cutpoints, so the number of categories drops to
			// the number of bins that remain.
			setBinningCutpoints(Arrays.copyOf(this.cutpoints, pos1+1));
		}
	} // adjustBinning
	
	/**
	 * Computes cutpoints so that empty bins are merged with their neighbours.
	 * Cutpoints of leading empty bins are set to -Double.MAX_VALUE, cutpoints of
	 * trailing empty bins to Double.MAX_VALUE, and cutpoints of empty bins between
	 * non-empty bins to the midpoint of the surrounding cutpoints.
	 *
	 * @param  totalCounts   weighted empirical counts
	 * @param  cutpoints  receives the computed cutpoints
	 * @return whether there are more than one non-empty bins and at least one empty bin
	 */
	private boolean computeCutpoints(
			double[] totalCounts, // INPUT
			double[] cutpoints // OUTPUT
	) 
	{
		boolean result = false;
		final int numCats = totalCounts.length;
		int      i, numNonemptyCats = 0;
		
		for (i=0; i < numCats; i++)
			if (totalCounts[i] > 0.0) numNonemptyCats++;
		
		// Rebinning happens only when at least one bin is empty and more than one is non-empty;
		// otherwise no cutpoints are written and false is returned.
		if (numNonemptyCats < numCats && numNonemptyCats > 1)	// else no need for new cutpoints
		{
			int leftNonemptyBin = 0;
			i = 0;
			if (totalCounts[0] == 0.0) {
				// find the first non-empty bin
				for (i = 1; i < numCats; i++) {
					if (totalCounts[i] > 0.0) {
						leftNonemptyBin = i;
						break;
					}
				}
				// Leading empty bins are pushed to -Double.MAX_VALUE, so their range merges into
				// the first non-empty bin.
				for (int j = 0; j < i; j++) cutpoints[j] = -Double.MAX_VALUE;
			}
			for (i=leftNonemptyBin+1; i < numCats-1; i++) {
				if (totalCounts[i] > 0.0) {leftNonemptyBin = i;}
				else {
					boolean found = false;
					for (++i; i < numCats; i++) {
						if (totalCounts[i] > 0.0) {found = true; break;}
					}
					if (found) 
					{
						// empty bins between non-empty bins share the midpoint of the surrounding cutpoints
						double newLeftCutpoint = (this.cutpoints[leftNonemptyBin]+this.cutpoints[i-1]) * 0.5;
						for (int j=leftNonemptyBin; j < i; j++) cutpoints[j] = newLeftCutpoint;
						if (i < numCats-1)
						{
							leftNonemptyBin = i;
						}
					}
					else { // trailing empties
						for (int j=leftNonemptyBin; j < numCats-1; j++) cutpoints[j] = Double.MAX_VALUE;
					}
				}
			}
			if (totalCounts[numCats-1] == 0.0) {
				// An empty last bin is merged downward by pushing the final cutpoint to
				// Double.MAX_VALUE.
				cutpoints[numCats-2] = Double.MAX_VALUE;
			}
			result = true;
		}
		return result;
	}
	
	/**
	 * Not supported yet.
	 */
	@Override
	public boolean setTrueValue(DataVal value) {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Not supported yet.
	 */
	@Override
	public DataVal getTrueValue() {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Persists this object to the given output stream.
	 * 
	 * @exclude
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		super.writeObject(dataOutput);
		ACSerializationUtils.writeDoubleArray(cutpoints, dataOutput);
		dataOutput.writeBoolean(bEqualLength);
		dataOutput.writeDouble(binWidth);
	}
	
	/**
	 * Loads this object from the provided input stream.
	 * @exclude
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		super.readObject(dataInput);
		// The cutpoints, bEqualLength and binWidth follow the base-class fields in the stream, in
		// the order writeObject writes them.
		cutpoints = ACSerializationUtils.readDoubleArray(dataInput);
		bEqualLength = dataInput.readBoolean();
		binWidth = dataInput.readDouble();
		return this;
	}
	
	/**
	 * Creates a duplicate object of this object.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		BinningEncoder result = (BinningEncoder)super.clone();
		// binWidth and bEqualLength are primitives and are copied by super.clone(); only the array
		// needs its own copy.
		result.cutpoints = (cutpoints != null) ? (double[])cutpoints.clone() : null;
		return result;
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("BinningEncoder {");
		sb.append("encoderType=").append(getEncoderType()).append(", ");
		sb.append("cutpoints=").append(Arrays.toString(cutpoints)).append(", ");
		sb.append("bEqualLength=").append(bEqualLength).append(", ");
		sb.append("binWidth=").append(binWidth).append(", ");
		sb.append(super.toString()).append("}");
		return sb.toString();
	}
}
