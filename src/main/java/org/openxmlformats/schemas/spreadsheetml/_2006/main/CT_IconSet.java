package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;

import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_IconSetType;

/**
 * Class CT_IconSet.
 */
public abstract class CT_IconSet implements Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _iconSet
     */
    private ST_IconSetType _iconSet = ST_IconSetType.valueOf("3TrafficLights1");

    /**
     * Field _showValue
     */
    private boolean _showValue = true;

    /**
     * keeps track of state for field: _showValue
     */
    private boolean _has_showValue;

    /**
     * Field _percent
     */
    private boolean _percent = true;

    /**
     * keeps track of state for field: _percent
     */
    private boolean _has_percent;

    /**
     * Field _reverse
     */
    private boolean _reverse = false;

    /**
     * keeps track of state for field: _reverse
     */
    private boolean _has_reverse;

    /**
     * Field _CT_IconSetCfvoList
     */
    private java.util.List _CT_IconSetCfvoList;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_IconSet() {
        super();
        // The field initializer already holds the same value. This call assigns it again, and any
        // subclass override of setIconSet runs during construction.
        setIconSet(ST_IconSetType.valueOf("3TrafficLights1"));
        // The list is created after setIconSet. An overriding setIconSet that touches the list
        // would see null here.
        this._CT_IconSetCfvoList = new ArrayList<CT_IconSetCfvo>();
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IconSet()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vCT_IconSetCfvo
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addCT_IconSetCfvo(
            final CT_IconSetCfvo vCT_IconSetCfvo)
    throws java.lang.IndexOutOfBoundsException
    {
        // Appends with no count check. How many entries are allowed depends on the schema, via
        // validate.
        this._CT_IconSetCfvoList.add(vCT_IconSetCfvo);
    } //-- void addCT_IconSetCfvo(CT_IconSetCfvo) 

    /**
     * 
     * 
     * @param index
     * @param vCT_IconSetCfvo
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addCT_IconSetCfvo(
            final int index,
            final CT_IconSetCfvo vCT_IconSetCfvo)
    throws java.lang.IndexOutOfBoundsException
    {
        // Accepts index 0..size. Anything else makes the list throw.
        this._CT_IconSetCfvoList.add(index, vCT_IconSetCfvo);
    } //-- void addCT_IconSetCfvo(int, CT_IconSetCfvo) 

    /**
     * Marks field 'percent' as unset; the value itself is kept.
     */
    public void deletePercent(
    ) {
        // The value is kept, so getPercent may still return the default of true.
        this._has_percent= false;
    } //-- void deletePercent() 

    /**
     * Marks field 'reverse' as unset; the value itself is kept.
     */
    public void deleteReverse(
    ) {
        // The value is kept, so getReverse may still return true after this call.
        this._has_reverse= false;
    } //-- void deleteReverse() 

    /**
     * Marks field 'showValue' as unset; the value itself is kept.
     */
    public void deleteShowValue(
    ) {
        // The value is kept, so getShowValue may still return the default of true.
        this._has_showValue= false;
    } //-- void deleteShowValue() 

    /**
     * Method enumerateCT_IconSetCfvo.
     * 
     * @return an Enumeration over all
     * org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IconSetCfvo
     * elements
     */
    public java.util.Enumeration enumerateCT_IconSetCfvo(
    ) {
        return java.util.Collections.enumeration(this._CT_IconSetCfvoList);
    } //-- java.util.Enumeration enumerateCT_IconSetCfvo() 

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     * @return CT_IconSetCfvo
     */
    public CT_IconSetCfvo getCT_IconSetCfvo(
            final int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._CT_IconSetCfvoList.size())) {
            // When the list is empty the message reads [0..-1].
            throw new IndexOutOfBoundsException("getCT_IconSetCfvo: Index value '" + index + "' not in range [0.." + (this._CT_IconSetCfvoList.size() - 1) + "]");
        }
        
        return (CT_IconSetCfvo) _CT_IconSetCfvoList.get(index);
    } //-- CT_IconSetCfvo getCT_IconSetCfvo(int) 

    /**
     * Method getCT_IconSetCfvo. Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public CT_IconSetCfvo[] getCT_IconSetCfvo(
    ) {
        CT_IconSetCfvo[] array = new CT_IconSetCfvo[0];
        // The zero-length array makes toArray return a new CT_IconSetCfvo[] of the exact size.
        return (CT_IconSetCfvo[]) this._CT_IconSetCfvoList.toArray(array);
    } //-- CT_IconSetCfvo[] getCT_IconSetCfvo() 

    /**
     * Method getCT_IconSetCfvoCount.
     * 
     * @return the size of this collection
     */
    public int getCT_IconSetCfvoCount(
    ) {
        return this._CT_IconSetCfvoList.size();
    } //-- int getCT_IconSetCfvoCount() 

    /**
     * Returns the value of field 'iconSet'.
     * 
     * @return the value of field 'IconSet'.
     */
    public ST_IconSetType getIconSet(
    ) {
        // Never null unless it was set to null, since construction sets the default.
        return this._iconSet;
    } //-- ST_IconSetType getIconSet() 

    /**
     * Returns the value of field 'percent'.
     * 
     * @return the value of field 'Percent'.
     */
    public boolean getPercent(
    ) {
        // Returns the default of true when unset. Check hasPercent.
        return this._percent;
    } //-- boolean getPercent() 

    /**
     * Returns the value of field 'reverse'.
     * 
     * @return the value of field 'Reverse'.
     */
    public boolean getReverse(
    ) {
        // Returns the default of false when unset. Check hasReverse.
        return this._reverse;
    } //-- boolean getReverse() 

    /**
     * Returns the value of field 'showValue'.
     * 
     * @return the value of field 'ShowValue'.
     */
    public boolean getShowValue(
    ) {
        // Returns the default of true when unset. Check hasShowValue.
        return this._showValue;
    } //-- boolean getShowValue() 

    /**
     * Method hasPercent.
     * 
     * @return true if at least one Percent has been added
     */
    public boolean hasPercent(
    ) {
        return this._has_percent;
    } //-- boolean hasPercent() 

    /**
     * Method hasReverse.
     * 
     * @return true if at least one Reverse has been added
     */
    public boolean hasReverse(
    ) {
        return this._has_reverse;
    } //-- boolean hasReverse() 

    /**
     * Method hasShowValue.
     * 
     * @return true if at least one ShowValue has been added
     */
    public boolean hasShowValue(
    ) {
        return this._has_showValue;
    } //-- boolean hasShowValue() 

    /**
     * Returns the value of field 'percent'.
     * 
     * @return the value of field 'Percent'.
     */
    public boolean isPercent(
    ) {
        return this._percent;
    } //-- boolean isPercent() 

    /**
     * Returns the value of field 'reverse'.
     * 
     * @return the value of field 'Reverse'.
     */
    public boolean isReverse(
    ) {
        return this._reverse;
    } //-- boolean isReverse() 

    /**
     * Returns the value of field 'showValue'.
     * 
     * @return the value of field 'ShowValue'.
     */
    public boolean isShowValue(
    ) {
        return this._showValue;
    } //-- boolean isShowValue() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method iterateCT_IconSetCfvo.
     * 
     * @return an Iterator over all possible elements in this
     * collection
     */
    public java.util.Iterator iterateCT_IconSetCfvo(
    ) {
        // The iterator is live over the internal list and fails fast if the list is changed
        // elsewhere.
        return this._CT_IconSetCfvoList.iterator();
    } //-- java.util.Iterator iterateCT_IconSetCfvo() 

    /**
     * Removes all CT_IconSetCfvo elements.
     */
    public void removeAllCT_IconSetCfvo(
    ) {
        this._CT_IconSetCfvoList.clear();
    } //-- void removeAllCT_IconSetCfvo() 

    /**
     * Method removeCT_IconSetCfvo.
     * 
     * @param vCT_IconSetCfvo
     * @return true if the object was removed from the collection.
     */
    public boolean removeCT_IconSetCfvo(
            final CT_IconSetCfvo vCT_IconSetCfvo)
    {
        // Removes only the first element equal to the argument.
        boolean removed = _CT_IconSetCfvoList.remove(vCT_IconSetCfvo);
        return removed;
    } //-- boolean removeCT_IconSetCfvo(CT_IconSetCfvo) 

    /**
     * Method removeCT_IconSetCfvoAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public CT_IconSetCfvo removeCT_IconSetCfvoAt(
            final int index)
    {
        // There is no bounds check here. A bad index throws from the list.
        java.lang.Object obj = this._CT_IconSetCfvoList.remove(index);
        return (CT_IconSetCfvo) obj;
    } //-- CT_IconSetCfvo removeCT_IconSetCfvoAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vCT_IconSetCfvo
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setCT_IconSetCfvo(
            final int index,
            final CT_IconSetCfvo vCT_IconSetCfvo)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._CT_IconSetCfvoList.size())) {
            // index == size is rejected here, because set only replaces an existing element.
            throw new IndexOutOfBoundsException("setCT_IconSetCfvo: Index value '" + index + "' not in range [0.." + (this._CT_IconSetCfvoList.size() - 1) + "]");
        }
        
        this._CT_IconSetCfvoList.set(index, vCT_IconSetCfvo);
    } //-- void setCT_IconSetCfvo(int, CT_IconSetCfvo) 

    /**
     * 
     * 
     * @param vCT_IconSetCfvoArray
     */
    public void setCT_IconSetCfvo(
            final CT_IconSetCfvo[] vCT_IconSetCfvoArray)
    {
        //-- copy array
        _CT_IconSetCfvoList.clear();
        
        // Clears first, so a null array leaves the list empty before it throws.
        for (int i = 0; i < vCT_IconSetCfvoArray.length; i++) {
                this._CT_IconSetCfvoList.add(vCT_IconSetCfvoArray[i]);
        }
    } //-- void setCT_IconSetCfvo(CT_IconSetCfvo[]) 

    /**
     * Sets the value of field 'iconSet'.
     * 
     * @param iconSet the value of field 'iconSet'.
     */
    public void setIconSet(
            final ST_IconSetType iconSet)
    {
        // Has no presence flag. Setting null overrides the default that construction put in.
        this._iconSet = iconSet;
    } //-- void setIconSet(ST_IconSetType) 

    /**
     * Sets the value of field 'percent'.
     * 
     * @param percent the value of field 'percent'.
     */
    public void setPercent(
            final boolean percent)
    {
        // Marks the attribute present even when it is set to the default of true.
        this._percent = percent;
        this._has_percent = true;
    } //-- void setPercent(boolean) 

    /**
     * Sets the value of field 'reverse'.
     * 
     * @param reverse the value of field 'reverse'.
     */
    public void setReverse(
            final boolean reverse)
    {
        // Marks the attribute present even when it is set to the default of false.
        this._reverse = reverse;
        this._has_reverse = true;
    } //-- void setReverse(boolean) 

    /**
     * Sets the value of field 'showValue'.
     * 
     * @param showValue the value of field 'showValue'.
     */
    public void setShowValue(
            final boolean showValue)
    {
        // Marks the attribute present even when it is set to the default of true.
        this._showValue = showValue;
        this._has_showValue = true;
    } //-- void setShowValue(boolean) 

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
        // Validation is delegated to Castor on each call.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
