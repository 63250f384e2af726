/*
 * Keeps an ordered, growable list of custom workbook views and exposes list operations over it:
 * append or insert, indexed get and set, bulk replace from an array, removal, and enumeration or
 * iteration. The indexed get and set check the range themselves and put the valid range in their
 * exception message. Insert and remove-by-index rely on ArrayList's own checks instead. Validation
 * is passed to Castor's Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

public abstract class CT_CustomWorkbookViews implements java.io.Serializable
{
    /**
     * Raw list created in the constructor and never reassigned, so it is never null. It holds
     * whatever the add and set methods receive, including nulls and duplicates.
     */
    private java.util.List _customWorkbookViewList;
    public CT_CustomWorkbookViews()
    {
        super();
        this._customWorkbookViewList = new java.util.ArrayList();
    }
    
    /**
     * Appends with no upper bound. The declared IndexOutOfBoundsException is never thrown by this
     * overload, since ArrayList.add(Object) does not throw it.
     */
    public void addCustomWorkbookView( org.openxmlformats.schemas.spreadsheetml._2006.main.CustomWorkbookView vCustomWorkbookView )
    throws java.lang.IndexOutOfBoundsException
    {
        this._customWorkbookViewList.add( vCustomWorkbookView );
    }
    
    /**
     * The index may range from 0 to the current size inclusive, and later elements shift right.
     * Outside that range, ArrayList throws IndexOutOfBoundsException.
     */
    public void addCustomWorkbookView( int index, org.openxmlformats.schemas.spreadsheetml._2006.main.CustomWorkbookView vCustomWorkbookView )
    throws java.lang.IndexOutOfBoundsException
    {
        this._customWorkbookViewList.add( index, vCustomWorkbookView );
    }
    
    /**
     * Backed by the list's own iterator, so changing the list while walking the enumeration can
     * make the next step throw ConcurrentModificationException.
     */
    public java.util.Enumeration enumerateCustomWorkbookView()
    {
        return java.util.Collections.enumeration( this._customWorkbookViewList );
    }
    
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CustomWorkbookView getCustomWorkbookView( int index )
    throws java.lang.IndexOutOfBoundsException
    {
        // For an empty list the message reads range [0..-1], because size() - 1 is -1.
        if ( ( index < 0 ) || ( index >= this._customWorkbookViewList.size() ) )
        {
            throw new IndexOutOfBoundsException( "getCustomWorkbookView: Index value '" + index + "' not in range [0.." + ( this._customWorkbookViewList.size() - 1 ) + "]" );
        }
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CustomWorkbookView) _customWorkbookViewList.get( index );
    }
    
    /**
     * The zero-length array only tells toArray the element type. A new array of the current
     * elements is returned, so writing into it does not change the list.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CustomWorkbookView[] getCustomWorkbookView()
    {
        org.openxmlformats.schemas.spreadsheetml._2006.main.CustomWorkbookView[] array = new org.openxmlformats.schemas.spreadsheetml._2006.main.CustomWorkbookView[0];
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CustomWorkbookView[]) this._customWorkbookViewList.toArray( array );
    }
    
    public int getCustomWorkbookViewCount()
    {
        return this._customWorkbookViewList.size();
    }
    
    public boolean isValid()
    {
        try
        {
            validate();
        }
        catch ( org.exolab.castor.xml.ValidationException vex )
        {
            return false;
        }
        return true;
    }
    
    public java.util.Iterator iterateCustomWorkbookView()
    {
        return this._customWorkbookViewList.iterator();
    }
    
    public void removeAllCustomWorkbookView()
    {
        this._customWorkbookViewList.clear();
    }
    
    /**
     * Removes only the first element equal to the argument by equals, and returns false when none
     * matches.
     */
    public boolean removeCustomWorkbookView( org.openxmlformats.schemas.spreadsheetml._2006.main.CustomWorkbookView vCustomWorkbookView )
    {
        return this._customWorkbookViewList.remove( vCustomWorkbookView );
    }
    
    /**
     * Unlike getCustomWorkbookView(int), this has no explicit range check, so a bad index raises
     * ArrayList's IndexOutOfBoundsException with its own message.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CustomWorkbookView removeCustomWorkbookViewAt( int index )
    {
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CustomWorkbookView) this._customWorkbookViewList.remove( index );
    }
    
    public void setCustomWorkbookView( int index, org.openxmlformats.schemas.spreadsheetml._2006.main.CustomWorkbookView vCustomWorkbookView )
    throws java.lang.IndexOutOfBoundsException
    {
        if ( ( index < 0 ) || ( index >= this._customWorkbookViewList.size() ) )
        {
            throw new IndexOutOfBoundsException( "setCustomWorkbookView: Index value '" + index + "' not in range [0.." + ( this._customWorkbookViewList.size() - 1 ) + "]" );
        }
        this._customWorkbookViewList.set( index, vCustomWorkbookView );
    }
    
    /**
     * Clears first, then copies the array in order. A null array throws NullPointerException at
     * the length read, after the list has already been emptied.
     */
    public void setCustomWorkbookView( org.openxmlformats.schemas.spreadsheetml._2006.main.CustomWorkbookView[] customWorkbookViewArray )
    {
        this._customWorkbookViewList.clear();
        for ( int i = 0; i < customWorkbookViewArray.length; i++ )
        {
            this._customWorkbookViewList.add( customWorkbookViewArray[i] );
        }
    }
    
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        new org.exolab.castor.xml.Validator().validate( this );
    }
}
