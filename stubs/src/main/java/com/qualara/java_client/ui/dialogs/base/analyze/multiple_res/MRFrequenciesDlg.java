package com.qualara.java_client.ui.dialogs.base.analyze.multiple_res;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Multiple Response Frequencies dialog (see StandInProcedureDialog): MULT RESPONSE of the chosen variables (role: Table(s) for). */
public class MRFrequenciesDlg extends StandInProcedureDialog {
    public MRFrequenciesDlg(JFrame owner) {
        super(owner, "analyze_mult_resp_frequency", false, "MULT RESPONSE /FREQUENCIES={0}.", "Table(s) for");
    }
}
