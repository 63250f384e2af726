package com.qualara.java_client.ui.dialogs.base.analyze.multiple_res;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Define Multiple Response Sets dialog (see StandInProcedureDialog): MULT RESPONSE of the chosen variables (role: Variables in Set). */
public class MultiResDefineSetsDlg extends StandInProcedureDialog {
    public MultiResDefineSetsDlg(JFrame owner) {
        super(owner, "analyze_mult_resp_def_sets", false, "MULT RESPONSE GROUPS={0}.", "Variables in Set");
    }
}
