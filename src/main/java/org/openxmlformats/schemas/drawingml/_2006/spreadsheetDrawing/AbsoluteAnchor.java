/*
 * Gives the CT_AbsoluteAnchor content type its own element class for Castor. The two marshal
 * methods write this object out as XML text or as SAX events, and unmarshal reads XML from a
 * Reader back into an object.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing;

/**
 * The absoluteAnchor element, of type CT_AbsoluteAnchor, with Castor marshalling.
 */
public class AbsoluteAnchor extends CT_AbsoluteAnchor implements java.io.Serializable {

    public AbsoluteAnchor() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * The result is cast to the parent type CT_AbsoluteAnchor, so callers that need AbsoluteAnchor
     * must cast again.
     */
    public static CT_AbsoluteAnchor unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_AbsoluteAnchor) org.exolab.castor.xml.Unmarshaller.unmarshal(AbsoluteAnchor.class, reader);
    }
}
