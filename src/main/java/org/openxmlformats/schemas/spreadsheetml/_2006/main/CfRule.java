/*
 * Binds the cfRule element to CT_CfRule, adding Castor marshalling to a Writer or ContentHandler
 * and a static unmarshal from a Reader; it keeps no state of its own.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The cfRule element, of type CT_CfRule, with Castor marshalling.
 */
public class CfRule extends CT_CfRule implements java.io.Serializable {

    public CfRule() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor builds a CfRule from the reader, but the method returns it as CT_CfRule, so reaching
     * the subclass needs a cast.
     */
    public static CT_CfRule unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_CfRule) org.exolab.castor.xml.Unmarshaller.unmarshal(CfRule.class, reader);
    }
}
