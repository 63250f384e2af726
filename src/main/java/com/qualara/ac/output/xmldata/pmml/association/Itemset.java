package com.qualara.ac.output.xmldata.pmml.association;

import com.qualara.ac.output.xmldata.copyright.Copyright;

import java.util.List;

/**
 * An itemset of a PMML AssociationModel: its id and the items it refers to.
 */
@Copyright
public class Itemset {
	private String id;
	private Integer numberOfItems;
	private List<ItemRef> itemRef;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * The count the document gives, else the number of item references.
	 */
	public Integer getNumberOfItems() {
		if (numberOfItems != null) {
			return numberOfItems;
		}
		return itemRef == null ? 0 : itemRef.size();
	}

	public void setNumberOfItems(Integer numberOfItems) {
		this.numberOfItems = numberOfItems;
	}

	public List<ItemRef> getItemRef() {
		return itemRef;
	}

	public void setItemRef(List<ItemRef> itemRef) {
		this.itemRef = itemRef;
	}
}
