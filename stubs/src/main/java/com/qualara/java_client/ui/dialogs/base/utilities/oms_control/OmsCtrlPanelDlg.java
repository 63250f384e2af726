package com.qualara.java_client.ui.dialogs.base.utilities.oms_control;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the output management system control panel (see StandInProcedureDialog): an output request for the viewer. */
public class OmsCtrlPanelDlg extends StandInProcedureDialog {
    public OmsCtrlPanelDlg(JFrame owner) {
        super(owner, "utilities_oms_control_panel", false, "OMS /DESTINATION VIEWER=YES.");
    }
}
