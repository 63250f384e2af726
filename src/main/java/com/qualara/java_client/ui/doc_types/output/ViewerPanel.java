package com.qualara.java_client.ui.doc_types.output;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * The content pane of a viewer window: the views of the output items, one below the other in the
 * order of the outline.
 */
public class ViewerPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    public ViewerPanel() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    /** Adds the view of an item below the others. */
    public void addItemView(Component view) {
        add(view);
        // Adding to a shown panel doesn't lay it out again; revalidate does, and repaint clears
        // what the old layout drew.
        revalidate();
        repaint();
    }

    /** Takes the view of an item out. */
    public void removeItemView(Component view) {
        remove(view);
        revalidate();
        repaint();
    }
}
