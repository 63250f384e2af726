package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Class CT_BookViews.
 */
public abstract class CT_BookViews implements java.io.Serializable {

      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/
    
    private java.util.List _workbookViewList = new java.util.ArrayList();


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_BookViews() {
        // The view list starts empty, never null, so getWorkbookViewCount() returns 0 before
        // anything is added.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addWorkbookView
     * 
     * 
     * 
     * @param vWorkbookView
     */
    public void addWorkbookView(org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookView vWorkbookView)
        throws java.lang.IndexOutOfBoundsException
    {
        // The list is raw and accepts duplicates and nulls; no check is made here.
        _workbookViewList.add(vWorkbookView);
    }

    /**
     * Method addWorkbookView
     * 
     * 
     * 
     * @param index
     * @param vWorkbookView
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addWorkbookView(int index, org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookView vWorkbookView)
        throws java.lang.IndexOutOfBoundsException
    {
        _workbookViewList.add(index, vWorkbookView);
    }

    /**
     * Method enumerateWorkbookView
     */
    public java.util.Enumeration enumerateWorkbookView()
    {
        return java.util.Collections.enumeration(_workbookViewList);
    }

    /**
     * Method getWorkbookView
     * 
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookView getWorkbookView(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _workbookViewList.size())) {
            // On an empty list the message shows the range as [0..-1], because size()-1 is used.
            throw new IndexOutOfBoundsException("getWorkbookView: Index value '" + index + "' not in range [0.." + (_workbookViewList.size() - 1) + "]");
        }

        return (org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookView) _workbookViewList.get(index);
    }

    /**
     * Method getWorkbookView
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookView[] getWorkbookView()
    {
        int size = _workbookViewList.size();
        org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookView[] mArray = new org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookView[size];
        for (int index = 0; index < size; index++) {
            // Copies element by element into a new array, so changing the array does not change
            // the list. The elements themselves are shared, not copied.
            mArray[index] = (org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookView) _workbookViewList.get(index);
        }
        return mArray;
    }

    /**
     * Method getWorkbookViewCount
     */
    public int getWorkbookViewCount()
    {
        return _workbookViewList.size();
    }

    /**
     * Method isValid
     * 
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateWorkbookView
     */
    public java.util.Iterator iterateWorkbookView()
    {
        // The iterator is backed by the live list; changing the list while iterating throws
        // ConcurrentModificationException, as ArrayList does.
        return _workbookViewList.iterator();
    }

    public void removeAllWorkbookView()
    {
        _workbookViewList.clear();
    }

    /**
     * Method removeWorkbookView
     * 
     * 
     * 
     * @param vWorkbookView
     */
    public boolean removeWorkbookView(org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookView vWorkbookView)
    {
        // Removes only the first element that equals the argument and returns false if there was
        // none.
        boolean removed = _workbookViewList.remove(vWorkbookView);
        return removed;
    }

    /**
     * Method removeWorkbookViewAt
     * 
     * 
     * 
     * @param index
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookView removeWorkbookViewAt(int index)
    {
        // No explicit bounds check here, unlike getWorkbookView; an out-of-range index fails
        // inside ArrayList.remove.
        java.lang.Object obj = _workbookViewList.remove(index);
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookView) obj;
    }

    /**
     * Method setWorkbookView
     * 
     * 
     * 
     * @param index
     * @param vWorkbookView
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setWorkbookView(int index, org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookView vWorkbookView)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _workbookViewList.size())) {
            throw new IndexOutOfBoundsException("setWorkbookView: Index value '" + index + "' not in range [0.." + (_workbookViewList.size() - 1) + "]");
        }

        _workbookViewList.set(index, vWorkbookView);
    }

    /**
     * Method setWorkbookView
     * 
     * 
     * 
     * @param vWorkbookViewArray
     */
    public void setWorkbookView(org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookView[] vWorkbookViewArray)
    {
        //-- copy array
        _workbookViewList.clear();

        // The list is cleared before the loop, so a null array throws NullPointerException after
        // the old contents are already gone.
        for (int i = 0; i < vWorkbookViewArray.length; i++) {
                _workbookViewList.add(vWorkbookViewArray[i]);
        }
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
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
