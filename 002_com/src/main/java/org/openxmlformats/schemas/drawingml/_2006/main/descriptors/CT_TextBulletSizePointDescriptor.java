/*
 * Tells Castor how CT_TextBulletSizePoint maps to XML. It is a DrawingML main-namespace type with
 * one optional int attribute, val. The constructor wires a single field descriptor to an anonymous
 * handler that uses the target's hasVal, getVal, setVal and deleteVal. It also attaches an
 * IntValidator that accepts only 100..400000 inclusive. The remaining overrides hand Castor the
 * constant namespace, XML name and Java class for this type.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.openxmlformats.schemas.drawingml._2006.main.CT_TextBulletSizePoint;

public class CT_TextBulletSizePointDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private java.lang.String _xmlName = "CT_TextBulletSizePoint";
    private boolean _elementDefinition = false;
    /**
     * Never assigned in this class, so the prefix reported to Castor is null.
     */
    private java.lang.String _nsPrefix;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public CT_TextBulletSizePointDescriptor() {
        super();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        // Maps the int field _val to an attribute named val on the owning element.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Integer.TYPE, "_val", "val", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                CT_TextBulletSizePoint target = (CT_TextBulletSizePoint) object;
                // Returns null when no value is set, so an absent attribute is not read back as 0.
                if (!target.hasVal()) {
                    return null;
                }
                return new java.lang.Integer(target.getVal());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    CT_TextBulletSizePoint target = (CT_TextBulletSizePoint) object;
                    // Null means "remove": deleteVal clears the value so later getValue calls
                    // yield null.
                    if (value == null) {
                        target.deleteVal();
                        return;
                    }
                    target.setVal(((java.lang.Integer) value).intValue());
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Yields no new instance, since the field is a primitive attribute value.
                return null;
            }
        };
        desc.setSchemaType("int");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        {
            org.exolab.castor.xml.TypeValidator v = new org.exolab.castor.xml.validators.IntValidator();
            org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = (org.exolab.castor.xml.validators.IntValidator) v;
            // Inclusive limits: 100 and 400000 are valid, while 99 and 400001 are rejected by
            // validation.
            typeValidator.setMinInclusive((int) 100);
            typeValidator.setMaxInclusive((int) 400000);
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
    }

    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return _identity;
    }

    @Override
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_TextBulletSizePoint.class;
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
    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor serves as its own TypeValidator, so Castor validates through the
        // inherited class-descriptor logic.
        return this;
    }

    @Override
    public java.lang.String getXMLName() {
        return _xmlName;
    }

    @Override
    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
