/*
 * Binds the cellWatches element to CT_CellWatches, adding Castor marshalling to a Writer or
 * ContentHandler and static unmarshalling from a Reader; all state comes from the parent.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The cellWatches element, of type CT_CellWatches, with Castor marshalling.
 */
public class CellWatches extends CT_CellWatches implements java.io.Serializable {

    public CellWatches() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * The instance Castor creates is a CellWatches, but it is declared as CT_CellWatches, so using
     * it as the subclass requires a downcast.
     */
    public static CT_CellWatches unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_CellWatches) org.exolab.castor.xml.Unmarshaller.unmarshal(CellWatches.class, reader);
    }
}
