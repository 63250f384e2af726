package com.qualara.java_client.ui.controls;

import javax.swing.ListSelectionModel;

/**
 * The list of a dialog's variables to choose from (those of the active data set); a variable
 * moved to a target list leaves it or stays, as its move type says.
 */
public class SrcVariableList extends VariableList {
    private static final long serialVersionUID = 1L;

    public SrcVariableList(VarMoveType moveType) {
        // The move type decides whether a variable moved out of this list stays listed here.
        setDragType(moveType);
        // Several variables can be selected and moved at once.
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }
}
