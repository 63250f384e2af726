/*
 * Shows a radio group control as a framed vertical column of radio buttons built from the
 * definition's items; refreshItems rebuilds the column and runs at construction and after the
 * items are edited.
 */
package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas;

import com.qualara.uitools.ui_builder.definition.RadioGroupDefinition;
import com.qualara.uitools.ui_builder.definition.RadioItemDefinition;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/** A radio group on the canvas: one button for each of its items, the default one chosen. */
@SuppressWarnings("serial")
public class RadioGroupObject extends CanvasObject {
    private final JPanel mButtons = new JPanel();

    public RadioGroupObject(RadioGroupDefinition ctrlDef) {
        super(ctrlDef);
        mButtons.setLayout(new BoxLayout(mButtons, BoxLayout.Y_AXIS));
        mButtons.setOpaque(false);
        mButtons.setBorder(BorderFactory.createEtchedBorder());
        setControl(mButtons);
        refreshItems();
    }

    public RadioGroupDefinition getRadioGroupDef() {
        return (RadioGroupDefinition) getCtrlDef();
    }

    /** Shows the group's items again, after they were edited. */
    public void refreshItems() {
        // Clearing first keeps repeated refreshes from adding the buttons twice.
        mButtons.removeAll();
        // A fresh group each time keeps old buttons out of it; the group also keeps at most one
        // button chosen, so if several items are default, the first one added stays chosen.
        ButtonGroup group = new ButtonGroup();
        RadioGroupDefinition def = getRadioGroupDef();
        for (int i = 0; i < def.radioItemCount(); i++) {
            RadioItemDefinition item = def.getRadioItem(i);
            JRadioButton button = new JRadioButton(item.getTitle(), item.isDefault());
            group.add(button);
            mButtons.add(button);
        }
        // Lays the panel out again, since its children changed.
        revalidate();
    }
}
