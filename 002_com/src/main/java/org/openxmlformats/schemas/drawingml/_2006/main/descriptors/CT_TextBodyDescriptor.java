/*
 * Maps CT_TextBody to XML for Castor as an ordered sequence of three drawingml children: a
 * required single bodyPr, an optional single lstStyle and a required list of p paragraphs. For
 * each child, the constructor creates an element descriptor and attaches an anonymous handler that
 * forwards to the matching CT_TextBody accessors. It then sets cardinality flags and a
 * FieldValidator and registers the descriptor with both addFieldDescriptor and addSequenceElement.
 * The order of registration, bodyPr then lstStyle then p, is the element order. The paragraph
 * handler adds one P per setValue call and can clear the whole list through resetValue.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.openxmlformats.schemas.drawingml._2006.main.CT_TextBody;

/**
 * Class descriptor for type
 * '{http://schemas.openxmlformats.org/drawingml/2006/main}CT_TextBody'
 * java class: org.openxmlformats.schemas.drawingml._2006.main.CT_TextBody
 * 
 */
@SuppressWarnings("unchecked")
public class CT_TextBodyDescriptor extends
        org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Never assigned, so getNameSpacePrefix returns null and no fixed prefix is supplied.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";

    private java.lang.String _xmlName = "CT_TextBody";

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

    public CT_TextBodyDescriptor() {
        super();
        // Sequence mode makes the order of the addSequenceElement calls below the order in which
        // the children are expected.
        this.setCompositorAsSequence();

        Object org_exolab_castor_mapping_loader_Handler_NULL = null;
        Object org_exolab_castor_mapping_loader_Handler_INITIALIZER = null;
        Object org_exolab_castor_mapping_loader_Handler_HOLDER = null;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc;

        org.exolab.castor.xml.FieldValidator fieldValidator;
        /* initialize element descriptors */

        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                org.openxmlformats.schemas.drawingml._2006.main.BodyPr.class,
                "_bodyPr", "bodyPr",
                org.exolab.castor.xml.NodeType.Element);
        // Handler for bodyPr: getValue feeds marshalling and setValue receives the unmarshalled
        // BodyPr.
        org.exolab.castor.xml.XMLFieldHandler handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object)
                    throws java.lang.IllegalStateException {
                CT_TextBody target = (CT_TextBody) object;
                return target.getBodyPr();
            }

            public void setValue(java.lang.Object object, java.lang.Object value)
                    throws java.lang.IllegalStateException,
                    java.lang.IllegalArgumentException {
                // The cast sits inside the try, so a wrong value type surfaces as an
                // IllegalStateException that carries only the cause's text.
                try {
                    CT_TextBody target = (CT_TextBody) object;
                    target
                            .setBodyPr((org.openxmlformats.schemas.drawingml._2006.main.BodyPr) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.BodyPr");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        // Required together with minOccurs 1 means a text body without bodyPr fails validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        addSequenceElement(desc);

        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);

        // Reuses the desc, handler and fieldValidator variables; the earlier descriptor is already
        // registered, so replacing the local reference does not affect it.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                org.openxmlformats.schemas.drawingml._2006.main.LstStyle.class,
                "_lstStyle", "lstStyle",
                org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object)
                    throws java.lang.IllegalStateException {
                CT_TextBody target = (CT_TextBody) object;
                return target.getLstStyle();
            }

            public void setValue(java.lang.Object object, java.lang.Object value)
                    throws java.lang.IllegalStateException,
                    java.lang.IllegalArgumentException {
                try {
                    CT_TextBody target = (CT_TextBody) object;
                    target
                            .setLstStyle((org.openxmlformats.schemas.drawingml._2006.main.LstStyle) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.LstStyle");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        // With no setRequired call and no minimum set on its validator, lstStyle is optional,
        // unlike bodyPr and p.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        addSequenceElement(desc);

        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // The field is named _pList, and each p child element becomes one item of that list.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                org.openxmlformats.schemas.drawingml._2006.main.P.class,
                "_pList", "p",
                org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object)
                    throws java.lang.IllegalStateException {
                CT_TextBody target = (CT_TextBody) object;
                // Returns the whole paragraph collection from getP, which Castor walks for a
                // multivalued field when marshalling.
                return target.getP();
            }

            public void setValue(java.lang.Object object, java.lang.Object value)
                    throws java.lang.IllegalStateException,
                    java.lang.IllegalArgumentException {
                try {
                    CT_TextBody target = (CT_TextBody) object;
                    // Appends rather than replaces: unmarshalling three p elements calls setValue
                    // three times and adds three entries through addP.
                    target
                            .addP((org.openxmlformats.schemas.drawingml._2006.main.P) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Clears every paragraph through removeAllP, so a reset starts from an empty list that
            // later setValue calls refill.
            public void resetValue(Object object)
                    throws IllegalStateException,
                    IllegalArgumentException {
                try {
                    CT_TextBody target = (CT_TextBody) object;
                    target.removeAllP();
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Schema type "list" with component type P tells Castor that the field is a collection of
        // P items, not a single P.
        desc.setSchemaType("list");
        desc.setComponentType("org.openxmlformats.schemas.drawingml._2006.main.P");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        // Required, multivalued and minOccurs 1 together mean at least one p must be present; a
        // body with zero paragraphs fails validation.
        desc.setRequired(true);
        desc.setMultivalued(true);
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
        // Class that Castor instantiates and fills when unmarshalling with this descriptor.
        return org.openxmlformats.schemas.drawingml._2006.main.CT_TextBody.class;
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
        // The descriptor is its own TypeValidator, so validation applies the three field
        // validators built in the constructor.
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
