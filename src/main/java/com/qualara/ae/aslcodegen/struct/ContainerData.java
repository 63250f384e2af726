/*
 * Holds a container's location, optional name and export flag, and serializes them to and from a
 * binary stream. The write method emits a presence boolean before the location and before the
 * name, then the export flag. The read method consumes that layout in the same order, so the two
 * must change together. Equality and hashing cover all three fields, and the location accessors
 * give a path view only when the location is a FileLocInfo.
 */
package com.qualara.ae.aslcodegen.struct;

import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.container.ContainerLocality;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.path.Path;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Container data with location, name and export flag. This class is internal struct and is serializable.
 */
public class ContainerData implements ContainerLocality, FormatWriter<DataOutput>, FormatReader<DataInput> {

	/** Location */
	protected LocInfo location;
	
	/** Name */
	protected String name;
	
	/** Is exported to caller */
	protected boolean export = false;
	
	/**
	 * Constructs instance
	 * @param location - location
	 */
	public ContainerData(LocInfo location) {
		super();
		this.location = location;
	}
	
	/**
	 * Constructs instance
	 * @param location - location
	 * @param name - name
	 * @param export - is exported
	 */
	public ContainerData(LocInfo location, String name, boolean export) {
		super();
		this.location = location;
		this.name = name;
		this.export = export;
	}
	
	/**
	 * Constructs instance
	 * @param location - location
	 * @param name - name
	 */
	public ContainerData(LocInfo location, String name) {
		super();
		this.location = location;
		this.name = name;
	}
	
	/**
	 * Instance with reader.
	 */
	public ContainerData() {
		// Fields stay null and false until read fills them from a stream.
		super();
	}
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * @return the export
	 */
	public boolean isExport() {
		return export;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The two constants are the values Boolean.hashCode uses for true and false, keeping this
		// consistent with equals on the flag.
		result = prime * result + (export ? 1231 : 1237);
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((location == null) ? 0 : location.hashCode());
		return result;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes means a subclass instance never equals a plain ContainerData,
		// even with identical fields.
		if (getClass() != obj.getClass())
			return false;
		ContainerData other = (ContainerData) obj;
		if (export != other.export)
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (location == null) {
			if (other.location != null)
				return false;
		} else if (!location.equals(other.location))
			return false;
		return true;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "ContainerData [uri=" + location + ", name=" + name + ", export=" + export + "]";
	}

	/**
	 * Returns null whenever the location is null or not file-based.
	 */
	public String getLocation() {
		return locationAsString();
	}
	
	public LocInfo getLocInfo() {
		return location;
	}

	public String locationAsString() {
		if (location instanceof FileLocInfo) {
			Path path = ((FileLocInfo)location).getPath();
			// Absolute paths are rendered in URI form and relative ones as plain path text.
			return path.isAbsolute() ? path.asUri() : path.asString();
		}			
		return null;
	}

	public Path locationAsPath() {
		if (location instanceof FileLocInfo) {
			return ((FileLocInfo)location).getPath();
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see com.qualara.utilities.format.FormatReader#read(java.lang.Object)
	 */
	@Override
	public void read(DataInput in) {
		try {
			boolean hasLocation = in.readBoolean(); 
			if (hasLocation) {
				// Any present location comes back as a ContainerFileLocInfo, whatever LocInfo
				// subtype was written.
				ContainerFileLocInfo cf = new ContainerFileLocInfo();
			    cf.read(in);
				this.location = cf;
			}
			
			// When the flag is false the name is left unchanged, so it stays null on an instance
			// made with the no-argument constructor.
			boolean hasName = in.readBoolean();
			if (hasName) {
				this.name = in.readUTF();
			}
			
			this.export = in.readBoolean();			
		} catch (IOException e) {
			// Wraps the checked IOException as unchecked, since the read signature declares none.
			throw new RuntimeException(e);
		}				
	}
	
	/* (non-Javadoc)
	 * @see com.qualara.utilities.format.FormatWriter#write(java.lang.Object)
	 */
	@Override
	public void write(DataOutput out) {
		try {
			// For example, a null location, name "a" and export true write false, true, the UTF
			// form of "a", then true.
			boolean hasLocation = location != null;
			out.writeBoolean(hasLocation);
			if (hasLocation) {
			    location.write(out); 
			}
					
			boolean hasName = name != null;
			out.writeBoolean(hasName);
			if (hasName) {
				// writeUTF throws UTFDataFormatException for names over 65535 encoded bytes, which
				// surfaces as the RuntimeException below.
				out.writeUTF(name);
			}
			
			out.writeBoolean(export);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}		
	}
}
