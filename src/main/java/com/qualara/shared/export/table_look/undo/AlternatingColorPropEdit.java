package com.qualara.shared.export.table_look.undo;

import com.qualara.shared.export.table_look.CellFormatsProperties.CellFormatsPropArea;
import com.qualara.shared.export.table_look.VizXMLTableCellStyle;

/**
 * Writes the data area's alternating row colours into its stored table look entry and adds
 * itself to the compound edit; undo gives the entry its earlier alternating colours back.
 */
public class AlternatingColorPropEdit extends AbstractAreaStyleEdit {

	public AlternatingColorPropEdit(javax.swing.undo.CompoundEdit edit, VizXMLTableCellStyle areaStyle,
			CellFormatsPropArea area, String name) {
		super(areaStyle, name);
		areaStyle.setAlternatingColor(area.isAlternatingColor());
		areaStyle.setRowBackColor(area.getRowBkgColor());
		areaStyle.setRowTextColor(area.getRowTxtColor());
		// Taken after the three setters, so redo writes exactly these colours back.
		recordNew();
		// With no compound edit the entry is still changed, but the edit is registered nowhere and
		// cannot be undone.
		if (edit != null) {
			edit.addEdit(this);
		}
	}

	@Override
	protected void copy(VizXMLTableCellStyle from, VizXMLTableCellStyle to) {
		to.setAlternatingColor(from.isAlternatingColor());
		to.setRowBackColor(from.getRowBackColor());
		to.setRowTextColor(from.getRowTextColor());
	}
}
