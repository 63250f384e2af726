package com.qualara.java_client.ui.dialogs.common.actions;

import com.qualara.uitools.dialogs.BaseDialog;

/**
 * The action of a dialog's text field, known by the key the field's value is kept under in the
 * dialog's settings (the key is not shown as text).
 */
public class TextFieldAction extends ControlAction {
    private static final long serialVersionUID = 1L;

    /**
     * mainDlg is the dialog whose settings keep the field's value under actionKey.
     */
    public TextFieldAction(BaseDialog mainDlg, String actionKey) {
        super(mainDlg, actionKey, false);
    }
}
