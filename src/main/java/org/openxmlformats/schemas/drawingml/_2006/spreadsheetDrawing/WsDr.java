/*
 * Binds the wsDr element to CT_Drawing, giving it Castor marshal methods for a Writer or a
 * ContentHandler and a static unmarshal from a Reader; the drawing content is inherited.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing;

/**
 * The wsDr element, of type CT_Drawing, with Castor marshalling.
 */
public class WsDr extends CT_Drawing implements java.io.Serializable {

    public WsDr() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor instantiates a WsDr from the reader and returns it typed as CT_Drawing.
     */
    public static CT_Drawing unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_Drawing) org.exolab.castor.xml.Unmarshaller.unmarshal(WsDr.class, reader);
    }
}
