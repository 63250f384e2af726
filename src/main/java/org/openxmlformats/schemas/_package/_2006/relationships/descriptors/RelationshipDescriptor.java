/*
 * Describes the Relationship element. super() builds the CT_Relationship type fields, and the
 * constructor links a fresh type descriptor as the base. It then sets the XML name to Relationship
 * and marks the descriptor as an element. getJavaClass names Relationship, so Castor builds that
 * class, not the type class, when it reads this element.
 */
package org.openxmlformats.schemas._package._2006.relationships.descriptors;

/**
 * Descriptor for the Relationship element, bound to Relationship; its fields come from the CT_Relationship type
 * descriptor.
 */
public class RelationshipDescriptor extends CT_RelationshipDescriptor {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public RelationshipDescriptor() {
        super();
        // Links the type descriptor as the base without copying its field descriptors into this
        // one.
        setExtendsWithoutFlatten(new CT_RelationshipDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/package/2006/relationships";
        _xmlName = "Relationship";
        // True because this descriptor stands for an element rather than a type.
        _elementDefinition = true;
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // Identity is whatever the type descriptor reports.
        return super.getIdentity();
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas._package._2006.relationships.Relationship.class;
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
