package com.qualara.vis.modelviewer.util.format;

import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.DataModel;
import com.qualara.vis.modelviewer.datamodel.common.DerivedField;

/**
 * Implements common code used when formatting data in plots and tables.
 *
 */
@Copyright
abstract class DerivedFieldContext implements Formatter {
	final DataModel dataModel;
	DerivedField field;

	/**
	 * Factory method to handle the case of building the correct derived field context
	 * @param dataModel
	 * @param field
	 * @return a derived field context
	 */
	static DerivedFieldContext build(DataModel dataModel, DerivedField field) {
		if (field.getMapValues() != null) {
			return new MapValuesContext(dataModel, field);
		}
		return null;
	}

	protected DerivedFieldContext(DataModel dataModel, DerivedField field) {
		this.dataModel = dataModel;
		this.field = field;
	}
}
