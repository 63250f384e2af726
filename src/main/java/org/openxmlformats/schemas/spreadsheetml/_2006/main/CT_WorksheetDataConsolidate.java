/*
 * Wraps CT_DataConsolidate so it can be marshalled and unmarshalled alone; every method delegates
 * straight to Castor's static Marshaller or Unmarshaller with this class as the mapping target.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The dataConsolidate element, of type CT_DataConsolidate, with Castor marshalling.
 */
public class CT_WorksheetDataConsolidate extends CT_DataConsolidate implements java.io.Serializable {

    public CT_WorksheetDataConsolidate() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * The result is declared as CT_DataConsolidate, so a caller that needs the marshal methods
     * must cast it back to this subclass.
     */
    public static CT_DataConsolidate unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_DataConsolidate) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_WorksheetDataConsolidate.class, reader);
    }
}
