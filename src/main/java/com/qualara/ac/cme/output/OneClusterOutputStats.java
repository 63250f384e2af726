/*
 * Gathers the outputs for one cluster across two job stages. collectOutputJob1 builds a fresh
 * WholeDataStats from the first-stage cluster result, and collectOutputJob2 later adds the
 * continuous distribution summaries to that same object, so the stages must run in that order.
 * Evaluation arrays such as purity, NMI, RI, F-measure and within-cluster importances are filled
 * in by callers through the setters.
 */
package com.qualara.ac.cme.output;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cme.base.CMEUtils;
import com.qualara.ac.cme.mapreduce.ExterEvalDSIIOneClusterResult;
import com.qualara.ac.cme.mapreduce.InterEvalDSOneClusterResult;
import com.qualara.ac.cme.settings.Settings;
import com.qualara.math.matrix.DenseRectMatrix;

import java.util.List;

public class OneClusterOutputStats {
	private WholeDataStats dataStats = null;
	private double goodness = Double.NaN;
	private List<DenseRectMatrix> withInAssociationMeasure = null;
	private double[] purity = null;
	private double[] NMI = null;
	private double[] RI = null;
	private double[] FMeasure = null;
	private double[] withInImportances = null;
	private VarList varList;
	private Settings settings;

	public OneClusterOutputStats(VarList varList, Settings settings) {
		this.varList = varList;
		this.settings = settings;
	}

	public void collectOutputJob1(InterEvalDSOneClusterResult res) {
		// Replaces any earlier stats object, so calling this a second time discards summaries
		// attached by a previous collectOutputJob2.
		dataStats = new WholeDataStats();
		dataStats.setMeanVariance(res.getMeanVariance());
		// The cut points are derived from the median and quartile bins rather than stored as the
		// bins themselves.
		dataStats.setMedianQuarCutPoints(CMEUtils.createCutPoints(res
				.getMedianQuartilesBins()));
		dataStats.setCatFrequency(res.getCatFrequencies());
	}

	public void collectOutputJob2(ExterEvalDSIIOneClusterResult res) {
		// If collectOutputJob1 has not run, dataStats is still null and the summaries are silently
		// dropped.
		if (null != dataStats) {
			dataStats.setContDstributionSummary(res.getDataSummaries());
		}
	}

	public WholeDataStats getDataStats() {
		return dataStats;
	}

	public double getGoodness() {
		return goodness;
	}

	public List<DenseRectMatrix> getWithInAssociationMeasure() {
		return withInAssociationMeasure;
	}

	public double[] getPurity() {
		return purity;
	}

	public double[] getNMI() {
		return NMI;
	}

	public double[] getRI() {
		return RI;
	}

	public double[] getFMeasure() {
		return FMeasure;
	}

	public double[] getWithInImportances() {
		return withInImportances;
	}

	public void setWithInImportances(double[] withInImportances) {
		this.withInImportances = withInImportances;
	}

	public void setPurity(double[] purity) {
		this.purity = purity;
	}

	public void setNMI(double[] nMI) {
		NMI = nMI;
	}

	public void setRI(double[] rI) {
		RI = rI;
	}

	public void setFMeasure(double[] fMeasure) {
		FMeasure = fMeasure;
	}
}
