package org.openxmlformats.schemas.drawingml._2006.main;

import java.util.ArrayList;

/**
 * Class CT_DuotoneEffect.
 * 
 */
public abstract class CT_DuotoneEffect implements java.io.Serializable {
    
    
      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/
    
    private java.util.List _EG_ColorChoiceList;
    
    
      //----------------/
     //- Constructors -/
    //----------------/
    
    public CT_DuotoneEffect() {
        super();
        // The list starts empty; the add methods cap it at two entries.
        this._EG_ColorChoiceList = new ArrayList();
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_DuotoneEffect()
    
    
      //-----------/
     //- Methods -/
    //-----------/
    
    /**
     * 
     * 
     * @param vEG_ColorChoice
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addEG_ColorChoice(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice vEG_ColorChoice)
        throws java.lang.IndexOutOfBoundsException
    {
        // check for the maximum bound
        if (_EG_ColorChoiceList.size() >= 2) {
            // Once the list holds 2 entries, any further add is rejected, so with 0 or 1 the add
            // succeeds.
            throw new IndexOutOfBoundsException("addEG_ColorChoice has a maximum of 2");
        }
        _EG_ColorChoiceList.add(vEG_ColorChoice);
    } //-- void addEG_ColorChoice(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice) 
    
    /**
     * 
     * 
     * @param index
     * @param vEG_ColorChoice
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addEG_ColorChoice(int index, org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice vEG_ColorChoice)
        throws java.lang.IndexOutOfBoundsException
    {
        // check for the maximum bound
        if (_EG_ColorChoiceList.size() >= 2) {
            // The cap is checked before the index, so a full list throws this message even for an
            // index the list would accept.
            throw new IndexOutOfBoundsException("addEG_ColorChoice has a maximum of 2");
        }
        _EG_ColorChoiceList.add(index, vEG_ColorChoice);
    } //-- void addEG_ColorChoice(int, org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice) 
    
    /**
     * Method enumerateEG_ColorChoice.
     * 
     * @return an Enumeration over all
     * org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice
     * elements
     */
    public java.util.Enumeration enumerateEG_ColorChoice()
    {
        // The enumeration reads the live list, so do not modify the list while enumerating.
        return java.util.Collections.enumeration(_EG_ColorChoiceList);
    } //-- java.util.Enumeration enumerateEG_ColorChoice() 
    
    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public EG_ColorChoice getEG_ColorChoice(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _EG_ColorChoiceList.size()) {
            // With an empty list the message reads [0..-1].
            throw new IndexOutOfBoundsException("getEG_ColorChoice: Index value '" + index + "' not in range [0.." + (_EG_ColorChoiceList.size() - 1) + "]");
        }
        
        return (EG_ColorChoice) _EG_ColorChoiceList.get(index);
    } //-- org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice getEG_ColorChoice(int) 
    
    /**
     * Method getEG_ColorChoice.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public EG_ColorChoice[] getEG_ColorChoice()
    {
        EG_ColorChoice[] array = new EG_ColorChoice[0];
        // The returned array is newly allocated and holds at most two entries when filled through
        // the add methods.
        return (EG_ColorChoice[]) _EG_ColorChoiceList.toArray(array);
    } //-- org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice[] getEG_ColorChoice() 
    
    /**
     * Method getEG_ColorChoiceCount.
     * 
     * @return the size of this collection
     */
    public int getEG_ColorChoiceCount()
    {
        return _EG_ColorChoiceList.size();
    } //-- int getEG_ColorChoiceCount() 
    
    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            // A ValidationException from validate is turned into false.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 
    
    /**
     * Method iterateEG_ColorChoice.
     * 
     * @return an Iterator over all
     * org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice
     * elements
     */
    public java.util.Iterator iterateEG_ColorChoice()
    {
        return _EG_ColorChoiceList.iterator();
    } //-- java.util.Iterator iterateEG_ColorChoice() 
    
    public void removeAllEG_ColorChoice()
    {
        _EG_ColorChoiceList.clear();
    } //-- void removeAllEG_ColorChoice() 
    
    /**
     * Method removeEG_ColorChoice.
     * 
     * @param vEG_ColorChoice
     * @return true if the object was removed from the collection.
     */
    public boolean removeEG_ColorChoice(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice vEG_ColorChoice)
    {
        // Removes only the first equal entry, which frees a slot for a later add.
        boolean removed = _EG_ColorChoiceList.remove(vEG_ColorChoice);
        return removed;
    } //-- boolean removeEG_ColorChoice(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice) 
    
    /**
     * Method removeEG_ColorChoiceAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice removeEG_ColorChoiceAt(int index)
    {
        // There is no explicit bounds check; the list's own exception covers an invalid index.
        java.lang.Object obj = _EG_ColorChoiceList.remove(index);
        return (org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice) obj;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice removeEG_ColorChoiceAt(int) 
    
    /**
     * 
     * 
     * @param index
     * @param vEG_ColorChoice
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setEG_ColorChoice(int index, org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice vEG_ColorChoice)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _EG_ColorChoiceList.size()) {
            throw new IndexOutOfBoundsException("setEG_ColorChoice: Index value '" + index + "' not in range [0.." + (_EG_ColorChoiceList.size() - 1) + "]");
        }
        
        // Replacing a slot leaves the count unchanged, so the cap of 2 does not apply here.
        _EG_ColorChoiceList.set(index, vEG_ColorChoice);
    } //-- void setEG_ColorChoice(int, org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice) 
    
    /**
     * 
     * 
     * @param vEG_ColorChoiceArray
     */
    public void setEG_ColorChoice(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice[] vEG_ColorChoiceArray)
    {
        //-- copy array
        _EG_ColorChoiceList.clear();
        
        // Copies without the cap of 2 that the add methods enforce, so an array of three or more
        // fills the list in full.
        for (int i = 0; i < vEG_ColorChoiceArray.length; i++) {
                _EG_ColorChoiceList.add(vEG_ColorChoiceArray[i]);
        }
    } //-- void setEG_ColorChoice(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice[]) 
    
    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Runs the Castor validator on this instance.
        validator.validate(this);
    } //-- void validate() 
    
}
