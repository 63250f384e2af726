/*
 * Binds an extension-list element to XML through the Castor library. All data lives in the
 * inherited CT_OfficeArtExtensionList, and this class adds only checking and conversion to and
 * from XML. unmarshal reads a new instance from a Reader, and marshal writes one out.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Class CT_Scene3DExtLst.
 * 
 */
public class CT_Scene3DExtLst extends CT_OfficeArtExtensionList implements
        java.io.Serializable {
    // ----------------/
    // - Constructors -/
    // ----------------/

    public CT_Scene3DExtLst() {
        super();
    } // -- org.openxmlformats.schemas.drawingml._2006.main.CT_Scene3DExtLst()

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
            // Only a ValidationException from validate becomes a false result; any other exception
            // still reaches the caller.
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
        // Writes this object as XML text to the Writer through the static Castor Marshaller.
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
        // Produces the same XML as SAX events, so the output can feed another SAX pipeline instead
        // of a text stream.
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
        // The instance is built as this class but returned as the parent type, so a cast is needed
        // for the subclass.
        return (org.openxmlformats.schemas.drawingml._2006.main.CT_OfficeArtExtensionList) org.exolab.castor.xml.Unmarshaller.unmarshal(
                org.openxmlformats.schemas.drawingml._2006.main.CT_Scene3DExtLst.class,
                reader);
    } // -- CT_OfficeArtExtensionList unmarshal(java.io.Reader)

    /**
     * Method validate
     * 
     */
    @Override
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator is made on each call, so nothing is shared between checks.
        validator.validate(this);
    } // -- void validate()

}
