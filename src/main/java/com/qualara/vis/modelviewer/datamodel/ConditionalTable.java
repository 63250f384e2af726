package com.qualara.vis.modelviewer.datamodel;

import com.qualara.vis.modelviewer.copyright.Copyright;

import java.util.ArrayList;
import java.util.List;

/**
 * The conditional probability table of a node: its columns are the parents, then the node's
 * values; each row holds the parents' values and the probabilities of the node's values, joined
 * by ';'.
 */
@Copyright
public class ConditionalTable {

	private final String attFieldName;
	private String[] names;
	/**
	 * The first parentsNumber entries of names are the parents, the rest the node's values: names
	 * {A, B, yes, no} with 2 parents gives the values yes and no.
	 */
	private final int parentsNumber;
	private List<String> rowList = new ArrayList<String>();

	public ConditionalTable(String attFieldName, String[] names, int parentsNumber) {
		this.attFieldName = attFieldName;
		this.names = names;
		this.parentsNumber = parentsNumber;
	}

	/** The field of the node the table is of. */
	public String getAttFieldName() {
		return attFieldName;
	}

	public String[] getNames() {
		return names;
	}

	public void setNames(String[] names) {
		this.names = names;
	}

	public int getParentsNumber() {
		return parentsNumber;
	}

	public List<String> getRowList() {
		// The stored list itself is returned, so changes made to it change the table.
		return rowList;
	}

	public void setRowList(List<String> rowList) {
		this.rowList = rowList;
	}
}
