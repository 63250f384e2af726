/*
 * A pane for a custom sheet view that marshals itself to XML and back through Castor, with fields
 * inherited from CT_Pane.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The pane element, of type CT_Pane, with Castor marshalling.
 */
public class CT_CustomSheetViewPane extends CT_Pane implements java.io.Serializable {

    public CT_CustomSheetViewPane() {
        super();
    }

    /**
     * Sends this object to the writer through Castor's static Marshaller; MarshalException and
     * ValidationException reach the caller.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Asks Castor for this subclass built from the reader and returns it as CT_Pane, so the
     * subclass type is visible only after a cast.
     */
    public static CT_Pane unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_Pane) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_CustomSheetViewPane.class, reader);
    }
}
