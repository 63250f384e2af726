/*
 * Serves the data held inside an embedded source specification as a Source. The constructor takes
 * the source names of the specification's source variable children, in child order, as the column
 * names. It takes the specification's data array as the columns, so data[c][r] is row r of column
 * c. The iterator walks row indexes from 0 up to size(), and each Row looks its column up by name
 * only when a value is read. Every variable is reported as typeless, with no date or output
 * formats, and freeContents has nothing to release.
 */
package com.qualara.vis;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.model.data.source.VariableType;
import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.data.EmbeddedSourceSpecification;
import com.qualara.vis.specification.data.SourceVariableSpecification;
import com.qualara.vis.specification.format.FormatSpecification;

/**
 * The data a specification holds itself (an embedded source): its columns in the order of the
 * source's variables, each variable by its source name.
 */
class EmbeddedSource implements Source {

	private final String id;
	private final String[] variables;
	private final String[][] data;

	EmbeddedSource(EmbeddedSourceSpecification spec) {
		id = spec.getId();
		java.util.List<String> names = new java.util.ArrayList<String>();
		for (AbstractSpecification child : spec.getChildren()) {
			if (child instanceof SourceVariableSpecification) {
				names.add(((SourceVariableSpecification) child).getSourceName());
			}
		}
		// Variable i names data column i; children other than source variables take no column.
		variables = names.toArray(new String[names.size()]);
		String[][] d = spec.getData();
		// A null data array becomes zero columns, so size() is 0 and every column lookup finds
		// nothing.
		data = d == null ? new String[0][] : d;
	}

	public Iterator<Row> iterator(Collection variables) {
		return new Iterator<Row>() {
			private int next = 0;

			public boolean hasNext() {
				// The row count comes from the first column, as size() gives it.
				return next < size();
			}

			public Row next() {
				if (!hasNext()) {
					throw new NoSuchElementException();
				}
				// Post-increment hands this row its index and moves the cursor on, so the first
				// row gets index 0.
				final int index = next++;
				return new Row() {
					public String getString(String variable) {
						int c = column(variable);
						// A name that is not a column, or a column shorter than the first, reads
						// as null rather than failing; with columns of 3 and 2 values, row 2 of
						// the second column is null.
						return c < 0 || index >= data[c].length ? null : data[c][index];
					}

					public double getDouble(String variable) {
						String s = getString(variable);
						try {
							// Missing values and text that does not parse after trimming both come
							// out as NaN; " 4.5 " gives 4.5 and "n/a" gives NaN.
							return s == null ? Double.NaN : Double.parseDouble(s.trim());
						} catch (NumberFormatException e) {
							return Double.NaN;
						}
					}
				};
			}

			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}

	private int column(String variable) {
		// The search stops at the shorter of variables and data, so a variable without a data
		// column counts as missing; when names repeat, the first match wins.
		for (int i = 0; i < variables.length && i < data.length; i++) {
			if (variables[i] != null && variables[i].equals(variable)) {
				return i;
			}
		}
		return -1;
	}

	public String getID() {
		return id;
	}

	public String getName() {
		return id;
	}

	public int size() {
		// With no columns there are no rows; otherwise the length of the first column counts the
		// rows.
		return data.length == 0 ? 0 : data[0].length;
	}

	public void freeContents() {
	}

	public String[] getVariables() {
		// The array is a copy, so callers cannot change the column names held here.
		return variables.clone();
	}

	public VariableType[] getType() {
		VariableType[] types = new VariableType[variables.length];
		java.util.Arrays.fill(types, VariableType.TYPELESS);
		return types;
	}

	public String[] getDateInputFormats() {
		return new String[variables.length];
	}

	public FormatSpecification[] getOutputFormats() {
		return new FormatSpecification[variables.length];
	}

	public String[] getVariableLabels() {
		return getVariables();
	}

	public String[] getColumnLabels() {
		return getVariables();
	}

	public String[][] getMultipleResponseComponents() {
		return null;
	}
}
