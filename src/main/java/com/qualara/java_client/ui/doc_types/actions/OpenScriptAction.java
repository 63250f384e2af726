/*
 * Asks for a file through the inherited chooser, titled by this action's id, and passes its path
 * to the script engine's editor; a cancelled choice yields null and does nothing.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.script.engine.ScriptEngine;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * Opens a script file the user chooses in the script editor.
 */
public class OpenScriptAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public OpenScriptAction() {
        super("file_open_script");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        File f = chooseFile(e, "file_open_script");
        if (f != null) {
            ScriptEngine.getScriptEngine().editScript(f.getPath());
        }
    }
}
