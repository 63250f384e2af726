package com.qualara.java_client.ui.dialogs.adv_stats.kaplan_meier;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Kaplan-Meier dialog (see StandInProcedureDialog): KM of the chosen variables (roles: Time, Status). */
public class KaplanMeierDlg extends StandInProcedureDialog {
    public KaplanMeierDlg(JFrame owner) {
        super(owner, "analyze_survival_kaplan_meier", true, "KM {0} /STATUS={1}.", "Time", "Status");
    }
}
