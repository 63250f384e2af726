package com.qualara.shared.export.table_export;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.LtLayerControlData;
import com.qualara.java_client.core.documents.output.lighttable.LightTableItem;
import com.qualara.shared.core_tools.utils.FontUtil;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.ExportOutputResultWarningItem;
import com.qualara.shared.export.IExportOutputResultItem;
import com.qualara.shared.export.ISpssExportable;
import com.qualara.shared.export.ISpssExporter;
import com.qualara.uitools.util.CharacterUtil;
import com.qualara.uitools.util.TraceSettings;
import com.qualara.vis.processors.table.TableItem;
import com.qualara.vis.processors.table.TableItemType;
import com.qualara.vis.specification.Attribute;
import com.qualara.vis.specification.format.FormatSpecification;
import com.qualara.vis.specification.style.BorderStyleType;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.font.TextAttribute;
import java.text.AttributedCharacterIterator;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Map;
import java.util.Vector;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;

public class ExcelExporter implements ISpssExporter {

    private short mInitialStartingCol;
    private boolean mIncludeFootnoteAndCaption;
    private Vector<IExportOutputResultItem> mWarnings;
    private String mProcedureName;
    private String mLabel;
    private ArrayList<Integer> mRowDimLines = new ArrayList<>();
    LtLayerControlData mLayerControlData;

    /**
     * A mutable holder, so a called method can hand back a changed string.
     */
    class StringRet {
        String mStrValue;
    }

    /**
     * One item's border styles and colours with the cell rectangle it spans, in table grid
     * coordinates.
     */
    class BorderInfo {

        BorderInfo(BorderStyleType[] borderTypes, Color[] borderColors, Rectangle cellsSpanned, TableItemType type) {
            mBorderTypes = borderTypes;
            mBorderColors = borderColors;
            mCellsSpanned = cellsSpanned;
            mType = type;
        }

        public Color[] getBorderColors() {
            return mBorderColors;
        }

        public BorderStyleType[] getBorderTypes() {
            return mBorderTypes;
        }

        public Rectangle getCellsSpanned() {
            return mCellsSpanned;
        }

        public TableItemType getType() {
            return mType;
        }

        private BorderStyleType[] mBorderTypes;
        private Color[] mBorderColors;
        private Rectangle mCellsSpanned;
        private TableItemType mType;

    }

    /**
     * Writes one pivot-table item into an .xls cell. It tries a native number format first and
     * falls back to rich or plain text. A null text is allowed only for a corner label, where it
     * becomes a single space; any other null fails at the length check.
     */
    private void processCellValue(TableItem tableItem, HSSFDataFormat format, HSSFCell hssfCell, StyleBag styleBag) {
        String mStrValue = CharacterUtil.characterIteratorToString(tableItem.getContents());
        if ((tableItem.getType() == TableItemType.CORNER_LABEL) && (null == mStrValue)) mStrValue = " ";
        // 32767 characters is the most an Excel cell can hold. A longer value still goes on to be
        // written; a warning with code -2 is only added to the results.
        if (mStrValue.length() > 32767) {
            mWarnings.add(new ExportOutputResultWarningItem(mProcedureName, mLabel, (short) -2));
        }
        // A numeric item shown as "." with a NaN value is a missing value. The cell is left
        // without a value.
        if ( (tableItem.isNumeric()) && (".".equals(mStrValue)) && (Double.isNaN(tableItem.getContentsAsNumber())) )
            return;
        // A true result means the cell is finished: a numeric value was set, or the item is hidden
        // and stays empty.
        if (makeDataFormat(tableItem, hssfCell, mStrValue, styleBag, format)) {
            return;
        } else {
            HSSFRichTextString wbString = new HSSFRichTextString(mStrValue);
            boolean hasSuperSub = false;
            wbString.clearFormatting();
            Color textColor = tableItem.getTextColor();
            AttributedCharacterIterator ci = tableItem.getContents();
            if (ci != null) {
                int end = ci.getEndIndex();
                ci.first();
                // The first run's font goes into the cell style, and only when no font id was set
                // yet. Later runs need their own fonts in the rich string.
                if (-1 == styleBag.getFontId()) {
                    Font textFont = (Font)ci.getAttribute(TextAttribute.FONT);
                    Integer superscript = (Integer)ci.getAttribute(TextAttribute.SUPERSCRIPT);
                    boolean isSuper = (null!=superscript) && superscript.equals(TextAttribute.SUPERSCRIPT_SUPER) && mIncludeFootnoteAndCaption;
                    boolean isSub = (null!=superscript) && superscript.equals(TextAttribute.SUPERSCRIPT_SUB) && mIncludeFootnoteAndCaption;
                    hasSuperSub |= (isSuper || isSub);
                    styleBag.setFontId( this.acquireWBFont(textFont, textColor, superscript).getIndex() );
                }

                // Only the run right after the first one gets a font applied, from its start to
                // its run limit.
                int curpos = ci.getRunLimit();
                int cellstart = curpos;
                if (curpos < end) {
                    ci.setIndex(curpos);
                    Font textFont = (Font)ci.getAttribute(TextAttribute.FONT);
                    Integer superscript = (Integer)ci.getAttribute(TextAttribute.SUPERSCRIPT);
                    boolean isSuper = (null!=superscript) && superscript.equals(TextAttribute.SUPERSCRIPT_SUPER) && mIncludeFootnoteAndCaption;
                    boolean isSub = (null!=superscript) && superscript.equals(TextAttribute.SUPERSCRIPT_SUB) && mIncludeFootnoteAndCaption;
                    hasSuperSub |= (isSuper || isSub);

                    HSSFFont runFont = acquireWBFont(textFont, textColor, superscript);

                    wbString.applyFont(cellstart, ci.getRunLimit(), runFont);
                }
            }
            // Superscript or subscript text needs a rich string to keep its marks. Other text is
            // stored as a number when a numeric item parses as a double, else as plain text.
            if (hasSuperSub) {
                hssfCell.setCellValue(wbString);
                this.traceRichText();
            } else {
                Double myStrVal=null;
                if(tableItem.isNumeric()){
                    try {myStrVal=Double.valueOf(mStrValue);}
                    catch (NumberFormatException  e){}
                }
                if(myStrVal!=null)
                    hssfCell.setCellValue(myStrVal.doubleValue());
                else this.setPlainTextCell(hssfCell, mStrValue);

            }
        }
    }

    private void setPlainTextCell(HSSFCell cell, String mStrValue) {
        cell.setCellType(Cell.CELL_TYPE_STRING);
        cell.setCellValue(mStrValue);
    }


    /**
     * Returns true when the cell is done, either by a numeric value with a data format or because
     * the item is invisible. Returns false when the caller must write text. Sets the font id and,
     * for numbers, the data format id on styleBag.
     */
    private boolean makeDataFormat(TableItem item, HSSFCell cell, String mStrValue, StyleBag styleBag, HSSFDataFormat format) {
        boolean handled = false;
        boolean isPct = false;
        boolean hasSuperSub = false;

        String formatString = null;
        Color textColor = item.getTextColor();
        // Text drawn in the background colour is invisible, so the cell is left empty and reported
        // as handled.
        if (textColor.equals(item.getBackGroundColor()))
            return true;
        AttributedCharacterIterator ci = item.getContents();
        if (ci != null) {
            ci.first();

            Font textFont = (Font) ci.getAttribute(TextAttribute.FONT);

            // A zero-size font also hides the text, and is treated the same way.
            if ((null != textFont) && (0 == textFont.getSize2D())) return true;

            Integer superscript = (Integer)ci.getAttribute(TextAttribute.SUPERSCRIPT);
            boolean isSuper = (null!=superscript) && superscript.equals(TextAttribute.SUPERSCRIPT_SUPER) && mIncludeFootnoteAndCaption;
            boolean isSub = (null!=superscript) && superscript.equals(TextAttribute.SUPERSCRIPT_SUB) && mIncludeFootnoteAndCaption;
            boolean firstIsSuperSub = (isSuper || isSub);

            styleBag.setFontId( this.acquireWBFont(textFont, textColor, firstIsSuperSub).getIndex() );
            // Only the first and last characters are checked for super or subscript, because a
            // footnote mark sits at one end of the value.
            int lastCharPos = ci.last();
            if(lastCharPos!=AttributedCharacterIterator.DONE){
                superscript = (Integer)ci.getAttribute(TextAttribute.SUPERSCRIPT);
                isSuper = (null!=superscript) && superscript.equals(TextAttribute.SUPERSCRIPT_SUPER) && mIncludeFootnoteAndCaption;
                isSub = (null!=superscript) && superscript.equals(TextAttribute.SUPERSCRIPT_SUB) && mIncludeFootnoteAndCaption;
                hasSuperSub = firstIsSuperSub | (isSuper || isSub);
            }

        }

        FormatSpecification fs = item.getFormat();

        if ( (item.isNumeric()) && (fs != null) ) {
            // Dates get the text format "@". They are written as text later, not as numbers.
            if (item.isDate())
                formatString = "@";
            else {
                double val = item.getContentsAsNumber();
                if (Double.isNaN(val))
                    return false;
                Attribute suffixAttr = fs.getAttribute("suffix");
                String suffix = "";
                if (suffixAttr != null) {
                    suffix = suffixAttr.toString();
                }
                isPct = suffix.equals("%");
                // When footnotes are excluded, a trailing suffix is cut from the local copy of the
                // text. The copy is changed only inside this method.
                if ( (hasSuperSub) && (!mIncludeFootnoteAndCaption) ){
                    if(suffix.length()>0){
                        int suffixAt = mStrValue.lastIndexOf(suffix);
                        if (suffixAt > -1) {
                            mStrValue= mStrValue.substring(0, suffixAt);
                        }
                    }
                }

                StringRet refWrapper = new StringRet();
                refWrapper.mStrValue = mStrValue;
                formatString = this.buildDataFormat(fs, val, refWrapper);
            }
        }
        try {
            // Marked text with footnotes included must stay rich text, so no numeric value is
            // written here.
            if ( (hasSuperSub) && (mIncludeFootnoteAndCaption) ) {
                handled = false;
            } else {
                if (!item.isDate()) {
                    if(formatString!=null){
                        styleBag.setDataFormatId( format.getFormat(formatString) );
                    }
                }

                if ( item.isDate() ) {
                    // Dates and non-numeric items jump to the empty catch, leaving handled false
                    // so the caller writes text.
                    throw new NumberFormatException();
                } else if ( item.isNumeric() ) {
                    double val = item.getContentsAsNumber();
                    // An Excel "%" format multiplies by 100 when it displays. A value of 45 is
                    // stored as 0.45 so it still shows as 45%.
                    if (isPct)
                        val = val/100.0;
                    cell.setCellValue(val);
                    handled = true;
                } else {
                    throw new NumberFormatException();
                }
            }

        } catch (NumberFormatException e) {
        }

        return (handled) && ( (!hasSuperSub) || (!mIncludeFootnoteAndCaption) );
    }


    /**
     * Turns the format specification into an Excel format string. Missing attributes default to 0,
     * false or "". stringWrapper gets its prefix and suffix cut off, but callers do not read it
     * back.
     */
    private String buildDataFormat(FormatSpecification fs, double val, StringRet stringWrapper) {
        Attribute attr = fs.getAttribute("minimumFractionDigits");
        double fracPlacesMinD = 0;
        if (attr != null) {
            fracPlacesMinD = attr.asDouble().doubleValue();
        }
        int fracPlacesMin = Double.valueOf(fracPlacesMinD).intValue();

        attr = fs.getAttribute("maximumFractionDigits");
        double fracPlacesMaxD = 0;
        if (attr != null) {
            fracPlacesMaxD = attr.asDouble().doubleValue();
        }
        int fracPlacesMax = Double.valueOf(fracPlacesMaxD).intValue();

        attr = fs.getAttribute("minimumIntegerDigits");
        double intPlacesMinD = 0;
        if (attr != null) {
            intPlacesMinD = attr.asDouble().doubleValue();
        }
        int intPlacesMin = Double.valueOf(intPlacesMinD).intValue();

        attr = fs.getAttribute("negativesInParentheses");
        boolean negInParens = false;
        if (attr != null) {
            negInParens = attr.asBoolean().booleanValue();
        }

        attr = fs.getAttribute("useGrouping");
        boolean useGrouping = false;
        if (attr != null) {
            useGrouping = attr.asBoolean().booleanValue();
        }

        attr = fs.getAttribute("prefix");
        String prefix = "";
        if (attr != null) {
            prefix = attr.toString();
        }

        attr = fs.getAttribute("suffix");
        String suffix = "";
        if (attr != null) {
            suffix = attr.toString();
        }

        // With no minimum digits at all, one integer digit is forced, so 0.5 shows as "0.5" and
        // not ".5".
        if ( (intPlacesMin == 0) && (fracPlacesMin == 0) )
            intPlacesMin = 1;

        attr = fs.getAttribute("scientific");
        boolean scientific = false;
        if (attr != null){
            // Only "whenNeeded" allows exponent form, and grouping turns it off.
            scientific = attr.toString().equals("whenNeeded");
            if(useGrouping) scientific=false;
        }


        boolean exponential = scientific;
        if (exponential) {
            // The exponent is used only for non-zero values below 1E-6 in size or above 999999.
            // For example, 1234567 with two maximum fraction digits gives "0.00E+00".
            exponential = (Math.abs(val) < 1E-6 && val != 0);
            if ( (!exponential) && (scientific) ) {
                exponential = (val>999999);
            }
        }


        StringBuffer buf = new StringBuffer();
        if (exponential) {
            buf.append("0.");
            for (int i = 0; i < fracPlacesMax; i++) {
                buf.append("0");
            }
            buf.append("E+00");  // exactly two digits in the exponent
        } else {
            // The integer part is one "#" and an optional ",", then three places where the last
            // intPlacesMin become "0". With grouping, intPlacesMin 1, two fraction digits and a
            // minimum of 2, the result is "#,##0.00".
            buf.append("#");
            if (useGrouping)
                buf.append(",");
            for (int i = 0; i < 3; i++) {
                if (intPlacesMin >= (3 - i))
                    buf.append("0");
                else
                    buf.append("#");
            }
            if (fracPlacesMax > 0) {
                buf.append(".");
                for (int i = 0; i < fracPlacesMax; i++) {
                    if (i < fracPlacesMin)
                        buf.append("0");
                    else
                        buf.append("#");
                }
            }
        }

        // The Excel positive;negative sections. "_)" pads the positive part by the width of ")" so
        // numbers line up. For example "#,##0.00_);(#,##0.00)".
        if (negInParens) {
            String posPart = buf.toString();
            buf.append("_);(").append(posPart).append(")");
        }

        if (prefix.length() > 0) {
            // Assumes the shown text starts with the prefix. A shorter text throws
            // StringIndexOutOfBoundsException.
            stringWrapper.mStrValue = stringWrapper.mStrValue.substring(prefix.length(), stringWrapper.mStrValue.length());
            int loc = buf.indexOf("_);");
            // The prefix is put at index loc+3, which is in front of the "(" of the negative part,
            // and again at the very start.
            if (loc > -1)
                buf.insert(loc + 3, prefix);
            buf.insert(0, prefix);
        }

        // Suffixes are kept only when footnotes are included, or when the suffix is "%", which
        // Excel needs in order to scale the value.
        if ( (suffix.length() > 0) && ((mIncludeFootnoteAndCaption) || (suffix.equals("%"))) ) {
            stringWrapper.mStrValue = stringWrapper.mStrValue.substring(0, stringWrapper.mStrValue.length()-suffix.length());
            int loc = buf.indexOf("_);");
            if (loc > -1) {
                // In the two-part form, the suffix goes before "_);" and before the closing ")" of
                // the negative part.
                buf.insert(loc, suffix);
                buf.insert(buf.length()-1, suffix);
            } else {
                buf.append(suffix);
            }
        }

        return buf.toString();
    }

    /**
     * Codes: 1 = top, 2 = bottom, 4 = left, 8 = right. A missing colour defaults to black. A fully
     * transparent colour turns the border off, but its colour is still recorded.
     */
    private void setCellBorders(StyleBag styleBag, Rectangle mPos, Map<Integer,Vector<BorderInfo>> positionToBorderInfo_Top, Map<Integer,Vector<BorderInfo>> positionToBorderInfo_Bottom,  Map<Integer,Vector<BorderInfo>> positionToBorderInfo_Left,  Map<Integer,Vector<BorderInfo>> positionToBorderInfo_Right){
        BorderInfo myBI;
        Color myColor;
        BorderStyle mBorderStyle;

        boolean isTransparent;

        // position codes: 1 = top, 2 = bottom, 4 = left, 8 = right
        myBI = this.getTopBorderInfo(positionToBorderInfo_Top, mPos);
        myColor = getBorderColor(myBI, 1);
        if (myColor == null) {
            myColor = Color.black;
        }
        isTransparent = myColor.getAlpha() == 0;

        mBorderStyle = getBorderStyle(myBI, 1);
        if ((mBorderStyle == BorderStyle.NONE) || (isTransparent))
              mBorderStyle = BorderStyle.NONE;
        styleBag.setBorderTop(mBorderStyle);
        styleBag.setBorderColorTop(this.acquireColor(myColor));

        myBI = this.getBottomBorderInfo(positionToBorderInfo_Bottom, mPos);
        myColor = getBorderColor(myBI, 2);
        if (myColor == null) {
            myColor = Color.black;
        }
        isTransparent = myColor.getAlpha() == 0;
        mBorderStyle = getBorderStyle(myBI, 2);
        if ((mBorderStyle == BorderStyle.NONE) || (isTransparent))
              mBorderStyle = BorderStyle.NONE;
        styleBag.setBorderBottom(mBorderStyle);
        styleBag.setBorderColorBottom(this.acquireColor(myColor));

        myBI = this.getLeftBorderInfo(positionToBorderInfo_Left, mPos);
        myColor = getBorderColor(myBI, 4);
        if (myColor == null) {
            myColor = Color.black;
        }
        isTransparent = myColor.getAlpha() == 0;
        mBorderStyle = getBorderStyle(myBI, 4);
        if ((mBorderStyle == BorderStyle.NONE) || (isTransparent))
              mBorderStyle = BorderStyle.NONE;
        styleBag.setBorderLeft(mBorderStyle);
        styleBag.setBorderColorLeft(this.acquireColor(myColor));

        myBI = this.getRightBorderInfo(positionToBorderInfo_Right, mPos);
        myColor = getBorderColor(myBI, 8);
        if (myColor == null) {
            myColor = Color.black;
        }
        isTransparent = myColor.getAlpha() == 0;
        mBorderStyle = getBorderStyle(myBI, 8);
        if ((mBorderStyle == BorderStyle.NONE) || (isTransparent))
              mBorderStyle = BorderStyle.NONE;
        styleBag.setBorderRight(mBorderStyle);
        styleBag.setBorderColorRight(this.acquireColor(myColor));
    }

    /**
     * Finds the border on the cell's top edge. LINE items win over other items, and within each
     * group the first match in list order wins. The item must have non-zero width and cover the
     * cell's whole column span. The other three methods do the same for their own edge.
     */
    private BorderInfo getTopBorderInfo(Map<Integer,Vector<BorderInfo>> positionToBorderInfo, Rectangle pos) {

        BorderInfo retBI = null;
        Vector<BorderInfo> allMyBIs = positionToBorderInfo.get(pos.y);
        if (allMyBIs != null) {
            for (int i = 0; i < 2; i++) {
                // i == 0 for lines
                // i == 1 for non-lines
                boolean isLine = (i == 0);
                Enumeration<BorderInfo> biE = allMyBIs.elements();
                while ( biE.hasMoreElements() ) {
                    BorderInfo bi = biE.nextElement();
                    if ( (!isLine) && (bi.getType() == TableItemType.LINE) )
                        continue;
                    if ( (isLine) && (bi.getType() != TableItemType.LINE) )
                        continue;
                    Rectangle borderPos = bi.getCellsSpanned();
                    if(borderPos.width>0 && pos.x >= borderPos.x
                            && pos.x + pos.width <= borderPos.x + borderPos.width) {
                        retBI = bi;
                        break;
                    }
                }
                if (retBI != null)
                    break;
            }
        }

        return retBI;
    }

    private BorderInfo getBottomBorderInfo(Map<Integer,Vector<BorderInfo>> positionToBorderInfo, Rectangle pos) {
        BorderInfo retBI = null;
        Vector<BorderInfo> allMyBIs = positionToBorderInfo.get(pos.y + pos.height);
        if (allMyBIs != null) {
            for (int i = 0; i < 2; i++) {
                // i == 0 for lines
                // i == 1 for non-lines
                boolean isLine = (i == 0);
                Enumeration<BorderInfo> biE = allMyBIs.elements();
                while ( biE.hasMoreElements() ) {
                    BorderInfo bi = biE.nextElement();
                    if ( (!isLine) && (bi.getType() == TableItemType.LINE) )
                        continue;
                    if ( (isLine) && (bi.getType() != TableItemType.LINE) )
                        continue;
                    Rectangle borderPos = bi.getCellsSpanned();
                    if(borderPos.width>0 && pos.x >= borderPos.x
                            && pos.x + pos.width <= borderPos.x + borderPos.width) {
                        retBI = bi;
                        break;
                    }
                }
                if (retBI != null)
                    break;
            }
        }

        return retBI;
    }

    private BorderInfo getLeftBorderInfo(Map<Integer,Vector<BorderInfo>> positionToBorderInfo, Rectangle pos) {
        BorderInfo retBI = null;
        Vector<BorderInfo> allMyBIs = positionToBorderInfo.get(pos.x);
        if (allMyBIs != null) {
            for (int i = 0; i < 2; i++) {
                // i == 0 for lines
                // i == 1 for non-lines
                boolean isLine = (i == 0);
                Enumeration<BorderInfo> biE = allMyBIs.elements();
                while ( biE.hasMoreElements() ) {
                    BorderInfo bi = biE.nextElement();
                    if ( (!isLine) && (bi.getType() == TableItemType.LINE) )
                        continue;
                    if ( (isLine) && (bi.getType() != TableItemType.LINE) )
                        continue;
                    Rectangle borderPos = bi.getCellsSpanned();
                    if(borderPos.height>0 && (pos.y >= borderPos.y)
                            && (pos.y + pos.height <= borderPos.y + borderPos.height)) {
                        retBI = bi;
                        break;
                    }
                }
                if (retBI != null)
                    break;
            }
        }

        return retBI;
    }

    private BorderInfo getRightBorderInfo(Map<Integer,Vector<BorderInfo>> positionToBorderInfo, Rectangle pos) {
        BorderInfo retBI = null;
        Vector<BorderInfo> allMyBIs = positionToBorderInfo.get(pos.x + pos.width);
        if (allMyBIs != null) {
            for (int i = 0; i < 2; i++) {
                // i == 0 for lines
                // i == 1 for non-lines
                boolean isLine = (i == 0);
                Enumeration<BorderInfo> biE = allMyBIs.elements();
                while ( biE.hasMoreElements() ) {
                    BorderInfo bi = biE.nextElement();
                    if ( (!isLine) && (bi.getType() == TableItemType.LINE) )
                        continue;
                    if ( (isLine) && (bi.getType() != TableItemType.LINE) )
                        continue;
                    Rectangle borderPos = bi.getCellsSpanned();
                    if(borderPos.height>0 && (pos.y >= borderPos.y)
                            && (pos.y + pos.height <= borderPos.y + borderPos.height)) {
                        retBI = bi;
                        break;
                    }
                }
                if (retBI != null)
                    break;
            }
        }

        return retBI;
    }

    /**
     * Indexes each border item by the coordinate of each of its four edges. Top uses y, bottom
     * uses y + height, left uses x and right uses x + width, so an edge can be looked up by where
     * it sits.
     */
    private void fillInBorderMaps(Map<Integer,Vector<BorderInfo>> positionToBorderInfo_Top, Map<Integer,Vector<BorderInfo>> positionToBorderInfo_Bottom,
            Map<Integer,Vector<BorderInfo>> positionToBorderInfo_Left, Map<Integer,Vector<BorderInfo>> positionToBorderInfo_Right,  Vector<BorderInfo> allBorderInfo){
        Enumeration<BorderInfo> biE = allBorderInfo.elements();

        while ( biE.hasMoreElements() ) {
            BorderInfo bi = biE.nextElement();
            Rectangle borderPos = bi.getCellsSpanned();

            Vector<BorderInfo> biV = positionToBorderInfo_Top.get(borderPos.y);
            Vector<BorderInfo> biV_Bottom = positionToBorderInfo_Bottom.get(borderPos.y+borderPos.height);
            Vector<BorderInfo> biV_Left = positionToBorderInfo_Left.get(borderPos.x);
            Vector<BorderInfo> biV_Right = positionToBorderInfo_Right.get(borderPos.x+borderPos.width);

            if (biV == null){
                biV = new Vector<BorderInfo>();
                positionToBorderInfo_Top.put(borderPos.y, biV);
            }
            if (biV_Bottom == null){
                biV_Bottom = new Vector<BorderInfo>();
                positionToBorderInfo_Bottom.put(borderPos.y + borderPos.height, biV_Bottom);
            }
            if (biV_Left == null){
                biV_Left = new Vector<BorderInfo>();
                positionToBorderInfo_Left.put(borderPos.x, biV_Left);
            }
            if (biV_Right == null){
                biV_Right = new Vector<BorderInfo>();
                positionToBorderInfo_Right.put(borderPos.x + borderPos.width, biV_Right);
            }

            biV.add(bi);
            biV_Bottom.add(bi);
            biV_Left.add(bi);
            biV_Right.add(bi);
        }
    }

    /**
     * Gives every cell in dataPos the border style and the font. Columns at or beyond 256, which
     * is the .xls limit after the starting offset, are skipped. Any exception is printed and stops
     * the rest of the padding.
     */
    private void padCells(HSSFCell[][] cells, Map<Integer,Vector<BorderInfo>> positionToBorderInfo_Top, Map<Integer,Vector<BorderInfo>> positionToBorderInfo_Bottom,
            Map<Integer,Vector<BorderInfo>> positionToBorderInfo_Left, Map<Integer,Vector<BorderInfo>> positionToBorderInfo_Right, Rectangle dataPos, short fontId) {
        try {
            StyleBag mStyleBag = new StyleBag();
            for (int yInc = 0; yInc<dataPos.height; yInc++){
                for (int xInc = 0; xInc<dataPos.width; xInc++) {
                    Rectangle mPos = new Rectangle(dataPos.x + xInc, dataPos.y + yInc, 1, 1);
                    mStyleBag.clear();
                    this.setCellBorders(mStyleBag, mPos, positionToBorderInfo_Top, positionToBorderInfo_Bottom, positionToBorderInfo_Left, positionToBorderInfo_Right);
                    mStyleBag.setFontId(fontId);
                    if(mInitialStartingCol+mPos.x< 256)
                    cells[mPos.y][mInitialStartingCol+mPos.x].setCellStyle(this.getCellStyle(mStyleBag));

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Wrong item types, null options and null tables are traced and ignored.
     */
    private void exportLtTable(ISpssExportable exportable,DocumentExportOptions docExportOptions) {

        if (!(exportable instanceof LightTableItem)) {
            TraceSettings.trace1("Bad object type in ExcelExporter.exportLtTable()", Integer.MAX_VALUE);
            return;
        }
        if (docExportOptions == null) {
            TraceSettings.trace1("Null Options in ExcelExporter.exportLtTable()", Integer.MAX_VALUE);
            return;
        }
        LightPivotTable theLtTable = ((LightTableItem)exportable).getLightPivotTable();
        if (theLtTable == null) {
            TraceSettings.trace1("Null LightPivotTable in ExcelExporter.exportLtTable()", Integer.MAX_VALUE);
            return;
        }
        // The row-dimension lines belong to a single table and are reset for each export.
        mRowDimLines.clear();
        boolean layers = (theLtTable.getLayerCount() > 1);
        boolean exportAllLayers = exportable.isExportAllLayers();

        if (theLtTable.getLayerCount() > 0) {
            mLayerControlData = new LtLayerControlData(theLtTable);
        }

        // All layers are written when there is more than one and the options ask for it or this is
        // an OMS call. The current layer is restored afterwards, so the table's view stays as it
        // was.
        if ((layers) && (docExportOptions.isExportAllLayers(exportAllLayers) || FontUtil.isOmsCall())) {
            int saveCurrentLayer = theLtTable.getCurrentLayerIndex();
            for (int i = 0; i < theLtTable.getLayerCount(); i++) {
                theLtTable.setCurrentLayerIndex(i);
                makeLightTable(exportable, theLtTable);
            }
            theLtTable.setCurrentLayerIndex(saveCurrentLayer);
        } else {
            makeLightTable(exportable, theLtTable);
        }

    }

}
