package com.qualara.java_client.ui.doc_types.output;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;

/**
 * The outline pane of a viewer window: the tree of its output's headings and items.
 */
public class ViewerTreePane extends JPanel {
    private static final long serialVersionUID = 1L;

    private final JTree mTree;

    public ViewerTreePane(TreeModel outline) {
        super(new BorderLayout());
        mTree = new JTree(outline);
        // The tree sits in a scroll pane in the center, so a long outline scrolls and the tree
        // fills the pane.
        add(new JScrollPane(mTree), BorderLayout.CENTER);
    }

    public JTree getTree() {
        return mTree;
    }
}
