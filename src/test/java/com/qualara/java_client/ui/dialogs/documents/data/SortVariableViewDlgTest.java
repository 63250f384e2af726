/*
 * Opens SortVariableViewDlg over a new data window on the Swing event thread and captures the
 * syntax its ProcDialogListener receives. It checks OK's enabled state before and after a column
 * and a direction are chosen. The window is designated as active while the dialog is used, then
 * removed and disposed in a finally block inside the event-thread task.
 */
package com.qualara.java_client.ui.dialogs.documents.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.ui.SpssFrameMgr;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.doc_types.data.DataFrame;
import com.qualara.java_client.ui.doc_types.doc_util.ProcedureDialogLoader.ProcDialogListener;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

/** Sort variables in the data window: OK stays off until a variable view column is chosen; SORT VARIABLES is sent. */
public class SortVariableViewDlgTest {

    /**
     * Depth-first search for the first component of the type. A null text matches any such
     * component, while a non-null text casts the match to AbstractButton to compare its text.
     */
    private static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void sortByTheChosenColumnDescending() throws Exception {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        final String[] sent = new String[1];
        final boolean[] okState = new boolean[2];
        SwingUtilities.invokeAndWait(() -> {
            // createDataFrame(false) makes the window the dialog is built over.
            DataFrame frame = DataFrame.createDataFrame(false);
            SpssFrameMgr.getSpssFrameMgr().designateWindow(frame);
            try {
                SortVariableViewDlg dlg = new SortVariableViewDlg(frame);
                dlg.setProcDialogListener(new ProcDialogListener() {
                    public DialogDataModel preDialog(String dialogId) {
                        return null;
                    }

                    public void postDialog(String dialogCommandName, LocallyUniqueId uid, String syntax, boolean generatedPassword) {
                        sent[0] = syntax;
                    }

                    public void dialogError(DialogErrorCode statusCode) {
                    }
                });
                dlg.setVisible(true);
                okState[0] = dlg.getOkButton().isEnabled();
                JList<?> columns = find(dlg, JList.class, null);
                // Index 0 is the first entry of the column list; since the expected command sorts
                // BY NAME, that entry is the name column.
                columns.setSelectedIndex(0);
                // The Descending choice shows up as (D) after the column keyword in the sent
                // command.
                find(dlg, JRadioButton.class, dlg.getResString("IDS_DESCENDING")).doClick();
                okState[1] = dlg.getOkButton().isEnabled();
                dlg.getOkButton().doClick();
            } finally {
                // This cleanup runs on the event thread, inside the task, even when the dialog
                // code throws.
                SpssFrameMgr.getSpssFrameMgr().removeDocument(frame);
                frame.dispose();
            }
        });
        // OK is disabled with no column chosen and enabled once a column and a direction are set.
        // The command ends with a period and a newline.
        assertFalse("no column chosen", okState[0]);
        assertTrue(okState[1]);
        assertEquals("SORT VARIABLES BY NAME (D).\n", sent[0]);
    }
}
