package com.qualara.java_client.ui.dialogs.base.analyze.desc_stats.explore;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Explore dialog (see StandInProcedureDialog): EXAMINE of the chosen variables (role: Dependent List). */
public class ExploreDlg extends StandInProcedureDialog {
    public ExploreDlg(JFrame owner) {
        super(owner, "analyze_desc_stat_explore", true, "EXAMINE VARIABLES={0}.", "Dependent List");
    }
}
