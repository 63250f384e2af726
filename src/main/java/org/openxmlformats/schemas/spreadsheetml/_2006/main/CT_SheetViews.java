package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.util.ArrayList;
import java.util.Collections;

/**
 * CT_SheetViews is the list of <sheetView> records defined for
 * this worksheet.
 *
 */
public abstract class CT_SheetViews implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Sheet View
     */
    private java.util.List _CT_SheetViewsSheetViewList;

    /**
     * Sheet View Extension List
     */
    private CT_SheetViewsExtLst _CT_SheetViewsExtLst;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_SheetViews() {
        super();
        this._CT_SheetViewsSheetViewList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vCT_SheetViewsSheetView
     */
    public void addCT_SheetViewsSheetView(CT_SheetViewsSheetView vCT_SheetViewsSheetView)
            throws java.lang.IndexOutOfBoundsException {
        // Unlike the selection lists in CT_SheetView, this list has no size cap despite the
        // declared exception; only a bad index in the other overload throws.
        _CT_SheetViewsSheetViewList.add(vCT_SheetViewsSheetView);
    }

    /**
     * 
     * 
     * @param index
     * @param vCT_SheetViewsSheetView
     */
    public void addCT_SheetViewsSheetView(int index, CT_SheetViewsSheetView vCT_SheetViewsSheetView)
            throws java.lang.IndexOutOfBoundsException {
        // Index may be 0..size; values outside that throw from ArrayList.add.
        _CT_SheetViewsSheetViewList.add(index, vCT_SheetViewsSheetView);
    }

    /**
     * Method enumerateCT_SheetViewsSheetView.
     * 
     * @return an Enumeration over all
     * CT_SheetViewsSheetView elements
     */
    public java.util.Enumeration enumerateCT_SheetViewsSheetView() {
        return Collections.enumeration(_CT_SheetViewsSheetViewList);
    }

    /**
     * Returns the value of field 'CT_SheetViewsExtLst'. The field
     * 'CT_SheetViewsExtLst' has the following description: Sheet
     * View Extension List
     * 
     * @return the value of field 'CT_SheetViewsExtLst'.
     */
    public CT_SheetViewsExtLst getCT_SheetViewsExtLst() {
        return this._CT_SheetViewsExtLst;
    }

    /**
     * 
     * 
     * @param index
     */
    public CT_SheetViewsSheetView getCT_SheetViewsSheetView(int index)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _CT_SheetViewsSheetViewList.size()) {
            // For an empty list the message reads [0..-1].
            throw new IndexOutOfBoundsException("getCT_SheetViewsSheetView: Index value '" + index + "' not in range [0.." + (_CT_SheetViewsSheetViewList.size() - 1) + "]");
        }

        return (CT_SheetViewsSheetView) _CT_SheetViewsSheetViewList.get(index);
    }

    public CT_SheetViewsSheetView[] getCT_SheetViewsSheetView() {
        CT_SheetViewsSheetView[] array = new CT_SheetViewsSheetView[0];
        // A new array is returned; the list itself is not exposed, though the elements are shared.
        return (CT_SheetViewsSheetView[]) this._CT_SheetViewsSheetViewList.toArray(array);
    }

    /**
     * Method getCT_SheetViewsSheetViewCount.
     * 
     * @return the size of this collection
     */
    public int getCT_SheetViewsSheetViewCount() {
        return this._CT_SheetViewsSheetViewList.size();
    }

    /**
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateCT_SheetViewsSheetView.
     * 
     * @return an Iterator over all
     * CT_SheetViewsSheetView elements
     */
    public java.util.Iterator iterateCT_SheetViewsSheetView() {
        return this._CT_SheetViewsSheetViewList.iterator();
    }

    public void removeAllCT_SheetViewsSheetView() {
        this._CT_SheetViewsSheetViewList.clear();
    }

    /**
     * 
     * 
     * @param vCT_SheetViewsSheetView
     * @return true if the object was removed from the collection.
     */
    public boolean removeCT_SheetViewsSheetView(CT_SheetViewsSheetView vCT_SheetViewsSheetView) {
        // Matches by equals() and removes only the first hit.
        boolean removed = _CT_SheetViewsSheetViewList.remove(vCT_SheetViewsSheetView);
        return removed;
    }

    /**
     * 
     * 
     * @param index
     */
    public CT_SheetViewsSheetView removeCT_SheetViewsSheetViewAt(int index) {
        // An out-of-range index throws from the list without the formatted message used by get and
        // set.
        java.lang.Object obj = this._CT_SheetViewsSheetViewList.remove(index);
        return (CT_SheetViewsSheetView) obj;
    }

    /**
     * Sets the value of field 'CT_SheetViewsExtLst'. The field
     * 'CT_SheetViewsExtLst' has the following description: Sheet
     * View Extension List
     * 
     * @param CT_SheetViewsExtLst the value of field
     * 'CT_SheetViewsExtLst'.
     */
    public void setCT_SheetViewsExtLst(CT_SheetViewsExtLst CT_SheetViewsExtLst) {
        this._CT_SheetViewsExtLst = CT_SheetViewsExtLst;
    }

    /**
     * 
     * 
     * @param index
     * @param vCT_SheetViewsSheetView
     */
    public void setCT_SheetViewsSheetView(int index, CT_SheetViewsSheetView vCT_SheetViewsSheetView)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _CT_SheetViewsSheetViewList.size()) {
            throw new IndexOutOfBoundsException("setCT_SheetViewsSheetView: Index value '" + index + "' not in range [0.." + (_CT_SheetViewsSheetViewList.size() - 1) + "]");
        }

        _CT_SheetViewsSheetViewList.set(index, vCT_SheetViewsSheetView);
    }

    /**
     * 
     * 
     * @param vCT_SheetViewsSheetViewArray
     */
    public void setCT_SheetViewsSheetView(CT_SheetViewsSheetView[] vCT_SheetViewsSheetViewArray) {
        //-- copy array
        _CT_SheetViewsSheetViewList.clear();

        // The list is cleared before copying; a null array throws NullPointerException with the
        // list already empty.
        for (int i = 0; i < vCT_SheetViewsSheetViewArray.length; i++) {
                this._CT_SheetViewsSheetViewList.add(vCT_SheetViewsSheetViewArray[i]);
        }
    }

    /**
     * Method validate
     */
    public void validate()
            throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
