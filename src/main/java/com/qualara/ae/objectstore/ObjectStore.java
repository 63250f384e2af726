package com.qualara.ae.objectstore;

import com.qualara.utilities.path.Path;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A representation of an object store - a specialized file system which provides
 * easy access to a large number (typically millions) of relatively smaller files (typically only several kilobytes each).
 *
 */
public interface ObjectStore {

	/**
	 * Get the path of the store on the filesystem.
	 * 
	 * @return the path of the store.
	 */
	public abstract Path getStorePath();

	/**
	 * Open an existing object store. If a store path does not exist, it will be created. 
	 * If a store at the specified path already exists , it will be opened.
	 * 
	 * @param storePath the path where the store is created.
	 * @throws ObjectStoreException if there is a problem opening the store. For example, if there is already
	 * a store opened at the location, or another store is already open.
	 */
	public abstract void openStore(Path storePath) throws ObjectStoreException;
	
	/**
	 * Is the store opened for read/write?
	 * 
	 * @return true if store is open, false otherwise.
	 */
	public abstract boolean isOpened();

	/**
	 * Close an existing store.
	 *
	 * @throws ObjectStoreException if there is a problem closing the store.
	 */
	public abstract void closeStore() throws ObjectStoreException;

	/**
	 * Add store level attributes.
	 * 
	 * @param attributes a map of name/value pairs to set as store attributes.
	 * @param overwriteIfExists if set to true, attributes that already exist will be overwritten.
	 * @throws ObjectStoreException if there is problem adding the store attributes.
	 */
	public abstract void setAttributes(Map<String, String> attributes, boolean overwriteIfExists) throws ObjectStoreException;
	
	/**
	 * Get the store level attributes.
	 * 
	 * @return the store level attributes, null if not attributes exists.
	 * @throws ObjectStoreException if there is problem getting the attributes.
	 */
	public abstract Map<String, String> getAttributes() throws ObjectStoreException;

	/**
	 * Does the specified item exists this content store?
	 * 
	 * @param id the id of the item to check for.
	 * @return true if the item exists, false otherwise.
	 */
	public abstract boolean containsId(String id);

	/**
	 * Create an item with the given id, with the contents being in the given stream, in this store. 
	 * @param id the id of the item to create.
	 * @param content the stream having the content for the item.
	 * 
	 * @throws ObjectStoreException if there is problem creating the item.
	 */
	public abstract void createItem(String id, InputStream content) throws ObjectStoreException;
	/**
	 * Create the specified item in this store. 
	 * @param item the item to create.
	 * 
	 * @throws ObjectStoreException if there is problem creating the item.
	 */
	public abstract void createItem(StoreItem item) throws ObjectStoreException;

	/**
	 * Update the specified item store.
	 * 
	 * @param item the item to update.
	 * @throws ObjectStoreException if there is a problem updating the item.
	 */
	public abstract void updateItem(StoreItem item) throws ObjectStoreException;

	/**
	 * Get the item for the specified id.
	 * 
	 * @param id the id of the item to retrieve.
	 * @return the item, null if the item does not exist in this store.
	 * @throws ObjectStoreException if there is a problem retrieving the item.
	 */
	public abstract StoreItem getItem(String id) throws ObjectStoreException;

	/**
	 * Delete the item having the given id from this store.
	 * 
	 * @param id the id of the item to delete.
	 * @param descendants if set to true, all sub items under the item having the id (i.e. having this
	 * item as ancestor) will be deleted from the store as well. Set this to true if you want to delete a
	 * 'directory' item and have all items under it deleted as well.
	 * @throws ObjectStoreException if there is a problem deleting the item from the store.
	 */
	public abstract void deleteItem(String id, boolean descendants) throws ObjectStoreException;

	/**
	 * Get the content for the specified item.
	 * 
	 * @param id the id of the item.
	 * @return the content for the item, null if the item does not exist, or if the item does not have any binary content.
	 * @throws ObjectStoreException if there is problem getting the content.
	 */
	public abstract InputStream getItemContent(String id) throws ObjectStoreException;

	/**
	 * Set the content for the specified item.
	 * 
	 * @param id the id of the item.
	 * @param content the stream having the content to set.
	 * @throws ObjectStoreException if there is problem setting the content.
	 */
	public abstract void setItemContent(String id, InputStream content) throws ObjectStoreException;

	/**
	 * Get an iterator for the identifiers of the items in the store.
	 *
	 * @return an iterator having ids of the items in the store, null if the store is empty.
	 * @throws ObjectStoreException if there is a problem getting the iterator.
	 */
	public abstract Iterator<String> getItemIdIterator() throws ObjectStoreException;

	/**
	 * Get the set of entry IDs in this store.
	 * 
	 * @return the set, null if store is empty.
	 * @throws ObjectStoreException if there is problem opening the object store.
	 */
	public abstract Set<String> getEntriesSet() throws ObjectStoreException;
	
	/**
	 * Get the threshold for flushing.
	 *
	 * @return the threshold.
	 */
	public abstract int getFlushThreshold();

	/**
	 * Set the threshold for flushing. The system will only perform a flush of the file
	 * system if the number of changes (creates/updates/deletes) exceeds the threshold.
	 * Increasing the threshold may improve performance, but will
	 * increase the chances of data loss. 
	 * 
	 * @param value the threshold to set.
	 * @throws ObjectStoreException if there is problem flushing the store.
	 */
	public abstract void setFlushThreshold(int value) throws ObjectStoreException;

	
	/**
	 * Compacts the item store. It throws no checked exception, so a caller cannot see whether the
	 * compaction failed.
	 */
	public abstract void packItemStore();
}
