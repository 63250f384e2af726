package com.qualara.vis;

import java.util.Collection;
import java.util.Iterator;

import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.model.data.source.VariableType;
import com.qualara.vis.specification.format.FormatSpecification;

/**
 * Data handed to a visualization: named columns (variables) and their rows. The arrays returned
 * by the getters hold one entry per variable, in the order of getVariables().
 */
public interface Source {

	/** The rows (Row objects); variables names the columns the caller reads (may be null for all). */
	Iterator iterator(Collection variables) throws VisualizationException;

	/** The id by which a user source specification names this source. */
	String getID();

	String getName();

	int size() throws VisualizationException;

	void freeContents();

	String[] getVariables();

	VariableType[] getType();

	String[] getDateInputFormats();

	FormatSpecification[] getOutputFormats();

	String[] getVariableLabels();

	String[] getColumnLabels();

	String[][] getMultipleResponseComponents();
}
