/*
 * Asks for a file through the inherited chooser and passes its path to the script engine to run,
 * where OpenScriptAction opens it for editing; cancel runs nothing.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.script.engine.ScriptEngine;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * Runs a script file the user chooses.
 */
public class RunScriptAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public RunScriptAction() {
        super("utilities_run_script");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        File f = chooseFile(e, "utilities_run_script");
        if (f != null) {
            ScriptEngine.getScriptEngine().runScript(f.getPath());
        }
    }
}
