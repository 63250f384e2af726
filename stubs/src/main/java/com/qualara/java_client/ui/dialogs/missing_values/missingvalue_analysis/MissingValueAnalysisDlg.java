package com.qualara.java_client.ui.dialogs.missing_values.missingvalue_analysis;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Missing Value Analysis dialog (see StandInProcedureDialog): MVA of the chosen variables. */
public class MissingValueAnalysisDlg extends StandInProcedureDialog {
    public MissingValueAnalysisDlg(JFrame owner) {
        super(owner, "analyze_missing_val", false, "MVA VARIABLES={0}.", "Variables");
    }
}
