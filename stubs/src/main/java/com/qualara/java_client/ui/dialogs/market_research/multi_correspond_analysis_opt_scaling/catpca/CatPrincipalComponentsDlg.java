package com.qualara.java_client.ui.dialogs.market_research.multi_correspond_analysis_opt_scaling.catpca;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the categorical principal components dialog (see StandInProcedureDialog): the categorical principal components of the variables. */
public class CatPrincipalComponentsDlg extends StandInProcedureDialog {
    public CatPrincipalComponentsDlg(JFrame owner) {
        super(owner, "analyze_data_reduction_opt_scaling_cat_principal", false, "CATPCA VARIABLES={0} /ANALYSIS={0}.", "Analysis Variables");
    }
}
