package com.qualara.java_client.ui.dialogs.multiple_imputation.analyze_patterns;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Analyze Patterns dialog (see StandInProcedureDialog): MULTIPLE IMPUTATION of the chosen variables (role: Analysis Variables). */
public class AnalyzePatternsDlg extends StandInProcedureDialog {
    public AnalyzePatternsDlg(JFrame owner) {
        super(owner, "analyze_multiple_imputation_analyze_patterns", false, "MULTIPLE IMPUTATION {0} /IMPUTE METHOD=NONE.", "Analysis Variables");
    }
}
