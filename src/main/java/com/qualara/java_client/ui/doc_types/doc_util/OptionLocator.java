/*
 * Maps UI action identifiers to the license option that gates each action, building a static
 * lookup table the first time one is asked for. getOption checks the shared map, calls loadMap
 * while the map is empty, then returns the mapped option or BASE when the identifier has no entry.
 * loadMap puts a fixed set of entries grouped by option, plus two blocks chosen by
 * VersionInfo.isStudentVersion(): one maps several file_per actions to INVALID, the other maps
 * reporting, descriptive, comparison, graph and simulation actions, most of them to EXTENDED_BASE.
 * The map is filled once and never cleared, so its contents reflect the student checks made during
 * that first load.
 */
package com.qualara.java_client.ui.doc_types.doc_util;

import com.qualara.java_client.core.common.LicenseOption;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.ui.doc_types.IActionConstants;

import java.util.HashMap;

/**
 * All members are static, so callers use OptionLocator.getOption directly and no instance state is
 * involved.
 */
public class OptionLocator implements IActionConstants {

    /**
     * Shared table from action identifier to license option. It is empty until the first getOption
     * call and is written only by loadMap. Keys are compared with String equality, so lookups are
     * exact and case-sensitive.
     */
    private static HashMap<String, LicenseOption> sOptionMap = new HashMap<String,
            LicenseOption>();

    // Actions without an entry fall back to the base license
    public static LicenseOption getOption(String actionID) {
        // An empty map is the "not loaded yet" signal. loadMap always adds the unconditional
        // entries, so after one load the size is above zero and the table is not rebuilt on later
        // calls.
        if (sOptionMap.size() == 0)
            loadMap();
        // Only an exact key gets its mapped option. For example, "analyze_survival_cox_reg"
        // returns ADVANCED_STATS and "some_other_action" returns BASE. No null key is ever put, so
        // a null actionID also falls through to BASE.
        if (sOptionMap.containsKey(actionID))
            return sOptionMap.get(actionID);
        // Any identifier missing from the table, in either build variant, is treated as needing
        // only the base license.
        return LicenseOption.BASE;
    }
    /**
     * Fills sOptionMap with every identifier-to-option pair. If a key is put twice, the later put
     * replaces the earlier value, so order of the calls decides the result for a repeated
     * identifier.
     */
    private static void loadMap() {

        // Regression
        sOptionMap.put("analyze_regression_nonlinear", LicenseOption.PRO_STATS);
        // Lookup does not inherit by prefix. "analyze_regression" has no entry and returns BASE,
        // even though its children such as "analyze_regression_probit" return PRO_STATS.
        sOptionMap.put("analyze_regression_multi_logist", LicenseOption.PRO_STATS);
        sOptionMap.put("analyze_regression_probit", LicenseOption.PRO_STATS);
        sOptionMap.put("analyze_regression_weight", LicenseOption.PRO_STATS);
        sOptionMap.put("analyze_regression_least_squares", LicenseOption.PRO_STATS);
        sOptionMap.put("analyze_regression_binary_logist", LicenseOption.PRO_STATS);
        // Survival
        sOptionMap.put("analyze_survival", LicenseOption.ADVANCED_STATS);
        // Here the parent identifier "analyze_survival" is mapped as well as each child, so the
        // parent and every listed child action report ADVANCED_STATS.
        sOptionMap.put("analyze_survival_cox_reg", LicenseOption.ADVANCED_STATS);
        sOptionMap.put("analyze_survival_cox_time_cov", LicenseOption.ADVANCED_STATS);
        sOptionMap.put("analyze_survival_kaplan_meier", LicenseOption.ADVANCED_STATS);
        sOptionMap.put("analyze_survival_life_tables", LicenseOption.ADVANCED_STATS);
        // General Linear Model
        sOptionMap.put("analyze_gen_linear_multivariate", LicenseOption.ADVANCED_STATS);
        // "analyze_gen_linear_multivariate" is gated unconditionally, while the sibling
        // "analyze_gen_linear_univariate" is only mapped, to EXTENDED_BASE, inside the non-student
        // block below.
        sOptionMap.put("analyze_gen_linear_rep_measures", LicenseOption.ADVANCED_STATS);
        sOptionMap.put("analyze_gen_linear_var_components", LicenseOption.ADVANCED_STATS);
        // Loglinear
        sOptionMap.put("analyze_loglinear", LicenseOption.ADVANCED_STATS);
        sOptionMap.put("analyze_loglinear_model_sel", LicenseOption.ADVANCED_STATS);
        sOptionMap.put("analyze_loglinear_logit", LicenseOption.ADVANCED_STATS);
        sOptionMap.put("analyze_loglinear_general", LicenseOption.ADVANCED_STATS);
        // Generalized Linear Model
        sOptionMap.put("analyze_generalized_linear_model", LicenseOption.ADVANCED_STATS);
        // Both the generalized linear model parent and its two child identifiers share
        // ADVANCED_STATS, so a check on either level gives the same option.
        sOptionMap.put("analyze_generalized_linear_model_glm", LicenseOption.ADVANCED_STATS);
        sOptionMap.put("analyze_generalized_linear_model_gee", LicenseOption.ADVANCED_STATS);
        // Mixed Models
        sOptionMap.put("analyze_mixed", LicenseOption.ADVANCED_STATS);
        sOptionMap.put("analyze_mixed_linear", LicenseOption.ADVANCED_STATS);
        // Bayesian Statistics
        sOptionMap.put("analyze_bayesian", LicenseOption.ADVANCED_STATS);
        sOptionMap.put("analyze_bayesian_one_sample", LicenseOption.ADVANCED_STATS);
        sOptionMap.put("analyze_bayesian_one_sample_bi", LicenseOption.ADVANCED_STATS);
        sOptionMap.put("analyze_bayesian_one_sample_po", LicenseOption.ADVANCED_STATS);
        sOptionMap.put("analyze_bayesian_related_sample", LicenseOption.ADVANCED_STATS);
        sOptionMap.put("analyze_bayesian_indept_sample", LicenseOption.ADVANCED_STATS);
        sOptionMap.put("analyze_bayesian_pearson_corre", LicenseOption.ADVANCED_STATS);
        sOptionMap.put("analyze_bayesian_univariate_regression", LicenseOption.ADVANCED_STATS);
        sOptionMap.put("analyze_bayesian_oneway_anova", LicenseOption.ADVANCED_STATS);
        sOptionMap.put("analyze_bayesian_log_linear", LicenseOption.ADVANCED_STATS);

        // Neural Networks
        sOptionMap.put("analyze_neural_networks", LicenseOption.NEURAL_NETWORK);
        // Neural network actions use their own NEURAL_NETWORK option rather than one of the
        // statistics tiers.
        sOptionMap.put("analyze_neural_networks_multilayer_perceptron", LicenseOption.NEURAL_NETWORK);
        sOptionMap.put("analyze_neural_networks_radial_basis_function", LicenseOption.NEURAL_NETWORK);

        // Cytel
        sOptionMap.put("exact_tests", LicenseOption.CYTEL);

        // Market research

        // Regression
        sOptionMap.put("analyze_regression_optimal_scaling", LicenseOption.MARKET_RESEARCH);
        // Dimension Reduction
        sOptionMap.put("analyze_data_reduction_corr_analysis", LicenseOption.MARKET_RESEARCH);
        // Some identifiers in this group do not start with "analyze_", so callers must pass the
        // identifier exactly as written here for the MARKET_RESEARCH option to apply.
        sOptionMap.put("cat_principle_components", LicenseOption.MARKET_RESEARCH);
        sOptionMap.put("mult_corres_analysis", LicenseOption.MARKET_RESEARCH);
        sOptionMap.put("analyze_data_reduction_opt_scaling", LicenseOption.MARKET_RESEARCH);
        sOptionMap.put("nonlinear_canon_corr", LicenseOption.MARKET_RESEARCH);
        // Scale Mul Unfolding
        sOptionMap.put("analyze_scale_mult_unfolding", LicenseOption.MARKET_RESEARCH);
        sOptionMap.put("analyze_scale_mult_proxscal", LicenseOption.MARKET_RESEARCH);
        // The proxscal sub-action identifiers are mapped individually alongside
        // "analyze_scale_mult_proxscal"; a new proxscal variant without its own entry would return
        // BASE.
        sOptionMap.put("proxscal_across_cols", LicenseOption.MARKET_RESEARCH);
        sOptionMap.put("proxscal_single_col", LicenseOption.MARKET_RESEARCH);
        sOptionMap.put("proxscal_one_per_col", LicenseOption.MARKET_RESEARCH);
        sOptionMap.put("proxscal_from_data", LicenseOption.MARKET_RESEARCH);

        // Missing Values
        sOptionMap.put("analyze_missing_val", LicenseOption.MISSING_VALUES);
        // MISSING_VALUES also covers editing and view actions further down, not only analysis
        // dialogs.
        sOptionMap.put("analyze_multiple_imputation", LicenseOption.MISSING_VALUES);
        sOptionMap.put("analyze_multiple_imputation_analyze_patterns", LicenseOption.MISSING_VALUES);
        sOptionMap.put("analyze_multiple_imputation_impute_missing_data", LicenseOption.MISSING_VALUES);
        sOptionMap.put("edit_goto_imputation", LicenseOption.MISSING_VALUES);
        sOptionMap.put("view_imputation", LicenseOption.MISSING_VALUES);

        // Conjoint
        sOptionMap.put("data_ortho", LicenseOption.CONJOINT);
        // Conjoint gating covers the "data_ortho" parent and both of its design sub-actions.
        sOptionMap.put("data_ortho_design_generate", LicenseOption.CONJOINT);
        sOptionMap.put("data_ortho_design_display", LicenseOption.CONJOINT);

        // Custom Tables
        sOptionMap.put("analyze_tables_cust_tables", LicenseOption.CUSTOM_TABLES);
        // Both custom table actions map to CUSTOM_TABLES.
        sOptionMap.put("analyze_tables_mult_res_sets", LicenseOption.CUSTOM_TABLES);

        // Complex Samples
        sOptionMap.put("analyze_complex_samples", LicenseOption.COMPLEX_SAMPLE);
        // Each complex samples sub-action has its own entry with COMPLEX_SAMPLE.
        sOptionMap.put("analyze_complex_samples_sel", LicenseOption.COMPLEX_SAMPLE);
        sOptionMap.put("analyze_complex_samples_prepare", LicenseOption.COMPLEX_SAMPLE);
        sOptionMap.put("analyze_complex_samples_frequency", LicenseOption.COMPLEX_SAMPLE);
        sOptionMap.put("analyze_complex_samples_desc", LicenseOption.COMPLEX_SAMPLE);
        sOptionMap.put("analyze_complex_samples_crosstabs", LicenseOption.COMPLEX_SAMPLE);
        sOptionMap.put("analyze_complex_samples_ratios", LicenseOption.COMPLEX_SAMPLE);
        sOptionMap.put("analyze_complex_samples_gen_linear", LicenseOption.COMPLEX_SAMPLE);
        sOptionMap.put("analyze_complex_samples_logit_regr", LicenseOption.COMPLEX_SAMPLE);
        sOptionMap.put("analyze_complex_samples_ordinal_regr", LicenseOption.COMPLEX_SAMPLE);
        sOptionMap.put("analyze_complex_samples_coxreg", LicenseOption.COMPLEX_SAMPLE);

        // Decision Trees
        sOptionMap.put("analyze_classify_tree", LicenseOption.TREEVIEW);

        // RFM
        sOptionMap.put("analyze_rfm", LicenseOption.RFM);
        // RFM gating includes "Applications" with a capital letter. Because keys are
        // case-sensitive, "applications" would return BASE.
        sOptionMap.put("analyze_rfm_transaction", LicenseOption.RFM);
        sOptionMap.put("analyze_rfm_customer", LicenseOption.RFM);
        sOptionMap.put("Applications", LicenseOption.RFM);
        sOptionMap.put("application_direct_marketing", LicenseOption.RFM);

        // Validate Data
        sOptionMap.put("data_validation", LicenseOption.VALIDATEDATA);
        // VALIDATEDATA also gates actions outside the data_validation group, such as the transform
        // and unusual-case identifiers below.
        sOptionMap.put("data_validation_validate_data", LicenseOption.VALIDATEDATA);
        sOptionMap.put("data_validation_load_predefined_rules", LicenseOption.VALIDATEDATA);
        sOptionMap.put("data_validation_define_rules", LicenseOption.VALIDATEDATA);
        sOptionMap.put("data_identify_unusual_cases", LicenseOption.VALIDATEDATA);
        sOptionMap.put("transform_optimal_binning", LicenseOption.VALIDATEDATA);
        sOptionMap.put("transform_prepare_data_for_modeling_backtransform_score", LicenseOption.VALIDATEDATA);

        // Trends
        sOptionMap.put("analyze_time_series_create_models", LicenseOption.TRENDS);
        // Time series actions are split across options. Model creation and the others here map to
        // TRENDS, while sequence and correlation actions in the non-student block map to BASE and
        // exploration maps to EXTENDED_BASE.
        sOptionMap.put("analyze_time_series_apply_models", LicenseOption.TRENDS);
        sOptionMap.put("analyze_time_series_seasonal_decomp", LicenseOption.TRENDS);
        sOptionMap.put("analyze_time_series_spectral", LicenseOption.TRENDS);
        sOptionMap.put("analyze_tcm_model_gating_dialog", LicenseOption.TRENDS);
        sOptionMap.put("analyze_ts_apply_gating_dialog", LicenseOption.TRENDS);

        // These file_per actions get INVALID only when the student check is true. When it is false
        // they have no entry, and getOption returns BASE for them.
        if (VersionInfo.isStudentVersion()) {
            sOptionMap.put("file_per", LicenseOption.INVALID);
            sOptionMap.put("file_per_connect", LicenseOption.INVALID);
            sOptionMap.put("file_per_store", LicenseOption.INVALID);
            sOptionMap.put("file_per_publish", LicenseOption.INVALID);
            sOptionMap.put("file_per_addfile", LicenseOption.INVALID);
            sOptionMap.put("file_per_retrieve", LicenseOption.INVALID);
            sOptionMap.put("file_per_download", LicenseOption.INVALID);
        }

        // These entries are added only when the student check is false. When it is true, none of
        // these identifiers are mapped, so each returns BASE instead of EXTENDED_BASE. For
        // example, "analyze_desc_stat_explore" yields EXTENDED_BASE in a non-student load and BASE
        // in a student load.
        if (!VersionInfo.isStudentVersion()) {
            sOptionMap.put("analyze_reports", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_reports_codebook", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_reports_olap", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_reports_case_summ", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_reports_summ_rows", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_reports_summ_cols", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_desc_stat", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_desc_stat_frequency", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_desc_stat_descriptive", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_desc_stat_explore", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_desc_stat_crosstab", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_desc_stat_ratio", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_desc_stat_p_p", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_desc_stat_q_q", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_comp_means", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_comp_means_means", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_comp_means_one_ttest", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_comp_means_indep_ttest", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_comp_means_paired_ttest", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_comp_means_one_anova", LicenseOption.EXTENDED_BASE);
            // In a non-student load, univariate general linear model maps to EXTENDED_BASE, while
            // the multivariate and repeated measures variants above map to ADVANCED_STATS.
            sOptionMap.put("analyze_gen_linear_univariate", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_correlate", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_correlate_bivariate", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_correlate_partial", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_correlate_distances", LicenseOption.EXTENDED_BASE);
            // Linear, curve estimation, partial least squares and ordinal regression sit at
            // EXTENDED_BASE here. The regression actions mapped earlier are PRO_STATS in every
            // build.
            sOptionMap.put("analyze_regression_linear", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_regression_curve_estim", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_regression_partial_least_squares", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_regression_ordinal", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_classify_two_cluster", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_classify_k_cluster", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_classify_hier_cluster", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_classify_discriminant", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_classify_nearest_neighbor", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_stem_data_preparation", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_temporal_causal_modeling_model", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_time_series_exploration", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_data_reduction_factor", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_scale_rel_analysis", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_scale_mult_alscal", LicenseOption.EXTENDED_BASE);
            // The nonparametric parent identifier and each legacy test identifier are mapped
            // separately, because lookup has no prefix matching.
            sOptionMap.put("analyze_nonparam_tests", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_nonparam_tests_legacy_dialog", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_nonparam_tests_chi_square", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_nonparam_tests_binomial", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_nonparam_tests_runs", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_nonparam_tests_1_ks", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_nonparam_tests_2_indep", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_nonparam_tests_k_indep", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_nonparam_tests_2_relat", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_nonparam_tests_k_relat", LicenseOption.EXTENDED_BASE);
            // These four entries map explicitly to BASE, the same value getOption returns for a
            // missing key. The only visible difference is that containsKey is true for them in a
            // non-student load.
            sOptionMap.put("analyze_time_series_sequence", LicenseOption.BASE);
            sOptionMap.put("analyze_time_series_autocorrelatios", LicenseOption.BASE);
            sOptionMap.put("analyze_time_series_cross_correlations", LicenseOption.BASE);
            sOptionMap.put("analyze_spatial_temporal", LicenseOption.BASE);
            sOptionMap.put("analyze_mult_resp", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_mult_resp_def_sets", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_mult_resp_frequency", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_mult_resp_crosstabs", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_qlty_cont_control", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_qlty_cont_process_capability", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_qlty_cont__pareto", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("analyze_roc_curve", LicenseOption.EXTENDED_BASE);
            // Legacy graph dialogs and the interactive bar graph are gated at EXTENDED_BASE only
            // in non-student loads.
            sOptionMap.put("graphs_legacy_dialogs_bar", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("graphs_legacy_dialogs_three_d_bar", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("graphs_legacy_dialogs_line", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("graphs_legacy_dialogs_area", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("graphs_legacy_dialogs_pie", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("graphs_legacy_dialogs_high_low", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("graphs_legacy_dialogs_boxplot", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("graphs_legacy_dialogs_error_bar", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("graphs_legacy_dialogs_popu_pyramid", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("graphs_legacy_dialogs_scatter", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("graphs_legacy_dialogs_histogram", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("graphs_interactive_bar", LicenseOption.EXTENDED_BASE);
            // The simulation gating dialog and each Monte Carlo dialog identifier are listed one
            // by one. A dialog not named here falls back to BASE.
            sOptionMap.put("analyze_simulation_gating_dialog", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("utilities_monte_carlo_simulation_dialog", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("utilities_monte_carlo_simulation_model_dialog", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("utilities_monte_carlo_simulation_create_data_dialog", LicenseOption.EXTENDED_BASE);
            sOptionMap.put("utilities_monte_carlo_simulation_simple_model_dialog", LicenseOption.EXTENDED_BASE);
        }
    }

}
