/*
 * Binds the spPr element to the shape-properties type from the main drawing namespace, adding only
 * Castor marshalling and a static unmarshal; the shape data itself is inherited.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing;

/**
 * The spPr element, of type org.openxmlformats.schemas.drawingml._2006.main.CT_ShapeProperties, with Castor marshalling.
 */
public class SpPr extends org.openxmlformats.schemas.drawingml._2006.main.CT_ShapeProperties implements java.io.Serializable {

    public SpPr() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * The ContentHandler variant feeds SAX events to the handler instead of writing text, and it
     * can also throw IOException.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Creates an SpPr from the reader and returns it typed as CT_ShapeProperties; a parse or
     * validation failure surfaces as MarshalException or ValidationException.
     */
    public static org.openxmlformats.schemas.drawingml._2006.main.CT_ShapeProperties unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (org.openxmlformats.schemas.drawingml._2006.main.CT_ShapeProperties) org.exolab.castor.xml.Unmarshaller.unmarshal(SpPr.class, reader);
    }
}
