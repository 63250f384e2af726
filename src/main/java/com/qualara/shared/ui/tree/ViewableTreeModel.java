package com.qualara.shared.ui.tree;

import com.qualara.shared.ui.tree.event.ViewableTreeModelListener;

/**
 * A tree of {@link ViewableTreeNode}s under one root, which tells its listeners when items change.
 */
public interface ViewableTreeModel
{
    /**
     * The root is the top node, whose getParent gives null.
     */
    public ViewableTreeNode getRoot();

    public void addViewableTreeModelListener(ViewableTreeModelListener listener);

    public void removeViewableTreeModelListener(ViewableTreeModelListener listener);
}
