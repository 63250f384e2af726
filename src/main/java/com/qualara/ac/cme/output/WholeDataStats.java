/*
 * Holds statistics for a whole dataset, filled from two reducer stages. collectOutputJob1 takes
 * continuous means and variances, cut points from the median/quartile bins and from the
 * getExtContBins result, and category counts; collectOutputJob2 takes the continuous distribution
 * summaries. OneClusterOutputStats also uses this class per cluster, filling it through the
 * setters instead.
 */
package com.qualara.ac.cme.output;

import com.qualara.ac.cme.base.CMEUtils;
import com.qualara.ac.cme.mapreduce.ExterEvalDSIIReducerResult;
import com.qualara.ac.cme.mapreduce.InterEvalDSReducerResult;
import com.qualara.ac.cme.mapreduce.OneVarDataSummaryResult;
import com.qualara.ac.cme.stats.MeanVariance;

import java.util.List;

/**
 * Stats of whole dataset
 * 
 */
public class WholeDataStats {
	private MeanVariance[] meanVariance = null;
	private List<double[]> medianQuarCutPoints = null;
	private List<int[]> catFrequencies = null; // output category count
	private OneVarDataSummaryResult[][] contDstributionSummary = null;
	private List<double[]> contEvalCutPoints = null;

	public void collectOutputJob1(InterEvalDSReducerResult res) {
		// Means/variances and category counts are taken only while still null, but both sets of
		// cut points are rebuilt on each call; a second call therefore updates the cut points yet
		// keeps the first counts.
		if (null == this.meanVariance) {
			meanVariance = res.getContMeanVariances();
		}
		this.medianQuarCutPoints = CMEUtils.createCutPoints(res
				.getMedianQuartilesBins());
		this.contEvalCutPoints = CMEUtils
				.createCutPoints(res.getExtContBins());
		if (null == this.catFrequencies) {
			catFrequencies = res.getCatFrequencies();
		}
	}

	public void collectOutputJob2(ExterEvalDSIIReducerResult res) {
		// Does not depend on collectOutputJob1 and replaces any earlier summaries.
		this.contDstributionSummary = res.getDataSummaries();
	}

	public MeanVariance[] getMeanVariance() {
		return meanVariance;
	}

	public void setMeanVariance(MeanVariance[] meanVariance) {
		this.meanVariance = meanVariance;
	}

	public List<double[]> getMedianQuarCutPoints() {
		return medianQuarCutPoints;
	}

	public void setMedianQuarCutPoints(List<double[]> medianQuarCutPoints) {
		this.medianQuarCutPoints = medianQuarCutPoints;
	}

	public List<int[]> getCatFrequency() {
		return catFrequencies;
	}

	public void setCatFrequency(List<int[]> catFrequency) {
		this.catFrequencies = catFrequency;
	}

	public OneVarDataSummaryResult[][] getContDstributionSummary() {
		return contDstributionSummary;
	}

	public void setContDstributionSummary(
			OneVarDataSummaryResult[][] contDstributionSummary) {
		this.contDstributionSummary = contDstributionSummary;
	}

	public List<double[]> getContEvalCutPoints() {
		return contEvalCutPoints;
	}

	public void setContEvalCutPoints(List<double[]> contEvalCutPoints) {
		this.contEvalCutPoints = contEvalCutPoints;
	}
}
