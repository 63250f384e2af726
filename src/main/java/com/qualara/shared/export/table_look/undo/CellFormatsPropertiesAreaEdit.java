package com.qualara.shared.export.table_look.undo;

import com.qualara.shared.export.table_look.CellFormatsProperties;
import com.qualara.shared.export.table_look.VizXMLTableCellStyle;
import com.qualara.vis.specification.style.StyleSpecification;

/**
 * Writes an area's text and frame styles into its stored table look entry and adds itself to the
 * compound edit; undo gives the entry its earlier text and frame values back.
 */
public class CellFormatsPropertiesAreaEdit extends AbstractAreaStyleEdit {

	public CellFormatsPropertiesAreaEdit(javax.swing.undo.CompoundEdit edit, VizXMLTableCellStyle areaStyle,
			StyleSpecification textStyle, StyleSpecification frameStyle, String name) {
		super(areaStyle, name);
		// A null style leaves that part of the entry unchanged, so its old and new copies are
		// equal and undo does nothing to it.
		if (textStyle != null) {
			CellFormatsProperties.updateTextStyle(areaStyle, textStyle);
		}
		if (frameStyle != null) {
			CellFormatsProperties.updateFrameStyle(areaStyle, frameStyle);
		}
		recordNew();
		if (edit != null) {
			edit.addEdit(this);
		}
	}

	@Override
	protected void copy(VizXMLTableCellStyle from, VizXMLTableCellStyle to) {
		to.setColor(from.getColor());
		to.setFontFamily(from.getFontFamily());
		to.setFontWeight(from.getFontWeight());
		to.setFontStyle(from.getFontStyle());
		to.setFontSize(from.getFontSize());
		to.setFontUnderline(from.getFontUnderline());
		to.setTextAlignment(from.getTextAlignment());
		to.setDecimalOffset(from.getDecimalOffset());
		to.setMarginTop(from.getMarginTop());
		to.setMarginLeft(from.getMarginLeft());
		to.setMarginBottom(from.getMarginBottom());
		to.setMarginRight(from.getMarginRight());
		to.setLabelLocationVertical(from.getLabelLocationVertical());
		to.setColor2(from.getColor2());
	}
}
