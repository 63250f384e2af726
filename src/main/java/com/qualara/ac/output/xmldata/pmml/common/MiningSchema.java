/*
 * Keeps a schema's mining fields in two lists: the main fields, and the fields bound from the
 * Extension/MiningField path. Both setters append to the list that already exists instead of
 * replacing it. Name lookup searches only the main list.
 */
package com.qualara.ac.output.xmldata.pmml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.ArrayList;
import java.util.List;

@Copyright
public class MiningSchema {
	private List<MiningField> miningFieldList = new ArrayList<MiningField>();
	private List<MiningField> extensionMiningFieldList = new ArrayList<MiningField>();
	
	public void setMiningFieldList(List<MiningField> miningFieldList) {
		// The passed elements are appended, so calling the setter twice accumulates both lists,
		// duplicates included. The getter returns this internal list itself.
		this.miningFieldList.addAll(miningFieldList);
	}
	
	public List<MiningField> getMiningFieldList() {
		return miningFieldList;
	}
	
	@Path(xpath = "Extension/MiningField")
	public void setDerivedMiningFieldList(List<MiningField> miningFieldList) {
		this.extensionMiningFieldList.addAll(miningFieldList);
	}
	
	public List<MiningField> getExtensionMinningField() {
		return extensionMiningFieldList;
	}
	
	/**
	 * Returns the first main-list field with that name, or null. Extension fields are never
	 * searched, and name must not be null.
	 */
	public MiningField getMiningField(String name) {
		for (MiningField mf : miningFieldList) {
			if (name.equals(mf.getName())){
				return mf;
			}
		}
		return null;
	}
}
