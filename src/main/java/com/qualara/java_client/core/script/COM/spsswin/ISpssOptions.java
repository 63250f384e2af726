/*
 * Declares the option properties a script reads and writes, with a getter and a setter for each
 * option. Booleans, numbers and strings pass through with their own types. The enumerated options
 * use SpssAlign, SpssAutofit, SpssExportTextDelimiter and SpssCellFormatting, whose getState turns
 * a numeric ID into a state and any unknown ID into INVALID. Every method except the four export
 * footnote and layer accessors declares COMException, so callers of those four need no handler for
 * it.
 */
package com.qualara.java_client.core.script.COM.spsswin;

import com.qualara.java_client.core.script.COM.COMException;

/**
 * The scripting interface of the user's options (the Options object of the scripting object model):
 * each option read and set in the script's terms, as SpssOptions implements it.
 */
public interface ISpssOptions
{
    boolean getListOrder() throws COMException;

    void setListOrder(boolean doAlphabetical) throws COMException;

    /**
     * The measurement system travels as a plain long rather than an enumeration, so no INVALID
     * state screens its value at this level; the output beep event below does the same.
     */
    long getMeasurementSystem() throws COMException;

    void setMeasurementSystem(long lSystem) throws COMException;

    boolean getAutoRaise() throws COMException;

    void setAutoRaise(boolean doAutoRaise) throws COMException;

    boolean getOutputScroll() throws COMException;

    void setOutputScroll(boolean doOutputScroll) throws COMException;

    long getOutputBeep() throws COMException;

    void setOutputBeep(long lWhichEvent) throws COMException;

    String getOutputSound() throws COMException;

    void setOutputSound(String outputSound) throws COMException;

    String getTypeFace() throws COMException;

    void setTypeFace(String sTypeFace) throws COMException;

    boolean getCycleThru() throws COMException;

    void setCycleThru(boolean doPatternsOnly) throws COMException;

    boolean getGridScaleAxis() throws COMException;

    void setGridScaleAxis(boolean doGridScale) throws COMException;

    boolean getGridCatAxis() throws COMException;

    void setGridCatAxis(boolean doGridCat) throws COMException;

    float getChartAspect() throws COMException;

    void setChartAspect(float fAspect) throws COMException;

    boolean getFrameInner() throws COMException;

    void setFrameInner(boolean b) throws COMException;

    boolean getFrameOuter() throws COMException;

    void setFrameOuter(boolean b) throws COMException;

    boolean getLogVisible() throws COMException;

    void setLogVisible(boolean b) throws COMException;

    boolean getTitleVisible() throws COMException;

    void setTitleVisible(boolean b) throws COMException;

    boolean getWarningsVisible() throws COMException;

    void setWarningsVisible(boolean b) throws COMException;

    boolean getNotesVisible() throws COMException;

    void setNotesVisible(boolean b) throws COMException;

    boolean getTableVisible() throws COMException;

    void setTableVisible(boolean b) throws COMException;

    boolean getChartVisible() throws COMException;

    void setChartVisible(boolean b) throws COMException;

    boolean getTextVisible() throws COMException;

    void setTextVisible(boolean b) throws COMException;

    boolean getDisplayCommands() throws COMException;

    void setDisplayCommands(boolean b) throws COMException;

    String getOutputTitleFont() throws COMException;

    void setOutputTitleFont(String sTitleFont) throws COMException;

    String getOutputTextFont() throws COMException;

    void setOutputTextFont(String sTextFont) throws COMException;

    /**
     * SpssAutofit maps 0 to LABELS and 1 to LABELS_AND_DATA, so getState(1) gives LABELS_AND_DATA,
     * while getState(2) finds no match and gives INVALID.
     */
    SpssAutofit getAutofit() throws COMException;

    void setAutofit(SpssAutofit lAutofit) throws COMException;

    String getDefaultChartExportFormat() throws COMException;

    void setDefaultChartExportFormat(String sExportFormat) throws COMException;

    /**
     * All six alignment pairs share SpssAlign: getState(2) gives RIGHT, and getState(-1) gives
     * INVALID because the lookup skips INVALID even though its ID is -1.
     */
    SpssAlign getTitleAlign() throws COMException;

    void setTitleAlign(SpssAlign lAlign) throws COMException;

    SpssAlign getWarningAlign() throws COMException;

    void setWarningAlign(SpssAlign lAlign) throws COMException;

    SpssAlign getNoteAlign() throws COMException;

    void setNoteAlign(SpssAlign lAlign) throws COMException;

    SpssAlign getChartAlign() throws COMException;

    void setChartAlign(SpssAlign lAlign) throws COMException;

    SpssAlign getTableAlign() throws COMException;

    void setTableAlign(SpssAlign lAlign) throws COMException;

    SpssAlign getForeignAlign() throws COMException;

    void setForeignAlign(SpssAlign lAlign) throws COMException;

    /**
     * SpssOutputType has no constants, so null is the only value these two pairs can return or
     * accept.
     */
    SpssOutputType getOutputType() throws COMException;

    void setOutputType(SpssOutputType type) throws COMException;

    SpssOutputType getCurrentOutputType() throws COMException;

    void setCurrentOutputType(SpssOutputType type) throws COMException;

    /**
     * These four accessors declare no checked exception, so an implementation cannot throw
     * COMException from them.
     */
    boolean getExportFootnotesAndCaptions();

    void setExportFootnotesAndCaptions(boolean b);

    boolean getExportAllLayers();

    void setExportAllLayers(boolean b);

    /**
     * The delimiter maps 0 to TABS and 1 to SPACES, and getState returns INVALID for any other ID.
     */
    SpssExportTextDelimiter getExportTextDelimiter() throws COMException;

    void setExportTextDelimiter(SpssExportTextDelimiter lExportTextDelimiter) throws COMException;

    /**
     * Cell formatting maps 0 to AUTOFIT and 1 to CUSTOM; the column width below is a plain long
     * with no range declared here.
     */
    SpssCellFormatting getExportTextCellFormatting() throws COMException;

    void setExportTextCellFormatting(SpssCellFormatting lExportTextCellFormatting) throws COMException;

    long getExportTextColumnWidth() throws COMException;

    void setExportTextColumnWidth(long lColWidth) throws COMException;

    /**
     * Row and column separators pass as strings, so this interface places no limit on their length
     * or content.
     */
    String getExportTextRowSeparator() throws COMException;

    void setExportTextRowSeparator(String lExportTextRowSeparator) throws COMException;

    String getExportTextColumnSeparator() throws COMException;

    void setExportTextColumnSeparator(String lExportTextColumnSeparator) throws COMException;

    boolean getExportTextTableBreaks() throws COMException;

    void setExportTextTableBreaks(boolean lExportTextTableBreaks) throws COMException;
}
