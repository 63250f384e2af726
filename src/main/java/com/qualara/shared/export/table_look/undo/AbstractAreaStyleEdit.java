package com.qualara.shared.export.table_look.undo;

import com.qualara.shared.export.table_look.VizXMLTableCellStyle;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * An edit of a stored table look area entry: it keeps copies of the entry before and after the
 * change, and undo and redo copy the values the edit covers back into the entry.
 */
abstract class AbstractAreaStyleEdit extends AbstractUndoableEdit {

	private final VizXMLTableCellStyle mAreaStyle;
	private final VizXMLTableCellStyle mOld = new VizXMLTableCellStyle();
	private final VizXMLTableCellStyle mNew = new VizXMLTableCellStyle();
	private final String mName;

	AbstractAreaStyleEdit(VizXMLTableCellStyle areaStyle, String name) {
		mAreaStyle = areaStyle;
		mName = name;
		// The old values are taken here, before the subclass constructor changes the entry, so
		// undo restores what the entry held when the edit began.
		copy(areaStyle, mOld);
	}

	/** Keeps the entry's values once the change is made. */
	protected void recordNew() {
		// Call only after the change is made; called earlier, redo would write the old values
		// back.
		copy(mAreaStyle, mNew);
	}

	/** Copies the values the edit covers. */
	protected abstract void copy(VizXMLTableCellStyle from, VizXMLTableCellStyle to);

	@Override
	public void undo() {
		// The base class refuses an undo it cannot perform, and then the entry is left untouched.
		super.undo();
		copy(mOld, mAreaStyle);
	}

	@Override
	public void redo() {
		super.redo();
		copy(mNew, mAreaStyle);
	}

	@Override
	public String getPresentationName() {
		return mName;
	}
}
