/*
 * Records which specification receives a metadata entry and the key and value it gets. The target
 * object is held in a field, and its id is copied into the "target" attribute.
 */
package com.qualara.vis.specification.style;

import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.Specification;

/**
 * Gives the selected cells of its target a metadata value under a key.
 */
public class SetMetaDataSpecification extends AbstractSpecification {

	private Specification target;

	public Specification getTarget() {
		return target;
	}

	/**
	 * The field and the attribute change together, and a null target writes a null id.
	 */
	public void setTarget(Specification target) {
		this.target = target;
		setAttribute("target", target == null ? null : target.getId());
	}

	/**
	 * Key and value are always written as a pair.
	 */
	public void setMetaData(String key, String value) {
		setAttribute("key", key);
		setAttribute("value", value);
	}

	public String getMetaDataKey() {
		return getAttribute("key");
	}

	public String getMetaDataValue() {
		return getAttribute("value");
	}
}
