/*
 * Tells the Castor XML framework how EG_FillProperties maps to XML in the DrawingML main
 * namespace. The constructor registers the noFill child element, bound to an
 * EG_FillPropertiesNoFill value. Its anonymous handler gets and sets that value on the owning
 * object, and supplies a new empty instance while unmarshalling. The remaining getters return the
 * fixed XML name, namespace and target class that Castor consults when it resolves elements to
 * this type.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

/**
 * Castor descriptor for EG_FillProperties: binds each attribute and child element to its accessors.
 */
public class EG_FillPropertiesDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public EG_FillPropertiesDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "EG_FillProperties";
        _elementDefinition = false;
        // Declares the children a choice, so one of them stands in place of the group; noFill is
        // the only option added below.
        setCompositorAsChoice();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _EG_FillPropertiesNoFill
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_FillPropertiesNoFill.class, "_EG_FillPropertiesNoFill", "noFill", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_FillProperties) object).getEG_FillPropertiesNoFill();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_FillProperties) object).setEG_FillPropertiesNoFill((org.openxmlformats.schemas.drawingml._2006.main.EG_FillPropertiesNoFill) value);
                } catch (java.lang.Exception ex) {
                    // Wraps every exception from the cast or setter, for example a
                    // ClassCastException when the value has another type, in
                    // IllegalStateException, keeping only the cause's toString text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.main.EG_FillPropertiesNoFill();
            }
        };
        desc.setHandler(handler);
        // The element maps to one EG_FillPropertiesNoFill property rather than a list.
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
        return org.openxmlformats.schemas.drawingml._2006.main.EG_FillProperties.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // Returns this descriptor, so validation runs through the behaviour inherited from
        // XMLClassDescriptorImpl.
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
