/*
 * Builds a DISPLAY DICTIONARY command from the variables selected in a data window and hands it to
 * the syntax manager. From any other window, or with nothing selected, the command covers the
 * whole dictionary.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.data.DataFrame;
import com.qualara.java_client.ui.doc_types.doc_util.DocUtil;

import java.awt.event.ActionEvent;
import java.util.Vector;

/**
 * Shows the dictionary information of the selected variables (of all where none is selected).
 */
public class VariablesAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public VariablesAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        // Non-data windows get an empty vector, so the loop below adds nothing.
        Vector<Object> selected = frame instanceof DataFrame ? ((DataFrame) frame).getSelectedVariables() : new Vector<Object>();
        StringBuilder names = new StringBuilder();
        for (Object v : selected) {
            // Each entry adds a leading space, so variables age and sex give ' age sex', which is
            // trimmed to 'age sex' below. Entries that are not ISpssVariable are written in their
            // string form.
            names.append(' ').append(v instanceof ISpssVariable ? ((ISpssVariable) v).getName() : String.valueOf(v));
        }
        SyntaxMgr.getSyntaxMgr().executeSyntax(names.length() > 0 ? "DISPLAY DICTIONARY /VARIABLES=" + names.toString().trim() + ".\n" : "DISPLAY DICTIONARY.\n");
    }

    /**
     * Enabled whenever any data is open, whichever window asks.
     */
    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return DocUtil.hasData();
    }
}
