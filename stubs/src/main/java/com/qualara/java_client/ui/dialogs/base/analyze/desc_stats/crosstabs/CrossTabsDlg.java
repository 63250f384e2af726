package com.qualara.java_client.ui.dialogs.base.analyze.desc_stats.crosstabs;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Crosstabs dialog (see StandInProcedureDialog): CROSSTABS of the chosen variables (roles: Row(s), Column(s)). */
public class CrossTabsDlg extends StandInProcedureDialog {
    public CrossTabsDlg(JFrame owner) {
        super(owner, "analyze_desc_stat_crosstab", false, "CROSSTABS /TABLES={0} BY {1}.", "Row(s)", "Column(s)");
    }
}
