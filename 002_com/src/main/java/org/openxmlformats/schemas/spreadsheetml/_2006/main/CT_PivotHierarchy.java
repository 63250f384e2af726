package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Pivot Table Hierarchy
**/
public abstract class CT_PivotHierarchy implements java.io.Serializable
{
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Outline Hierarchy Indicator
     *
    **/
    private boolean _outline = false;

    /**
     * keeps track of state for field: _outline
     */
    private boolean _has_outline;

    /**
     * Multiple Item Selection Allowed Indicator
     *
    **/
    private boolean _multipleItemSelectionAllowed = false;

    /**
     * keeps track of state for field: _multipleItemSelectionAllowed
     */
    private boolean _has_multipleItemSelectionAllowed;

    /**
     * Subtotal at Top Indicator
     *
    **/
    private boolean _subtotalTop = false;

    /**
     * keeps track of state for field: _subtotalTop
     */
    private boolean _has_subtotalTop;

    /**
     * Show In Field List Indicator
     *
    **/
    private boolean _showInFieldList = true;

    /**
     * keeps track of state for field: _showInFieldList
     */
    private boolean _has_showInFieldList;

    /**
     * Drag To Row Area Indicator
     *
    **/
    private boolean _dragToRow = true;

    /**
     * keeps track of state for field: _dragToRow
     */
    private boolean _has_dragToRow;

    /**
     * Drag To Column Area Indicator
     *
    **/
    private boolean _dragToCol = true;

    /**
     * keeps track of state for field: _dragToCol
     */
    private boolean _has_dragToCol;

    /**
     * Drag To Page Area Indicator
     *
    **/
    private boolean _dragToPage = true;

    /**
     * keeps track of state for field: _dragToPage
     */
    private boolean _has_dragToPage;

    /**
     * Drag To Data Area Indicator
     *
    **/
    private boolean _dragToData = false;

    /**
     * keeps track of state for field: _dragToData
     */
    private boolean _has_dragToData;

    /**
     * Drag To Hidden Mode Indicator
     *
    **/
    private boolean _dragOff = true;

    /**
     * keeps track of state for field: _dragOff
     */
    private boolean _has_dragOff;

    /**
     * Include New Items In Manual Filter Indicator
     *
    **/
    private boolean _includeNewItemsInFilter = false;

    /**
     * keeps track of state for field: _includeNewItemsInFilter
     */
    private boolean _has_includeNewItemsInFilter;

    /**
     * Hierarchy Caption Override
     *
    **/
    private java.lang.String _caption;

    /**
     * Hierarchy Sets
     *
    **/
    private Mps _mps;

    /**
     * PivotTable Field Cached Members Collection
     *
    **/
    private java.util.List _membersList;

    /**
     * PivotTable Hierarchy Extension List
     *
    **/
    private CT_PivotHierarchyExtLst _CT_PivotHierarchyExtLst;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PivotHierarchy() {
        // The list is created here and never replaced, so the members accessors never see null; it
        // starts empty.
        super();
        _membersList = new java.util.ArrayList();
    }

      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vMembers
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addMembers(Members vMembers)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end; null is accepted and duplicates are kept.
        _membersList.add(vMembers);
    } //-- void addMembers(Members) 

    /**
     * 
     * 
     * @param index
     * @param vMembers
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addMembers(int index, Members vMembers)
        throws java.lang.IndexOutOfBoundsException
    {
        // Index may equal the current size to append; anything outside 0..size makes the list
        // throw IndexOutOfBoundsException.
        _membersList.add(index, vMembers);
    } //-- void addMembers(int, Members) 

    public void deleteDragOff()
    {
        // Only the presence flag is cleared; the stored value stays, so getDragOff still returns
        // the last value set, or true if none was set.
        this._has_dragOff= false;
    } //-- void deleteDragOff() 

    public void deleteDragToCol()
    {
        this._has_dragToCol= false;
    } //-- void deleteDragToCol() 

    public void deleteDragToData()
    {
        this._has_dragToData= false;
    } //-- void deleteDragToData() 

    public void deleteDragToPage()
    {
        // The field keeps its last value after this call; hasDragToPage is the only way to tell it
        // is absent.
        this._has_dragToPage= false;
    } //-- void deleteDragToPage() 

    public void deleteDragToRow()
    {
        this._has_dragToRow= false;
    } //-- void deleteDragToRow() 

    public void deleteIncludeNewItemsInFilter()
    {
        // Clearing presence leaves the stored value untouched, so the getter still reports the
        // last value set.
        this._has_includeNewItemsInFilter= false;
    } //-- void deleteIncludeNewItemsInFilter() 

    public void deleteMultipleItemSelectionAllowed()
    {
        this._has_multipleItemSelectionAllowed= false;
    } //-- void deleteMultipleItemSelectionAllowed() 

    public void deleteOutline()
    {
        // Clears presence only; isOutline then returns the last value set, or false if none was
        // set.
        this._has_outline= false;
    } //-- void deleteOutline() 

    public void deleteShowInFieldList()
    {
        this._has_showInFieldList= false;
    } //-- void deleteShowInFieldList() 

    public void deleteSubtotalTop()
    {
        this._has_subtotalTop= false;
    } //-- void deleteSubtotalTop() 

    /**
     * Method enumerateMembers
     * 
     * @return an Enumeration over all Members elements
     */
    public java.util.Enumeration enumerateMembers()
    {
        // The enumeration reads the live list, so adding or removing members while enumerating
        // gives undefined results.
        return java.util.Collections.enumeration(_membersList);
    } //-- java.util.Enumeration enumerateMembers() 

    /**
     * Returns the value of field 'CT_PivotHierarchyExtLst'.
     * The field 'CT_PivotHierarchyExtLst' has the following
     * description: PivotTable Hierarchy Extension List
     * 
     * @return the value of field 'CT_PivotHierarchyExtLst'.
     */
    public CT_PivotHierarchyExtLst getCT_PivotHierarchyExtLst()
    {
        return this._CT_PivotHierarchyExtLst;
    } //-- CT_PivotHierarchyExtLst getCT_PivotHierarchyExtLst() 

    /**
     * Returns the value of field 'caption'. The field 'caption'
     * has the following description: Hierarchy Caption Override
     * 
     * @return the value of field 'caption'.
     */
    public java.lang.String getCaption()
    {
        return this._caption;
    } //-- java.lang.String getCaption() 

    /**
     * Returns the value of field 'dragOff'. The field 'dragOff'
     * has the following description: Drag To Hidden Mode
     * Indicator
     * 
     * @return the value of field 'dragOff'.
     */
    public boolean getDragOff()
    {
        // Returns the field value whether or not it was set; check hasDragOff to tell an explicit
        // value from the default.
        return this._dragOff;
    } //-- boolean getDragOff() 

    /**
     * Returns the value of field 'dragToCol'. The field
     * 'dragToCol' has the following description: Drag To Column
     * Area Indicator
     * 
     * @return the value of field 'dragToCol'.
     */
    public boolean getDragToCol()
    {
        return this._dragToCol;
    } //-- boolean getDragToCol() 

    /**
     * Returns the value of field 'dragToData'. The field
     * 'dragToData' has the following description: Drag To Data
     * Area Indicator
     * 
     * @return the value of field 'dragToData'.
     */
    public boolean getDragToData()
    {
        return this._dragToData;
    } //-- boolean getDragToData() 

    /**
     * Returns the value of field 'dragToPage'. The field
     * 'dragToPage' has the following description: Drag To Page
     * Area Indicator
     * 
     * @return the value of field 'dragToPage'.
     */
    public boolean getDragToPage()
    {
        return this._dragToPage;
    } //-- boolean getDragToPage() 

    /**
     * Returns the value of field 'dragToRow'. The field
     * 'dragToRow' has the following description: Drag To Row Area
     * Indicator
     * 
     * @return the value of field 'dragToRow'.
     */
    public boolean getDragToRow()
    {
        return this._dragToRow;
    } //-- boolean getDragToRow() 

    /**
     * Returns the value of field 'includeNewItemsInFilter'. The
     * field 'includeNewItemsInFilter' has the following
     * description: Include New Items In Manual Filter Indicator
     * 
     * @return the value of field 'includeNewItemsInFilter'.
     */
    public boolean getIncludeNewItemsInFilter()
    {
        return this._includeNewItemsInFilter;
    } //-- boolean getIncludeNewItemsInFilter() 

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public Members getMembers(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _membersList.size())) {
            // For an empty list the message shows the range as [0..-1].
            throw new IndexOutOfBoundsException("getMembers: Index value '" + index + "' not in range [0.." + (_membersList.size() - 1) + "]");
        }
        
        return (Members) _membersList.get(index);
    } //-- Members getMembers(int) 

    /**
     * Method getMembers
     * 
     * @return all Members elements as an array
     */
    public Members[] getMembers()
    {
        Members[] array = new Members[0];
        // Passing a zero-length array makes toArray allocate a new one of the right size, so
        // callers get a copy of the list, not a view of it.
        return (Members[]) this._membersList.toArray(array);
    } //-- Members[] getMembers() 

    /**
     * Method getMembersCount
     * 
     * @return size of this collection
     */
    public int getMembersCount()
    {
        return this._membersList.size();
    } //-- int getMembersCount() 

    /**
     * Returns the value of field 'mps'. The field 'mps' has the
     * following description: Hierarchy Sets
     * 
     * @return the value of field 'mps'.
     */
    public Mps getMps()
    {
        return this._mps;
    } //-- Mps getMps() 

    /**
     * Returns the value of field 'multipleItemSelectionAllowed'.
     * The field 'multipleItemSelectionAllowed' has the following
     * description: Multiple Item Selection Allowed Indicator
     * 
     * @return the value of field 'multipleItemSelectionAllowed'.
     */
    public boolean getMultipleItemSelectionAllowed()
    {
        return this._multipleItemSelectionAllowed;
    } //-- boolean getMultipleItemSelectionAllowed() 

    /**
     * Returns the value of field 'outline'. The field 'outline'
     * has the following description: Outline Hierarchy Indicator
     * 
     * @return the value of field 'outline'.
     */
    public boolean getOutline()
    {
        return this._outline;
    } //-- boolean getOutline() 

    /**
     * Returns the value of field 'showInFieldList'. The field
     * 'showInFieldList' has the following description: Show In
     * Field List Indicator
     * 
     * @return the value of field 'showInFieldList'.
     */
    public boolean getShowInFieldList()
    {
        return this._showInFieldList;
    } //-- boolean getShowInFieldList() 

    /**
     * Returns the value of field 'subtotalTop'. The field
     * 'subtotalTop' has the following description: Subtotal at
     * Top Indicator
     * 
     * @return the value of field 'subtotalTop'.
     */
    public boolean getSubtotalTop()
    {
        return this._subtotalTop;
    } //-- boolean getSubtotalTop() 

    /**
     * Method hasDragOff
     * 
     * @return true if at least one DragOff has been added
     */
    public boolean hasDragOff()
    {
        // Starts false and only becomes true through setDragOff; the initial field default does
        // not count as set.
        return this._has_dragOff;
    } //-- boolean hasDragOff() 

    /**
     * Method hasDragToCol
     * 
     * @return true if at least one DragToCol has been added
     */
    public boolean hasDragToCol()
    {
        return this._has_dragToCol;
    } //-- boolean hasDragToCol() 

    /**
     * Method hasDragToData
     * 
     * @return true if at least one DragToData has been added
     */
    public boolean hasDragToData()
    {
        return this._has_dragToData;
    } //-- boolean hasDragToData() 

    /**
     * Method hasDragToPage
     * 
     * @return true if at least one DragToPage has been added
     */
    public boolean hasDragToPage()
    {
        return this._has_dragToPage;
    } //-- boolean hasDragToPage() 

    /**
     * Method hasDragToRow
     * 
     * @return true if at least one DragToRow has been added
     */
    public boolean hasDragToRow()
    {
        return this._has_dragToRow;
    } //-- boolean hasDragToRow() 

    /**
     * Method hasIncludeNewItemsInFilter
     * 
     * @return true if at least one IncludeNewItemsInFilter has
     * been added
     */
    public boolean hasIncludeNewItemsInFilter()
    {
        return this._has_includeNewItemsInFilter;
    } //-- boolean hasIncludeNewItemsInFilter() 

    /**
     * Method hasMultipleItemSelectionAllowed
     * 
     * @return true if at least one MultipleItemSelectionAllowed
     * has been added
     */
    public boolean hasMultipleItemSelectionAllowed()
    {
        return this._has_multipleItemSelectionAllowed;
    } //-- boolean hasMultipleItemSelectionAllowed() 

    /**
     * Method hasOutline
     * 
     * @return true if at least one Outline has been added
     */
    public boolean hasOutline()
    {
        return this._has_outline;
    } //-- boolean hasOutline() 

    /**
     * Method hasShowInFieldList
     * 
     * @return true if at least one ShowInFieldList has been added
     */
    public boolean hasShowInFieldList()
    {
        return this._has_showInFieldList;
    } //-- boolean hasShowInFieldList() 

    /**
     * Method hasSubtotalTop
     * 
     * @return true if at least one SubtotalTop has been added
     */
    public boolean hasSubtotalTop()
    {
        return this._has_subtotalTop;
    } //-- boolean hasSubtotalTop() 

    /**
     * Returns the value of field 'dragOff'. The field 'dragOff'
     * has the following description: Drag To Hidden Mode
     * Indicator
     * 
     * @return the value of field 'dragOff'.
     */
    public boolean isDragOff()
    {
        return this._dragOff;
    } //-- boolean isDragOff() 

    /**
     * Returns the value of field 'dragToCol'. The field
     * 'dragToCol' has the following description: Drag To Column
     * Area Indicator
     * 
     * @return the value of field 'dragToCol'.
     */
    public boolean isDragToCol()
    {
        return this._dragToCol;
    } //-- boolean isDragToCol() 

    /**
     * Returns the value of field 'dragToData'. The field
     * 'dragToData' has the following description: Drag To Data
     * Area Indicator
     * 
     * @return the value of field 'dragToData'.
     */
    public boolean isDragToData()
    {
        return this._dragToData;
    } //-- boolean isDragToData() 

    /**
     * Returns the value of field 'dragToPage'. The field
     * 'dragToPage' has the following description: Drag To Page
     * Area Indicator
     * 
     * @return the value of field 'dragToPage'.
     */
    public boolean isDragToPage()
    {
        return this._dragToPage;
    } //-- boolean isDragToPage() 

    /**
     * Returns the value of field 'dragToRow'. The field
     * 'dragToRow' has the following description: Drag To Row Area
     * Indicator
     * 
     * @return the value of field 'dragToRow'.
     */
    public boolean isDragToRow()
    {
        return this._dragToRow;
    } //-- boolean isDragToRow() 

    /**
     * Returns the value of field 'includeNewItemsInFilter'. The
     * field 'includeNewItemsInFilter' has the following
     * description: Include New Items In Manual Filter Indicator
     * 
     * @return the value of field 'includeNewItemsInFilter'.
     */
    public boolean isIncludeNewItemsInFilter()
    {
        return this._includeNewItemsInFilter;
    } //-- boolean isIncludeNewItemsInFilter() 

    /**
     * Returns the value of field 'multipleItemSelectionAllowed'.
     * The field 'multipleItemSelectionAllowed' has the following
     * description: Multiple Item Selection Allowed Indicator
     * 
     * @return the value of field 'multipleItemSelectionAllowed'.
     */
    public boolean isMultipleItemSelectionAllowed()
    {
        return this._multipleItemSelectionAllowed;
    } //-- boolean isMultipleItemSelectionAllowed() 

    /**
     * Returns the value of field 'outline'. The field 'outline'
     * has the following description: Outline Hierarchy Indicator
     * 
     * @return the value of field 'outline'.
     */
    public boolean isOutline()
    {
        return this._outline;
    } //-- boolean isOutline() 

    /**
     * Returns the value of field 'showInFieldList'. The field
     * 'showInFieldList' has the following description: Show In
     * Field List Indicator
     * 
     * @return the value of field 'showInFieldList'.
     */
    public boolean isShowInFieldList()
    {
        return this._showInFieldList;
    } //-- boolean isShowInFieldList() 

    /**
     * Returns the value of field 'subtotalTop'. The field
     * 'subtotalTop' has the following description: Subtotal at
     * Top Indicator
     * 
     * @return the value of field 'subtotalTop'.
     */
    public boolean isSubtotalTop()
    {
        return this._subtotalTop;
    } //-- boolean isSubtotalTop() 

    /**
     * Method isValid
     * 
     * @return true if this object is valid according to the
     * schema
     */
    public boolean isValid()
    {
        try {
            // Any ValidationException is turned into false; other runtime exceptions from
            // validation still propagate.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method iterateMembers
     * 
     * @return an Iterator over all Members elements
     */
    public java.util.Iterator iterateMembers()
    {
        // The iterator reads the live list; structural changes made outside it during iteration
        // make ArrayList throw ConcurrentModificationException.
        return _membersList.iterator();
    } //-- java.util.Iterator iterateMembers() 

    public void removeAllMembers()
    {
        _membersList.clear();
    } //-- void removeAllMembers() 

    /**
     * Method removeMembers
     * 
     * @param vMembers
     * @return true if the object was removed from the collection.
     */
    public boolean removeMembers(Members vMembers)
    {
        // Removes only the first element equal to the argument; false when there is none.
        boolean removed = _membersList.remove(vMembers);
        return removed;
    } //-- boolean removeMembers(Members) 

    /**
     * Method removeMembersAt
     * 
     * @param index
     * @return the element removed from the collection
     */
    public Members removeMembersAt(int index)
    {
        // Unlike getMembers(int), there is no explicit range check; an index outside 0..size-1
        // makes the list throw IndexOutOfBoundsException.
        java.lang.Object obj = _membersList.remove(index);
        return (Members) obj;
    } //-- Members removeMembersAt(int) 

    /**
     * Sets the value of field 'CT_PivotHierarchyExtLst'.
     * 
     * @param CT_PivotHierarchyExtLst the value of field
     * 'CT_PivotHierarchyExtLst'.
     */
    public void setCT_PivotHierarchyExtLst(CT_PivotHierarchyExtLst CT_PivotHierarchyExtLst)
    {
        this._CT_PivotHierarchyExtLst = CT_PivotHierarchyExtLst;
    } //-- void setCT_PivotHierarchyExtLst(CT_PivotHierarchyExtLst) 

    /**
     * Sets the value of field 'caption'. The field 'caption' has
     * the following description: Hierarchy Caption Override
     * 
     * @param caption the value of field 'caption'.
     */
    public void setCaption(java.lang.String caption)
    {
        this._caption = caption;
    } //-- void setCaption(java.lang.String) 

    /**
     * Sets the value of field 'dragOff'. The field 'dragOff' has
     * the following description: Drag To Hidden Mode Indicator
     * 
     * @param dragOff the value of field 'dragOff'.
     */
    public void setDragOff(boolean dragOff)
    {
        this._dragOff = dragOff;
        // Setting any value, including the default, marks the attribute as present.
        this._has_dragOff = true;
    } //-- void setDragOff(boolean) 

    /**
     * Sets the value of field 'dragToCol'. The field 'dragToCol'
     * has the following description: Drag To Column Area
     * Indicator
     * 
     * @param dragToCol the value of field 'dragToCol'.
     */
    public void setDragToCol(boolean dragToCol)
    {
        this._dragToCol = dragToCol;
        this._has_dragToCol = true;
    } //-- void setDragToCol(boolean) 

    /**
     * Sets the value of field 'dragToData'. The field
     * 'dragToData' has the following description: Drag To Data
     * Area Indicator
     * 
     * @param dragToData the value of field 'dragToData'.
     */
    public void setDragToData(boolean dragToData)
    {
        this._dragToData = dragToData;
        this._has_dragToData = true;
    } //-- void setDragToData(boolean) 

    /**
     * Sets the value of field 'dragToPage'. The field
     * 'dragToPage' has the following description: Drag To Page
     * Area Indicator
     * 
     * @param dragToPage the value of field 'dragToPage'.
     */
    public void setDragToPage(boolean dragToPage)
    {
        this._dragToPage = dragToPage;
        this._has_dragToPage = true;
    } //-- void setDragToPage(boolean) 

    /**
     * Sets the value of field 'dragToRow'. The field 'dragToRow'
     * has the following description: Drag To Row Area Indicator
     * 
     * @param dragToRow the value of field 'dragToRow'.
     */
    public void setDragToRow(boolean dragToRow)
    {
        this._dragToRow = dragToRow;
        this._has_dragToRow = true;
    } //-- void setDragToRow(boolean) 

    /**
     * Sets the value of field 'includeNewItemsInFilter'. The
     * field 'includeNewItemsInFilter' has the following
     * description: Include New Items In Manual Filter Indicator
     * 
     * @param includeNewItemsInFilter the value of field
     * 'includeNewItemsInFilter'.
     */
    public void setIncludeNewItemsInFilter(boolean includeNewItemsInFilter)
    {
        this._includeNewItemsInFilter = includeNewItemsInFilter;
        this._has_includeNewItemsInFilter = true;
    } //-- void setIncludeNewItemsInFilter(boolean) 

    /**
     * 
     * 
     * @param index
     * @param vMembers
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setMembers(int index, Members vMembers)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _membersList.size())) {
            // The index must address an existing element; this call cannot grow the list.
            throw new IndexOutOfBoundsException("setMembers: Index value '" + index + "' not in range [0.." + (_membersList.size() - 1) + "]");
        }
        
        _membersList.set(index, vMembers);
    } //-- void setMembers(int, Members) 

    /**
     * 
     * 
     * @param vMembersArray
     */
    public void setMembers(Members[] vMembersArray)
    {
        //-- copy array
        _membersList.clear();
        
        // The old contents are cleared before copying, so a null array throws only after the list
        // is already empty. Later changes to the array do not affect the list.
        for (int i = 0; i < vMembersArray.length; i++) {
                _membersList.add(vMembersArray[i]);
        }
    } //-- void setMembers(Members[]) 

    /**
     * Sets the value of field 'mps'. The field 'mps' has the
     * following description: Hierarchy Sets
     * 
     * @param mps the value of field 'mps'.
     */
    public void setMps(Mps mps)
    {
        this._mps = mps;
    } //-- void setMps(Mps) 

    /**
     * Sets the value of field 'multipleItemSelectionAllowed'. The
     * field 'multipleItemSelectionAllowed' has the following
     * description: Multiple Item Selection Allowed Indicator
     * 
     * @param multipleItemSelectionAllowed the value of field
     * 'multipleItemSelectionAllowed'.
     */
    public void setMultipleItemSelectionAllowed(boolean multipleItemSelectionAllowed)
    {
        this._multipleItemSelectionAllowed = multipleItemSelectionAllowed;
        this._has_multipleItemSelectionAllowed = true;
    } //-- void setMultipleItemSelectionAllowed(boolean) 

    /**
     * Sets the value of field 'outline'. The field 'outline' has
     * the following description: Outline Hierarchy Indicator
     * 
     * @param outline the value of field 'outline'.
     */
    public void setOutline(boolean outline)
    {
        this._outline = outline;
        this._has_outline = true;
    } //-- void setOutline(boolean) 

    /**
     * Sets the value of field 'showInFieldList'. The field
     * 'showInFieldList' has the following description: Show In
     * Field List Indicator
     * 
     * @param showInFieldList the value of field 'showInFieldList'.
     */
    public void setShowInFieldList(boolean showInFieldList)
    {
        this._showInFieldList = showInFieldList;
        this._has_showInFieldList = true;
    } //-- void setShowInFieldList(boolean) 

    /**
     * Sets the value of field 'subtotalTop'. The field
     * 'subtotalTop' has the following description: Subtotal at
     * Top Indicator
     * 
     * @param subtotalTop the value of field 'subtotalTop'.
     */
    public void setSubtotalTop(boolean subtotalTop)
    {
        this._subtotalTop = subtotalTop;
        this._has_subtotalTop = true;
    } //-- void setSubtotalTop(boolean) 

    /**
     * Method validate
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator is made on each call, so validation keeps no state between calls.
        validator.validate(this);
    } //-- void validate() 

}
