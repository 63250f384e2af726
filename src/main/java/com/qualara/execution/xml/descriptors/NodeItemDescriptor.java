/*
 * Tells Castor how to map one NodeItem, a holder for exactly one of thirteen kinds of parameter
 * element. The constructor registers one single-valued element field per kind. Each field's
 * handler reads the matching NodeItem getter when marshalling; when unmarshalling, it creates the
 * target object and passes it to the matching setter. With a null XML name and a choice
 * compositor, an item has no element of its own, and the element of its chosen kind stands in for
 * it inside the enclosing node. One kind is Node itself, so nodes can nest inside nodes.
 */
package com.qualara.execution.xml.descriptors;

/**
 * Castor descriptor for NodeItem: one item of a node, whichever parameter element it holds.
 */
public class NodeItemDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public NodeItemDescriptor() {
        super();
        // The item has no XML name of its own, because NodeDescriptor marks items as a container.
        // The element written for an item is the one named by whichever field below is set, for
        // example simple or topic.
        _xmlName = null;
        _elementDefinition = false;
        // Choice compositor: only one of the fields registered below is expected to be present in
        // a given item.
        setCompositorAsChoice();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _simple
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.qualara.execution.xml.Simple.class, "_simple", "simple", org.exolab.castor.xml.NodeType.Element);
        // Every handler in this constructor follows the same pattern. getValue casts the object to
        // NodeItem and returns the field, which can be null when this kind is not the one the item
        // chose; setValue stores the value through the matching setter.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((com.qualara.execution.xml.NodeItem) object).getSimple();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                // Any exception from the cast or the setter, including a ClassCastException if a
                // value of the wrong type arrives, becomes an IllegalStateException that keeps
                // only the message text.
                try {
                    ((com.qualara.execution.xml.NodeItem) object).setSimple((com.qualara.execution.xml.Simple) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Creates an empty Simple for Castor to populate from the simple element.
                return new com.qualara.execution.xml.Simple();
            }
        };
        desc.setHandler(handler);
        // Single-valued: an item holds at most one Simple, unlike the multivalued items field of
        // NodeDescriptor.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _password
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.qualara.execution.xml.Password.class, "_password", "password", org.exolab.castor.xml.NodeType.Element);
        // Handled exactly like simple, with Password as the target type; setPassword receives the
        // value unchanged by this handler.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((com.qualara.execution.xml.NodeItem) object).getPassword();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((com.qualara.execution.xml.NodeItem) object).setPassword((com.qualara.execution.xml.Password) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // An empty Password is created for Castor to fill from the password element.
                return new com.qualara.execution.xml.Password();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _node
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.qualara.execution.xml.Node.class, "_node", "node", org.exolab.castor.xml.NodeType.Element);
        // A node item can hold a whole nested Node, so a node element may contain further node
        // elements at any depth.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((com.qualara.execution.xml.NodeItem) object).getNode();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((com.qualara.execution.xml.NodeItem) object).setNode((com.qualara.execution.xml.Node) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // A new Node is created for each nested node element; its name, objectType and
                // items start unset until Castor fills them.
                return new com.qualara.execution.xml.Node();
            }
        };
        // No class descriptor is attached to this field, unlike the items field in NodeDescriptor.
        // Building a NodeItemDescriptor therefore does not construct a NodeDescriptor, and the two
        // constructors never call each other in a loop.
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _boolean
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.class, "_boolean", "boolean", org.exolab.castor.xml.NodeType.Element);
        // The boolean kind maps to java.lang.Boolean rather than to a class of its own, so
        // getBoolean can return null when another kind is chosen.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((com.qualara.execution.xml.NodeItem) object).getBoolean();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((com.qualara.execution.xml.NodeItem) object).setBoolean((java.lang.Boolean) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns null because a Boolean is built from the element's text instead of being
                // created empty and filled in, the same way as the string attributes in
                // NodeDescriptor.
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _choice
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.qualara.execution.xml.Choice.class, "_choice", "choice", org.exolab.castor.xml.NodeType.Element);
        // This is the choice element, mapped to the Choice class, and it is separate from the
        // setCompositorAsChoice call above.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((com.qualara.execution.xml.NodeItem) object).getChoice();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((com.qualara.execution.xml.NodeItem) object).setChoice((com.qualara.execution.xml.Choice) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Creates an empty Choice for Castor to populate from the choice element.
                return new com.qualara.execution.xml.Choice();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _input
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.qualara.execution.xml.Input.class, "_input", "input", org.exolab.castor.xml.NodeType.Element);
        // Input and output are separate kinds, each with its own class, getter and setter.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((com.qualara.execution.xml.NodeItem) object).getInput();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((com.qualara.execution.xml.NodeItem) object).setInput((com.qualara.execution.xml.Input) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // An empty Input is created for each input element; output below does the same
                // with Output.
                return new com.qualara.execution.xml.Input();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _jdbc
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.qualara.execution.xml.Jdbc.class, "_jdbc", "jdbc", org.exolab.castor.xml.NodeType.Element);
        // jdbc and odbc follow the same pattern with their own classes; which one an item uses
        // depends only on which element name appears in the XML.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((com.qualara.execution.xml.NodeItem) object).getJdbc();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((com.qualara.execution.xml.NodeItem) object).setJdbc((com.qualara.execution.xml.Jdbc) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Each jdbc element gets its own new Jdbc, and each odbc element gets a new Odbc
                // in the same way.
                return new com.qualara.execution.xml.Jdbc();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _keywords
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.qualara.execution.xml.Keywords.class, "_keywords", "keywords", org.exolab.castor.xml.NodeType.Element);
        // Keywords holds lists of values and defaults inside it, but this field is single-valued:
        // one Keywords object per item.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((com.qualara.execution.xml.NodeItem) object).getKeywords();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((com.qualara.execution.xml.NodeItem) object).setKeywords((com.qualara.execution.xml.Keywords) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // A new Keywords starts with two empty lists for Castor to fill.
                return new com.qualara.execution.xml.Keywords();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _odbc
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.qualara.execution.xml.Odbc.class, "_odbc", "odbc", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((com.qualara.execution.xml.NodeItem) object).getOdbc();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((com.qualara.execution.xml.NodeItem) object).setOdbc((com.qualara.execution.xml.Odbc) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new com.qualara.execution.xml.Odbc();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _output
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.qualara.execution.xml.Output.class, "_output", "output", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((com.qualara.execution.xml.NodeItem) object).getOutput();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((com.qualara.execution.xml.NodeItem) object).setOutput((com.qualara.execution.xml.Output) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new com.qualara.execution.xml.Output();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _predictiveServer
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.qualara.execution.xml.PredictiveServer.class, "_predictiveServer", "predictiveServer", org.exolab.castor.xml.NodeType.Element);
        // The element name predictiveServer is matched exactly, including case, because XML names
        // are case-sensitive.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((com.qualara.execution.xml.NodeItem) object).getPredictiveServer();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((com.qualara.execution.xml.NodeItem) object).setPredictiveServer((com.qualara.execution.xml.PredictiveServer) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new com.qualara.execution.xml.PredictiveServer();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _repositoryObject
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.qualara.execution.xml.RepositoryObject.class, "_repositoryObject", "repositoryObject", org.exolab.castor.xml.NodeType.Element);
        // RepositoryObject holds one value string and one default string, and its element is
        // matched by the name repositoryObject.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((com.qualara.execution.xml.NodeItem) object).getRepositoryObject();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((com.qualara.execution.xml.NodeItem) object).setRepositoryObject((com.qualara.execution.xml.RepositoryObject) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Creates an empty RepositoryObject whose value and default stay null until Castor
                // sets them.
                return new com.qualara.execution.xml.RepositoryObject();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _topic
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.qualara.execution.xml.Topic.class, "_topic", "topic", org.exolab.castor.xml.NodeType.Element);
        // Topic, like RepositoryObject, carries one value string and one default string.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((com.qualara.execution.xml.NodeItem) object).getTopic();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((com.qualara.execution.xml.NodeItem) object).setTopic((com.qualara.execution.xml.Topic) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Creates an empty Topic whose value and default start as null.
                return new com.qualara.execution.xml.Topic();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        // After this call every kind has a field descriptor. A new kind needs its own block here
        // together with matching get and set methods on NodeItem.
        addFieldDescriptor(desc);
    }

    /**
     * NodeItem declares neither an access mode nor an identity field.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    /**
     * Binds this descriptor to NodeItem; the cast in every handler above relies on objects of this
     * class.
     */
    public java.lang.Class getJavaClass() {
        return com.qualara.execution.xml.NodeItem.class;
    }

    /**
     * _nsPrefix and _nsURI are never assigned in this class, so items carry no namespace prefix or
     * URI.
     */
    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * Returns this descriptor itself as the TypeValidator for NodeItem.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    /**
     * Returns the null name set in the constructor, since an item has no element name of its own.
     */
    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
