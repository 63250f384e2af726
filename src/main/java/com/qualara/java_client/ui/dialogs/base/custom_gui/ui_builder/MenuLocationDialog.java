/*
 * Shows a modal dialog with two fields, the menu path and the menu item's name, both filled in
 * from the given command location. OK sets the accepted flag and closes the dialog, while Cancel
 * only closes it. runMenuLocationDialog waits while the dialog is shown, then apply builds a
 * location from the trimmed fields. That location goes into the dialog definition only when its
 * user command string differs from the old one.
 */
package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.DialogDefinition.CommandLocation;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks where a custom dialog's command goes in the menus: the menu path (menus separated by '/')
 * and the name of its menu item.
 */
@SuppressWarnings("serial")
public class MenuLocationDialog extends JDialog {
    private final JTextField mMenuPath = new JTextField(30);
    private final JTextField mItemName = new JTextField(30);
    private boolean mAccepted = false;

    MenuLocationDialog(BuilderFrame frame, CommandLocation location) {
        // The dialog is modal, so setVisible in runMenuLocationDialog does not return until
        // dispose is called.
        super(frame, BuilderResUtil.getString("IDS_MENU_LOCATION"), true);
        mMenuPath.setText(location.getMenuPath());
        // The item name is the text after the last '/' of the user command string:
        // "Analyze/Tests/My Test" gives "My Test", and a string with no '/' is used whole.
        String userString = location.getUserCommandString(null);
        int slash = userString.lastIndexOf('/');
        mItemName.setText(slash < 0 ? userString : userString.substring(slash + 1));

        JPanel fields = new JPanel(new GridLayout(2, 2, 4, 4));
        fields.add(new JLabel(BuilderResUtil.getString("IDS_MENU_LOCATION")));
        fields.add(mMenuPath);
        fields.add(new JLabel(BuilderResUtil.getString("IDS_TITLE")));
        fields.add(mItemName);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        buttons.add(new JButton(new AbstractAction(BuilderResUtil.getString("IDS_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Read by apply after the dialog closes; Cancel or closing the window leaves it
                // false, so nothing changes.
                mAccepted = true;
                dispose();
            }
        }));
        buttons.add(new JButton(new AbstractAction(BuilderResUtil.getString("IDS_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        }));

        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(frame);
    }

    /**
     * Shows the dialog for the builder's dialog; on OK with a changed location the dialog
     * definition gets the new location and true is returned.
     */
    public static boolean runMenuLocationDialog(BuilderFrame frame, CommandLocation location) {
        MenuLocationDialog dlg = new MenuLocationDialog(frame, location);
        dlg.setVisible(true);
        return dlg.apply(frame.getCanvas().getDialogDefinition(), location);
    }

    private boolean apply(DialogDefinition dialogDef, CommandLocation location) {
        if (mAccepted == false) {
            return false;
        }
        CommandLocation newLocation = new CommandLocation(mMenuPath.getText().trim(), mItemName.getText().trim());
        // Locations are compared by their user command strings, so an edit that only adds spaces
        // the trim removes counts as no change and returns false.
        if (newLocation.getUserCommandString(null).equals(location.getUserCommandString(null))) {
            return false;
        }
        dialogDef.setCommandLocation(newLocation);
        return true;
    }
}
