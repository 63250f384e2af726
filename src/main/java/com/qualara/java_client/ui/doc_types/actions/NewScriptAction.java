package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.script.engine.ScriptEngine;

import java.awt.event.ActionEvent;

/**
 * Opens a new script in the script editor, in the language the action names.
 */
public class NewScriptAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public NewScriptAction() {
        this("file_new_script");
    }

    public NewScriptAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        String language = scriptLanguage();
        if (language != null) {
            // The language is set before the editor opens. With no matching suffix, the current
            // setting stays.
            ScriptEngine.getScriptEngine().setSelectedPythonVersion(language);
        }
        ScriptEngine.getScriptEngine().editScript(null);
    }

    /** The script language of the action: Python 2 or 3, Basic, or the default one. */
    private String scriptLanguage() {
        // Matches on the end of the id: file_new_script_python3 gives python3.
        if (mActionId.endsWith("python2")) {
            return "python2";
        }
        if (mActionId.endsWith("python3")) {
            return "python3";
        }
        if (mActionId.endsWith("basic")) {
            return "basic";
        }
        return null;
    }
}
