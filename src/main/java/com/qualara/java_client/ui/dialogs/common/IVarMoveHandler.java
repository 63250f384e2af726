package com.qualara.java_client.ui.dialogs.common;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.ui.controls.VariableList;

/**
 * Asked before variables move into a dialog's list: a dialog keeps the rules of its command here
 * (a variable used in one role can't be used in another ...).
 */
public interface IVarMoveHandler {

    /** Whether the variables may move into the list (false vetoes the move; the handler tells the user why). */
    boolean preMoveVariables(ISpssVariable[] movees, VariableList targetList);
}
