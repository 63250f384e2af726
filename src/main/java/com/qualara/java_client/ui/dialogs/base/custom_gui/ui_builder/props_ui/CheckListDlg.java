/*
 * Builds a modal dialog of check boxes, one for each entry of the labels map in its order, each
 * ticked when its key is in the given set. OK writes each box's state back into that same set,
 * adding or removing its key; Cancel closes without changing it. The constructor only builds and
 * places the dialog, and the caller shows it.
 */
package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.props_ui;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * A modal dialog of the builder with one check box for each value of a set (variable kinds a list
 * shows, add-ons a dialog needs); OK puts the checked values in the set.
 */
@SuppressWarnings("serial")
class CheckListDlg<T> extends JDialog {
    /**
     * Maps each key to its box so that OK can read the ticks back in the labels' order.
     */
    private final Map<T, JCheckBox> mBoxes = new LinkedHashMap<T, JCheckBox>();

    /**
     * The set is edited in place, so it must allow add and remove.
     */
    CheckListDlg(Frame owner, String title, Map<T, String> labels, final Collection<T> set) {
        super(owner, title, true);
        // One column, with as many rows as there are labels.
        JPanel boxes = new JPanel(new GridLayout(0, 1));
        for (Map.Entry<T, String> entry : labels.entrySet()) {
            JCheckBox box = new JCheckBox(entry.getValue(), set.contains(entry.getKey()));
            mBoxes.put(entry.getKey(), box);
            boxes.add(box);
        }

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        buttons.add(new JButton(new AbstractAction(BuilderResUtil.getString("IDS_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Only keys in the labels map are touched; other values already in the set stay as
                // they are.
                for (Map.Entry<T, JCheckBox> entry : mBoxes.entrySet()) {
                    if (entry.getValue().isSelected()) {
                        set.add(entry.getKey());
                    } else {
                        set.remove(entry.getKey());
                    }
                }
                dispose();
            }
        }));
        buttons.add(new JButton(new AbstractAction(BuilderResUtil.getString("IDS_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        }));

        getContentPane().add(boxes, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(owner);
    }
}
