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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/***
 * This class is used to run univariate exploration on the time series and provide insights about some important features in the data. 
 * Specifically, it detects whether there is significant mean change point and whether mean change point exists after differencing. It also identifies the features 
 * about time series ACF/PACF, i.e. significant patterns in ACF/PACF and seasonality.
 */
public class AutoUnivariateExploration implements UnivariateStatistics
{
	private static final long serialVersionUID = 6387269744396916602L;
	private static final Logger log = LogManager.getLogger(AutoUnivariateExploration.class);
	
	
	/**
	 * This is used to determine lag used for auto-correlation and partial auto correlation when seasonality is not existent. 
	 */
	protected transient int maxNsnLag;
	
	/**
	 * Seasonal period of the time series to be analyzed.
	 */ 
	protected transient int snPeriod;
	
	/**
	* Standard deviation statistics used to get correct standard error for hypothesis test.
	*/
	protected transient StdDevStat stdDevStat;
	
	/**
	 * Results of mean change point detection on the original series.
	 */
	protected MeanChangePointDetection mcp = null;
	
	/**
	 * Results of mean change point detection on the differenced series.
	 */
	protected MeanChangePointDetection mcpDiff = null;
	
	/**
	 * Results of unit root test
	 */
	protected UnitRootTest urt = null;
	
	/**
	 * Results of auto-correlation and partial auto correlation on the analyzed series
	 */
	protected AutoCorrelation autoCorr = null;
		
	/**
	 * Results of seasonal pattern analysis on the analyzed series
	 */
	protected SeasonalPatternAnalysis snPtnAnalysis = null;
	
	/**
	 * Writes the exploration results. Initialization parameters are not written. 
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException 
	{
		// Results are written in a fixed order (mcp, mcpDiff, urt, autoCorr, snPtnAnalysis);
		// readObject must read them back in the same order. Fields never computed are still null
		// here, because compute can stop early.
		ACSerializationUtils.writeObject(MeanChangePointDetection.class, this.mcp, dataOutput);
		ACSerializationUtils.writeObject(MeanChangePointDetection.class, this.mcpDiff, dataOutput);
		ACSerializationUtils.writeObject(UnitRootTest.class, this.urt, dataOutput);
		ACSerializationUtils.writeObject(AutoCorrelation.class, this.autoCorr, dataOutput);
		ACSerializationUtils.writeObject(SeasonalPatternAnalysis.class, this.snPtnAnalysis, dataOutput);
	}

	/**
	 * Reads the exploration results. 
	 */
	@Override
	public Object readObject(DataInput dataInput) 
			throws IOException 
	{
		
		// Mirrors the write order exactly. Any change to the order or the set of fields breaks
		// previously written data.
		this.mcp = ACSerializationUtils.readObject(MeanChangePointDetection.class, dataInput);
		this.mcpDiff = ACSerializationUtils.readObject(MeanChangePointDetection.class, dataInput);
		this.urt = ACSerializationUtils.readObject(UnitRootTest.class, dataInput);
		this.autoCorr = ACSerializationUtils.readObject(AutoCorrelation.class, dataInput );
		this.snPtnAnalysis = ACSerializationUtils.readObject(SeasonalPatternAnalysis.class, dataInput );
		return this;
	}

	/**
	 * Constructor of the class. 
	 */
	public AutoUnivariateExploration()
	{
		//default constructor
	}

	/**
	 * Constructor with initialization parameters. 
	 */
	public AutoUnivariateExploration(int snPeriod, int lag, StdDevStat stdDevStat)
	{
		// These parameters are transient and are never serialized, so an instance restored by
		// readObject cannot run compute again.
		this.snPeriod = snPeriod;
		this.maxNsnLag = lag;
		this.stdDevStat = stdDevStat;
	}

	/**
	 * Executes univariate exploration on the time series to detect whether there is significant mean change point and whether mean change point exists after differencing. 
	 * It also identifies the features about time series ACF/PACF, i.e. significant patterns in ACF/PACF and seasonality.
	 */
	@Override
	public void compute(double[] allValues) 
	{
		// skip the exploration when more than half of the values are missing
		if (stdDevStat.getMissCount() > allValues.length/2.0)
			return;
		
		// One significance level is shared by every test below, so they all judge at the same 5%
		// level.
		double sigLevel = 0.05;
		// Beta sets the minimum segment length for the change-point test, kn = floor(N^0.6). For N
		// = 100, kn = 15.
		final double beta = 0.6;
		this.mcp = new MeanChangePointDetection(sigLevel, beta); 
		this.mcp.compute(allValues);
		
		// A significant mean change ends the exploration, leaving urt, autoCorr and snPtnAnalysis
		// null.
		if (this.mcp.getMcpFx() ==0)
		{	
			//MeanChangePoint method detects that there is no significant mean change point. Continue with the unit root test.
			this.urt = new UnitRootTest(sigLevel, URTModelType.WINT, URTTestStatistic.NORMALIZED, stdDevStat);
		
			this.urt.compute(allValues);
			DataInterestInsights.Significance urtSign = this.urt.getSign();
		
			// SIGNIFICANT is taken to mean the original series is non-stationary, so the series is
			// differenced once before any correlation analysis is done.
			if (urtSign == DataInterestInsights.Significance.SIGNIFICANT)
			{

				log.debug("The original series is not stationary. Please consider differencing the time series before modeling.");
				
				Transformation transformation = new DiffTransformation(1);
				// The result is copied into allValues so the steps below work on the differenced
				// series and never on the caller's data.
				double[] newValues =  transformation.apply(allValues);
				allValues = new double[newValues.length];
				for (int i = 0; i<newValues.length; i++){
					allValues[i] = newValues[i];
				}
				
				// The standard deviation is computed again on the differenced series. Reusing
				// stdDevStat would give standard errors for the wrong series.
				StdDevStat stdDevStat1 = new StdDevStat();
				stdDevStat1.compute(allValues);

				// A differenced series can still show a level shift. When one is found, ACF and
				// seasonal analysis are skipped.
				this.mcpDiff = new MeanChangePointDetection(sigLevel, 0.6);				
				this.mcpDiff.compute(allValues);
				if (this.mcpDiff.getMcpFx() ==0)
				{
					// The lag range must cover two seasonal cycles so the seasonal analysis can
					// compare lag snPeriod with lag 2*snPeriod. For example, snPeriod 12 gives
					// lagK 24.
					int lagK = 0;
					if (snPeriod > 1)
					{
						lagK = 2*snPeriod;
					}
					else
					{
						lagK = maxNsnLag;
					}
					
					this.autoCorr = new AutoCorrelation(lagK, sigLevel, StdErrorMethod.INDEPENDENCE_MODEL, stdDevStat1);
					this.autoCorr.compute(allValues);
			
					// maxNsnLag is still passed here even when seasonal, because the non-seasonal
					// search uses it only when snPeriod is 1.
					this.snPtnAnalysis = new SeasonalPatternAnalysis(snPeriod, maxNsnLag, sigLevel, stdDevStat1);
			
					this.snPtnAnalysis.compute(autoCorr);
				}
				else
				{
					log.debug("When fitting a time series model, please consider segmenting the data or using a model which can handle the change point (for example, ARIMA model with level shift outliers).");
				}
			}
			else
			{
				// This branch handles the stationary case: it uses the same lag rule as the
				// differenced branch, but runs on the original values with the original
				// stdDevStat.
				int lagK = 0;
				if (snPeriod > 1)
				{
					lagK = 2*snPeriod;
				}
				else
				{
					lagK = maxNsnLag;
				}
				
				this.autoCorr = new AutoCorrelation(lagK, sigLevel, StdErrorMethod.INDEPENDENCE_MODEL, stdDevStat);
				this.autoCorr.compute(allValues);
		
				this.snPtnAnalysis = new SeasonalPatternAnalysis(snPeriod, maxNsnLag, sigLevel, stdDevStat);
		
				this.snPtnAnalysis.compute(autoCorr);
			}
		}
		else
		{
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
	 * Only the serialized result fields take part, so this agrees with equals. Transient setup
	 * parameters are ignored.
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
