/*
 * Binds the inherited pane settings as the pane child of a sheet view, which CT_SheetView holds in
 * its single pane field. All state comes from CT_Pane, and the methods here only connect the
 * object to Castor. unmarshal reads one from a Reader, and the two marshal overloads write it to a
 * character stream or to a SAX ContentHandler. validate runs a new Validator over it, and isValid
 * turns that result into a boolean.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Sheet View Pane
 *
 */
public class CT_SheetViewPane extends org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Pane implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_SheetViewPane() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Validation is rerun on every call with nothing cached, so a setter change made since
            // the last call is checked the next time.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
            throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * 
     * 
     * @param reader
     */
    public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Pane unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The result is typed as CT_Pane, so a downcast is needed before passing it to
        // CT_SheetView's pane setter.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Pane) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViewPane.class, reader);
    }

    /**
     * Method validate
     */
    public void validate()
            throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
