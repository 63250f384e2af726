/*
 * Assembles the outputs for one model in two stages that must run in order. collectOutputJob1
 * warns about invalid scoring or too few clusters, builds one OneClusterOutputStats per cluster in
 * ascending cluster-id order, turns each cluster's entry into a sub-entry, and computes across-
 * and within-cluster feature importances from those entries. collectOutputJob2 then attaches
 * continuous distribution summaries to the clusters created in the first stage, runs the external
 * evaluation measures, and runs group and profile analysis using the across-cluster importances
 * from the first stage. The clusterOutputs map is shared by both stages and by the algorithms they
 * call.
 */
package com.qualara.ac.cme.output;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cme.base.CFEntry;
import com.qualara.ac.cme.base.CMEUtils;
import com.qualara.ac.cme.i18n.Messages;
import com.qualara.ac.cme.mapreduce.ExterEvalDSIIOneClusterResult;
import com.qualara.ac.cme.mapreduce.ExterEvalDSIIOneModelResult;
import com.qualara.ac.cme.mapreduce.InterEvalDSOneClusterResult;
import com.qualara.ac.cme.mapreduce.InterEvalDSOneModelResult;
import com.qualara.ac.cme.settings.Settings;
import com.qualara.ac.cme.stats.MeanVariance;
import com.qualara.ac.cme.stats.externalevaluation.ExternalAlgorithm;
import com.qualara.ac.cme.stats.insightsinterestingness.GroupAndProfileAlgorithm;
import com.qualara.ac.cme.stats.internalevaluation.AcrossFeatureImportance;
import com.qualara.ac.cme.stats.internalevaluation.WithinFeatureImportance;
import com.qualara.math.matrix.DenseRectMatrix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * output stats of a single model
 * 
 */
public class OneModelOutputStats {
	private VarList varList = null;
	private Settings settings = null;
	private List<MeanVariance[]> meanVariance = null;
	private double[] acrossFieldImportance = null;
	private List<double[]> withInFieldImportance = null;
	private double bic = Double.NaN;
	private double aic = Double.NaN;
	private Map<Integer, OneClusterOutputStats> clusterOutputs = null;
	private double modelGoodness = 0;
	private DenseRectMatrix associationMeasure = null;
	private double[] purity = null;
	private double[] NMI = null;
	private double[] RI = null;
	private double[] FMeasure = null;
	private OneVarGroupStats[] groupStats = null;
	private OneClusterProfileStats[] profileStats = null;

	public OneModelOutputStats(VarList varList, Settings settings) {
		this.varList = varList;
		this.settings = settings;
	}

	/**
	 * collect all the one cluster results' entry properties
	 * 
	 * @param modelID
	 * @param oneResult
	 * @return cluster entrys under one model
	 */
	private List<CFEntry> getModelEntrys(int modelID,
			InterEvalDSOneModelResult oneResult) {
		List<CFEntry> res = new ArrayList<CFEntry>();
		List<Integer> keys = new ArrayList<>(oneResult.getResOneModel()
				.keySet());
		// Sorting fixes the order of both the returned entries and the map insertions; for keys
		// {3, 1, 2} the entries come back for clusters 1, 2, 3 and the map iterates 1, 2, 3 too,
		// which collectFeatureImportance relies on.
		Collections.sort(keys);
		for (int i = 0; i < keys.size(); ++i) {
			InterEvalDSOneClusterResult oneClu = (InterEvalDSOneClusterResult) oneResult
					.getResOneModel().get(keys.get(i));
			res.add(CMEUtils.getSubEntry(settings, modelID, oneClu.getEntry(),
					this.varList));
			OneClusterOutputStats oneClusterOutputs = new OneClusterOutputStats(
					this.varList, settings);
			oneClusterOutputs.collectOutputJob1(oneClu);
			this.clusterOutputs.put(keys.get(i), oneClusterOutputs);
		}
		return res;
	}

	/**
	 * collect the across-cluster and within-cluster feature importances
	 * 
	 * @param modelID
	 * @param modelEnt
	 */
	private void collectFeatureImportance(int modelID, List<CFEntry> modelEnt) {
		AcrossFeatureImportance acrossImp = new AcrossFeatureImportance(
				this.varList, this.settings, modelID, modelEnt);
		// The across-cluster importances are kept for the group and profile analysis in
		// collectOutputJob2.
		this.acrossFieldImportance = acrossImp.getAllFeatureImportance();

		WithinFeatureImportance inImp = new WithinFeatureImportance(
				this.varList, this.settings, modelID, modelEnt);
		if (null == this.clusterOutputs) {
			this.clusterOutputs = new LinkedHashMap<Integer, OneClusterOutputStats>();
		}
		Set<Map.Entry<Integer, OneClusterOutputStats>> clusterEntrySet = clusterOutputs
				.entrySet();
		// Within-cluster importances are indexed by position, not by cluster id: with keys 1, 4, 7
		// inserted in that order, cluster 1 gets index 0, cluster 4 index 1 and cluster 7 index 2,
		// matching the order of the entries given to WithinFeatureImportance.
		int clusterIndex = 0;
		for (Map.Entry<Integer, OneClusterOutputStats> entry : clusterEntrySet) {
			OneClusterOutputStats clusterOutputStats = entry.getValue();
			if (null != clusterOutputStats) {
				clusterOutputStats.setWithInImportances(inImp
						.getOneCluFeatureImportance(clusterIndex++));
			}
		}
	}

	public List<MeanVariance[]> getMeanVariance() {
		return meanVariance;
	}

	public double[] getAcrossFieldImportance() {
		return acrossFieldImportance;
	}

	public List<double[]> getWithInFieldImportance() {
		return withInFieldImportance;
	}

	public double getBic() {
		return bic;
	}

	public double getAic() {
		return aic;
	}

	public Map<Integer, OneClusterOutputStats> getClusterOutputs() {
		return clusterOutputs;
	}

	public double getModelGoodness() {
		return modelGoodness;
	}

	public DenseRectMatrix getAssociationMeasure() {
		return associationMeasure;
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

	/**
	 * For collecting Output of one model
	 * 
	 * @param modelID
	 * @param oneModelOut
	 */
	public void collectOutputJob1(int modelID,
			InterEvalDSOneModelResult oneModelOut) {
		if (oneModelOut.isHasInvalidScoreResult()) {
			this.settings
					.sendWarningMessage(Messages.EE_HAS_INVALID_SCORING_RESULT);
		}
		List<Integer> keys = new ArrayList<Integer>(oneModelOut
				.getResOneModel().keySet());
		// With zero or one cluster a warning is sent, but collection still goes ahead.
		if (keys.size() <= 1) {
			this.settings.sendWarningMessage(Messages.EE_TOO_FEW_CLUSTERS);
		}
		// A new map is made on every call, discarding clusters from any earlier call, and it must
		// exist before getModelEntrys puts into it, or that put throws a NullPointerException.
		this.clusterOutputs = new LinkedHashMap<Integer, OneClusterOutputStats>();
		List<CFEntry> modelEnt = getModelEntrys(modelID, oneModelOut);
		collectFeatureImportance(modelID, modelEnt);
	}

	/**
	 * For collecting Output of one model
	 * 
	 * @param modelID
	 * @param oneModelOut
	 * @param newCatEvaCntIndex
	 */
	public void collectOutputJob2(Integer modelID,
			ExterEvalDSIIOneModelResult oneModelOut, int[] newCatEvaCntIndex) {
		List<Integer> keys = new ArrayList<Integer>(oneModelOut
				.getResOneModel().keySet());
		Collections.sort(keys);
		for (int i = 0; i < keys.size(); ++i) {
			ExterEvalDSIIOneClusterResult oneClu = (ExterEvalDSIIOneClusterResult) oneModelOut
					.getResOneModel().get(keys.get(i));
			// Clusters are looked up by id, so each cluster in this result must have been in the
			// first-stage result; otherwise clusterOutput is null and getDataStats throws. If
			// collectOutputJob1 never ran, the map itself is null.
			OneClusterOutputStats clusterOutput = this.clusterOutputs.get(keys
					.get(i));
			WholeDataStats dataStats = clusterOutput.getDataStats();
			if (null != dataStats) {
				dataStats.setContDstributionSummary(oneClu.getDataSummaries());
			}
		}

		// The external measures are computed after the summaries are attached, on the same
		// clusterOutputs map; the four result arrays replace any earlier ones.
		ExternalAlgorithm externalAlg = new ExternalAlgorithm(this.settings,
				newCatEvaCntIndex);
		externalAlg.compute(oneModelOut, this.clusterOutputs);
		this.purity = externalAlg.getPurity();
		this.NMI = externalAlg.getNMI();
		this.RI = externalAlg.getRI();
		this.FMeasure = externalAlg.getFMeasure();

		GroupAndProfileAlgorithm groupProfile = new GroupAndProfileAlgorithm(
				this.varList, this.settings);
		// Needs the across-cluster importances from collectOutputJob1; if that stage has not run
		// they are still null.
		groupProfile.compute(oneModelOut, this.clusterOutputs, modelID,
				this.acrossFieldImportance);
		groupStats = groupProfile.getGroupStats();
		profileStats = groupProfile.getProfileStats();
	}

	public OneVarGroupStats[] getGroupStats() {
		return groupStats;
	}

	public OneClusterProfileStats[] getProfileStats() {
		return profileStats;
	}
}
