/*
 * Runs a fixed chain of tests on one time series and keeps whichever results the chain reached.
 * compute tests the raw series for a mean change point. If there is none, it runs a unit-root
 * test, and if that result is SIGNIFICANT it takes the first difference and repeats the
 * change-point test on it. Autocorrelation and seasonal-pattern analysis run only on a series, raw
 * or differenced, that passed its change-point test, so later results stay null when an earlier
 * step stops the chain. Only the five results are serialized; the period, lag and StdDevStat
 * inputs are transient.
 */
package com.qualara.ac.tse.statistics.impl;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmath.output.DataInterestInsights;
import com.qualara.ac.tse.settings.StdErrorMethod;
import com.qualara.ac.tse.settings.URTModelType;
import com.qualara.ac.tse.settings.URTTestStatistic;
import com.qualara.ac.tse.statistics.UnivariateStatistics;
import com.qualara.ac.tse.transformation.Transformation;
import com.qualara.ac.tse.transformation.impl.DiffTransformation;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.log4j.Logger;

public class AutoUnivariateExploration implements UnivariateStatistics {
	private static final long serialVersionUID = 6387269744396916602L;
	
	private static final Logger log = Logger.getLogger(AutoUnivariateExploration.class);
	
	
	/**
	 * These transient inputs come from the three-argument constructor. The StdDevStat must
	 * describe the same values later passed to compute, because its missing count is compared with
	 * that array's length.
	 */
	protected transient int maxNsnLag;
	protected transient int snPeriod;
	protected transient StdDevStat stdDevStat;
	protected MeanChangePointDetection mcp = null;  //for original series
	protected MeanChangePointDetection mcpDiff = null;
	
	protected UnitRootTest urt = null;
	protected AutoCorrelation autoCorr = null; //for stationary series
	protected SeasonalPatternAnalysis snPtnAnalysis = null;
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Writes the five results in this fixed order, and readObject reads them back in the same
		// order.
		ACSerializationUtils.writeObject(MeanChangePointDetection.class, mcp, dataOutput);
		ACSerializationUtils.writeObject(MeanChangePointDetection.class, mcpDiff, dataOutput);
		ACSerializationUtils.writeObject(UnitRootTest.class, urt, dataOutput);
		ACSerializationUtils.writeObject(AutoCorrelation.class, autoCorr, dataOutput);
		ACSerializationUtils.writeObject(SeasonalPatternAnalysis.class, snPtnAnalysis, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		mcp = ACSerializationUtils.readObject(MeanChangePointDetection.class, dataInput);
		mcpDiff = ACSerializationUtils.readObject(MeanChangePointDetection.class, dataInput);
		
		urt = ACSerializationUtils.readObject(UnitRootTest.class, dataInput);
		autoCorr = ACSerializationUtils.readObject(AutoCorrelation.class, dataInput);
		snPtnAnalysis = ACSerializationUtils.readObject(SeasonalPatternAnalysis.class, dataInput);
		return this;
	}
	
    /**
     * Leaves the inputs unset and every result null until readObject fills the results.
     */
    public AutoUnivariateExploration(){
    }
	
	public AutoUnivariateExploration(int snPeriod, int lag, StdDevStat stdDevStat){
		this.snPeriod = snPeriod;
		this.maxNsnLag = lag;
		this.stdDevStat = stdDevStat;
	}
	
	@Override
	public void compute(double[] allValues) {
		// Example: 10 values with 6 missing returns with every result null, while 5 missing
		// continues.
		if ( stdDevStat.getMissCount() > allValues.length/2.0 ) {
			return;//skip the series when more than half of its values are missing
		}
		
		double sigLevel = 0.05;
		// beta goes to both change-point detectors; mcpDiff below repeats the same 0.6 literal.
		double beta = 0.6;
		
		mcp = new MeanChangePointDetection(sigLevel, beta); //for original series
		mcp.compute(allValues);
		
		// An McpFx of 0 means no change point was flagged. Any other value ends the chain with
		// only mcp set.
		if ( mcp.getMcpFx() == 0 ) {
			urt = new UnitRootTest(sigLevel, URTModelType.WINT, URTTestStatistic.NORMALIZED, stdDevStat);
			urt.compute(allValues);
			
			DataInterestInsights.Significance urtSign = urt.getSign();
			// As the log message states, SIGNIFICANT is treated as non-stationary, so the series
			// is differenced once before the later tests.
			if ( urtSign == DataInterestInsights.Significance.SIGNIFICANT ) {
				log.debug("The original series is not stationary. Please consider differencing the time series before modeling.");
				Transformation transformation = new DiffTransformation(1);
				
				double[] newValues = transformation.apply(allValues);
				
				// Reassigning the parameter to a new array makes the rest of compute work on the
				// differenced values, while the caller keeps its own array reference.
				allValues = new double[newValues.length];
				for (int i = 0; i < newValues.length; i++) {
					allValues[i] = newValues[i];
				}
				
				// The differenced series gets its own stats, because the caller's StdDevStat
				// describes the undifferenced values.
				StdDevStat stdDevStat1 = new StdDevStat();
				stdDevStat1.compute(allValues);
				
				mcpDiff = new MeanChangePointDetection(sigLevel, 0.6); //for differenced series
				mcpDiff.compute(allValues);
				// If the differenced series shows a change point, autoCorr and snPtnAnalysis stay
				// null.
				if ( mcpDiff.getMcpFx() == 0 ) {
					int lagK = 0;
					
					// Example: snPeriod 12 gives 24 autocorrelation lags, which is two periods,
					// while a snPeriod of 1 or less uses maxNsnLag.
					if ( snPeriod > 1 ) 
						lagK = 2*snPeriod;
					else
						lagK = maxNsnLag;
					
					//compute the autocorrelation for the differenced series
					autoCorr = new AutoCorrelation(lagK, sigLevel, StdErrorMethod.INDEPENDENCE_MODEL, stdDevStat1);
					autoCorr.compute(allValues);
					
					snPtnAnalysis = new SeasonalPatternAnalysis(snPeriod, maxNsnLag, sigLevel, stdDevStat1);
					// The seasonal analysis reads the autocorrelation just computed, so autoCorr
					// must be computed first.
					snPtnAnalysis.compute(autoCorr);
				} else {
					log.debug("When fitting a time series model, please consider segmenting the data or using a model which can handle the change point (for example, ARIMA model with level shift outliers).");
				}
			} else {
				// When the result is not SIGNIFICANT, the original values and the caller's
				// StdDevStat are used, and mcpDiff stays null.
				int lagK = 0;
				if ( snPeriod > 1 ) 
					lagK = 2*snPeriod;
				else
					lagK = maxNsnLag;
				
				//compute the autocorrelation for the original series
				autoCorr = new AutoCorrelation(lagK, sigLevel, StdErrorMethod.INDEPENDENCE_MODEL, stdDevStat);
				autoCorr.compute(allValues);
				
				snPtnAnalysis = new SeasonalPatternAnalysis(snPeriod, maxNsnLag, sigLevel, stdDevStat);
				snPtnAnalysis.compute(autoCorr);
			}
		} else {
			log.debug("When fitting a time series model, please consider segmenting the data or using a model which can handle the change point (for example, ARIMA model with level shift outliers).");
		}
		
	}
	
	public MeanChangePointDetection getMcp() {
		return mcp;
	}

	public MeanChangePointDetection getMcpDiff() {
		return mcpDiff;
	}

	public UnitRootTest getUrt() {
		return urt;
	}

	public AutoCorrelation getAutoCorr() {
		return autoCorr;
	}

	public SeasonalPatternAnalysis getSnPtnAnalysis() {
		return snPtnAnalysis;
	}

	/**
	 * Hash and equality cover only the five results, not the transient inputs.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((autoCorr == null) ? 0 : autoCorr.hashCode());
		result = prime * result + ((mcp == null) ? 0 : mcp.hashCode());
		result = prime * result + ((mcpDiff == null) ? 0 : mcpDiff.hashCode());
		result = prime * result
				+ ((snPtnAnalysis == null) ? 0 : snPtnAnalysis.hashCode());
		result = prime * result + ((urt == null) ? 0 : urt.hashCode());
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
		AutoUnivariateExploration other = (AutoUnivariateExploration) obj;
		if (autoCorr == null) {
			if (other.autoCorr != null)
				return false;
		} else if (!autoCorr.equals(other.autoCorr))
			return false;
		if (mcp == null) {
			if (other.mcp != null)
				return false;
		} else if (!mcp.equals(other.mcp))
			return false;
		if (mcpDiff == null) {
			if (other.mcpDiff != null)
				return false;
		} else if (!mcpDiff.equals(other.mcpDiff))
			return false;
		if (snPtnAnalysis == null) {
			if (other.snPtnAnalysis != null)
				return false;
		} else if (!snPtnAnalysis.equals(other.snPtnAnalysis))
			return false;
		if (urt == null) {
			if (other.urt != null)
				return false;
		} else if (!urt.equals(other.urt))
			return false;
		return true;
	}



}
