package com.qualara.java_client.ui.dialogs.base.analyze.multiple_res.crosstabs;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Multiple Response Crosstabs dialog (see StandInProcedureDialog): MULT RESPONSE of the chosen variables (roles: Row(s), Column(s)). */
public class MultiResCrossTabsDlg extends StandInProcedureDialog {
    public MultiResCrossTabsDlg(JFrame owner) {
        super(owner, "analyze_mult_resp_crosstabs", false, "MULT RESPONSE /TABLES={0} BY {1}.", "Row(s)", "Column(s)");
    }
}
