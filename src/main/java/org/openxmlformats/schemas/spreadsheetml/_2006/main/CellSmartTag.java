/*
 * Binds the cellSmartTag element to CT_CellSmartTag, with Castor marshalling to a Writer or SAX
 * ContentHandler and a static unmarshal from a Reader; it has no state of its own.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The cellSmartTag element, of type CT_CellSmartTag, with Castor marshalling.
 */
public class CellSmartTag extends CT_CellSmartTag implements java.io.Serializable {

    public CellSmartTag() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * The instance Castor builds is a CellSmartTag, but it is returned typed as CT_CellSmartTag,
     * so reaching the subclass needs a cast.
     */
    public static CT_CellSmartTag unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_CellSmartTag) org.exolab.castor.xml.Unmarshaller.unmarshal(CellSmartTag.class, reader);
    }
}
