package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Class CT_Groups.
 */
public abstract class CT_Groups implements Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _groupList
     */
    private java.util.List _groupList;

    /**
     * Field _count
     */
    private long _count;

    /**
     * keeps track of state for field: _count
     */
    private boolean _has_count;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_Groups() {
        super();
        this._groupList = new ArrayList<Group>();
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Groups()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vGroup
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addGroup(
            final Group vGroup)
    throws java.lang.IndexOutOfBoundsException
    {
        // Appends with no null or duplicate check. Because the list is raw, any Group, including
        // null, is stored as given.
        this._groupList.add(vGroup);
    } //-- void addGroup(Group) 

    /**
     * 
     * 
     * @param index
     * @param vGroup
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addGroup(
            final int index,
            final Group vGroup)
    throws java.lang.IndexOutOfBoundsException
    {
        // Index may equal the current size to append. Outside 0..size the list itself throws
        // IndexOutOfBoundsException, since no bounds check is done here.
        this._groupList.add(index, vGroup);
    } //-- void addGroup(int, Group) 

    /**
     * Marks field 'count' as unset; the value itself is kept.
     */
    public void deleteCount(
    ) {
        // Only the flag is cleared, so getCount still returns the last value set. Callers must
        // check hasCount to tell unset from a real value.
        this._has_count= false;
    } //-- void deleteCount() 

    /**
     * Method enumerateGroup.
     * 
     * @return an Enumeration over all org.openxmlformats.schemas.spreadsheetml._2006.main.Group
     * elements
     */
    public java.util.Enumeration enumerateGroup(
    ) {
        return java.util.Collections.enumeration(this._groupList);
    } //-- java.util.Enumeration enumerateGroup() 

    /**
     * Returns the value of field 'count'.
     * 
     * @return the value of field 'Count'.
     */
    public long getCount(
    ) {
        // When count was never set this returns 0, the default for long. Use hasCount to tell it
        // apart from a real zero.
        return this._count;
    } //-- long getCount() 

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     * @return Group
     */
    public Group getGroup(
            final int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._groupList.size())) {
            // On an empty list the message shows the range as [0..-1], since size minus one is -1.
            throw new IndexOutOfBoundsException("getGroup: Index value '" + index + "' not in range [0.." + (this._groupList.size() - 1) + "]");
        }
        
        // The cast cannot fail for elements added through this class's typed methods. Callers
        // check the index first, so the list's own exception is never reached.
        return (Group) _groupList.get(index);
    } //-- Group getGroup(int) 

    /**
     * Method getGroup. Returns the contents of the collection in an
     * Array.
     * 
     * @return this collection as an Array
     */
    public Group[] getGroup(
    ) {
        Group[] array = new Group[0];
        // Passing a zero-length array makes toArray allocate a new Group[] of the exact size.
        // Changes to the returned array do not reach the list.
        return (Group[]) this._groupList.toArray(array);
    } //-- Group[] getGroup() 

    /**
     * Method getGroupCount.
     * 
     * @return the size of this collection
     */
    public int getGroupCount(
    ) {
        return this._groupList.size();
    } //-- int getGroupCount() 

    /**
     * Method hasCount.
     * 
     * @return true if at least one Count has been added
     */
    public boolean hasCount(
    ) {
        return this._has_count;
    } //-- boolean hasCount() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Validation is done by Castor's Validator on this object, using whatever descriptor
            // it finds for the runtime class.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // The exception details are dropped, so isValid only reports pass or fail. Call
            // validate directly to see the reason.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method iterateGroup.
     * 
     * @return an Iterator over all possible elements in this
     * collection
     */
    public java.util.Iterator iterateGroup(
    ) {
        // The iterator is live over the internal list. Changing the list through this class while
        // iterating makes the next call fail fast.
        return this._groupList.iterator();
    } //-- java.util.Iterator iterateGroup() 

    /**
     * Removes all Group elements.
     */
    public void removeAllGroup(
    ) {
        this._groupList.clear();
    } //-- void removeAllGroup() 

    /**
     * Method removeGroup.
     * 
     * @param vGroup
     * @return true if the object was removed from the collection.
     */
    public boolean removeGroup(
            final Group vGroup)
    {
        // Removes only the first element equal to vGroup, judged by Group.equals.
        boolean removed = _groupList.remove(vGroup);
        return removed;
    } //-- boolean removeGroup(Group) 

    /**
     * Method removeGroupAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public Group removeGroupAt(
            final int index)
    {
        // There is no bounds check here, so a bad index throws the list's own
        // IndexOutOfBoundsException.
        java.lang.Object obj = this._groupList.remove(index);
        return (Group) obj;
    } //-- Group removeGroupAt(int) 

    /**
     * Sets the value of field 'count'.
     * 
     * @param count the value of field 'count'.
     */
    public void setCount(
            final long count)
    {
        this._count = count;
        // Setting count marks it present even when the value is 0. The flag and the value stay in
        // step.
        this._has_count = true;
    } //-- void setCount(long) 

    /**
     * 
     * 
     * @param index
     * @param vGroup
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setGroup(
            final int index,
            final Group vGroup)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._groupList.size())) {
            // Unlike addGroup(int, Group), index == size is rejected here, because set only
            // replaces an existing element.
            throw new IndexOutOfBoundsException("setGroup: Index value '" + index + "' not in range [0.." + (this._groupList.size() - 1) + "]");
        }
        
        this._groupList.set(index, vGroup);
    } //-- void setGroup(int, Group) 

    /**
     * 
     * 
     * @param vGroupArray
     */
    public void setGroup(
            final Group[] vGroupArray)
    {
        //-- copy array
        _groupList.clear();
        
        // The list is cleared first, so a null array throws after the old contents are already
        // gone. Null entries in the array are copied as they are.
        for (int i = 0; i < vGroupArray.length; i++) {
                this._groupList.add(vGroupArray[i]);
        }
    } //-- void setGroup(Group[]) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
