/*
 * Menu action that lets the user choose a map file and submits a SPATIAL MAPSPEC command that
 * reads it with a simple display projection.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * Reads a map file the user chooses into a map specification for the map charts.
 */
public class MapFileWizardAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public MapFileWizardAction() {
        super("utilities_map_conversion");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        File f = chooseFile(e, mActionId);
        if (f != null) {
            // The path goes through smartQuote before it is spliced into the command text.
            SyntaxMgr.getSyntaxMgr().executeSyntax("SPATIAL MAPSPEC\n  /MAPPROJECTION DISPLAY=SIMPLE\n  /MAP TYPE=FILE SOURCE=" + CharacterUtil.smartQuote(f.getPath()) + ".\n");
        }
    }
}
