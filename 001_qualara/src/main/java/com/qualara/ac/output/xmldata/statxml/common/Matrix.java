package com.qualara.ac.output.xmldata.statxml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * A matrix stored as arrays, with optional row and column labels.
 */
@Copyright
public class Matrix {
	private String description;
	private String kind;
	private Integer nbRows;
	private Integer nbCols;
	private List<Array> arrayList;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public Integer getNbRows() {
		return nbRows;
	}

	public void setNbRows(Integer nbRows) {
		this.nbRows = nbRows;
	}

	public Integer getNbCols() {
		return nbCols;
	}

	public void setNbCols(Integer nbCols) {
		this.nbCols = nbCols;
	}

	public List<Array> getArrayList() {
		return arrayList;
	}

	@Path(xpath = "Array")
	public void setArrayList(List<Array> arrayList) {
		this.arrayList = arrayList;
	}

	private List<String> rowLabels;
	private List<String> colLabels;

	/**
	 * The first array: the whole matrix when it is stored in one.
	 */
	public Array getArray() {
		return arrayList == null || arrayList.isEmpty() ? null : arrayList.get(0);
	}

	public int getRows() {
		return nbRows == null ? 0 : nbRows;
	}

	public int getCols() {
		return nbCols == null ? 0 : nbCols;
	}

	public List<String> getRowLabels() {
		return rowLabels;
	}

	public List<String> getColLabels() {
		return colLabels;
	}

	/**
	 * Labels for the rows, or for both dimensions.
	 */
	@Path(xpath = "MatrixLabels/RowColLabels")
	public void setRowColLabels(List<Array> labels) {
		List<String> all = toStrings(labels);
		if (rowLabels == null) {
			rowLabels = all;
		}
		if (colLabels == null) {
			colLabels = all;
		}
	}

	@Path(xpath = "MatrixLabels/RowColLabels[@dimension=row]/Array")
	public void setRowLabels(List<Array> labels) {
		rowLabels = toStrings(labels);
	}

	@Path(xpath = "MatrixLabels/RowColLabels[@dimension=col]/Array")
	public void setColLabels(List<Array> labels) {
		colLabels = toStrings(labels);
	}

	private static List<String> toStrings(List<Array> arrays) {
		List<String> result = new ArrayList<String>();
		for (Array a : arrays) {
			String[] values = a.asStringArray();
			if (values != null) {
				for (String v : values) {
					result.add(v);
				}
			}
		}
		return result;
	}
}
