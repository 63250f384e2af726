package com.qualara.pes.ui.dialog;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of the topic tree; its user object is the topic's TopicsUIHelper.
 */
public class MyDefaultMutableTreeNode extends DefaultMutableTreeNode {

    private static final long serialVersionUID = 1L;

    /**
     * The user object should be the topic's TopicsUIHelper; its type is not checked here.
     */
    public MyDefaultMutableTreeNode(Object userObject) {
        super(userObject);
    }
}
