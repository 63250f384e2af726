/*
 * Binds the nvPicPr element to CT_PictureNonVisual, adding Castor marshalling to a Writer or a
 * ContentHandler and a static unmarshal; all picture data lives in the parent.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing;

/**
 * The nvPicPr element, of type CT_PictureNonVisual, with Castor marshalling.
 */
public class NvPicPr extends CT_PictureNonVisual implements java.io.Serializable {

    public NvPicPr() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor builds an NvPicPr from the reader, but the declared return type is the parent, so
     * callers must cast to reach subclass methods such as marshal.
     */
    public static CT_PictureNonVisual unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_PictureNonVisual) org.exolab.castor.xml.Unmarshaller.unmarshal(NvPicPr.class, reader);
    }
}
