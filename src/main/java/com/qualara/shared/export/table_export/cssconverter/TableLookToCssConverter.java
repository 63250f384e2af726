package com.qualara.shared.export.table_export.cssconverter;

import java.io.File;

import com.qualara.shared.export.table_look.TableProperties;

/**
 * The CSS of a table look file (.stt): the look read from the file, its name the file's; a file
 * that cannot be read gives no rules.
 */
public class TableLookToCssConverter {

	private final StylesheetCssObject mCssObject;

	public TableLookToCssConverter(File tableLookFile) {
		TableProperties props = TableProperties.createTableProp(tableLookFile);
		// An unreadable file gives an empty look, named "Default", so the converter yields no
		// rules rather than failing.
		mCssObject = new StylesheetCssObject(props != null ? props : new TableProperties());
	}

	public StylesheetCssObject getCssObject() {
		return mCssObject;
	}
}
