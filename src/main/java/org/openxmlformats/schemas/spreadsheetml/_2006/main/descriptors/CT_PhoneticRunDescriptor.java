/*
 * Tells the Castor XML framework how a CT_PhoneticRun object maps to XML. The constructor
 * registers one field descriptor per node: two long attributes, sb and eb, and a string child
 * element, t. Each descriptor has an anonymous handler that reads and writes the object through
 * its accessors. Castor calls getValue when writing XML and setValue when reading it. The getters
 * at the end report the Java class, namespace and XML name that tie this descriptor to
 * CT_PhoneticRun.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_PhoneticRun: binds each attribute and child element to its accessors.
 */
public class CT_PhoneticRunDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Set to false in the constructor, so isElementDefinition reports a complex type description
     * rather than a global element declaration.
     */
    private boolean _elementDefinition;

    /**
     * Never assigned in this class, so it stays null and getNameSpacePrefix returns null for the
     * namespace held in _nsURI.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    /**
     * The locals desc and handler are reused for every node, so each descriptor must be fully
     * configured and passed to addFieldDescriptor before the next assignment replaces it.
     */
    public CT_PhoneticRunDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_PhoneticRun";
        _elementDefinition = false;
        // A sequence compositor makes the child elements an ordered sequence; t is the only
        // element registered here, so it is the only member of that sequence.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _sb
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_sb", "sb", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PhoneticRun target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PhoneticRun) object;
                // A primitive long cannot hold "absent", so the hasSb flag decides. If the
                // attribute was never set, null is returned and there is no sb value to write.
                // Otherwise the long is boxed, so sb of 2 becomes Long 2.
                if (!target.hasSb()) {
                    return null;
                }
                return Long.valueOf(target.getSb());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PhoneticRun target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PhoneticRun) object;
                // A null value clears the attribute through deleteSb, which keeps hasSb false,
                // instead of storing a default. A non-null value must be a Long and is unboxed, so
                // Long 5 becomes setSb(5L).
                if (value == null) {
                    target.deleteSb();
                    return;
                }
                target.setSb(((Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    // Any failure, such as a ClassCastException from a value that is not a Long,
                    // surfaces as IllegalStateException with the original exception's toString
                    // text as its message.
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Returns null because the value is a boxed primitive built from the attribute text,
            // so the handler has no object to create.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _eb
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_eb", "eb", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PhoneticRun target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PhoneticRun) object;
                // Uses the same presence rule as sb: hasEb gates the read, and a null in setValue
                // calls deleteEb.
                if (!target.hasEb()) {
                    return null;
                }
                return Long.valueOf(target.getEb());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PhoneticRun target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PhoneticRun) object;
                if (value == null) {
                    target.deleteEb();
                    return;
                }
                target.setEb(((Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _t
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_t", "t", org.exolab.castor.xml.NodeType.Element);
        // The String value of t is flagged immutable, so it is set as a whole value. Only this
        // element is given the spreadsheetml namespace; the sb and eb descriptors get no namespace
        // call.
        desc.setImmutable(true);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // There is no presence check here: getT's result is returned as is, and setValue
                // passes a null straight to setT rather than deleting anything.
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PhoneticRun) object).getT();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PhoneticRun) object).setT((String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PhoneticRun.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * The descriptor is its own TypeValidator, so validation works from the field descriptors
     * registered in the constructor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
