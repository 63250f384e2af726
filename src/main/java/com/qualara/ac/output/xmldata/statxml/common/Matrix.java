/*
 * Holds a matrix as one or more arrays, with its declared row and column counts and optional
 * labels. Labels arrive through three setters: one takes labels shared by both dimensions, and one
 * serves each dimension. The labels for a single dimension win whatever order the setters run in.
 */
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

	/**
	 * Runs with an empty list when there is no Array child, so arrayList may be empty as well as
	 * null.
	 */
	@Path(xpath = "Array")
	public void setArrayList(List<Array> arrayList) {
		this.arrayList = arrayList;
	}

	/**
	 * These start empty, not null, so the label setters can test emptiness to see whether a
	 * dimension is already filled.
	 */
	private List<String> rowLabels = new ArrayList<String>();
	private List<String> colLabels = new ArrayList<String>();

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
	 * Labels for both dimensions.
	 */
	@Path(xpath = "MatrixLabels/RowColLabels[@dimension=both]/Label/@label")
	public void setRowColLabels(List<String> labels) {
		// Fills only the dimensions that are still empty, so labels set for one dimension stay in
		// place. Both fields may end up holding the same list object.
		if (rowLabels.isEmpty()) {
			rowLabels = labels;
		}
		if (colLabels.isEmpty()) {
			colLabels = labels;
		}
	}

	@Path(xpath = "MatrixLabels/RowColLabels[@dimension=row]/Label/@label")
	public void setRowLabels(List<String> labels) {
		// The setter runs with an empty list when there are no row labels; skipping that list
		// keeps any labels taken from the shared set.
		if (!labels.isEmpty()) {
			rowLabels = labels;
		}
	}

	@Path(xpath = "MatrixLabels/RowColLabels[@dimension=col]/Label/@label")
	public void setColLabels(List<String> labels) {
		if (!labels.isEmpty()) {
			colLabels = labels;
		}
	}
}
