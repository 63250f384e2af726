package com.qualara.java_client.ui.dialogs.trees;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Decision Tree dialog (see StandInProcedureDialog): TREE of the chosen variables (roles: Dependent Variable, Independent Variables). */
public class TreeDlg extends StandInProcedureDialog {
    public TreeDlg(JFrame owner) {
        super(owner, "analyze_classify_tree", false, "TREE {0} BY {1}.", "Dependent Variable", "Independent Variables");
    }
}
