/*
 * Asks for three files in turn, the model, its transformations, then the output, and only when all
 * three are chosen runs one TMS MERGE command built from their paths; cancelling any prompt stops
 * there.
 */
package com.qualara.java_client.ui.dialogs.direct_marketing;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * Merges a model file with the transformations file of its preparation into a new model file (TMS MERGE).
 */
public class MergeModelXMLAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public MergeModelXMLAction() {
        super("utilities_merge_model_xml");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        File model = chooseFile(e, mActionId);
        // Each later prompt appears only after the one before returned a file, so a null here ends
        // the chain.
        File transforms = model == null ? null : chooseFile(e, mActionId);
        File out = transforms == null ? null : chooseFile(e, mActionId);
        if (out != null) {
            // Paths are quoted by CharacterUtil.smartQuote; the syntax names the destination first
            // even though it was asked for last.
            SyntaxMgr.getSyntaxMgr().executeSyntax("TMS MERGE\n  /DESTINATION OUTFILE=" + CharacterUtil.smartQuote(out.getPath()) + "\n  /TRANSFORMATIONS INFILE=" + CharacterUtil.smartQuote(transforms.getPath()) + "\n  /MODEL INFILE=" + CharacterUtil.smartQuote(model.getPath()) + ".\n");
        }
    }
}
