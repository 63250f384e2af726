/*
 * Collects an attribute name and a value in two input dialogs. It then applies them to every
 * variable selected in the data window with one VARIABLE ATTRIBUTE command.
 */
package com.qualara.java_client.ui.doc_types.actions.data;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.data.DataFrame;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * Gives the selected variables a custom attribute with the name and value the user types.
 */
public class NewCustomAttributeAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public NewCustomAttributeAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (!(frame instanceof DataFrame)) {
            return;
        }
        DataFrame df = (DataFrame) frame;
        String name = JOptionPane.showInputDialog(df, ResUtil.getString(mActionId));
        // Cancel or a blank name stops here, before the value is asked for.
        if (name == null || name.trim().length() == 0) {
            return;
        }
        // The trimmed name serves as the prompt and the default value is empty. Unlike the name,
        // an empty value is accepted; only Cancel (null) stops the action.
        String value = JOptionPane.showInputDialog(df, name.trim(), "");
        if (value == null) {
            return;
        }
        StringBuilder vars = new StringBuilder();
        for (Object v : df.getSelectedVariables()) {
            // Names are joined with leading spaces, so the selected variables age and sex give
            // 'age sex' after trimming; entries that are not ISpssVariable use their string form.
            vars.append(' ').append(v instanceof ISpssVariable ? ((ISpssVariable) v).getName() : String.valueOf(v));
        }
        // With no variable selected nothing is run, even though both dialogs have already been
        // answered.
        if (vars.length() > 0) {
            // The value goes through smartQuote, while the name is inserted as typed after
            // trimming, e.g. name Source gives ATTRIBUTE=Source(quoted value).
            SyntaxMgr.getSyntaxMgr().executeSyntax("VARIABLE ATTRIBUTE VARIABLES=" + vars.toString().trim() + " ATTRIBUTE=" + name.trim() + "(" + CharacterUtil.smartQuote(value) + ").\n");
        }
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof DataFrame;
    }
}
