/*
 * Binds the to element of a two-cell anchor to CT_Marker, adding only Castor marshalling and a
 * static unmarshal; it mirrors CT_TwoCellAnchorFrom for the other end.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing;

/**
 * The to element, of type CT_Marker, with Castor marshalling.
 */
public class To extends CT_Marker implements java.io.Serializable {

    public To() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor builds a To from the reader, and the result is typed as CT_Marker.
     */
    public static CT_Marker unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_Marker) org.exolab.castor.xml.Unmarshaller.unmarshal(To.class, reader);
    }
}
