/*
 * Builds a modal dialog that shows an extension's details as label and value rows in a grid bag,
 * with a Close button beneath them. The constructor calls addField once per detail and passes the
 * row index along, so each field that is added takes the next free row. With null info the title
 * is empty and no rows are added, leaving only the button. Close disposes the dialog.
 */
package com.qualara.shared.extensionmanager.ui;

import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionDetailInfo;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The details of an extension (More info...): its name, summary, version and the versions of the
 * product it runs on.
 */
public class ExtensionDetailsDialog extends JDialog
{
    private static final long serialVersionUID = 1L;

    public ExtensionDetailsDialog(ExtensionsManageDialog parent, ExtensionDetailInfo info)
    {
        // The title is the extension's name; a null info gives an empty title, and true makes the
        // dialog modal over the parent.
        super(parent, info == null ? "" : info.getName(), true);
        JPanel fields = new JPanel(new GridBagLayout());
        fields.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        // Counts only rows actually added: with an empty summary, the name takes row 0 and the
        // version row 1, so skipped fields leave no gaps.
        int row = 0;
        if (info != null)
        {
            row = addField(fields, row, "IDS_NAME_LABEL", info.getName());
            row = addField(fields, row, "IDS_SUMMARY", info.getSummary());
            row = addField(fields, row, "IDS_VERSION", info.getVersion());
            row = addField(fields, row, "IDS_MINI_VERSION", info.getProductVersion());
            row = addField(fields, row, "IDS_MAX_VERSION", info.getMaximumProductVersion());
        }
        JButton close = new JButton(EmResUtil.getString("IDS_CLOSE"));
        close.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(close);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Enter presses Close as well.
        getRootPane().setDefaultButton(close);
        // Sizing comes first so that setLocationRelativeTo can center the packed size over the
        // parent.
        pack();
        setLocationRelativeTo(parent);
    }

    /** A label and its value in a row; a field with no value is left out. */
    private static int addField(JPanel panel, int row, String labelKey, String value)
    {
        // A null or empty value adds nothing and hands back the same row for the next field.
        if (value == null || value.length() == 0)
            return row;
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridy = row;
        gbc.anchor = GridBagConstraints.FIRST_LINE_START;
        gbc.insets = new Insets(2, 2, 2, 8);
        panel.add(new JLabel(EmResUtil.getString(labelKey)), gbc);
        // The same constraints are changed for the value after the label is added; the layout
        // keeps its own copy of each component's constraints, and weightx 1 gives the value column
        // the spare width.
        gbc.gridx = 1;
        gbc.weightx = 1;
        panel.add(new JLabel(value), gbc);
        return row + 1;
    }
}
