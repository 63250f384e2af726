package com.qualara.ac.output.xmldata.pmml.association;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * A reference from an itemset to an item id.
 */
@Copyright
public class ItemRef {
	/**
	 * The id of an Item.
	 */
	private String itemRef;

	public String getItemRef() {
		return itemRef;
	}

	public void setItemRef(String itemRef) {
		this.itemRef = itemRef;
	}
}
