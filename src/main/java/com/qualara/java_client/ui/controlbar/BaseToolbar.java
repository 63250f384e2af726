package com.qualara.java_client.ui.controlbar;

import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;

import java.awt.Component;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

/**
 * A toolbar of a document window: a button for each item of its ToolbarObject that the window
 * has an action for (toggle buttons for the actions that switch a view on and off).
 */
public class BaseToolbar extends JToolBar {
    private static final long serialVersionUID = 1L;

    /** The actions whose buttons stay pressed while their view is on. */
    private static final Set<String> TOGGLE_ACTIONS = new HashSet<String>(Arrays.asList(
            "view_value_labels", "view_imputation", "syntax_honor_breakpoints"));

    public BaseToolbar(String name) {
        super(name);
    }

    /** Puts in the buttons of the toolbar's items, with the window's actions. */
    public void setupToolbar(SpssFrame frame, ToolbarObject toolbar) {
        for (ToolbarItem item : toolbar.getToolbarItems()) {
            if (item.isSeparator()) {
                addSeparator();
                continue;
            }
            SpssAction action = frame.getToolbarAction(item, true);
            if (action == null) {
                // Items whose action the window doesn't have are dropped, leaving no gap.
                continue;
            }
            AbstractButton button = TOGGLE_ACTIONS.contains(item.getActionId()) ? new JToggleButton(action)
                    : new JButton(action);
            // checkButton finds the toggle buttons by this id.
            button.setActionCommand(item.getActionId());
            if (button.getIcon() != null) {
                // Text is hidden only where there is an icon, so buttons without one still show
                // their name.
                button.setHideActionText(true);
            }
            // Clicking a button leaves the keyboard focus in the document.
            button.setFocusable(false);
            add(button);
        }
    }

    /** Presses (or releases) the toggle button of the action. */
    public void checkButton(String actionId, boolean checked) {
        for (Component c : getComponents()) {
            // Only toggle buttons are touched; actionId must not be null.
            if (c instanceof JToggleButton && actionId.equals(((JToggleButton) c).getActionCommand())) {
                ((JToggleButton) c).setSelected(checked);
            }
        }
    }

    /** Lets go of the buttons (and their actions) when the window closes. */
    public void closeToolBar() {
        for (Component c : getComponents()) {
            if (c instanceof AbstractButton) {
                ((AbstractButton) c).setAction(null);
            }
        }
        removeAll();
    }
}
