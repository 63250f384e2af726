package com.qualara.java_client.ui.dialogs.base.analyze.desc_stats;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Q-Q Plots dialog (see StandInProcedureDialog): PPLOT of the chosen variables. */
public class QQPlotsDlg extends StandInProcedureDialog {
    public QQPlotsDlg(JFrame owner) {
        super(owner, "analyze_desc_stat_q_q", true, "PPLOT /VARIABLES={0} /TYPE=Q-Q.", "Variables");
    }
}
