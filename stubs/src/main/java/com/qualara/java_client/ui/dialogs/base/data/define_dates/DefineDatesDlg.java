package com.qualara.java_client.ui.dialogs.base.data.define_dates;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the define dates dialog (see StandInProcedureDialog): date variables that number the cases as years. */
public class DefineDatesDlg extends StandInProcedureDialog {
    public DefineDatesDlg(JFrame owner) {
        super(owner, "data_define_dates", false, "DATE Y.");
    }
}
