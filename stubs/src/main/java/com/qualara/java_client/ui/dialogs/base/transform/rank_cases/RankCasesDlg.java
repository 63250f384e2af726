package com.qualara.java_client.ui.dialogs.base.transform.rank_cases;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the rank cases dialog (see StandInProcedureDialog): the ranks of the cases in the variables. */
public class RankCasesDlg extends StandInProcedureDialog {
    public RankCasesDlg(JFrame owner) {
        super(owner, "transform_rank_cases", true, "RANK VARIABLES={0}.", "Variable(s)");
    }
}
