package com.qualara.shared.ui.tree;

import com.qualara.shared.ui.tree.event.ViewableTreeModelEvent;
import com.qualara.shared.ui.tree.event.ViewableTreeModelListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the listeners of a {@link ViewableTreeModel} and tells them of changes, with the model as
 * the source of the events.
 */
public class ViewableTreeModelSupport
{
    private final ViewableTreeModel source;
    /**
     * The copy-on-write list lets a listener add or remove listeners while notifyTreeItemsModified
     * runs. The loop goes on over the list as it stood when the loop began.
     */
    private final List<ViewableTreeModelListener> listeners = new CopyOnWriteArrayList<ViewableTreeModelListener>();

    public ViewableTreeModelSupport(ViewableTreeModel source)
    {
        this.source = source;
    }

    public void addViewableTreeModelListener(ViewableTreeModelListener listener)
    {
        // Null, and a listener already present, are ignored, so each listener hears an event once.
        if (listener != null && !listeners.contains(listener))
        {
            listeners.add(listener);
        }
    }

    public void removeViewableTreeModelListener(ViewableTreeModelListener listener)
    {
        listeners.remove(listener);
    }

    /**
     * Tells each listener that the given tree items (their contents) changed.
     */
    public void notifyTreeItemsModified(List items)
    {
        ViewableTreeModelEvent event = new ViewableTreeModelEvent(source, items);
        for (ViewableTreeModelListener listener : listeners)
        {
            listener.treeItemsModified(event);
        }
    }
}
