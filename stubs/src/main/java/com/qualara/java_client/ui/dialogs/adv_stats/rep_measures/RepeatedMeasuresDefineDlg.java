package com.qualara.java_client.ui.dialogs.adv_stats.rep_measures;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Repeated Measures dialog (see StandInProcedureDialog): GLM of the chosen variables (role: Within-Subjects Variables). */
public class RepeatedMeasuresDefineDlg extends StandInProcedureDialog {
    public RepeatedMeasuresDefineDlg(JFrame owner) {
        super(owner, "analyze_gen_linear_rep_measures", true, "GLM {0}.", "Within-Subjects Variables");
    }
}
