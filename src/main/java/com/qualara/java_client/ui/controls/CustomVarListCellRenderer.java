/*
 * Renders list entries as text: a variable shows its formatter's text, or its name when there is
 * no formatter, and any other value goes to the default renderer unchanged.
 */
package com.qualara.java_client.ui.controls;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/** Shows each variable of a list with the text its formatter gives. */
public class CustomVarListCellRenderer extends DefaultListCellRenderer {

    private static final long serialVersionUID = 1L;

    private final IVarDisplayFormatter mFormatter;

    public CustomVarListCellRenderer(IVarDisplayFormatter formatter) {
        mFormatter = formatter;
    }

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected,
            boolean focus) {
        Object text = value;
        if (value instanceof ISpssVariable) {
            text = mFormatter != null ? mFormatter.getDisplayText((ISpssVariable) value) : ((ISpssVariable) value).getName();
        }
        // Only the value is swapped before the call to super, so the default selection colours and
        // focus border still apply.
        return super.getListCellRendererComponent(list, text, index, selected, focus);
    }
}
