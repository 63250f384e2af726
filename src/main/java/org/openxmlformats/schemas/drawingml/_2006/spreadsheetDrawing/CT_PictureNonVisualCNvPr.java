/*
 * Binds the cNvPr element to the shared drawing-properties type from the main namespace. It adds
 * no fields, only Castor marshalling to a Writer or a SAX ContentHandler and a static unmarshal
 * from a Reader. Each call hands Castor this subclass rather than the parent type.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing;

/**
 * The cNvPr element, of type org.openxmlformats.schemas.drawingml._2006.main.CT_NonVisualDrawingProps, with Castor marshalling.
 */
public class CT_PictureNonVisualCNvPr extends org.openxmlformats.schemas.drawingml._2006.main.CT_NonVisualDrawingProps implements java.io.Serializable {

    public CT_PictureNonVisualCNvPr() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * The result is built as a CT_PictureNonVisualCNvPr but typed as its parent, so callers that
     * need the subclass must cast.
     */
    public static org.openxmlformats.schemas.drawingml._2006.main.CT_NonVisualDrawingProps unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (org.openxmlformats.schemas.drawingml._2006.main.CT_NonVisualDrawingProps) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_PictureNonVisualCNvPr.class, reader);
    }
}
