package com.qualara.vis.modelviewer.datamodel;

import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.common.Field;

/**
 * A field as the clusters view shows it: a predictor the clusters are made from, or an
 * evaluation field shown beside them.
 */
@Copyright
public class Feature {

	/**
	 * Name, label and kind all come from the wrapped field; a Feature holds no state of its own.
	 */
	private final Field field;

	public Feature(Field field) {
		this.field = field;
	}

	public String getName() {
		return field.getName();
	}

	public String getDisplayName() {
		return field.getDisplayName();
	}

	public boolean isCategorical() {
		return field.isCategorical();
	}
}
