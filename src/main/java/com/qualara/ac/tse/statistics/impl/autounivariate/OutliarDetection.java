/*
 * Marks values of an irregular component whose absolute distance from the mean of the non-missing
 * values exceeds threshold times their sample standard deviation. compute first derives the mean
 * and deviation, then scans the component. For each outlier it records the score, the position,
 * the original series value at that position and the irregular value itself. The getters copy
 * these lists into new primitive arrays.
 */
package com.qualara.ac.tse.statistics.impl.autounivariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OutliarDetection implements ACSerializable{

	private static final long serialVersionUID = -3534677213326797218L;
	private double[] originalSeries;
	private double[] irregularComponent;
	private int countNoMissingValue;
	private List<Double> irregularComponentNoMissingValue;
	
	private double  meanIrregularComponent;
	private double  standardDeviation;
	private List<Double>  outlierValue;
	private List<Integer>  indexs;
	private List<Double>  xtOutlierDetection;
	private List<Double>  irgZscore;
	private double threshold=3;
	private List<Double>  outlierIrregularList;
	
	/**
	 * Both arrays are kept by reference; oriSeries is read at the same positions as its, so it
	 * needs at least as many entries.
	 */
	public OutliarDetection(double[] its,double[] oriSeries,double threshold){
		
		this.irregularComponent = its;
		this.originalSeries = oriSeries;
		this.threshold = threshold;
		this.irregularComponentNoMissingValue = new ArrayList<Double>();
		this.outlierValue = new ArrayList<Double>();
		this.indexs = new ArrayList<Integer>();
		this.xtOutlierDetection = new ArrayList<Double>();
		this.outlierIrregularList = new ArrayList<Double>();
		this.irgZscore = new ArrayList<Double>();

	}
	
	/**
	 * With mean 0 and deviation 2, a value of 7 scores 3.5, which exceeds a threshold of 3; a
	 * score exactly equal to threshold is not flagged.
	 */
	public void compute(){
		computeMeanIrreComponent();
		computeSD();
		double molecule = 0;
		for (int t = 0; t < irregularComponent.length; t++) {
			if (MissingValue.isMissing(irregularComponent[t])) continue;
			molecule = Math.abs(irregularComponent[t] - meanIrregularComponent);
			// A zero deviation would make every score infinite or undefined, so in that case no
			// value is flagged.
			if (standardDeviation == 0.) continue;
			double ov = molecule / standardDeviation;
			if (ov > this.threshold) {
				outlierValue.add(ov);
				indexs.add(t);
				xtOutlierDetection.add(originalSeries[t]);			
				outlierIrregularList.add(irregularComponent[t]);
				// Holds the same ratio that was added to outlierValue.
				irgZscore.add(molecule / standardDeviation);
			}
		}
	}
	
	private void computeMeanIrreComponent(){
		this.countNoMissingValue = 0;
		double result = 0.;
		for(double it : this.irregularComponent)
			if(!MissingValue.isMissing(it)){
				result += it;
				this.irregularComponentNoMissingValue.add(it);
				countNoMissingValue++;
			}
		// If no value is non-missing, this divides 0.0 by 0, which gives NaN.
		meanIrregularComponent = result / countNoMissingValue;
	}
	
	private void computeSD(){
		// Runs the mean pass again, which resets the count; the loop below reads only the first
		// countNoMissingValue entries of the list.
		computeMeanIrreComponent();
		double temp = 0.;
		for(int t = 0; t < this.countNoMissingValue; t++)
			temp += Math.pow(this.irregularComponentNoMissingValue.get(t) - this.meanIrregularComponent, 2);
		// Sample standard deviation, dividing by count minus one; with one value or none, it is
		// marked missing.
		if(this.countNoMissingValue > 1)
			this.standardDeviation = Math.sqrt(temp / (this.countNoMissingValue - 1));
		else 
			this.standardDeviation = MissingValue.getMissing();
	}
	
	public double getMeanIrregularComponent() {
		return meanIrregularComponent;
	}

	public double getStandardDeviation() {
		return standardDeviation;
	}

	/**
	 * Each getter returns a fresh array, so changing it does not alter the stored results.
	 */
	public double[] getOutlierValue() {
		return transferListToArrayForDouble(this.outlierValue);
	}
	
	public int[] getIndexs() {
		return transferListToArrayForInt(this.indexs);
	}
	
	public double[] getXtOutlierDetection() {
		return transferListToArrayForDouble(this.xtOutlierDetection);
	}
	
	public double[] getIrgZscore(){
		return transferListToArrayForDouble(this.irgZscore);
	}
	
	public double[] getOutlierIrregular(){
		return transferListToArrayForDouble(this.outlierIrregularList);
	}
	
	private double[] transferListToArrayForDouble(List<Double> list){
		double [] array=new double[list.size()];
		for(int i=0;i<list.size();i++){
			array[i]=(double)list.get(i);
		}
		return array;
	}
	
	private int[] transferListToArrayForInt(List<Integer> list){
		int [] array=new int[list.size()];
		for(int i=0;i<list.size();i++){
			array[i]=(int)list.get(i);
		}
		return array;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Only the outlier scores are written.
		ACSerializationUtils.writeDoubleList(outlierValue, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// The list read back is discarded, so no field changes.
		ACSerializationUtils.readDoubleArrayList(dataInput);
		return this;
	}
	
	
}
