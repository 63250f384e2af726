package com.qualara.ae.asl.compiler.terms.codegen.struct;

import com.qualara.ae.sharedobjectmodel.locations.LocInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The data source that a piece of generated code reads: its name, its type and the locations of
 * its data.
 */
public class DataSourceInfo {

	private String name;
	private String type;
	private List<LocInfo> locations = new ArrayList<LocInfo>();

	public DataSourceInfo(String name, String type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public List<LocInfo> getLocations() {
		return locations;
	}

	/**
	 * Sets the locations (a null list leaves none) and returns this.
	 */
	public DataSourceInfo withLocations(List<LocInfo> locations) {
		// The list is copied, so later changes to the caller's list do not reach this object.
		this.locations = locations == null ? new ArrayList<LocInfo>() : new ArrayList<LocInfo>(locations);
		return this;
	}

	@Override
	public int hashCode() {
		// Locations are left out of the hash. Equal objects still hash alike, because equals
		// compares name and type as well.
		int result = 31 + ((name == null) ? 0 : name.hashCode());
		return 31 * result + ((type == null) ? 0 : type.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof DataSourceInfo)) {
			return false;
		}
		DataSourceInfo other = (DataSourceInfo) obj;
		return (name == null ? other.name == null : name.equals(other.name))
				&& (type == null ? other.type == null : type.equals(other.type))
				&& locations.equals(other.locations);
	}

	@Override
	public String toString() {
		return name + " (" + type + ")";
	}
}
