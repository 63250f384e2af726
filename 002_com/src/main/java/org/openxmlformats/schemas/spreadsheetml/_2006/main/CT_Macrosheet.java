/*
 * Holds the parts of a macro sheet in memory. Most child parts are single optional references that
 * stay null until set, while column groups and conditional formatting blocks can repeat and so
 * live in two ordered lists. Each single part has a plain getter and setter with no checks. Each
 * list has add, indexed get and set, count, whole-array get and set, iterate, enumerate and remove
 * operations. Nothing is checked as values are stored; callers run validate or isValid once the
 * object is filled in, and both hand the whole object to a Castor Validator.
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
 * Declared abstract, so instances come only from subclasses, which share every field and all the
 * list handling below.
 */
public abstract class CT_Macrosheet implements Serializable {
    /**
     * Each single-valued part starts null and stays null until its setter runs; null means the
     * part is absent, and each getter returns the stored reference as is.
     */
    private CT_MacrosheetSheetPr _CT_MacrosheetSheetPr;
    private CT_MacrosheetDimension _CT_MacrosheetDimension;
    private CT_MacrosheetSheetViews _CT_MacrosheetSheetViews;
    private SheetFormatPr _sheetFormatPr;
    /**
     * Keeps CT_MacrosheetCols entries in insertion order. The field is created here and only ever
     * cleared, never replaced, so it is never null, and the methods below are its only writers.
     */
    private List _CT_MacrosheetColsList = new ArrayList();
    private CT_MacrosheetSheetData _CT_MacrosheetSheetData;
    private CT_MacrosheetSheetProtection _CT_MacrosheetSheetProtection;
    private CT_MacrosheetAutoFilter _CT_MacrosheetAutoFilter;
    private CT_MacrosheetSortState _CT_MacrosheetSortState;
    private CT_MacrosheetDataConsolidate _CT_MacrosheetDataConsolidate;
    private CT_MacrosheetCustomSheetViews _CT_MacrosheetCustomSheetViews;
    private CT_MacrosheetPhoneticPr _CT_MacrosheetPhoneticPr;
    /**
     * Holds CT_MacrosheetConditionalFormatting entries in insertion order, following the same
     * rules as the column list: created once, cleared in place, never null.
     */
    private List _CT_MacrosheetConditionalFormattingList = new ArrayList();
    private CT_MacrosheetPrintOptions _CT_MacrosheetPrintOptions;
    private CT_MacrosheetPageMargins _CT_MacrosheetPageMargins;
    private CT_MacrosheetPageSetup _CT_MacrosheetPageSetup;
    private CT_MacrosheetHeaderFooter _CT_MacrosheetHeaderFooter;
    private CT_MacrosheetRowBreaks _CT_MacrosheetRowBreaks;
    private CT_MacrosheetColBreaks _CT_MacrosheetColBreaks;
    private CT_MacrosheetCustomProperties _CT_MacrosheetCustomProperties;
    private CT_MacrosheetDrawing _CT_MacrosheetDrawing;
    private CT_MacrosheetLegacyDrawing _CT_MacrosheetLegacyDrawing;
    private CT_MacrosheetLegacyDrawingHF _CT_MacrosheetLegacyDrawingHF;
    private CT_MacrosheetPicture _CT_MacrosheetPicture;
    private CT_MacrosheetOleObjects _CT_MacrosheetOleObjects;
    private CT_MacrosheetExtLst _CT_MacrosheetExtLst;

    /**
     * Appends at the end with no check, so a null or a duplicate is stored as is and the count
     * grows by one.
     */
    public void addCT_MacrosheetCols(CT_MacrosheetCols _vCT_MacrosheetCols) throws IndexOutOfBoundsException {
        this._CT_MacrosheetColsList.add(_vCT_MacrosheetCols);
    }

    /**
     * Inserts at _index and shifts the entry there and every later one up by one. An index equal
     * to the count appends; a negative index or one past the count makes ArrayList throw
     * IndexOutOfBoundsException, so with 2 entries index 2 appends and index 3 throws.
     */
    public void addCT_MacrosheetCols(int _index, CT_MacrosheetCols _vCT_MacrosheetCols) throws IndexOutOfBoundsException {
        this._CT_MacrosheetColsList.add(_index, _vCT_MacrosheetCols);
    }

    /**
     * Appends with the same rules as for columns: no check, and nulls and duplicates are kept in
     * order.
     */
    public void addCT_MacrosheetConditionalFormatting(CT_MacrosheetConditionalFormatting _vCT_MacrosheetConditionalFormatting) throws IndexOutOfBoundsException {
        this._CT_MacrosheetConditionalFormattingList.add(_vCT_MacrosheetConditionalFormatting);
    }

    /**
     * Inserts with the same range rule as the column form: 0 up to the current count, otherwise
     * ArrayList throws IndexOutOfBoundsException.
     */
    public void addCT_MacrosheetConditionalFormatting(int _index, CT_MacrosheetConditionalFormatting _vCT_MacrosheetConditionalFormatting) throws IndexOutOfBoundsException {
        this._CT_MacrosheetConditionalFormattingList.add(_index, _vCT_MacrosheetConditionalFormatting);
    }

    /**
     * Enumerates the live list, not a copy; for a fixed snapshot, use the array form of
     * getCT_MacrosheetCols.
     */
    public Enumeration enumerateCT_MacrosheetCols() {
        return Collections.enumeration(this._CT_MacrosheetColsList);
    }

    /**
     * Also backed by the live list, like the column enumeration.
     */
    public Enumeration enumerateCT_MacrosheetConditionalFormatting() {
        return Collections.enumeration(this._CT_MacrosheetConditionalFormattingList);
    }

    public CT_MacrosheetAutoFilter getCT_MacrosheetAutoFilter() {
        return this._CT_MacrosheetAutoFilter;
    }

    public CT_MacrosheetColBreaks getCT_MacrosheetColBreaks() {
        return this._CT_MacrosheetColBreaks;
    }

    /**
     * Checks the range itself so the message names this method. With 2 entries, index 2 fails with
     * "not in range [0..1]"; on an empty list every index fails and the message reads [0..-1].
     */
    public CT_MacrosheetCols getCT_MacrosheetCols(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._CT_MacrosheetColsList.size()) {
            throw new IndexOutOfBoundsException("getCT_MacrosheetCols: Index value '" + index + "' not in range [0.." + (this._CT_MacrosheetColsList.size() - 1) + "]");
        }
        // The cast is needed because the list is raw. Only the typed add and set methods write to
        // this private list, so each entry is a CT_MacrosheetCols or null, and a null entry is
        // returned as null.
        return (CT_MacrosheetCols) this._CT_MacrosheetColsList.get(index);
    }

    public CT_MacrosheetCols[] getCT_MacrosheetCols() {
        // The zero-length array only fixes the element type. toArray allocates a new array sized
        // to the list, so 3 entries give a length-3 array and an empty list gives length 0.
        // Writing into the array does not change the list, though both hold the same element
        // objects.
        CT_MacrosheetCols[] colsArray = new CT_MacrosheetCols[0];
        return (CT_MacrosheetCols[]) this._CT_MacrosheetColsList.toArray(colsArray);
    }

    public int getCT_MacrosheetColsCount() {
        return this._CT_MacrosheetColsList.size();
    }

    /**
     * Uses the same range check as the column getter: with 1 entry, index -1 or 1 fails with "not
     * in range [0..0]".
     */
    public CT_MacrosheetConditionalFormatting getCT_MacrosheetConditionalFormatting(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._CT_MacrosheetConditionalFormattingList.size()) {
            throw new IndexOutOfBoundsException("getCT_MacrosheetConditionalFormatting: Index value '" + index + "' not in range [0.." + (this._CT_MacrosheetConditionalFormattingList.size() - 1) + "]");
        }
        return (CT_MacrosheetConditionalFormatting) this._CT_MacrosheetConditionalFormattingList.get(index);
    }

    public CT_MacrosheetConditionalFormatting[] getCT_MacrosheetConditionalFormatting() {
        // Builds a new array on each call, sized to the list, in list order.
        CT_MacrosheetConditionalFormatting[] formattingArray = new CT_MacrosheetConditionalFormatting[0];
        return (CT_MacrosheetConditionalFormatting[]) this._CT_MacrosheetConditionalFormattingList.toArray(formattingArray);
    }

    public int getCT_MacrosheetConditionalFormattingCount() {
        return this._CT_MacrosheetConditionalFormattingList.size();
    }

    public CT_MacrosheetCustomProperties getCT_MacrosheetCustomProperties() {
        return this._CT_MacrosheetCustomProperties;
    }

    public CT_MacrosheetCustomSheetViews getCT_MacrosheetCustomSheetViews() {
        return this._CT_MacrosheetCustomSheetViews;
    }

    public CT_MacrosheetDataConsolidate getCT_MacrosheetDataConsolidate() {
        return this._CT_MacrosheetDataConsolidate;
    }

    public CT_MacrosheetDimension getCT_MacrosheetDimension() {
        return this._CT_MacrosheetDimension;
    }

    public CT_MacrosheetDrawing getCT_MacrosheetDrawing() {
        return this._CT_MacrosheetDrawing;
    }

    public CT_MacrosheetExtLst getCT_MacrosheetExtLst() {
        return this._CT_MacrosheetExtLst;
    }

    public CT_MacrosheetHeaderFooter getCT_MacrosheetHeaderFooter() {
        return this._CT_MacrosheetHeaderFooter;
    }

    public CT_MacrosheetLegacyDrawing getCT_MacrosheetLegacyDrawing() {
        return this._CT_MacrosheetLegacyDrawing;
    }

    public CT_MacrosheetLegacyDrawingHF getCT_MacrosheetLegacyDrawingHF() {
        return this._CT_MacrosheetLegacyDrawingHF;
    }

    public CT_MacrosheetOleObjects getCT_MacrosheetOleObjects() {
        return this._CT_MacrosheetOleObjects;
    }

    public CT_MacrosheetPageMargins getCT_MacrosheetPageMargins() {
        return this._CT_MacrosheetPageMargins;
    }

    public CT_MacrosheetPageSetup getCT_MacrosheetPageSetup() {
        return this._CT_MacrosheetPageSetup;
    }

    public CT_MacrosheetPhoneticPr getCT_MacrosheetPhoneticPr() {
        return this._CT_MacrosheetPhoneticPr;
    }

    public CT_MacrosheetPicture getCT_MacrosheetPicture() {
        return this._CT_MacrosheetPicture;
    }

    public CT_MacrosheetPrintOptions getCT_MacrosheetPrintOptions() {
        return this._CT_MacrosheetPrintOptions;
    }

    public CT_MacrosheetRowBreaks getCT_MacrosheetRowBreaks() {
        return this._CT_MacrosheetRowBreaks;
    }

    public CT_MacrosheetSheetData getCT_MacrosheetSheetData() {
        return this._CT_MacrosheetSheetData;
    }

    public CT_MacrosheetSheetPr getCT_MacrosheetSheetPr() {
        return this._CT_MacrosheetSheetPr;
    }

    public CT_MacrosheetSheetProtection getCT_MacrosheetSheetProtection() {
        return this._CT_MacrosheetSheetProtection;
    }

    public CT_MacrosheetSheetViews getCT_MacrosheetSheetViews() {
        return this._CT_MacrosheetSheetViews;
    }

    public CT_MacrosheetSortState getCT_MacrosheetSortState() {
        return this._CT_MacrosheetSortState;
    }

    public SheetFormatPr getSheetFormatPr() {
        return this._sheetFormatPr;
    }

    /**
     * Turns validate's ValidationException into false, while any other exception still propagates.
     * No result is stored, so the full check runs again on every call.
     */
    public boolean isValid() {
        try {
            validate();
            return true;
        } catch (ValidationException e) {
            return false;
        }
    }

    /**
     * Returns a live iterator, so calling its remove deletes the entry from this object's list
     * directly.
     */
    public Iterator iterateCT_MacrosheetCols() {
        return this._CT_MacrosheetColsList.iterator();
    }

    public Iterator iterateCT_MacrosheetConditionalFormatting() {
        return this._CT_MacrosheetConditionalFormattingList.iterator();
    }

    /**
     * Empties the list in place; the same list object stays, so later adds need no reset.
     */
    public void removeAllCT_MacrosheetCols() {
        this._CT_MacrosheetColsList.clear();
    }

    public void removeAllCT_MacrosheetConditionalFormatting() {
        this._CT_MacrosheetConditionalFormattingList.clear();
    }

    /**
     * Matches with equals and removes only the first equal entry; it returns false and changes
     * nothing when no entry matches.
     */
    public boolean removeCT_MacrosheetCols(CT_MacrosheetCols vCT_MacrosheetCols) {
        return this._CT_MacrosheetColsList.remove(vCT_MacrosheetCols);
    }

    /**
     * There is no own range check: an index outside 0 to count-1 makes ArrayList throw
     * IndexOutOfBoundsException. Later entries shift down, so with A, B, C removing at 0 returns A
     * and leaves B at 0 and C at 1.
     */
    public CT_MacrosheetCols removeCT_MacrosheetColsAt(int index) {
        return (CT_MacrosheetCols) this._CT_MacrosheetColsList.remove(index);
    }

    /**
     * Matches by equals, removes only the first hit, and returns false if nothing matched.
     */
    public boolean removeCT_MacrosheetConditionalFormatting(CT_MacrosheetConditionalFormatting vCT_MacrosheetConditionalFormatting) {
        return this._CT_MacrosheetConditionalFormattingList.remove(vCT_MacrosheetConditionalFormatting);
    }

    /**
     * Same rules as removeCT_MacrosheetColsAt: ArrayList enforces the range, and later entries
     * shift down by one.
     */
    public CT_MacrosheetConditionalFormatting removeCT_MacrosheetConditionalFormattingAt(int index) {
        return (CT_MacrosheetConditionalFormatting) this._CT_MacrosheetConditionalFormattingList.remove(index);
    }

    /**
     * Replaces the reference with no check; passing null marks the auto filter as absent again.
     */
    public void setCT_MacrosheetAutoFilter(CT_MacrosheetAutoFilter _CT_MacrosheetAutoFilter) {
        this._CT_MacrosheetAutoFilter = _CT_MacrosheetAutoFilter;
    }

    public void setCT_MacrosheetColBreaks(CT_MacrosheetColBreaks _CT_MacrosheetColBreaks) {
        this._CT_MacrosheetColBreaks = _CT_MacrosheetColBreaks;
    }

    /**
     * Only replaces an existing slot, so the index must be below the count and the list never
     * grows. The range check runs before set, so on failure the list is unchanged.
     */
    public void setCT_MacrosheetCols(int index, CT_MacrosheetCols vCT_MacrosheetCols) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._CT_MacrosheetColsList.size()) {
            throw new IndexOutOfBoundsException("setCT_MacrosheetCols: Index value '" + index + "' not in range [0.." + (this._CT_MacrosheetColsList.size() - 1) + "]");
        }
        this._CT_MacrosheetColsList.set(index, vCT_MacrosheetCols);
    }

    /**
     * Replaces the whole list: old entries are dropped first, then the array's elements are copied
     * in order, so later changes to the array do not reach the list. An empty array leaves the
     * list empty.
     */
    public void setCT_MacrosheetCols(CT_MacrosheetCols[] vCT_MacrosheetColsArray) {
        this._CT_MacrosheetColsList.clear();
        for (CT_MacrosheetCols cols : vCT_MacrosheetColsArray) {
            this._CT_MacrosheetColsList.add(cols);
        }
    }

    /**
     * Replaces an existing slot only, with the same range check and message form as the getter.
     */
    public void setCT_MacrosheetConditionalFormatting(int index, CT_MacrosheetConditionalFormatting vCT_MacrosheetConditionalFormatting) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._CT_MacrosheetConditionalFormattingList.size()) {
            throw new IndexOutOfBoundsException("setCT_MacrosheetConditionalFormatting: Index value '" + index + "' not in range [0.." + (this._CT_MacrosheetConditionalFormattingList.size() - 1) + "]");
        }
        this._CT_MacrosheetConditionalFormattingList.set(index, vCT_MacrosheetConditionalFormatting);
    }

    /**
     * Clears, then copies the array in order, so the list ends up holding exactly the array's
     * elements.
     */
    public void setCT_MacrosheetConditionalFormatting(CT_MacrosheetConditionalFormatting[] vCT_MacrosheetConditionalFormattingArray) {
        this._CT_MacrosheetConditionalFormattingList.clear();
        for (CT_MacrosheetConditionalFormatting formatting : vCT_MacrosheetConditionalFormattingArray) {
            this._CT_MacrosheetConditionalFormattingList.add(formatting);
        }
    }

    public void setCT_MacrosheetCustomProperties(CT_MacrosheetCustomProperties _CT_MacrosheetCustomProperties) {
        this._CT_MacrosheetCustomProperties = _CT_MacrosheetCustomProperties;
    }

    public void setCT_MacrosheetCustomSheetViews(CT_MacrosheetCustomSheetViews _CT_MacrosheetCustomSheetViews) {
        this._CT_MacrosheetCustomSheetViews = _CT_MacrosheetCustomSheetViews;
    }

    public void setCT_MacrosheetDataConsolidate(CT_MacrosheetDataConsolidate _CT_MacrosheetDataConsolidate) {
        this._CT_MacrosheetDataConsolidate = _CT_MacrosheetDataConsolidate;
    }

    public void setCT_MacrosheetDimension(CT_MacrosheetDimension _CT_MacrosheetDimension) {
        this._CT_MacrosheetDimension = _CT_MacrosheetDimension;
    }

    public void setCT_MacrosheetDrawing(CT_MacrosheetDrawing _CT_MacrosheetDrawing) {
        this._CT_MacrosheetDrawing = _CT_MacrosheetDrawing;
    }

    public void setCT_MacrosheetExtLst(CT_MacrosheetExtLst _CT_MacrosheetExtLst) {
        this._CT_MacrosheetExtLst = _CT_MacrosheetExtLst;
    }

    public void setCT_MacrosheetHeaderFooter(CT_MacrosheetHeaderFooter _CT_MacrosheetHeaderFooter) {
        this._CT_MacrosheetHeaderFooter = _CT_MacrosheetHeaderFooter;
    }

    public void setCT_MacrosheetLegacyDrawing(CT_MacrosheetLegacyDrawing _CT_MacrosheetLegacyDrawing) {
        this._CT_MacrosheetLegacyDrawing = _CT_MacrosheetLegacyDrawing;
    }

    public void setCT_MacrosheetLegacyDrawingHF(CT_MacrosheetLegacyDrawingHF _CT_MacrosheetLegacyDrawingHF) {
        this._CT_MacrosheetLegacyDrawingHF = _CT_MacrosheetLegacyDrawingHF;
    }

    public void setCT_MacrosheetOleObjects(CT_MacrosheetOleObjects _CT_MacrosheetOleObjects) {
        this._CT_MacrosheetOleObjects = _CT_MacrosheetOleObjects;
    }

    public void setCT_MacrosheetPageMargins(CT_MacrosheetPageMargins _CT_MacrosheetPageMargins) {
        this._CT_MacrosheetPageMargins = _CT_MacrosheetPageMargins;
    }

    public void setCT_MacrosheetPageSetup(CT_MacrosheetPageSetup _CT_MacrosheetPageSetup) {
        this._CT_MacrosheetPageSetup = _CT_MacrosheetPageSetup;
    }

    public void setCT_MacrosheetPhoneticPr(CT_MacrosheetPhoneticPr _CT_MacrosheetPhoneticPr) {
        this._CT_MacrosheetPhoneticPr = _CT_MacrosheetPhoneticPr;
    }

    public void setCT_MacrosheetPicture(CT_MacrosheetPicture _CT_MacrosheetPicture) {
        this._CT_MacrosheetPicture = _CT_MacrosheetPicture;
    }

    public void setCT_MacrosheetPrintOptions(CT_MacrosheetPrintOptions _CT_MacrosheetPrintOptions) {
        this._CT_MacrosheetPrintOptions = _CT_MacrosheetPrintOptions;
    }

    public void setCT_MacrosheetRowBreaks(CT_MacrosheetRowBreaks _CT_MacrosheetRowBreaks) {
        this._CT_MacrosheetRowBreaks = _CT_MacrosheetRowBreaks;
    }

    public void setCT_MacrosheetSheetData(CT_MacrosheetSheetData _CT_MacrosheetSheetData) {
        this._CT_MacrosheetSheetData = _CT_MacrosheetSheetData;
    }

    public void setCT_MacrosheetSheetPr(CT_MacrosheetSheetPr _CT_MacrosheetSheetPr) {
        this._CT_MacrosheetSheetPr = _CT_MacrosheetSheetPr;
    }

    public void setCT_MacrosheetSheetProtection(CT_MacrosheetSheetProtection _CT_MacrosheetSheetProtection) {
        this._CT_MacrosheetSheetProtection = _CT_MacrosheetSheetProtection;
    }

    public void setCT_MacrosheetSheetViews(CT_MacrosheetSheetViews _CT_MacrosheetSheetViews) {
        this._CT_MacrosheetSheetViews = _CT_MacrosheetSheetViews;
    }

    public void setCT_MacrosheetSortState(CT_MacrosheetSortState _CT_MacrosheetSortState) {
        this._CT_MacrosheetSortState = _CT_MacrosheetSortState;
    }

    public void setSheetFormatPr(SheetFormatPr _sheetFormatPr) {
        this._sheetFormatPr = _sheetFormatPr;
    }

    /**
     * Validation happens only here and in isValid, never in the setters. A new Castor Validator
     * checks the whole object on each call and throws ValidationException when a constraint is not
     * met.
     */
    public void validate() throws ValidationException {
        new Validator().validate(this);
    }
}
