/*
 * Tells Castor how a Node maps to a node element: two string attributes, name and objectType,
 * followed by any number of items, each of which becomes one NodeItem. Castor calls the handlers
 * built in the constructor to read fields when marshalling and to create and store them when
 * unmarshalling. Each handler reaches the Node only through its public accessors. The items field
 * hands its work to a NodeItemDescriptor, so the shape of each item is defined there.
 */
package com.qualara.execution.xml.descriptors;

/**
 * Castor descriptor for Node: its name and object type, and its items, each one of the parameter kinds.
 */
public class NodeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public NodeDescriptor() {
        super();
        _xmlName = "node";
        _elementDefinition = false;
        // Sequence compositor: the child content follows the order in which the fields are added
        // below, with items after the two attributes.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _name
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_name", "name", org.exolab.castor.xml.NodeType.Attribute);
        // Attribute handlers return null from newInstance because the String value comes directly
        // from the attribute text. setValue wraps any failure in an IllegalStateException that
        // keeps only the exception's text, not its stack trace.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((com.qualara.execution.xml.Node) object).getName();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((com.qualara.execution.xml.Node) object).setName((java.lang.String) value);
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

        //-- _objectType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_objectType", "objectType", org.exolab.castor.xml.NodeType.Attribute);
        // objectType is mapped the same way as name: a String attribute, read through
        // getObjectType and stored through setObjectType.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((com.qualara.execution.xml.Node) object).getObjectType();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((com.qualara.execution.xml.Node) object).setObjectType((java.lang.String) value);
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

        //-- _items
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.qualara.execution.xml.NodeItem.class, "_items", null, org.exolab.castor.xml.NodeType.Element);
        // This is a container with a null XML name, so items get no wrapping element; the element
        // chosen for each item appears directly inside node.
        desc.setContainer(true);
        // Every item is read and written with this NodeItemDescriptor instance.
        desc.setClassDescriptor(new com.qualara.execution.xml.descriptors.NodeItemDescriptor());
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((com.qualara.execution.xml.Node) object).getNodeItem();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                // setValue runs once for each item found, and addNodeItem appends it, so items
                // keep their document order; resetValue clears them all through removeAllNodeItem.
                try {
                    ((com.qualara.execution.xml.Node) object).addNodeItem((com.qualara.execution.xml.NodeItem) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public void resetValue(java.lang.Object object) throws IllegalStateException, IllegalArgumentException {
                ((com.qualara.execution.xml.Node) object).removeAllNodeItem();
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // A new NodeItem is created for each item before Castor fills in the field that
                // item chose.
                return new com.qualara.execution.xml.NodeItem();
            }
        };
        desc.setHandler(handler);
        // Multivalued, so every item is collected into the node instead of only the last one being
        // kept.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
    }

    /**
     * Node declares neither an access mode nor an identity field.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    public java.lang.Class getJavaClass() {
        return com.qualara.execution.xml.Node.class;
    }

    /**
     * _nsPrefix and _nsURI are never assigned in this class, so both getters return null.
     */
    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * Returns this descriptor itself as the TypeValidator for Node.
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
