package com.qualara.java_client.ui.doc_types.doc_util;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.ui.dialogs.common.BaseProcedureDialog;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.ProcedureDlgMgr;
import com.qualara.java_client.ui.doc_types.actions.ProcedureAction;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.Cursor;
import java.awt.Window;
import java.lang.reflect.Constructor;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Opens the procedure dialog of a ProcedureAction: the dialog class its launch path names is made
 * with the owner frame, handed the action's listener, registered with the ProcedureDlgMgr (a
 * dialog of the same id that is still showing is brought to the front instead) and shown.
 */
public class ProcedureDialogLoader {

    /**
     * Told around a procedure dialog opened through an action that carries it: before the dialog
     * takes its settings, and after it made its syntax (which it then hands over instead of running).
     */
    public interface ProcDialogListener {

        /** What went wrong in a dialog the listener should know of. */
        public enum DialogErrorCode {
            /** A variable of the data has no known measurement level. */
            UNKNOWN_MEASUREMENT_LEVEL
        }

        /** The settings the dialog dialogId starts from. */
        DialogDataModel preDialog(String dialogId);

        /** The dialog dialogCommandName made syntax for the data set uid. */
        void postDialog(String dialogCommandName, LocallyUniqueId uid, String syntax, boolean generatedPassword);

        /**
         * The dialog tells the listener of an error it met.
         */
        void dialogError(DialogErrorCode statusCode);
    }

    /**
     * Makes and shows the action's dialog with owner as its parent; returns the dialog, or null
     * where it could not be made.
     */
    public static BaseProcedureDialog showDialog(ProcedureAction action, JFrame owner) {
        if (action == null) {
            return null;
        }
        String actionKey = action.getActionId();
        ProcedureDlgMgr mgr = ProcedureDlgMgr.getMgr();
        BaseProcedureDialog running = mgr.getProcedureDialog(actionKey);
        // A dialog registered but no longer visible is not reused; a new one is made.
        if (running != null && running.isVisible()) {
            running.toFront();
            return running;
        }
        if (owner != null) {
            // The wait cursor is taken off again in finally, whether or not the dialog could be
            // made.
            owner.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }
        try {
            // The class must have a public constructor taking a JFrame. owner may be null.
            Class<?> dlgClass = Class.forName(action.getDlgLaunchPath());
            Constructor<?> ctor = dlgClass.getConstructor(JFrame.class);
            Object made = ctor.newInstance(owner);
            // Such a window is shown as it is. It gets no listener, is not registered, and null is
            // returned.
            if (!(made instanceof BaseProcedureDialog)) {
                // gating dialogs and wizards that are not procedure dialogs show themselves
                if (made instanceof Window) {
                    ((Window) made).setVisible(true);
                }
                return null;
            }
            BaseProcedureDialog dlg = (BaseProcedureDialog) made;
            dlg.setProcDialogListener(action.getProcDialogListener());
            // Where the manager doesn't take the dialog, the one it holds for the key is returned
            // and the new one is never shown.
            if (!mgr.addProcedureDialog(actionKey, dlg)) {
                return mgr.getProcedureDialog(actionKey);
            }
            dlg.setVisible(true);
            return dlg;
        } catch (Exception e) {
            ComponentState.trace1("Cannot open the dialog " + action.getDlgLaunchPath() + ": " + e, 15);
            JOptionPane.showMessageDialog(owner, ResUtil.getString("ERR_DIALOG_CREATE_ERROR") + "\n"
                    + action.getDlgLaunchPath(), ResUtil.getString(actionKey), JOptionPane.ERROR_MESSAGE);
            return null;
        } finally {
            if (owner != null) {
                // A null cursor makes the frame take its parent's cursor again.
                owner.setCursor(null);
            }
        }
    }
}
