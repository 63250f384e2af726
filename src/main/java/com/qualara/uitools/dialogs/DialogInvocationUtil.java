package com.qualara.uitools.dialogs;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;

/**
 * Opens a dialog for a script or an automation client: the runnable opening it runs on the event
 * thread; with block, the caller waits for the dialog and gets the syntax it made (with
 * execPaste the dialog also pastes or runs it, as a user's OK or Paste would).
 */
public class DialogInvocationUtil {

    private static String sLastSyntax = null;
    private static boolean sExecPaste = true;

    /** Whether a dialog opened now pastes or runs its syntax (false while a caller only wants it). */
    public static synchronized boolean isExecPaste() {
        return sExecPaste;
    }

    /** The syntax the dialog opened last made, as the dialog hands it over. */
    public static synchronized void setGeneratedSyntax(String syntax) {
        sLastSyntax = syntax;
    }

    /**
     * Runs the runnable that opens the dialog on the event thread; with block waits until it
     * returned (a modal dialog closed) and gives the syntax the dialog made, else null.
     */
    public static String invokeDialog(Runnable opener, boolean block, boolean execPaste) {
        synchronized (DialogInvocationUtil.class) {
            // Cleared first so that a dialog which hands over no syntax yields null, not the
            // syntax of the dialog before it.
            sLastSyntax = null;
        }
        // Saved so the finally block can restore it; the blocking path forces modal so the opener
        // returns only once the dialog has closed.
        boolean modal = BaseDialog.isAlwaysModal();
        if (!block) {
            // Without block the caller gets null at once, and sExecPaste keeps its current value.
            EventQueue.invokeLater(opener);
            return null;
        }
        BaseDialog.setAlwaysModal(true);
        synchronized (DialogInvocationUtil.class) {
            sExecPaste = execPaste;
        }
        try {
            if (EventQueue.isDispatchThread()) {
                // invokeAndWait throws an Error when called on the event thread, so the opener
                // runs directly there.
                opener.run();
            } else {
                EventQueue.invokeAndWait(opener);
            }
        } catch (InterruptedException | InvocationTargetException e) {
            // An interrupted wait or a failing opener is only printed; whatever syntax was set is
            // still returned.
            e.printStackTrace();
        } finally {
            BaseDialog.setAlwaysModal(modal);
            synchronized (DialogInvocationUtil.class) {
                // Back to true so that dialogs opened later in another way paste or run their
                // syntax again.
                sExecPaste = true;
            }
        }
        synchronized (DialogInvocationUtil.class) {
            return sLastSyntax;
        }
    }
}
