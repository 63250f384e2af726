/*
 * Writes a table's dimensions from a column tree and a row tree of DimensionItem, each tagged with
 * its role when set.
 */
package com.qualara.ac.outputdeprecated.base.table;

public class MultiDimCommonTable extends CommonTable {
	public DimensionItem getRowDimension() {
		return rowDimension;
	}

	public void setRowDimension(DimensionItem rowDimension) {
		this.rowDimension = rowDimension;
		// The role is set on the passed item itself, so if that item is also used elsewhere it
		// carries the row role there too.
		this.rowDimension.setRole(DimensionItem.RoleType.row);
	}

	public DimensionItem getColDimension() {
		return colDimension;
	}

	public void setColDimension(DimensionItem colDimension) {
		this.colDimension = colDimension;
		this.colDimension.setRole(DimensionItem.RoleType.column);
	}

	DimensionItem colDimension = null,rowDimension = null;

	@Override
	public String getDim() {
		// The column always comes first whatever order the setters were called in. The separator
		// is written only when both are set, and with neither set the result is "dimensions":[].
		StringBuffer statJson = new StringBuffer("\"dimensions\":[");
		if (colDimension != null) {
			statJson.append("{").append(colDimension.generate()).append("}");
		}
		if(rowDimension != null){
			if (colDimension != null) {
				statJson.append(",\n");
			}
			statJson.append("{").append(rowDimension.generate()).append("}");
		}
		statJson.append("]");
		return statJson.toString();
	}
	
	
}
