/*
 * Lets CT_OleObjects content be marshalled and unmarshalled on its own; the methods only forward
 * this object, or a Reader, to Castor's static Marshaller and Unmarshaller.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The oleObjects element, of type CT_OleObjects, with Castor marshalling.
 */
public class CT_WorksheetOLEObjects extends CT_OleObjects implements java.io.Serializable {

    public CT_WorksheetOLEObjects() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor instantiates this subclass from the Reader and the result is returned under the
     * parent type CT_OleObjects.
     */
    public static CT_OleObjects unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_OleObjects) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_WorksheetOLEObjects.class, reader);
    }
}
