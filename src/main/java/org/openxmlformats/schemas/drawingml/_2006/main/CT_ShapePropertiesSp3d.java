/*
 * Binds the 3-D shape settings used by CT_ShapeProperties to XML through Castor, with all fields
 * and defaults taken from CT_Shape3D. validate and isValid check an instance, marshal writes it as
 * text or SAX events, and the static unmarshal reads one from a Reader.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Class CT_ShapePropertiesSp3d.
 * 
 */
public class CT_ShapePropertiesSp3d extends CT_Shape3D implements
        java.io.Serializable {
    // ----------------/
    // - Constructors -/
    // ----------------/

    public CT_ShapePropertiesSp3d() {
        // The CT_Shape3D constructor sets prstMaterial to the warmMatte preset. Every new instance
        // therefore starts with that material, while z, extrusionH and contourW start unset.
        super();
    } // -- org.openxmlformats.schemas.drawingml._2006.main.CT_ShapePropertiesSp3d()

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
            // Converts a ValidationException into false, so only other failures escape to the
            // caller.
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
        // Marshals this object through Castor to the Writer as XML text.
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
        // Emits the XML as SAX events instead, for callers holding a ContentHandler.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } // -- void marshal(org.xml.sax.ContentHandler)

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return CT_Shape3D
     */
    public static org.openxmlformats.schemas.drawingml._2006.main.CT_Shape3D unmarshal(
            java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // The object is created as CT_ShapePropertiesSp3d, but the return type is CT_Shape3D, so a
        // cast is needed for the subclass.
        return (org.openxmlformats.schemas.drawingml._2006.main.CT_Shape3D) org.exolab.castor.xml.Unmarshaller.unmarshal(
                org.openxmlformats.schemas.drawingml._2006.main.CT_ShapePropertiesSp3d.class,
                reader);
    } // -- CT_Shape3D unmarshal(java.io.Reader)

    /**
     * Method validate
     * 
     */
    @Override
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator is used per call, and a ValidationException reports a failed check.
        validator.validate(this);
    } // -- void validate()

}
