package com.qualara.vis.modelviewer.util.format;

import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.DataModel;
import com.qualara.vis.modelviewer.datamodel.common.DerivedField;

/**
 * Formats a value of a MapValues field as the output value its input maps to.
 */
@Copyright
class MapValuesContext extends DerivedFieldContext {

	MapValuesContext(DataModel dataModel, DerivedField field) {
		super(dataModel, field);
	}

	/** The mapped value; null when the value is not in the map. */
	public String format(String value) {
		// Looked up by the raw value as key, with no trimming or number normalising, so "1" and
		// "1.0" are different keys.
		return field.getMapValues().get(value);
	}
}
