package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.population_pyramid;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the population pyramid dialog (see StandInProcedureDialog): the distribution of a variable, split in two by a second variable. */
public class PopulationPyramidDlg extends StandInProcedureDialog {
    public PopulationPyramidDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_popu_pyramid", false, "XGRAPH CHART=([COUNT] [BAR]) BY {0}[s] BY {1}[c] /COORDINATE SPLIT=YES.", "Show Distribution over", "Split by");
    }
}
