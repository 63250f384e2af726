package com.qualara.ac.srf.modelevaluation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The base class for evaluation statistic( classification and regression).<br>
 *<br>  
 */
public abstract class EvaluationStatistic implements ACSerializable, Mergeable<EvaluationStatistic> {

	private static final long serialVersionUID = -2585479678812789777L;

	/**
	 * The valid fields information of the input dataset.
	 */
	protected VarList vars = null;

	/**
	 * The SRF control parameters.
	 */
	protected SRFSettings setting = null;

	/**
	 * The mean and variance of observed and predicted values.
	 */
	protected WeightedMeanVariance meanVariance = null;

	/**
	 * The constructor.
	 * @param vars vars.
	 * @param setting setting.
	 */
	protected EvaluationStatistic(VarList vars, SRFSettings setting)
	{
		this.vars = vars;
		this.setting = setting;
		// Every subclass shares this accumulator. The classification subclass feeds it 0/1 hits.
		this.meanVariance = new WeightedMeanVariance();
	}

	/**
	 * update the evaluation result.
	 * @param yObserved the observation value.
	 * @param yPredicted the predicted value.
	 * @param fw the prediction frequency weight.
	 * @param isModeling get the evaluation of model building or model evaluation
	 */
	public abstract void update(double yObserved, double yPredicted, double fw, boolean isModeling);

	/**
	 * Get the accuracy of evaluation result.
	 * @return The accuracy.
	 */
	public double getAccuracy() {
		// The base class reports missing for every measure. Subclasses override only the measures
		// that apply to them.
		return MissingValue.getMissing();
	}

	/**
	 * Get the classification table.
	 * @return The classification table.
	 */
	public DenseRectMatrix getClassificationTable() {
		return null;
	}

	/**
	 * Get the true positive rate.
	 * @return The TPR array.
	 */
	public double[] getTruePositiveRate() {
		return null;
	}

	/**
	 * Get G-mean.
	 * @return The gMean value.
	 */
	public double getGmean() {
		return MissingValue.getMissing();
	}

	/**
	 * Get RSquare.
	 * @return RSquare.
	 */
	public double getRsquare() {
		return MissingValue.getMissing();
	}

	/**
	 * Get root mean square error. 
	 * @return the root mean square error.
	 */
	public double getRMSE() {
		return MissingValue.getMissing();
	}

	/**
	 * Get Mean square error.
	 * @return The mean square error.
	 */
	public double getMSE() {
		return MissingValue.getMissing();
	}

	/**
	 * The method is used to merge internal information of selected tree evaluation report.
	 * @param other. The evaluation statistic need to be combined.
	 */
	@Override
	public void merge(EvaluationStatistic other) {

		// A null argument is ignored, and nothing is merged.
		if(null == other) {
			return;
		}
			// Only the shared accumulator is merged here. Subclasses merge their own fields.
			this.meanVariance.merge(other.meanVariance);
	}

	/**
	 * Method used to load internal structural of evaluation result.
	 * @param dataInput. The stream contains the evaluation result.
	 * @return Object of evaluation result.
	 * @throws IOException. The io exception reading data from DataInput.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Subclasses call this first and then read their own fields, matching the order used in
		// writeObject.
		this.meanVariance.readObject(dataInput);
		return this;
	}

	/**
	 * Save internal information of evaluated result.
	 * @param dataOutput. The stream used to store the evaluated tree information.
	 * @throws IOException. The io exception writing data to DataOutput.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Subclasses must write their fields after this call so that the stream order matches
		// readObject.
		this.meanVariance.writeObject(dataOutput);
	}
	
	/**
	 * 
	 * Get the accuracy value.
	 * @return The accuracy value of the case.
	 */
	public abstract double getAcc();
}
