/*
 * Binds the oneCellAnchor element to CT_OneCellAnchor; its only additions are Castor marshal calls
 * that write this object and a static unmarshal that reads one.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing;

/**
 * The oneCellAnchor element, of type CT_OneCellAnchor, with Castor marshalling.
 */
public class OneCellAnchor extends CT_OneCellAnchor implements java.io.Serializable {

    public OneCellAnchor() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * The instance created is a OneCellAnchor returned as CT_OneCellAnchor; Castor's
     * MarshalException and ValidationException pass straight to the caller.
     */
    public static CT_OneCellAnchor unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_OneCellAnchor) org.exolab.castor.xml.Unmarshaller.unmarshal(OneCellAnchor.class, reader);
    }
}
