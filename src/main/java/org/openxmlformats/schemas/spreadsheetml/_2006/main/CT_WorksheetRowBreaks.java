/*
 * Wraps CT_PageBreak with Castor marshal and unmarshal entry points, each delegating directly to
 * the static Marshaller or Unmarshaller with this class as the target.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The rowBreaks element, of type CT_PageBreak, with Castor marshalling.
 */
public class CT_WorksheetRowBreaks extends CT_PageBreak implements java.io.Serializable {

    public CT_WorksheetRowBreaks() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * The Reader's content is mapped into a new CT_WorksheetRowBreaks, which is returned under the
     * parent type CT_PageBreak.
     */
    public static CT_PageBreak unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_PageBreak) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_WorksheetRowBreaks.class, reader);
    }
}
