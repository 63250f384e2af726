/*
 * Holds and applies the look of eight table areas (title, layer, corner, row and column labels,
 * data, caption, footnote) in a visualization specification tree. Loading walks the tree to find
 * the nodes each area styles and seeds a fresh text and frame style from the matching entry of the
 * string-valued properties map. applyTableLook then copies those styles onto the found nodes; for
 * the data area it first also writes alternating-row colors and a color or transparency scale. The
 * static helpers convert between map entries and StyleSpecification in both directions, and
 * updateTableLookHashtable records an area's styles back into the map as undoable edits, so an
 * area must be loaded before it is written back.
 */
package com.qualara.shared.export.table_look;

import com.qualara.shared.export.table_look.VizXMLTableCellStyle.ColorType;
import com.qualara.shared.export.table_look.undo.AlternatingColorPropEdit;
import com.qualara.shared.export.table_look.undo.CellFormatsPropertiesAreaEdit;
import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.AbstractVisualSpecification;
import com.qualara.vis.specification.GraphSpecification;
import com.qualara.vis.specification.LabelFrameSpecification;
import com.qualara.vis.specification.Length;
import com.qualara.vis.specification.Specification;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.aesthetic.ColorAestheticSpecification;
import com.qualara.vis.specification.aesthetic.ColorScaleType;
import com.qualara.vis.specification.aesthetic.LabelingSpecification;
import com.qualara.vis.specification.aesthetic.TransparencyAestheticSpecification;
import com.qualara.vis.specification.axis.AxisSpecification;
import com.qualara.vis.specification.axis.MajorTicksSpecification;
import com.qualara.vis.specification.data.SourceVariableSpecification;
import com.qualara.vis.specification.element.IntervalSpecification;
import com.qualara.vis.specification.facet.AlternatingSpecification;
import com.qualara.vis.specification.facet.FacetLayoutSpecification;
import com.qualara.vis.specification.facet.FacetLevelSpecification;
import com.qualara.vis.specification.facet.IntersectSpecification;
import com.qualara.vis.specification.facet.SetCellPropertiesSpecification;
import com.qualara.vis.specification.facet.TableLayoutSpecification;
import com.qualara.vis.specification.facet.UnionSpecification;
import com.qualara.vis.specification.label.LabelSpecification;
import com.qualara.vis.specification.style.Fill;
import com.qualara.vis.specification.style.GradientMethodType;
import com.qualara.vis.specification.style.ImageStrategyType;
import com.qualara.vis.specification.style.RelativeLocationType;
import com.qualara.vis.specification.style.SetStyleSpecification;
import com.qualara.vis.specification.style.StyleSpecification;
import com.qualara.vis.specification.style.TextAlignmentType;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.undo.CompoundEdit;

/**
 * Area state lives in mFormatAreas, indexed by the AREA_ constants; mVisSpec and mPropertiesMap
 * come from the base class and are shared by every load and apply step.
 */
public class CellFormatsProperties extends BaseTableProperties {
	/**
	 * These values index mFormatAreas and select map keys in getAreaValueInMap; applyTableLook()
	 * loops from AREA_TITLE to AREA_FOOTNOTE, so they must stay contiguous from 0 to 7.
	 */
	public final static int AREA_TITLE = 0;
	public final static int AREA_LAYER = 1;
	public final static int AREA_CORNER_LABEL = 2;
	public final static int AREA_ROW_LABEL = 3;
	public final static int AREA_COL_LABEL = 4;
	public final static int AREA_DATA = 5;
	public final static int AREA_CAPTION = 6;
	public final static int AREA_FOOTNOTE = 7;

	/**
	 * Per-area record: the nodes to style plus the look to put on them. For most areas both styles
	 * are new objects, but for the data area the text style can be the very StyleSpecification
	 * already attached to the first labeling node.
	 */
	public static class CellFormatsPropArea extends TablePropArea {
		StyleSpecification mTextStyle;
		StyleSpecification mFrameStyle;
		/**
		 * The alternating-row and scale fields below are read only for AREA_DATA, by
		 * updateAlternatingColor and applyColorScale.
		 */
		private boolean		mAlternatingColor;
		private Color		mRowBkgColor;
		private Color		mRowTxtColor;
		private Color		mLowColor;
		private Color		mHighColor;
		private ColorScaleType	mColorScale;
		/**
		 * Transparency bounds; applyColorScale passes them on only when greater than zero.
		 */
		private double		mLowDouble;
		private double		mHighDouble;
		/**
		 * A non-null value is what marks a scale as configured; see hasColorScale.
		 */
		private ColorType	mColorType;
		/**
		 * Starts true so a configured scale is applied unless a caller switches it off; turning it
		 * off keeps the type and bounds in place.
		 */
		private boolean 	mColorScaleFlag = true;
		
		CellFormatsPropArea(
				AbstractSpecification[] sourceSpecs,
				StyleSpecification textStyle,
				StyleSpecification frameStyle)
		{
			super(sourceSpecs);
			mTextStyle = textStyle;
			mFrameStyle = frameStyle;
		}

		public StyleSpecification getTextStyle() {
			return mTextStyle;
		}

		public void setTextStyle(StyleSpecification textStyle) {
			mTextStyle = textStyle;
		}

		public StyleSpecification getFrameStyle() {
			return mFrameStyle;
		}

		public void setFrameStyle(StyleSpecification frameStyle) {
			mFrameStyle = frameStyle;
		}
		
		public boolean isAlternatingColor() {
			return mAlternatingColor;
		}

		public void setAlternatingColor(boolean alternatingColor) {
			mAlternatingColor = alternatingColor;
		}

		public Color getRowBkgColor() {
			return mRowBkgColor;
		}

		public void setRowBkgColor(Color rowBkgColor) {
			mRowBkgColor = rowBkgColor;
		}

		public Color getRowTxtColor() {
			return mRowTxtColor;
		}

		public void setRowTxtColor(Color rowTxtColor) {
			mRowTxtColor = rowTxtColor;
		}

		/**
		 * True as soon as a type is set, even when the low and high colors are still null.
		 */
		public boolean hasColorScale() {
			return mColorType != null;
		}

		public void setColorScaleType(ColorType colorType) {
			mColorType = colorType;
		}

		public Color getLowColor() {
			return mLowColor;
		}

		public void setLowColor(Color lowColor) {
			mLowColor = lowColor;
		}

		public Color getHighColor() {
			return mHighColor;
		}

		public void setHighColor(Color highColor) {
			mHighColor = highColor;
		}

		public ColorScaleType getColorScale() {
			return mColorScale;
		}

		public void setColorScale(ColorScaleType colorScale) {
			mColorScale = colorScale;
		}
		
		public boolean getColorScaleFlag() {
			return mColorScaleFlag;
		}
		
		public void turnOnorOffColorScaleFlag(boolean colorFlag) {
			mColorScaleFlag = colorFlag;
		}

		public ColorType getColorType() {
			return mColorType;
		}

		public double getLowDouble() {
			return mLowDouble;
		}

		public void setLowDouble(double lowDouble) {
			mLowDouble = lowDouble;
		}

		public double getHighDouble() {
			return mHighDouble;
		}

		public void setHighDouble(double highDouble) {
			mHighDouble = highDouble;
		}
	}

	/**
	 * One slot per AREA_ constant; a slot stays null until its load method runs, and
	 * applyTableLook skips null slots.
	 */
	protected CellFormatsPropArea[] mFormatAreas = new CellFormatsPropArea[8];

	public CellFormatsProperties(
			VisualizationSpecification visSpec,
			Hashtable<Object, Object> propertiesMap)
	{
		super(visSpec, propertiesMap);
	}

	public CellFormatsPropArea[] getFormatAreas() {
		return mFormatAreas;
	}

	public void setFormatAreas(CellFormatsPropArea[] formatAreas) {
		mFormatAreas = formatAreas;
	}

	/**
	 * The literal indices 0, 6 and 7 equal AREA_TITLE, AREA_CAPTION and AREA_FOOTNOTE. The data
	 * area is loaded last, after the shared reload of layer, label and corner areas.
	 */
	public void initLoad() {
		loadLabelFrameArea(mVisSpec, FramePurposeType.TITLE, 0);
		loadLabelFrameArea(mVisSpec, FramePurposeType.CAPTION, 6);
		loadLabelFrameArea(mVisSpec, FramePurposeType.FOOTNOTE, 7);

		initLoadForReapply();
		loadDataArea(mVisSpec);
	}
	
	/**
	 * Rebuilds only the layer, row, column and corner areas; each load replaces the slot with new
	 * styles seeded from the map, so unsaved edits in those four areas are dropped while title,
	 * caption, footnote and data keep their current records.
	 */
	public void initLoadForReapply() {
		loadLabelFrameArea(mVisSpec, FramePurposeType.LAYER, AREA_LAYER);
		loadDimensionLabelArea(mVisSpec, true);
		loadDimensionLabelArea(mVisSpec, false);
		loadCornerLabelArea(mVisSpec);
	}
	
	public void applyTableLook() {
		applyTableLook(AREA_TITLE, AREA_FOOTNOTE);
	}

	/**
	 * Both bounds are inclusive. Alternating colors and the color scale run before the text and
	 * frame styles, and both return at once for any area other than AREA_DATA.
	 */
	public void applyTableLook(int first, int last) {
		for (int area = first; area <= last; area++) {
			if (mFormatAreas[area] == null) {
				continue;
			}
			AbstractSpecification[] sourceSpecs =
				mFormatAreas[area].getSourceSpecs();
			if (sourceSpecs == null || sourceSpecs.length == 0) {
				continue;
			}
			StyleSpecification frameStyle =
				mFormatAreas[area].getFrameStyle();
			StyleSpecification textStyle =
				mFormatAreas[area].getTextStyle();
			applyAlternatingColor(area);
			applyColorScale(area);
			applyArea(area, textStyle, frameStyle);
		}
	}
	
	/**
	 * Precondition: the slot for area is loaded, since it is dereferenced without a null check.
	 * The source list is checked again because this method is public and can be reached without
	 * going through applyTableLook.
	 */
	public void applyArea(int area, StyleSpecification textStyle,
			StyleSpecification frameStyle)
	{
		if (mVisSpec == null) {
			return;
		}
		AbstractSpecification[] sourceSpecs =
			mFormatAreas[area].getSourceSpecs();
		if (sourceSpecs == null || sourceSpecs.length == 0) {
			return;
		}
		// Each node gets its text look first and its frame look second; each update returns
		// quietly when the node is null or of a kind it does not handle.
		for (AbstractSpecification src : sourceSpecs) {
			updateTextStyle(src, area, textStyle);
			updateFrameStyle(src, area, frameStyle);
		}
	}

    /**
     * Finds or creates the StyleSpecification that carries text on the given node, which depends
     * on the node kind, then hands it and the area's text style to the static updateTextStyle.
     * Nodes of other kinds are left alone.
     */
    public void updateTextStyle(
    		AbstractSpecification src,
    		int area,
    		StyleSpecification textStyle)
    {
		if (textStyle == null || src == null) {
			return;
		}
		StyleSpecification sTextStyle = null;
		if (src instanceof LabelFrameSpecification) {
			LabelSpecification label =
				((LabelFrameSpecification) src).getLabelChild();
			// An absent label style is created and attached, so the copy at the end always has a
			// target.
			sTextStyle = (StyleSpecification) label.getStyle("");
			if (sTextStyle == null) {
				sTextStyle = new StyleSpecification();
				label.setStyle(sTextStyle);
			}
		}
		else if (src instanceof IntervalSpecification) {
			// Data cells: the text lives on the first labeling found under the interval; with no
			// labeling nothing is styled.
			LabelingSpecification labeling =
				(LabelingSpecification) BaseTableProperties
					.findFirstDescendantOfType(
						(IntervalSpecification) src,
						LabelingSpecification.class);
			if (labeling != null) {
				sTextStyle = (StyleSpecification) labeling.getStyle();
				if (sTextStyle == null) {
					sTextStyle = new StyleSpecification();
					labeling.setStyle(sTextStyle);
				}
			}
		}
		else if (src instanceof LabelSpecification) {
			LabelSpecification label = (LabelSpecification) src;
			// Row labels are skipped entirely when the sibling major ticks are hidden and the top
			// node has no visible corner text; the tick style is read only for this test and then
			// replaced.
			if (area == AREA_ROW_LABEL) {
				MajorTicksSpecification ticks = (MajorTicksSpecification)
					BaseTableProperties.findFirstDescendantOfType(
						label.getParent(), MajorTicksSpecification.class);
				// The ticks lookup assumes a MajorTicksSpecification exists under the label's
				// parent, since its result is used without a null check.
				sTextStyle = ticks.getStyle("");
				if (sTextStyle != null
						&& sTextStyle.getVisible() == Boolean.FALSE
						&& !hasVisibleCornerText(src.getTop()))
				{
					return;
				}
			}
			sTextStyle = (StyleSpecification) label.getStyle();
			if (sTextStyle == null) {
				sTextStyle = new StyleSpecification();
				label.setStyle(sTextStyle);
			}
		}
		else if (src instanceof MajorTicksSpecification) {
            MajorTicksSpecification ticks =
                (MajorTicksSpecification) src;
            sTextStyle = (StyleSpecification) ticks.getStyle();
            if (sTextStyle == null) {
                sTextStyle = new StyleSpecification();
                ticks.setStyle(sTextStyle);
            }
            // When the ticks belong to an axis that also has a label, the tick text is turned
            // invisible, leaving the label as the visible text for that dimension.
            if (ticks.getParent() instanceof AxisSpecification) {
                LabelSpecification aLabel =
                    ((AxisSpecification) ticks.getParent()).getLabel();
                if (aLabel != null) {
                    sTextStyle.setVisible(false);
                }
            }
		}
		else if (src instanceof TableLayoutSpecification) {
			TableLayoutSpecification tllayout =
				(TableLayoutSpecification) src;
			if (tllayout.getCornerLabelChild() != null) {
				// The corner label child keeps its style under the empty-string key, and a new
				// style is stored under the same key.
				sTextStyle = tllayout.getCornerLabelChild().getStyle("");
				if (sTextStyle == null) {
					sTextStyle = new StyleSpecification();
					tllayout.getCornerLabelChild().setStyle("", sTextStyle);
				}
			}
		}
		// Still null when the node kind matched no branch or a labeling was missing; in that case
		// nothing is copied.
		if (sTextStyle != null) {
			// The node's own style goes first and the area's style second; updateFrameStyle calls
			// cloneFrameStyle in the same order.
			updateTextStyle(sTextStyle, textStyle);
		}
	}

    /**
     * Frame counterpart of updateTextStyle: picks the frame-carrying style for the node kind,
     * creating it when absent, then passes it to cloneFrameStyle.
     */
    public void updateFrameStyle(
    		AbstractSpecification src,
    		int area,
    		StyleSpecification frameStyle)
    {
		if (frameStyle == null || src == null) {
			return;
		}
		StyleSpecification sFrameStyle = null;
		// Computed for every node but only consulted in the label branch.
		boolean hasVizCornerText = isTitleInCorner(src.getTop());
		if (src instanceof MajorTicksSpecification) {
            MajorTicksSpecification ticks =
                (MajorTicksSpecification) src;
            sFrameStyle = (StyleSpecification) ticks.getTickFrameStyle();
            if (sFrameStyle == null) {
                sFrameStyle = new StyleSpecification();
                ticks.setTickFrameStyle(sFrameStyle);
            }
            // Ticks under a labeled axis get a fully transparent secondary color (alpha 0 on
            // black).
            if (src.getParent() instanceof AxisSpecification) {
                LabelSpecification aLabel =
                    ((AxisSpecification) src.getParent()).getLabel();
                if (aLabel != null) {
                    sFrameStyle.setSecondaryColor(new Color(0,0,0,0));
                }
            }
		}
		else if (src instanceof LabelSpecification) {
			// When a title sits in the corner, labels in the corner and row areas keep their own
			// frames and only receive text styling; in the corner area these are the row dimension
			// labels added by loadCornerLabelArea.
			if (!(area == AREA_CORNER_LABEL && hasVizCornerText) 
					&& !(area == AREA_ROW_LABEL && hasVizCornerText))
			{
				sFrameStyle = (StyleSpecification)
					((LabelSpecification) src).getTextFrameStyle();
				if (sFrameStyle == null) {
					sFrameStyle = new StyleSpecification();
					((LabelSpecification) src).setTextFrameStyle(sFrameStyle);
				}
			}
		}
		else if (src instanceof GraphSpecification) {
			// Graphs take the frame look on their cell style; the generic branch below only sees
			// nodes that are not graphs.
			sFrameStyle = (StyleSpecification)
				((GraphSpecification) src).getCellStyle();
			if (sFrameStyle == null) {
				sFrameStyle = new StyleSpecification();
				((GraphSpecification) src).setCellStyle(sFrameStyle);
			}
		}
		else if (src instanceof AbstractVisualSpecification) {
			sFrameStyle = (StyleSpecification)
				((AbstractVisualSpecification) src).getStyle("");
			if (sFrameStyle == null) {
				sFrameStyle = new StyleSpecification();
				((AbstractVisualSpecification) src).setStyle("", sFrameStyle);
			}
		}
		if (sFrameStyle != null) {
			BaseTableProperties.cloneFrameStyle(sFrameStyle, frameStyle);
		}
	}

	/**
	 * Writes an area's current styles into the properties map through edits built with the given
	 * CompoundEdit; the new edit objects are not kept here. The area must be loaded, as tl is used
	 * without a null check, and only the data area also records its alternating-color settings.
	 */
	public void updateTableLookHashtable(
			CompoundEdit edit,
			int area,
			String style)
	{
		CellFormatsPropArea tl = mFormatAreas[area];
		StyleSpecification frameStyle = tl.getFrameStyle();
		StyleSpecification textStyle = tl.getTextStyle();
		VizXMLTableCellStyle areaStyle = getAreaValueInMap(area, mPropertiesMap);
		new CellFormatsPropertiesAreaEdit(edit, areaStyle, textStyle,
				frameStyle, style);
		if (area == AREA_DATA) {
		    new AlternatingColorPropEdit(edit, areaStyle, tl, style);
		}
	}

	/**
	 * Copies non-empty string fields of a map entry onto a StyleSpecification; null or empty
	 * fields leave the matching property untouched, so values already on the style survive.
	 */
	public static void setupTextStyle(StyleSpecification textStyle,
			VizXMLTableCellStyle areaStyle) {
		String strColor = areaStyle.getColor();
		if (strColor != null && !strColor.equals("")) {
			Color color = null;
			try {
				// Color.decode accepts decimal, octal and hex forms such as "#FF0000" (red); any
				// other text falls back to ColorDecoder.
				color = Color.decode(strColor);
			} catch (NumberFormatException nfe) {
				 color = ColorDecoder.getColor(strColor);
			}
			textStyle.setColor(color);
		}
		String strFontFamily = areaStyle.getFontFamily();
		if (strFontFamily != null && !strFontFamily.equals("")) {
			textStyle.setFontFamily(strFontFamily);
		}
		String strBold = areaStyle.getFontWeight();
		if (strBold != null && !strBold.equals("")) {
			// Any non-empty weight clears bold first, so only the exact, case-sensitive word
			// "bold" sets it; "normal" or "Bold" both give false. Italic and underline below
			// follow the same pattern.
			textStyle.setFontBold(false);
			if (strBold.equals("bold")) {
				textStyle.setFontBold(true);
			}
		}
		String strItalic = areaStyle.getFontStyle();
		if (strItalic != null && !strItalic.equals("")) {
			textStyle.setFontItalic(false);
			if (strItalic.equals("italic")) {
				textStyle.setFontItalic(true);
			}
		}
		String strUnderline = areaStyle.getFontUnderline();
		if (strUnderline != null && !strUnderline.equals("")) {
			textStyle.setFontUnderLine(false);
			if (strUnderline.equals("underline")) {
				textStyle.setFontUnderLine(true);
			}
		}
		String strFontSize = areaStyle.getFontSize();
		if (strFontSize != null && !strFontSize.equals("")) {
			textStyle.setFontSize(new Length(strFontSize));
		}
		String strTextAlignment = areaStyle.getTextAlignment();
		// Unrecognized alignment words leave the alignment unchanged.
		if ( strTextAlignment != null && !strTextAlignment.equals("")) {
			if (strTextAlignment.equals("center")) {
				textStyle.setTextAlignment(TextAlignmentType.CENTER);
			} else if (strTextAlignment.equals("right")) {
				textStyle.setTextAlignment(TextAlignmentType.RIGHT);
			} else if (strTextAlignment.equals("left")) {
				textStyle.setTextAlignment(TextAlignmentType.LEFT);
			} else if (strTextAlignment.equals("mixed")) {
				textStyle.setTextAlignment(TextAlignmentType.MIXED);
			} else if (strTextAlignment.equals("decimal")) {
				textStyle.setTextAlignment(TextAlignmentType.DECIMAL);
				// Only the decimal case reads the decimal offset, and it is parsed without an
				// empty check.
				String strDecimalOffset = areaStyle.getDecimalOffset();
				textStyle.setDecimalOffset(new Length(strDecimalOffset));
			}
		}
		String strMarginTop = areaStyle.getMarginTop();
		if (strMarginTop != null && !strMarginTop.equals("")) {
			textStyle.setMarginTop(new Length(strMarginTop));
		}
		String strMarginBottom = areaStyle.getMarginBottom();
		if (strMarginBottom != null && !strMarginBottom.equals("")) {
			textStyle.setMarginBottom(new Length(strMarginBottom));
		}
		String strMarginLeft = areaStyle.getMarginLeft();
		if (strMarginLeft != null && !strMarginLeft.equals("")) {
			textStyle.setMarginLeft(new Length(strMarginLeft));
		}
		String strMarginRight = areaStyle.getMarginRight();
		if (strMarginRight != null && !strMarginRight.equals("")) {
			textStyle.setMarginRight(new Length(strMarginRight));
		}
		String strVertAlign = areaStyle.getLabelLocationVertical();
		// Only center, negative and positive are recognized; other words are ignored.
		if (strVertAlign != null && !strVertAlign.equals("")) {
			if (strVertAlign.equals("center")) {
				textStyle.setTextLocationVertical(RelativeLocationType.CENTER);
			} else if (strVertAlign.equals("negative")) {
				textStyle.setTextLocationVertical(
						RelativeLocationType.NEGATIVE);
			} else if (strVertAlign.equals("positive")) {
				textStyle.setTextLocationVertical(
						RelativeLocationType.POSITIVE);
			}
		}
	}

	/**
	 * Copies the map's secondary color, background image, image strategy and gradient onto a frame
	 * style; color and image fields follow the same skip-if-empty rule as setupTextStyle.
	 */
	public static void setupFrameStyle(StyleSpecification frameStyle,
			VizXMLTableCellStyle areaStyle) {
		String strColor2 = areaStyle.getColor2();
		if(strColor2 != null && !strColor2.equals("")) {
			Color color2 = null;
			try {
				color2 = Color.decode(strColor2);
			} catch (NumberFormatException nfe) {
				color2 = ColorDecoder.getColor(strColor2);
			}
			frameStyle.setColor(color2);
		}
		String strBkgImage = areaStyle.getBackgroundImage();
		if(strBkgImage != null && strBkgImage.length()>0) {
			frameStyle.setImageLocation(strBkgImage);
		}
		
		String strBkgMethod = areaStyle.getBackgroundMethod();
		if(strBkgMethod != null && strBkgMethod.length()>0)
			frameStyle.setImageStrategy(ImageStrategyType.get(strBkgMethod));
		
		String strGradientColor = areaStyle.getGradientColor();
		String strGradientFocus = areaStyle.getGradientFocus();
		String strGradientAngle = areaStyle.getGradientAngle();
		String strGradientOpacity = areaStyle.getGradientOpacity();
		String strGradientIsInverted = areaStyle.getGradientIsInverted();

		// The fill is always cleared first, so an entry with no gradient attributes removes any
		// earlier gradient, and a parse failure below leaves the fill null.
		frameStyle.setFill(null);
		// Any non-null attribute, even an empty string, rebuilds the fill; attributes left empty
		// keep their defaults of null color, 0 and false.
		if (strGradientColor != null
				|| strGradientFocus != null
				|| strGradientAngle != null
				|| strGradientOpacity != null
				|| strGradientIsInverted != null)
		{
			Color gradientColor = null; 
			double gradientFocus = 0;
			double gradientAngle = 0;
			double gradientOpacity = 0;
			boolean gradientInverted = false;
			try {
				if (strGradientColor != null && strGradientColor.length() > 0)
					gradientColor = ColorDecoder.getColor(strGradientColor);
				if (strGradientFocus != null && strGradientFocus.length() > 0)
					gradientFocus = Float.parseFloat(strGradientFocus);
				if (strGradientAngle != null && strGradientAngle.length() > 0)
					gradientAngle = Float.parseFloat(strGradientAngle);
				if (strGradientOpacity != null && strGradientOpacity.length() > 0)
					gradientOpacity = Float.parseFloat(strGradientOpacity);
				if (strGradientIsInverted != null && strGradientIsInverted.length() > 0)
					gradientInverted = strGradientIsInverted.equalsIgnoreCase("true");
				Fill frameFill = new Fill(
						GradientMethodType.LINEAR, gradientColor,
						gradientFocus, gradientAngle, gradientOpacity,
						gradientInverted);
				frameStyle.setFill(frameFill);
			} catch (NumberFormatException ne) {
				ne.printStackTrace();
			}
		}
	}

	/**
	 * Thin delegate so instance code can copy one StyleSpecification onto another through
	 * cloneTextStyle with arguments passed in order.
	 */
	public static void updateTextStyle(StyleSpecification textStyle,
			StyleSpecification sTextStyle) {

		cloneTextStyle(textStyle, sTextStyle);
	}

	/**
	 * Reverse of setupTextStyle: writes a style into a map entry. Unset or false flags and null
	 * lengths are written as "", which setupTextStyle treats as no value, so reloading such an
	 * entry leaves those properties as they were rather than turning them off.
	 */
	public static void updateTextStyle(VizXMLTableCellStyle areaStyle,
			StyleSpecification textStyle) {
		areaStyle.setColor(ColorDecoder.getColorValue(textStyle.getColor()));
		areaStyle.setFontFamily(textStyle.getFontFamily());
		areaStyle.setFontWeight((textStyle.getFontBold() != null && 
				textStyle.getFontBold().booleanValue()) ? "bold":"");
		areaStyle.setFontStyle((textStyle.getFontItalic() != null && 
				textStyle.getFontItalic().booleanValue()) ? "italic":"");
		areaStyle.setFontSize(
				textStyle.getFontSize() != null ? textStyle.getFontSize().toString() : "");
		areaStyle.setFontUnderline((textStyle.getFontUnderline() != null && 
				textStyle.getFontUnderline().booleanValue()) ? "underline":"");
		areaStyle.setTextAlignment(
				textStyle.getTextAlignment() != null ? 
						textStyle.getTextAlignment().toString() : "");
		areaStyle.setDecimalOffset(
				textStyle.getDecimalOffset() != null ?
						textStyle.getDecimalOffset().toString() : "");
		areaStyle.setMarginTop(
				textStyle.getMarginTop() != null ?
						textStyle.getMarginTop().toString() : "");
		areaStyle.setMarginLeft(
				textStyle.getMarginLeft() != null ?
						textStyle.getMarginLeft().toString() : "");
		areaStyle.setMarginBottom(
				textStyle.getMarginBottom() != null ?
						textStyle.getMarginBottom().toString() : "");
		areaStyle.setMarginRight(
				textStyle.getMarginRight() != null ?
						textStyle.getMarginRight().toString() : "");
		areaStyle.setLabelLocationVertical(
				textStyle.getTextLocationVertical() != null ?
						textStyle.getTextLocationVertical().toString() : "");
	}

	/**
	 * Only the frame color is written back; image, strategy and gradient fields of the entry are
	 * not touched here.
	 */
	public static void updateFrameStyle(VizXMLTableCellStyle areaStyle,
			StyleSpecification frameStyle) {
		areaStyle.setColor2(ColorDecoder.getColorValue(frameStyle.getColor()));
	}

	public void applyAlternatingColor(int area) {
	    if (area != AREA_DATA) {
	    	return;
	    }
	    CellFormatsPropArea formatArea = mFormatAreas[area];
	    updateAlternatingColor(mVisSpec, formatArea);
	}
	
	/**
	 * Runs only for the data area, and only when a scale type is set and the flag is still on.
	 */
	public void applyColorScale(int area)
	{
		if (area != AREA_DATA) {
			return;
		}
		CellFormatsPropArea lookArea = mFormatAreas[area];
		if (lookArea.hasColorScale() && lookArea.getColorScaleFlag()) {
			applyColorScale(mVisSpec, lookArea);
		}
	}
	
	/**
	 * Mirrors the data area's alternating setting into the first graph: an existing alternating
	 * rule is updated in place, otherwise one is built when alternation is on. The graph lookup
	 * must succeed, as it is used without a null check.
	 */
	public static void updateAlternatingColor(
			VisualizationSpecification visSpec,
			CellFormatsPropArea lookArea)
	{
		GraphSpecification graph = (GraphSpecification)
		BaseTableProperties.findFirstDescendantOfType(
			visSpec, GraphSpecification.class);
		AlternatingSpecification[] alts =
		(AlternatingSpecification[]) graph.findDescendantsOfType(AlternatingSpecification.class);
		// reuse existing alternating cell properties; otherwise create them
		if (alts.length > 0) {
			// Only the cell-properties block enclosing the first alternating node is updated.
			SetCellPropertiesSpecification props =
				(SetCellPropertiesSpecification) alts[0].findAncestorOfType(
					SetCellPropertiesSpecification.class);
			SetStyleSpecification[] setProps =
				(SetStyleSpecification[]) props.findDescendantsOfType(
					SetStyleSpecification.class);
			for (SetStyleSpecification set : setProps) {
				StyleSpecification style = set.getStyle();
				if (style == null) {
					style = new StyleSpecification();
					set.setStyle(style);
				}
				Specification target = set.getTarget();
				// Compared by identity with the graph found above; SetStyle entries aimed at any
				// other node are left alone.
				if (target == graph) {
					if (lookArea.isAlternatingColor()) {
						style.setColor(lookArea.getRowBkgColor());
					}
					else {
						// Turning alternation off clears the colors but keeps the rule in the
						// tree.
						style.setColor(null);
					}
				}
				else if (target instanceof LabelingSpecification) {
					if (lookArea.isAlternatingColor()) {
						style.setColor(lookArea.getRowTxtColor());
					}
					else {
						style.setColor(null);
					}
				}
			}
		} else {
			// With no existing rule and alternation off, nothing is added.
			if (lookArea.isAlternatingColor()) {
					UnionSpecification union = new UnionSpecification();
					IntersectSpecification intersect =
							new IntersectSpecification();
					AlternatingSpecification alt = new AlternatingSpecification();
					intersect.addWhere(alt);
					union.addIntersect(intersect);
					SetCellPropertiesSpecification props =
						new SetCellPropertiesSpecification(union);
					FacetLayoutSpecification facetLayout = graph.getFacetLayoutChild();
					// Without a facet layout the new block is filled in below but not attached to
					// the graph.
					if (facetLayout != null) {
						facetLayout.addSetCellProperties(props);
					}
					SetStyleSpecification textSetStyle = new SetStyleSpecification();
					IntervalSpecification[] intervals = (IntervalSpecification[]) 
					graph.findDescendantsOfType(
							IntervalSpecification.class);
					// The text rule is added only when the first interval has a labeling; its
					// style is still assigned below even if it was not added.
					if (intervals.length > 0) {
						LabelingSpecification[] labelings =
							(LabelingSpecification[]) intervals[0].findDescendantsOfType(
									LabelingSpecification.class);
						if (labelings.length > 0) {
							textSetStyle.setTarget(labelings[0]);
							props.addCellProperty(textSetStyle);
						}
					}
					StyleSpecification style = new StyleSpecification();
					style.setColor(lookArea.getRowTxtColor());
					textSetStyle.setStyle(style);
					SetStyleSpecification frameSetStyle = new SetStyleSpecification();
					// The background rule is always added and targets the graph itself.
					frameSetStyle.setTarget(graph);
					props.addCellProperty(frameSetStyle);
					style = new StyleSpecification();
					style.setColor(lookArea.getRowBkgColor());
					frameSetStyle.setStyle(style);
			}
		}
	}
	
	/**
	 * Adds a color or transparency aesthetic to the first interval. When the spec's "cell" entry
	 * is a source variable, a non-categorical clone is registered and bound to the aesthetic;
	 * otherwise the aesthetic gets a null variable.
	 */
	private void applyColorScale(
			VisualizationSpecification visSpec,
			CellFormatsPropArea lookArea)
	{
		Specification cellSpec = visSpec.getSpecification("cell");
		SourceVariableSpecification cellVar = null;
		if (cellSpec instanceof SourceVariableSpecification) {
			cellVar = (SourceVariableSpecification)
			((SourceVariableSpecification) cellSpec).clone();
			cellVar.setCategorical(false);
			visSpec.addVariable(cellVar);
		}
		IntervalSpecification[] elements = (IntervalSpecification[])
		visSpec.findDescendantsOfType(IntervalSpecification.class);
		if (elements.length > 0) {
			ColorType type = lookArea.getColorType();
			if (type == ColorType.eColor) {
				ColorAestheticSpecification spec =
					new ColorAestheticSpecification();
				spec.setLow(lookArea.getLowColor());
				spec.setHigh(lookArea.getHighColor());
				spec.setScale(lookArea.getColorScale());
				spec.setVariable(cellVar);
				elements[0].addAesthetic(spec);
			}
			else if (type == ColorType.eTransparency) {
				TransparencyAestheticSpecification spec =
					new TransparencyAestheticSpecification();
				// Zero or negative bounds are not passed on, so the aesthetic keeps its own
				// default; for example low 0 and high 0.8 sets only the high end.
				if (lookArea.getLowDouble() > 0)
					spec.setLow(lookArea.getLowDouble());
				if (lookArea.getHighDouble() > 0)
					spec.setHigh(lookArea.getHighDouble());
				spec.setVariable(cellVar);
				elements[0].addAesthetic(spec);
			}
		}
	}

	/**
	 * Seeds the given styles from this area's map entry; with no map or no entry they stay blank.
	 * The frame is set before the text, and a null text style is allowed.
	 */
	protected void initByTableLook (
			int area,
			StyleSpecification sTextStyle,
			StyleSpecification frameStyle)
   	{
		if (mPropertiesMap == null) {
			return;
		}
		try {
			VizXMLTableCellStyle areaStyle = getAreaValueInMap(area, mPropertiesMap);
			if(areaStyle == null) {
				return;
			}
			setupFrameStyle(frameStyle, areaStyle);
			if (sTextStyle != null) {
				setupTextStyle(sTextStyle, areaStyle);
			}
		} 
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Collects the label frames of the given purpose; when none exist the sources stay null but
	 * the slot is still filled, so applyTableLook skips it while the styles remain available for
	 * writing back.
	 */
	protected CellFormatsPropArea loadLabelFrameArea(
			VisualizationSpecification visSpec,
			FramePurposeType purpose,
			int area)
		{
		AbstractSpecification[] specs = null;
		StyleSpecification sTextStyle = new StyleSpecification();
		StyleSpecification frameStyle = new StyleSpecification();
		initByTableLook(area, sTextStyle, frameStyle);
		if (visSpec != null) {
			ArrayList<?> list =
				BaseTableProperties.findLabelFrames(visSpec, purpose);
			if (list != null && list.size() > 0) {
				specs = new AbstractSpecification[list.size()];
				for (int i = 0; i < specs.length; i++) {
					specs[i] = (AbstractSpecification) list.get(i);
				}
			}
		}
		mFormatAreas[area] =
			new CellFormatsPropArea(specs, sTextStyle, frameStyle);
		return mFormatAreas[area];
	}

	protected CellFormatsPropArea loadDataArea(
			VisualizationSpecification visSpec)
	{
		AbstractSpecification[] specs = null;
		StyleSpecification sTextStyle = new StyleSpecification();
		GraphSpecification graph = null;
		if (visSpec != null) {
			graph = (GraphSpecification) BaseTableProperties
				.findFirstDescendantOfType(visSpec, GraphSpecification.class);
			IntervalSpecification interval = (IntervalSpecification)
				BaseTableProperties.findFirstDescendantOfType(
					graph, IntervalSpecification.class);
			if (interval != null) {
				// The interval comes first, and its labeling takes the text look; the graph comes
				// second, and its cell style takes the frame look.
				specs = new AbstractSpecification[2];
				specs[0] = interval;
				specs[1] = graph;
				LabelingSpecification[] labelings = (LabelingSpecification[])
					interval.findDescendantsOfType(
						LabelingSpecification.class);
				if (labelings.length > 0) {
					StyleSpecification tStyle =
						(StyleSpecification) labelings[0].getStyle();
					// With no labeling style the fresh one is attached; otherwise the existing one
					// is adopted. Either way initByTableLook below writes map values straight into
					// the labeling's live style.
					if (tStyle == null) {
						labelings[0].setStyle(sTextStyle);
					} else {
						sTextStyle = tStyle;
					}
				}
			}
		}
		StyleSpecification frameStyle = new StyleSpecification();
		initByTableLook(AREA_DATA, sTextStyle, frameStyle);
		mFormatAreas[AREA_DATA] =
			new CellFormatsPropArea(specs, sTextStyle, frameStyle);

		VizXMLTableCellStyle areaStyle = getAreaValueInMap(AREA_DATA, mPropertiesMap);
		// Alternating settings are copied only when the entry has alternation on; otherwise the
		// record keeps its defaults of false and null colors.
		if (areaStyle != null && areaStyle.isAlternatingColor()) {
			mFormatAreas[AREA_DATA].setAlternatingColor(
					areaStyle.isAlternatingColor());
			mFormatAreas[AREA_DATA].setRowBkgColor(
					areaStyle.getRowBackColor());
			mFormatAreas[AREA_DATA].setRowTxtColor(
					areaStyle.getRowTextColor());
		}
		// Setting the type here is what makes hasColorScale true; only the bounds for that type
		// are loaded.
		if (areaStyle != null && areaStyle.doDataColorScale()) {
			ColorType type = areaStyle.getDataColorType();
			mFormatAreas[AREA_DATA].setColorScaleType(type);
			if (type == ColorType.eColor) {
				mFormatAreas[AREA_DATA].setLowColor(areaStyle.getLowColor());
				// The high color is taken from its own high-color entry in the stored map.
				mFormatAreas[AREA_DATA].setHighColor(areaStyle.getHighColor());
				mFormatAreas[AREA_DATA].setColorScale(areaStyle.getColorScale());
			}
			else if (type == ColorType.eTransparency) {
				mFormatAreas[AREA_DATA].setLowDouble(areaStyle.getLowDouble());
				mFormatAreas[AREA_DATA].setHighDouble(areaStyle.getHighDouble());
			}
		}
		return mFormatAreas[AREA_DATA];
	}

	/**
	 * Sources are filled only when the first facet level on that side has major ticks; otherwise
	 * they stay null and applyTableLook skips the area.
	 */
	protected CellFormatsPropArea loadDimensionLabelArea(
			VisualizationSpecification visSpec,
			boolean isRow)
	{
		StyleSpecification sTextStyle = new StyleSpecification();
		StyleSpecification frameStyle = new StyleSpecification();
		AbstractSpecification[] specs = null;
		if (visSpec != null) {
			GraphSpecification graph = (GraphSpecification)
				BaseTableProperties.findFirstDescendantOfType(
					visSpec, GraphSpecification.class);
			ArrayList<FacetLevelSpecification> list =
				findDimensionAllFacetLevels(
					graph, isRow, true, true, true);
			if (list.size() > 0) {
				MajorTicksSpecification ticks =
					getFirstMajorTicksSpec(list.get(0));
				if (ticks != null) {
					specs = getDimensionLabelSpecs(graph, isRow);
				}
			}
		}
		int area = (isRow ? AREA_ROW_LABEL : AREA_COL_LABEL);
		initByTableLook(area, sTextStyle, frameStyle);
		mFormatAreas[area] =
			new CellFormatsPropArea(specs, sTextStyle, frameStyle);
		return mFormatAreas[area];
	}

	/**
	 * Lists, per facet level in order, its first major ticks and then its label when present; two
	 * levels where only the second has a label give [ticks1, ticks2, label2]. A null ticks entry
	 * is added as is, which the update methods ignore since both return on a null node.
	 */
	protected AbstractSpecification[] getDimensionLabelSpecs(
			GraphSpecification graph,
			boolean isRow)
	{
		ArrayList<FacetLevelSpecification> list =
			findDimensionAllFacetLevels(
				graph, isRow, true, true, true);
		ArrayList<AbstractSpecification> specs =
			new ArrayList<AbstractSpecification>();
		for (FacetLevelSpecification level : list) {
			MajorTicksSpecification ticks =
				getFirstMajorTicksSpec(level);
			specs.add(ticks);
			LabelSpecification label = getLabelSpec(level);
			if (label != null) {
				specs.add(label);
			}
		}
		AbstractSpecification[] specArray =
			new AbstractSpecification[specs.size()];
		for (int i = 0; i < specs.size(); i++) {
			specArray[i] = specs.get(i);
		}
		return specArray;
	}
	
    /**
     * The table layout is always the last source. When a visible title sits in the corner, the row
     * dimension labels are placed before it so they take the corner look too.
     */
    protected CellFormatsPropArea loadCornerLabelArea(
    		VisualizationSpecification visSpec)
    {
		StyleSpecification sTextStyle = new StyleSpecification();
		StyleSpecification frameStyle = new StyleSpecification();
		AbstractSpecification[] specs = null;
		if (visSpec != null) {
			GraphSpecification graph = (GraphSpecification)
				BaseTableProperties.findFirstDescendantOfType(
					visSpec, GraphSpecification.class);
			// Assumes the first graph exists and has a facet layout, as neither is checked before
			// the call chain.
			TableLayoutSpecification tableLayout =
				graph.getFacetLayoutChild().getCornerChild();
			boolean hasVizCornerText = 
				BaseTableProperties.hasVisibleTitleInCorner(graph);
			// if there is a title and the title is in the corner, we
			// want to set the properties of the corner labels along
			// with the table layout's corner label child
			ArrayList<Object> cornerProps = new ArrayList<Object>();
			if (hasVizCornerText) {
				ArrayList<LabelSpecification> labels =
					findLabelSpecsForDimensionFacetLevels(visSpec, true);
				for (LabelSpecification aLabel : labels) {
					cornerProps.add(aLabel);
				}
			}
			cornerProps.add(tableLayout);
			specs = new AbstractSpecification[cornerProps.size()];
			for (int i = 0; i < specs.length; i++) {
				specs[i] = (AbstractSpecification) cornerProps.get(i);
			}
		}
		initByTableLook(AREA_CORNER_LABEL, sTextStyle, frameStyle);
		mFormatAreas[AREA_CORNER_LABEL] =
			new CellFormatsPropArea(specs, sTextStyle, frameStyle);
		return mFormatAreas[AREA_CORNER_LABEL];
    }
    
    /**
     * Takes the label of the first axis of each facet level; levels without axes or without a
     * label add nothing.
     */
    protected ArrayList<LabelSpecification> findLabelSpecsForDimensionFacetLevels(
			VisualizationSpecification visSpec,
			boolean isRow)
	{
		GraphSpecification graph = (GraphSpecification)
			BaseTableProperties.findFirstDescendantOfType(
				visSpec, GraphSpecification.class);
		ArrayList<FacetLevelSpecification> levels =
			findDimensionAllFacetLevels(
				graph, isRow, true, true, true);
		ArrayList<LabelSpecification> list =
			new ArrayList<LabelSpecification>();
		for (FacetLevelSpecification level : levels) {
			AxisSpecification[] axes = level.getAxis();
			AxisSpecification axis = 
				(axes.length > 0 ? axes[0] : null);
			LabelSpecification label = 
				(axis != null ? axis.getLabel() : null);
			if (label != null) {
				list.add(label);
			}
		}
		return list;
	}

    /**
     * Translates an area index to its key in the properties map; an index outside 0 to 7 or a
     * missing key gives null. The map must not be null, and a stored value of another type fails
     * the cast with ClassCastException.
     */
    public static VizXMLTableCellStyle getAreaValueInMap(
    		int area, Hashtable<Object, Object> map)
    {
    	VizXMLTableCellStyle style = null;
    	switch (area) {
    		case AREA_TITLE:
    			style = (VizXMLTableCellStyle) map.get("title");
    			break;
    		case AREA_LAYER:
    			style = (VizXMLTableCellStyle) map.get("layers");
    			break;
    		case AREA_CORNER_LABEL:
    			style = (VizXMLTableCellStyle) map.get("cornerLabels");
    			break;
    		case AREA_ROW_LABEL:
    			style = (VizXMLTableCellStyle) map.get("rowLabels");
    			break;
    		case AREA_COL_LABEL:
    			style = (VizXMLTableCellStyle) map.get("columnLabels");
    			break;
    		case AREA_DATA:
     			style = (VizXMLTableCellStyle) map.get("data");
    			break;
    		case AREA_CAPTION:
    			style = (VizXMLTableCellStyle) map.get("caption");
    			break;
    		case AREA_FOOTNOTE:
     			style = (VizXMLTableCellStyle) map.get("footnotes");
    			break;
    	}
		return style;
    }

}
