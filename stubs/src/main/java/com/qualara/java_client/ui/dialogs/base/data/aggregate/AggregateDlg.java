package com.qualara.java_client.ui.dialogs.base.data.aggregate;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the aggregate data dialog (see StandInProcedureDialog): the number of cases of each break group, added to the active data set. */
public class AggregateDlg extends StandInProcedureDialog {
    public AggregateDlg(JFrame owner) {
        super(owner, "data_aggregate", false, "AGGREGATE /OUTFILE=* MODE=ADDVARIABLES /BREAK={0} /N_BREAK=N.", "Break Variable(s)");
    }
}
