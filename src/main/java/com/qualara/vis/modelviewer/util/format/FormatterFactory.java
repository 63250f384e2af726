package com.qualara.vis.modelviewer.util.format;

import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.DataModel;
import com.qualara.vis.modelviewer.datamodel.common.CommonStatisticsAttribute;

/**
 * Makes the formatters of the fields of a data model.
 */
@Copyright
public class FormatterFactory {

	private final DataModel dataModel;

	public FormatterFactory(DataModel dataModel) {
		this.dataModel = dataModel;
	}

	/**
	 * The formatter of a statistic of the field; a statistic (mean, bound ...) is a value of the
	 * field, so it is written as the field's values are. label asks for value labels.
	 */
	public Formatter getFormatter(String fieldName, CommonStatisticsAttribute statistic, boolean label) {
		// A new context on each call, so formatters never share a field name or label setting.
		// Every statistic is written as a value of the field.
		BasicFieldFormatContext context = new BasicFieldFormatContext(dataModel);
		context.setFieldName(fieldName);
		context.setLabel(label);
		return context;
	}
}
