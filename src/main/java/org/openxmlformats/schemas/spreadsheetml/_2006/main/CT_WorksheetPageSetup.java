/*
 * Gives CT_PageSetup content its own Castor marshal and unmarshal entry points; each one delegates
 * straight to Castor's static Marshaller or Unmarshaller.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The pageSetup element, of type CT_PageSetup, with Castor marshalling.
 */
public class CT_WorksheetPageSetup extends CT_PageSetup implements java.io.Serializable {

    public CT_WorksheetPageSetup() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * The class passed in decides the type Castor builds, a CT_WorksheetPageSetup, which is then
     * returned as a CT_PageSetup.
     */
    public static CT_PageSetup unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_PageSetup) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_WorksheetPageSetup.class, reader);
    }
}
