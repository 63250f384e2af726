package com.qualara.java_client.ui.dialogs.common;

import com.qualara.java_client.ui.controls.ModelTermsList;

import javax.swing.JList;

/**
 * Decides what a move into a model's terms list does: whether the drag may go on, whether the
 * variables may be moved (the dialog may warn and refuse), and the terms they become (main
 * effects, interactions, n-way terms of the chosen build type).
 */
public interface IModelTermsListVarMoveHandler {

    /**
     * False stops the drag from going on.
     */
    boolean isDragAllowed(JList sourceList, JList targetList, Object[] sourceAry);

    /**
     * False refuses the move.
     */
    boolean preMoveVariables(Object[] sourceAry, ModelTermsList targetList);

    /**
     * The terms that the moved items become in targetList.
     */
    Object[] getModifiedData(Object[] sourceAry, JList sourceList, ModelTermsList targetList);
}
