/*
 * Asks for a file with the inherited chooser and runs TMS IMPORT with it as the transformations
 * input through the syntax manager. The menu item is enabled only while DocUtil.hasData() reports
 * an open data set.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.doc_util.DocUtil;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * Reads the transformations of a model preparation file the user chooses and applies them (TMS IMPORT).
 */
public class PrepareModelAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public PrepareModelAction() {
        super("transform_prepare_model");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        File f = chooseFile(e, mActionId);
        if (f != null) {
            SyntaxMgr.getSyntaxMgr().executeSyntax("TMS IMPORT /INFILE TRANSFORMATIONS=" + CharacterUtil.smartQuote(f.getPath()) + ".\n");
        }
    }

    /**
     * Overrides the ITopWindow variant, which the SpssFrame variant in SpssAction calls, so both
     * checks use it.
     */
    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return DocUtil.hasData();
    }
}
