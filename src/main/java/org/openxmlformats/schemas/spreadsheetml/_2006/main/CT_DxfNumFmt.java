/*
 * Adds Castor marshalling to CT_NumFmt without new state: marshal writes the object as XML to a
 * Writer or ContentHandler, and unmarshal reads one back from a Reader.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The numFmt element, of type CT_NumFmt, with Castor marshalling.
 */
public class CT_DxfNumFmt extends CT_NumFmt implements java.io.Serializable {

    public CT_DxfNumFmt() {
        super();
    }

    /**
     * Output goes straight to the given writer; a marshalling or validation problem surfaces as
     * the declared exceptions.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * The object Castor builds is a CT_DxfNumFmt, returned under the base type CT_NumFmt; cast it
     * back if subclass methods are needed.
     */
    public static CT_NumFmt unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_NumFmt) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_DxfNumFmt.class, reader);
    }
}
