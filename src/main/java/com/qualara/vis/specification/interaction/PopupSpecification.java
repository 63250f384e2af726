package com.qualara.vis.specification.interaction;

import com.qualara.vis.specification.TokenMappingSpecification;
import com.qualara.vis.specification.element.ElementSpecification;

/**
 * A tooltip of an element's items: its output template's numbered tokens are filled by the
 * token mappings.
 */
public class PopupSpecification extends InteractionSpecification {

	public void addTokenMapping(TokenMappingSpecification mapping) {
		addChild(mapping);
	}

	public void setOutputTemplate(String template) {
		setAttribute("outputTemplate", template);
	}

	/** The element whose items show the tooltip (attribute target, the element's id). */
	public void setTarget(ElementSpecification target) {
		// The target itself is changed. Without an id, it gets one made from "element" and its
		// identity hash, so the target attribute can name it.
		if (target != null && target.getId() == null) {
			target.setId("element" + System.identityHashCode(target));
		}
		setAttribute("target", target == null ? null : target.getId());
	}
}
