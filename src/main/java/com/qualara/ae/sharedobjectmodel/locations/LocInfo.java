package com.qualara.ae.sharedobjectmodel.locations;

import com.qualara.ae.security.User;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.io.DataInputEx;
import com.qualara.utilities.io.DataOutputEx;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>LocInfo objects encapsulate the information used to access data source information. 
 */
public abstract class LocInfo implements FormatReader<DataInput>, FormatWriter<DataOutput> {

	protected Map<String, String> attributes = new HashMap<String, String>();
	protected User user;
	protected String branch;
	protected boolean intermediate;
	private String name;
	
	protected LocInfo(String name) {
		this.name = name;
	}

	protected LocInfo(String name, Map<String, String> attributes) {
		this(name);
		if (attributes != null) {
			this.attributes.putAll(attributes);
		}
	}

	protected LocInfo(String name, User user, Map<String, String> attributes) {
		this(name, attributes);
		this.user = user;
	}

	/**
	 * The attributes map is copied, but user and branch are shared references.
	 */
	protected LocInfo(LocInfo other) {
	    this.name = other.name;
	    this.branch = other.branch;
	    this.user = other.user;
	    this.attributes.putAll(other.attributes);
	    this.intermediate = other.intermediate;
    }
	
	/**
	 * Create a copy of this object using it's build() method.
	 * @return
	 */
	public LocInfo copy() {
		// build() makes a bare instance; the common fields are copied here, and subtypes copy
		// their own fields after calling super.copy().
		LocInfo l = build();
		l.name = name;
		l.user = user;
		l.branch = branch;
		l.attributes.putAll(attributes);
		l.intermediate = intermediate;
		return l;
	}
	
	public boolean intermediate() {
		return intermediate;
	}
	
	/**
	 * Changes this object in place and returns it, unlike the with methods, which return copies.
	 */
	public LocInfo setIntermediate(boolean intermediate) {
		this.intermediate = intermediate;
		return this;
	}
	
	public LocInfo setName(String name) {
		this.name = name;
		return this;
	}
	
	/**
	 * Used for copy(). Should create and return a shallow instance of your subtype. Is used so you can copy the
	 * attributes for the current instance into a new instance of the same subtype.
	 * @return
	 */
	protected abstract LocInfo build();
	
	/**
	 * Change the user associated with this locationinfo object. Return a new instance of locinfo with
	 * the supplied user set, all other attributes unchanged.
	 * @param user - the supplied user
	 * 
	 * @return the new instance of location info 
	 */
	public LocInfo withUser(User user) {
		LocInfo l = copy();
		l.user = user;
		return l;
	}
	
	/**
	 * Change the workspace branch associated with this locationinfo object. Return a new instance of locinfo with
	 * the supplied branch set, all other attributes unchanged.
	 * @param branch - the supplied branch
	 * 
	 * @return the new instance of location info 
	 */
	public LocInfo withBranch(String branch) {
		LocInfo l = copy();
		l.branch = branch;
		return l;
	}

	/**
	 * Returns the live map, so changes made through it affect this object.
	 */
	public Map<String, String> getAttributes() {
		return this.attributes;
	}

	public void addAttribute(String key, String value) {
		attributes.put(key, value);
	}

	/**
	 * The base type reports true with a total of one split; FileLocInfo works these out from file
	 * size and block size.
	 */
	public boolean isSplit() {
		return true;
	}

	public int getTotalSplits() {
		return 1;
	}

	public long getSize() {
		return 0;
	}


	public String getName() {
		return name;
	}

	/**
	 * Return a collection of LocInfo objects that reference physical data locations referenced by this LocInfo object.
	 * The basic LocInfo object returns a collection containing itself. FileLocInfo, as an example, overrides this method
	 * to return a collection of FileLocInfo objects if the File path for the FileLocInfo object is actually a directory
	 * (contains other files and directories).
	 */
	public Collection<LocInfo> flatten() {
		return Collections.singletonList((LocInfo)this);
	}
	
	public User getUser() {
		return user;
	}
	
	public String getBranch() {
		return branch;
	}
	
	@Override
	public void write(DataOutput out) {
		try {
			DataOutputEx doe = new DataOutputEx(out);
			
			boolean hasName = name != null;
			doe.writeBoolean(hasName);
			if(hasName) {
				doe.writeUTF(name);
			}
			
			boolean hasBranch = branch != null;
			doe.writeBoolean(hasBranch);
			if(hasBranch) {
				doe.writeUTF(branch);
			}
			
			// An empty map is written as absent, so after read() the receiver keeps its own
			// attributes.
			boolean hasAttrs = attributes != null && attributes.size() > 0;
			doe.writeBoolean(hasAttrs);
			if(hasAttrs) {
				doe.writeProperties(attributes);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public void read(DataInput in) {
		try {
			DataInputEx din = new DataInputEx(in);
			
			boolean hasName = in.readBoolean();
			if(hasName) {
				this.name = din.readUTF();
			}
			
			boolean hasBranch = din.readBoolean();
			if(hasBranch) {
				branch = din.readUTF();
			}
			
			boolean hasAttrs = din.readBoolean();
			if(hasAttrs) {
				// Replaces the map outright instead of merging into it.
				attributes = din.readProperties();
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
