package com.qualara.java_client.ui.dialogs.base.data.identify_dup_cases;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the identify duplicate cases dialog (see StandInProcedureDialog): an indicator of the last case of each group of matching cases. */
public class IdentifyDupCasesDlg extends StandInProcedureDialog {
    public IdentifyDupCasesDlg(JFrame owner) {
        super(owner, "data_identify_dup_cases", false, "MATCH FILES /FILE=* /BY {0} /LAST=PrimaryLast.", "Define matching cases by");
    }
}
