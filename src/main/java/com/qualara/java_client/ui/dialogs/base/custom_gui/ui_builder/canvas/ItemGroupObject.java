package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas;

import com.qualara.uitools.ui_builder.definition.PanelDefinition;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/** A titled frame that groups controls (check boxes, fields) whose syntax goes together. */
@SuppressWarnings("serial")
public class ItemGroupObject extends CanvasObject {
    public ItemGroupObject(PanelDefinition ctrlDef) {
        super(ctrlDef);
        // Grouped controls flow in a row from the leading edge of the frame.
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        // Not opaque, so the canvas background shows inside the etched frame.
        panel.setOpaque(false);
        panel.setBorder(BorderFactory.createEtchedBorder());
        setControl(panel);
    }
}
