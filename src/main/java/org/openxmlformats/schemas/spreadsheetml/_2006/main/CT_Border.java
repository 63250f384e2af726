package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Class CT_Border.
 */
public abstract class CT_Border implements java.io.Serializable {

      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/
    
    private boolean _diagonalUp;
    
    /**
     * keeps track of state for field: _diagonalUp
     */
    private boolean _has_diagonalUp;
    
    /**
     * Defaults to false with no presence set; hasDiagonalDown() tells an explicit false apart from
     * unset.
     */
    private boolean _diagonalDown;
    
    /**
     * keeps track of state for field: _diagonalDown
     */
    private boolean _has_diagonalDown;
    
    /**
     * Outline reads true until set, while hasOutline() stays false.
     */
    private boolean _outline = true;
    
    /**
     * keeps track of state for field: _outline
     */
    private boolean _has_outline;
    
    /**
     * The side elements have no presence flags; null means absent, and the setters accept null.
     */
    private Left _left;
    
    private Right _right;
    
    private Top _top;
    
    private Bottom _bottom;
    
    private Diagonal _diagonal;
    
    private Vertical _vertical;
    
    private Horizontal _horizontal;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_Border() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteDiagonalDown
     */
    public void deleteDiagonalDown()
    {
        this._has_diagonalDown= false;
    }

    /**
     * Method deleteDiagonalUp
     */
    public void deleteDiagonalUp()
    {
        this._has_diagonalUp= false;
    }

    /**
     * Method deleteOutline
     */
    public void deleteOutline()
    {
        // Clears presence only; getOutline() still returns the stored value.
        this._has_outline= false;
    }

    /**
     * Returns the value of field 'bottom'.
     * 
     * @return the value of field 'Bottom'.
     */
    public Bottom getBottom()
    {
        return this._bottom;
    }

    /**
     * Returns the value of field 'diagonal'.
     * 
     * @return the value of field 'Diagonal'.
     */
    public Diagonal getDiagonal()
    {
        return this._diagonal;
    }

    /**
     * Returns the value of field 'diagonalDown'.
     * 
     * @return the value of field 'DiagonalDown'.
     */
    public boolean getDiagonalDown()
    {
        return this._diagonalDown;
    }

    /**
     * Returns the value of field 'diagonalUp'.
     * 
     * @return the value of field 'DiagonalUp'.
     */
    public boolean getDiagonalUp()
    {
        return this._diagonalUp;
    }

    /**
     * Returns the value of field 'horizontal'.
     * 
     * @return the value of field 'Horizontal'.
     */
    public Horizontal getHorizontal()
    {
        return this._horizontal;
    }

    /**
     * Returns the value of field 'left'.
     * 
     * @return the value of field 'Left'.
     */
    public Left getLeft()
    {
        return this._left;
    }

    /**
     * Returns the value of field 'outline'.
     * 
     * @return the value of field 'Outline'.
     */
    public boolean getOutline()
    {
        return this._outline;
    }

    /**
     * Returns the value of field 'right'.
     * 
     * @return the value of field 'Right'.
     */
    public Right getRight()
    {
        return this._right;
    }

    /**
     * Returns the value of field 'top'.
     * 
     * @return the value of field 'Top'.
     */
    public Top getTop()
    {
        return this._top;
    }

    /**
     * Returns the value of field 'vertical'.
     * 
     * @return the value of field 'Vertical'.
     */
    public Vertical getVertical()
    {
        return this._vertical;
    }

    /**
     * Method hasDiagonalDown
     */
    public boolean hasDiagonalDown()
    {
        return this._has_diagonalDown;
    }

    /**
     * Method hasDiagonalUp
     */
    public boolean hasDiagonalUp()
    {
        return this._has_diagonalUp;
    }

    /**
     * Method hasOutline
     */
    public boolean hasOutline()
    {
        return this._has_outline;
    }

    /**
     * Returns the value of field 'diagonalDown'.
     * 
     * @return the value of field 'DiagonalDown'.
     */
    public boolean isDiagonalDown()
    {
        return this._diagonalDown;
    }

    /**
     * Returns the value of field 'diagonalUp'.
     * 
     * @return the value of field 'DiagonalUp'.
     */
    public boolean isDiagonalUp()
    {
        return this._diagonalUp;
    }

    /**
     * Returns the value of field 'outline'.
     * 
     * @return the value of field 'Outline'.
     */
    public boolean isOutline()
    {
        return this._outline;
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
     * Sets the value of field 'bottom'.
     * 
     * @param bottom the value of field 'bottom'.
     */
    public void setBottom(Bottom bottom)
    {
        this._bottom = bottom;
    }

    /**
     * Sets the value of field 'diagonal'.
     * 
     * @param diagonal the value of field 'diagonal'.
     */
    public void setDiagonal(Diagonal diagonal)
    {
        this._diagonal = diagonal;
    }

    /**
     * Sets the value of field 'diagonalDown'.
     * 
     * @param diagonalDown the value of field 'diagonalDown'.
     */
    public void setDiagonalDown(boolean diagonalDown)
    {
        this._diagonalDown = diagonalDown;
        this._has_diagonalDown = true;
    }

    /**
     * Sets the value of field 'diagonalUp'.
     * 
     * @param diagonalUp the value of field 'diagonalUp'.
     */
    public void setDiagonalUp(boolean diagonalUp)
    {
        this._diagonalUp = diagonalUp;
        this._has_diagonalUp = true;
    }

    /**
     * Sets the value of field 'horizontal'.
     * 
     * @param horizontal the value of field 'horizontal'.
     */
    public void setHorizontal(Horizontal horizontal)
    {
        this._horizontal = horizontal;
    }

    /**
     * Sets the value of field 'left'.
     * 
     * @param left the value of field 'left'.
     */
    public void setLeft(Left left)
    {
        this._left = left;
    }

    /**
     * Sets the value of field 'outline'.
     * 
     * @param outline the value of field 'outline'.
     */
    public void setOutline(boolean outline)
    {
        this._outline = outline;
        // Marks outline present even when the value equals the default true.
        this._has_outline = true;
    }

    /**
     * Sets the value of field 'right'.
     * 
     * @param right the value of field 'right'.
     */
    public void setRight(Right right)
    {
        this._right = right;
    }

    /**
     * Sets the value of field 'top'.
     * 
     * @param top the value of field 'top'.
     */
    public void setTop(Top top)
    {
        this._top = top;
    }

    /**
     * Sets the value of field 'vertical'.
     * 
     * @param vertical the value of field 'vertical'.
     */
    public void setVertical(Vertical vertical)
    {
        this._vertical = vertical;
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
