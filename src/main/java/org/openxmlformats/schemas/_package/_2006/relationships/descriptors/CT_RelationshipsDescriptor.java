/*
 * Maps CT_Relationships to and from XML for Castor. The constructor sets the type's name and
 * namespace and marks its content as a sequence. It also registers one repeating Relationship
 * child element, whose handler reads, appends, clears and creates items on a CT_Relationships
 * object. The getters pass these settings to Castor, and the element descriptors for Relationships
 * build on this class.
 */
package org.openxmlformats.schemas._package._2006.relationships.descriptors;

/**
 * Castor descriptor for CT_Relationships: binds each attribute and child element to its accessors.
 */
public class CT_RelationshipsDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * False because this describes a type, not an element; the element subclasses keep their own
     * copy set to true.
     */
    private boolean _elementDefinition;

    /**
     * Never assigned, so getNameSpacePrefix reports null.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_RelationshipsDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/package/2006/relationships";
        _xmlName = "CT_Relationships";
        _elementDefinition = false;
        // With a sequence compositor, child elements are expected in their declared order.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _relationshipList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas._package._2006.relationships.Relationship.class, "_relationshipList", "Relationship", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/package/2006/relationships");
        // setValue runs once per Relationship element read, so the list grows by appending. Any
        // failure in addRelationship surfaces as an IllegalStateException that carries only the
        // original exception's text.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas._package._2006.relationships.CT_Relationships) object).getRelationship();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas._package._2006.relationships.CT_Relationships) object).addRelationship((org.openxmlformats.schemas._package._2006.relationships.Relationship) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Removes every Relationship from the object in one call.
            public void resetValue(java.lang.Object object) throws IllegalStateException, IllegalArgumentException {
                ((org.openxmlformats.schemas._package._2006.relationships.CT_Relationships) object).removeAllRelationship();
            }

            // Supplies the empty Relationship that Castor fills from an element's content.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas._package._2006.relationships.Relationship();
            }
        };
        desc.setHandler(handler);
        // Marks the field as a collection, so each Relationship element read is added to the one
        // list.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // No identity field is declared, so objects of this type have no key.
        return null;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas._package._2006.relationships.CT_Relationships.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor itself acts as the validator for CT_Relationships instances.
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
