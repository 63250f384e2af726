/*
 * Keeps, for each predictor category, a running count, mean and variance of a continuous target,
 * in two parallel sets: one weighted by frequency weight alone and one by frequency weight times
 * case weight. prepareProcessData sizes the six lists from categoryInfo, and it must run before
 * processData, which reads and overwrites existing entries in place. Category merges, splits and
 * merges with another instance all combine entries through the static addStatistics pooling
 * formula, so each list keeps one entry per current category, in the same order as the other five.
 * The lists are serialized and copied only once isDataProcessFinished is set.
 */
package com.qualara.ac.tree.chaid.statistics;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tree.chaid.base.Utility;
import com.qualara.utilities.functional.Tuple3;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class ContTargetSummaryStatistics extends SummaryStatistics implements ACSerializable {

	private static final long serialVersionUID = -4603106548203526372L;

	/**
	 * Sum of frequency weights per category; the weighted* lists below hold the same three
	 * statistics with frequency weight times case weight as the weight.
	 */
	private List<Double> count = null;

	private List<Double> mean = null;

	/**
	 * Population-style variance: squared deviations divided by the total weight, not by total
	 * weight minus one.
	 */
	private List<Double> variance = null;

	private List<Double> weightedCount = null;

	private List<Double> weightedMean = null;

	private List<Double> weightedVariance = null;

	public ContTargetSummaryStatistics() {
	}

	public ContTargetSummaryStatistics(int predictorNumberOfCats) {
		initialize(predictorNumberOfCats);
	}

	public double getCount(int x) {
		return count.get(x);
	}

	public double getMean(int x) {
		return mean.get(x);
	}

	public double getVariance(int x) {
		return variance.get(x);
	}

	public double getWeightedCount(int x) {
		return weightedCount.get(x);
	}

	public double getWeightedMean(int x) {
		return weightedMean.get(x);
	}

	public double getWeightedVariance(int x) {
		return weightedVariance.get(x);
	}

	@Override
	public void prepareProcessData() {
		int predictorNumberOfCats = categoryInfo.size();
		count = Utility.createArrayList(predictorNumberOfCats);
		mean = Utility.createArrayList(predictorNumberOfCats);
		variance = Utility.createArrayList(predictorNumberOfCats);
		weightedCount = Utility.createArrayList(predictorNumberOfCats);
		weightedMean = Utility.createArrayList(predictorNumberOfCats);
		weightedVariance = Utility.createArrayList(predictorNumberOfCats);
	}

	@Override
	public void processData(
		int x,
		double targetValue,
		double frequencyWeight,
		double caseWeight) {

		// Both sets see the same observation; only the weight differs.
		processData(count, mean, variance, x, targetValue, frequencyWeight);
		processData(
			weightedCount,
			weightedMean,
			weightedVariance,
			x,
			targetValue,
			frequencyWeight * caseWeight);
	}

	private void processData(
		List<Double> count,
		List<Double> mean,
		List<Double> variance,
		int x,
		double targetValue,
		double weight) {

		double c1 = count.get(x);
		double c2 = c1 + weight;
		count.set(x, c2);

		double m = mean.get(x);
		// When the new total is not positive, the count is still updated but the mean and variance
		// stay as they were, which also avoids dividing by zero.
		if (c2 > 0.0d) {
			double t = targetValue - m;
			mean.set(x, m + weight / c2 * t);
			double v = variance.get(x);
			variance.set(x, c1 / c2 * (v + weight / c2 * t * t));
		}
	}

	@Override
	public void finalizeDataProcessExt() {

	}

	@Override
	public void merge(SummaryStatistics other) {
		// Category i of the other instance is pooled into category i here, so the other instance
		// needs at least as many categories as categoryInfo reports.
		ContTargetSummaryStatistics stat = (ContTargetSummaryStatistics)other;
		int predictorNumberOfCategories = categoryInfo.size();
		for (int i = 0; i < predictorNumberOfCategories; i++) {
			addStatistics(
				i,
				stat.count.get(i),
				stat.mean.get(i),
				stat.variance.get(i),
				stat.weightedCount.get(i),
				stat.weightedMean.get(i),
				stat.weightedVariance.get(i));
		}
	}

	@Override
	protected void mergePredictorCategoriesExt(int catI, int catJ) {
		// The data of catJ is pooled into catI first; the removal then shifts every category after
		// catJ down by one index.
		addStatistics(catI, catJ);
		removeCategoryInfoExt(catJ);
	}

	@Override
	protected void mergePredictorAllCategoriesExt(List<List<Integer>> categoryIndexGroup) {

		List<Double> count1 = new LinkedList<Double>();
		List<Double> mean1 = new LinkedList<Double>();
		List<Double> variance1 = new LinkedList<Double>();
		List<Double> weightedCount1 = new LinkedList<Double>();
		List<Double> weightedMean1 = new LinkedList<Double>();
		List<Double> weightedVariance1 = new LinkedList<Double>();

		// Each group is folded into its first index, reading the old lists throughout. The rebuilt
		// lists then hold one entry per group, in group order.
		for (List<Integer> indexGroup : categoryIndexGroup) {
			int index0 = indexGroup.get(0);
			int n = indexGroup.size();
			for (int i = 1; i < n; i++) {
				addStatistics(index0, indexGroup.get(i));
			}
			count1.add(count.get(index0));
			mean1.add(mean.get(index0));
			variance1.add(variance.get(index0));
			weightedCount1.add(weightedCount.get(index0));
			weightedMean1.add(weightedMean.get(index0));
			weightedVariance1.add(weightedVariance.get(index0));
		}

		// Swapping the lists only after the loop keeps the original indices valid while groups are
		// folded.
		count = count1;
		mean = mean1;
		variance = variance1;
		weightedCount = weightedCount1;
		weightedMean = weightedMean1;
		weightedVariance = weightedVariance1;
	}

	@Override
	protected void splitMergedCategoryExtAddNew(
		SummaryStatistics singleCategorySummaryStatistics,
		List<Integer> categoryGroup,
		int pos) {
		ContTargetSummaryStatistics stat = (ContTargetSummaryStatistics)singleCategorySummaryStatistics;

		// Aggregate to a new category
		int index = categoryGroup.get(0);
		double c = stat.count.get(index);
		double m = stat.mean.get(index);
		double v = stat.variance.get(index);
		double wc = stat.weightedCount.get(index);
		double wm = stat.weightedMean.get(index);
		double wv = stat.weightedVariance.get(index);

		int n = categoryGroup.size();
		for (int i = 1; i < n; i++) {
			index = categoryGroup.get(i);
			Tuple3<Double, Double, Double> t = addStatistics(c, m, v,
				stat.count.get(index),
				stat.mean.get(index),
				stat.variance.get(index));
			c = t._1();
			m = t._2();
			v = t._3();
			t = addStatistics(wc, wm, wv,
				stat.weightedCount.get(index),
				stat.weightedMean.get(index),
				stat.weightedVariance.get(index));
			wc = t._1();
			wm = t._2();
			wv = t._3();
		}

		// Add the new category
		count.add(pos, c);
		mean.add(pos, m);
		variance.add(pos, v);
		weightedCount.add(pos, wc);
		weightedMean.add(pos, wm);
		weightedVariance.add(pos, wv);
	}

	@Override
	protected SummaryStatistics newIntanceExt(List<Integer> predictorCategories) {
		ContTargetSummaryStatistics newObj = new ContTargetSummaryStatistics();
		// Before data processing finishes, the new instance keeps null lists. After that, it
		// receives copies of the chosen categories in the order given.
		if (isDataProcessFinished) {
			createMember(newObj);
			for (int i : predictorCategories) {
				newObj.count.add(count.get(i));
				newObj.mean.add(mean.get(i));
				newObj.variance.add(variance.get(i));
				newObj.weightedCount.add(weightedCount.get(i));
				newObj.weightedMean.add(weightedMean.get(i));
				newObj.weightedVariance.add(weightedVariance.get(i));
			}
		}
		return newObj;
	}

	@Override
	public boolean isCategoricalTarget() {
		return false;
	}

	@Override
	public long getCaseCount(int categoryIndex) {
		// The count is a sum of weights, so longValue truncates any fractional part toward zero.
		return count.get(categoryIndex).longValue();
	}

	@Override
	public void removeCategoryInfoExt(int categoryIndex) {

		count.remove(categoryIndex);
		mean.remove(categoryIndex);
		variance.remove(categoryIndex);
		weightedCount.remove(categoryIndex);
		weightedMean.remove(categoryIndex);
		weightedVariance.remove(categoryIndex);
	}

	@Override
	protected void writeObjectExt(DataOutput dataOutput) throws IOException {
		// The six lists are written in a fixed order that readObjectExt must read back in the same
		// order.
		if (isDataProcessFinished) {
			ACSerializationUtils.writeDoubleList(count, dataOutput);
			ACSerializationUtils.writeDoubleList(mean, dataOutput);
			ACSerializationUtils.writeDoubleList(variance, dataOutput);
			ACSerializationUtils.writeDoubleList(weightedCount, dataOutput);
			ACSerializationUtils.writeDoubleList(weightedMean, dataOutput);
			ACSerializationUtils.writeDoubleList(weightedVariance, dataOutput);
		}
	}

	@Override
	protected void readObjectExt(DataInput dataInput) throws IOException {
		if (isDataProcessFinished) {
			createMember(this);
			count = ACSerializationUtils.readDoubleLinkedList(dataInput);
			mean = ACSerializationUtils.readDoubleLinkedList(dataInput);
			variance = ACSerializationUtils.readDoubleLinkedList(dataInput);
			weightedCount = ACSerializationUtils.readDoubleLinkedList(dataInput);
			weightedMean = ACSerializationUtils.readDoubleLinkedList(dataInput);
			weightedVariance = ACSerializationUtils.readDoubleLinkedList(dataInput);
		}
	}

	private void createMember(ContTargetSummaryStatistics obj) {
		obj.count = new LinkedList<Double>();
		obj.mean = new LinkedList<Double>();
		obj.variance = new LinkedList<Double>();
		obj.weightedCount = new LinkedList<Double>();
		obj.weightedMean = new LinkedList<Double>();
		obj.weightedVariance = new LinkedList<Double>();
	}

	private void addStatistics(int catI, int catJ) {
		addStatistics(
			catI,
			count.get(catJ),
			mean.get(catJ),
			variance.get(catJ),
			weightedCount.get(catJ),
			weightedMean.get(catJ),
			weightedVariance.get(catJ));
	}

	/**
	 * Pools the given statistics into the entry at index for both the plain and the weighted sets.
	 */
	private void addStatistics(
		int index,
		double c,
		double m,
		double v,
		double wc,
		double wm,
		double wv) {
		Tuple3<Double, Double, Double> t = addStatistics(
			count.get(index),
			mean.get(index),
			variance.get(index),
			c, m, v);
		count.set(index, t._1());
		mean.set(index, t._2());
		variance.set(index, t._3());

		t = addStatistics(
			weightedCount.get(index),
			weightedMean.get(index),
			weightedVariance.get(index),
			wc, wm, wv);
		weightedCount.set(index, t._1());
		weightedMean.set(index, t._2());
		weightedVariance.set(index, t._3());
	}

	static Tuple3<Double, Double, Double> addStatistics(
		double count1,
		double mean1,
		double variance1,
		double count2,
		double mean2,
		double variance2) {
		double count = count1 + count2;
		double t1 = 0.0d;
		double t2 = 0.0d;
		if (count > 0) {
			t1 = count1 / count;
			t2 = count2 / count;
		}
		double mean = t1 * mean1 + t2 * mean2;
		double variance = t1 * variance1 + t2 * variance2
			+ t1 * (mean1 - mean) * (mean1 + mean)
			+ t2 * (mean2 - mean) * (mean2 + mean);
		return new Tuple3<Double, Double, Double>(
			count, mean, variance);
	}

	@Override
	public String toString() {
		return "ContTargetSummaryStatistics [count=" + count + ", mean=" + mean
			+ ", variance=" + variance + ", weightedCount=" + weightedCount
			+ ", weightedMean=" + weightedMean + ", weightedVariance="
			+ weightedVariance + ", categoryInfo=" + categoryInfo + "]";
	}
}
