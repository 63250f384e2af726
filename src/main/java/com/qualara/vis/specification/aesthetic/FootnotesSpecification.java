package com.qualara.vis.specification.aesthetic;

/**
 * The footnotes of a table's cells, each a mapping from its marker to its text.
 */
public class FootnotesSpecification extends AestheticSpecification {

	public FootnoteMappingSpecification[] getAestheticMappings() {
		// All mappings below, not only direct children, in document order.
		return findDescendantsOfType(FootnoteMappingSpecification.class);
	}

	public void addAestheticMapping(FootnoteMappingSpecification mapping) {
		addChild(mapping);
	}
}
