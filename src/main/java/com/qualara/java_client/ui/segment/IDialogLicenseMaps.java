/*
 * Holds dialog names grouped by feature area. MilestoneMgr scans these arrays, ignoring case, to
 * map an opened dialog to a usage milestone. STATS_BASE holds no names.
 */
package com.qualara.java_client.ui.segment;

public interface IDialogLicenseMaps {
	String[] STATS_BASE = {};

	String[] CUSTOM_TABLES = {"OneSampleBayesianStatsDlg", "OneSampleBiBayesianStatsDlg", "OneSamplePoBayesianStatsDlg", "RelatedSampleBayesianStatsDlg", "IndeptSampleBayesianStatsDlg"};

	String[] COMPLEX_MODELING = {"AnalyzePatternsDlg", "ImputeMissingDataDlg", "MissingValueAnalysisDlg", "CorrespondenceAnalysisDlg", "OptimalScalingDlg"};

	String[] FORECASTING_DECISION = {"SeasonalDecompDlg", "CreateModelsMainDlg", "NeuralNetworksMLPModelDlg", "TreeDlg", "ScoringWizardDlg"};
}
