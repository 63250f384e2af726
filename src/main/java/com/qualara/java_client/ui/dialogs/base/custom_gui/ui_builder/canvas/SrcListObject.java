/*
 * Shows the source variable list control as an empty scrolling list eight rows high, under the
 * control's title.
 */
package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas;

import com.qualara.uitools.ui_builder.definition.SrcListDefinition;

import javax.swing.JList;
import javax.swing.JScrollPane;

/** The list of the data set's variables on the canvas. */
@SuppressWarnings("serial")
public class SrcListObject extends CanvasObject {
    public SrcListObject(SrcListDefinition ctrlDef) {
        super(ctrlDef);
        // No items are set, so the canvas shows only the list's size.
        JList<String> list = new JList<String>();
        list.setVisibleRowCount(8);
        setControl(new JScrollPane(list));
    }
}
