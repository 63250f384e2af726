/*
 * Models one group in a nested-group graph: each instance has a fixed namespace name, a set of
 * direct parent groups and a unique name that can be set only once. getGroupMemberships follows
 * parent links recursively and returns this group, its parents, their parents and so on, sharing
 * one visited set across the recursion so that cycles end. Ordering uses the namespace name alone,
 * and dump writes the same data to the debug log.
 */
package com.qualara.ae.ldapsecurity.groups;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class Group implements Comparable<Group> {
	private static final Logger log = Logger.getLogger(Group.class);
	/**
	 * Direct parents only. Group does not override equals or hashCode, so this set tells instances
	 * apart by identity, and GroupManager keeps one instance per namespace name.
	 */
	private final Set<Group> m_parentSet = new HashSet<Group>();
	/**
	 * Null or empty means no unique name has been assigned yet.
	 */
	private String m_uniqueName = "";
	private final String m_namespaceName;

	protected Group(String namespaceName) {
		if (log.isEnabledFor(Level.DEBUG)) log.debug("New group [" + namespaceName + "]");
		m_namespaceName = namespaceName;
	}

	/**
	 * Two instances with the same namespace name compare as 0, whatever their parents or unique
	 * names.
	 */
	public int compareTo(Group compareGroup) {
		return m_namespaceName.compareTo(compareGroup.m_namespaceName);
	}

	protected void addParent(Group addParent) {
		if (log.isEnabledFor(Level.DEBUG)) log.debug("  Adding parent [" + addParent.getNamespaceName() + "] to [" + this.getNamespaceName() + "]");
		m_parentSet.add(addParent);
	}

	public String getUniqueName() {
		return m_uniqueName;
	}

	/**
	 * Only the first non-empty value sticks: it returns true when it stores the name and false
	 * when one is already set. An empty newName leaves the group open to a later assignment.
	 */
	protected boolean setUniqueName(String newName) {
		boolean returnValue = false;
		if (m_uniqueName == null || m_uniqueName.length() == 0) {
			m_uniqueName = newName;
			returnValue = true;
		}
		return returnValue;
	}

	public String getNamespaceName() {
		return m_namespaceName;
	}

	public final Set<Group> getGroupMemberships() {
		Set<Group> memberships = getGroupMemberships(new HashSet<Group>());
		if (log.isDebugEnabled()) {
			if (log.isEnabledFor(Level.DEBUG)) log.debug("Memberships for group [" + m_namespaceName + "]");
			for (Group group : memberships) {
				if (!log.isEnabledFor(Level.DEBUG)) continue;;
				log.debug("  [" + group.m_namespaceName + "]");
			}
		}
		return memberships;
	}

	// visitedGroups keeps cycles in the parent graph from recursing forever
	private final Set<Group> getGroupMemberships(Set<Group> visitedGroups) {
		// The group itself is always added, so a group with no parents returns a set that holds
		// only itself.
		Set<Group> returnSet = new HashSet<Group>(m_parentSet);
		returnSet.add(this);
		// The group is marked before its parents are walked, so a parent chain that leads back
		// here stops at this group instead of recursing forever.
		visitedGroups.add(this);
		for (Group parent : m_parentSet) {
			if (!visitedGroups.contains(parent)) {
				// The same visited set is passed down, so a group already reached through another
				// branch is not walked again. Its ancestors were already gathered by that branch.
				returnSet.addAll(parent.getGroupMemberships(visitedGroups));
			}
		}
		return returnSet;
	}

	public void dump() {
		if (!log.isDebugEnabled()) return;
		if (log.isEnabledFor(Level.DEBUG)) log.debug("UNIQUE: [" + m_uniqueName + "], NAMESPACE: [" + m_namespaceName + "]");
		if (log.isEnabledFor(Level.DEBUG)) log.debug("  PARENTS");
		for (Group parent : m_parentSet) {
			if (!log.isEnabledFor(Level.DEBUG)) continue;;
			log.debug("    " + parent.getNamespaceName());
		}
		// This walks the whole ancestor chain again, so dump costs as much as getGroupMemberships.
		Set<Group> membershipSet = getGroupMemberships();
		if (membershipSet.isEmpty()) {
			if (log.isEnabledFor(Level.DEBUG)) log.debug("  NO MEMBERSHIPS");
		} else {
			if (log.isEnabledFor(Level.DEBUG)) log.debug("  MEMBERSHIP");
			for (Group member : membershipSet) {
				if (!log.isEnabledFor(Level.DEBUG)) continue;;
				log.debug("    " + member.getNamespaceName());
			}
		}
	}
}
