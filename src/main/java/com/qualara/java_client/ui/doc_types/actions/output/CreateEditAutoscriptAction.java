package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.core.script.engine.ScriptEngine;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * Opens an autoscript the user chooses (a new one where the file does not exist) in the script editor.
 */
public class CreateEditAutoscriptAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public CreateEditAutoscriptAction() {
        super("context_output_create_autoscript");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        // Unlike the other output actions here, this one needs no viewer window. If no file is
        // chosen (null), nothing opens.
        File f = chooseFile(e, mActionId);
        if (f != null) {
            ScriptEngine.getScriptEngine().editScript(f.getPath());
        }
    }
}
