/*
 * Drives CTablesMainDlg on the Swing event thread over a dataset with variables region and gender.
 * The dataset is set as DataMgr's detached dataset, and a data window whose document reports that
 * dataset's id is designated as the active window. The test moves gender to columns and region to
 * rows by selecting in the variable list and clicking the dialog's buttons. It records OK's
 * enabled state before and after, clicks OK, and captures the syntax handed to the
 * ProcDialogListener. Values are copied into arrays inside the lambda and asserted after
 * invokeAndWait returns.
 */
package com.qualara.java_client.ui.dialogs.ctables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.ORIGINATOR_ID;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.IDataDocument;
import com.qualara.java_client.core.documents.data.dictionary.SpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.SpssVariable;
import com.qualara.java_client.ui.SpssFrameMgr;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.doc_types.data.DataFrame;
import com.qualara.java_client.ui.doc_types.doc_util.ProcedureDialogLoader.ProcDialogListener;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.Proxy;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

/** The custom tables dialog over the active data window's variables: OK stays off without a row variable; CTABLES is sent. */
public class CTablesMainDlgTest {

    /** A data window showing the data set. */
    private static class ActiveDataFrame extends DataFrame {
        private static final long serialVersionUID = 1L;

        /**
         * The frame's document is a dynamic proxy of IDataDocument that answers getDatasetId with
         * the given id. Every other call gets null, which throws NullPointerException for a method
         * that returns a primitive.
         */
        ActiveDataFrame(final LocallyUniqueId id) {
            mDocument = (IDataDocument) Proxy.newProxyInstance(IDataDocument.class.getClassLoader(),
                new Class<?>[] { IDataDocument.class }, (p, m, a) -> "getDatasetId".equals(m.getName()) ? id : null);
        }
    }

    /**
     * Depth-first search for the first component of the given type whose button text equals text,
     * or any such component when text is null. With text null the AbstractButton cast is skipped,
     * which is how a JList can be looked up. Returns null when nothing matches.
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
    public void rowsByColumnsSentOnceARowVariableIsChosen() throws Exception {
        // Skipped where AWT runs headless, because the frame and dialog need a display.
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        SpssDataSrc data = new SpssDataSrc(new LocallyUniqueId.LocallyUniqueIDGenerator(ORIGINATOR_ID.DATAMGR_ORIGINATOR).next());
        for (String name : new String[] { "region", "gender" }) {
            SpssVariable var = new SpssVariable();
            var.setName(name);
            data.insertVariable(data.columnCount(), var);
        }
        DataMgr.getDataMgr().setDetachedDataset(data);

        // The lambda and the anonymous listener can only capture effectively final locals, so one-
        // and two-element arrays carry values out to the asserting code.
        final String[] sent = new String[1];
        final boolean[] okState = new boolean[2];
        final ActiveDataFrame[] window = new ActiveDataFrame[1];
        try {
            // invokeAndWait blocks until the whole interaction has run on the event thread, so it
            // has finished before the finally block and the asserts.
            SwingUtilities.invokeAndWait(() -> {
                window[0] = new ActiveDataFrame(data.getDataSetId());
                // The window is designated before the dialog is built; the dialog's list is then
                // searched for the dataset's variable names.
                SpssFrameMgr.getSpssFrameMgr().designateWindow(window[0]);
                CTablesMainDlg dlg = new CTablesMainDlg(null);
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
                // The first JList found in the dialog is taken as the variable list, and its
                // entries are selected by name string.
                @SuppressWarnings("unchecked")
                JList<String> variables = find(dlg, JList.class, null);
                okState[0] = dlg.getOkButton().isEnabled();
                variables.setSelectedValue("gender", false);
                // Buttons are found by the text of their resource strings, so a change to that
                // text breaks these lookups.
                find(dlg, AbstractButton.class, dlg.getResString("IDS_CTABLES_TO_COLUMNS")).doClick();
                // Columns are filled before rows, yet the expected syntax reads rows BY columns.
                variables.setSelectedValue("region", false);
                find(dlg, AbstractButton.class, dlg.getResString("IDS_CTABLES_TO_ROWS")).doClick();
                okState[1] = dlg.getOkButton().isEnabled();
                dlg.getOkButton().doClick();
            });
        } finally {
            // Runs even when the dialog code throws: the window is removed from the frame manager
            // and disposed.
            SpssFrameMgr.getSpssFrameMgr().removeDocument(window[0]);
            window[0].dispose();
        }

        // OK must start disabled with no row variable and be enabled once region is in rows. The
        // sent command ends with a period and a newline.
        assertFalse("no row variable", okState[0]);
        assertTrue(okState[1]);
        assertEquals("CTABLES\n  /TABLE region BY gender.\n", sent[0]);
    }
}
