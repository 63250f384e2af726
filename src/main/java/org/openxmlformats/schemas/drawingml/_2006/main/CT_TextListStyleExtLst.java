/*
 * Concrete subclass of CT_OfficeArtExtensionList that declares no fields and only adds Castor XML
 * binding: marshal and unmarshal move it to and from XML, and validate or isValid check it. Every
 * method delegates at once to Castor, so the methods may be called in any order.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Class CT_TextListStyleExtLst.
 */
public class CT_TextListStyleExtLst extends org.openxmlformats.schemas.drawingml._2006.main.CT_OfficeArtExtensionList implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_TextListStyleExtLst() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            // validate reports failure by throwing, and this wrapper maps that to a plain false.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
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
        // This overload streams SAX events to the handler instead of text, and it also declares
        // IOException.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static org.openxmlformats.schemas.drawingml._2006.main.CT_OfficeArtExtensionList unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Passing this class to Castor makes the result a CT_TextListStyleExtLst instance. The
        // cast and return type expose only the parent list type, so callers cast down if they need
        // the subclass.
        return (org.openxmlformats.schemas.drawingml._2006.main.CT_OfficeArtExtensionList) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.drawingml._2006.main.CT_TextListStyleExtLst.class, reader);
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_OfficeArtExtensionList unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A fresh Validator per call means repeated calls share nothing.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
