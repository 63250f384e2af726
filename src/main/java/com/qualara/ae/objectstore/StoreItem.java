package com.qualara.ae.objectstore;

import java.util.List;
import java.util.Map;

/**
 * An entry in the object store. Child ids link an item to the items under it, which deleteItem
 * with descendants relies on. Content is held as a byte array rather than as a stream.
 */
public interface StoreItem {

    /**
     * Get the timestamp for the entry.
     *
     * @return the timestamp
     */
    public abstract long getTimestamp();

    /**
     * Set the timestamp for the entry.
     *
     * @param timestamp the timestamp
     */
    public abstract void setTimestamp(long timestamp);

    /**
     * Get the attributes for the entry.
     *
     * @return the attributes.
     */
    public abstract Map<String, String> getAttributes();

    /**
     * Set the attributes for the entry.
     *
     * @param attributes the attributes.
     */
    public abstract void setAttributes(final Map<String, String> attributes);

    /**
     * Get the identifier of the item.
     *
     * @return the identifier.
     */
    public abstract String getId();

    /**
     * Get the parent id of the item.
     *
     * @return the parent id, or null if the item has not been assigned a parent id (i.e. a top level item).
     */
    public abstract String getParentId();

    /**
	 * Set the parent id.
	 *
	 * @param id the id to set.
	 */
	public abstract void setParentId(String id);

    
    /**
     * Get the ids of the child items.
     *
     * @return the child ids.
     */
    public abstract List<String> getChildIds();

    /**
     * Get the content for the item.
     *
     * @return the content bytes.
     */
    public abstract byte[] getContent();

    /**
     * Set the content for the item.
     *
     * @param content the content bytes.
     */
    public abstract void setContent(byte[] content);

}
