package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas;

import com.qualara.uitools.ui_builder.definition.CheckBoxGroupDefinition;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * A group of controls headed by a check box that switches them on and off. The check box is the
 * group's first component; the group's controls sit under it.
 */
@SuppressWarnings("serial")
public class CheckBoxGroupObject extends CanvasObject {
    private final JPanel mGroupPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));

    public CheckBoxGroupObject(CheckBoxGroupDefinition ctrlDef) {
        super(ctrlDef);
        removeAll();
        // The controller check box comes from the group's definition. Clicks on it select the
        // whole group, because the canvas puts its selection listener on every child.
        add(new CheckBoxObject(ctrlDef.getControllerCheckBox()), java.awt.BorderLayout.NORTH);
        mGroupPanel.setOpaque(false);
        mGroupPanel.setBorder(BorderFactory.createEtchedBorder());
        add(mGroupPanel, java.awt.BorderLayout.CENTER);
    }

    /** The panel that holds the group's controls. */
    public JPanel getGroupPanel() {
        return mGroupPanel;
    }
}
