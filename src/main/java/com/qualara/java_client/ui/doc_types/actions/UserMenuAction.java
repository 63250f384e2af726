/*
 * Runs a user-defined toolbar tool. The tool is looked up by the action id twice: when the action
 * is built, to set its label, and again on each click. A tool that has since been removed makes
 * the click do nothing.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.ui.controlbar.ToolbarsUtil;
import com.qualara.java_client.ui.controlbar.UserTool;

import java.awt.event.ActionEvent;
import java.io.IOException;

/**
 * The button of a tool the user put on a toolbar: starts the tool's program.
 */
public class UserMenuAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public UserMenuAction(String actionId) {
        super(actionId);
        UserTool tool = ToolbarsUtil.getUserDefinedTool(actionId);
        // Falls back to the id as the label when no tool is registered under it.
        putValue(NAME, tool == null ? actionId : tool.getName());
    }

    public void actionPerformed(ActionEvent e) {
        UserTool tool = ToolbarsUtil.getUserDefinedTool(mActionId);
        if (tool == null) {
            return;
        }
        try {
            tool.start();
        } catch (IOException ex) {
            // A start failure is only traced, together with the tool's command; no dialog is
            // shown.
            ComponentState.trace1("Cannot start the tool " + tool.getCommand() + ": " + ex, 15);
        }
    }
}
