/*
 * Carries the paper, wide-table option and text style given to its constructor and hands them back
 * through getters with no setters; the fields are package-private, so same-package code can still
 * reassign them.
 */
package com.qualara.shared.export;

import java.awt.print.Paper;

public class ExportCopyParams {

	Paper mPaper;
	IExportOptions.WideTablesOptions mWtOptions;
	ISpssExportable.TextStyle mTextStyle;
	
	public ExportCopyParams(Paper paper, IExportOptions.WideTablesOptions mWtOptions,
			ISpssExportable.TextStyle mTextStyle) {
		super();
		this.mPaper = paper;
		this.mWtOptions = mWtOptions;
		this.mTextStyle = mTextStyle;
	}
	
	public Paper getPaper() {
		return mPaper;
	}
	public IExportOptions.WideTablesOptions getWtOptions() {
		return mWtOptions;
	}
	public ISpssExportable.TextStyle getTextStyle() {
		return mTextStyle;
	}
	
}
