package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas;

import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;

/** A static text on the canvas: its title alone. */
@SuppressWarnings("serial")
public class StaticCtrlObject extends CanvasObject {
    public StaticCtrlObject(PanelElementDefinition ctrlDef) {
        super(ctrlDef);
        // Only the title label is added; no control is set.
        add(mTitleLabel);
    }
}
