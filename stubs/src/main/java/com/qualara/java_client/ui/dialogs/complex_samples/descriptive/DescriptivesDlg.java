package com.qualara.java_client.ui.dialogs.complex_samples.descriptive;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the complex samples descriptives dialog (see StandInProcedureDialog): the means of the measure variables. */
public class DescriptivesDlg extends StandInProcedureDialog {
    public DescriptivesDlg(JFrame owner) {
        super(owner, "analyze_complex_samples_desc_main", true, "CSDESCRIPTIVES /SUMMARY VARIABLES={0}.", "Measures");
    }
}
