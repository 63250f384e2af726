/*
 * Holds the parts of one worksheet model as a bean that Castor can check. Most parts are single
 * optional references that stay null until their setter runs. Column groups and conditional
 * formatting are kept as ordered lists that can hold several entries. Callers fill the object
 * through setters and add methods, read it back through getters, enumerations and iterators, and
 * call validate or isValid so that a Castor Validator checks the whole object graph. The class is
 * abstract, so only a concrete subclass can be created.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Abstract, so code that builds a worksheet must create a subclass; every accessor below works on
 * the fields declared here.
 */
public abstract class CT_Worksheet implements Serializable
{
    /**
     * Each single-valued part from here to the end of the field list is null until its setter is
     * called, and its getter returns that null unchanged.
     */
    private CT_WorksheetSheetPr _CT_WorksheetSheetPr;
    private CT_WorksheetDimension _CT_WorksheetDimension;
    private CT_WorksheetSheetViews _CT_WorksheetSheetViews;
    private CT_WorksheetSheetFormatPr _CT_WorksheetSheetFormatPr;
    /**
     * Ordered column groups, created empty and never reassigned, so it is never null; it may hold
     * duplicates and null entries, since ArrayList accepts both.
     */
    private List _CT_WorksheetColsList = new ArrayList();
    private CT_WorksheetSheetData _CT_WorksheetSheetData;
    private SheetCalcPr _sheetCalcPr;
    private CT_WorksheetSheetProtection _CT_WorksheetSheetProtection;
    private ProtectedRanges _protectedRanges;
    private Scenarios _scenarios;
    private CT_WorksheetAutoFilter _CT_WorksheetAutoFilter;
    private CT_WorksheetSortState _CT_WorksheetSortState;
    private CT_WorksheetDataConsolidate _CT_WorksheetDataConsolidate;
    private CT_WorksheetCustomSheetViews _CT_WorksheetCustomSheetViews;
    private MergeCells _mergeCells;
    private CT_WorksheetPhoneticPr _CT_WorksheetPhoneticPr;
    /**
     * Same rules as the column list: starts empty, keeps insertion order, and all access goes
     * through the ConditionalFormatting methods below.
     */
    private List _CT_WorksheetConditionalFormattingList = new ArrayList();
    private DataValidations _dataValidations;
    private Hyperlinks _hyperlinks;
    private CT_WorksheetPrintOptions _CT_WorksheetPrintOptions;
    private CT_WorksheetPageMargins _CT_WorksheetPageMargins;
    private CT_WorksheetPageSetup _CT_WorksheetPageSetup;
    private CT_WorksheetHeaderFooter _CT_WorksheetHeaderFooter;
    private CT_WorksheetRowBreaks _CT_WorksheetRowBreaks;
    private CT_WorksheetColBreaks _CT_WorksheetColBreaks;
    private CT_WorksheetCustomProperties _CT_WorksheetCustomProperties;
    private CellWatches _cellWatches;
    private IgnoredErrors _ignoredErrors;
    private SmartTags _smartTags;
    private CT_WorksheetDrawing _CT_WorksheetDrawing;
    private CT_WorksheetLegacyDrawing _CT_WorksheetLegacyDrawing;
    private CT_WorksheetLegacyDrawingHF _CT_WorksheetLegacyDrawingHF;
    private CT_WorksheetPicture _CT_WorksheetPicture;
    private CT_WorksheetOLEObjects _CT_WorksheetOLEObjects;
    private Controls _controls;
    private CT_WorksheetWebPublishItems _CT_WorksheetWebPublishItems;
    private TableParts _tableParts;
    private CT_WorksheetExtLst _CT_WorksheetExtLst;
    
    /**
     * Appends at the end, so the new entry takes index getCT_WorksheetColsCount() - 1; no
     * duplicate or null check is made.
     */
    public void addCT_WorksheetCols(final CT_WorksheetCols vCT_WorksheetCols) throws IndexOutOfBoundsException {
        this._CT_WorksheetColsList.add(vCT_WorksheetCols);
    }
    
    /**
     * Inserts at index and shifts later entries up by one; ArrayList accepts 0..size, so on a list
     * of 3 an index of 3 appends and 4 throws IndexOutOfBoundsException.
     */
    public void addCT_WorksheetCols(final int index, final CT_WorksheetCols vCT_WorksheetCols) throws IndexOutOfBoundsException {
        this._CT_WorksheetColsList.add(index, vCT_WorksheetCols);
    }
    
    /**
     * Appends in the same way as addCT_WorksheetCols, with no check for duplicates or nulls.
     */
    public void addCT_WorksheetConditionalFormatting(final CT_WorksheetConditionalFormatting vCT_WorksheetConditionalFormatting) throws IndexOutOfBoundsException {
        this._CT_WorksheetConditionalFormattingList.add(vCT_WorksheetConditionalFormatting);
    }
    
    /**
     * Insertion bounds follow ArrayList: any index from 0 to the current size, where size means
     * append.
     */
    public void addCT_WorksheetConditionalFormatting(final int index, final CT_WorksheetConditionalFormatting vCT_WorksheetConditionalFormatting) throws IndexOutOfBoundsException {
        this._CT_WorksheetConditionalFormattingList.add(index, vCT_WorksheetConditionalFormatting);
    }
    
    /**
     * The enumeration walks the live list, so adding or removing entries while it is in use makes
     * nextElement throw ConcurrentModificationException.
     */
    public Enumeration enumerateCT_WorksheetCols() {
        return Collections.enumeration(this._CT_WorksheetColsList);
    }
    
    public Enumeration enumerateCT_WorksheetConditionalFormatting() {
        return Collections.enumeration(this._CT_WorksheetConditionalFormattingList);
    }
    
    /**
     * Returns the stored reference itself, so changes made through it show up in this worksheet.
     */
    public CT_WorksheetAutoFilter getCT_WorksheetAutoFilter() {
        return this._CT_WorksheetAutoFilter;
    }
    
    public CT_WorksheetColBreaks getCT_WorksheetColBreaks() {
        return this._CT_WorksheetColBreaks;
    }
    
    /**
     * Checks bounds itself so the message names this method; with 3 entries, index 5 reports range
     * [0..2], and on an empty list any index reports [0..-1].
     */
    public CT_WorksheetCols getCT_WorksheetCols(final int index) throws IndexOutOfBoundsException {
        if (index >= 0 && index < this._CT_WorksheetColsList.size()) {
            return (CT_WorksheetCols) this._CT_WorksheetColsList.get(index);
        }
        throw new IndexOutOfBoundsException("getCT_WorksheetCols: Index value '" + index + "' not in range [0.." + (this._CT_WorksheetColsList.size() - 1) + "]");
    }
    
    /**
     * Passing a zero-length array makes toArray allocate a new array of the exact size; the array
     * is separate from the list, but its elements are the same objects.
     */
    public CT_WorksheetCols[] getCT_WorksheetCols() {
        final CT_WorksheetCols[] array = new CT_WorksheetCols[0];
        return (CT_WorksheetCols[]) this._CT_WorksheetColsList.toArray(array);
    }
    
    /**
     * Matches the upper bound used by the indexed get and set methods, which accept 0 to count -
     * 1.
     */
    public int getCT_WorksheetColsCount() {
        return this._CT_WorksheetColsList.size();
    }
    
    /**
     * Same bounds rule and message format as getCT_WorksheetCols(int).
     */
    public CT_WorksheetConditionalFormatting getCT_WorksheetConditionalFormatting(final int index) throws IndexOutOfBoundsException {
        if (index >= 0 && index < this._CT_WorksheetConditionalFormattingList.size()) {
            return (CT_WorksheetConditionalFormatting) this._CT_WorksheetConditionalFormattingList.get(index);
        }
        throw new IndexOutOfBoundsException("getCT_WorksheetConditionalFormatting: Index value '" + index + "' not in range [0.." + (this._CT_WorksheetConditionalFormattingList.size() - 1) + "]");
    }
    
    /**
     * Returns a new array holding the list's current elements; an empty list gives a zero-length
     * array, not null.
     */
    public CT_WorksheetConditionalFormatting[] getCT_WorksheetConditionalFormatting() {
        final CT_WorksheetConditionalFormatting[] array = new CT_WorksheetConditionalFormatting[0];
        return (CT_WorksheetConditionalFormatting[]) this._CT_WorksheetConditionalFormattingList.toArray(array);
    }
    
    public int getCT_WorksheetConditionalFormattingCount() {
        return this._CT_WorksheetConditionalFormattingList.size();
    }
    
    public CT_WorksheetCustomProperties getCT_WorksheetCustomProperties() {
        return this._CT_WorksheetCustomProperties;
    }
    
    public CT_WorksheetCustomSheetViews getCT_WorksheetCustomSheetViews() {
        return this._CT_WorksheetCustomSheetViews;
    }
    
    public CT_WorksheetDataConsolidate getCT_WorksheetDataConsolidate() {
        return this._CT_WorksheetDataConsolidate;
    }
    
    public CT_WorksheetDimension getCT_WorksheetDimension() {
        return this._CT_WorksheetDimension;
    }
    
    public CT_WorksheetDrawing getCT_WorksheetDrawing() {
        return this._CT_WorksheetDrawing;
    }
    
    public CT_WorksheetExtLst getCT_WorksheetExtLst() {
        return this._CT_WorksheetExtLst;
    }
    
    public CT_WorksheetHeaderFooter getCT_WorksheetHeaderFooter() {
        return this._CT_WorksheetHeaderFooter;
    }
    
    public CT_WorksheetLegacyDrawing getCT_WorksheetLegacyDrawing() {
        return this._CT_WorksheetLegacyDrawing;
    }
    
    public CT_WorksheetLegacyDrawingHF getCT_WorksheetLegacyDrawingHF() {
        return this._CT_WorksheetLegacyDrawingHF;
    }
    
    public CT_WorksheetOLEObjects getCT_WorksheetOLEObjects() {
        return this._CT_WorksheetOLEObjects;
    }
    
    public CT_WorksheetPageMargins getCT_WorksheetPageMargins() {
        return this._CT_WorksheetPageMargins;
    }
    
    public CT_WorksheetPageSetup getCT_WorksheetPageSetup() {
        return this._CT_WorksheetPageSetup;
    }
    
    public CT_WorksheetPhoneticPr getCT_WorksheetPhoneticPr() {
        return this._CT_WorksheetPhoneticPr;
    }
    
    public CT_WorksheetPicture getCT_WorksheetPicture() {
        return this._CT_WorksheetPicture;
    }
    
    public CT_WorksheetPrintOptions getCT_WorksheetPrintOptions() {
        return this._CT_WorksheetPrintOptions;
    }
    
    public CT_WorksheetRowBreaks getCT_WorksheetRowBreaks() {
        return this._CT_WorksheetRowBreaks;
    }
    
    public CT_WorksheetSheetData getCT_WorksheetSheetData() {
        return this._CT_WorksheetSheetData;
    }
    
    public CT_WorksheetSheetFormatPr getCT_WorksheetSheetFormatPr() {
        return this._CT_WorksheetSheetFormatPr;
    }
    
    public CT_WorksheetSheetPr getCT_WorksheetSheetPr() {
        return this._CT_WorksheetSheetPr;
    }
    
    public CT_WorksheetSheetProtection getCT_WorksheetSheetProtection() {
        return this._CT_WorksheetSheetProtection;
    }
    
    public CT_WorksheetSheetViews getCT_WorksheetSheetViews() {
        return this._CT_WorksheetSheetViews;
    }
    
    public CT_WorksheetSortState getCT_WorksheetSortState() {
        return this._CT_WorksheetSortState;
    }
    
    public CT_WorksheetWebPublishItems getCT_WorksheetWebPublishItems() {
        return this._CT_WorksheetWebPublishItems;
    }
    
    public CellWatches getCellWatches() {
        return this._cellWatches;
    }
    
    public Controls getControls() {
        return this._controls;
    }
    
    public DataValidations getDataValidations() {
        return this._dataValidations;
    }
    
    public Hyperlinks getHyperlinks() {
        return this._hyperlinks;
    }
    
    public IgnoredErrors getIgnoredErrors() {
        return this._ignoredErrors;
    }
    
    public MergeCells getMergeCells() {
        return this._mergeCells;
    }
    
    public ProtectedRanges getProtectedRanges() {
        return this._protectedRanges;
    }
    
    public Scenarios getScenarios() {
        return this._scenarios;
    }
    
    public SheetCalcPr getSheetCalcPr() {
        return this._sheetCalcPr;
    }
    
    public SmartTags getSmartTags() {
        return this._smartTags;
    }
    
    public TableParts getTableParts() {
        return this._tableParts;
    }
    
    /**
     * Runs validate and turns only a ValidationException into false; any other runtime exception
     * still propagates to the caller.
     */
    public boolean isValid() {
        try {
            this.validate();
        }
        catch (ValidationException vex) {
            return false;
        }
        return true;
    }
    
    /**
     * The iterator is backed by the list itself, so its remove call deletes the entry from the
     * worksheet.
     */
    public Iterator iterateCT_WorksheetCols() {
        return this._CT_WorksheetColsList.iterator();
    }
    
    public Iterator iterateCT_WorksheetConditionalFormatting() {
        return this._CT_WorksheetConditionalFormattingList.iterator();
    }
    
    /**
     * Empties the list in place; the list object stays the same, so iterators obtained earlier
     * fail on their next use.
     */
    public void removeAllCT_WorksheetCols() {
        this._CT_WorksheetColsList.clear();
    }
    
    public void removeAllCT_WorksheetConditionalFormatting() {
        this._CT_WorksheetConditionalFormattingList.clear();
    }
    
    /**
     * Removes only the first entry equal to the argument and returns false when none matches.
     */
    public boolean removeCT_WorksheetCols(final CT_WorksheetCols vCT_WorksheetCols) {
        return this._CT_WorksheetColsList.remove(vCT_WorksheetCols);
    }
    
    /**
     * Relies on ArrayList bounds, so a bad index throws IndexOutOfBoundsException without this
     * class's range message; later entries shift down by one.
     */
    public CT_WorksheetCols removeCT_WorksheetColsAt(final int index) {
        return (CT_WorksheetCols) this._CT_WorksheetColsList.remove(index);
    }
    
    /**
     * Removes the first equal entry only; duplicates added earlier stay in the list.
     */
    public boolean removeCT_WorksheetConditionalFormatting(final CT_WorksheetConditionalFormatting vCT_WorksheetConditionalFormatting) {
        return this._CT_WorksheetConditionalFormattingList.remove(vCT_WorksheetConditionalFormatting);
    }
    
    /**
     * Same behavior as removeCT_WorksheetColsAt, for the conditional formatting list.
     */
    public CT_WorksheetConditionalFormatting removeCT_WorksheetConditionalFormattingAt(final int index) {
        return (CT_WorksheetConditionalFormatting) this._CT_WorksheetConditionalFormattingList.remove(index);
    }
    
    /**
     * Each single-part setter stores the reference without copying it; passing null clears the
     * part.
     */
    public void setCT_WorksheetAutoFilter(final CT_WorksheetAutoFilter CT_WorksheetAutoFilter) {
        this._CT_WorksheetAutoFilter = CT_WorksheetAutoFilter;
    }
    
    public void setCT_WorksheetColBreaks(final CT_WorksheetColBreaks CT_WorksheetColBreaks) {
        this._CT_WorksheetColBreaks = CT_WorksheetColBreaks;
    }
    
    /**
     * Replaces an existing entry only, so the index must be 0 to size - 1; use an add method to
     * grow the list.
     */
    public void setCT_WorksheetCols(final int index, final CT_WorksheetCols vCT_WorksheetCols) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._CT_WorksheetColsList.size()) {
            throw new IndexOutOfBoundsException("setCT_WorksheetCols: Index value '" + index + "' not in range [0.." + (this._CT_WorksheetColsList.size() - 1) + "]");
        }
        this._CT_WorksheetColsList.set(index, vCT_WorksheetCols);
    }
    
    /**
     * Clears the list first and then copies entries in array order, so the call replaces the whole
     * list; a null array throws NullPointerException after the list has already been emptied.
     */
    public void setCT_WorksheetCols(final CT_WorksheetCols[] vCT_WorksheetColsArray) {
        this._CT_WorksheetColsList.clear();
        for (int i = 0; i < vCT_WorksheetColsArray.length; ++i) {
            this._CT_WorksheetColsList.add(vCT_WorksheetColsArray[i]);
        }
    }
    
    /**
     * Replaces in place, with the same bounds rule and message format as setCT_WorksheetCols(int,
     * ...).
     */
    public void setCT_WorksheetConditionalFormatting(final int index, final CT_WorksheetConditionalFormatting vCT_WorksheetConditionalFormatting) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._CT_WorksheetConditionalFormattingList.size()) {
            throw new IndexOutOfBoundsException("setCT_WorksheetConditionalFormatting: Index value '" + index + "' not in range [0.." + (this._CT_WorksheetConditionalFormattingList.size() - 1) + "]");
        }
        this._CT_WorksheetConditionalFormattingList.set(index, vCT_WorksheetConditionalFormatting);
    }
    
    /**
     * Replaces the whole list with the array's entries in order, clearing it before the copy.
     */
    public void setCT_WorksheetConditionalFormatting(final CT_WorksheetConditionalFormatting[] vCT_WorksheetConditionalFormattingArray) {
        this._CT_WorksheetConditionalFormattingList.clear();
        for (int i = 0; i < vCT_WorksheetConditionalFormattingArray.length; ++i) {
            this._CT_WorksheetConditionalFormattingList.add(vCT_WorksheetConditionalFormattingArray[i]);
        }
    }
    
    public void setCT_WorksheetCustomProperties(final CT_WorksheetCustomProperties CT_WorksheetCustomProperties) {
        this._CT_WorksheetCustomProperties = CT_WorksheetCustomProperties;
    }
    
    public void setCT_WorksheetCustomSheetViews(final CT_WorksheetCustomSheetViews CT_WorksheetCustomSheetViews) {
        this._CT_WorksheetCustomSheetViews = CT_WorksheetCustomSheetViews;
    }
    
    public void setCT_WorksheetDataConsolidate(final CT_WorksheetDataConsolidate CT_WorksheetDataConsolidate) {
        this._CT_WorksheetDataConsolidate = CT_WorksheetDataConsolidate;
    }
    
    public void setCT_WorksheetDimension(final CT_WorksheetDimension CT_WorksheetDimension) {
        this._CT_WorksheetDimension = CT_WorksheetDimension;
    }
    
    public void setCT_WorksheetDrawing(final CT_WorksheetDrawing CT_WorksheetDrawing) {
        this._CT_WorksheetDrawing = CT_WorksheetDrawing;
    }
    
    public void setCT_WorksheetExtLst(final CT_WorksheetExtLst CT_WorksheetExtLst) {
        this._CT_WorksheetExtLst = CT_WorksheetExtLst;
    }
    
    public void setCT_WorksheetHeaderFooter(final CT_WorksheetHeaderFooter CT_WorksheetHeaderFooter) {
        this._CT_WorksheetHeaderFooter = CT_WorksheetHeaderFooter;
    }
    
    public void setCT_WorksheetLegacyDrawing(final CT_WorksheetLegacyDrawing CT_WorksheetLegacyDrawing) {
        this._CT_WorksheetLegacyDrawing = CT_WorksheetLegacyDrawing;
    }
    
    public void setCT_WorksheetLegacyDrawingHF(final CT_WorksheetLegacyDrawingHF CT_WorksheetLegacyDrawingHF) {
        this._CT_WorksheetLegacyDrawingHF = CT_WorksheetLegacyDrawingHF;
    }
    
    public void setCT_WorksheetOLEObjects(final CT_WorksheetOLEObjects CT_WorksheetOLEObjects) {
        this._CT_WorksheetOLEObjects = CT_WorksheetOLEObjects;
    }
    
    public void setCT_WorksheetPageMargins(final CT_WorksheetPageMargins CT_WorksheetPageMargins) {
        this._CT_WorksheetPageMargins = CT_WorksheetPageMargins;
    }
    
    public void setCT_WorksheetPageSetup(final CT_WorksheetPageSetup CT_WorksheetPageSetup) {
        this._CT_WorksheetPageSetup = CT_WorksheetPageSetup;
    }
    
    public void setCT_WorksheetPhoneticPr(final CT_WorksheetPhoneticPr vCT_WorksheetPhoneticPr) {
        this._CT_WorksheetPhoneticPr = vCT_WorksheetPhoneticPr;
    }
    
    public void setCT_WorksheetPicture(final CT_WorksheetPicture CT_WorksheetPicture) {
        this._CT_WorksheetPicture = CT_WorksheetPicture;
    }
    
    public void setCT_WorksheetPrintOptions(final CT_WorksheetPrintOptions CT_WorksheetPrintOptions) {
        this._CT_WorksheetPrintOptions = CT_WorksheetPrintOptions;
    }
    
    public void setCT_WorksheetRowBreaks(final CT_WorksheetRowBreaks CT_WorksheetRowBreaks) {
        this._CT_WorksheetRowBreaks = CT_WorksheetRowBreaks;
    }
    
    public void setCT_WorksheetSheetData(final CT_WorksheetSheetData CT_WorksheetSheetData) {
        this._CT_WorksheetSheetData = CT_WorksheetSheetData;
    }
    
    public void setCT_WorksheetSheetFormatPr(final CT_WorksheetSheetFormatPr CT_WorksheetSheetFormatPr) {
        this._CT_WorksheetSheetFormatPr = CT_WorksheetSheetFormatPr;
    }
    
    public void setCT_WorksheetSheetPr(final CT_WorksheetSheetPr CT_WorksheetSheetPr) {
        this._CT_WorksheetSheetPr = CT_WorksheetSheetPr;
    }
    
    public void setCT_WorksheetSheetProtection(final CT_WorksheetSheetProtection CT_WorksheetSheetProtection) {
        this._CT_WorksheetSheetProtection = CT_WorksheetSheetProtection;
    }
    
    public void setCT_WorksheetSheetViews(final CT_WorksheetSheetViews CT_WorksheetSheetViews) {
        this._CT_WorksheetSheetViews = CT_WorksheetSheetViews;
    }
    
    public void setCT_WorksheetSortState(final CT_WorksheetSortState CT_WorksheetSortState) {
        this._CT_WorksheetSortState = CT_WorksheetSortState;
    }
    
    public void setCT_WorksheetWebPublishItems(final CT_WorksheetWebPublishItems CT_WorksheetWebPublishItems) {
        this._CT_WorksheetWebPublishItems = CT_WorksheetWebPublishItems;
    }
    
    public void setCellWatches(final CellWatches cellWatches) {
        this._cellWatches = cellWatches;
    }
    
    public void setControls(final Controls controls) {
        this._controls = controls;
    }
    
    public void setDataValidations(final DataValidations dataValidations) {
        this._dataValidations = dataValidations;
    }
    
    public void setHyperlinks(final Hyperlinks hyperlinks) {
        this._hyperlinks = hyperlinks;
    }
    
    public void setIgnoredErrors(final IgnoredErrors ignoredErrors) {
        this._ignoredErrors = ignoredErrors;
    }
    
    public void setMergeCells(final MergeCells mergeCells) {
        this._mergeCells = mergeCells;
    }
    
    public void setProtectedRanges(final ProtectedRanges protectedRanges) {
        this._protectedRanges = protectedRanges;
    }
    
    public void setScenarios(final Scenarios scenarios) {
        this._scenarios = scenarios;
    }
    
    public void setSheetCalcPr(final SheetCalcPr sheetCalcPr) {
        this._sheetCalcPr = sheetCalcPr;
    }
    
    public void setSmartTags(final SmartTags smartTags) {
        this._smartTags = smartTags;
    }
    
    public void setTableParts(final TableParts tableParts) {
        this._tableParts = tableParts;
    }
    
    /**
     * A new Validator is created on each call, so no validation state is shared; it walks this
     * object against its Castor descriptor and throws ValidationException on the first failure.
     */
    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }
}
