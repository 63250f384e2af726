package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Pivot Table Area
**/
public class CT_PivotSelectionPivotArea extends CT_PivotArea implements java.io.Serializable
{
      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PivotSelectionPivotArea() {
        super();
    }

      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid
     * 
     * @return true if this object is valid according to the
     * schema
     */
    @Override
    public boolean isValid()
    {
        try {
            // Validation errors become false; other exceptions propagate.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Can throw ValidationException as well as MarshalException.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The object created is a CT_PivotSelectionPivotArea, even though the declared type is
        // CT_PivotArea.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotSelectionPivotArea.class, reader);
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    @Override
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A fresh Validator checks this instance on each call.
        validator.validate(this);
    } //-- void validate() 

}
