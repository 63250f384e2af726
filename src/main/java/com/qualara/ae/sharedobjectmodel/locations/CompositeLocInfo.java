/*
 * Gathers several locations in one list that belongs to this object and travels with it. Copies
 * get their own list, while the locations themselves are shared with the original.
 */
package com.qualara.ae.sharedobjectmodel.locations;

import com.qualara.ae.security.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Several locations read together, for example the branches of a join.
 */
public class CompositeLocInfo extends LocInfo {

	/**
	 * The class name passed to the base class as this kind of location's name, shared by every
	 * instance.
	 */
	private static final String NAME = CompositeLocInfo.class.getName();

	private List<LocInfo> locations = new ArrayList<LocInfo>();

	public CompositeLocInfo() {
		super(NAME);
	}

	@Override
	public CompositeLocInfo copy() {
		// The cast works only if the inherited copy returns a CompositeLocInfo, which build below
		// provides.
		CompositeLocInfo c = (CompositeLocInfo) super.copy();
		// A new list, so adding to the copy leaves the original's locations unchanged; the
		// elements are the same objects.
		c.locations = new ArrayList<LocInfo>(locations);
		return c;
	}

	@Override
	protected LocInfo build() {
		return new CompositeLocInfo();
	}

	@Override
	public CompositeLocInfo withUser(User user) {
		// Narrows the inherited result by a cast, so calls can chain on the composite type.
		return (CompositeLocInfo) super.withUser(user);
	}

	@Override
	public CompositeLocInfo withBranch(String branch) {
		return (CompositeLocInfo) super.withBranch(branch);
	}

	public void addLocation(LocInfo... location) {
		Collections.addAll(locations, location);
	}

	public void addLocations(Collection<LocInfo> locations) {
		this.locations.addAll(locations);
	}

	/**
	 * Returns the live list, not a copy: changes through it change this location.
	 */
	public Collection<LocInfo> getLocations() {
		return locations;
	}

	@Override
	public String toString() {
		return "{locations=" + locations + ", attributes=" + attributes + "}";
	}
}
