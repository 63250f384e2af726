/*
 * Serializes the page setup properties inherited from CT_PageSetUpPr through Castor's static
 * Marshaller, either as text to a Writer or as SAX events to a handler. A static factory parses
 * them back from a Reader.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The pageSetUpPr element, of type CT_PageSetUpPr, with Castor marshalling.
 */
public class PageSetUpPr extends CT_PageSetUpPr implements java.io.Serializable {

    public PageSetUpPr() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_PageSetUpPr unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast narrows Castor's Object result to the parent type, while PageSetUpPr.class
        // chooses the mapping used while parsing.
        return (CT_PageSetUpPr) org.exolab.castor.xml.Unmarshaller.unmarshal(PageSetUpPr.class, reader);
    }
}
