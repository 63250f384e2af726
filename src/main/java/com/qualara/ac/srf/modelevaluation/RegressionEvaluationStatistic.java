/*
 * Accumulates regression evaluation metrics from observed and predicted pairs. Each update feeds
 * the squared residual into the inherited meanVariance and the observed value into a separate
 * WeightedMeanVariance. getMSE, getRMSE and getRsquare are derived from these two accumulators.
 * writeObject and readObject append the R-square accumulator after the superclass state, so the
 * two methods must keep the same order.
 */
package com.qualara.ac.srf.modelevaluation;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Extended EvaluationStatistic for regression ModelEvaluation, contains additional metrics to 
 * support metrics Rsquare and RootAverageSquaredError, MeanSquaredError is mapped to 
 * MeanVariance.mean in Variance stats.
 */
@SuppressWarnings("serial")
public class RegressionEvaluationStatistic extends EvaluationStatistic {
	private static final long serialVersionUID = -2503628336728576481L;
	private WeightedMeanVariance rSquareWMV = null;
	private int nMerged = 0;
	public RegressionEvaluationStatistic() {
		super(null, null);

		rSquareWMV = new WeightedMeanVariance();
		nMerged = 0;
	}
	
	@Override
	public void merge(EvaluationStatistic other) {
		// Any statistic that is not a RegressionEvaluationStatistic is ignored silently, and both
		// accumulators stay unchanged.
		if(!(other instanceof RegressionEvaluationStatistic)){
			return;
		}
		super.merge(other);
		
		RegressionEvaluationStatistic theOther = (RegressionEvaluationStatistic) other;
		this.rSquareWMV.merge(theOther.rSquareWMV);
		nMerged += theOther.nMerged;
	}
	
	@Override
	public int getNMerged() {
		return nMerged;
	}
	
	public void writeObject(DataOutput dataOutput) throws IOException {
		super.writeObject(dataOutput);
		rSquareWMV.writeObject(dataOutput);
	}

	public Object readObject(DataInput dataInput) throws IOException {
		super.readObject(dataInput);
		rSquareWMV.readObject(dataInput);

		return this;
	}
	 
	public void update(double yObserved, double yPredicted, double weight, boolean isModeling){
		double temp = yObserved - yPredicted;
		temp *= temp;
		meanVariance.update(temp, weight);
		rSquareWMV.update(yObserved, weight);
	}
	
	public double getRsquare(){
		double Rsquare = 0;
		double variance = rSquareWMV.getVariance();
		// Total weight minus one, times the sample variance of the observed values, gives their
		// total sum of squares. The mean squared residual times the residual weight gives the
		// residual sum, so R-square is 1 - SSres/SStot. For example, observed values 2 and 4, each
		// with a residual of 1, give SStot 2, SSres 2 and R-square 0.
		double weight = rSquareWMV.getWeight() - 1.0;
		double denominator = variance * weight; 
		double numerator = getMSE();
		numerator *= meanVariance.getWeight();
		Rsquare = 1 - numerator / denominator;
		return Rsquare;
	}
	
	public double getRMSE(){
		double MSE = getMSE();
		
		return Math.sqrt(MSE);
	}
	
	public double getMSE(){
		return meanVariance.getMean();
	}
	@Override
	public double getAcc() {
		return getRsquare();
	}
	
}
