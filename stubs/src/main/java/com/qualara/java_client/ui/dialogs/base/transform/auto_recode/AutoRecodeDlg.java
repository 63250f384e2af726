package com.qualara.java_client.ui.dialogs.base.transform.auto_recode;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the automatic recode dialog (see StandInProcedureDialog): the values of the variables recoded into consecutive integers. */
public class AutoRecodeDlg extends StandInProcedureDialog {
    public AutoRecodeDlg(JFrame owner) {
        super(owner, "transform_automatic_recode", false, "AUTORECODE VARIABLES={0}.", "Variables");
    }
}
