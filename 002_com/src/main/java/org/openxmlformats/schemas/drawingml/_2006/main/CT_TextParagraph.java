package org.openxmlformats.schemas.drawingml._2006.main;

import java.util.ArrayList;

/**
 * Describes a paragraph of text within a text body.
 *
 */
public abstract class CT_TextParagraph implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_TextParagraph() {
        // The run list starts empty, never null, so count and iteration work at once.
        super();
        // This is a raw list. The casts in the getters are the only type check on the runs it
        // holds.
        this._EG_TextRunList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addEG_TextRun
     * 
     * @param vEG_TextRun
     */
    public void addEG_TextRun(org.openxmlformats.schemas.drawingml._2006.main.EG_TextRun vEG_TextRun)
        throws java.lang.IndexOutOfBoundsException
    {
        // Runs are kept in insertion order, which is the order of the text. Duplicates and null
        // are accepted.
        _EG_TextRunList.add(vEG_TextRun);
    } //-- void addEG_TextRun(org.openxmlformats.schemas.drawingml._2006.main.EG_TextRun) 

    /**
     * Method addEG_TextRun
     * 
     * @param index
     * @param vEG_TextRun
     */
    public void addEG_TextRun(int index, org.openxmlformats.schemas.drawingml._2006.main.EG_TextRun vEG_TextRun)
        throws java.lang.IndexOutOfBoundsException
    {
        // The index may equal the count, which appends. Anything outside 0 to count throws
        // IndexOutOfBoundsException from the list.
        _EG_TextRunList.add(index, vEG_TextRun);
    } //-- void addEG_TextRun(int, org.openxmlformats.schemas.drawingml._2006.main.EG_TextRun) 

    /**
     * Method enumerateEG_TextRun
     */
    public java.util.Enumeration enumerateEG_TextRun()
    {
        // This is a live view of the list, so changing the list while enumerating may fail.
        return java.util.Collections.enumeration(_EG_TextRunList);
    } //-- java.util.Enumeration enumerateEG_TextRun() 

    /**
     * Returns the value of field 'CT_TextParagraphPPr'.
     * 
     * @return the value of field 'CT_TextParagraphPPr'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.CT_TextParagraphPPr getCT_TextParagraphPPr()
    {
        return this._CT_TextParagraphPPr;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_TextParagraphPPr getCT_TextParagraphPPr() 

    /**
     * Method getEG_TextRun
     * 
     * @param index
     */
    public org.openxmlformats.schemas.drawingml._2006.main.EG_TextRun getEG_TextRun(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _EG_TextRunList.size())) {
            // For an empty list the message shows the range [0..-1].
            throw new IndexOutOfBoundsException("getEG_TextRun: Index value '" + index + "' not in range [0.." + (_EG_TextRunList.size() - 1) + "]");
        }
        
        // The cast cannot fail through this class's own add methods, since they accept only
        // EG_TextRun.
        return (org.openxmlformats.schemas.drawingml._2006.main.EG_TextRun) _EG_TextRunList.get(index);
    } //-- org.openxmlformats.schemas.drawingml._2006.main.EG_TextRun getEG_TextRun(int) 

    /**
     * Method getEG_TextRun
     */
    public org.openxmlformats.schemas.drawingml._2006.main.EG_TextRun[] getEG_TextRun()
    {
        // Passing a zero-length array makes toArray allocate one of the right size and type. The
        // result is a copy, so changing it does not change the list.
        org.openxmlformats.schemas.drawingml._2006.main.EG_TextRun[] array = new org.openxmlformats.schemas.drawingml._2006.main.EG_TextRun[0];
        return (org.openxmlformats.schemas.drawingml._2006.main.EG_TextRun[]) this._EG_TextRunList.toArray(array);
    } //-- org.openxmlformats.schemas.drawingml._2006.main.EG_TextRun[] getEG_TextRun() 

    /**
     * Method getEG_TextRunCount
     */
    public int getEG_TextRunCount()
    {
        // The count includes any null entries that were added.
        return this._EG_TextRunList.size();
    } //-- int getEG_TextRunCount() 

    /**
     * Returns the value of field 'endParaRPr'. The field
     * 'endParaRPr' has the following description: End Paragraph
     * Run Properties
     * 
     * @return the value of field 'endParaRPr'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.EndParaRPr getEndParaRPr()
    {
        return this._endParaRPr;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.EndParaRPr getEndParaRPr() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        // Any ValidationException becomes false, and its message is dropped.
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method iterateEG_TextRun
     */
    public java.util.Iterator iterateEG_TextRun()
    {
        // The iterator's remove() changes this paragraph's run list directly.
        return _EG_TextRunList.iterator();
    } //-- java.util.Iterator iterateEG_TextRun() 

    /**
     * Method removeAllEG_TextRun
     */
    public void removeAllEG_TextRun()
    {
        // Paragraph properties and the end-paragraph properties are left as they are.
        _EG_TextRunList.clear();
    } //-- void removeAllEG_TextRun() 

    /**
     * Method removeEG_TextRun
     * 
     * @param vEG_TextRun
     */
    public boolean removeEG_TextRun(org.openxmlformats.schemas.drawingml._2006.main.EG_TextRun vEG_TextRun)
    {
        // Only the first matching entry is removed, matched by equals. The result is false when no
        // entry matches.
        boolean removed = _EG_TextRunList.remove(vEG_TextRun);
        return removed;
    } //-- boolean removeEG_TextRun(org.openxmlformats.schemas.drawingml._2006.main.EG_TextRun) 

    /**
     * Method removeEG_TextRunAt
     * 
     * @param index
     */
    public org.openxmlformats.schemas.drawingml._2006.main.EG_TextRun removeEG_TextRunAt(int index)
    {
        // There is no explicit bounds check here, unlike getEG_TextRun. A bad index throws from
        // the list itself, and later runs shift down by one.
        java.lang.Object obj = _EG_TextRunList.remove(index);
        return (org.openxmlformats.schemas.drawingml._2006.main.EG_TextRun) obj;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.EG_TextRun removeEG_TextRunAt(int) 

    /**
     * Sets the value of field 'CT_TextParagraphPPr'.
     * 
     * @param CT_TextParagraphPPr the value of field
     * 'CT_TextParagraphPPr'.
     */
    public void setCT_TextParagraphPPr(org.openxmlformats.schemas.drawingml._2006.main.CT_TextParagraphPPr CT_TextParagraphPPr)
    {
        // The object is stored by reference. Null removes the paragraph properties.
        this._CT_TextParagraphPPr = CT_TextParagraphPPr;
    } //-- void setCT_TextParagraphPPr(org.openxmlformats.schemas.drawingml._2006.main.CT_TextParagraphPPr) 

    /**
     * Replaces the text run at the given index.
     * 
     * @param index
     * @param vEG_TextRun
     */
    public void setEG_TextRun(int index, org.openxmlformats.schemas.drawingml._2006.main.EG_TextRun vEG_TextRun)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _EG_TextRunList.size())) {
            // Unlike add, set does not accept index == count, so it cannot be used to append.
            throw new IndexOutOfBoundsException("setEG_TextRun: Index value '" + index + "' not in range [0.." + (_EG_TextRunList.size() - 1) + "]");
        }
        
        // The run that was replaced is dropped and not returned.
        _EG_TextRunList.set(index, vEG_TextRun);
    } //-- void setEG_TextRun(int, org.openxmlformats.schemas.drawingml._2006.main.EG_TextRun) 

    /**
     * Replaces all text runs with the given ones.
     * 
     * @param vEG_TextRunArray
     */
    public void setEG_TextRun(org.openxmlformats.schemas.drawingml._2006.main.EG_TextRun[] vEG_TextRunArray)
    {
        //-- copy array
        _EG_TextRunList.clear();
        
        // The list is cleared before the loop. A null array therefore throws NullPointerException
        // after the old runs are already gone.
        for (int i = 0; i < vEG_TextRunArray.length; i++) {
                // The elements themselves are not copied, so each run object is shared with the
                // caller.
                _EG_TextRunList.add(vEG_TextRunArray[i]);
        }
    } //-- void setEG_TextRun(org.openxmlformats.schemas.drawingml._2006.main.EG_TextRun[]) 

    /**
     * Sets the value of field 'endParaRPr'. The field 'endParaRPr'
     * has the following description: End Paragraph Run Properties
     * 
     * @param endParaRPr the value of field 'endParaRPr'.
     */
    public void setEndParaRPr(org.openxmlformats.schemas.drawingml._2006.main.EndParaRPr endParaRPr)
    {
        // The object is stored by reference. Null removes the end-paragraph properties.
        this._endParaRPr = endParaRPr;
    } //-- void setEndParaRPr(org.openxmlformats.schemas.drawingml._2006.main.EndParaRPr) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made for each call, so validation keeps no state between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 


      //-----------/
     //- Fields -/
    //-----------/

    /**
     * Paragraph Text Properties
     */
    private org.openxmlformats.schemas.drawingml._2006.main.CT_TextParagraphPPr _CT_TextParagraphPPr;

    /**
     * Paragraph Content Run
     */
    private java.util.List _EG_TextRunList;

    /**
     * End Paragraph Run Properties
     */
    private org.openxmlformats.schemas.drawingml._2006.main.EndParaRPr _endParaRPr;


}
