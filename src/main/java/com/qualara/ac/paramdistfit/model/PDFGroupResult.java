/*
 * Holds the fitted distribution for one grouping-variable level: its type and group index, the
 * parameters and their confidence intervals, log-likelihood, AIC and BIC, total weight, an
 * optional data summary and MRR details, the estimation method, goodness-of-fit values and
 * collected messages. writeObject and readObject share one fixed binary layout, so readObject must
 * read the fields in exactly the order writeObject writes them. Statistics that have not been
 * computed hold MissingValue markers, and toString prints likelihood, AIC and BIC only when the
 * log-likelihood is not missing.
 */
package com.qualara.ac.paramdistfit.model;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.paramdistfit.enums.DistributionType;
import com.qualara.ac.paramdistfit.enums.ParamEstimationMethod;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Contains results of distribution estimation for a grouping variable level.
 */
public class PDFGroupResult implements ACSerializable {

	/**
	 * readObject replaces this collector with the deserialized one rather than merging into it.
	 */
	private MessageCollector msgCollector = new MessageCollector();	
	private DistributionType distribution = DistributionType.WEIBULL;
	private int group = -1;
	/**
	 * Defaults to two slots; setParams and getParams pass this array reference directly, so a
	 * caller's edits to the array change this result.
	 */
	private double[] params = new double[2];
	private double[] CIparams = null;
	private double logLikelihood = MissingValue.getMissing(); 
	private double aic = MissingValue.getMissing();
	private double bic = MissingValue.getMissing();
	private boolean isModelBuilt = false;
	/**
	 * Starts as true, unlike isModelBuilt, so a new result counts as selected until a caller
	 * clears it.
	 */
	private boolean isModelSelected = true;
	private double totalW = 0;
	private PDFDataSummary summary = null;  //summary of data for the group
	private ParamEstimationMethod estMethod = ParamEstimationMethod.MLE;
	private double goodnessChiSquare = MissingValue.getMissing();
	private double goodnessPValue = MissingValue.getMissing();
	
	/**
	 * Filled only for the loglogistic case; otherwise it stays null and is written and read as a
	 * null array.
	 */
	private double[] logLogMuSigma = null;   //in case of loglogistic distribution: mu and sigma

	private PDFGroupMRRResult mrrInfo = null;
		
	
	/** 
	 * Constructor
	 */
	public PDFGroupResult() {
		super();
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Each distribution is stored as one char that readObject maps back. A DistributionType
		// with no case here writes nothing, which shifts every later field for the reader, so new
		// constants need a case in both switches.
		switch(distribution) {
			case WEIBULL: 
				dataOutput.writeChar('W');
				break;
			case EXPONENTIAL: 
				dataOutput.writeChar('E');
				break;
			case LOGNORMAL: 
				dataOutput.writeChar('N');
				break;
			case LOGLOGISTIC: 
				dataOutput.writeChar('L');
				break;
			case AUTO: 
				dataOutput.writeChar('A');
				break;
		}
		dataOutput.writeInt(group);	
		dataOutput.writeBoolean(isModelBuilt);
		dataOutput.writeBoolean(isModelSelected);
		ACSerializationUtils.writeDoubleArray(params, dataOutput);
		ACSerializationUtils.writeDoubleArray(CIparams, dataOutput);
		dataOutput.writeDouble(logLikelihood);
		dataOutput.writeDouble(aic);
		dataOutput.writeDouble(bic);
		dataOutput.writeDouble(totalW);
		// The int flag 1 or 0 tells the reader whether a serialized summary follows, because a
		// null object cannot be written directly.
		if (summary!=null) {
			dataOutput.writeInt(1);
			summary.writeObject(dataOutput);
		}
		else dataOutput.writeInt(0);
		if (mrrInfo!=null) {
			dataOutput.writeInt(1);
			mrrInfo.writeObject(dataOutput);
		}
		else dataOutput.writeInt(0);
		// Only MLE is written as 'E'; every other method is written as 'R'.
		if (estMethod==ParamEstimationMethod.MLE) dataOutput.writeChar('E');
		else dataOutput.writeChar('R');
		dataOutput.writeDouble(goodnessChiSquare);
		dataOutput.writeDouble(goodnessPValue);
		ACSerializationUtils.writeDoubleArray(logLogMuSigma, dataOutput);
		ACSerializationUtils.writeObject(MessageCollector.class,msgCollector,dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		char dist = dataInput.readChar();
		// An unrecognised char leaves distribution at its current value, which is WEIBULL on a
		// fresh instance.
		switch(dist) {
			case 'W': 
				distribution = DistributionType.WEIBULL;
				break;
			case 'E': 
				distribution = DistributionType.EXPONENTIAL;
				break;
			case 'N': 
				distribution = DistributionType.LOGNORMAL;
				break;
			case 'L': 
				distribution = DistributionType.LOGLOGISTIC;
				break;
			case 'A': 
				distribution = DistributionType.AUTO;
				break;
		}
		group = dataInput.readInt();
		isModelBuilt = dataInput.readBoolean();
		isModelSelected = dataInput.readBoolean();
		params = ACSerializationUtils.readDoubleArray(dataInput);
		CIparams = ACSerializationUtils.readDoubleArray(dataInput);
		logLikelihood = dataInput.readDouble();
		aic = dataInput.readDouble();
		bic = dataInput.readDouble();
		totalW = dataInput.readDouble();
		int tmp = dataInput.readInt();
		// Only a flag of 1 builds a new summary; any other value keeps the existing field, which
		// is null on a fresh instance.
		if (tmp==1) {
			summary = new PDFDataSummary();
			summary.readObject(dataInput);
		}
		tmp = dataInput.readInt();
		if (tmp==1) {
			mrrInfo = new PDFGroupMRRResult();
			mrrInfo.readObject(dataInput);
		}
		char est = dataInput.readChar();
		// Only 'R' changes the method; 'E' keeps the current value, which is MLE on a fresh
		// instance.
		if (est=='R') estMethod = ParamEstimationMethod.MRR;
		goodnessChiSquare = dataInput.readDouble();
		goodnessPValue = dataInput.readDouble();
		logLogMuSigma = ACSerializationUtils.readDoubleArray(dataInput);
		msgCollector = ACSerializationUtils.readObject(MessageCollector.class, dataInput);
		// Returns this same instance, now filled, rather than a new object.
		return this;
	}

	public DistributionType getDistribution() {
		return distribution;
	}

	public void setDistribution(DistributionType distribution) {
		this.distribution = distribution;
	}

	public int getGroup() {
		return group;
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public double[] getParams() {
		return params;
	}

	public void setParams(double[] params) {
		this.params = params;
	}

	public double[] getCIparams() {
		return CIparams;
	}

	public void setCIparams(double[] cIparams) {
		CIparams = cIparams;
	}

	public boolean isModelBuilt() {
		return isModelBuilt;
	}

	public void setModelBuilt(boolean isModelBuilt) {
		this.isModelBuilt = isModelBuilt;
	}

	public boolean isModelSelected() {
		return isModelSelected;
	}

	public void setModelSelected(boolean isModelSelected) {
		this.isModelSelected = isModelSelected;
	}

	public double getLogLikelihood() {
		return logLikelihood;
	}

	public void setLogLikelihood(double logLikelihood) {
		this.logLikelihood = logLikelihood;
	}

	public double getAic() {
		return aic;
	}

	public void setAic(double aic) {
		this.aic = aic;
	}

	public double getBic() {
		return bic;
	}

	public void setBic(double bic) {
		this.bic = bic;
	}

	public double getTotalW() {
		return totalW;
	}

	public void setTotalW(double totalW) {
		this.totalW = totalW;
	}

	public ParamEstimationMethod getEstMethod() {
		return estMethod;
	}

	public void setEstMethod(ParamEstimationMethod estMethod) {
		this.estMethod = estMethod;
	}

	public double getGoodnessChiSquare() {
		return goodnessChiSquare;
	}

	public void setGoodnessChiSquare(double goodnessChiSquare) {
		this.goodnessChiSquare = goodnessChiSquare;
	}

	public double getGoodnessPValue() {
		return goodnessPValue;
	}

	public void setGoodnessPValue(double goodnessPValue) {
		this.goodnessPValue = goodnessPValue;
	}

	public PDFGroupMRRResult getMrrInfo() {
		return mrrInfo;
	}

	public void setMrrInfo(PDFGroupMRRResult mrrInfo) {
		this.mrrInfo = mrrInfo;
	}

	public PDFDataSummary getSummary() {
		return summary;
	}

	public void setSummary(PDFDataSummary summary) {
		this.summary = summary;
	}

	public double[] getLogLogMuSigma() {
		return logLogMuSigma;
	}

	public void setLogLogMuSigma(double[] logLogMuSigma) {
		this.logLogMuSigma = logLogMuSigma;
	}
	
	
	public MessageCollector getMessageCollector() {
		return msgCollector;
	}

	@Override
	public String toString() {
		// With WEIBULL, built true and params {1.5, 2.0}, the text begins "PDFGroupResult:
		// distr=WEIBULL. Model built? true, " followed by a newline and "params=[1.5, 2.0]".
		String result = "PDFGroupResult: distr=" + distribution.toString() + ". Model built? " + this.isModelBuilt +  ", \nparams=" + Arrays.toString(params);
		if (logLogMuSigma!=null) {
			result += "   Mu and Sigma: "+Arrays.toString(logLogMuSigma);
		}
		if (!MissingValue.isMissing(logLikelihood)) {
			result += "\nLoglikelihood=" + logLikelihood + ", AIC=" + aic + ", BIC=" + bic;
		}
		if (CIparams!=null) {
			result+=", CIparams: " + Arrays.toString(CIparams);
		}
		return result;
	}

}
