package com.qualara.java_client.ui.dialogs.common.actions;

import com.qualara.uitools.dialogs.BaseDialog;

/**
 * The action of a dialog's combo box, known by the key its choice is kept under in the dialog's
 * settings (the key is not shown as text).
 */
public class ComboboxAction extends ControlAction {
    private static final long serialVersionUID = 1L;

    /**
     * mainDlg is the dialog whose settings keep the choice under actionKey.
     */
    public ComboboxAction(BaseDialog mainDlg, String actionKey) {
        super(mainDlg, actionKey, false);
    }
}
