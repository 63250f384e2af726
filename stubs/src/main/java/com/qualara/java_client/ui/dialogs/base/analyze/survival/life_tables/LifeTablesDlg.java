package com.qualara.java_client.ui.dialogs.base.analyze.survival.life_tables;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Life Tables dialog (see StandInProcedureDialog): SURVIVAL of the chosen variables (roles: Time, Status). */
public class LifeTablesDlg extends StandInProcedureDialog {
    public LifeTablesDlg(JFrame owner) {
        super(owner, "analyze_survival_life_tables", true, "SURVIVAL TABLE={0} /STATUS={1}.", "Time", "Status");
    }
}
