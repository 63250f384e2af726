/*
 * Connects CT_PivotCache to Castor in both directions: marshal sends this object's inherited
 * fields to a Writer or SAX handler, and the static unmarshal reads a Reader into a new object
 * typed as the parent.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The pivotCache element, of type CT_PivotCache, with Castor marshalling.
 */
public class PivotCache extends CT_PivotCache implements java.io.Serializable {

    public PivotCache() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_PivotCache unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor yields Object; the cast to CT_PivotCache lets callers keep to the parent type,
        // with PivotCaches-style mapping picked by the class argument.
        return (CT_PivotCache) org.exolab.castor.xml.Unmarshaller.unmarshal(PivotCache.class, reader);
    }
}
