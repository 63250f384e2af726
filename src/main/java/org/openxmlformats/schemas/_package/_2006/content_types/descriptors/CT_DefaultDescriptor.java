/*
 * Tells Castor how a CT_Default object maps to XML in the content-types namespace. The constructor
 * registers two string attributes, Extension and ContentType. Each one gets an anonymous handler
 * that reads it through the getter and writes it through the setter, casting the target to
 * CT_Default, so the descriptor only fits that class and its subclasses. Castor calls getValue
 * while marshalling and setValue while unmarshalling. The remaining methods return fixed metadata:
 * no identity, no access mode, the descriptor itself as validator, and false from
 * isElementDefinition because it describes a type rather than a top-level element.
 */
package org.openxmlformats.schemas._package._2006.content_types.descriptors;

/**
 * Castor descriptor for CT_Default: binds each attribute and child element to its accessors.
 */
public class CT_DefaultDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * False because this describes the CT_Default type; DefaultDescriptor keeps its own copy of
     * this flag set to true.
     */
    private boolean _elementDefinition;

    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_DefaultDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/package/2006/content-types";
        _xmlName = "CT_Default";
        _elementDefinition = false;
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _extension
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_extension", "Extension", org.exolab.castor.xml.NodeType.Attribute);
        // A String cannot be changed in place, so each parsed value reaches the object only
        // through setValue.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas._package._2006.content_types.CT_Default) object).getExtension();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas._package._2006.content_types.CT_Default) object).setExtension((String) value);
                } catch (java.lang.Exception ex) {
                    // A failing cast or setter surfaces as an IllegalStateException carrying the
                    // original exception's text, for example a ClassCastException when the value
                    // is not a String.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Null because the attribute value is a String built from the text itself, so
                // there is no child object to create first.
                return null;
            }
        };
        desc.setHandler(handler);
        // Single-valued: setValue replaces Extension instead of adding to a collection.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _contentType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_contentType", "ContentType", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas._package._2006.content_types.CT_Default) object).getContentType();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas._package._2006.content_types.CT_Default) object).setContentType((String) value);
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
        return org.openxmlformats.schemas._package._2006.content_types.CT_Default.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor acts as its own TypeValidator, so validation works from the field
        // descriptors registered in the constructor.
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
