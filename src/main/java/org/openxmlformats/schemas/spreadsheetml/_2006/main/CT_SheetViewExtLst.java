/*
 * Wraps the inherited extension-list content as the extension-list child of a sheet view, adding
 * only XML binding entry points through the Castor library. CT_SheetView keeps one such object in
 * its extension-list field. Reading goes through unmarshal and writing through either marshal
 * overload. isValid and validate both hand the whole object to a fresh Castor Validator, so the
 * checks come from its binding rules rather than from code here.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Sheet View Extension List
 *
 */
public class CT_SheetViewExtLst extends org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ExtensionList implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_SheetViewExtLst() {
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
            // Only a ValidationException becomes false; any other exception from validation still
            // reaches the caller.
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
    public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ExtensionList unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor is asked for an instance of this subclass, but the declared return type is the
        // parent, so callers must downcast to use it as CT_SheetViewExtLst.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ExtensionList) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViewExtLst.class, reader);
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
