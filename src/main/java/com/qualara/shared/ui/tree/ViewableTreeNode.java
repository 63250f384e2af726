package com.qualara.shared.ui.tree;

import java.util.Enumeration;

/**
 * A node of a tree that a view shows (a repository folder, for example): its parent, its children
 * and where a child stands among them.
 */
public interface ViewableTreeNode
{
    /** The parent node, or null for the root. */
    public ViewableTreeNode getParent();

    /** The index of the child node among this node's children, or -1 if it is not one of them. */
    public int getIndex(ViewableTreeNode node);

    public boolean getAllowsChildren();

    public boolean isLeaf();

    /** The child nodes, in order. */
    public Enumeration children();

    /**
     * The index is counted among the children in the order children() gives, as getIndex counts
     * it.
     */
    public ViewableTreeNode getChildAt(int childIndex);

    public int getChildCount();
}
