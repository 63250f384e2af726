/*
 * Connects the extension list, which CT_ShapeProperties keeps, to XML through Castor. It stores
 * nothing of its own and relies on CT_OfficeArtExtensionList for its content. A caller can check
 * an instance with validate or isValid, turn it into XML text or SAX events with marshal, or read
 * one back with the static unmarshal.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Class CT_ShapePropertiesExtLst.
 * 
 */
public class CT_ShapePropertiesExtLst extends CT_OfficeArtExtensionList
        implements java.io.Serializable {
    // ----------------/
    // - Constructors -/
    // ----------------/

    public CT_ShapePropertiesExtLst() {
        // No extra setup is needed, so the constructor only calls the parent one.
        super();
    } // -- org.openxmlformats.schemas.drawingml._2006.main.CT_ShapePropertiesExtLst()

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    @Override
    public boolean isValid() {
        try {
            // isValid is a boolean wrapper over validate. A ValidationException yields false, and
            // any other error propagates.
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } // -- boolean isValid()

    /**
     * Method marshal
     * 
     * 
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Writes the XML for this object to the Writer through Castor's Marshaller.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } // -- void marshal(java.io.Writer)

    /**
     * Method marshal
     * 
     * 
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
            throws java.io.IOException,
            org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Streams the same content as SAX events to the handler instead of characters.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } // -- void marshal(org.xml.sax.ContentHandler)

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return CT_OfficeArtExtensionList
     */
    public static org.openxmlformats.schemas.drawingml._2006.main.CT_OfficeArtExtensionList unmarshal(
            java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // The result is a CT_ShapePropertiesExtLst at runtime, although the method declares the
        // parent type.
        return (org.openxmlformats.schemas.drawingml._2006.main.CT_OfficeArtExtensionList) org.exolab.castor.xml.Unmarshaller.unmarshal(
                org.openxmlformats.schemas.drawingml._2006.main.CT_ShapePropertiesExtLst.class,
                reader);
    } // -- CT_OfficeArtExtensionList unmarshal(java.io.Reader)

    /**
     * Method validate
     * 
     */
    @Override
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Runs a fresh Castor Validator against this object and throws if a check fails.
        validator.validate(this);
    } // -- void validate()

}
