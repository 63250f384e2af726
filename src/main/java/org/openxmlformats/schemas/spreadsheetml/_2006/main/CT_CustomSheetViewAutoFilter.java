/*
 * Binds an autofilter held by a custom sheet view to Castor XML; CT_CustomSheetView stores one in
 * its _CT_CustomSheetViewAutoFilter field. The filter data is inherited from CT_AutoFilter, and
 * this class adds only checks and XML conversion. validate checks the object through a Castor
 * Validator, and isValid reports the result as true or false. marshal writes the object to a
 * Writer or a SAX ContentHandler, and the static unmarshal reads a Reader into a new instance.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

public class CT_CustomSheetViewAutoFilter extends org.openxmlformats.schemas.spreadsheetml._2006.main.CT_AutoFilter implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_CustomSheetViewAutoFilter() 
     {
        // No fields are declared here, so construction is just the CT_AutoFilter constructor.
        super();
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewAutoFilter() 


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            // A ValidationException thrown here becomes a false result; a true result means
            // validate finished without throwing.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Sends the object as SAX events rather than text, so the handler decides where the XML
        // ends up.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return CT_AutoFilter
     */
    public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_AutoFilter unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Unmarshalling targets this class, not CT_AutoFilter, so the returned object can be cast
        // back to CT_CustomSheetViewAutoFilter.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_AutoFilter) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewAutoFilter.class, reader);
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_AutoFilter unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Throws ValidationException on the first failed check, which isValid turns into false.
        validator.validate(this);
    } //-- void validate() 

}
