package com.qualara.ae.objectstore.impl;

import com.qualara.ae.objectstore.ObjectStoreException;
import com.qualara.ae.objectstore.ObjectStoreMessages;
import com.qualara.ae.objectstore.StoreItem;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * This class implements an item that can be created in the object store.
 *
 */
public class StoreItemImpl implements StoreItem {

	/** Logger. */
	private static final Logger log = Logger.getLogger(StoreItemImpl.class);

	/**
	 * This is the read chunk size only, not a limit. Content of any length is buffered fully in
	 * memory.
	 */
	private static final int BUFFER_SIZE = 64*1024;

	/** Identifier of the artifact associated. */
    private String id;

    /** Parent ID of the artifact associated. */
	private String parentId;

	/** IDs of children. */
	private List<String> childIds;

    /** Attributes. */
    private Map<String, String> attributes;

    /** Timestamp associated with the entry, when the entry was last updated. */
    private long timestamp;

    /** Content of the item. */
    private byte[] content;
    
    /**
     * Create a StoreItem. The content stream is read fully and closed.
     * 
     * @param id the item id.
     * @param parentId the parent id, may be null.
     * @param attributes the attributes of the item.
     * @param content the stream to use as content.
     */
    public StoreItemImpl(String id, String parentId, final Map<String, String> attributes, final InputStream content)
    	throws ObjectStoreException {
    	// Id and content are checked before any field is assigned, so a failed construction leaves
    	// no partly built item.
    	if ( id == null ) {
    		throw new ObjectStoreException(ObjectStoreMessages.ITEM_ID_NULL);
    	}
    	if ( content == null ) {
    		throw new ObjectStoreException(ObjectStoreMessages.CONTENT_NULL);
    	}

    	this.id = id;
    	this.parentId = parentId;
    	// Starts with no children. fromBytes replaces this list afterwards through setChildIds.
    	this.childIds = new ArrayList<String>();;
    	// New items are stamped with the current time. fromBytes overwrites the stamp with the
    	// stored value.
    	this.timestamp = System.currentTimeMillis();
    	// The map is kept by reference, so later changes by the caller show through this item.
    	this.attributes = attributes;
    	
    	byte[] buffer = new byte[BUFFER_SIZE];
    	try {
    		int read = 0;
    		ByteArrayOutputStream baos = new ByteArrayOutputStream();
    		// read() returns -1 only at end of stream. A zero-length read just loops again.
    		while (read > -1) {
    			read = content.read(buffer);
    			if( read > -1 ){
    				baos.write(buffer, 0, read);
    			}
    		}
    		this.content = baos.toByteArray();
    	} catch ( Exception e ) {
    		// Any read failure is reported with the item's id as the message parameter.
    		throw new ObjectStoreException(new LocMsg(ObjectStoreMessages.ITEM_DOES_NOT_EXISTS, new Object[]{id}),e);
    	} finally {
    		// The stream is closed on success and on failure, so the caller must not reuse it.
    		IOUtils.close(new Closeable[]{content});
    	}
	}

    /**
     * Get the timestamp for the entry.
     *
     * @return the timestamp
     */
    public long getTimestamp() {
    	return timestamp;
    }

    /**
     * Set the timestamp for the entry.
     *
     * @param timestamp the timestamp
     */
    public void setTimestamp(long timestamp) {
    	this.timestamp = timestamp;
    }

    @Override
    public Map<String, String> getAttributes() {
    	return attributes;
    }

    @Override
    public void setAttributes(final Map<String,String> attributes)  {
		this.attributes = attributes;
	}

    @Override
	public String getId() {
		return id;
	}
    
    @Override
	public String getParentId() {
		return parentId;
	}

    @Override
	public void setParentId(final String id) {
		parentId = id;
	}
    
    @Override
	public List<String> getChildIds() {
		return childIds;
	}

	void setChildIds(List<String> list) {
		childIds = list;
	}

	@Override
    public byte[] getContent() {
    	return content;
    }
    
    @Override
	public void setContent(byte[] content) {
		this.content = content;
	}

	/**
     * Serialize this item to a byte array.
     * 
     * @return the byte array.
     */
    public byte[] toByteArray() throws ObjectStoreException {
    	// The size is computed first because ByteBuffer.allocate is fixed. Any drift between
    	// calculateSize and the writes below ends in a buffer overflow.
    	int size = calculateSize();
    	ByteBuffer bb = ByteBuffer.allocate(size).order(ByteOrder.BIG_ENDIAN);;
		try {
			// The first int is the total record length, including these 4 bytes.
			bb.putInt(size);
			// The content starts after its 4-byte length, at size - 4 - content.length from the
			// record start. For example, with size 100 and 10 content bytes the offset is 86.
			int contentOffset = size - 4 - content.length;
			bb.putInt(contentOffset);
			byte[] bytes = this.id.getBytes("UTF-8"); 
			bb.putInt(bytes.length);
			bb.put(bytes);
			if ( this.parentId != null ) {
				bytes = this. parentId.getBytes("UTF-8"); 
				bb.putInt(bytes.length);
				bb.put(bytes);				
			} else {
				// A null parent id is written as length 0. fromBytes reads length 0 back as null,
				// so an empty parent id also comes back as null.
				bb.putInt(0);
			}
			bb.putInt(this.childIds.size());
			for ( int i=0; i<this.childIds.size(); i++ ) {
				bytes = this.childIds.get(i).getBytes("UTF-8"); 
				bb.putInt(bytes.length);
				bb.put(bytes);
			}
			// A null map is written as count 0. fromBytes turns count 0 back into null, so an
			// empty map is also read back as null.
			if ( this.attributes != null ) {
				bb.putInt(this.attributes.size());
				// Keys are visited in the map's iteration order, which calculateSize also uses, so
				// the two must not disagree.
				for ( String key : attributes.keySet() ) {
					bytes = key.getBytes("UTF-8"); 
					bb.putInt(bytes.length);
					bb.put(bytes);
					bytes = attributes.get(key).getBytes("UTF-8"); 
					bb.putInt(bytes.length);
					bb.put(bytes);
				}
			} else {
				bb.putInt(0);
			}
			bb.putLong(this.timestamp);
			bb.putInt(this.content.length);
			bb.put(this.content);
		} catch (Exception e) {
			throw new ObjectStoreException(new LocMsg(ObjectStoreMessages.SERIALIZE_STORE_ERROR, new Object[]{e.getMessage()}),e);
		} 
    	// The buffer is sized exactly, so the backing array holds the full record with no trailing
    	// space.
    	return bb.array();
    }
    
    /**
     * Calculate the size of the buffer required to write this entry.
     */
    private int calculateSize() throws ObjectStoreException {
    	// This must match toByteArray field for field. Each string costs a 4-byte length plus its
    	// UTF-8 bytes.
    	int size = 0;
    	try {
	    	size += 4; //size of entire item - for consistency check
	    	size += 4; //offset pointer to content
	    	size += 4; //length of the id
	    	size += this.id.getBytes("UTF-8").length; //the id
	    	size += 4; //length of the parent id
	    	if ( this.parentId != null ) {
	    		size += this.parentId.getBytes("UTF-8").length; //the parent id
	    	}
	    	size += 4; //child ids length
	    	for ( int i=0; i<this.childIds.size(); i++ ) {
		    	size += 4; //length of the id
	    		size += this.childIds.get(i).getBytes("UTF-8").length; //the id
	    	}
	    	size += 4; //the attributes length
	    	if ( this.attributes != null ) {
		    	for ( String k : this.attributes.keySet() ) {
			    	size += 4; //length of the key
		    		size += k.getBytes("UTF-8").length; //the key
			    	size += 4; //length of the value
		    		size += this.attributes.get(k).getBytes("UTF-8").length; //the value
		    	}
	    	}
	    	size += 8; //the timestamp
	    	size += 4; //length of the content
	    	size += this.content.length; //content
    	} catch ( UnsupportedEncodingException e ) {
    		if ( log.isEnabledFor(Level.ERROR) ) {
    			log.error("Should never happen.", e); //$NON-NLS-1$
    		}
    		// UTF-8 support is required of every Java platform, so this branch cannot happen in
    		// practice.
    		throw new IllegalStateException(e);
    	}
    	return size;
    }

    /**
     * Reads the layout written by toByteArray.
     */
    static StoreItemImpl fromBytes(byte[] bytes) {
    	StoreItemImpl item = null;
    	try {
    		ByteBuffer readBuffer = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN);
    		@SuppressWarnings("unused")
			int totalSize = readBuffer.getInt();
    		// Reads the next field without reading the content-offset field first.
    		int length = readBuffer.getInt();

    		byte[] charBytes = new byte[length];
    		readBuffer.get(charBytes);
    		String id = new String(charBytes, "UTF-8");

    		length = readBuffer.getInt();
    		String parentId = null;
    		// Length 0 stands for no parent, so an empty parent id becomes null.
    		if ( length > 0 ) {
    			charBytes = new byte[length];
    			readBuffer.get(charBytes);
    			parentId = new String(charBytes, "UTF-8");
    		}

    		List<String> childIds = new ArrayList<String>();
    		int listLength = readBuffer.getInt();
    		for ( int i=0; i<listLength; i++ ) {
        		length = readBuffer.getInt();
        		charBytes = new byte[length];
        		readBuffer.get(charBytes);
        		String childId = new String(charBytes, "UTF-8");
        		childIds.add(childId);
    		}

    		Map<String,String> attributes = null;
    		int attrsLength = readBuffer.getInt();
    		// Count 0 gives null attributes, the same as a null map written by toByteArray.
    		if ( attrsLength > 0 ) {
    			attributes = new HashMap<String, String>(attrsLength);
    			for ( int i=0; i<attrsLength; i++ ) {
            		length = readBuffer.getInt();
            		charBytes = new byte[length];
            		readBuffer.get(charBytes);
            		String key = new String(charBytes, "UTF-8");
            		length = readBuffer.getInt();
            		charBytes = new byte[length];
            		readBuffer.get(charBytes);
            		String value = new String(charBytes, "UTF-8");
            		attributes.put(key,value);
    			}
    		}

    		long timestamp = readBuffer.getLong();

    		length = readBuffer.getInt();
    		byte[] contentBytes = new byte[length];
    		readBuffer.get(contentBytes);

			// The constructor copies the content again from the stream and sets a fresh timestamp.
			// The stored timestamp is restored just below.
			item = new StoreItemImpl(id, parentId, attributes, new ByteArrayInputStream(contentBytes) );
			item.setChildIds(childIds);
			item.setTimestamp(timestamp);
			
			return item;

    	} catch (Exception e) {
			// Any buffer underflow or bad length ends up here and becomes a deserialize error.
			throw new ObjectStoreException(new LocMsg(ObjectStoreMessages.DESERIALIZE_STORE_ERROR, new Object[]{e.getMessage()}),e);
    	}
	}

}
