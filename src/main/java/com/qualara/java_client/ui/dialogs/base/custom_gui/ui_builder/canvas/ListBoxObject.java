/*
 * Shows a list box control as a four-row scrolling list of its items' labels, with the selection
 * mode taken from the definition; refreshItems rebuilds both and is called at construction and
 * after the items are edited.
 */
package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas;

import com.qualara.uitools.ui_builder.definition.ListBoxDefinition;
import com.qualara.uitools.ui_builder.definition.ListDefinition;

import java.util.Vector;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/** A list box on the canvas, showing the labels of its items. */
@SuppressWarnings("serial")
public class ListBoxObject extends CanvasObject {
    private final JList<String> mList = new JList<String>();

    public ListBoxObject(ListBoxDefinition ctrlDef) {
        super(ctrlDef);
        mList.setVisibleRowCount(4);
        setControl(new JScrollPane(mList));
        refreshItems();
    }

    public ListBoxDefinition getListDef() {
        return (ListBoxDefinition) getCtrlDef();
    }

    /** Shows the list's items and selection type again, after they were edited. */
    public void refreshItems() {
        Vector<String> labels = new Vector<String>();
        for (ListDefinition.ListItem item : getListDef().getItems()) {
            labels.add(item.getLabel());
        }
        // Replaces the list's whole model, so items removed from the definition disappear too.
        mList.setListData(labels);
        // Only single_select gives single selection; any other type gives multiple-interval
        // selection.
        mList.setSelectionMode(getListDef().getSelectionType() == ListBoxDefinition.SelectionType.single_select ?
            ListSelectionModel.SINGLE_SELECTION : ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }
}
