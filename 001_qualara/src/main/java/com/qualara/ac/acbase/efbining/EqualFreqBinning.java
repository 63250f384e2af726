/*
 * Builds approximate weighted percentiles and equal-frequency cut points from streamed values in
 * two phases. In the map phase, update adds non-missing values to a bin list and compresses it
 * whenever it grows too large, and doMapPostOp records a trimmed value range with and without
 * zeros. In the reduce phase, the merge methods feed bins from other instances into a fresh bin
 * list, advancing a sorted percentile list as accumulated weight grows. getEFBiningCutPoints runs
 * both phases on itself when no percentile list exists, then reads cut points from the
 * percentiles.
 */
package com.qualara.ac.acbase.efbining;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EqualFreqBinning implements ACSerializable {
	private static final long serialVersionUID = 2947825815155566780L;
	private EFBiningSettings ordStatSettings;
	protected double totalWeight;
	/**
	 * Start at the opposite infinities so the first min/max comparison in a merge replaces them.
	 */
	protected double compressLower = Double.POSITIVE_INFINITY;
	protected double compressUpper = Double.NEGATIVE_INFINITY;
	protected ScaBinList binList;
	/**
	 * Null means reduce state is not set up yet; every merge method calls initInRed when it finds
	 * null.
	 */
	transient PercentileList percentileList;

	/**
	 * Missing until the first merge(EqualFreqBinning) with bins, which then computes range,
	 * threshold and counters once and keeps them for later calls.
	 */
	private transient double range = MissingValue.getMissing();
	private transient double mergeThreshold;
	private transient double accumWeight;
	private transient double curMaxUpper;
	private transient int curPerctIndex;
	private transient int maxCapacityForBinList;
	private transient boolean treatZeroAsMissing = false;
	/**
	 * Set by setTreatZeroAsMissing and cleared when a merged bin has a negative lower bound; after
	 * that, merge(EqualFreqBinning) returns at once.
	 */
	private transient boolean isValidStatAfterZeroInf = false; 
	private transient double minValueWithoutZero = MissingValue.getMissing();
	/**
	 * Unlike the transient fields above, these two bounds are written by writeObject.
	 */
	private double compressLowerWithoutZero = Double.POSITIVE_INFINITY;
	private double compressUpperWithoutZero = Double.NEGATIVE_INFINITY;

	public EqualFreqBinning() {
		this.ordStatSettings = new EFBiningSettings();
		initInMap();
	}

	public EqualFreqBinning(EFBiningSettings ordSettings) {
		this.ordStatSettings = ordSettings;
		initInMap();
	}

	public EqualFreqBinning(int numOfEFbinings) {
		this.ordStatSettings = new EFBiningSettings(numOfEFbinings);
		initInMap();
	}

	/**
	 * initInRed resets weight and bounds, so the given values must be assigned after it.
	 */
	public EqualFreqBinning(EFBiningSettings ordSettings, double totalWeight, double compressLower,
			double compressUpper) {
		this.ordStatSettings = ordSettings;
		initInRed();
		this.totalWeight = totalWeight;
		this.compressLower = compressLower;
		this.compressUpper = compressUpper;
	}

	/**
	 * Missing values add neither weight nor a bin. Compression cuts the list back to
	 * getMaxNumOfBins; for example, with 100 bins and 50 cached, it runs when the size reaches
	 * 151.
	 */
	public void update(double value, double weight) {
		if (!MissingValue.isMissing(value)) {
			this.totalWeight += weight;
			this.binList.update(value, weight);
			if (this.binList.size() > ordStatSettings.getMaxNumOfCachedBins() + ordStatSettings.getMaxNumOfBins()) {
				compressBinList();
			}
		}
	}

	public void update(double value) {
		update(value, 1d);
	}

	/**
	 * Range is read after compression. The second call, with the flag set, fills the WithoutZero
	 * bounds that mergeWeight and merge use when zeros are treated as missing.
	 */
	public void doMapPostOp() {
		compressBinList();
		Tuple2<Double, Double> compressRange = this.binList
				.getCompressRange(ordStatSettings.getCompressRangeThreshold(), false);
		this.compressLower = compressRange.first;
		this.compressUpper = compressRange.second;
		compressRange = this.binList.getCompressRange(ordStatSettings.getCompressRangeThreshold(), true);
		this.compressLowerWithoutZero = compressRange.first;
		this.compressUpperWithoutZero = compressRange.second;
	}

	public void setTreatZeroAsMissing(){
		this.treatZeroAsMissing=true;
		isValidStatAfterZeroInf = true;
	}

	public boolean isValidStatAfterZeroInf(){
		return isValidStatAfterZeroInf;
	}
	
	public double getMinValueWithoutZero(){
		return minValueWithoutZero;
	}

	/**
	 * Combines only weight and bounds, not bins. If this object has no percentile list, initInRed
	 * first resets its own weight and bounds to the empty state.
	 */
	public void mergeWeight(EqualFreqBinning other) {
		if (percentileList == null) {
			initInRed();
		}
			if (other.totalWeight > 0) {
				this.totalWeight += other.totalWeight;
				if(!treatZeroAsMissing){
					if (other.compressLower < this.compressLower) {
						this.compressLower = other.compressLower;
					}
					if (other.compressUpper > this.compressUpper) {
						this.compressUpper = other.compressUpper;
					}
				}else{
					if (other.compressLowerWithoutZero < this.compressLower) {
						this.compressLower = other.compressLowerWithoutZero;
					}
					if (other.compressUpperWithoutZero > this.compressUpper) {
						this.compressUpper = other.compressUpperWithoutZero;
					}					
				}
			}
	}

	public void merge(EqualFreqBinning source) {
		//There is zero value and cannot remove them since too may cases(missing,-,1,-1,2,...)
		if(treatZeroAsMissing && (!isValidStatAfterZeroInf)){
			return;
		}
		
		if (percentileList == null) {
			initInRed();
		}
		EqualFreqBinning other = source;
		// A source without bins contributes only its weight and bounds.
		if (other.binList == null || other.binList.size() == 0) {
			if (other.totalWeight > 0) {
				this.totalWeight += other.totalWeight;
				if(!treatZeroAsMissing){
					if (other.compressLower < this.compressLower) {
						this.compressLower = other.compressLower;
					}
					if (other.compressUpper > this.compressUpper) {
						this.compressUpper = other.compressUpper;
					}
				}else{
					if (other.compressLowerWithoutZero < this.compressLower) {
						this.compressLower = other.compressLowerWithoutZero;
					}
					if (other.compressUpperWithoutZero > this.compressUpper) {
						this.compressUpper = other.compressUpperWithoutZero;
					}					
				}
			}

			return;
		}
		if (MissingValue.isMissing(this.range)) {
			this.range = Double.MAX_VALUE;
			if (this.compressUpper > this.compressLower) {
				this.range = this.compressUpper - this.compressLower;
			}

			// Example: range 100, compress threshold 0.05 and 100 bins give 200 / (0.9 * 100 - 1),
			// about 2.25, passed to handleOverlapAndGap.
			this.mergeThreshold = 2 * this.range
					/ ((1 - 2 * ordStatSettings.getCompressRangeThreshold()) * ordStatSettings.getMaxNumOfBins() - 1);

			this.accumWeight = 0;
			this.curMaxUpper = -Double.MAX_VALUE;
			this.curPerctIndex = 0;
			this.maxCapacityForBinList = 200 * ordStatSettings.getMaxNumOfBins();
		}

		for (ScaBin bin : other.binList) {
			if(treatZeroAsMissing){
				//0 <= 1,-1<0 <=3,-1<0 <0.1,0.1<0 <0.2 handle in agent
				if(bin.getLower()<0.0){
					isValidStatAfterZeroInf = false;
					return;
				}

				if(bin.containOneValue()){
					if(bin.getLower()==0.0){
						// A single-value bin at zero is dropped and its weight is taken off the
						// total used by later percentile checks.
						totalWeight -=bin.getWeight();
						continue;
					}else{
						if(MissingValue.isMissing(minValueWithoutZero)){
							minValueWithoutZero = bin.getLower();
						}else if(minValueWithoutZero > bin.getLower()){
							minValueWithoutZero = bin.getLower();
						}
					}
				}
			 }

			this.accumWeight += bin.weight;
			// Keeps a running maximum because bins may overlap, so a percentile's upper bound is
			// the largest upper seen so far.
			if (this.curMaxUpper < bin.upper) {
				this.curMaxUpper = bin.upper;
			}
			// The index only moves forward, so each percentile is fixed by the first bin that
			// reaches its weight share.
			this.curPerctIndex = calcApprPerctAndInterQuartMean(bin, this.curMaxUpper, this.accumWeight, this.totalWeight,
					this.curPerctIndex);
			binList.pushBack(bin.clone());
			binList.handleOverlapAndGap(this.mergeThreshold);
			if (binList.size() > this.maxCapacityForBinList) {
				compressBinList();
			}
		}
	}

	/**
	 * Final compression is to getMaxNumOfClusters, while compressBinList uses getMaxNumOfBins.
	 */
	public void doReducePostOp() {
		binList.compress(ordStatSettings.getMaxNumOfClusters(), ordStatSettings.getCompressRangeThreshold());
	}

	public void merge(List<? extends EqualFreqBinning> mapResults) {
		if (percentileList == null) {
			initInRed();
		}
		EqualFreqBinning stat;
		// All weights are summed first, so percentile checks compare against the full total from
		// the first bin on.
		for (EqualFreqBinning mapResult : mapResults) {
			stat = (EqualFreqBinning) mapResult;
			this.totalWeight += stat.totalWeight;
		}

		List<ScaBinList> vecBinList = new ArrayList<>(mapResults.size());
		for (EqualFreqBinning mapResult : mapResults) {
			stat = (EqualFreqBinning) mapResult;
			if (stat.binList instanceof ArrScaBinList) {
				// pop() is called on these clones, not on the map results' own lists. A bin list
				// of any other type throws ACException.
				vecBinList.add(((ArrScaBinList) stat.binList).clone());
			} else {
				throw new ACException("Unknow type of bin list", ACMessages.INTERNAL_ERROR);
			}
		}
		double range = getCompressRangeFromBinLists(vecBinList);

		double mergeThreshold = 2 * range
				/ ((1 - 2 * ordStatSettings.getCompressRangeThreshold()) * ordStatSettings.getMaxNumOfBins() - 1);
		// Holds one head bin per non-empty list, tagged with its list index, in Tuple2Bin order;
		// each step takes the smallest head and refills from the same list.
		List<Tuple2Bin> frontList = new ArrayList<>(vecBinList.size());
		for (int i = 0; i < vecBinList.size(); i++) {
			if (vecBinList.get(i).size() > 0) {
				frontList.add(new Tuple2Bin((ScaBin) vecBinList.get(i).pop(), i));
			}
		}

		Collections.sort(frontList);
		double accumWeight = 0.0;
		curMaxUpper = -Double.MAX_VALUE;
		int curPerctIndex = 0;
		int maxCapacityForBinList = 200 * ordStatSettings.getMaxNumOfBins();
		while (!frontList.isEmpty()) {
			Tuple2Bin binWithIndex = frontList.get(0);
			ScaBin bin = binWithIndex.first;
			int curMapIndex = binWithIndex.second;
			frontList.remove(0);
			if (vecBinList.get(curMapIndex).size() > 0) {
				Tuple2Bin tupBin = new Tuple2Bin((ScaBin) vecBinList.get(curMapIndex).pop(), curMapIndex);
				int insertPos = Collections.binarySearch(frontList, tupBin);
				if (insertPos < 0) {
					// When no equal element is found, binarySearch returns -(insertion point) - 1,
					// so this converts it back and keeps frontList sorted.
					insertPos = -insertPos - 1;
				}
				frontList.add(insertPos, tupBin);
			}

			accumWeight += bin.weight;
			if (curMaxUpper < bin.upper) {
				curMaxUpper = bin.upper;
			}
			curPerctIndex = calcApprPerctAndInterQuartMean(bin, curMaxUpper, accumWeight, this.totalWeight,
					curPerctIndex);
			binList.pushBack(bin);
			binList.handleOverlapAndGap(mergeThreshold);
			if (binList.size() > maxCapacityForBinList) {
				compressBinList();
			}
		}
		binList.compress(ordStatSettings.getMaxNumOfClusters(), ordStatSettings.getCompressRangeThreshold());
	}

	/**
	 * Moves this object's bins and percentiles into a temporary instance, resets this one with
	 * initInRed, then merges the temporary and result using the given total weight and the range
	 * totalMax - totalMin.
	 */
	public void merge(EqualFreqBinning result, double totalWeight, double totalMin, double totalMax) {
		EqualFreqBinning eb = new EqualFreqBinning();
		eb.binList = this.binList;
		eb.totalWeight = this.totalWeight;
		eb.percentileList = this.percentileList;
		percentileList = null;
		this.binList = null;

		// Always true here, since percentileList was just set to null.
		if (percentileList == null) {
			initInRed();
		}

		List<EqualFreqBinning> mapResults = new ArrayList<>();
		mapResults.add(eb);
		mapResults.add(result);

		this.totalWeight = totalWeight;

		List<ScaBinList> vecBinList = new ArrayList<>(mapResults.size());
		for (EqualFreqBinning mapResult : mapResults) {
			EqualFreqBinning stat = (EqualFreqBinning) mapResult;
			if (stat.binList instanceof ArrScaBinList) {
				vecBinList.add(((ArrScaBinList) stat.binList).clone());
			} else {
				throw new ACException("Unknow type of bin list", ACMessages.INTERNAL_ERROR);
			}
		}
		double range = totalMax - totalMin;

		double mergeThreshold = 2 * range
				/ ((1 - 2 * ordStatSettings.getCompressRangeThreshold()) * ordStatSettings.getMaxNumOfBins() - 1);
		List<Tuple2Bin> frontList = new ArrayList<>(vecBinList.size());
		for (int i = 0; i < vecBinList.size(); i++) {
			if (vecBinList.get(i).size() > 0) {
				frontList.add(new Tuple2Bin((ScaBin) vecBinList.get(i).pop(), i));
			}
		}

		Collections.sort(frontList);
		double accumWeight = 0.0;
		curMaxUpper = -Double.MAX_VALUE;
		int curPerctIndex = 0;
		int maxCapacityForBinList = 200 * ordStatSettings.getMaxNumOfBins();
		while (!frontList.isEmpty()) {
			Tuple2Bin binWithIndex = frontList.get(0);
			ScaBin bin = binWithIndex.first;
			int curMapIndex = binWithIndex.second;
			frontList.remove(0);
			if (vecBinList.get(curMapIndex).size() > 0) {
				Tuple2Bin tupBin = new Tuple2Bin((ScaBin) vecBinList.get(curMapIndex).pop(), curMapIndex);
				int insertPos = Collections.binarySearch(frontList, tupBin);
				if (insertPos < 0) {
					insertPos = -insertPos - 1;
				}
				frontList.add(insertPos, tupBin);
			}

			accumWeight += bin.weight;
			if (curMaxUpper < bin.upper) {
				curMaxUpper = bin.upper;
			}
			curPerctIndex = calcApprPerctAndInterQuartMean(bin, curMaxUpper, accumWeight, this.totalWeight,
					curPerctIndex);
			binList.pushBack(bin);
			binList.handleOverlapAndGap(mergeThreshold);
			if (binList.size() > maxCapacityForBinList) {
				compressBinList();
			}
		}
		binList.compress(ordStatSettings.getMaxNumOfClusters(), ordStatSettings.getCompressRangeThreshold());
	}

	/**
	 * The returned object shares this instance's bin list and percentile list references.
	 */
	public ScaOrdStat getDerivedStatistics() {
		ScaOrdStat ordStat = new ScaOrdStat();
		ordStat.binList = this.binList;
		ordStat.percentileList = this.percentileList;
		ordStat.totalWeight = this.totalWeight;
		return ordStat;
	}
	
	public double[] getEFBiningCutPoints(){
		// Without a percentile list, the map and reduce phases run on this instance alone.
		// initNoMR keeps totalWeight and the bounds from doMapPostOp, so merge uses the real total
		// even though the temporary holder's weight is zero.
		if(percentileList == null){
			doMapPostOp();
			EqualFreqBinning other = new EqualFreqBinning();
			other.binList = this.binList;
			setBinList(null);
			initNoMR();
			merge(other);
			doReducePostOp();
		}
		
		// A single bin gives no cut points.
		if(this.binList.size()==1){
			return new double[0];
		}
		
		PercentileList percts = percentileList.getPercentiles(ordStatSettings.getPercentages4EFBinning());

		List<Double> cutPoints = new ArrayList<>();
		double cutPoint;
		for(int i=0;i<percts.size();i++){
			cutPoint = percts.get(i).getValue();
			// A later percentile is kept only if it differs from the last kept point by more than
			// 1e-14 and is not the final maximum upper; for example, 1.0, 1.0, 3.0 become 1.0 and
			// 3.0.
			if(i>0){
				if(Math.abs(cutPoints.get(cutPoints.size()-1)-cutPoint)>1e-14d
					   && cutPoint!= curMaxUpper){ //may equal +infinite
					cutPoints.add(cutPoint);	   
				}
			}else{
				cutPoints.add(cutPoint);
			}
		}
		
		return ACUtils.toDArray(cutPoints);
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeDouble(totalWeight);
		dataOutput.writeDouble(compressLower);
		dataOutput.writeDouble(compressUpper);
		dataOutput.writeDouble(compressLowerWithoutZero);
		dataOutput.writeDouble(compressUpperWithoutZero);
		EFBinSerializationUtils.writeScaBinList(binList, dataOutput);
		ACSerializationUtils.writeObject(EFBiningSettings.class, ordStatSettings, dataOutput);

	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.totalWeight = dataInput.readDouble();
		this.compressLower = dataInput.readDouble();
		this.compressUpper = dataInput.readDouble();
		this.compressLowerWithoutZero = dataInput.readDouble();
		this.compressUpperWithoutZero = dataInput.readDouble();
		this.binList = EFBinSerializationUtils.readScaBinList(dataInput, new ScaBinListFactory());
		this.ordStatSettings = ACSerializationUtils.readObject(EFBiningSettings.class, dataInput);
		return this;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((binList == null) ? 0 : binList.hashCode());
		long temp;
		temp = Double.doubleToLongBits(totalWeight);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		EqualFreqBinning other = (EqualFreqBinning) obj;
		if (binList == null) {
			if (other.binList != null)
				return false;
		} else if (!binList.equals(other.binList))
			return false;
		if (Double.doubleToLongBits(totalWeight) != Double.doubleToLongBits(other.totalWeight))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "MRApprOrdStat [totalWeight=" + totalWeight + ", binList=" + binList + "]";
	}

	public double getTotalWeight() {
		return totalWeight;
	}

	public double getCompressLower() {
		return compressLower;
	}

	public double getCompressUpper() {
		return compressUpper;
	}

	public ScaBinList getBinList() {
		return binList;
	}

	public void setBinList(ScaBinList binList) {
		this.binList = binList;
	}

	private void compressBinList() {
		binList.compress(ordStatSettings.getMaxNumOfBins(), ordStatSettings.getCompressRangeThreshold());
	}

	/**
	 * Scans from curPerctIndex. Each percentile whose weight share (percentage times total) has
	 * been reached takes this bin's lower bound and mean plus the running maximum upper. The scan
	 * stops at the first unmet one, which relies on the list being sorted by initInRed or
	 * initNoMR. Example: total 200, percentages 0.25 and 0.5, accumulated 60: the first is set
	 * (needs 50), the second is not (needs 100), and 1 is returned.
	 */
	private int calcApprPerctAndInterQuartMean(ScaBin bin, double curMaxUpper, double accumWeight, double totalWeight,
			int curPerctIndex) {
		int updatePerctIndex;
		for (updatePerctIndex = curPerctIndex; updatePerctIndex < percentileList.size(); updatePerctIndex++) {
			Percentile percentile = percentileList.get(updatePerctIndex);
			if (accumWeight >= percentile.percentage * totalWeight) {
				percentile.lower = bin.lower;
				percentile.upper = curMaxUpper;
				percentile.value = bin.mean;
				continue;
			} else {
				break;
			}
		}
		return updatePerctIndex;
	}

	/**
	 * Skips a fraction of bins at each end of every list and spans the smallest remaining lower to
	 * the largest remaining upper. For example, size 20 with threshold 0.05 uses indices 1 and 18.
	 * An empty list gives begin 0 and end -1, so it adds nothing.
	 */
	private double getCompressRangeFromBinLists(List<ScaBinList> vBinList) {
		double maxUpper = -Double.MAX_VALUE;
		double minLower = Double.MAX_VALUE;
		for (ScaBinList binList : vBinList) {
			int beginIndex = (int) (binList.size() * ordStatSettings.getCompressRangeThreshold());
			int endIndex = binList.size() - beginIndex - 1;
			if (beginIndex >= 0 && beginIndex < binList.size()) {
				double lower = binList.get(beginIndex).lower;
				if (lower < minLower) {
					minLower = lower;
				}
			}
			if (endIndex >= 0 && endIndex < binList.size()) {
				double upper = binList.get(endIndex).upper;
				if (upper > maxUpper) {
					maxUpper = upper;
				}
			}
		}

		// Falls back to Double.MAX_VALUE when no positive span was found, for example when every
		// list is empty.
		double range = Double.MAX_VALUE;
		if (maxUpper > minLower) {
			range = maxUpper - minLower;
		}
		return range;
	}

	/**
	 * Map state: percentileList stays null, so the first merge or getEFBiningCutPoints knows to
	 * set up reduce state.
	 */
	private void initInMap() {
		this.totalWeight = 0.0;
		this.binList = new ScaBinListFactory().createBinList(ordStatSettings.getMaxNumOfBins());
		percentileList = null;
	}

	/**
	 * Full reduce reset of weight, bounds, bins and the sorted percentile list.
	 */
	private void initInRed() {
		this.totalWeight = 0.0;
		this.compressLower = Double.POSITIVE_INFINITY;
		this.compressUpper = Double.NEGATIVE_INFINITY;
		this.binList = new ScaBinListFactory().createBinList(ordStatSettings.getMaxNumOfBins());
		percentileList = new PercentileList();

		for (double percentage : ordStatSettings.getPercentages()) {
			percentileList.add(new Percentile(percentage));
		}
		percentileList.sort();
	}

	/**
	 * Unlike initInRed, this keeps totalWeight and the compress bounds.
	 */
	private void initNoMR() {
		this.binList = new ScaBinListFactory().createBinList(ordStatSettings.getMaxNumOfBins());
		percentileList = new PercentileList();
		for (double percentage : ordStatSettings.getPercentages()) {
			percentileList.add(new Percentile(percentage));
		}
		percentileList.sort();
	}

}
