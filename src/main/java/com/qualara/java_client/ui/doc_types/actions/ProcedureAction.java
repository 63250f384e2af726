package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.doc_util.DocUtil;
import com.qualara.java_client.ui.doc_types.doc_util.ProcedureDialogLoader;

import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A menu action that opens a procedure dialog: its dialog class is named by its launch path and
 * made by ProcedureDialogLoader with the frame the action was invoked from as owner. It needs data.
 */
public class ProcedureAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    /** The procedures whose results are pooled over imputations (their icon shows it). */
    private static final Set<String> POOLING_ACTIONS = new HashSet<String>(Arrays.asList(
            "analyze_desc_stat_frequency", "analyze_desc_stat_descriptive", "analyze_desc_stat_crosstab",
            "analyze_comp_means_means", "analyze_comp_means_one_ttest", "analyze_comp_means_indep_ttest",
            "analyze_comp_means_paired_ttest", "analyze_comp_means_one_anova", "analyze_gen_linear_univariate",
            "analyze_generalized_linear_model_glm", "analyze_generalized_linear_model_gee", "analyze_mixed",
            "analyze_correlate_bivariate", "analyze_correlate_partial", "analyze_regression_linear",
            "analyze_regression_binary_logist", "analyze_regression_multi_logist", "analyze_regression_ordinal"));

    protected String mDlgLaunchPath;

    public ProcedureAction(String actionId, String dlgLaunchPath) {
        super(actionId);
        mDlgLaunchPath = dlgLaunchPath;
        // Only ids in POOLING_ACTIONS get toolbar images. isPoolingIcon runs here, before any
        // subclass's own fields are set.
        configureAction(isPoolingIcon(actionId));
    }

    /** The full name of the dialog class the action opens. */
    public String getDlgLaunchPath() {
        return mDlgLaunchPath;
    }

    /** Whether the action's procedure pools results over imputations (and shows the pooling icon). */
    public boolean isPoolingIcon(String actionId) {
        return POOLING_ACTIONS.contains(actionId);
    }

    /** A procedure needs an open data set. */
    @Override
    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return DocUtil.hasData();
    }

    public void actionPerformed(ActionEvent e) {
        // Data is checked again when the action runs, not only through the enable status; if the
        // check fails, no dialog opens.
        if (!DocUtil.checkForData(getActionId())) {
            return;
        }
        // The loader gets the action itself, whose launch path names the dialog class; the frame
        // found for the event becomes the owner.
        ProcedureDialogLoader.showDialog(this, getFrame(e));
    }
}
