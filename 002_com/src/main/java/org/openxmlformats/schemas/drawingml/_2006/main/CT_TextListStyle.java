package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * This element specifies a multi level list of text styling
 *  information. The lstStyle element refers to the list of all
 *  styles which can be applied for some text body. Each text
 *  style is grouped by level, with up to nine levels of styles
 *  allowed for any given list of styles.
 *
 */
public abstract class CT_TextListStyle implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_TextListStyle() {
        // Every style slot starts as null, which means that level has no style given.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'CT_TextListStyleExtLst'.
     * 
     * @return the value of field 'CT_TextListStyleExtLst'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.CT_TextListStyleExtLst getCT_TextListStyleExtLst()
    {
        // This returns null unless an extension list has been set.
        return this._CT_TextListStyleExtLst;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_TextListStyleExtLst getCT_TextListStyleExtLst() 

    /**
     * Returns the value of field 'defPPr'. The field 'defPPr' has
     * the following description: Default Text Properties for a
     * Presentation
     * 
     * @return the value of field 'defPPr'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.DefPPr getDefPPr()
    {
        // This returns null when no default paragraph properties were set. Nothing here falls back
        // to a level entry.
        return this._defPPr;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.DefPPr getDefPPr() 

    /**
     * Returns the value of field 'lvl1pPr'. The field 'lvl1pPr'
     * has the following description: Level 1 Paragraph Properties
     * 
     * @return the value of field 'lvl1pPr'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.Lvl1pPr getLvl1pPr()
    {
        // Each level has its own field and type, nine in all, so there is no index-based lookup;
        // code that reads every level must call each getter in turn.
        return this._lvl1pPr;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.Lvl1pPr getLvl1pPr() 

    /**
     * Returns the value of field 'lvl2pPr'. The field 'lvl2pPr'
     * has the following description: Level 2 Paragraph Properties
     * 
     * @return the value of field 'lvl2pPr'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.Lvl2pPr getLvl2pPr()
    {
        // This returns null when level 2 has no style; nothing here inherits it from level 1.
        return this._lvl2pPr;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.Lvl2pPr getLvl2pPr() 

    /**
     * Returns the value of field 'lvl3pPr'. The field 'lvl3pPr'
     * has the following description: Level 3 Paragraph Properties
     * 
     * @return the value of field 'lvl3pPr'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.Lvl3pPr getLvl3pPr()
    {
        // This returns null when level 3 has no style set.
        return this._lvl3pPr;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.Lvl3pPr getLvl3pPr() 

    /**
     * Returns the value of field 'lvl4pPr'. The field 'lvl4pPr'
     * has the following description: Level 4 Paragraph Properties
     * 
     * @return the value of field 'lvl4pPr'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.Lvl4pPr getLvl4pPr()
    {
        // This returns null when level 4 has no style set.
        return this._lvl4pPr;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.Lvl4pPr getLvl4pPr() 

    /**
     * Returns the value of field 'lvl5pPr'. The field 'lvl5pPr'
     * has the following description: Level 5 Paragraph Properties
     * 
     * @return the value of field 'lvl5pPr'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.Lvl5pPr getLvl5pPr()
    {
        // This returns null when level 5 has no style set.
        return this._lvl5pPr;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.Lvl5pPr getLvl5pPr() 

    /**
     * Returns the value of field 'lvl6pPr'. The field 'lvl6pPr'
     * has the following description: Level 6 Paragraph Properties
     * 
     * @return the value of field 'lvl6pPr'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.Lvl6pPr getLvl6pPr()
    {
        // This returns null when level 6 has no style set.
        return this._lvl6pPr;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.Lvl6pPr getLvl6pPr() 

    /**
     * Returns the value of field 'lvl7pPr'. The field 'lvl7pPr'
     * has the following description: Level 7 Paragraph Properties
     * 
     * @return the value of field 'lvl7pPr'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.Lvl7pPr getLvl7pPr()
    {
        // This returns null when level 7 has no style set.
        return this._lvl7pPr;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.Lvl7pPr getLvl7pPr() 

    /**
     * Returns the value of field 'lvl8pPr'. The field 'lvl8pPr'
     * has the following description: Level 8 Paragraph Properties
     * 
     * @return the value of field 'lvl8pPr'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.Lvl8pPr getLvl8pPr()
    {
        // This returns null when level 8 has no style set.
        return this._lvl8pPr;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.Lvl8pPr getLvl8pPr() 

    /**
     * Returns the value of field 'lvl9pPr'. The field 'lvl9pPr'
     * has the following description: Level 9 Paragraph Properties
     * 
     * @return the value of field 'lvl9pPr'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.Lvl9pPr getLvl9pPr()
    {
        // This returns null when level 9 has no style set. It is the last level this class holds.
        return this._lvl9pPr;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.Lvl9pPr getLvl9pPr() 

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
     * Sets the value of field 'CT_TextListStyleExtLst'.
     * 
     * @param CT_TextListStyleExtLst the value of field
     * 'CT_TextListStyleExtLst'.
     */
    public void setCT_TextListStyleExtLst(org.openxmlformats.schemas.drawingml._2006.main.CT_TextListStyleExtLst CT_TextListStyleExtLst)
    {
        // The object is stored by reference. Passing null removes the extension list.
        this._CT_TextListStyleExtLst = CT_TextListStyleExtLst;
    } //-- void setCT_TextListStyleExtLst(org.openxmlformats.schemas.drawingml._2006.main.CT_TextListStyleExtLst) 

    /**
     * Sets the value of field 'defPPr'. The field 'defPPr' has the
     * following description: Default Text Properties for a
     * Presentation
     * 
     * @param defPPr the value of field 'defPPr'.
     */
    public void setDefPPr(org.openxmlformats.schemas.drawingml._2006.main.DefPPr defPPr)
    {
        // The object is stored by reference, so later changes made through the caller's reference
        // show here. Null clears the slot.
        this._defPPr = defPPr;
    } //-- void setDefPPr(org.openxmlformats.schemas.drawingml._2006.main.DefPPr) 

    /**
     * Sets the value of field 'lvl1pPr'. The field 'lvl1pPr' has
     * the following description: Level 1 Paragraph Properties
     * 
     * @param lvl1pPr the value of field 'lvl1pPr'.
     */
    public void setLvl1pPr(org.openxmlformats.schemas.drawingml._2006.main.Lvl1pPr lvl1pPr)
    {
        // The object is stored by reference. Null clears level 1.
        this._lvl1pPr = lvl1pPr;
    } //-- void setLvl1pPr(org.openxmlformats.schemas.drawingml._2006.main.Lvl1pPr) 

    /**
     * Sets the value of field 'lvl2pPr'. The field 'lvl2pPr' has
     * the following description: Level 2 Paragraph Properties
     * 
     * @param lvl2pPr the value of field 'lvl2pPr'.
     */
    public void setLvl2pPr(org.openxmlformats.schemas.drawingml._2006.main.Lvl2pPr lvl2pPr)
    {
        // The object is stored by reference. Null clears level 2.
        this._lvl2pPr = lvl2pPr;
    } //-- void setLvl2pPr(org.openxmlformats.schemas.drawingml._2006.main.Lvl2pPr) 

    /**
     * Sets the value of field 'lvl3pPr'. The field 'lvl3pPr' has
     * the following description: Level 3 Paragraph Properties
     * 
     * @param lvl3pPr the value of field 'lvl3pPr'.
     */
    public void setLvl3pPr(org.openxmlformats.schemas.drawingml._2006.main.Lvl3pPr lvl3pPr)
    {
        // The object is stored by reference. Null clears level 3.
        this._lvl3pPr = lvl3pPr;
    } //-- void setLvl3pPr(org.openxmlformats.schemas.drawingml._2006.main.Lvl3pPr) 

    /**
     * Sets the value of field 'lvl4pPr'. The field 'lvl4pPr' has
     * the following description: Level 4 Paragraph Properties
     * 
     * @param lvl4pPr the value of field 'lvl4pPr'.
     */
    public void setLvl4pPr(org.openxmlformats.schemas.drawingml._2006.main.Lvl4pPr lvl4pPr)
    {
        // The object is stored by reference. Null clears level 4.
        this._lvl4pPr = lvl4pPr;
    } //-- void setLvl4pPr(org.openxmlformats.schemas.drawingml._2006.main.Lvl4pPr) 

    /**
     * Sets the value of field 'lvl5pPr'. The field 'lvl5pPr' has
     * the following description: Level 5 Paragraph Properties
     * 
     * @param lvl5pPr the value of field 'lvl5pPr'.
     */
    public void setLvl5pPr(org.openxmlformats.schemas.drawingml._2006.main.Lvl5pPr lvl5pPr)
    {
        // The object is stored by reference. Null clears level 5.
        this._lvl5pPr = lvl5pPr;
    } //-- void setLvl5pPr(org.openxmlformats.schemas.drawingml._2006.main.Lvl5pPr) 

    /**
     * Sets the value of field 'lvl6pPr'. The field 'lvl6pPr' has
     * the following description: Level 6 Paragraph Properties
     * 
     * @param lvl6pPr the value of field 'lvl6pPr'.
     */
    public void setLvl6pPr(org.openxmlformats.schemas.drawingml._2006.main.Lvl6pPr lvl6pPr)
    {
        // The object is stored by reference. Null clears level 6.
        this._lvl6pPr = lvl6pPr;
    } //-- void setLvl6pPr(org.openxmlformats.schemas.drawingml._2006.main.Lvl6pPr) 

    /**
     * Sets the value of field 'lvl7pPr'. The field 'lvl7pPr' has
     * the following description: Level 7 Paragraph Properties
     * 
     * @param lvl7pPr the value of field 'lvl7pPr'.
     */
    public void setLvl7pPr(org.openxmlformats.schemas.drawingml._2006.main.Lvl7pPr lvl7pPr)
    {
        // The object is stored by reference. Null clears level 7.
        this._lvl7pPr = lvl7pPr;
    } //-- void setLvl7pPr(org.openxmlformats.schemas.drawingml._2006.main.Lvl7pPr) 

    /**
     * Sets the value of field 'lvl8pPr'. The field 'lvl8pPr' has
     * the following description: Level 8 Paragraph Properties
     * 
     * @param lvl8pPr the value of field 'lvl8pPr'.
     */
    public void setLvl8pPr(org.openxmlformats.schemas.drawingml._2006.main.Lvl8pPr lvl8pPr)
    {
        // The object is stored by reference. Null clears level 8.
        this._lvl8pPr = lvl8pPr;
    } //-- void setLvl8pPr(org.openxmlformats.schemas.drawingml._2006.main.Lvl8pPr) 

    /**
     * Sets the value of field 'lvl9pPr'. The field 'lvl9pPr' has
     * the following description: Level 9 Paragraph Properties
     * 
     * @param lvl9pPr the value of field 'lvl9pPr'.
     */
    public void setLvl9pPr(org.openxmlformats.schemas.drawingml._2006.main.Lvl9pPr lvl9pPr)
    {
        // The object is stored by reference. Null clears level 9.
        this._lvl9pPr = lvl9pPr;
    } //-- void setLvl9pPr(org.openxmlformats.schemas.drawingml._2006.main.Lvl9pPr) 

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
     * Default Text Properties for a Presentation
     */
    private org.openxmlformats.schemas.drawingml._2006.main.DefPPr _defPPr;

    /**
     * Level 1 Paragraph Properties
     */
    private org.openxmlformats.schemas.drawingml._2006.main.Lvl1pPr _lvl1pPr;

    /**
     * Level 2 Paragraph Properties
     */
    private org.openxmlformats.schemas.drawingml._2006.main.Lvl2pPr _lvl2pPr;

    /**
     * Level 3 Paragraph Properties
     */
    private org.openxmlformats.schemas.drawingml._2006.main.Lvl3pPr _lvl3pPr;

    /**
     * Level 4 Paragraph Properties
     */
    private org.openxmlformats.schemas.drawingml._2006.main.Lvl4pPr _lvl4pPr;

    /**
     * Level 5 Paragraph Properties
     */
    private org.openxmlformats.schemas.drawingml._2006.main.Lvl5pPr _lvl5pPr;

    /**
     * Level 6 Paragraph Properties
     */
    private org.openxmlformats.schemas.drawingml._2006.main.Lvl6pPr _lvl6pPr;

    /**
     * Level 7 Paragraph Properties
     */
    private org.openxmlformats.schemas.drawingml._2006.main.Lvl7pPr _lvl7pPr;

    /**
     * Level 8 Paragraph Properties
     */
    private org.openxmlformats.schemas.drawingml._2006.main.Lvl8pPr _lvl8pPr;

    /**
     * Level 9 Paragraph Properties
     */
    private org.openxmlformats.schemas.drawingml._2006.main.Lvl9pPr _lvl9pPr;

    /**
     * This holds the extension list. It is null until setCT_TextListStyleExtLst is called.
     */
    private org.openxmlformats.schemas.drawingml._2006.main.CT_TextListStyleExtLst _CT_TextListStyleExtLst;


}
