package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Class CT_Hyperlinks.
 */
public abstract class CT_Hyperlinks implements Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _hyperlinkList
     */
    private java.util.List _hyperlinkList;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_Hyperlinks() {
        super();
        this._hyperlinkList = new ArrayList<Hyperlink>();
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Hyperlinks()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vHyperlink
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addHyperlink(
            final Hyperlink vHyperlink)
    throws java.lang.IndexOutOfBoundsException
    {
        // No null or duplicate check is done. Order of addition is kept.
        this._hyperlinkList.add(vHyperlink);
    } //-- void addHyperlink(Hyperlink) 

    /**
     * 
     * 
     * @param index
     * @param vHyperlink
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addHyperlink(
            final int index,
            final Hyperlink vHyperlink)
    throws java.lang.IndexOutOfBoundsException
    {
        // Accepts index 0..size. Anything else makes the list throw.
        this._hyperlinkList.add(index, vHyperlink);
    } //-- void addHyperlink(int, Hyperlink) 

    /**
     * Method enumerateHyperlink.
     * 
     * @return an Enumeration over all org.openxmlformats.schemas.spreadsheetml._2006.main.Hyperlink
     * elements
     */
    public java.util.Enumeration enumerateHyperlink(
    ) {
        return java.util.Collections.enumeration(this._hyperlinkList);
    } //-- java.util.Enumeration enumerateHyperlink() 

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     * @return Hyperlink
     */
    public Hyperlink getHyperlink(
            final int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._hyperlinkList.size())) {
            // When the list is empty the message reads [0..-1].
            throw new IndexOutOfBoundsException("getHyperlink: Index value '" + index + "' not in range [0.." + (this._hyperlinkList.size() - 1) + "]");
        }
        
        return (Hyperlink) _hyperlinkList.get(index);
    } //-- Hyperlink getHyperlink(int) 

    /**
     * Method getHyperlink. Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public Hyperlink[] getHyperlink(
    ) {
        Hyperlink[] array = new Hyperlink[0];
        // Returns a new array, so the caller may change it without touching the list.
        return (Hyperlink[]) this._hyperlinkList.toArray(array);
    } //-- Hyperlink[] getHyperlink() 

    /**
     * Method getHyperlinkCount.
     * 
     * @return the size of this collection
     */
    public int getHyperlinkCount(
    ) {
        return this._hyperlinkList.size();
    } //-- int getHyperlinkCount() 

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
     * Method iterateHyperlink.
     * 
     * @return an Iterator over all possible elements in this
     * collection
     */
    public java.util.Iterator iterateHyperlink(
    ) {
        // The iterator is live and its remove changes this list. Other changes during iteration
        // make it fail fast.
        return this._hyperlinkList.iterator();
    } //-- java.util.Iterator iterateHyperlink() 

    /**
     * Removes all Hyperlink elements.
     */
    public void removeAllHyperlink(
    ) {
        this._hyperlinkList.clear();
    } //-- void removeAllHyperlink() 

    /**
     * Method removeHyperlink.
     * 
     * @param vHyperlink
     * @return true if the object was removed from the collection.
     */
    public boolean removeHyperlink(
            final Hyperlink vHyperlink)
    {
        // Only the first element equal to vHyperlink is removed.
        boolean removed = _hyperlinkList.remove(vHyperlink);
        return removed;
    } //-- boolean removeHyperlink(Hyperlink) 

    /**
     * Method removeHyperlinkAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public Hyperlink removeHyperlinkAt(
            final int index)
    {
        // There is no bounds check here. A bad index throws from the list.
        java.lang.Object obj = this._hyperlinkList.remove(index);
        return (Hyperlink) obj;
    } //-- Hyperlink removeHyperlinkAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vHyperlink
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setHyperlink(
            final int index,
            final Hyperlink vHyperlink)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._hyperlinkList.size())) {
            // index == size is rejected here, unlike in add, since set only replaces an element.
            throw new IndexOutOfBoundsException("setHyperlink: Index value '" + index + "' not in range [0.." + (this._hyperlinkList.size() - 1) + "]");
        }
        
        this._hyperlinkList.set(index, vHyperlink);
    } //-- void setHyperlink(int, Hyperlink) 

    /**
     * 
     * 
     * @param vHyperlinkArray
     */
    public void setHyperlink(
            final Hyperlink[] vHyperlinkArray)
    {
        //-- copy array
        _hyperlinkList.clear();
        
        // The list is cleared before copying. A null array therefore empties the list, then
        // throws.
        for (int i = 0; i < vHyperlinkArray.length; i++) {
                this._hyperlinkList.add(vHyperlinkArray[i]);
        }
    } //-- void setHyperlink(Hyperlink[]) 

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
