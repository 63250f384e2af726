package com.qualara.java_client.ui.dialogs.base.analyze.desc_stats;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the P-P Plots dialog (see StandInProcedureDialog): PPLOT of the chosen variables. */
public class PPPlotsDlg extends StandInProcedureDialog {
    public PPPlotsDlg(JFrame owner) {
        super(owner, "analyze_desc_stat_p_p", true, "PPLOT /VARIABLES={0}.", "Variables");
    }
}
