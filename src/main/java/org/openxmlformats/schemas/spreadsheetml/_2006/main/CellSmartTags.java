/*
 * Binds the cellSmartTags element to CT_CellSmartTags, with Castor marshalling to a Writer or SAX
 * ContentHandler and a static unmarshal from a Reader; it adds no fields.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The cellSmartTags element, of type CT_CellSmartTags, with Castor marshalling.
 */
public class CellSmartTags extends CT_CellSmartTags implements java.io.Serializable {

    public CellSmartTags() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Although Castor builds a CellSmartTags object here, the method returns it as
     * CT_CellSmartTags, so a cast is required to handle it as the subclass.
     */
    public static CT_CellSmartTags unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_CellSmartTags) org.exolab.castor.xml.Unmarshaller.unmarshal(CellSmartTags.class, reader);
    }
}
