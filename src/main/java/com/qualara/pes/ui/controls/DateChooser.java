package com.qualara.pes.ui.controls;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.UIManager;

/**
 * A modal dialog that lets the user pick a date. The dialog is built when select is called, so a
 * chooser can be held in a static field of a class that is loaded without a display.
 */
public class DateChooser {

    private final Frame owner;

    private final String title;

    private Date chosen;

    public DateChooser(Frame owner, String title) {
        this.owner = owner;
        this.title = title;
    }

    /**
     * Shows the dialog starting at the given date and waits for the user.
     *
     * @param initial the date shown first; today when null
     * @return the date picked, or null when the dialog was cancelled
     */
    public Date select(Date initial) {
        final JDialog dialog = new JDialog(owner, title, true);
        // Null bounds leave the range open in both directions; DAY_OF_MONTH makes one day the
        // default step.
        final SpinnerDateModel model = new SpinnerDateModel(initial != null ? initial : new Date(), null, null, java.util.Calendar.DAY_OF_MONTH);
        JSpinner spinner = new JSpinner(model);
        spinner.setEditor(new JSpinner.DateEditor(spinner, "yyyy-MM-dd"));
        // Cleared before every showing, so a cancel or a window close returns null, not a date
        // from an earlier call.
        chosen = null;
        // Button texts come from the look and feel, so they match the standard option panes.
        JButton ok = new JButton(UIManager.getString("OptionPane.okButtonText"));
        ok.addActionListener(e -> {
            chosen = model.getDate();
            dialog.dispose();
        });
        JButton cancel = new JButton(UIManager.getString("OptionPane.cancelButtonText"));
        cancel.addActionListener(e -> dialog.dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        dialog.getContentPane().add(spinner, BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        dialog.getRootPane().setDefaultButton(ok);
        dialog.pack();
        dialog.setLocationRelativeTo(owner);
        // Modal, so this blocks until OK, Cancel or the window close ends the dialog.
        dialog.setVisible(true);
        return chosen;
    }
}
