/*
 * Holds the child parts of a spreadsheet workbook as a data object: one reference field per
 * single-valued part, plus an ordered, growable list of FileRecoveryPr entries. Single-valued
 * parts are read and replaced through plain getter and setter pairs that store the caller's object
 * without copying or checking it. The recovery list has its own add, indexed get and set, bulk
 * replace, remove, count, array, Enumeration and Iterator methods, and they all work on the one
 * ArrayList created in the constructor. isValid and validate hand the whole object to Castor's
 * Validator, so schema correctness is decided there and not in these setters.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Abstract, so instances come from subclasses; because it implements Serializable, any non-null
 * value stored in these fields must itself be serializable for Java serialization of a workbook to
 * succeed.
 */
public abstract class CT_Workbook implements java.io.Serializable
{
    /**
     * Each single-valued part below starts as null and stays null until its setter runs; getters
     * return the stored reference, so callers share the object rather than getting a copy.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.FileVersion _fileVersion;

    private org.openxmlformats.schemas.spreadsheetml._2006.main.FileSharing _fileSharing;

    private org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookPr _workbookPr;

    private org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookProtection _workbookProtection;

    private org.openxmlformats.schemas.spreadsheetml._2006.main.BookViews _bookViews;

    private org.openxmlformats.schemas.spreadsheetml._2006.main.Sheets _sheets;

    private org.openxmlformats.schemas.spreadsheetml._2006.main.FunctionGroups _functionGroups;

    private org.openxmlformats.schemas.spreadsheetml._2006.main.ExternalReferences _externalReferences;

    private org.openxmlformats.schemas.spreadsheetml._2006.main.DefinedNames _definedNames;

    private org.openxmlformats.schemas.spreadsheetml._2006.main.CalcPr _calcPr;

    private org.openxmlformats.schemas.spreadsheetml._2006.main.OleSize _oleSize;

    private org.openxmlformats.schemas.spreadsheetml._2006.main.CustomWorkbookViews _customWorkbookViews;

    private org.openxmlformats.schemas.spreadsheetml._2006.main.PivotCaches _pivotCaches;

    private org.openxmlformats.schemas.spreadsheetml._2006.main.SmartTagPr _smartTagPr;

    private org.openxmlformats.schemas.spreadsheetml._2006.main.SmartTagTypes _smartTagTypes;

    private org.openxmlformats.schemas.spreadsheetml._2006.main.WebPublishing _webPublishing;

    /**
     * Raw List, so the compiler does not restrict its element type; the getters below cast each
     * element back to FileRecoveryPr, and an element of another type would make that cast throw
     * ClassCastException.
     */
    private java.util.List _fileRecoveryPrList;

    private org.openxmlformats.schemas.spreadsheetml._2006.main.WebPublishObjects _webPublishObjects;

    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookExtLst _CT_WorkbookExtLst;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_Workbook()
    {
        super();
        // Creating the list here lets every list method run right away with a count of 0; none of
        // them checks for a null list.
        _fileRecoveryPrList = new ArrayList();
    }

    public void addFileRecoveryPr(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.FileRecoveryPr vFileRecoveryPr)
    throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end; ArrayList accepts null and duplicates, so the same entry can appear
        // twice and the count grows by one per call.
        this._fileRecoveryPrList.add(vFileRecoveryPr);
    }

    public void addFileRecoveryPr(
            final int index,
            final org.openxmlformats.schemas.spreadsheetml._2006.main.FileRecoveryPr vFileRecoveryPr)
    throws java.lang.IndexOutOfBoundsException
    {
        // Inserts before the element currently at index and shifts later ones up; index may equal
        // the size to append, and ArrayList throws IndexOutOfBoundsException for an index below 0
        // or above the size. Example: list [a,b] with add(1,c) gives [a,c,b].
        this._fileRecoveryPrList.add(index, vFileRecoveryPr);
    }

    public java.util.Enumeration enumerateFileRecoveryPr()
    {
        // The Enumeration reads the live list through its iterator, so adding or removing entries
        // while enumerating makes the next read throw ConcurrentModificationException.
        return Collections.enumeration(_fileRecoveryPrList);
    }

    public BookViews getBookViews()
    {
        // Returns the stored reference, or null if setBookViews was never called; the other
        // single-part getters below behave the same way.
        return this._bookViews;
    }

    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookExtLst getCT_WorkbookExtLst()
    {
        return this._CT_WorkbookExtLst;
    }

    public org.openxmlformats.schemas.spreadsheetml._2006.main.CalcPr getCalcPr()
    {
        return this._calcPr;
    }

    public org.openxmlformats.schemas.spreadsheetml._2006.main.CustomWorkbookViews getCustomWorkbookViews()
    {
        return this._customWorkbookViews;
    }

    public org.openxmlformats.schemas.spreadsheetml._2006.main.DefinedNames getDefinedNames()
    {
        return this._definedNames;
    }

    public org.openxmlformats.schemas.spreadsheetml._2006.main.ExternalReferences getExternalReferences()
    {
        return this._externalReferences;
    }

    public org.openxmlformats.schemas.spreadsheetml._2006.main.FileRecoveryPr getFileRecoveryPr(
            final int index)
    throws java.lang.IndexOutOfBoundsException
    {
        // Explicit range check so the message names this method and the valid span; with an empty
        // list the span reads [0..-1], and with three entries index 3 fails while 0 to 2 pass.
        if ((index < 0) || (index >= this._fileRecoveryPrList.size())) {
            throw new IndexOutOfBoundsException("getFileRecoveryPr: Index value '" + index + "' not in range [0.." + (this._fileRecoveryPrList.size() - 1) + "]");
        }

        // The cast is needed because the list is raw; it holds for elements put in through the
        // typed add and set methods.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.FileRecoveryPr) _fileRecoveryPrList.get(index);
    }

    public org.openxmlformats.schemas.spreadsheetml._2006.main.FileRecoveryPr[] getFileRecoveryPr()
    {
        // Passing a zero-length typed array makes toArray allocate a new FileRecoveryPr array of
        // exactly the list size, so the result is detached from the list but holds the same entry
        // objects; for an empty list the zero-length array itself comes back.
        org.openxmlformats.schemas.spreadsheetml._2006.main.FileRecoveryPr[] array = new org.openxmlformats.schemas.spreadsheetml._2006.main.FileRecoveryPr[0];
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.FileRecoveryPr[]) this._fileRecoveryPrList.toArray(array);
    }

    public int getFileRecoveryPrCount()
    {
        return this._fileRecoveryPrList.size();
    }

    public org.openxmlformats.schemas.spreadsheetml._2006.main.FileSharing getFileSharing()
    {
        return this._fileSharing;
    }

    public org.openxmlformats.schemas.spreadsheetml._2006.main.FileVersion getFileVersion()
    {
        return this._fileVersion;
    }

    public org.openxmlformats.schemas.spreadsheetml._2006.main.FunctionGroups getFunctionGroups()
    {
        return this._functionGroups;
    }

    public org.openxmlformats.schemas.spreadsheetml._2006.main.OleSize getOleSize()
    {
        return this._oleSize;
    }

    public org.openxmlformats.schemas.spreadsheetml._2006.main.PivotCaches getPivotCaches()
    {
        return this._pivotCaches;
    }

    public org.openxmlformats.schemas.spreadsheetml._2006.main.Sheets getSheets()
    {
        return this._sheets;
    }

    public org.openxmlformats.schemas.spreadsheetml._2006.main.SmartTagPr getSmartTagPr()
    {
        return this._smartTagPr;
    }

    public org.openxmlformats.schemas.spreadsheetml._2006.main.SmartTagTypes getSmartTagTypes()
    {
        return this._smartTagTypes;
    }

    public org.openxmlformats.schemas.spreadsheetml._2006.main.WebPublishObjects getWebPublishObjects()
    {
        return this._webPublishObjects;
    }

    public org.openxmlformats.schemas.spreadsheetml._2006.main.WebPublishing getWebPublishing()
    {
        return this._webPublishing;
    }

    public org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookPr getWorkbookPr()
    {
        return this._workbookPr;
    }

    public org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookProtection getWorkbookProtection()
    {
        return this._workbookProtection;
    }

    public boolean isValid()
    {
        try {
            // Only ValidationException from validate becomes false here; other runtime exceptions
            // from the validator are not caught and still reach the caller.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public java.util.Iterator iterateFileRecoveryPr()
    {
        // Live iterator: its remove deletes from this object's list, and changing the list through
        // other methods while iterating causes ConcurrentModificationException.
        return this._fileRecoveryPrList.iterator();
    }

    public void removeAllFileRecoveryPr()
    {
        this._fileRecoveryPrList.clear();
    }

    public boolean removeFileRecoveryPr(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.FileRecoveryPr vFileRecoveryPr)
    {
        // Removes only the first entry equal to the argument by equals; it returns false and
        // leaves the list unchanged when nothing matches, so an entry added twice needs two calls
        // to remove.
        boolean removed = _fileRecoveryPrList.remove(vFileRecoveryPr);
        return removed;
    }

    public org.openxmlformats.schemas.spreadsheetml._2006.main.FileRecoveryPr removeFileRecoveryPrAt(
            final int index)
    {
        // No range check of its own here: ArrayList.remove throws IndexOutOfBoundsException for a
        // bad index, whereas getFileRecoveryPr builds its own message. Later entries shift down by
        // one, so removing index 0 from [a,b,c] returns a and leaves [b,c].
        java.lang.Object obj = this._fileRecoveryPrList.remove(index);
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.FileRecoveryPr) obj;
    }

    /**
     * Sets the value of field 'bookViews'.
     *
     * @param bookViews the value of field 'bookViews'.
     */
    public void setBookViews(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.BookViews bookViews)
    {
        this._bookViews = bookViews;
    }

    /**
     * Sets the value of field 'CT_WorkbookExtLst'.
     *
     * @param CT_WorkbookExtLst the value of field
     * 'CT_WorkbookExtLst'.
     */
    public void setCT_WorkbookExtLst(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookExtLst CT_WorkbookExtLst)
    {
        this._CT_WorkbookExtLst = CT_WorkbookExtLst;
    }

    /**
     * Sets the value of field 'calcPr'.
     *
     * @param calcPr the value of field 'calcPr'.
     */
    public void setCalcPr(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.CalcPr calcPr)
    {
        this._calcPr = calcPr;
    }

    /**
     * Sets the value of field 'customWorkbookViews'.
     *
     * @param customWorkbookViews the value of field
     * 'customWorkbookViews'.
     */
    public void setCustomWorkbookViews(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.CustomWorkbookViews customWorkbookViews)
    {
        this._customWorkbookViews = customWorkbookViews;
    }

    /**
     * Sets the value of field 'definedNames'.
     *
     * @param definedNames the value of field 'definedNames'.
     */
    public void setDefinedNames(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.DefinedNames definedNames)
    {
        this._definedNames = definedNames;
    }

    /**
     * Sets the value of field 'externalReferences'.
     *
     * @param externalReferences the value of field
     * 'externalReferences'.
     */
    public void setExternalReferences(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.ExternalReferences externalReferences)
    {
        this._externalReferences = externalReferences;
    }

    public void setFileRecoveryPr(
            final int index,
            final org.openxmlformats.schemas.spreadsheetml._2006.main.FileRecoveryPr vFileRecoveryPr)
    throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if ((index < 0) || (index >= this._fileRecoveryPrList.size())) {
            throw new IndexOutOfBoundsException("setFileRecoveryPr: Index value '" + index + "' not in range [0.." + (this._fileRecoveryPrList.size() - 1) + "]");
        }

        // Replaces in place, so the count does not change; unlike the two-argument add, an index
        // equal to the size is rejected by the check above.
        this._fileRecoveryPrList.set(index, vFileRecoveryPr);
    }

    public void setFileRecoveryPr(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.FileRecoveryPr[] vFileRecoveryPrArray)
    {
        //-- copy array
        _fileRecoveryPrList.clear();
        // Entries are copied one at a time after clearing, so the list keeps no link to the
        // caller's array and later edits to that array do not change it; an empty array leaves the
        // list empty.
        for (int index = 0; index < vFileRecoveryPrArray.length; index++) {
            this._fileRecoveryPrList.add(vFileRecoveryPrArray[index]);
        }
    }

    /**
     * Sets the value of field 'fileSharing'.
     *
     * @param fileSharing the value of field 'fileSharing'.
     */
    public void setFileSharing(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.FileSharing fileSharing)
    {
        this._fileSharing = fileSharing;
    }

    /**
     * Sets the value of field 'fileVersion'.
     *
     * @param fileVersion the value of field 'fileVersion'.
     */
    public void setFileVersion(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.FileVersion fileVersion)
    {
        this._fileVersion = fileVersion;
    }

    /**
     * Sets the value of field 'functionGroups'.
     *
     * @param functionGroups the value of field 'functionGroups'.
     */
    public void setFunctionGroups(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.FunctionGroups functionGroups)
    {
        this._functionGroups = functionGroups;
    }

    /**
     * Sets the value of field 'oleSize'.
     *
     * @param oleSize the value of field 'oleSize'.
     */
    public void setOleSize(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.OleSize oleSize)
    {
        this._oleSize = oleSize;
    }

    /**
     * Sets the value of field 'pivotCaches'.
     *
     * @param pivotCaches the value of field 'pivotCaches'.
     */
    public void setPivotCaches(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.PivotCaches pivotCaches)
    {
        this._pivotCaches = pivotCaches;
    }

    /**
     * Sets the value of field 'sheets'.
     *
     * @param sheets the value of field 'sheets'.
     */
    public void setSheets(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.Sheets sheets)
    {
        this._sheets = sheets;
    }

    /**
     * Sets the value of field 'smartTagPr'.
     *
     * @param smartTagPr the value of field 'smartTagPr'.
     */
    public void setSmartTagPr(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.SmartTagPr smartTagPr)
    {
        this._smartTagPr = smartTagPr;
    }

    /**
     * Sets the value of field 'smartTagTypes'.
     *
     * @param smartTagTypes the value of field 'smartTagTypes'.
     */
    public void setSmartTagTypes(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.SmartTagTypes smartTagTypes)
    {
        this._smartTagTypes = smartTagTypes;
    }

    /**
     * Sets the value of field 'webPublishObjects'.
     *
     * @param webPublishObjects the value of field
     * 'webPublishObjects'.
     */
    public void setWebPublishObjects(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.WebPublishObjects webPublishObjects)
    {
        this._webPublishObjects = webPublishObjects;
    }

    /**
     * Sets the value of field 'webPublishing'.
     *
     * @param webPublishing the value of field 'webPublishing'.
     */
    public void setWebPublishing(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.WebPublishing webPublishing)
    {
        this._webPublishing = webPublishing;
    }

    /**
     * Sets the value of field 'workbookPr'.
     *
     * @param workbookPr the value of field 'workbookPr'.
     */
    public void setWorkbookPr(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookPr workbookPr)
    {
        this._workbookPr = workbookPr;
    }

    /**
     * Sets the value of field 'workbookProtection'.
     *
     * @param workbookProtection the value of field
     * 'workbookProtection'.
     */
    public void setWorkbookProtection(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookProtection workbookProtection)
    {
        this._workbookProtection = workbookProtection;
    }

    /**
     * Method validate
     *
     *
     *
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // A new Castor Validator is built on each call, so no state carries over between calls; it
        // throws ValidationException when this object fails its schema description, and isValid
        // turns that into false.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
