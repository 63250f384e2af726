package com.qualara.java_client.ui.dialogs.base.analyze.desc_stats.ratio;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Ratio Statistics dialog (see StandInProcedureDialog): RATIO STATISTICS of the chosen variables (roles: Numerator, Denominator). */
public class RatioDlg extends StandInProcedureDialog {
    public RatioDlg(JFrame owner) {
        super(owner, "analyze_desc_stat_ratio", true, "RATIO STATISTICS {0} WITH {1}.", "Numerator", "Denominator");
    }
}
