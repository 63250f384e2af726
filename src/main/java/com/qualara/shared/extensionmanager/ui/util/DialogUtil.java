package com.qualara.shared.extensionmanager.ui.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Layout helpers of the extension manager's dialogs.
 */
public class DialogUtil {

    // gap between the main panel and the command buttons
    private static final int MAIN_BUTTON_GAP = 10;

    /**
     * Adds component to container at the grid cell, span, anchor and insets given (none where
     * insets is null). The constraints are changed in place, so fill and weights set by the caller
     * carry over.
     */
    public static void addUsingGBL(Container container, Component component, GridBagConstraints gbc, int x, int y,
            int w, int h, int anchor, Insets insets) {
        gbc.gridx = x;
        gbc.gridy = y;
        gbc.gridwidth = w;
        gbc.gridheight = h;
        gbc.anchor = anchor;
        // The caller's Insets object is stored as given. Null becomes zero margins, so a margin
        // left by the previous component never carries over.
        gbc.insets = insets == null ? new Insets(0, 0, 0, 0) : insets;
        // GridBagLayout keeps its own copy of the constraints, so the same gbc can be changed and
        // reused for the next component.
        container.add(component, gbc);
    }

    /** The gap between the main panel and the command buttons. */
    public static int getMainButtonGap() {
        return MAIN_BUTTON_GAP;
    }

    /** The margins of a command button; callers clone them before changing them. */
    public static Insets getStandardButtonInsets() {
        // Returns a new object on each call, so no two callers share one.
        return new Insets(2, 12, 2, 12);
    }

    /** The margins around a control; callers clone them before changing them. */
    public static Insets getStandardControlInsets() {
        return new Insets(2, 2, 2, 2);
    }

    /**
     * Shows the help button as the round help button of macOS.
     */
    public static void setupMacHelpButton(JButton helpButton) {
        helpButton.putClientProperty("JButton.buttonType", "help");
        // The round help button shows no text. The button type is read from the client property by
        // the look and feel.
        helpButton.setText("");
    }

    /**
     * Lets the arrow keys move the focus among the command buttons of the panel, as among the
     * buttons of one group.
     */
    public static void createCmdButtonGroup(JComponent panel) {
        // Only the panel's direct children that are buttons get the keys. Buttons inside nested
        // panels are not bound.
        for (Component c : panel.getComponents()) {
            if (c instanceof AbstractButton) {
                AbstractButton button = (AbstractButton) c;
                // Right and down move forward; left and up move back. Both keys of a direction
                // share one action name, so the second put replaces the action with an equal one.
                bind(button, KeyEvent.VK_RIGHT, "nextCmdButton", true);
                bind(button, KeyEvent.VK_DOWN, "nextCmdButton", true);
                bind(button, KeyEvent.VK_LEFT, "previousCmdButton", false);
                bind(button, KeyEvent.VK_UP, "previousCmdButton", false);
            }
        }
    }

    private static void bind(final AbstractButton button, int key, String name, final boolean forward) {
        // WHEN_FOCUSED: the keys act only while this button itself has the focus.
        button.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(key, 0), name);
        button.getActionMap().put(name, new AbstractAction() {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                // The parent's children are read when the key is pressed, so buttons added or
                // removed after binding are part of the cycle.
                Container parent = button.getParent();
                Component[] buttons = parent.getComponents();
                int index = java.util.Arrays.asList(buttons).indexOf(button);
                // i runs from 1 to length - 1, so every other component is tried once with
                // wrap-around, and the button itself is never picked.
                for (int i = 1; i < buttons.length; i++) {
                    // Adding length - i instead of subtracting i keeps the sum non-negative, so %
                    // wraps rather than going negative. For example, with 4 components at index 0
                    // going back, the order is 3, 2, 1.
                    Component next = buttons[(index + (forward ? i : buttons.length - i)) % buttons.length];
                    // Non-buttons and disabled or hidden buttons are skipped. Where none
                    // qualifies, the focus stays where it is.
                    if (next instanceof AbstractButton && next.isEnabled() && next.isVisible()) {
                        next.requestFocusInWindow();
                        return;
                    }
                }
            }
        });
    }
}
