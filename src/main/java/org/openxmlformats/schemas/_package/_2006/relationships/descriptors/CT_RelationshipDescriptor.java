/*
 * Tells Castor how a CT_Relationship object maps to XML in the relationships namespace. The
 * constructor registers four attributes, TargetMode, Target, Type and Id, each tied to its getter
 * and setter through an anonymous XMLFieldHandler that casts the target to CT_Relationship.
 * Target, Type and Id are plain strings. TargetMode holds an ST_TargetMode enum, so its handler is
 * wrapped in an EnumFieldHandler that converts between attribute text and enum values. The other
 * methods return fixed metadata: no identity or access mode, the descriptor as its own validator,
 * and false from isElementDefinition.
 */
package org.openxmlformats.schemas._package._2006.relationships.descriptors;

/**
 * Castor descriptor for CT_Relationship: binds each attribute and child element to its accessors.
 */
public class CT_RelationshipDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * False because this describes the CT_Relationship type rather than an element.
     */
    private boolean _elementDefinition;

    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_RelationshipDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/package/2006/relationships";
        _xmlName = "CT_Relationship";
        _elementDefinition = false;
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _targetMode
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas._package._2006.relationships.types.ST_TargetMode.class, "_targetMode", "TargetMode", org.exolab.castor.xml.NodeType.Attribute);
        // The enum value is swapped whole through setValue, never changed in place.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // Returns the enum value, or null when unset; the wrapper installed below converts
                // it to text.
                return ((org.openxmlformats.schemas._package._2006.relationships.CT_Relationship) object).getTargetMode();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas._package._2006.relationships.CT_Relationship) object).setTargetMode((org.openxmlformats.schemas._package._2006.relationships.types.ST_TargetMode) value);
                } catch (java.lang.Exception ex) {
                    // Reached when the value is not an ST_TargetMode, for example if raw attribute
                    // text arrives unconverted; the original exception's text is kept in the
                    // message.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Null because enum values come from converting the attribute text, not from
                // constructing an object.
                return null;
            }
        };
        // The wrapper is installed instead of the raw handler: the raw setValue casts to
        // ST_TargetMode, so a plain String would fail there as an IllegalStateException.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas._package._2006.relationships.types.ST_TargetMode.class, handler));
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _target
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_target", "Target", org.exolab.castor.xml.NodeType.Attribute);
        // Target is a String attribute and is replaced whole through setValue.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas._package._2006.relationships.CT_Relationship) object).getTarget();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas._package._2006.relationships.CT_Relationship) object).setTarget((String) value);
                } catch (java.lang.Exception ex) {
                    // A non-String Target value, or any exception from setTarget, is reported here
                    // as IllegalStateException.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        // Single-valued: a later setValue overwrites Target.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _type
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_type", "Type", org.exolab.castor.xml.NodeType.Attribute);
        // Type follows the same String-attribute rules as Target.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas._package._2006.relationships.CT_Relationship) object).getType();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas._package._2006.relationships.CT_Relationship) object).setType((String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Null: the attribute text is itself the String value, so nothing needs
                // constructing.
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _id
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_id", "Id", org.exolab.castor.xml.NodeType.Attribute);
        // Id is registered as an ordinary String attribute like the other two.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas._package._2006.relationships.CT_Relationship) object).getId();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas._package._2006.relationships.CT_Relationship) object).setId((String) value);
                } catch (java.lang.Exception ex) {
                    // Failures in the Id cast or setter become IllegalStateException with the
                    // cause's text.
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
        // Null: none of the four fields, Id included, is declared as the identity of the class.
        return null;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas._package._2006.relationships.CT_Relationship.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // Self-validation uses the four attribute descriptors registered in the constructor.
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
