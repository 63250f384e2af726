package com.qualara.java_client.ui.dialogs.base.analyze.reports.olap_cubes;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the OLAP Cubes dialog (see StandInProcedureDialog): OLAP CUBES of the chosen variables (roles: Summary Variable(s), Grouping Variable(s)). */
public class OlapCubesDlg extends StandInProcedureDialog {
    public OlapCubesDlg(JFrame owner) {
        super(owner, "analyze_reports_olap", false, "OLAP CUBES {0} BY {1}.", "Summary Variable(s)", "Grouping Variable(s)");
    }
}
