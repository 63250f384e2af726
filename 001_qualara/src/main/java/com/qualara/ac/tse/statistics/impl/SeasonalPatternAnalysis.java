package com.qualara.ac.tse.statistics.impl;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmath.output.DataInterestInsights;
import com.qualara.ac.tse.settings.StdErrorMethod;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/***
 * This class is used to globally analyze an ACF and derive information about a
 * possible seasonal pattern.
 */
public class SeasonalPatternAnalysis implements ACSerializable {
	private static final long serialVersionUID = 6985210224728237948L;

	private static final Logger log = LogManager
			.getLogger(MeanChangePointDetection.class);

	/**
	 * Seasonal period of the time series to be analyzed.
	 */
	protected transient int snPeriod;

	/**
	 * The maximum lag of auto-correlation and partial auto correlation used to
	 * do analysis only in case of non-seasonal pattern.
	 */
	protected transient int maxNsnLag;

	/**
	 * Identifies the type of std. err. approximation for the ACF computation.
	 */
	protected transient StdErrorMethod stdErrMethod;

	/**
	 * Standard deviation statistics used to get correct standard error for
	 * hypothesis test.
	 */
	protected transient StdDevStat stdDevStat;

	/**
	 * Significance level for significance test.
	 */
	protected transient double sigLevel;

	/**
	 * Result of seasonal lag. If there is no seasonality and non seasonal lag
	 * is returned instead, then snLag will be set to 0. Otherwise, it will be
	 * set to snPeriod or 2*snPetiod.
	 */
	protected int snLag;

	/**
	 * Non-seasonal lag with maximum abs correlation value among all the lags up
	 * to maxNsnLag in the auto correlation result.
	 */
	protected int nonSnLag;

	/**
	 * Flag indicating whether there is a cyclical pattern which repeats for
	 * every snlag periods in the time series.
	 */
	protected DataInterestInsights.Significance snSign;

	/**
	 * Flag indicating whether there is a significant correlation between values
	 * of the series at different times.
	 */
	protected DataInterestInsights.Significance nonSnSign;

	/**
	 * Constructor which initializes member variables of the class.
	 */
	public SeasonalPatternAnalysis() {
		this.snLag = 0;
		this.nonSnLag = 0;
		this.snSign = DataInterestInsights.Significance.UNKNOWN;
		this.nonSnSign = DataInterestInsights.Significance.UNKNOWN;
	}

	/**
	 * Constructor of the class. Initializes member variables of the class.
	 */
	public SeasonalPatternAnalysis(int snPeriod, int maxNsnLag,
			double sigLevel, StdDevStat stdDevStat) {
		this.snLag = 0;
		this.nonSnLag = 0;
		this.snSign = DataInterestInsights.Significance.UNKNOWN;
		this.nonSnSign = DataInterestInsights.Significance.UNKNOWN;

		this.snPeriod = snPeriod;
		this.maxNsnLag = maxNsnLag;
		this.sigLevel = sigLevel;
		this.stdDevStat = stdDevStat;
	}

	/**
	 * Writes seaonal lag, no-seasonal lag, flag indicating whether there is a
	 * cyclical pattern which repeats for every snlag periods in the time
	 * series, flag indicating whether there is a significant correlation
	 * between values of the series at different times.
	 * 
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The significance enums are stored by name, so renaming a constant breaks reading of
		// stored data.
		dataOutput.writeInt(this.snLag);
		dataOutput.writeInt(this.nonSnLag);
		ACSerializationUtils.writeString(this.snSign.toString(), dataOutput);
		ACSerializationUtils.writeString(this.nonSnSign.toString(), dataOutput);
	}

	/**
	 * Reads seaonal lag, no-seasonal lag, flag indicating whether there is a
	 * cyclical pattern which repeats for every snlag periods in the time
	 * series, flag indicating whether there is a significant correlation
	 * between values of the series at different times.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.snLag = dataInput.readInt();
		this.nonSnLag = dataInput.readInt();
		// Enum.valueOf throws when the stored name matches no constant.
		this.snSign = Enum.valueOf(DataInterestInsights.Significance.class,
				ACSerializationUtils.readString(dataInput));
		this.nonSnSign = Enum.valueOf(DataInterestInsights.Significance.class,
				ACSerializationUtils.readString(dataInput));
		return this;
	}

	/**
	 * Executes global analysis of "ACF/PACF" to derive information about a
	 * possible seasonal pattern.
	 * 
	 * @param autoCorr
	 *            The estimation result of "ACF/PACF".
	 */
	public void compute(AutoCorrelation autoCorr) {
		// Seasonal analysis runs only for a real period. Non-seasonal analysis always runs, so
		// nonSnSign is always set after compute.
		if (snPeriod > 1)
			snPatternAnalysis(autoCorr);

		nonSnPatternAnalysis(autoCorr);
	}

	public int getSnLag() {
		return snLag;
	}

	public int getNonSnLag() {
		return nonSnLag;
	}

	public DataInterestInsights.Significance getSnSign() {
		return snSign;
	}

	public DataInterestInsights.Significance getNonSnSign() {
		return nonSnSign;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + nonSnLag;
		result = prime * result + ((nonSnSign == null) ? 0 : nonSnSign.hashCode());
		result = prime * result + snLag;
		result = prime * result + ((snSign == null) ? 0 : snSign.hashCode());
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
		SeasonalPatternAnalysis other = (SeasonalPatternAnalysis) obj;
		if (nonSnLag != other.nonSnLag)
			return false;
		if (nonSnSign != other.nonSnSign)
			return false;
		if (snLag != other.snLag)
			return false;
		if (snSign != other.snSign)
			return false;
		return true;
	}

	/**
	 * Searches for a cyclical pattern which repeats for every snLag period in
	 * the time series. If ACF/PACF shows a cycle of peaks which appears every
	 * period, it is a sign of seasonality. For example, if the cyclical period
	 * is 12, the pattern may look like: unusually large autocorrelation at lag
	 * 12 if this is the 1st order of seasonality, or 12, 24, 36, if the 2nd
	 * order seasonality, or 4, 8, 12, ... if it can be better looked as a
	 * seasonal pattern at 4 lags.
	 * 
	 * The correlation at snPeriod or 2*snPeriod is compared against the
	 * largest correlation at the non-seasonal lags below the search bound.
	 * 
	 * @param autoCorr
	 *            The estimation result of "ACF/PACF".
	 * 
	 */
	void snPatternAnalysis(AutoCorrelation autoCorr) {
		// Search range: [1, lagK]
		int lagK = 0;
		// The bound on the non-seasonal comparison lags grows with the period and is capped at 8.
		// For example, period 4 gives 3, period 7 gives 5, and period 12 gives 8.
		if (snPeriod <= 4)
			lagK = snPeriod - 1;
		else if (snPeriod <= 9)
			lagK = snPeriod - 2;
		else
			lagK = 8;

		// corrArr[k] holds lag k + 1, so lag snPeriod is at index snPeriod - 1.
		double[] corrArr = autoCorr.getCorrArr();
		double m1 = MissingValue.getMissing();
		int i = 0;

		if (lagK > corrArr.length)
			lagK = corrArr.length;

		// The loop starts at index 1 and stops before lagK. It therefore covers lags 2..lagK-1,
		// and m1 is the largest signed correlation among them.
		for (i = 1; i < lagK; i++) {
			if (!MissingValue.isMissing(corrArr[i])) {
				if (!MissingValue.isMissing(m1)) {
					if (m1 < corrArr[i])
						m1 = corrArr[i];
				} else
					m1 = corrArr[i];
			}
		}

		// Get standard error for hypothesis test
		double[] stdErr = autoCorr.getStdErrACFArr();

		// Get the critical value
		double zAlpha = DistributionFunctions.idfStdNorm(1.0 - this.sigLevel
				/ 2.0);
		double m2 = MissingValue.getMissing();
		snLag = 0; // default value of cyclical lag if it does not exit

		// When the lag at index 2*snPeriod - 1 does not exist, only lag snPeriod is considered,
		// provided it exists and is not missing.
		if (2 * snPeriod - 1 >= corrArr.length) {
			// ACF/PACF does not have full range of lags
			if (snPeriod - 1 < corrArr.length
					&& !MissingValue.isMissing(corrArr[snPeriod - 1])) {
				m2 = corrArr[snPeriod - 1];
				snLag = snPeriod;
			}
		} else {
			// ACF/PACF has full range of lags
			if (!MissingValue.isMissing(corrArr[snPeriod - 1])
					&& !MissingValue.isMissing(corrArr[2 * snPeriod - 1])) {
				// The larger signed correlation wins, and a tie goes to snPeriod.
				if (corrArr[snPeriod - 1] >= corrArr[2 * snPeriod - 1]) {
					m2 = corrArr[snPeriod - 1];
					snLag = snPeriod;
				} else {
					m2 = corrArr[2 * snPeriod - 1];
					snLag = 2 * snPeriod;
				}
			} else if (MissingValue.isMissing(corrArr[snPeriod - 1])
					&& MissingValue.isMissing(corrArr[2 * snPeriod - 1])) {
				m2 = MissingValue.getMissing();
				snLag = 0;
			} else if (MissingValue.isMissing(corrArr[snPeriod - 1])) {
				m2 = corrArr[2 * snPeriod - 1];
				snLag = 2 * snPeriod;
			} else if (MissingValue.isMissing(corrArr[2 * snPeriod - 1])) {
				m2 = corrArr[snPeriod - 1];
				snLag = snPeriod;
			}
		}

		// The seasonal correlation is significant when
		// 1. its absolute value divided by its standard error exceeds zAlpha
		// 2. it is larger than the highest non seasonal correlation.
		if (MissingValue.isMissing(m2) || snLag == 0
				|| MissingValue.isMissing(m1)) {
			snSign = DataInterestInsights.Significance.INSIGNIFICANT;
		} else if ((Math.abs(m2) / stdErr[snLag - 1]) > zAlpha && m1 < m2) {
			this.snSign = DataInterestInsights.Significance.SIGNIFICANT;
			log.debug("There is a cyclical pattern which repeats for every "
					+ snLag + " periods in the time series.");
		} else {
			this.snSign = DataInterestInsights.Significance.INSIGNIFICANT;
		}
	}

	/**
	 * Searches for the existence of significant non-seasonal correlations for
	 * autocorrelation and partial autocorrelation. If a significant peak is
	 * observed at lags 1,2,3,..., the time-series may look like: situation 1,
	 * the underlying phenomenon need some lag to reach its full impact, which
	 * may lead to simultaneity in most cases. If it does not make any sense,
	 * then there may be situation 2, serial correlation(or dependency) exists
	 * in the data, or situation 3, there is a trend in the time series
	 * 
	 * The lags up to maxNsnLag are checked if snPeriod is 1; otherwise the
	 * lags up to (snPeriod - 1) are checked.
	 * 
	 * @param autoCorr
	 *            The estimation result of "ACF/PACF".
	 */
	void nonSnPatternAnalysis(AutoCorrelation autoCorr) {
		// Get the maximum lag
		int lagK = 0;

		// snPeriod 0 or below is handled like a seasonal period here. It gives lagK <= -1, so no
		// lag is checked.
		if (snPeriod == 1)
			lagK = maxNsnLag;
		else
			lagK = snPeriod - 1;

		double[] corrArr = autoCorr.getCorrArr();
		double[] stdErr = autoCorr.getStdErrACFArr();

		// lagK is clamped to the available correlations so the indexes below stay in range. This
		// assumes stdErr is at least as long as corrArr.
		if (lagK > corrArr.length)
			lagK = corrArr.length;

		List<Double> arr = new ArrayList<Double>();
		int i = 0;

		// Get the critical value
		double zAlpha = DistributionFunctions.idfStdNorm(1.0 - sigLevel / 2.0);

		// Iterative to find all the non-seasonal period which has significant
		// correlation with series.
		for (i = 0; i < lagK; i++) {
			if (!MissingValue.isMissing(corrArr[i])
					&& (Math.abs(corrArr[i]) / stdErr[i]) > zAlpha) {
				arr.add(corrArr[i]);
			}
		}

		if (arr.size() == 0) {
			nonSnSign = DataInterestInsights.Significance.INSIGNIFICANT;
			log.debug("There is no significant serial correlation in the series.");
		} else {
			// Set the non-seasonal lag period which has largest effect on the
			// series.
			double m3 = MissingValue.getMissing();
			// nonSnLag is the lag with the largest absolute correlation among all non-missing
			// lags, whether or not that lag passed the significance test. Ties keep the smaller
			// lag.
			for (i = 0; i < lagK; i++) {
				if (MissingValue.isMissing(corrArr[i]))
					continue;
				else if (MissingValue.isMissing(m3)) {
					m3 = Math.abs(corrArr[i]);
					nonSnLag = i + 1;
				} else if (Math.abs(corrArr[i]) > m3) {
					m3 = Math.abs(corrArr[i]);
					nonSnLag = i + 1;
				}
			}
			nonSnSign = DataInterestInsights.Significance.SIGNIFICANT;
			log.debug("There is a significant correlation between values of the series at different times. Any observation of the series is most significantly correlated with the one from "
					+ nonSnLag + " periods ago. ");
		}
	}
}
