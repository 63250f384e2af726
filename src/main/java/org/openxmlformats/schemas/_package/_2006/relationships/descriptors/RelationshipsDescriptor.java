/*
 * Describes the Relationships element on top of CT_RelationshipsDescriptor. super() registers the
 * repeating Relationship child. The constructor then links a fresh type descriptor as the base,
 * sets the XML name to Relationships and marks the descriptor as an element. getJavaClass names
 * Relationships, so Castor creates that class when this element is read.
 */
package org.openxmlformats.schemas._package._2006.relationships.descriptors;

/**
 * Descriptor for the Relationships element, bound to Relationships; its fields come from the CT_Relationships type
 * descriptor.
 */
public class RelationshipsDescriptor extends CT_RelationshipsDescriptor {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public RelationshipsDescriptor() {
        super();
        // Records the type descriptor as the base while keeping its fields unflattened.
        setExtendsWithoutFlatten(new CT_RelationshipsDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/package/2006/relationships";
        _xmlName = "Relationships";
        _elementDefinition = true;
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // The parent returns null, so this descriptor has no identity field either.
        return super.getIdentity();
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas._package._2006.relationships.Relationships.class;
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
