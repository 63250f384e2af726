package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Determines that a text body is capable of shrinking its own
 *  contents when the text within it exceeds the normal bounds
 *  of the shape.
 *  
 *  This element specifies the fontScale and line spacing
 *  reduction values that shall be used to perform autofit on
 *  the corresponding text body.
 *
 */
public abstract class CT_TextNormalAutofit implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_TextNormalAutofit() {
        // The defaults are set here but the has-flags stay false, so the getters return them while
        // the has-methods report the attributes as absent.
        super();
        // A fresh object reports a font scale of 100000. hasFontScale() must be checked to tell
        // this default from a value that was set.
        _fontScale = 100000;
        _has_fontScale = false;
        // A fresh object reports no line spacing reduction, 0, until a value is set.
        _lnSpcReduction = 0;
        _has_lnSpcReduction = false;
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteFontScale
     */
    public void deleteFontScale()
    {
        // Only the flag is cleared. getFontScale() keeps returning the last value set, not 100000.
        this._has_fontScale= false;
    } //-- void deleteFontScale() 

    /**
     * Method deleteLnSpcReduction
     */
    public void deleteLnSpcReduction()
    {
        // Only the flag is cleared. getLnSpcReduction() keeps its last value.
        this._has_lnSpcReduction= false;
    } //-- void deleteLnSpcReduction() 

    /**
     * Returns the value of field 'fontScale'. The field
     * 'fontScale' has the following description: Font Scale
     * Percentage
     * 
     * @return the value of field 'fontScale'.
     */
    public int getFontScale()
    {
        return this._fontScale;
    } //-- int getFontScale() 

    /**
     * Returns the value of field 'lnSpcReduction'. The field
     * 'lnSpcReduction' has the following description: Line
     * Spacing Reduction
     * 
     * @return the value of field 'lnSpcReduction'.
     */
    public int getLnSpcReduction()
    {
        return this._lnSpcReduction;
    } //-- int getLnSpcReduction() 

    /**
     * Method hasFontScale
     */
    public boolean hasFontScale()
    {
        return this._has_fontScale;
    } //-- boolean hasFontScale() 

    /**
     * Method hasLnSpcReduction
     */
    public boolean hasLnSpcReduction()
    {
        return this._has_lnSpcReduction;
    } //-- boolean hasLnSpcReduction() 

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
     * Sets the value of field 'fontScale'. The field 'fontScale'
     * has the following description: Font Scale Percentage
     * 
     * @param fontScale the value of field 'fontScale'.
     */
    public void setFontScale(int fontScale)
    {
        // No range check is made here. Values are checked only when validate() runs.
        this._fontScale = fontScale;
        this._has_fontScale = true;
    } //-- void setFontScale(int) 

    /**
     * Sets the value of field 'lnSpcReduction'. The field
     * 'lnSpcReduction' has the following description: Line
     * Spacing Reduction
     * 
     * @param lnSpcReduction the value of field 'lnSpcReduction'.
     */
    public void setLnSpcReduction(int lnSpcReduction)
    {
        // No range check is made here. Setting 0 still marks the attribute as present.
        this._lnSpcReduction = lnSpcReduction;
        this._has_lnSpcReduction = true;
    } //-- void setLnSpcReduction(int) 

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
     * Font Scale Percentage
     */
    private int _fontScale;

    /**
     * keeps track of state for field: _fontScale
     */
    private boolean _has_fontScale;

    /**
     * Line Spacing Reduction
     */
    private int _lnSpcReduction;

    /**
     * keeps track of state for field: _lnSpcReduction
     */
    private boolean _has_lnSpcReduction;


}
