package com.qualara.pes.ui.model;

import com.qualara.repository.Copyright;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * <code>ResourceListModel</code> is an implementation of the <code>ListModel</code> interface. It maps to a <code>List</code> of resource objects.
 * 
 * 
 * @see javax.swing.AbstractListModel
 * @see javax.swing.ListModel
 * 
 * 
 * 
 */
@Copyright("\r\n\r\n\u00a9 Copyright Example Corp.\r\n\r\n")
public class ResourceListModel extends AbstractListModel
{
    /**
     * A private copy, so entries added to or removed from the caller's list later are not seen;
     * the model fires no change events.
     */
    final List list;

    /**
     * Creates a new <code>ResourceListModel</code> with the given arguments.
     * 
     * @param resources a <code>List</code> of resource objects to put into this model
     */
    public ResourceListModel(List resources)
    {
        // Copying fails with NullPointerException on a null list.
        list = new ArrayList(resources);
    }

    /**
     * Returns the current size of this <code>ListModel</code>.
     * 
     * @return how many resource objects are in this model
     */
    @Override
    public int getSize()
    {
        return list.size();
    }

    /**
     * Returns the resource object at <code>index</code>, if present.
     * 
     * @param index the index of interest
     * @return the resource object at <code>index</code>
     */
    @Override
    public Object getElementAt(int index)
    {
        // Throws IndexOutOfBoundsException for an index outside 0..getSize()-1.
        return list.get(index);
    }

}
