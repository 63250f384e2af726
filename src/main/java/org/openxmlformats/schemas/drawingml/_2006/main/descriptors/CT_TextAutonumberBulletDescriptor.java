/*
 * Maps the two XML attributes of CT_TextAutonumberBullet for Castor. The first is a required type
 * whose value is an ST_TextAutonumberScheme enumeration. The second is an optional int startAt
 * limited to 1 through 32767. The type handler is wrapped in an EnumFieldHandler that converts
 * between attribute text and the enumeration. The startAt handler uses hasStartAt and
 * deleteStartAt so that an absent attribute and a null value map to each other. No compositor is
 * set and nothing is added as a sequence element because both fields are attributes.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.openxmlformats.schemas.drawingml._2006.main.CT_TextAutonumberBullet;

/**
 * Class descriptor for type
 * '{http://schemas.openxmlformats.org/drawingml/2006/main}CT_TextAutonumberBullet'
 * java class: org.openxmlformats.schemas.drawingml._2006.main.CT_TextAutonumberBullet
 * 
 */
@SuppressWarnings("unchecked")
public class CT_TextAutonumberBulletDescriptor extends
        org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";

    private java.lang.String _xmlName = "CT_TextAutonumberBullet";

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

    public CT_TextAutonumberBulletDescriptor() {
        super();

        Object org_exolab_castor_mapping_loader_Handler_NULL = null;
        Object org_exolab_castor_mapping_loader_Handler_INITIALIZER = null;
        Object org_exolab_castor_mapping_loader_Handler_HOLDER = null;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc;

        org.exolab.castor.xml.FieldValidator fieldValidator;

        /* initialize attribute descriptors */

        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                org.openxmlformats.schemas.drawingml._2006.main.types.ST_TextAutonumberScheme.class,
                "_type", "type",
                org.exolab.castor.xml.NodeType.Attribute);
        // Flags the type value as immutable, so it is set as a whole value rather than updated in
        // place.
        desc.setImmutable(true);

        // Raw handler that moves ST_TextAutonumberScheme objects in and out of the bean; it works
        // on enum values, not attribute text.
        org.exolab.castor.xml.XMLFieldHandler handler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue(java.lang.Object object)
                    throws java.lang.IllegalStateException {
                CT_TextAutonumberBullet target = (CT_TextAutonumberBullet) object;
                return target.getType();
            }

            public void setValue(java.lang.Object object, java.lang.Object value)
                    throws java.lang.IllegalStateException,
                    java.lang.IllegalArgumentException {
                try {
                    CT_TextAutonumberBullet target = (CT_TextAutonumberBullet) object;
                    target
                            .setType((org.openxmlformats.schemas.drawingml._2006.main.types.ST_TextAutonumberScheme) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }

        };
        // Castor talks to enumHandler, which converts between the attribute string and the
        // enumeration and delegates storage to handler; only enumHandler is set on the descriptor.
        org.exolab.castor.xml.handlers.EnumFieldHandler enumHandler = new org.exolab.castor.xml.handlers.EnumFieldHandler(
                org.openxmlformats.schemas.drawingml._2006.main.types.ST_TextAutonumberScheme.class,
                handler);
        desc.setHandler(enumHandler);
        desc.setSchemaType("ST_TextAutonumberScheme");
        // Required together with minOccurs 1 makes a bullet without a type attribute fail
        // validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);

        // Declared with the primitive int.class, while the handler below exchanges boxed Integer
        // values so that null can mean absent.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                int.class, "_startAt", "startAt",
                org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(java.lang.Object object)
                    throws IllegalStateException {
                CT_TextAutonumberBullet target = (CT_TextAutonumberBullet) object;
                // An unset startAt yields null so the attribute is left out when marshalling,
                // instead of writing whatever getStartAt returns.
                if (!target.hasStartAt()) {
                    return null;
                }
                return (target.getStartAt());
            }

            @Override
            public void setValue(java.lang.Object object, java.lang.Object value)
                    throws IllegalStateException,
                    IllegalArgumentException {
                try {
                    CT_TextAutonumberBullet target = (CT_TextAutonumberBullet) object;
                    // A null value clears startAt through deleteStartAt, so the unset state can be
                    // restored and later reads of getValue return null again.
                    if (value == null) {
                        target.deleteStartAt();
                        return;
                    }
                    // Expects the parsed attribute as an Integer; any other type throws
                    // ClassCastException, which the catch rethrows as IllegalStateException.
                    target.setStartAt(((Integer) value).intValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Schema type int is the type Castor uses to read and write the attribute text.
        desc.setSchemaType("int");
        desc.setHandler(handler);
        // No setRequired call and no minOccurs on the validator leave startAt optional.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // The range check applies only when startAt is present; an absent attribute skips it.
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        {
            // -- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // Bounds are inclusive: startAt values 1 and 32767 pass, while 0 or 40000 fail
            // validation.
            typeValidator.setMinInclusive(1);
            typeValidator.setMaxInclusive(32767);
        }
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
        return org.openxmlformats.schemas.drawingml._2006.main.CT_TextAutonumberBullet.class;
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
        // The descriptor is its own TypeValidator, so validation applies the minOccurs check on
        // type and the range check on startAt.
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
