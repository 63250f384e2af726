package com.qualara.shared.export.table_export.common;

import java.awt.Color;
import java.util.LinkedList;

/**
 * One cell of an exported table grid: its text, spans, alignments, background and styled runs.
 * A span of 0 marks a cell covered by a merge that starts in another cell.
 */
public class SpssExportTableColumn {
	/**
	 * Text and alignments start as empty strings, not null, so they can be compared without a null
	 * check.
	 */
	private String mColumnData = "";
	/**
	 * Spans start at 1, a cell covering only itself; a merge gives the first cell a larger span
	 * and the covered cells 0.
	 */
	private int mRowSpan = 1;
	private int mColumnSpan = 1;
	private boolean mRowHeader;
	/**
	 * Null means no background colour has been set.
	 */
	private Color mBGColor;
	/** "top", "middle", "bottom" or empty for the default. */
	private String mVerAlignMent = "";
	/** "left", "center", "right" or empty for the default. */
	private String mHorAlignMent = "";
	/**
	 * Null until set.
	 */
	private LinkedList<SpssExportTextItemInfo> mColumnTextInfoList;

	public String getColumnData() {
		return mColumnData;
	}

	public void setColumnData(String columnData) {
		mColumnData = columnData;
	}

	public int getRowSpan() {
		return mRowSpan;
	}

	public void setRowSpan(int rowSpan) {
		mRowSpan = rowSpan;
	}

	public int getColumnSpan() {
		return mColumnSpan;
	}

	public void setColumnSpan(int columnSpan) {
		mColumnSpan = columnSpan;
	}

	public boolean isRowHeader() {
		return mRowHeader;
	}

	public void setRowHeader(boolean rowHeader) {
		mRowHeader = rowHeader;
	}

	public Color getBGColor() {
		return mBGColor;
	}

	public void setBGColor(Color color) {
		mBGColor = color;
	}

	public String getVerAlignMent() {
		return mVerAlignMent;
	}

	public void setVerAlignMent(String verAlignMent) {
		mVerAlignMent = verAlignMent;
	}

	public String getHorAlignMent() {
		return mHorAlignMent;
	}

	public void setHorAlignMent(String horAlignMent) {
		mHorAlignMent = horAlignMent;
	}

	public LinkedList<SpssExportTextItemInfo> getColumnTextInfoList() {
		return mColumnTextInfoList;
	}

	public void setColumnTextInfoList(LinkedList<SpssExportTextItemInfo> columnTextInfoList) {
		mColumnTextInfoList = columnTextInfoList;
	}
}
