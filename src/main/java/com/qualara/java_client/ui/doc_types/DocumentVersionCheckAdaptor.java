package com.qualara.java_client.ui.doc_types;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.documents.output.IVersionCheckListener;
import com.qualara.java_client.ui.resources.ResUtil;

import java.nio.charset.StandardCharsets;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Told the version an output document was written by when it is opened: where the document
 * names a version, the user is told that it was made by another version of the product.
 */
public class DocumentVersionCheckAdaptor implements IVersionCheckListener {

    public void checkVersion(byte[] bytes) {
        // Null or empty bytes name no version, so no message is shown.
        if (bytes == null || bytes.length == 0) {
            return;
        }
        // The bytes are read as UTF-8, with surrounding whitespace trimmed.
        final String version = new String(bytes, StandardCharsets.UTF_8).trim();
        ComponentState.trace1("Output document written by version " + version, 15);
        // The message box is shown later on the event dispatch thread, as Swing requires, whatever
        // thread calls checkVersion.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                JOptionPane.showMessageDialog(null, ResUtil.getString("IDS_DOCUMENT_OTHER_VERSION") + " " + version,
                        ResUtil.getString("IDS_SPSS_VIEWER"), JOptionPane.INFORMATION_MESSAGE);
            }
        });
    }
}
