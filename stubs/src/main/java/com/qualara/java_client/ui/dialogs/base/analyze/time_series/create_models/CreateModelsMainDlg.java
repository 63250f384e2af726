package com.qualara.java_client.ui.dialogs.base.analyze.time_series.create_models;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Time Series Modeler dialog (see StandInProcedureDialog): TSMODEL of the chosen variables (role: Dependent Variables). */
public class CreateModelsMainDlg extends StandInProcedureDialog {
    public CreateModelsMainDlg(JFrame owner) {
        super(owner, "analyze_time_series_create_models", true, "TSMODEL /MODEL DEPENDENT={0}.", "Dependent Variables");
    }
}
