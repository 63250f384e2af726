/*
 * Describes the top-level Types element, bound to the Types class. super() registers the repeating
 * _items container from CT_Types here. setExtendsWithoutFlatten links a separate
 * CT_TypesDescriptor as the base type. The descriptor then renames itself Types and flags itself
 * as an element definition.
 */
package org.openxmlformats.schemas._package._2006.content_types.descriptors;

/**
 * Descriptor for the Types element, bound to Types; its fields come from the CT_Types type
 * descriptor.
 */
public class TypesDescriptor extends CT_TypesDescriptor {

    /**
     * Shadows the parent's private flag; isElementDefinition below reads this copy, so it returns
     * true.
     */
    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public TypesDescriptor() {
        super();
        setExtendsWithoutFlatten(new CT_TypesDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/package/2006/content-types";
        _xmlName = "Types";
        _elementDefinition = true;
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return super.getIdentity();
    }

    public java.lang.Class getJavaClass() {
        // Returns Types, not CT_Types, so unmarshalling the root builds a Types instance.
        return org.openxmlformats.schemas._package._2006.content_types.Types.class;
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
