/*
 * Maps an extension list, which in this model hangs off the 3-D shape settings, to XML with
 * Castor. Its data is what CT_OfficeArtExtensionList holds. validate and isValid check an
 * instance, the two marshal overloads write it out, and the static unmarshal builds one from
 * character input.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Class CT_Shape3DExtLst.
 * 
 */
public class CT_Shape3DExtLst extends CT_OfficeArtExtensionList implements
        java.io.Serializable {
    // ----------------/
    // - Constructors -/
    // ----------------/

    public CT_Shape3DExtLst() {
        // Nothing beyond the parent's setup is needed, because this class declares no fields.
        super();
    } // -- org.openxmlformats.schemas.drawingml._2006.main.CT_Shape3DExtLst()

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
            // A failed check turns into false here rather than an exception, which suits callers
            // that only branch on validity.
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
        // Sends the XML form of this object to the Writer. Castor errors come back as
        // MarshalException or ValidationException.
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
        // Emits SAX callbacks to the handler rather than characters. The added IOException in the
        // signature comes from this path.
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
        // Castor is told to create a CT_Shape3DExtLst, but the declared return type is the parent
        // class.
        return (org.openxmlformats.schemas.drawingml._2006.main.CT_OfficeArtExtensionList) org.exolab.castor.xml.Unmarshaller.unmarshal(
                org.openxmlformats.schemas.drawingml._2006.main.CT_Shape3DExtLst.class,
                reader);
    } // -- CT_OfficeArtExtensionList unmarshal(java.io.Reader)

    /**
     * Method validate
     * 
     */
    @Override
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Throws ValidationException when this object breaks its rules.
        validator.validate(this);
    } // -- void validate()

}
