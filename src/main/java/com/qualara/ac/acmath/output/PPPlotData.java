package com.qualara.ac.acmath.output;

import com.qualara.ac.acxml.variatedata.VariateData;
import com.qualara.ac.acxml.variatedata.XMLCoordinates;
import com.qualara.ac.acxml.variatedata.XMLCounts;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * P-P plot data built from non-empty histogram bins and outliers
 * 
 */
public class PPPlotData {
	private List<Double> noZeroBinMeans = new ArrayList<Double>();
	private List<Double> noZeroBinCounts = new ArrayList<Double>();// counts of
																	// non-empty
																	// bins
	private List<Double> noZeroBinCutPoints = new ArrayList<Double>();// when
																		// pp,
																		// quantile
																		// is
																		// bincutpoints
	private double freqWNCases = MissingValue.getMissing();// weighted NCases in
															// total
	private VariateData bivariateDataOfXML = null;// entry for the variatedata
													// of output
	private double rmse;

	public PPPlotData(double[] meansArray, double[] nCasesArray,
			double[] binCutPoints, double totalFreqWeightNCases,
			HashMap<Double, Double> leftOutlierMeansCounts,
			HashMap<Double, Double> rightOutlierMeansCounts, double rmse) {
		// Used as the denominator of every cumulative proportion; while it is still the missing
		// value the proportions are not meaningful.
		freqWNCases = totalFreqWeightNCases;
		this.rmse = rmse;
		// add bins of left outliers in case of nonempty
		this.fillNoZeroInfo(leftOutlierMeansCounts);

		// add bins of not empty
		if (meansArray.length == nCasesArray.length
				&& meansArray.length == binCutPoints.length) {
			for (int i = 0; i < binCutPoints.length; i++) {
				if (nCasesArray[i] > 0) {
					noZeroBinMeans.add(meansArray[i]);
					noZeroBinCounts.add(nCasesArray[i]);
					noZeroBinCutPoints.add(binCutPoints[i]);
				}
			}
		}

		// add bins of right outliers in case of nonempty
		this.fillNoZeroInfo(rightOutlierMeansCounts);
	}

	/**
	 * Unlike the histogram output, outlier entries are added here whatever their count, including
	 * zero.
	 */
	protected void fillNoZeroInfo(HashMap<Double, Double> outlierMeansCounts) {
		if (!outlierMeansCounts.isEmpty()) {
			for (Map.Entry<Double, Double> entry : outlierMeansCounts.entrySet()) {
				Double key = entry.getKey();
				Double value = entry.getValue();
				noZeroBinMeans.add(key);
				noZeroBinCounts.add(value);
				noZeroBinCutPoints.add(key);
			}
		}
	}

	/**
	 * This function gets all bins
	 * 
	 * @return PP points for quantile if qq
	 * 
	 */
	public List<Double> getQuantiles() {
		return noZeroBinCutPoints;
	}

	/**
	 * cumCounts = [counts_1, counts_1+counts_2, counts_1+counts_2+counts_3,...]
	 * The returned cumPers = cumCounts / freqWNCases
	 * 
	 * @return PP-plot cumulative percentiles
	 * 
	 */
	public ArrayList<Double> computeCumPers() {
		// Example: counts 2, 3, 5 with total 10 give 0.2, 0.5, 1.0.
		final int noZeroCount = noZeroBinCounts.size();
		ArrayList<Double> cumPers = new ArrayList<Double>(noZeroCount);
		double tempCounts = 0.0D;
		for (int i = 0; i < noZeroCount; i++) {
			tempCounts += noZeroBinCounts.get(i);
			cumPers.add(tempCounts / freqWNCases);
		}

		return cumPers;
	}

	/**
	 * The returned cumProbs = (cdfStdNorm(bincutpoint_1 / rmse),
	 * cdfStdNorm(bincutpoint_2 / rmse),...)
	 * 
	 * @return PP-plot cumulative probabilities
	 * 
	 */
	public ArrayList<Double> computeCumProbs() {
		final int noZeroCount = noZeroBinCutPoints.size();
		ArrayList<Double> cumProbs = new ArrayList<Double>(noZeroCount);
		// Cut points are divided by rmse and passed through the standard normal CDF; an rmse of 0
		// gives infinite arguments.
		for (int i = 0; i < noZeroCount; i++) {
			cumProbs.add(DistributionFunctions.cdfStdNorm(noZeroBinCutPoints
					.get(i) / rmse));
		}

		return cumProbs;
	}

	/**
	 * The function construct the implementation of class VariateData
	 * 
	 * 
	 * @return a varData with proper format will be passed to output class
	 * 
	 */
	protected VariateData constructVarData(double totalFreqWNCases) {
		VariateData varData = new VariateData();
		varData.setCounts(new XMLCounts());
		varData.getCounts().setTotalFreq(totalFreqWNCases);

		ArrayList<XMLCoordinates> coordinates = new ArrayList<XMLCoordinates>(2);
		coordinates.add(new XMLCoordinates());
		coordinates.add(new XMLCoordinates());
		varData.setCoordinates(coordinates);

		varData.getCoordinates().get(0).setFeature("statistic");
		varData.getCoordinates().get(1).setFeature("statistic");
		return varData;
	}

	/**
	 * The function is used to compose the bivariatedata
	 * 
	 * 
	 * @param description
	 *            description of the variate data
	 * @param statsCutPoints
	 *            statistic name of the first coordinate
	 * @param statsIDFNormals
	 *            statistic name of the second coordinate
	 * 
	 * @return final implementation of class VariateData with proper format
	 *         will be passed to output class
	 * 
	 */
	public VariateData getVariateData(String description,
			String statsCutPoints, String statsIDFNormals) {
		// The output object is built once and reused, so each call overwrites the description,
		// statistic names and values of the earlier result.
		if (bivariateDataOfXML == null) {
			bivariateDataOfXML = constructVarData(freqWNCases);
		}

		bivariateDataOfXML.setStrDescr(description);

		bivariateDataOfXML.getCoordinates().get(0).setStatistic(statsCutPoints);
		bivariateDataOfXML.getCoordinates().get(0).setType(1);
		bivariateDataOfXML.getCoordinates().get(0).setDoubleVals(computeCumPers());

		bivariateDataOfXML.getCoordinates().get(1).setStatistic(statsIDFNormals);
		bivariateDataOfXML.getCoordinates().get(1).setType(1);
		bivariateDataOfXML.getCoordinates().get(1).setDoubleVals(computeCumProbs());
		return bivariateDataOfXML;
	}
}
