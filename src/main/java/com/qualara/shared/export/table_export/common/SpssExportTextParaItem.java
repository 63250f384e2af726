package com.qualara.shared.export.table_export.common;

import java.util.LinkedList;

/**
 * The styled runs of a text item, in document order, with the alignment of the paragraph
 * (0 left, 1 center, 2 right, 3 justified).
 */
public class SpssExportTextParaItem {
	/**
	 * Starts as an empty list, so an item never filled gives no runs rather than null.
	 */
	private LinkedList<SpssExportTextItemInfo> mTextList = new LinkedList<SpssExportTextItemInfo>();
	/**
	 * 0, left aligned, until set.
	 */
	private int mParaAlignment;

	public LinkedList<SpssExportTextItemInfo> getTextList() {
		return mTextList;
	}

	public void setTextList(LinkedList<SpssExportTextItemInfo> textList) {
		mTextList = textList;
	}

	public int getParaAlignment() {
		return mParaAlignment;
	}

	public void setParaAlignment(int paraAlignment) {
		mParaAlignment = paraAlignment;
	}
}
