package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * 
 *  Color information associated with the tab for the sheet.
**/
public class CT_SheetPrTabColor extends org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color
implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_SheetPrTabColor(
    )
    {
        // This class declares no fields of its own; all state is inherited from CT_Color.
        super();
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetPrTabColor()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    @Override
    public boolean isValid(
    )
    {
        try {
            // Calls the validate override below, so the Validator checks this object as a
            // CT_SheetPrTabColor. Only ValidationException is turned into false.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     *     if object is null or if any SAXException is thrown
     *     during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *     if this object is an invalid instance according
     *     to the schema
     */
    public void marshal(
            final java.io.Writer out
    )
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Marshaller.marshal works from this object's runtime class. A ValidationException can
        // surface here as well as a MarshalException.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     *     marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *     if this object is an invalid instance according
     *     to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     *     null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler
    )
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Same as the Writer form, but events go to the SAX handler, and an IOException from the
        // handler side is passed on.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     *     null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *     if this object is an invalid instance according
     *     to the schema
     * @return the unmarshaled
     *     org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color
     */
    public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color unmarshal(
            final java.io.Reader reader
    )
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The input is bound to CT_SheetPrTabColor but the result is typed as CT_Color. Callers
        // that need the subclass type cast it back.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetPrTabColor.class, reader);
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color unmarshal(java.io.Reader) 

    /**
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     *     object is an invalid instance according to the schema
     */
    @Override
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made per call; nothing is cached between validations.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
