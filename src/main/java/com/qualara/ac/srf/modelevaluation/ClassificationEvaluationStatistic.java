/*
 * Accumulates accuracy and an optional confusion table for a categorical target. Each update adds
 * a weighted 1 or 0 hit to the inherited weighted mean. When not modeling, it also adds the
 * frequency weight to the table cell at row predicted, column observed. The merge method adds
 * another statistic's mean and table into this one and counts merges. The writeObject and
 * readObject methods must keep the same field order. True positive rates are read per observed
 * column, and the G-mean is built from them.
 */
package com.qualara.ac.srf.modelevaluation;

import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Classification evaluation statistic.<br>
 *<br>  
 */
public class ClassificationEvaluationStatistic extends EvaluationStatistic{

	private static final long serialVersionUID = 1L;

	/**
	 * The classification table.
	 */
	private DenseRectMatrix classificationTable = null;

	/**
	 * Number of statistics merged into this one. 
	 */
	private int nMerged = 0;

	/**
	 * The number of category of target variable.
	 */
	private int nCategory = 0;

	/**
	 * Default constructor. 
	 */
	public ClassificationEvaluationStatistic() {
		// Leaves nCategory at 0 and no table; readObject is expected to fill them in.
		super(null, null);

		this.nMerged = 0;
		this.classificationTable = null;
	}

	/**
	 * The constructor.
	 * @param nCategory The category number.
	 */
	public ClassificationEvaluationStatistic(int nCategory) {
		super(null, null);

		this.nCategory = nCategory;
		this.classificationTable = new DenseRectMatrix(nCategory, nCategory);
		this.nMerged = 0;
	}

	/**
	 * The constructor.
	 * @param nCategory The category number.
	 * @param isClassificationTalbe Set if this.classificationTable is needed at this node.
	 */
	public ClassificationEvaluationStatistic(int nCategory, boolean isClassificationTalbe) {
		super(null, null);

		this.nCategory = nCategory;

		// Without a table, update only feeds the accuracy mean, getTruePositiveRate returns null
		// and getGmean returns missing.
		if(isClassificationTalbe) {
			this.classificationTable = new DenseRectMatrix(nCategory, nCategory);
		} else {
			this.classificationTable = null;
		}

		this.nMerged = 0;
	}

	@Override
	public double getAccuracy() {
		// This is the weighted share of hits; for example, a hit of weight 2 and a miss of weight
		// 1 give 2/3.
		return this.meanVariance.getMean();
	}

	@Override
	public DenseRectMatrix getClassificationTable() {
		return this.classificationTable;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		super.writeObject(dataOutput);
		dataOutput.writeInt(this.nCategory);

		// The flag tells readObject whether dimensions and cells follow.
		if(null == this.classificationTable) {
			dataOutput.writeBoolean(false);
		}
		else
		{
			dataOutput.writeBoolean(true);
			int rowN = classificationTable.getNRows();
			int colN = classificationTable.getNCols();
			dataOutput.writeInt(rowN);
			dataOutput.writeInt(colN);
			for(int row = 0; row < rowN; row++)
			{
				for(int col = 0; col < colN; col++)
				{
					dataOutput.writeDouble(classificationTable.getElem(row, col));
				}
			}
		}
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		super.readObject(dataInput);
		this.nCategory = dataInput.readInt();
		// Reads in writeObject's order: base fields, nCategory, flag, then rows, columns and cells
		// row by row.
		boolean isClassificationTable = dataInput.readBoolean();

		if(isClassificationTable)
		{
			int rowN = dataInput.readInt();
			int colN = dataInput.readInt();
			this.classificationTable = new DenseRectMatrix(rowN, colN);
			for(int row = 0; row < rowN; row++)
			{
				for(int col = 0; col < colN; col++)
				{
					this.classificationTable.setElem(row, col, dataInput.readDouble());
				}
			}
		}
		return this;
	}

	@Override
	public int getNMerged() {
		return this.nMerged;
	}

	@Override
	public void merge(EvaluationStatistic other) {
		// A statistic of any other type is ignored completely, so neither the mean nor nMerged
		// changes.
		if(!(other instanceof ClassificationEvaluationStatistic)) {
			return;
		}

		super.merge(other);
		ClassificationEvaluationStatistic theOther = (ClassificationEvaluationStatistic)other;

		// When this statistic has no table, it takes a copy of the other table, so later updates
		// to either statistic stay separate.
		if(null == this.classificationTable) {
			if(null != theOther.classificationTable) {
				this.classificationTable = new DenseRectMatrix(theOther.classificationTable);
			}
		} else {
			if(null != theOther.classificationTable) {
				int nCol = this.classificationTable.getNCols();
				int nRow = this.classificationTable.getNRows();
				// When the shapes differ, no cells are added, but the mean has already been merged
				// and nMerged is still incremented.
				if(nCol == theOther.classificationTable.getNCols()
						&& nRow == theOther.classificationTable.getNRows()){
					for(int i = 0; i < nRow; i++){
						for(int j = 0; j < nCol; j++){
							double temp = this.classificationTable.getElem(i, j);
							this.classificationTable.setElem(i, j, temp + theOther.classificationTable.getElem(i, j));
						}
					}
				}
			}
		}
		this.nMerged++;
	}

	@Override
	public void update(double yObserved, double yPredicted, double fw, boolean isModeling) {
		// Both values are truncated to int category indices; for example, 2.0 and 2.0 give a hit
		// of 1.
		double x = ((int)yObserved == (int)yPredicted ? 1 : 0);  // Compare the category indices
		super.meanVariance.update(x, fw);

		// Modeling passes feed only the accuracy mean.
		if(!isModeling){
			if(null != this.classificationTable){			
				int row = (int)yPredicted;
				int col = (int)yObserved;
				double val = this.classificationTable.getElem(row, col) + fw;
				this.classificationTable.setElem(row, col, val);
			}
		}
	}

	@Override
	public double[] getTruePositiveRate() {
		if(null == this.classificationTable) {
			return null;
		}

		double[] TPR = new double[this.nCategory];

		// The column sum is the total weight observed in category j. For example, a column holding
		// 3 and 1 with 3 on the diagonal gives a rate of 0.75.
		for (int j = 0; j < nCategory; j++) {
			double sum = 0;
			for (int i = 0; i < nCategory; i++) {
				sum += this.classificationTable.getElem(i, j);
			}
			TPR[j] = this.classificationTable.getElem(j, j) / sum;
		}
		return TPR;
	}

	@Override
	public double getGmean() {
		double[] TPR = this.getTruePositiveRate();
		if(null == TPR) {
			return MissingValue.getMissing();
		}
		double product = 1;
		int n = TPR.length;

		for(int i = 0; i < TPR.length; i++) {
			// Missing or exactly zero rates are dropped from both the product and the root. For
			// example, {0.5, 0, 0.8} gives a product of 0.4 with n equal to 2, so the G-mean is
			// about 0.632.
			if(MissingValue.isMissing(TPR[i]) || 0 == Double.compare(TPR[i], 0)) {
				n--;
			} else {
				product *= TPR[i];
			}			
		}

		double gMean = MissingValue.getMissing();

		// If every rate was dropped, the result stays missing.
		if(0 < n) {
			gMean = Math.pow(product, 1.0 / n);
		}
		return gMean;
	}

	@Override
	public double getAcc() {
		return this.getAccuracy();
	}
}
