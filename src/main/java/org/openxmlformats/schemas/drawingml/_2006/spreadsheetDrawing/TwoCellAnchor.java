/*
 * Binds the twoCellAnchor element to CT_TwoCellAnchor. It is the type EG_Anchor stores for the
 * two-cell choice, and it adds only Castor marshal and unmarshal calls.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing;

/**
 * The twoCellAnchor element, of type CT_TwoCellAnchor, with Castor marshalling.
 */
public class TwoCellAnchor extends CT_TwoCellAnchor implements java.io.Serializable {

    public TwoCellAnchor() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * The returned object is a TwoCellAnchor, so after a cast it can be passed to
     * EG_Anchor.setTwoCellAnchor.
     */
    public static CT_TwoCellAnchor unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_TwoCellAnchor) org.exolab.castor.xml.Unmarshaller.unmarshal(TwoCellAnchor.class, reader);
    }
}
