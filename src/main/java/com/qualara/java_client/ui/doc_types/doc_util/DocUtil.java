package com.qualara.java_client.ui.doc_types.doc_util;

import com.qualara.java_client.core.documents.ICoreDocument;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.Component;
import java.io.File;

import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

/**
 * Helpers the document windows and their actions share: whether there is data to work on, the
 * action of a popup menu's item by id, saving a window's document.
 */
public class DocUtil {

    /** Whether a data set is open. */
    public static boolean hasData() {
        return DataMgr.getDataMgr().getDataDocumentCount() > 0;
    }

    /**
     * Whether a data set is open for the action actionId; where none is, the user is told so and
     * false is returned.
     */
    public static boolean checkForData(String actionId) {
        if (hasData()) {
            return true;
        }
        // With a null parent the dialog is centred on the screen. Its title is the action's
        // resource string.
        JOptionPane.showMessageDialog(null, ResUtil.getString("IDS_NO_DATA_OPEN"), ResUtil.getString(actionId),
                JOptionPane.WARNING_MESSAGE);
        return false;
    }

    /** The action of the popup menu's item whose action has the id; null where no item has. */
    public static SpssAction getActionFromMenu(JPopupMenu menu, String actionId) {
        // Only the popup's own components are searched. Items inside a submenu are not found,
        // though a submenu's own action is.
        for (Component c : menu.getComponents()) {
            if (c instanceof JMenuItem) {
                Action a = ((JMenuItem) c).getAction();
                // actionId must not be null, as equals is called on it.
                if (a instanceof SpssAction && actionId.equals(((SpssAction) a).getActionId())) {
                    return (SpssAction) a;
                }
            }
        }
        return null;
    }

    /**
     * Saves the frame's document to its file; a document without a file is saved where the user
     * chooses. False where the user cancelled or the save failed.
     */
    public static boolean saveCoreDocument(SpssFrame frame) {
        ICoreDocument doc = frame.getCoreDocument();
        if (doc == null) {
            return false;
        }
        File file = doc.getFileSpec();
        // A document without a file goes through the save dialog, which starts with the document's
        // name.
        if (file == null) {
            JFileChooser chooser = new JFileChooser();
            chooser.setSelectedFile(new File(doc.getDocName()));
            // Cancelling the dialog returns false; the document stays unsaved.
            if (chooser.showSaveDialog(frame) != JFileChooser.APPROVE_OPTION) {
                return false;
            }
            file = chooser.getSelectedFile();
        }
        return doc.saveDocument(file, false);
    }
}
