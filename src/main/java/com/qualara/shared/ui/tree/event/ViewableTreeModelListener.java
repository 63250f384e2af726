package com.qualara.shared.ui.tree.event;

import java.util.EventListener;

/**
 * Hears of changes to the items of a {@link com.qualara.shared.ui.tree.ViewableTreeModel}.
 */
public interface ViewableTreeModelListener extends EventListener
{
    /**
     * When called through ViewableTreeModelSupport, this runs on the thread that called
     * notifyTreeItemsModified.
     */
    public void treeItemsModified(ViewableTreeModelEvent event);
}
