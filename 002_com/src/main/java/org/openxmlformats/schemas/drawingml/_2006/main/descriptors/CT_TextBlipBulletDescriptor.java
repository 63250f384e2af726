/*
 * Tells the Castor XML binding how a CT_TextBlipBullet object maps to XML. The constructor builds
 * one element descriptor for the required child named blip and attaches an anonymous handler that
 * reads and writes the bullet's blip through its getter and setter. It then registers that
 * descriptor as the only member of a sequence compositor. The remaining overrides give Castor the
 * bound Java class, the drawingml namespace URI, the XML name and the identity field, and return
 * the descriptor itself as its validator.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.openxmlformats.schemas.drawingml._2006.main.CT_TextBlipBullet;

/**
 * Class descriptor for type
 * '{http://schemas.openxmlformats.org/drawingml/2006/main}CT_TextBlipBullet'
 * java class: org.openxmlformats.schemas.drawingml._2006.main.CT_TextBlipBullet
 * 
 */
@SuppressWarnings("unchecked")
public class CT_TextBlipBulletDescriptor extends
        org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Never assigned, so getNameSpacePrefix returns null and this type supplies no fixed prefix.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";

    private java.lang.String _xmlName = "CT_TextBlipBullet";

    /**
     * java-class as defined by &lt;schemaBinding&gt;; used for element
     * conditions
     */
    private boolean _elementDefinition = false;

    /**
     * Identity field, null if class is not an identity class.
     */
    @SuppressWarnings("rawtypes")
    private org.exolab.castor.xml.XMLFieldDescriptor _identity = null;

    public CT_TextBlipBulletDescriptor() {
        super();
        // Declares the children as an ordered sequence, which is why the blip descriptor is also
        // passed to addSequenceElement below.
        this.setCompositorAsSequence();

        Object org_exolab_castor_mapping_loader_Handler_NULL = null;
        Object org_exolab_castor_mapping_loader_Handler_INITIALIZER = null;
        Object org_exolab_castor_mapping_loader_Handler_HOLDER = null;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc;

        org.exolab.castor.xml.FieldValidator fieldValidator;
        /* initialize element descriptors */

        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                org.openxmlformats.schemas.drawingml._2006.main.CT_TextBlipBulletBlip.class,
                "_CT_TextBlipBulletBlip", "blip",
                org.exolab.castor.xml.NodeType.Element);
        // Bridges Castor to the bean: getValue reads the blip when marshalling and setValue stores
        // the unmarshalled one.
        org.exolab.castor.xml.XMLFieldHandler handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object)
                    throws java.lang.IllegalStateException {
                CT_TextBlipBullet target = (CT_TextBlipBullet) object;
                return target.getCT_TextBlipBulletBlip();
            }

            public void setValue(java.lang.Object object, java.lang.Object value)
                    throws java.lang.IllegalStateException,
                    java.lang.IllegalArgumentException {
                // The cast sits inside the try, so a value that is not a CT_TextBlipBulletBlip
                // ends as an IllegalStateException that carries only the cause's text.
                try {
                    CT_TextBlipBullet target = (CT_TextBlipBullet) object;
                    target
                            .setCT_TextBlipBulletBlip((org.openxmlformats.schemas.drawingml._2006.main.CT_TextBlipBulletBlip) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Returns null and does no instantiation of its own.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.CT_TextBlipBulletBlip");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        // Required, together with minOccurs 1 below, makes a missing blip a validation error;
        // multivalued false allows at most one.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        addSequenceElement(desc);

        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        // No access mode is specified for this type.
        return null;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // Null, because nothing in this class assigns _identity after its declaration.
        return _identity;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_TextBlipBullet.class;
    }

    @Override
    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    @Override
    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor is its own TypeValidator, so validating a CT_TextBlipBullet uses the
        // field validators registered in the constructor.
        return this;
    }

    @Override
    public java.lang.String getXMLName() {
        return _xmlName;
    }

    /**
     * Returns the value of field 'elementDefinition'. The field
     * 'elementDefinition' has the following description: internal content
     * descriptor
     * 
     * @return the value of field 'ElementDefinition'.
     */
    public boolean isElementDefinition() {
        // Stays false because nothing in this class assigns it after its declaration.
        return _elementDefinition;
    }

}
