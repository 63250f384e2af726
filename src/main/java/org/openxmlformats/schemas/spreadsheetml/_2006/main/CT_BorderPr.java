package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Class CT_BorderPr.
 */
public abstract class CT_BorderPr implements java.io.Serializable {

      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/
    
    private org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_BorderStyle _style = org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_BorderStyle.valueOf("none");
    
    /**
     * May be null; the constructor does not create it.
     */
    private CT_BorderPrColor _CT_BorderPrColor;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_BorderPr() {
        super();
        // The setter repeats the field initializer, so style starts as "none"; style has no
        // presence flag.
        setStyle(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_BorderStyle.valueOf("none"));
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'CT_BorderPrColor'.
     * 
     * @return the value of field 'CT_BorderPrColor'.
     */
    public CT_BorderPrColor getCT_BorderPrColor()
    {
        return this._CT_BorderPrColor;
    }

    /**
     * Returns the value of field 'style'.
     * 
     * @return the value of field 'Style'.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_BorderStyle getStyle()
    {
        return this._style;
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
     * Sets the value of field 'CT_BorderPrColor'.
     * 
     * @param CT_BorderPrColor the value of field 'CT_BorderPrColor'
     */
    public void setCT_BorderPrColor(CT_BorderPrColor CT_BorderPrColor)
    {
        this._CT_BorderPrColor = CT_BorderPrColor;
    }

    /**
     * Sets the value of field 'style'.
     * 
     * @param style the value of field 'style'.
     */
    public void setStyle(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_BorderStyle style)
    {
        // Null is accepted here without any check.
        this._style = style;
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
