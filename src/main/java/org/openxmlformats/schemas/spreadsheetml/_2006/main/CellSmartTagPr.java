/*
 * Binds the cellSmartTagPr element to CT_CellSmartTagPr, adding Castor marshalling to a Writer or
 * ContentHandler and static unmarshalling from a Reader; all state comes from the parent.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The cellSmartTagPr element, of type CT_CellSmartTagPr, with Castor marshalling.
 */
public class CellSmartTagPr extends CT_CellSmartTagPr implements java.io.Serializable {

    public CellSmartTagPr() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor instantiates CellSmartTagPr from the reader, yet the declared return type is
     * CT_CellSmartTagPr, so a downcast is needed to use the subclass.
     */
    public static CT_CellSmartTagPr unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_CellSmartTagPr) org.exolab.castor.xml.Unmarshaller.unmarshal(CellSmartTagPr.class, reader);
    }
}
