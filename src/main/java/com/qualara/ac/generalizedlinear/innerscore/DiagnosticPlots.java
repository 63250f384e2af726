/*
 * Scatter-plot data that, once its variate data is built, runs a trend test on per-column medians
 * and keeps the t statistic, p-value and partial correlation. getVariateData fills the parent's
 * bins or coordinates, then TrendAnalysis pulls X, Y and weight lists through getXMedians,
 * getYMedians and getNMedians. It drops at most one low and one high Y outlier and fits a weighted
 * straight line. When the slope is not significant at 0.05, it measures curvature through a
 * partial correlation with X squared. The three results come back in an array and are stored
 * through the setters.
 */
package com.qualara.ac.generalizedlinear.innerscore;

import com.qualara.ac.acmath.output.ScatterPlotData;
import com.qualara.ac.acxml.variatedata.VariateData;
import com.qualara.ac.acxml.variatedata.XMLCoordinates;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DiagnosticPlots extends ScatterPlotData {

	private double tStatistic;
	private double pValue;
	private double PartialCorrelation;

	private static final long serialVersionUID = 1L;

	public DiagnosticPlots()
	{}
	
	public DiagnosticPlots(int nCut, double minValX, double maxValX)
	{
		// Both axes get nCut+1 bins; the Y range is fixed at -8 to 8.
		super(nCut + 1, nCut + 1, minValX, -8, maxValX, 8, true);
	}

	@Override
	public VariateData getVariateData(String varXName, String varXFeature, String varXStat,
			String varYName, String varYFeature, String varYStat) {

		// The parent call must come first, since the trend analysis reads the bin arrays and
		// variateData it fills.
		super.getVariateData(varXName, varXFeature, varXStat, varYName,
				varYFeature, varYStat);
		// 1: run the trend analysis and store its results.
		TrendAnalysis trendAnalysis = new TrendAnalysis(this);
		// Array order is t, p-value, partial correlation; any entry may be NaN.
		double[] trendData = trendAnalysis.Analyze();
		settStatistic(trendData[0]);
		setpValue(trendData[1]);
		setPartialCorrelation(trendData[2]);
		// 2: return the variateData
		return variateData;
	}

	/**
	 * Weighted median of a value-to-count map; gives NaN when the map is empty or the counts sum
	 * to zero or less.
	 */
	protected static double median(Map<Double, Integer> doubleAndCount) {

		double median = Double.NaN;
		// Step1: Sort the keys.
		Set<Double> keySet = doubleAndCount.keySet();
		List<Double> keyList = new ArrayList<Double>(keySet);
		Collections.sort(keyList);
		// Step2: Get the total count.
		int total = 0;
		for (Map.Entry<Double, Integer> entry : doubleAndCount.entrySet()) {
			total += entry.getValue();
		}
		// Step3: Judge the total whether more than zero.
		if (0 < total) {
			// Step4: Judge the total whether is even or odd.
			if (0 == total % 2) {
				// If the total is even, take the values at positions n/2 and
				// n/2-1 and average them.
				int index1 = total / 2;
				int index2 = index1 - 1;
				double val1 = MissingValue.getMissing();
				double val2 = MissingValue.getMissing();
				int count;
				double key;
				int index = -1;
				for (int i = 0; i < keyList.size(); i++) {
					key = ((Double) keyList.get(i)).doubleValue();
					count = ((Integer) doubleAndCount.get(key)).intValue();
					// index is the sorted position of the last copy of key; for {1:2, 3:1, 5:1},
					// total 4 gives index1=2 and index2=1, key 1 reaches 1 and sets val2=1, key 3
					// reaches 2 and sets val1=3, so the median is 2.
					index += count;
					if (index >= index1 && MissingValue.isMissing(val1)) {
						val1 = key;
					}
					if (index >= index2 && MissingValue.isMissing(val2)) {
						val2 = key;
					}
					if(!MissingValue.isMissing(val2) && !MissingValue.isMissing(val1))
					{
						break;
					}
				}
				median = (val1 + val2) / 2.0;
			} else {
				// If the total is odd, take the value at position (n-1)/2.
				int index1 = total / 2;
				int index = -1;
				for (int i = 0; i < keyList.size(); i++) {
					Double key = keyList.get(i);
					// For {1:2, 3:1}, total 3 gives index1=1, and key 1 already reaches index 1,
					// so the median is 1.
					index += doubleAndCount.get(key);
					if (index >= index1) {
						median = key;
						break;
					}
				}
			}
		}
		return median;

	}

	protected List<Double> getXMedians() {
		ArrayList<Double> medians = new ArrayList<Double>();
		double sumWeight = 0;
		// When binned, each X column gives one median of its cells' X means, weighted by case
		// counts truncated to int; a repeated mean keeps only the last cell's count, and columns
		// with no whole case are skipped.
		if (ifNeed2Bin) {
			Map<Double, Integer> Xs = new HashMap<Double, Integer>();
			int nY = vvXMeans[0].length;
			int nX = vvXMeans.length;
			for (int x = 0; x < nX; x++) {
				Xs.clear();
				sumWeight = 0;
				for (int y = 0; y < nY; y++) {
					int n = (int) vvNCases[x][y];
					sumWeight += n;
					if (n > 0)
						Xs.put(vvXMeans[x][y], n);
				}
				if (0 < sumWeight)
					medians.add(median(Xs));

			}
		} else {
			// Unbinned data uses the raw coordinates: index 0 for X, 1 for Y, 2 for weights.
			List<Double> Xs = ((XMLCoordinates) variateData.getCoordinates()
					.get(0)).getDoubleVals();
			for (int i = 0; i < Xs.size(); i++) {
				medians.add(Xs.get(i));
			}
		}
		return medians;

	}

	protected List<Double> getYMedians() {
		ArrayList<Double> medians = new ArrayList<Double>();
		double sumWeight = 0;
		// Same per-column scheme as getXMedians, so both lists have one entry per column with
		// positive truncated weight.
		if (ifNeed2Bin) {
			Map<Double, Integer> Ys = new HashMap<Double, Integer>();
			int nY = vvYMeans[0].length;
			int nX = vvYMeans.length;
			for (int x = 0; x < nX; x++) {
				Ys.clear();
				sumWeight = 0;
				for (int y = 0; y < nY; y++) {
					int n = (int) vvNCases[x][y];
					sumWeight += n;
					if (0 < n)
						Ys.put(vvYMeans[x][y], n);
				}
				if (0 < sumWeight)
					medians.add(median(Ys));
			}
		} else {
			List<Double> Ys = ((XMLCoordinates) variateData.getCoordinates()
					.get(1)).getDoubleVals();
			for (int i = 0; i < Ys.size(); i++) {
				medians.add(Ys.get(i));
			}
		}
		return medians;

	}

	protected List<Double> getNMedians() {
		ArrayList<Double> medians = new ArrayList<Double>();
		if (ifNeed2Bin) {
			double sum = 0;
			int nY = vvNCases[0].length;
			int nX = vvNCases.length;
			for (int x = 0; x < nX; x++) {
				sum = 0;
				int wholeSum = 0;
				for (int y = 0; y < nY; y++) {
					// sum keeps fractional weights, while wholeSum truncates each cell the same
					// way as the counts behind the X and Y medians.
					sum += vvNCases[x][y];
					wholeSum += (int) vvNCases[x][y];
				}
				if (0 < wholeSum) {
					// Only columns with positive truncated weight are kept, so this list lines up
					// with the X and Y median lists.
					medians.add(sum);
				}
			}
		} else {
			List<Double> Ns = ((XMLCoordinates) variateData.getCoordinates()
					.get(2)).getDoubleVals();
			for (int i = 0; i < Ns.size(); i++) {
				medians.add(Ns.get(i));
			}
		}
		return medians;

	}

	public double gettStatistic() {
		return tStatistic;
	}

	public void settStatistic(double tStatistic) {
		this.tStatistic = tStatistic;
	}

	public double getpValue() {
		return pValue;
	}

	public void setpValue(double pValue) {
		this.pValue = pValue;
	}

	public double getPartialCorrelation() {
		return PartialCorrelation;
	}

	public void setPartialCorrelation(double partialCorrelation) {
		PartialCorrelation = partialCorrelation;
	}

	/**
	 * Holds five parallel lists for one run; Analyze fills them, and RemoveOutliers and
	 * getSumOfWeight read them only after that.
	 */
	class TrendAnalysis {
		private DiagnosticPlots scatterPlotData = null;
		List<Double> X_median;
		List<Double> Y_median;
		List<Double> N_median;
		List<Double> X_median_Square;
		List<Double> Y_median_Square;

		public TrendAnalysis(DiagnosticPlots scatterPlot) {
			scatterPlotData = scatterPlot;
		}

		/**
		 * Robust z-score test: centres Y at its weighted median and scales by 1.4826 times the
		 * median absolute deviation, which matches the standard deviation for normal data.
		 */
		protected void RemoveOutliers() {
			Map<Double, Integer> Ys = new HashMap<Double, Integer>();
			Map<Double, Integer> YCopy = new HashMap<Double, Integer>();
			int minIndex = -1;
			int maxIndex = -1;
			double minY = Double.POSITIVE_INFINITY;
			double maxY = Double.NEGATIVE_INFINITY;

			for (int i = 0; i < Y_median.size(); i++) {
				double n = ((Double) N_median.get(i)).doubleValue();
				double y = ((Double) Y_median.get(i)).doubleValue();
				// Weights are truncated to int, and a repeated Y value keeps only the last point's
				// weight.
				Ys.put(y, (int) n);
				YCopy.put(y, (int) n);
				if (y > maxY) {
					maxY = y;
					maxIndex = i;
				}
				if (y < minY) {
					minY = y;
					minIndex = i;
				}
			}
			double MED = DiagnosticPlots.median(Ys);
			Map<Double, Integer> absoluteVals = new HashMap<Double, Integer>();
			// Distances of equal size add their weights, so the deviation median stays weighted.
			for (Map.Entry<Double, Integer> entry : YCopy.entrySet()) {
				double key = entry.getKey().doubleValue();
				int val = entry.getValue().intValue();
				double temp = Math.abs(key - MED);
				Integer count = absoluteVals.get(temp);
				if (null != count) {
					val += count.intValue();
				}
				absoluteVals.put(temp, val);
			}

			double MAD = DiagnosticPlots.median(absoluteVals);
			// Fall back to the weighted mean absolute deviation when MAD is zero.
			double denominator = 1;
			if (0 == Double.compare(MAD, 0)) {
				int size = N_median.size();
				double sumN = 0;
				double sumAbs = 0;
				for (int i = 0; i < size; i++) {
					sumN += ((Double) N_median.get(i)).doubleValue();
					sumAbs += ((Double) N_median.get(i)).doubleValue()
							* Math.abs(((Double) Y_median.get(i)).doubleValue() - MED);
				}
				double MeanAD = sumAbs / sumN;
				// 1.2533 scales the mean absolute deviation to a standard deviation for normal
				// data; if every Y equals MED the denominator is 0, both z values are NaN, and
				// nothing is removed.
				denominator = 1.2533 * MeanAD;
			} else {
				denominator = 1.4826 * MAD;
			}

			// Judge if the outliers exist
			double z_min = minY - MED;
			// For MED 10, MAD 1 and minY 4, z_min is -6/1.4826, about -4.05, so that point is
			// dropped.
			z_min /= denominator;
			double z_max = maxY - MED;
			z_max /= denominator;
			boolean removeTag = true;
			if (Math.abs(z_min) > 3) {
				X_median.remove(minIndex);
				Y_median.remove(minIndex);
				N_median.remove(minIndex);
				X_median_Square.remove(minIndex);
				Y_median_Square.remove(minIndex);
				// Removing the minimum shifts later entries down by one, so maxIndex must follow;
				// when the minimum and maximum are the same point, it is already gone.
				if (minIndex < maxIndex) {
					maxIndex--;
				} else if (minIndex == maxIndex) {
					removeTag = false;
				}
			}
			if (Math.abs(z_max) > 3 && removeTag) {
				X_median.remove(maxIndex);
				Y_median.remove(maxIndex);
				N_median.remove(maxIndex);
				X_median_Square.remove(maxIndex);
				Y_median_Square.remove(maxIndex);
			}
		}

		/**
		 * The squared lists are built before RemoveOutliers so that each removal keeps all five
		 * lists aligned.
		 */
		public double[] Analyze() {

			X_median = scatterPlotData.getXMedians();
			Y_median = scatterPlotData.getYMedians();
			N_median = scatterPlotData.getNMedians();
			X_median_Square = new ArrayList<Double>();
			Y_median_Square = new ArrayList<Double>();
			for (int index = 0; index < X_median.size(); index++) {
				double temp = ((Double) X_median.get(index)).doubleValue();
				Double temp_Square = Double.valueOf(temp * temp);
				X_median_Square.add(temp_Square);
			}
			for (int index = 0; index < Y_median.size(); index++) {
				double temp = ((Double) Y_median.get(index)).doubleValue();
				Double temp_Square = Double.valueOf(temp * temp);
				Y_median_Square.add(temp_Square);
			}
			// 1: Remove outliers.
			RemoveOutliers();

			// 2: caculate the regression Analysis.
			double xMean = TrendAnalysisMath.GetMean(X_median, N_median);
			double yMean = TrendAnalysisMath.GetMean(Y_median, N_median);
			double S_x_x = TrendAnalysisMath.GetS(X_median, X_median, N_median, xMean, xMean);
			double S_y_y = TrendAnalysisMath.GetS(Y_median, Y_median, N_median, yMean, yMean);
			double S_x_y = TrendAnalysisMath.GetS(X_median, Y_median, N_median, xMean, yMean);

			double x2Mean = TrendAnalysisMath.GetMean(X_median_Square, N_median);
			double S_x2_x = TrendAnalysisMath.GetS(X_median_Square, X_median, N_median, x2Mean, xMean);
			double S_x2_x2 = TrendAnalysisMath.GetS(X_median_Square, X_median_Square, N_median, x2Mean, x2Mean);

			// A NaN slope, for example when S_x_x and S_x_y are both 0, ends the analysis with all
			// three results NaN.
			double b1 = S_x_y / S_x_x;
			double t = Double.NaN;
			double pValue = Double.NaN;
			double partialCorrelation = Double.NaN;
			if (Double.isNaN(b1)) {
				double[] result = new double[3];
				result[0] = t;
				result[1] = pValue;
				result[2] = partialCorrelation;
				return result;
			}
			double b0 = yMean - b1 * xMean; // Y_bar-beta1*X_bar
			// Degrees of freedom come from the total weight left after outlier removal, not the
			// point count; weights 10, 20 and 30 give df 58.
			double df = this.getSumOfWeight() - 2;
			double sumWeightedYDiff = 0;
			for (int i = 0; i < X_median.size(); i++) {
				double yEstimate = b0 + b1 * ((Double) X_median.get(i)).doubleValue();
				double temp = ((Double) Y_median.get(i)).doubleValue() - yEstimate;
				temp *= temp;
				temp *= ((Double) N_median.get(i)).doubleValue();
				sumWeightedYDiff += temp;
			}
			double sigma_2 = sumWeightedYDiff / df;
			// The slope is divided by its standard error, sqrt(sigma_2/S_x_x).
			t = b1 * Math.sqrt(S_x_x) / Math.sqrt(sigma_2);
			double cdfT = DistributionFunctions.cdfT(Math.abs(t), df);

			// With no value from the t distribution, t is still returned, with NaN p-value and
			// partial correlation.
			if (MissingValue.isMissing(cdfT)) {
				double[] result = new double[3];
				result[0] = t;
				result[1] = pValue;
				result[2] = partialCorrelation;
				return result;
			}
			// Two-sided p-value from |t|; below 0.05 the partial correlation stays NaN.
			pValue = 2 * (1 - cdfT);

			// 3: judging
			if (pValue >= 0.05) {
				// 4:partialCorrelation
				double r_y_x = TrendAnalysisMath.GetCorrelationAB(S_x_y, S_y_y, S_x_x);
				double r_x2_x = TrendAnalysisMath.GetCorrelationAB(S_x2_x, S_x2_x2, S_x_x);
				// If Y or X squared has no linear relation with X, the result is 0 directly;
				// otherwise it is the correlation of Y with X squared once the linear X part is
				// removed, built from the three pairwise correlations.
				if (0 == Double.compare(r_y_x, 0) || 0 == Double.compare(r_x2_x, 0)) {
					partialCorrelation = 0;
				} else {
					double S_y_x2 = TrendAnalysisMath.GetS(Y_median, X_median_Square, N_median, yMean, x2Mean);
					double r_y_x2 = TrendAnalysisMath.GetCorrelationAB(S_y_x2, S_y_y, S_x2_x2);
					double numerator = r_y_x2 - r_y_x * r_x2_x;
					double denominator = Math.sqrt((1 - r_y_x * r_y_x) * (1 - r_x2_x * r_x2_x));
					partialCorrelation = numerator / denominator;
				}
			}

			// t, pValue and partialCorrelation
			double[] result = new double[3];
			result[0] = t;
			result[1] = pValue;
			result[2] = partialCorrelation;
			return result;
		}
		
		/**
		 * Sums only the weights still in N_median, so after RemoveOutliers it matches the fitted
		 * points.
		 */
		private double getSumOfWeight()
		{
			double sum = 0;
			for(int index=0; index<N_median.size(); index++)
			{
				sum += N_median.get(index).doubleValue();
			}
			return sum;
		}

	}

}
