package com.qualara.java_client.ui.dialogs.TCM;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Temporal Causal Modeling dialog (see StandInProcedureDialog): TCM MODEL of the chosen variables (roles: Targets, Candidate Inputs). */
public class TemporalCausalModeling extends StandInProcedureDialog {
    public TemporalCausalModeling(JFrame owner) {
        super(owner, "analyze_temporal_causal_modeling_model", true, "TCM MODEL /FIELDS TARGETS={0} INPUTS={1}.", "Targets", "Candidate Inputs");
    }
}
