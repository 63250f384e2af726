package com.qualara.java_client.ui.dialogs.base.analyze.classify.discriminant;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Discriminant Analysis dialog (see StandInProcedureDialog): DISCRIMINANT of the chosen variables (roles: Grouping Variable, Independents). */
public class DiscriminantAnalysisDlg extends StandInProcedureDialog {
    public DiscriminantAnalysisDlg(JFrame owner) {
        super(owner, "analyze_classify_discriminant", true, "DISCRIMINANT /GROUPS={0} /VARIABLES={1}.", "Grouping Variable", "Independents");
    }
}
