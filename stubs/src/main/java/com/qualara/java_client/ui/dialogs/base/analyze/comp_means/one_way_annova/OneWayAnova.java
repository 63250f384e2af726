package com.qualara.java_client.ui.dialogs.base.analyze.comp_means.one_way_annova;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the One-Way ANOVA dialog (see StandInProcedureDialog): ONEWAY of the chosen variables (roles: Dependent List, Factor). */
public class OneWayAnova extends StandInProcedureDialog {
    public OneWayAnova(JFrame owner) {
        super(owner, "analyze_comp_means_one_anova", true, "ONEWAY {0} BY {1}.", "Dependent List", "Factor");
    }
}
