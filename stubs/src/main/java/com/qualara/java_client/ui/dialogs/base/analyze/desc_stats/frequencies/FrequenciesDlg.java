package com.qualara.java_client.ui.dialogs.base.analyze.desc_stats.frequencies;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Frequencies dialog (see StandInProcedureDialog): FREQUENCIES of the chosen variables. */
public class FrequenciesDlg extends StandInProcedureDialog {
    public FrequenciesDlg(JFrame owner) {
        super(owner, "analyze_desc_stat_frequency", false, "FREQUENCIES VARIABLES={0}.", "Variables");
    }
}
