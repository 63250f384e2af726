package com.qualara.vis.modelviewer.util.format;

import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.DataModel;
import com.qualara.vis.specification.AbstractSpecification;

/**
 * Formats values of a field into a specification of a chart part.
 */
@Copyright
public abstract class SpecificationFieldFormatContext<T extends AbstractSpecification> extends BasicFieldFormatContext {

	protected SpecificationFieldFormatContext(String fieldName, DataModel dataModel) {
		super(dataModel);
		// The field name is set here so configSpecification in subclasses can rely on it.
		setFieldName(fieldName);
	}

	/**
	 * Writes the formatted attributes into the specification (a new one when null) and returns it.
	 */
	public abstract T configSpecification(T spec, String... attributes);
}
