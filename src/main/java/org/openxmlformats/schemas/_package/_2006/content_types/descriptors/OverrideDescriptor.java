/*
 * Describes the top-level Override element, bound to the Override class. The inherited constructor
 * registers ContentType and PartName on this descriptor. A fresh CT_OverrideDescriptor is also
 * recorded as its base through setExtendsWithoutFlatten. The name then becomes Override, and the
 * element-definition flag is true.
 */
package org.openxmlformats.schemas._package._2006.content_types.descriptors;

/**
 * Descriptor for the Override element, bound to Override; its fields come from the CT_Override type
 * descriptor.
 */
public class OverrideDescriptor extends CT_OverrideDescriptor {

    /**
     * Distinct from the parent's private field; only the overridden getters below read it.
     */
    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public OverrideDescriptor() {
        super();
        setExtendsWithoutFlatten(new CT_OverrideDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/package/2006/content-types";
        _xmlName = "Override";
        _elementDefinition = true;
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * Delegates to the parent, which returns null, so the element has no identity field.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return super.getIdentity();
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas._package._2006.content_types.Override.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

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
