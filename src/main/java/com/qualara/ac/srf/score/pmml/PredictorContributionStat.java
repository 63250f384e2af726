package com.qualara.ac.srf.score.pmml;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contains predictor contribution statistics. Used to compute predictor
 * contribution for every PMML score record.
 * 
 * 
 */

public class PredictorContributionStat implements ACSerializable,
		Mergeable<PredictorContributionStat> {
	private static final long serialVersionUID = 1L;

	protected int nMerged = 0;

	/**
	 * Stores trees number. Used to compute average predictor
	 * contribution.
	 */
	protected int nTrees = 0;

	/**
	 * Stores root partition statistics of all trees. In regression, it has only
	 * one element, stores root bias sum of each y-Intercept of above all trees.
	 * In classification, It has m element, m is the output number, nth(start
	 * from 0) element stores root bias sum of nth(start from 0) output field
	 * above all trees.
	 */
	protected List<Double> yInterceptRootSumList = new ArrayList<Double>();

	/**
	 * Stores the map of the input field and left sum and right sum of
	 * each input field. For each key, in regression, it has only one element,
	 * stores the interpretation of different values of an input field to
	 * different scores above all trees. For Numerical fields, the data is the
	 * accumulated sum of leftBiasSum and rightBiasSum for the field, for
	 * Categorical fields, the data is the accumulated sum of left vs. right
	 * branch. For classification, it has m elements, m is the output number,
	 * nth(start from 0) element stores the accumulation sum of leftBiasSum and
	 * rightBiasSum for each input field.
	 */
	protected Map<String, List<Double>> lsMap = new HashMap<String, List<Double>>();

	boolean notEnoughInfoForTopNContribution = false;
	
	/**
	 * Constructor.
	 */
	public PredictorContributionStat() {

	}

	/**
	 * Serializes itself.
	 * 
	 * @param dataOutput
	 *            DataOutput
	 * @throws IOException
	 */
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Fields are written in this order: nMerged, nTrees, intercept list, lsMap, flag.
		// readObject mirrors the order exactly.
		dataOutput.writeInt(nMerged);
		// write nTree
		dataOutput.writeInt(nTrees);
		// write yIntercept
		{
			int size = yInterceptRootSumList.size();
			dataOutput.writeInt(size);
			for (int i = 0; i < size; i++) {
				double val = yInterceptRootSumList.get(i);
				dataOutput.writeDouble(val);
			}
		}
		// write left sum map
		{
			int size = lsMap.size();
			dataOutput.writeInt(size);
			for (Map.Entry<String, List<Double>> entry : lsMap.entrySet()) {
				String key = entry.getKey();
				List<Double> valList = entry.getValue();
				// writeUTF limits each key to 65535 encoded bytes and throws
				// UTFDataFormatException beyond that.
				dataOutput.writeUTF(key);
				int n = valList.size();
				dataOutput.writeInt(n);
				for (int i = 0; i < n; i++) {
					double val = valList.get(i);
					dataOutput.writeDouble(val);
				}
			}
		}

		//write notEnoughInfoForTopNContribution
		dataOutput.writeBoolean(notEnoughInfoForTopNContribution);
	}

	/**
	 * Deserializes itself.
	 * 
	 * @param dataInput
	 *            DataInput
	 * @throws IOException
	 */
	public Object readObject(DataInput dataInput) throws IOException {
		nMerged = dataInput.readInt();
		// read nTree
		nTrees = dataInput.readInt();

		// read yIntercept
		{
			int size = dataInput.readInt();
			yInterceptRootSumList = new ArrayList<Double>();
			for (int i = 0; i < size; i++) {
				double val = dataInput.readDouble();
				yInterceptRootSumList.add(val);
			}
		}
		// read left sum map;
		{
			int size = dataInput.readInt();
			lsMap = new HashMap<String, List<Double>>();
			for (int i = 0; i < size; i++) {
				String key = dataInput.readUTF();
				int n = dataInput.readInt();
				List<Double> valList = new ArrayList<Double>();
				for (int j = 0; j < n; j++) {
					Double val = dataInput.readDouble();
					valList.add(val);
				}
				lsMap.put(key, valList);
			}
		}
		//read notEnoughInfoForTopNContribution
		boolean tag = dataInput.readBoolean();
		// The flag is restored through the setter, the same path merge uses.
		setNotEnoughInfoForTopNContribution(tag);
			
		return this;
	}

	/**
	 * Merges data.
	 * 
	 * @param other
	 *            merge data
	 */
	public void merge(PredictorContributionStat other) {
		// nMerged counts calls, including calls with null, unlike PartialScoreResult, which counts
		// only non-null merges.
		++nMerged;
			
		if (null == other) {
			return;
		}

		nTrees += other.nTrees;

		// merge yInterceptList
		int size = yInterceptRootSumList.size();
		if (size == 0) {
			yInterceptRootSumList.addAll(other.yInterceptRootSumList);
		}
		// The loop runs over this list's size. The other list must be at least as long, or get
		// throws; any extra elements in the other list are ignored. For example, sums [1.0, 2.0]
		// and [0.5, 0.5] become [1.5, 2.5].
		for (int i = 0; i < size; i++) {
			double mineVal = yInterceptRootSumList.get(i);
			mineVal += other.yInterceptRootSumList.get(i);
			yInterceptRootSumList.set(i, mineVal);
		}

		//merge ls map;
		Map<String, List<Double>> mylsMap =  lsMap;
		for (Map.Entry<String, List<Double>> entry : other.lsMap.entrySet()) {
			String key = entry.getKey();
			List<Double> valList = entry.getValue();
			List<Double> myValList = mylsMap.get(key);
			if (null == myValList) {
				// A key missing on this side stores the other side's list by reference, so later
				// merges into this map also change that list.
				mylsMap.put(key, valList);	
			} else {
				size = myValList.size();
				// Sums element by element over this side's length, under the same length rule as
				// the intercept list.
				for (int i = 0; i < size; i++) {
					double myVal = myValList.get(i);
					myVal += valList.get(i);
					myValList.set(i, myVal);
				}
			}
		}
		
		//merge flag notEnoughInfoForTopNContribution
		boolean tag = isNotEnoughInfoForTopNContribution() ||
				other.isNotEnoughInfoForTopNContribution();
		setNotEnoughInfoForTopNContribution(tag);
		
		return;
	}

	/**
	 * Gets nMerged value.
	 * 
	 * @return nMerged
	 */
	public int getNMerged() {
		return nMerged;
	}

	/**
	 * Gets yInterceptRootSumList
	 * 
	 * @return yInterceptRootSumList
	 */
	public List<Double> getyInterceptRootSumList() {
		return yInterceptRootSumList;
	}

	/**
	 * Sets yInterceptRootSumList
	 * 
	 * @param yInterceptRootSumList
	 */
	public void setyInterceptRootSumList(List<Double> yInterceptRootSumList) {
		this.yInterceptRootSumList = yInterceptRootSumList;
	}

	/**
	 * Gets nTrees
	 * 
	 * @return nTrees
	 */
	public int getnTrees() {
		return nTrees;
	}

	/**
	 * Sets nTrees.
	 * 
	 * @param nTrees
	 *            nTrees
	 */
	public void setnTrees(int nTrees) {
		this.nTrees = nTrees;
	}

	/**
	 * Gets predictor contribution.
	 * 
	 * @return predictor contribution
	 */
	public Map<String, Double> getRegressionPredictorContribution(double prediction) {
		//init predictor contribution map
		Map<String, Double> pc = new HashMap<String, Double>();
		
		// This local shadows the field with the same value. Averages below divide by the total
		// tree count, so nTrees of 0 yields infinite or NaN values.
		int nTrees = getnTrees();
		//compute y intercept bias for regression
		double yIntercept = yInterceptRootSumList.get(0) / nTrees;
		//computer denominator
		double denominator = prediction - yIntercept;
		// compute pc for each input field
		for (Map.Entry<String, List<Double>> entry : lsMap.entrySet()) {
			String key = entry.getKey();
			// Each contribution is the field's average bias divided by (prediction - intercept).
			// With an lsMap sum of 10.0 over 10 trees, the average is 1.0, which divided by 2.0
			// gives 0.5. A prediction equal to the intercept makes the result infinite or NaN.
			Double val = entry.getValue().get(0) / nTrees;
			val = val / denominator;
			pc.put(key, val);
		}

		return pc;
	}

	/**
	 * prediction is an index into the per-output lists, so it must be below the length of the
	 * intercept list and of every lsMap list. Contributions are relative to the chosen class's
	 * average root bias.
	 */
	public Map<String, Double> getClassificationPredictorContribution(int prediction, double predictionProbability) {
		//init pc map.
		Map<String, Double> pc = new HashMap<String, Double>();
		
		int nTrees = getnTrees();
		//computer denominator
		double denominator = predictionProbability -
				yInterceptRootSumList.get(prediction).doubleValue() / nTrees;
		
		//compute pc for each input field
		for (Map.Entry<String, List<Double>> entry : lsMap.entrySet()) {
			String key = entry.getKey();
			// For example, with an lsMap sum of 2.0 over 4 trees the average is 0.5. A probability
			// of 0.8 against an intercept average of 0.3 gives a denominator of 0.5, so the
			// contribution is 1.0.
			Double val = entry.getValue().get(prediction).doubleValue() / nTrees;
			val = val / denominator;
			pc.put(key, val);
		}
		
		return pc;
	}
	
	/**
	 * Gets lsMap.
	 * @return lsMap
	 */
	public Map<String, List<Double>> getLS() {
		return lsMap;
	}
	
	/**
	 * Sets lsMap.
	 * @param lsMap lsMap
	 */
	public void setLS(Map<String, List<Double>> lsMap) {
		this.lsMap = lsMap;
	}

	public boolean isNotEnoughInfoForTopNContribution() {
		return notEnoughInfoForTopNContribution;
	}

	public void setNotEnoughInfoForTopNContribution(
			boolean notEnoughInfoForTopNContribution) {
		this.notEnoughInfoForTopNContribution = notEnoughInfoForTopNContribution;
	}

	@Override
	public String toString() {
		return "PredictorContributionStat [nMerged=" + nMerged + ", nTrees="
				+ nTrees + ", yInterceptRootSumList=" + yInterceptRootSumList
				+ ", lsMap=" + lsMap + ", notEnoughInfoForTopNContribution="
				+ notEnoughInfoForTopNContribution + "]";
	}

}
