/*
 * Concrete subclass of CT_TextCharacterProperties that adds no state of its own and only wires the
 * object to Castor XML. marshal writes it out, the static unmarshal builds one from a Reader, and
 * validate and isValid check it, with each call handed straight to a Castor class.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Class CT_TextLineBreakRPr.
 */
public class CT_TextLineBreakRPr extends org.openxmlformats.schemas.drawingml._2006.main.CT_TextCharacterProperties implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_TextLineBreakRPr() {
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
            // Any ValidationException thrown by validate is caught and turned into false, so a
            // caller who needs the reason must call validate directly.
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
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static org.openxmlformats.schemas.drawingml._2006.main.CT_TextCharacterProperties unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor returns Object, hence the cast. Because this concrete class is passed in, the
        // instance built is a CT_TextLineBreakRPr even though the declared return type is the
        // superclass.
        return (org.openxmlformats.schemas.drawingml._2006.main.CT_TextCharacterProperties) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.drawingml._2006.main.CT_TextLineBreakRPr.class, reader);
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_TextCharacterProperties unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made on each call, so no validation state carries over between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
