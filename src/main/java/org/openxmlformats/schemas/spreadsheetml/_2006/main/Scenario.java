/*
 * Adds XML output and input to CT_Scenario through Castor. Each marshal call serializes the
 * current inherited state of this object; unmarshal is static, needs no instance, and yields a
 * newly parsed value.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The scenario element, of type CT_Scenario, with Castor marshalling.
 */
public class Scenario extends CT_Scenario implements java.io.Serializable {

    public Scenario() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_Scenario unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The class argument selects the Castor mapping; Castor's Object result is narrowed to
        // CT_Scenario before it is returned.
        return (CT_Scenario) org.exolab.castor.xml.Unmarshaller.unmarshal(Scenario.class, reader);
    }
}
