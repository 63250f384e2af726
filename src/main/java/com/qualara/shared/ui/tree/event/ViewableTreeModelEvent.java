package com.qualara.shared.ui.tree.event;

import com.qualara.shared.ui.tree.ViewableTreeModel;

import java.util.Collections;
import java.util.EventObject;
import java.util.List;

/**
 * A change to items of a {@link ViewableTreeModel}: the model is the source, the items are the
 * nodes that changed.
 */
public class ViewableTreeModelEvent extends EventObject
{
    private static final long serialVersionUID = 1L;

    private final List items;

    public ViewableTreeModelEvent(ViewableTreeModel source, List items)
    {
        super(source);
        // Null becomes an empty list, so getItems never gives null. Other lists are wrapped
        // read-only, so listeners cannot change them, but the caller's later changes still show
        // through.
        this.items = items == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(items);
    }

    public ViewableTreeModel getModel()
    {
        return (ViewableTreeModel) getSource();
    }

    /** The nodes that changed. */
    public List getItems()
    {
        return items;
    }
}
