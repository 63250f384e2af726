package com.qualara.java_client.ui.dialogs.base.analyze.time_series.apply_models;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Apply Time Series Models dialog (see StandInProcedureDialog): TSAPPLY, which takes no variables. */
public class ApplyModelsDlg extends StandInProcedureDialog {
    public ApplyModelsDlg(JFrame owner) {
        super(owner, "analyze_time_series_apply_models", true, "TSAPPLY.");
    }
}
