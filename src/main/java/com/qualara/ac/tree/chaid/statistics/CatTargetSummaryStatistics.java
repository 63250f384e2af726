/*
 * Builds a predictor-by-target contingency table as two parallel row lists: raw frequency sums,
 * and frequency times case weight sums. prepareProcessData sizes both tables from categoryInfo and
 * targetNumberOfCategories. processData then adds one case at a time, and merge folds in another
 * instance's table row by row. When predictor categories are merged, split, removed or copied, the
 * same row edit is applied to both tables so that their row order keeps matching. Row data is
 * serialized only once isDataProcessFinished is set.
 */
package com.qualara.ac.tree.chaid.statistics;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.tree.chaid.base.Utility;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CatTargetSummaryStatistics extends SummaryStatistics implements ACSerializable {
	private static final long serialVersionUID = -7717152946280188425L;
	/**
	 * Column count of both tables; it is set by the constructor, copied into new instances, and
	 * read back from serialized data.
	 */
	private int targetNumberOfCategories = 0;
	private List<ArrayList<Double>> cellFrequency = null;
	private List<ArrayList<Double>> cellWeightedFrequency = null;

	public CatTargetSummaryStatistics() {
	}

	/**
	 * The tables stay null here until prepareProcessData runs.
	 */
	public CatTargetSummaryStatistics(int predictorNumberOfCats, int targetNumberOfCats) {
		this.initialize(predictorNumberOfCats);
		targetNumberOfCategories = targetNumberOfCats;
	}

	public int getTargetNumberOfCategories() {
		return targetNumberOfCategories;
	}

	public double getCellWeightedFrequency(final int x, final int y) {
		return cellWeightedFrequency.get(x).get(y);
	}

	public double getCellFrequency(final int x, final int y) {
		return cellFrequency.get(x).get(y);
	}

	@Override
	public void prepareProcessData() {
		final int predictorNumberOfCats = categoryInfo.size();
		cellFrequency = Utility.create2DArrayList(predictorNumberOfCats, targetNumberOfCategories);
		cellWeightedFrequency = Utility.create2DArrayList(predictorNumberOfCats, targetNumberOfCategories);
	}

	@Override
	public void processData(final int x, final double targetValue, final double frequencyWeight, final double caseWeight) {
		// The target value is truncated to a column index, so 2.0 goes to column 2, and it must
		// lie below targetNumberOfCategories.
		final int j = (int) targetValue;
		Utility.addTo(cellFrequency, x, j, frequencyWeight);
		Utility.addTo(cellWeightedFrequency, x, j, frequencyWeight * caseWeight);
	}

	@Override
	public void finalizeDataProcessExt() {
	}

	@Override
	public void merge(SummaryStatistics other) {
		final CatTargetSummaryStatistics stat = (CatTargetSummaryStatistics) other;
		// Only tables of identical shape can be combined; any mismatch raises an internal error.
		if (stat.getPredictorNumberOfCategories() != this.getPredictorNumberOfCategories()
				|| stat.getTargetNumberOfCategories() != this.getTargetNumberOfCategories())
			throw new ACException(ACMessages.INTERNAL_ERROR);
		final int predictorNumberOfCategories = categoryInfo.size();
		for (int i = 0; i < predictorNumberOfCategories; i++) {
			Utility.listAdd(cellFrequency.get(i), stat.cellFrequency.get(i));
			Utility.listAdd(cellWeightedFrequency.get(i), stat.cellWeightedFrequency.get(i));
		}
	}

	@Override
	protected void mergePredictorCategoriesExt(int catI, int catJ) {
		// catJ is removed before catI is looked up, so catI indexes the shortened list, and it is
		// unaffected only when catI is below catJ.
		ArrayList<Double> cf0 = cellFrequency.remove(catJ);
		ArrayList<Double> cwf0 = cellWeightedFrequency.remove(catJ);
		Utility.listAdd(cellFrequency.get(catI), cf0);
		Utility.listAdd(cellWeightedFrequency.get(catI), cwf0);
	}

	@Override
	protected void mergePredictorAllCategoriesExt(List<List<Integer>> categoryIndexGroup) {
		List<ArrayList<Double>> cf = new LinkedList<ArrayList<Double>>();
		List<ArrayList<Double>> cwf = new LinkedList<ArrayList<Double>>();
		// Each group is summed into the existing row object of its first index, so with group [0,
		// 2] row 2 is added into row 0 in place. The new lists hold one row per group, in group
		// order.
		for (List<Integer> indexGroup : categoryIndexGroup) {
			int n = indexGroup.size();
			int index = indexGroup.get(0);
			ArrayList<Double> cf0 = cellFrequency.get(index);
			ArrayList<Double> cwf0 = cellWeightedFrequency.get(index);
			for (int i = 1; i < n; i++) {
				index = indexGroup.get(i);
				Utility.listAdd(cf0, cellFrequency.get(index));
				Utility.listAdd(cwf0, cellWeightedFrequency.get(index));
			}
			cf.add(cf0);
			cwf.add(cwf0);
		}
		cellFrequency = cf;
		cellWeightedFrequency = cwf;
	}

	@Override
	protected void splitMergedCategoryExtAddNew(SummaryStatistics singleCategorySummaryStatistics, List<Integer> categoryGroup, int pos) {
		CatTargetSummaryStatistics stat = (CatTargetSummaryStatistics) singleCategorySummaryStatistics;
		int index = categoryGroup.get(0);
		// The first row is copied, so adding to it leaves the single-category statistics
		// unchanged.
		ArrayList<Double> cf = new ArrayList<Double>(stat.cellFrequency.get(index));
		ArrayList<Double> cwf = new ArrayList<Double>(stat.cellWeightedFrequency.get(index));
		int n = categoryGroup.size();
		for (int i = 1; i < n; i++) {
			index = categoryGroup.get(i);
			Utility.listAdd(cf, stat.cellFrequency.get(index));
			Utility.listAdd(cwf, stat.cellWeightedFrequency.get(index));
		}
		// The same position is used in both tables to keep their rows aligned.
		cellFrequency.add(pos, cf);
		cellWeightedFrequency.add(pos, cwf);
	}

	@Override
	protected SummaryStatistics newIntanceExt(List<Integer> predictorCategories) {
		CatTargetSummaryStatistics newObj = new CatTargetSummaryStatistics();
		// Rows are copied, in the order of predictorCategories, only after processing has
		// finished; before that, the new instance's tables stay null.
		if (isDataProcessFinished) {
			this.createMember(newObj);
			for (int i : predictorCategories) {
				newObj.cellFrequency.add(new ArrayList<Double>(cellFrequency.get(i)));
				newObj.cellWeightedFrequency.add(new ArrayList<Double>(cellWeightedFrequency.get(i)));
			}
		}
		newObj.targetNumberOfCategories = targetNumberOfCategories;
		return newObj;
	}

	@Override
	public boolean isCategoricalTarget() {
		return true;
	}

	@Override
	public long getCaseCount(int categoryIndex) {
		double caseCount = 0;
		for (double d : cellFrequency.get(categoryIndex))
			caseCount += d;
		// Raw frequencies are summed and then truncated, so 2.5 + 1.7 gives 4.
		return (long) caseCount;
	}

	@Override
	public void removeCategoryInfoExt(int categoryIndex) {
		cellFrequency.remove(categoryIndex);
		cellWeightedFrequency.remove(categoryIndex);
	}

	@Override
	protected void writeObjectExt(DataOutput dataOutput) throws IOException {
		// The layout is the target count followed by one frequency list and one weighted list per
		// row, and readObjectExt must read it in the same order.
		dataOutput.writeInt(targetNumberOfCategories);
		// cell tables are only written once data processing has finished
		if (isDataProcessFinished) {
			final int predictorNumberOfCategories = categoryInfo.size();
			for (int i = 0; i < predictorNumberOfCategories; i++) {
				ACSerializationUtils.writeDoubleList(cellFrequency.get(i), dataOutput);
				ACSerializationUtils.writeDoubleList(cellWeightedFrequency.get(i), dataOutput);
			}
		}
	}

	@Override
	protected void readObjectExt(DataInput dataInput) throws IOException {
		// The row count is taken from categoryInfo, so categoryInfo must already hold the restored
		// categories before this runs.
		final int predictorNumberOfCategories = categoryInfo.size();
		targetNumberOfCategories = dataInput.readInt();
		if (isDataProcessFinished) {
			this.createMember(this);
			for (int i = 0; i < predictorNumberOfCategories; i++) {
				cellFrequency.add(ACSerializationUtils.readDoubleArrayList(dataInput));
				cellWeightedFrequency.add(ACSerializationUtils.readDoubleArrayList(dataInput));
			}
		}
	}

	/**
	 * Empty linked lists suit the index-based removals and insertions that the merge and split
	 * methods perform.
	 */
	private void createMember(CatTargetSummaryStatistics obj) {
		obj.cellFrequency = new LinkedList<ArrayList<Double>>();
		obj.cellWeightedFrequency = new LinkedList<ArrayList<Double>>();
	}

	@Override
	public String toString() {
		return "CatTargetSummaryStatistics [targetNumberOfCategories=" + targetNumberOfCategories + ", cellFrequency="
				+ cellFrequency + ", cellWeightedFrequency=" + cellWeightedFrequency + ", categoryInfo=" + categoryInfo
				+ "]";
	}

}
