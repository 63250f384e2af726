/*
 * Runs DESCRIPTIVES with mean, standard deviation, minimum and maximum on the variables selected
 * in a data window. The variable list is built from that selection.
 */
package com.qualara.java_client.ui.doc_types.actions.data;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.data.DataFrame;

import java.awt.event.ActionEvent;

/**
 * Describes the variables selected in the data window (DESCRIPTIVES).
 */
public class QuickDescriptivesAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public QuickDescriptivesAction() {
        super("context_data_descriptives");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (!(frame instanceof DataFrame)) {
            return;
        }
        DataFrame df = (DataFrame) frame;
        StringBuilder names = new StringBuilder();
        for (Object v : df.getSelectedVariables()) {
            // Each name gets a leading space, so a selection of age and income gives ' age
            // income', which is trimmed before use. Entries that are not variables use their
            // string form.
            names.append(' ').append(v instanceof ISpssVariable ? ((ISpssVariable) v).getName() : String.valueOf(v));
        }
        // An empty selection leaves the builder empty and nothing is run, so no command with an
        // empty variable list is sent.
        if (names.length() > 0) {
            SyntaxMgr.getSyntaxMgr().executeSyntax("DESCRIPTIVES VARIABLES=" + names.toString().trim() + "\n  /STATISTICS=MEAN STDDEV MIN MAX.\n");
        }
    }

    /**
     * Enabled for data windows even when nothing is selected; the empty case is handled above.
     */
    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof DataFrame;
    }
}
