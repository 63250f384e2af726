/*
 * Static helpers for time interval detection that keep no state between calls. They compute
 * statistics of sample counts (mean, standard deviation, maximum) and a tolerance from them. They
 * also pick the most frequent difference, test for exact multiples, take an interpolated
 * percentile of gaps between consecutive times, and measure how many bins of a time grid are
 * covered. getPeriod picks the seasonal period from the interval, increments and period rule in
 * ConvertorSettings.
 */
package com.qualara.ac.actimeseries.datetime.detect;

import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.actimeseries.datetime.ConvertorSettings;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertorFactory;
import com.qualara.ac.actimeseries.datetime.TimeFuns;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.actimeseries.datetime.detect.samples.TimeSample;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TIDetectorUtils {

	/**
	 * Calculate mean, standard deviation and maximum value of the sample counts
	 * 
	 * @param sampleList the time samples
	 * 
	 * @return the tuple3 of (mean, stddev, maximum)
	 */
	public static Tuple3<Double, Double, Double> calcMeanStdDev(List<TimeSample> sampleList) {
		// One-pass running update of mean and squared deviations. Example with counts 2 and 4: the
		// first step gives mean 2 and mx2 0; the second gives v = (4 - 2) / 2 = 1, mean 3 and mx2
		// = 1 * 1 * 2 * 1 = 2, so stdDev = sqrt(2 / 1), about 1.414.
		double mean = 0d;
		double stdDev = 0d;
		double maxCount = 0d;
		// the number of samples seen so far
		double wx = 0d;
		// the number of samples seen before the current one
		double wxp = 0d;
		// the running sum of squared deviations
		double mx2 = 0d;
		for (int i = 0; i < sampleList.size(); i++) {
			double value = sampleList.get(i).getCount();
			if (maxCount < value) {
				maxCount = value;
			}
			wxp = wx;
			wx += 1;
			double v = (value - mean) / wx;
			mean += v;
			mx2 += v * v * wx * wxp;
		}
		// Divides by n - 1, giving the sample deviation; a single sample gives 0 / 0, which is
		// NaN.
		stdDev = Math.sqrt(mx2 / (sampleList.size() - 1));
		Tuple3<Double, Double, Double> meanStdDev = new Tuple3<Double, Double, Double>(
			mean, stdDev, maxCount);
		return meanStdDev;
	}

	/**
	 * Calculate the tolerance 3 * sqrt((maximum - mean) * (n - 1) / (mean^2 * n)),
	 * capped at 1.
	 * 
	 * @param params the tuple3 of (mean, stddev, maximum)
	 * @param sampleSize the number of samples
	 * 
	 * @return the tolerance
	 */
	public static double calcTao(Tuple3<Double, Double, Double> params, int sampleSize) {
		
		// Example: mean 4, max 6, n = 5 gives 3 * sqrt(2 * 4 / (16 * 5)) = 3 * 0.316, about 0.949,
		// which is under the cap of 1.
		double var = 3 * Math.sqrt( 
				(params.third - params.first) * (sampleSize - 1) / (Math.pow(params.first, 2) * sampleSize));
		return Math.min(var, 1);
	}

	/**
	 * Find the most frequent value of given double numbers
	 * 
	 * @param values vector of double values
	 * 
	 * @return the most frequent value; on ties, the smallest or the largest of the tied values
	 */
	public static double calcArgMax(double[] values) {
		double argMax = MissingValue.getMissing();
		// Counts occurrences per value; Double keys compare by Double.equals, so 0.0 and -0.0
		// count apart.
		Map<Double, Integer> diffMap = new HashMap<Double, Integer>();
		for (int i = 0; i < values.length; i++) {
			if (diffMap.containsKey(values[i])) {
				int count = diffMap.get(values[i]);
				count++;
				diffMap.put(values[i], count);
			} else {
				diffMap.put(values[i], 1);
			}
		}
		List<Double> valuesWithMaxCount = new ArrayList<Double>();
		Iterator<Double> it = diffMap.keySet().iterator();
		// The missing marker flags that no key has been seen yet, so the first key always starts
		// the list.
		double maxCount = MissingValue.getMissing();
		while (it.hasNext()) {
			double key = it.next();
			int diffCount = diffMap.get(key);
			if (MissingValue.isMissing(maxCount)) {
				maxCount = diffCount;
				valuesWithMaxCount.add(key);
				continue;

			}
			if (maxCount < diffCount) {
				maxCount = diffCount;
				valuesWithMaxCount.clear();
				valuesWithMaxCount.add(key);
				continue;
			}
			if (maxCount == diffCount) {
				valuesWithMaxCount.add(key);
			}
		}
		if (valuesWithMaxCount.size() == 1) {
			argMax = valuesWithMaxCount.get(0);
		} else {
			double max = valuesWithMaxCount.get(0);
			double min = valuesWithMaxCount.get(0);
			for (int i = 1; i < valuesWithMaxCount.size(); i++) {
				double d = valuesWithMaxCount.get(i);
				if (max < d) {
					max = d;
				}
				if (min > d) {
					min = d;
				}
			}

			// The counts cancel, so div = (r - 1) / (r + 1) with r = max / min, and min wins when
			// r < 3. Example: tied 2 and 5 give r = 2.5 and div = 1.5 / 3.5, about 0.43, so the
			// result is 2. Tied 1 and 4 give div = 3 / 5 = 0.6, so the result is 4. An empty input
			// leaves the list empty, and get(0) throws.
			double div = (max / min - 1) * maxCount
					/ (maxCount + max * maxCount / min);
			if (div < 0.5) {
				argMax = min;
			} else {
				argMax = max;
			}
		}
		return argMax;
	}
	
	/**
	 * Uses floating remainder, so only exact multiples pass; an empty array returns true.
	 */
	public static boolean isMultiples(double[] values, double base) {
		boolean isMtp = true;
		for (int i = 0; i < values.length; i++) {
			if (values[i] % base != 0) {
				return false;
			}
		}
		return isMtp;
	}

	/**
	 * For DATE, second gaps become whole days by dividing by 86400 and truncating; other types
	 * leave gaps at 0. After sorting, the result is a linear interpolation. Example: gaps [1, 2,
	 * 4, 8] with alpha 0.9 give var = 2.7 and 0.3 * 4 + 0.7 * 8 = 6.8. Index intPart + 1 is always
	 * read, so values needs at least three entries and alpha must stay below 1.
	 */
	public static double getStdAlphaPercentile(double[] values, TIDType type, double alpha) {
		double[] deltaValues = new double[values.length - 1];
		switch(type) {
		case DATE:
			for (int i = 0; i < values.length - 1; i++) {
				double t1 = values[i];
				double t2 = values[i + 1];
				deltaValues[i] =  (int)((t2 - t1) / 86400.0);
			}
			break;
		case TIME:
		case TIMESTAMP:
			for (int i = 0; i < values.length - 1; i++) {
				double t1 = values[i];
				double t2 = values[i + 1];
				deltaValues[i] =  t2 - t1;
			}
			break;
		default:
			// not consider this case
			break;
		}
		Arrays.sort(deltaValues);
		double var = (deltaValues.length - 1) * alpha;
		int intPart = (int)var;
		double decPart = var - intPart;
		double pct = (1 - decPart) * deltaValues[intPart] + decPart * deltaValues[intPart + 1];
		return pct;
	}
	
	public static double getDensityOfIrreguralTV(double[] timeVar, TimeInterval timeInterval,
			ConvertorSettings settings) {

		// The grid spans from the first to the last element, so those two entries must be the
		// earliest and latest times.
		DateTimeConvertor convertor = DateTimeConvertorFactory.create(
				timeVar[0], timeVar[timeVar.length - 1], settings);

		int numOfPoints = convertor.getNumOfPoints();
		boolean[] isMissingBin = new boolean[numOfPoints];
		Arrays.fill(isMissingBin, true);
		
		for (int i = 0; i < timeVar.length; i++) {
			int index = convertor.mapTime2Index(timeVar[i]);
			// Index -1 means the time falls outside the grid; several times in one bin count once.
			if (index != -1 && isMissingBin[index]) {
				isMissingBin[index] = false;
			}
		}
		
		double missingCount = 0d;
		for (int i = 0; i < numOfPoints; i++) {
			if (isMissingBin[i]) {
				missingCount++;
			}
		}
		// Example: 10 bins with 7 hit give a density of 0.7.
		double density = (numOfPoints - missingCount) / (numOfPoints);
		return density;
	}
	
	/**
	 * Examples: SECOND with increments 5 over more than one calendar day gives 12 for OPT_1 and
	 * 720 for OPT_2. MONTH with increments 3 gives 4, while increments 5 gives 1. HOUR gives the
	 * valid points per day only if 24 is divisible by increments and the span crosses days.
	 * QUARTER always gives 4.
	 */
	public static int getPeriod(double startTime, double endTime, ConvertorSettings settings) {
		TimeInterval interval = settings.getTimeInterval();
		int increments = settings.getIncrements();
		
		int result = 1;
		switch(interval) {
		case SECOND:
			result = 1;
			
			if (!isInOneDay(startTime, endTime) && 60 % increments == 0) { // 60 % INCREMENT == 0
				switch(settings.getPeriodRule()) {
				case OPT_0:
					result = 1;
					break;
				case OPT_1:
					result = 60 / increments;
					break;
				case OPT_2:
					result = 3600 / increments;
					break;
				}
			}
			break;
		case MINUTE:
			result = 1;
			if (!isInOneDay(startTime, endTime) && 60 % increments == 0) { // 60 % INCREMENT == 0
				switch(settings.getPeriodRule()) {
				case OPT_0:
					result = 1;
					break;
				case OPT_1:
					result = 60 / increments;
					break;
				case OPT_2:
					result = settings.getNumOfHoursPerDay() * 60 / increments;
					break;
				}
			}
			break;
		case HOUR:
			result = 1;

			if (isInOneDay(startTime, endTime) || 24 % increments != 0) {
				result = 1;
				break;
			}
			result = settings.getNumOfValidPointsPerDay();
			break;
		case DAY:
			if (increments == 1) {
				// increment == 1.
				result = settings.getNumOfDaysPerWeek();
				break;
			}
			result = 1;
			break;
		case WEEK:
			result = 1;
			break;
		case MONTH:
			if (12 % increments == 0) {
				result = 12 / increments;
				break;
			}
			// increments do not divide a year: 12 % increment != 0 
			result = 1;
			break;
		case QUARTER:
			result = 4;
			break;
		case YEAR:
			// we can set cyclic to 1 for yearly data
			result = 1;
			break;
		}

		return result;
	}
	
	/**
	 * Compares only year, month and day of month, so 00:00 and 23:59 on the same date count as one
	 * day.
	 */
	private static boolean isInOneDay(double start, double end) {
		TimeFuns timeFuns = new TimeFuns();

		timeFuns.setTime(start);
		int y1 = timeFuns.getYear();
		int m1 = timeFuns.getMonth();
		int d1 = timeFuns.getDayOfMonth();
		timeFuns.setTime(end);
		int y2 = timeFuns.getYear();
		int m2 = timeFuns.getMonth();
		int d2 = timeFuns.getDayOfMonth();
		
		if (y1 == y2 && m1 == m2 && d1 == d2)
			return true;
		return false;
	}
}
