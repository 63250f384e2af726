/*
 * Menu action that asks for a file and then a password, and runs an OUTPUT SAVE command with both
 * through the syntax manager; it is enabled only while the frame has a viewer window.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

/**
 * Saves the output of the viewer encrypted with the password the user types.
 */
public class SaveWithPasswordAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public SaveWithPasswordAction() {
        super("file_save_with_password");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        File f = chooseFile(e, mActionId);
        if (f == null) {
            return;
        }
        JPasswordField field = new JPasswordField();
        // The command runs only on OK with a non-empty password; Cancel, closing the dialog or an
        // empty field saves nothing.
        if (JOptionPane.showConfirmDialog(getFrame(e), field, ResUtil.getString(mActionId), JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION && field.getPassword().length > 0) {
            // The path and the password each go through CharacterUtil.smartQuote before they are
            // joined into the command text.
            SyntaxMgr.getSyntaxMgr().executeSyntax("OUTPUT SAVE OUTFILE=" + CharacterUtil.smartQuote(f.getPath()) + " PASSWORD=" + CharacterUtil.smartQuote(new String(field.getPassword())) + ".\n");
        }
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
