package com.qualara.java_client.ui.dialogs.base.analyze.desc_stats.descriptives;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Descriptives dialog (see StandInProcedureDialog): DESCRIPTIVES of the chosen variables. */
public class DescriptivesDlg extends StandInProcedureDialog {
    public DescriptivesDlg(JFrame owner) {
        super(owner, "analyze_desc_stat_descriptive", true, "DESCRIPTIVES VARIABLES={0}.", "Variables");
    }
}
