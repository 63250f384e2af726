package com.qualara.java_client.ui.controls;

/** Told when the button of a ButtonEditCtrl is pressed: the control's id (the row it edits) and the column. */
public interface IButtonEditListener {
    /**
     * The id is the table row while a cell is edited; before any edit, it is the constructor's id.
     */
    void buttonPressed(long id, int column);
}
