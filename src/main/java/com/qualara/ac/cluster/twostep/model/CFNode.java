/*
 * Represents a tree node whose entries are CFEntry objects. In a non-leaf node each entry's child
 * points to the node below. writeObject stores only the id, the leaf flag and the entries.
 * readObject rebuilds the children's parent links but leaves the neighbour links and insertIndex
 * at their defaults. Nodes compare by entry count and then by total cases.
 */
package com.qualara.ac.cluster.twostep.model;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CFNode implements ACSerializable, Comparable<CFNode> {
	private int id;
	/**
	 * Not serialized. When a parent node is read, its readObject restores this link in each child.
	 */
	private transient CFNode parent;
	private transient CFNode nextNode;
	private transient CFNode prevNode;
	private boolean isLeaf = true;
	private ArrayList<CFEntry> entries;
	/**
	 * Stays -1 until setInsertIndex is called, and is not serialized.
	 */
	private transient int insertIndex = -1;

	public CFNode() {
	}

	public CFNode(int id, int maxBranch) {
		this(null, id, maxBranch, true);
	}

	public CFNode(int id, int maxBranch, boolean isLeaf) {
		this(null, id, maxBranch, isLeaf);
	}

	public CFNode(CFNode parent, int id, int maxBranch) {
		this(parent, id, maxBranch, true);
	}

	public CFNode(CFNode parent, int id, int maxBranch, boolean isLeaf) {
		this.parent = parent;
		this.id = id;
		// maxBranch only sets the initial capacity, and the list can still grow past it.
		entries = new ArrayList<>(maxBranch);
		this.isLeaf = isLeaf;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public CFNode getParent() {
		return parent;
	}

	public void setParent(CFNode parent) {
		this.parent = parent;
	}

	public void setNumEntries(int nEntries) {
		ACUtils.resize(entries, nEntries);
	}

	public int getNumEntries() {
		return entries.size();
	}

	/**
	 * Overwrites the values of the entry already at index through CFEntry.setValue. The stored
	 * object stays the same, so the source must share its layout.
	 */
	public void setEntry(int index, CFEntry entry) {
		entries.get(index).setValue(entry);
	}

	public void addEntry(CFEntry entry) {
		entries.add(entry);
	}

	public void insertEntry(int index, CFEntry entry) {
		entries.add(index, entry);
	}

	/**
	 * Adds the given entry's statistics to the entry at index. extractEntry takes them back out.
	 */
	public void updateEntry(int index, CFEntry entry) {
		entries.get(index).merge(entry);
	}

	public void extractEntry(int index, CFEntry entry) {
		entries.get(index).extract(entry);
	}

	public CFEntry removeEntry(int index) {
		return entries.remove(index);
	}

	/**
	 * Matches by identity, since CFEntry does not override equals.
	 */
	public boolean removeEntry(CFEntry entry) {
		return entries.remove(entry);
	}

	public boolean isEmpty() {
		return entries.isEmpty();
	}

	public void setNextNode(CFNode nextNode) {
		this.nextNode = nextNode;
	}

	public CFNode getNextNode() {
		return nextNode;
	}

	public void setPrevNode(CFNode prevNode) {
		this.prevNode = prevNode;
	}

	public CFNode getPrevNode() {
		return prevNode;
	}

	public void setLeaf(boolean isLeaf) {
		this.isLeaf = isLeaf;
	}

	public boolean isLeaf() {
		return isLeaf;
	}

	public CFEntry getEntry(int index) {
		return entries.get(index);
	}

	/**
	 * Finds the entry whose child is this exact node object, or returns null when none points to
	 * it.
	 */
	public CFEntry getEntry(CFNode child) {
		CFEntry result = null;
		
		for (CFEntry entry : entries) {
			if (entry.getChild() == child) {
				result = entry;
				break;
			}
		}
		
		return result;
	}

	public List<CFEntry> getEntries() {
		return entries;
	}

	public CFEntry[] getEntriesArray() {
		return entries.toArray(new CFEntry[entries.size()]);
	}

	public void clear() {
		entries.clear();
	}

	public CFNode getChild(int index) {
		return entries.get(index).getChild();
	}

	/**
	 * Returns -1 when no entry points to the given child.
	 */
	public int indexOf(CFNode child) {
		int result = -1;
		
		for (int i = 0; i < entries.size(); i++) {
			if (entries.get(i).getChild() == child) {
				result = i;
				break;
			}
		}
		
		return result;
	};

	public int indexOf(CFEntry entry) {
		return entries.indexOf(entry);
	};

	public void setChild(int index, CFNode child) {
		entries.get(index).setChild(child);
	}

	/**
	 * Sums getN over the entries and returns 0 for an empty node.
	 */
	public long getNumCases() {
		long result = 0;
		
		for (CFEntry entry : entries) {
			result += entry.getN();
		}
		
		return result;
	}
	
	/**
	 * Zeroes each entry's statistics but keeps the entries and their child links.
	 */
	public void reset() {
		for (CFEntry entry : entries) {
			entry.reset();
		}
	}
	
	public int getInsertIndex() {
		return insertIndex;
	}

	public void setInsertIndex(int insertIndex) {
		this.insertIndex = insertIndex;
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.id = dataInput.readInt();
		this.isLeaf = dataInput.readBoolean();
		this.entries = ACSerializationUtils.readObjectArrayList(CFEntry.class, dataInput);
		// Parent links are not stored, so once the entries and their subtrees are read, each child
		// gets this node as parent.
		for (CFEntry entry : entries) {
			if (entry.getChild() != null) 
				entry.getChild().setParent(this);
		}
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeInt(this.id);
		dataOutput.writeBoolean(this.isLeaf);
		ACSerializationUtils.writeObjectList(CFEntry.class, entries, dataOutput);
	}

	@Override
	public String toString() {
		return "CFNode [id=" + id + ", isLeaf=" + isLeaf + ", entries=" + entries + "]";
	}

	@Override
	public int compareTo(CFNode o) {
		// A node with 3 entries ranks above one with 2. With 3 each, the node holding 40 cases
		// ranks above one holding 25.
		int n1 = getNumEntries();
		int n2 = o.getNumEntries();
		if (n1 > n2) { 
			return 1; }
		else if (n1 < n2) {
			return -1; }
		else {
			long nc1 = getNumCases();
			long nc2 = o.getNumCases();
			if (nc1 > nc2) { 
				return 1; }
			else if (nc1 < nc2) {
				return -1; }
			else {
				return 0;
			}
		}
	}
}
