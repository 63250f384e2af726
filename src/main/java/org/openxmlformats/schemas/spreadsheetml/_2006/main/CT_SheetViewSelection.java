/*
 * Binds the inherited selection settings as a selection child of a sheet view. CT_SheetView keeps
 * these in a list whose add methods refuse a fifth entry, a limit this class itself does not
 * check. Only Castor entry points are added here. unmarshal reads an instance from a Reader,
 * marshal writes it to a Writer or a SAX ContentHandler, and validate checks it with a fresh
 * Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Sheet View Selection
 *
 */
public class CT_SheetViewSelection extends org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Selection implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_SheetViewSelection() {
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
            // Only ValidationException maps to false; other failures propagate.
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
    public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Selection unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The result is typed as CT_Selection, so cast it to CT_SheetViewSelection before adding
        // it to CT_SheetView, whose add methods take that subtype.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Selection) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViewSelection.class, reader);
    }

    /**
     * Method validate
     */
    public void validate()
            throws org.exolab.castor.xml.ValidationException {
        // A new Validator is built on each call, so no validator state carries over between
        // objects or calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
