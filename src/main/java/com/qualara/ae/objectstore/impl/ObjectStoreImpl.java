package com.qualara.ae.objectstore.impl;

import static com.qualara.ae.objectstore.ObjectStoreMessages.*;

import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.FsInputStream;
import com.qualara.ae.filesystem.FsOutputStream;
import com.qualara.ae.filesystem.exception.FileSystemException;
import com.qualara.ae.objectstore.ObjectStore;
import com.qualara.ae.objectstore.ObjectStoreException;
import com.qualara.ae.objectstore.ObjectStoreMessages;
import com.qualara.ae.objectstore.StoreItem;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * See the interface for details.
 */
public class ObjectStoreImpl implements ObjectStore { 
	
    protected static final Logger log = Logger.getLogger(ObjectStoreImpl.class); 
    
    /// Use lock in various places to protect the object store
    protected static final ConcurrentMap<Path, AtomicInteger> locks = new ConcurrentHashMap<Path, AtomicInteger>();

    /**
     * Returns the key instance already in the shared lock map that equals the given path, or the
     * path itself if none matches. A linear scan with equals() is used rather than a hash lookup,
     * so the match does not depend on Path's hash code agreeing with equals().
     */
    protected static Path getLockItem(Path path) {
        // A lookup with get() relies on the hash code; here the match must be found with equals().
    	for (Path localPath : locks.keySet()) {
            if (localPath.equals(path)) {
                return localPath;
            }
        }
    	return path;
    }

    private static final int CURRENT_VERSION = 1;
    
    private static final String INDEX_EXT = "index";
    private static final String ATTR_EXT = "attr";
    private static final String LOCK_EXT = "lock";
    
    /// Default flush size
    protected int flushThreshold = 8*1024*1024;
    
    protected FileSystemProvider fs;
    
	private enum BlockingType {flush, pack};
    
    //// Store path
    
    protected Path storePath;
    
    //// Index path
    
    protected Path indexPath;
    
    //// Opened flag
    
    protected AtomicBoolean opened = new AtomicBoolean(false);
    
    //// Index map. 
    
    protected Map<String, Long> indexMap;
    
    //// Changes. A map of { key : (StoreItem/null) }.
    /// A null store item means the item was deleted.
    
    protected Map<String, StoreItem> changes = new HashMap<String, StoreItem>();
    
    /// Total size of changes. When the size exceeds the flush threshold, contents are flushed to disk.
    
    protected long changesSize = 0;
    
    
    //// File version
    protected int fileReadVersion = CURRENT_VERSION;
        
    
    //// Attributes
    
    protected Map<String, String> attributes = new HashMap<String, String>();
    
    protected boolean attributesChanged = false;
    private Timer timer = null;
    
    /**
     * Default constructor
     */
    public ObjectStoreImpl() {
    	fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
    }
    
    /**
     * See interface for details
     */
    @Override
    public Path getStorePath() {
        return storePath;
    }
    
    /**
     * See interface for details
     */
    @Override
    public void openStore(Path storePath) throws ObjectStoreException {
    	// Only the first open of an instance does anything. A repeated open while the store is
    	// open returns silently.
    	if (opened.compareAndSet(false, true)) {
	        if (indexMap != null) {
	            throw new ObjectStoreException(STORE_ALREADY_OPEN);
	        }
	        
	        /// Set store path
	        this.storePath = storePath;
	        /// Set index path
	        indexPath = new Path(storePath.asString() + "." + INDEX_EXT);
	        
	        /// Init index map
	        indexMap = new HashMap<String, Long>();
	        
	        /// Read index
	        readIndex();
        
	        // Read attributes
	        Path attributePath = new Path(storePath.asString() + "." + ATTR_EXT);
	        readAttributes(attributePath);
    	} 
    }
    
    /**
     * See interface for details
     */
    @Override
    public boolean isOpened() {
    	return opened.get();
    }
    
    /**
     * See interface for details
     */
    @Override
    public void closeStore() throws ObjectStoreException {
    	// Only an open store is closed. The deferred-write timer is stopped before pending changes
    	// are flushed.
    	if (opened.compareAndSet(true, false)) {
	    	if (timer != null) {
	    		timer.cancel();
	    		timer = null;
	    	}
	    	
	        if (indexMap == null) {
	            throw new ObjectStoreException(STORE_ALREADY_CLOSED);
	        }
	        
	        /// Flush changes
	        flushChanges();
	        
	        /// Clear index map
	        indexMap = null;
    	}
    }
    
	@Override
	public void setAttributes(Map<String, String> attributes, boolean replaceAll) throws ObjectStoreException {
        if (replaceAll) {
        	this.attributes.clear();
        }
        // Attributes are only marked dirty here. They are written on the next flush or close.
        this.attributes.putAll(attributes);
        attributesChanged = true;
    }
    
 
	@Override
    public Map<String, String> getAttributes() throws ObjectStoreException {
        return attributes;
    }

	@Override
    public void createItem(String id, InputStream content) throws ObjectStoreException {
	    checkOpen();
	    
        if (id == null) {
            throw new ObjectStoreException(ITEM_ID_NULL);
        }
        
        if (content == null) {
            throw new ObjectStoreException(CONTENT_NULL);
        }
        
        if (containsId(id)) {
            throw new ObjectStoreException(ITEM_ALREADY_EXISTS, id);
        }
        
        StoreItemImpl item = new StoreItemImpl(id, null, null, content);
        addChange(item);
        return;
    }
    
	/**
     * Create a new item and add it to the store
     * @param item Store item
     */
    @Override
    public void createItem(StoreItem item) throws ObjectStoreException {
        checkOpen();
        
        if (item == null) {
            throw new ObjectStoreException(ITEM_NULL);
        }

        if (containsId(item.getId())) {
            throw new ObjectStoreException(ITEM_ALREADY_EXISTS, item.getId());
        }
        
        addChange(item);
        
        reconcileChildId(item, false);
    }

	/**
     * Update an item and add it to the store. The store item must be previously detached from the store. 
     * @param item Store item
     */
    @Override
    public void updateItem(StoreItem item) throws ObjectStoreException {
        checkOpen();
        
        if (item == null) {
            throw new ObjectStoreException(ITEM_NULL);
        }
        
        if (!containsId(item.getId())) {
            throw new ObjectStoreException(ITEM_DOES_NOT_EXISTS, item.getId());
        }
    	
        // The stored version must be read before addChange replaces it, so that the old parent can
        // still be found.
        StoreItem orgItem = getItem(item.getId());
                
        addChange(item);   
        
        // Make sure the child items from the previous parent remove 
        // the current item as a child. 
        if (orgItem.getParentId() != null && !orgItem.getParentId().equals(item.getParentId())) {
        	reconcileChildId(orgItem, true);
        	
        	// Make sure the new parent contains the current item as a child
        	if (item.getParentId() != null) {
        		reconcileChildId(item, false);
        	}
        } 
        // if the item has a new parent, add the current item as a child to the parent
        else if (item.getParentId() != null && !item.getParentId().equals(orgItem.getParentId())) {
        	reconcileChildId(item, false);
        }
    }

    /**
     * Read a store item
     * @param id Item id 
     * @return store item
     */
    @Override
    public StoreItem getItem(String id) throws ObjectStoreException {
        checkOpen();
        
        if (id == null) {
            throw new ObjectStoreException(ITEM_ID_NULL);
        }
        
        if (!containsId(id)) {
            throw new ObjectStoreException(ITEM_DOES_NOT_EXISTS, id);
        }
        
        synchronized (locks) {
            if (changes.containsKey(id)) {
                return changes.get(id);
            }
        }
        
        return readItem(id);
    }

    /**
     * Delete an object from the store
     * @param id Item id
     * @param deleteChildItems not used
     */
    @Override
    public void deleteItem(String id, boolean deleteChildItems) throws ObjectStoreException {
        checkOpen();
        
        if (!containsId(id)) {
            throw new ObjectStoreException(ITEM_DOES_NOT_EXISTS, id);
        }
        
        StoreItem item = getItem(id);
        
        synchronized (locks) {
            /// Remove it from index map
            indexMap.remove(id);
        
            /// Add a null when flushed
            changes.put(id, null);
        }
        
        // Remove the item from its parent if it has one. 
        reconcileChildId(item, true);
    }
    
    /**
     * Read content of an object 
     * @param id
     * @return content stream
     */
    @Override
    public InputStream getItemContent(String id) throws ObjectStoreException {
        checkOpen();
        
        if (!containsId(id))
            throw new ObjectStoreException(ITEM_DOES_NOT_EXISTS, id);
        
        /// If item has changed but not flushed into the store, return it directly from the changes
        synchronized (locks) {
            if (changes.containsKey(id)) {
                StoreItem item = changes.get(id);
                // A pending change is served from memory, so unflushed content is visible to readers.
                return new ByteArrayInputStream(item.getContent());
            }
        }
        
        byte[] content = readItemContent(id);
        
        if (content == null) {
            return null;
        }
        return new ByteArrayInputStream(content);
    }

    
    /**
     * Replace content of an item store
     * @param id
     * @param content
     */
    @Override
    public void setItemContent(String id, InputStream content) throws ObjectStoreException {
        checkOpen();
        
        StoreItem oldItem = getItem(id);
        
        /// New item
        StoreItemImpl item = new StoreItemImpl(id, oldItem.getParentId(), oldItem.getAttributes(), content);
        item.setChildIds(oldItem.getChildIds());
        addChange(item);
    }

    
    /**
     * Return iterators of all keys in the store  
     * @return key iterator
     */
    @Override
    public Iterator<String> getItemIdIterator() throws ObjectStoreException {
        
        return getEntriesSet().iterator();
    }
    
    @Override
	public Set<String> getEntriesSet() throws ObjectStoreException {
		checkOpen();
        
        /// Collect all keys
        Set<String> set = new HashSet<String>();
        synchronized (locks) {
            set.addAll(indexMap.keySet());
            for (Map.Entry<String, StoreItem> entry : changes.entrySet()) {
                if (entry.getValue() != null) {
                    set.add(entry.getKey());
                }
            }
        }
		return set;
	}

    /**
     * Return flush size
     * @return flush threshold
     */
    @Override
    public int getFlushThreshold() {
        return flushThreshold;
    }
    
    /**
     * Set flush size
     * @param flushThreshold
     */
    @Override
    public void setFlushThreshold(int flushThreshold) throws ObjectStoreException {
        this.flushThreshold = flushThreshold;
        
        /// Flush if needed
        if (changesSize > this.flushThreshold) {
            flushChanges();
        }
    }
    
    /**
     * Compact the store, deleting unused items.
     * Slow operation.
     */
    @Override
    public void packItemStore() {
        /// Make sure pending changes are flushed
        flushChanges();
        /// Pack it
        packStore();
    }
    
    /** 
     * @param id
     * @return boolean
     */
    @Override
    public boolean containsId(String id) {
    	// Check the value for the key to be able to delete the item 
        synchronized (locks) {
            if (changes.containsKey(id) && changes.get(id) != null) {
                return true;
            }
        
            // Check the value for the key to be able to delete the item 
            if (indexMap.containsKey(id) && indexMap.get(id) != null) {
                return true;
            }
        }
        
        return false;
    }
    
    
    /******** PROTECTED PART *********/  

    /**
     * Lock the store
     */
    private boolean acquireStoreLock(final BlockingType type) {
    	/// Try to acquire the lock
    	synchronized (locks) {
    		if (isStoreLocked() && opened.get()) {
    			if (timer == null) {
    				// A single timer thread per instance is created lazily and reused by all later
    				// deferred operations. closeStore cancels it.
    				timer = new Timer("ObjectStoreDelayedWrites");
    			}
    			
    			/**
    			 * Saving is postponed for a short while.
    			 */
    			timer.schedule(new TimerTask() {
					public void run() {
		    			if (!isStoreLocked()) {
		    				cancel();

		    				try {
		    					if (type == BlockingType.flush) {
		    						flushChanges();
		    					} else if (type == BlockingType.pack) {
		    						packStore();
		    					}
		    				} catch (RuntimeException e) {
		    					if (log.isEnabledFor(Level.ERROR)) {
		    						log.error(e.getMessage(), e);
		    					}
		    				}
		        		}
					}
				}, 1000, 1000);
    			
    			return false;
	        }
    		
    		lockStore();
    		
    		return true;
    	}
    }
    
    private String getLockFilePath() {
    	// The lock file sits beside the store file, named with the store path plus ".lock".
    	return storePath + "." + LOCK_EXT;
    }
    
    private boolean isStoreLocked() {
    	return fs.exists(new Path(getLockFilePath()));
    }
    
    
    private void lockStore() {
    	Path lockPath = new Path(getLockFilePath());
    	FsOutputStream out = null;
    	
    	try {
	    	// The lock file is polled every 200 ms until it disappears, and only then created.
	    	// This wait has no upper bound.
	    	while (fs.exists(lockPath)) {
	    		if (log.isEnabledFor(Level.INFO)) {
	    			log.info("Store is already locked. Waiting... " + lockPath);
	    		}
	    		
	    		Thread.sleep(200);
	    	}
	    	
	    	// Creation uses false for the second argument, unlike the overwriting creates
	    	// elsewhere.
	    	out = fs.createFile(lockPath, false);
	    	out.close();
	    	out = null;
    	} catch (Exception e) {
            throw new ObjectStoreException(new LocMsg(CANNOT_CREATE_LOCK, lockPath, e.getMessage()), e);
    	} finally {
    		if (out != null) {
    			try {
					out.close();
				} catch (IOException e) {
		            throw new ObjectStoreException(new LocMsg(CANNOT_CLOSE_STORE_LOCK, lockPath, e.getMessage()), e);
				}
        	}
    	}
    }
    
    /**
     * Unlock the store
     */
    private void unlockStore() {
    	Path lockPath = new Path(getLockFilePath());
    	
    	try {
	    	if (fs.exists(lockPath)) {
	    		fs.delete(lockPath);
	    	}
    	} catch (Exception e) {
            throw new ObjectStoreException(new LocMsg(CANNOT_DELETE_FILE, lockPath, e.getMessage()), e);
        }
    }
    
    /**
     * Read index from the store's index file 
     */
    protected void readIndex() throws ObjectStoreException {
    	synchronized (locks) {
    		
			InputStream inStreamIndex = null;
	        try {
	        	// A missing index file is not an error. The store simply opens empty.
	        	if (fs.exists(indexPath)) {
		            /// Open index file
		            inStreamIndex = fs.readFile(indexPath);
		            
		            /// Int buffer
	                ByteBuffer intBuffer = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN);
	                byte[] bytes = intBuffer.array();
		            
		                        
		            /**
		             * Read index file version
		             */
	                int read = inStreamIndex.read(bytes);
	                if (read < 4) {
	                    throw new ObjectStoreException(CANNOT_READ_VERSION, indexPath);
	                }
	                
	                fileReadVersion = intBuffer.getInt(0);
	                if (log.isEnabledFor(Level.INFO)) {
	                    log.info("Object store file version: " + fileReadVersion);
	                }
	                
	                
		            /**
		             * Read count
		             */
		            byte[] longBytes = new byte[8];
		            read = inStreamIndex.read(longBytes);
		            if (read < 8) {
		                throw new ObjectStoreException(CANNOT_READ_INDEX_COUNT, indexPath);
		            }
		            ByteBuffer longBuffer = ByteBuffer.wrap(longBytes).order(ByteOrder.BIG_ENDIAN);
		            long count = longBuffer.getLong(0);
		            
		            /**
		             * Read entries
		             */
		            /// Buffer for strings
		            byte[] charBytes = new byte[4096];
		            
		            for (long i = 0; i < count; ++i) {
		                
		                /// Read item size
		                read = inStreamIndex.read(bytes);
		                if (read < 4) {
		                    throw new ObjectStoreException(CANNOT_READ_SIZE, indexPath);
		                }
		                int stringLen = intBuffer.getInt(0);
		                if (stringLen > charBytes.length) {
		                    charBytes = new byte[stringLen];
		                }
		                
		                /// Read item id
		                read = inStreamIndex.read(charBytes, 0, stringLen);
		                if (read != stringLen) {
		                    throw new ObjectStoreException(CANNOT_READ_STRING, indexPath);
		                }
		                String key = new String(charBytes, 0, stringLen, "UTF-8");
		                
		                /// Read offset
		                read = inStreamIndex.read(longBytes);
    	                if (read < 8) {
    	                    throw new ObjectStoreException(CANNOT_READ_OFFSET, indexPath);
    	                }
		                long offset = longBuffer.getLong(0);
		                
		                indexMap.put(key, offset);
		            }
	        	}
	        }
	        catch (Exception e) {
	            throw new ObjectStoreException(new LocMsg(CANNOT_READ_INDEX, indexPath, e.getMessage()), e);
	        }
	        finally {
	            if (inStreamIndex != null) {
	                try {
						inStreamIndex.close();
					} catch (IOException e) {
			            throw new ObjectStoreException(new LocMsg(CANNOT_CLOSE_STORE_INDEX, indexPath, e.getMessage()), e);
					}
	            }
	        }
    	}
    }
    
    /**
     * Write index into the file
     */
    protected void writeIndex() throws ObjectStoreException {
    	synchronized (locks) {
			OutputStream outStreamIndex = null;
	        try {
	            
	            /// Buffers for integer and long fields
	            ByteBuffer intBuffer = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN);
	            ByteBuffer longBuffer = ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN);
	            
	            
	            ///// Write to a temporary index path
	            String tempIndexPath = indexPath + ".temp";
	            
	            
	            /// Write to it
	            outStreamIndex = fs.createFile(new Path(tempIndexPath), true);
	            
	            
	            /**
	             * Write index file version
	             */
	            outStreamIndex.write(intBuffer.putInt(0, CURRENT_VERSION).array());
	  
	            
	            
	            /**
	             * Write count
	             */
	            byte[] bytes = longBuffer.putLong(0, indexMap.size()).array();  
	            outStreamIndex.write(bytes);
	            
	            
	            /**
	             * Write all entries
	             */
	            for (String key : indexMap.keySet()) {
	                
	                byte[] keyBytes = key.getBytes("UTF-8");
	                
	                /// Write key string's length
	                outStreamIndex.write(intBuffer.putInt(0, keyBytes.length).array());
	                
	                /// Write key string
	                outStreamIndex.write(keyBytes);
	                
	                /// Write offset
	                outStreamIndex.write(longBuffer.putLong(0, indexMap.get(key)).array());
	            }
	            outStreamIndex.close();
	            outStreamIndex = null;
	            
	            
	            /**
	             * Overwrite the actual index with the temporary one
	             */
	            if (fs.exists(indexPath)) {
	                fs.delete(indexPath);
	            }
	            fs.rename(new Path(tempIndexPath), indexPath.lastPart(), true);
	        }
	        catch (Exception e) {
	            throw new ObjectStoreException(new LocMsg(CANNOT_WRITE_STORE_INDEX, indexPath, e.getMessage()), e);
	        }
	        finally {
	            if (outStreamIndex != null) {
	                try {
						outStreamIndex.close();
					} catch (IOException e) {
			            throw new ObjectStoreException(new LocMsg(CANNOT_CLOSE_STORE_INDEX, indexPath, e.getMessage()), e);
					}
	            }
	        }
    	}
    }
    
    /**
     * Flush changes into the store file
     */
    protected void flushChanges() throws ObjectStoreException {
    	synchronized (locks) {
    		
    		// Attributes are written even when there are no item changes, and before the store
    		// lock is taken.
    		if (attributesChanged) {
    			/// Write the attributes
    			Path attributePath = new Path(storePath.asString() + "." + ATTR_EXT);
			    writeAttributes(attributePath);
    		}
    		
	        /// returns if the changes map is empty
	        if (changes.isEmpty()) {
	            return;
	        }
	        
			// When another holder has the store lock file on an open store, nothing is written now.
			// The changes stay in memory, and a timer task retries the flush later. While closing,
			// the flush waits for the lock instead.
			if (!acquireStoreLock(BlockingType.flush)) {
				// The lock could not be acquired.
				// Changes will be stored later.
				return;
			}
			
	        OutputStream outStreamStore = null;
	        try {
	            /// The offset of the next item in the store file
	            long offset = 0;
	            if (fs.exists(storePath)) {
	                FileSystemMeta meta = fs.getMetaData(storePath);
	                offset = meta.getSize();
	                outStreamStore = fs.appendToFile(storePath);
	            }
	            else {
	                outStreamStore = fs.createFile(storePath, true);
	            }
	            
	            
	            /**
	             * If an error occurs the original map remains untouched.
	             */
	            Map<String, Long> newIndexMap = new HashMap<String, Long>(indexMap);
	            
	            /// Write all items
	            for (String key : changes.keySet()) {
	                
	                StoreItem item = changes.get(key);
	                
	                /// Deleted items handled separately 
	                if (item == null) {
	                    newIndexMap.remove(key);
	                    continue;
	                }
	                
	                /// Write item into the store  
	                byte[] bytes = ((StoreItemImpl)item).toByteArray();
	                newIndexMap.put(key, offset);
	                outStreamStore.write(bytes);
	                offset += bytes.length;
	            }
	            
	            /// Reset indexMap
	            indexMap = newIndexMap;
	            
	            /// Write index
	            writeIndex();

                /// Reset changes
                changes.clear();
                changesSize = 0;
	        }
	        catch (Exception e) {
	            throw new ObjectStoreException(new LocMsg(CANNOT_WRITE_TO_STORE, storePath, e.getMessage()), e);
	        }
	        finally {
	            if (outStreamStore != null) {
	                try {
						outStreamStore.close();
					} catch (IOException e) {
			            throw new ObjectStoreException(new LocMsg(CANNOT_CLOSE_STORE, storePath, e.getMessage()), e);
					}
	            }
	            
	            unlockStore();
	        }
    	}
    }
    
    /**
     * Read attributes file
     * @param attributePath
     */
    protected void readAttributes(final Path attributePath) throws ObjectStoreException {
    	InputStream inStream = null;
    	// Starts as true so that an early return or a failure before the lock is taken does not
    	// delete a read lock this call did not create.
    	boolean wasLocked = true;
    	
    	synchronized (locks) {
	        try {
	            if (!fs.exists(attributePath)) {
	                return;
	            }
	            
	            /**
	             * Acquire read lock.
	             * An existing read lock does not prevent from reading.
	             * If there is no read lock, a new read lock must be created.
	             * If there is a write lock, this method waits some time until the lock 
	             * is released.
	             */
	            wasLocked = acquireAttrReadLock(attributePath);
    	
                /// Open input
	            inStream = new BufferedInputStream(fs.readFile(attributePath));
    	            	            	            
	            DataInputStream din = new DataInputStream(inStream);
	            
                /// Read the number of entries
                final int size = din.readInt();
                
                for (int i = 0; i < size; i++) {
                	int keySize = din.readInt();
                	int valueSize = din.readInt();
                	byte[] keyBuf = new byte[keySize];
                	byte[] valueBuf = new byte[valueSize];
                	din.readFully(keyBuf);
                	din.readFully(valueBuf);
                	
                	// Entries are merged into the current map, so existing keys not present in the
                	// file are kept.
                	attributes.put(new String(keyBuf, "UTF-8"), new String(valueBuf, "UTF-8"));
                }
	        } catch (Exception e) {
	            if (log.isEnabledFor(Level.ERROR)) {
	                log.error(e.getMessage(), e);
	            }
	            if (e instanceof ObjectStoreException) {
	                throw (ObjectStoreException)e;
	            }
	            throw new ObjectStoreException(ObjectStoreMessages.CANNOT_READ_STRING, attributePath);
	        } finally {
	            IOUtils.close(inStream);
	            
	            if (!wasLocked) {
    	            /// Release read lock
    	            releaseAttrLockFile(new Path(attributePath.asString() + ".read"));
    	        }
        	}
    	}
    }

	protected void writeAttributes(Path attributePath) {
	    OutputStream outStreamAttrs = null;
	    
	    Path tempAttr = null;
	    
	    synchronized (locks) {
    	    /// Acquire write lock.
    	    acquireAttrWriteLock(attributePath);
    	    
    	    try {
                // The data goes to a .tmp file that is renamed over the attribute file. The
                // finally block deletes the .tmp file if the rename did not happen.
                tempAttr = new Path(attributePath.asString() + ".tmp");
                outStreamAttrs = fs.createFile(tempAttr, true);
                
                DataOutputStream dos = new DataOutputStream(outStreamAttrs);
                
                /// Write the number of entries
                dos.writeInt(attributes.size());
                
                for (Map.Entry<String, String> entry : attributes.entrySet()) {
                	byte[] key = entry.getKey().getBytes("UTF-8");
                	byte[] value = entry.getValue().getBytes("UTF-8");
                	
                	dos.writeInt(key.length);
                	dos.writeInt(value.length);
                	
                	dos.write(key);
                	dos.write(value);
                }
                
                dos.flush();

                IOUtils.close(outStreamAttrs);
                
                fs.rename(tempAttr, attributePath.getPart(attributePath.size() - 1), true);
                
                // Reset only after a successful rename, so a failed write is retried on the next
                // flush.
                attributesChanged = false;
            } catch (Exception e) {
                if (log.isEnabledFor(Level.ERROR)) {
                    log.error(e.getMessage(), e);
                }
                if (e instanceof ObjectStoreException) {
                    throw (ObjectStoreException)e;
                }
                throw new ObjectStoreException(CANNOT_WRITE_TO_STORE, attributePath);
            } finally {
                IOUtils.close(outStreamAttrs);
                if (tempAttr != null && fs.exists(tempAttr)) {
                    fs.delete(tempAttr);
                }
    	        /// Delete write lock file
    	        releaseAttrLockFile(new Path(attributePath.asString() + ".write"));
            }
    	}
	}

    protected boolean acquireAttrReadLock(Path attributePath) {
        /// Check lock files. 
        /// If a write lock exists, try again in 300ms. 
        /// If still locked after a number of tries, throw an exception.
        final Path readLockFile = new Path(attributePath.asString() + ".read");
        final Path writeLockFile = new Path(attributePath.asString() + ".write");
        
        /// If a read lock exists, no new one must be created
        if (fs.exists(readLockFile)) {
            return true;
        }
        
        final int MAX_LOCK_CHECKS = 20;
        final int ATTR_LOCK_SLEEP_MILLIS = 300;
        
        int attempt = 0;
        // A write lock delays reading for up to 20 checks of 300 ms each (about 6 s). Interrupts
        // during the sleep are ignored.
        while (fs.exists(writeLockFile) && attempt < MAX_LOCK_CHECKS) {
            if (log.isEnabledFor(Level.WARN)) {
                log.warn("ObjectStore attribute file is locked by another operation and cannot be read. Waiting " + ATTR_LOCK_SLEEP_MILLIS + "ms...");
            }
            
            ++attempt;
            
            try {
                Thread.sleep(ATTR_LOCK_SLEEP_MILLIS);
            } catch (InterruptedException e1) { }
        }
        
        // Reaching the limit counts as failure even if the write lock file has just gone away on
        // the last check.
        boolean success = attempt < MAX_LOCK_CHECKS;
        
        if (success) {
            /// Create read lock file
            OutputStream os;
            try {
                os = fs.createFile(readLockFile, true);
                IOUtils.close(os);
            } catch (FileSystemException e) {
                success = false;
                if (log.isEnabledFor(Level.WARN)) {
                    log.warn("Error creating read lock file", e);
                }
            }
        }
        
        if (!success) {
            /// The lock has timed out. Most probably it is a left-over lock file 
            final String msg = "Cannot create store attribute read lock file: " + readLockFile.asString();
            
            if (log.isEnabledFor(Level.WARN)) {
                log.warn(msg);
            }
            throw new ObjectStoreException(new LocMsg(CANNOT_CREATE_LOCK, readLockFile, msg));
        }
        return false;
    }
	
    protected void acquireAttrWriteLock(Path attributePath) {
        final Path readLockFile = new Path(attributePath.asString() + ".read");
        final Path writeLockFile = new Path(attributePath.asString() + ".write");
        
        final int MAX_LOCK_CHECKS = 20;
        final int ATTR_LOCK_SLEEP_MILLIS = 600;
        
        int attempt = 0;
        
        while ((fs.exists(readLockFile) || fs.exists(writeLockFile)) && attempt < MAX_LOCK_CHECKS) {
            if (log.isEnabledFor(Level.WARN)) {
                log.warn("ObjectStore attribute file is locked by another operation and cannot be written. Waiting " + ATTR_LOCK_SLEEP_MILLIS + "ms...");
            }
            
            ++attempt;
            
            try {
                Thread.sleep(ATTR_LOCK_SLEEP_MILLIS);
            } catch (InterruptedException e1) { }
        }
        
        boolean success = attempt < MAX_LOCK_CHECKS;
        
        OutputStream os;
        
        if (success) {
            /// Create write lock file
            try {
                os = fs.createFile(writeLockFile, true);
                IOUtils.close(os);
            } catch (FileSystemException e) {
                success = false;
                if (log.isEnabledFor(Level.WARN)) {
                    log.warn("Error creating write lock file", e);
                }
            }
        }
        
        if (!success) {
            /// The lock has timed out. Most probably it is a left-over lock file 
            final String msg = "Cannot create store attribute write lock file: " + writeLockFile.asString();
            if (log.isEnabledFor(Level.WARN)) {
                log.warn(msg);
            }
            throw new ObjectStoreException(new LocMsg(CANNOT_CREATE_LOCK, writeLockFile, msg));
        }
    }
    
    /**
     * A missing lock file is not an error. A failed delete is retried once after 500 ms, and a
     * second failure throws.
     */
    protected void releaseAttrLockFile(Path lockFile) {
        if (fs.exists(lockFile)) {
            try {
                fs.delete(lockFile);
            } catch (FileSystemException e) {
                // Try again with half a second of sleep.
                if (log.isEnabledFor(Level.WARN)) {
                    log.warn("Cannot delete store lock file: " + lockFile.asString() + ", trying one more time...", e);
                }
                
                if (fs.exists(lockFile)) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException ie) {
                    }
                    
                    // Try again, or throw exception.
                    try {
                        fs.delete(lockFile);
                    } catch (FileSystemException e1) {
                        if (log.isEnabledFor(Level.WARN)) {
                            log.warn("Cannot delete the store lock file. Throwing exception.", e1);
                        }
                        throw new ObjectStoreException(new LocMsg(CANNOT_DELETE_FILE, lockFile, e1.getMessage()), e1);
                    }
                }
            }
        }
    }
	
    /**
     * Read item with a given id from the store. 
     * @param id
     * @return store item
     */
    protected StoreItem readItem(String id) throws ObjectStoreException {
    	synchronized (locks) {
	        FsInputStream inStream = null;
	        try {
	            // Unboxing throws if the id has no offset. Callers reach this only after
	            // containsId has checked the index.
	            long offset = indexMap.get(id);
	            inStream = fs.readFile(storePath);
	            inStream.seek(offset);
	            
	            /// Buffer to read size
	            ByteBuffer intBuffer = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN);
	            byte[] bytes = intBuffer.array();
	            
	            /// Read size
	            int read = inStream.read(bytes);
	            if (read < 4) {
	                throw new ObjectStoreException(CANNOT_READ_ITEM_SIZE, storePath);
	            }
	            // The stored size counts the 4-byte size field itself. The 4 bytes have already
	            // been consumed, so they are subtracted. For example, a stored 100 leaves 96 bytes
	            // for StoreItemImpl.fromBytes.
	            int length = intBuffer.getInt(0);
	            length -= 4;
	            
	            /// Read actual item
	            bytes = new byte[length];
	            read = inStream.read(bytes);
	            if (read < length) {
	                throw new ObjectStoreException(CANNOT_READ_ITEM, storePath);
	            }
	            
	            /// Create item from bytes
	            return StoreItemImpl.fromBytes(bytes);
	            
	        }
	        catch (Exception e) {
	            throw new ObjectStoreException(new LocMsg(CANNOT_READ_STORE, storePath, e.getMessage()), e);
	        }
	        finally {
	            if (inStream != null) {
	                try {
						inStream.close();
					} catch (IOException e) {
			            throw new ObjectStoreException(new LocMsg(CANNOT_CLOSE_STORE_WHEN_READING_ITEM, storePath, e.getMessage()), e);
					}
	            }
	        }
    	}
    }
    
    /**
     * Read content of a store item
     * @param id
     * @return content as byte array
     */
    protected byte[] readItemContent(String id) {
    	synchronized (locks) {
	        FsInputStream inStream = null;
	        try {
	            long offset = indexMap.get(id);
	            inStream = fs.readFile(storePath);
	            inStream.seek(offset);
	            
	            /// Buffer for int
	            ByteBuffer intBuffer = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN);
	            byte[] bytes = intBuffer.array();
	            
	            /// Read item size
	            int read = inStream.read(bytes);
	            if (read < 4) {
	                throw new ObjectStoreException(CANNOT_READ_ITEM_SIZE, storePath);
	            }
	            int itemSize = intBuffer.getInt(0);
	            
	            /// Read content offset
	            read = inStream.read(bytes);
	            if (read < 4) {
	                throw new ObjectStoreException(CANNOT_READ_CONTENT_OFFSET, storePath);
	            }
	            // The second header int is the content's position, measured from the end of the
	            // 4-byte size field. For example, itemSize 100 and contentOffset 30 give
	            // contentSize 100 - 30 - 4 = 66. Those 66 bytes are then read starting at offset +
	            // 34.
	            long contentOffset = intBuffer.getInt(0);
	            long contentSize = itemSize - contentOffset - 4;
	            
	            /// Read content
	            ByteBuffer contentBuffer = ByteBuffer.allocate((int)contentSize).order(ByteOrder.BIG_ENDIAN);
	            bytes = contentBuffer.array();
	            inStream.seek(offset + contentOffset + 4);
	            read = inStream.read(bytes);
	            if (read < contentSize) {
	                throw new ObjectStoreException(CANNOT_READ_CONTENT, storePath);
	            }
	            
	            return contentBuffer.array();
	        }
	        catch (Exception e) {
	            throw new ObjectStoreException(new LocMsg(READ_CONTENT_ERROR, storePath, e.getMessage()), e);
	        }
	        finally {
	            if (inStream != null) {
	                try {
						inStream.close();
					} catch (IOException e) {
			            throw new ObjectStoreException(new LocMsg(CANNOT_CLOSE_STORE_WHEN_READING_CONTENT, storePath, e.getMessage()), e);
					}
	            }
	        }
    	}
    }
    
    /**
     * Pack the store
     */
    protected void packStore() {
    	synchronized (locks) {
    		
    		if (!acquireStoreLock(BlockingType.pack)) {
    			// The lock could not be acquired.
    			// The store will be packed later.
    			return;
    		}
			
	        OutputStream outStreamStore = null;
	        try {
	            /// Write to a temporary file
	            Path tempStorePath = new Path(storePath + ".temp");
	            // Packing writes only the items still in the index into a fresh file, dropping
	            // superseded and deleted copies. The offsets restart from 0.
	            outStreamStore = fs.createFile(tempStorePath, true);
	            
	            long offset = 0;
	            
	            /**
	             * If an error occurs the original map remains untouched.
	             */
	            Map<String, Long> newIndexMap = new HashMap<String, Long>(indexMap);
	            
	            /// Write all items
	            for (String key : indexMap.keySet()) {
	                
	                /// Write item into the store
	                StoreItem item = getItem(key);
	                
	                /// In case of deleted items
	                if (item == null) {
	                	newIndexMap.remove(key);
	                	continue;
	                }
	                
	                byte[] bytes = ((StoreItemImpl)item).toByteArray();
	                newIndexMap.put(key, offset);
	                outStreamStore.write(bytes);
	                offset += bytes.length;
	            }
	            
	            /// Reset indexMap
	            indexMap = newIndexMap;
	            
	            outStreamStore.close();
	            outStreamStore = null;
	            
	            /// Overwrite existing store with the temp store
	            if (fs.exists(storePath)) {
	                fs.delete(storePath);
	            }
	            
	            fs.rename(tempStorePath, storePath.lastPart(), true);
	
	            
	            writeIndex();
	            
	        } catch (ObjectStoreException e) {
	            throw e;
	        } catch (Exception e) {
	            throw new ObjectStoreException(new LocMsg(CANNOT_WRITE_TO_STORE, storePath, e.getMessage()), e);
	        } finally {
	            if (outStreamStore != null) {
	                try {
						outStreamStore.close();
					} catch (IOException e) {
			            throw new ObjectStoreException(new LocMsg(CANNOT_CLOSE_STORE, storePath, e.getMessage()), e);
					}
	            }
	            
	            unlockStore();
	        }
    	}
    }
  
    /** 
     * Add a new change to the store
     * @param item
     */
    protected void addChange(StoreItem item) {
    	synchronized (locks) {
	        changes.put(item.getId(), item);
	        // Only content length counts toward the threshold. For example, with the default 8 MiB
	        // threshold (8388608 bytes), a change takes the total above 8388608 and a flush is
	        // triggered. Ids, attributes and deletions add nothing.
	        changesSize += item.getContent().length;
	        if (changesSize > flushThreshold) {
	            flushChanges();
	        }
    	}
    }
    
    
    /**
     * Method to check for the ability to perform some operations 
     * @throws ObjectStoreException
     */
    protected void checkOpen() throws ObjectStoreException {
        // Open state is judged by indexMap, which openStore sets and closeStore clears.
        if (indexMap == null) {
            throw new ObjectStoreException(STORE_NOT_OPEN);
        }
    }
    
    protected void reconcileChildId(StoreItem item, boolean delete) {
    	
    	// Nothing to reconcile if there is no parent
    	if (item.getParentId() == null)
    		return;
    	
    	// The parent must exist in the store, otherwise getItem throws.
    	StoreItem parentItem = getItem(item.getParentId());
    	
    	if (delete) {
    		if (parentItem.getChildIds().contains(item.getId())) {
    			parentItem.getChildIds().remove(item.getId());
    			addChange(parentItem);
    		}
    	} else {
    		if (!parentItem.getChildIds().contains(item.getId())) {
    			parentItem.getChildIds().add(item.getId());
    			addChange(parentItem);
    		}
    	}
    }
    
    
}
