/*
 * Tells the Castor XML binder how a CT_ProtectedRange object maps to XML. The constructor
 * registers four attribute fields, each with an anonymous handler that reads through the object's
 * getter and writes through its setter. When unmarshalling, Castor converts each attribute's text
 * and passes it to setValue. When marshalling, it calls getValue and writes the result out as the
 * attribute. The remaining methods give the framework the bound class, the spreadsheetml namespace
 * and the type name.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_ProtectedRange: binds each attribute and child element to its accessors.
 */
public class CT_ProtectedRangeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * False, because this descriptor describes the complex type CT_ProtectedRange and not a named
     * element declaration.
     */
    private boolean _elementDefinition;

    /**
     * Never assigned in this class, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_ProtectedRangeDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_ProtectedRange";
        _elementDefinition = false;
        // A sequence compositor fixes the order of child elements. Every field registered below is
        // an attribute, so no element order is constrained here.
        setCompositorAsSequence();
        // desc and handler are reused for each field in turn. Each one is passed to
        // addFieldDescriptor before the variable is overwritten, so the order of the steps below
        // matters.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _password
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(byte[].class, "_password", "password", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ProtectedRange) object).getPassword();
            }

            // The cast to byte[] happens inside the try. A value of the wrong type therefore
            // surfaces as an IllegalStateException, just like a failure inside setPassword.
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ProtectedRange) object).setPassword((byte[]) value);
                } catch (java.lang.Exception ex) {
                    // Only ex.toString() is carried over, so the original exception's stack trace
                    // is not chained to the new one.
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Null here means the handler builds no object, and the attribute's value comes
            // straight from the converted text.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        // The byte[] is read and written as hexBinary text. For example, the attribute text "CAFE"
        // becomes the two bytes 0xCA and 0xFE, and the reverse happens when writing.
        desc.setSchemaType("hexBinary");
        // Single-valued, so setValue is given one byte[] and not one item of a collection.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _sqref
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_sqref", "sqref", org.exolab.castor.xml.NodeType.Attribute);
        // Marks the String value as immutable, so Castor sets a finished value through setValue
        // and does not change an existing instance in place.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ProtectedRange) object).getSqref();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ProtectedRange) object).setSqref((String) value);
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
        // The descriptors are added in registration order: password, sqref, name, then
        // securityDescriptor.
        addFieldDescriptor(desc);

        //-- _name
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_name", "name", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ProtectedRange) object).getName();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ProtectedRange) object).setName((String) value);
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

        //-- _securityDescriptor
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_securityDescriptor", "securityDescriptor", org.exolab.castor.xml.NodeType.Attribute);
        // Same immutable String handling as sqref and name.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ProtectedRange) object).getSecurityDescriptor();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ProtectedRange) object).setSecurityDescriptor((String) value);
                } catch (java.lang.Exception ex) {
                    // A failure from setSecurityDescriptor loses its stack trace in the same way
                    // as the other setters.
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

    /**
     * Null: this descriptor declares no access mode.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * No field of CT_ProtectedRange is declared as its identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ProtectedRange.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * The descriptor acts as its own TypeValidator, so validation checks the field descriptors
     * registered in the constructor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    /**
     * This is the complex-type name, not a tag. The tag "protectedRange" is set by the parent's
     * field descriptor in CT_ProtectedRangesDescriptor.
     */
    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
