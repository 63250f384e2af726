package com.qualara.java_client.ui.dialogs.base.data.copy_data_properties;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the copy data properties wizard (see StandInProcedureDialog): the dictionary properties applied to the variables. */
public class CopyDataPropertiesDlg extends StandInProcedureDialog {
    public CopyDataPropertiesDlg(JFrame owner) {
        super(owner, "data_copy_data_property", false, "APPLY DICTIONARY FROM * /TARGET VARIABLES={0}.", "Active Dataset Variables");
    }
}
