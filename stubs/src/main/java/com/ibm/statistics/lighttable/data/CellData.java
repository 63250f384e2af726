// Stand-in for com.ibm.statistics.lighttable.data.CellData (the maker's pivot table engine): the content and style of one cell, as the engine fills it in.
package com.ibm.statistics.lighttable.data;

import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;
import java.awt.Color;

/**
 * The content and style of one table cell. The engine fills a cell in through the setters.
 */
public class CellData {
    private Color backgroundColor;
    private String backgroundColorString;
    private long cellHandle;
    private String cellText;
    private String englishCellText;
    private String fontFamily;
    private byte fontSize;
    private int[] footnotesIndexArray = new int[0];
    private String helpId;
    private int horizontalAlignment;
    private String markers;
    private double number;
    private Color textColor;
    private String textColorString;
    private byte verticalAlignment;
    private boolean alignmentSet;
    private boolean bold;
    private boolean italic;
    private boolean numeric;
    private boolean styleSet;
    private boolean underline;
    private SPSS_Format spssFormat;

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(Color backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getBackgroundColorString() {
        return backgroundColorString;
    }

    public void setBackgroundColorString(String backgroundColorString) {
        this.backgroundColorString = backgroundColorString;
    }

    public long getCellHandle() {
        return cellHandle;
    }

    public void setCellHandle(long cellHandle) {
        this.cellHandle = cellHandle;
    }

    public String getCellText() {
        return cellText;
    }

    public void setCellText(String cellText) {
        this.cellText = cellText;
    }

    public String getEnglishCellText() {
        return englishCellText;
    }

    public void setEnglishCellText(String englishCellText) {
        this.englishCellText = englishCellText;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public byte getFontSize() {
        return fontSize;
    }

    public void setFontSize(byte fontSize) {
        this.fontSize = fontSize;
    }

    public int[] getFootnotesIndexArray() {
        return footnotesIndexArray;
    }

    public void setFootnotesIndexArray(int[] footnotesIndexArray) {
        this.footnotesIndexArray = footnotesIndexArray;
    }

    public String getHelpId() {
        return helpId;
    }

    public void setHelpId(String helpId) {
        this.helpId = helpId;
    }

    public int getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(int horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    public String getMarkers() {
        return markers;
    }

    public void setMarkers(String markers) {
        this.markers = markers;
    }

    public double getNumber() {
        return number;
    }

    public void setNumber(double number) {
        this.number = number;
    }

    public Color getTextColor() {
        return textColor;
    }

    public void setTextColor(Color textColor) {
        this.textColor = textColor;
    }

    public String getTextColorString() {
        return textColorString;
    }

    public void setTextColorString(String textColorString) {
        this.textColorString = textColorString;
    }

    public byte getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(byte verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public boolean isAlignmentSet() {
        return alignmentSet;
    }

    public void setAlignmentSet(boolean alignmentSet) {
        this.alignmentSet = alignmentSet;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public boolean isNumeric() {
        return numeric;
    }

    public void setNumeric(boolean numeric) {
        this.numeric = numeric;
    }

    public boolean isStyleSet() {
        return styleSet;
    }

    public void setStyleSet(boolean styleSet) {
        this.styleSet = styleSet;
    }

    public boolean isUnderline() {
        return underline;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    /** The cell text; markers are kept apart (see getMarkers), so the text is the same either way. */
    public String getCellText2(boolean mergedSimple) {
        return cellText;
    }

    /** The display format of the cell. */
    public SPSS_Format getSPSSFormat() {
        return spssFormat;
    }

    public void setSPSSFormat(SPSS_Format spssFormat) {
        this.spssFormat = spssFormat;
    }
}
