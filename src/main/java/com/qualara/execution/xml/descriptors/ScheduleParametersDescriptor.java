/*
 * Describes to Castor how a ScheduleParameters object maps to a scheduleParameters element with a
 * contentType attribute and any number of node child elements. The constructor registers one
 * single-valued String field and one multivalued Node field, each with an anonymous handler that
 * calls the ScheduleParameters accessors. On unmarshalling, Castor asks the node handler for a
 * fresh Node, fills it from the child element, then hands it to setValue, which appends it; on
 * marshalling, getValue supplies the whole node collection.
 */
package com.qualara.execution.xml.descriptors;

/**
 * Castor descriptor for ScheduleParameters: the settings of a server or credential definition, one node each.
 */
public class ScheduleParametersDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public ScheduleParametersDescriptor() {
        super();
        _xmlName = "scheduleParameters";
        // True here, unlike the parameter descriptors, so isElementDefinition reports a top-level
        // element definition.
        _elementDefinition = true;
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _contentType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_contentType", "contentType", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((com.qualara.execution.xml.ScheduleParameters) object).getContentType();
            }

            // Failures from the setter come back as an IllegalStateException holding only the
            // original exception's text.
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((com.qualara.execution.xml.ScheduleParameters) object).setContentType((java.lang.String) value);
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

        //-- _nodeList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.qualara.execution.xml.Node.class, "_nodeList", "node", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // Returns every node at once; Castor walks the result to write one node element
                // per entry.
                return ((com.qualara.execution.xml.ScheduleParameters) object).getNode();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((com.qualara.execution.xml.ScheduleParameters) object).addNode((com.qualara.execution.xml.Node) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies the empty Node that the unmarshaller populates before passing it to
                // setValue.
                return new com.qualara.execution.xml.Node();
            }
        };
        desc.setHandler(handler);
        // Multivalued, so repeated node elements are all kept rather than only the last.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    public java.lang.Class getJavaClass() {
        // Ties this descriptor to com.qualara.execution.xml.ScheduleParameters; the namespace
        // getters below return null because the namespace fields are never assigned.
        return com.qualara.execution.xml.ScheduleParameters.class;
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
