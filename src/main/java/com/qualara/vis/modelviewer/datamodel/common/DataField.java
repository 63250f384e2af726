package com.qualara.vis.modelviewer.datamodel.common;

import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.statxml.cf.datamodel.OutputValueFormat;

/**
 * A field of the document's data dictionary, with the output format it may carry.
 */
@Copyright
public class DataField extends Field {

	/**
	 * Null until a format is set; a field need not carry one.
	 */
	private OutputValueFormat format;

	public DataField(String name) {
		super(name);
	}

	public OutputValueFormat getFormat() {
		return format;
	}

	public void setFormat(OutputValueFormat format) {
		this.format = format;
	}
}
