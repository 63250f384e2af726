package com.qualara.vis;

import com.qualara.vis.exception.VisualizationException;

/**
 * One case of a Source: its values by variable name.
 */
public interface Row {

	/** The numeric value of the variable; NaN when missing. */
	double getDouble(String variable) throws VisualizationException;

	/** The value of the variable as text; null when the source has no such variable. */
	String getString(String variable) throws VisualizationException;
}
