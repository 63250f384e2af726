package com.qualara.java_client.ui.doc_types.actions;

import java.awt.event.ActionEvent;

/**
 * Edits a database query and reads its result again.
 */
public class EditQueryAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public EditQueryAction() {
        super("file_edit_query");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        // Editing reuses the new-query path by delegating to a fresh NewQueryAction.
        new NewQueryAction().actionPerformed(e);
    }
}
