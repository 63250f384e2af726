/*
 * Tells the Castor XML framework how CT_TextBulletSizePercent maps to XML. It is a type, not an
 * element, in the DrawingML main namespace, with one optional int attribute, val. The constructor
 * builds one field descriptor. Its anonymous handler reads and writes val through the target's
 * hasVal, getVal, setVal and deleteVal. An IntValidator limits the value to the inclusive range
 * 25000..400000. The overrides below report the fixed namespace, name and Java class that Castor
 * consults when marshalling or unmarshalling.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.openxmlformats.schemas.drawingml._2006.main.CT_TextBulletSizePercent;

public class CT_TextBulletSizePercentDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private java.lang.String _xmlName = "CT_TextBulletSizePercent";
    /**
     * False because this descriptor names a schema type rather than an element.
     */
    private boolean _elementDefinition = false;
    /**
     * No code here assigns this field, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public CT_TextBulletSizePercentDescriptor() {
        super();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        // Binds the primitive int field _val to an XML attribute called val, not to a child
        // element.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Integer.TYPE, "_val", "val", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                CT_TextBulletSizePercent target = (CT_TextBulletSizePercent) object;
                // An unset val yields null instead of a boxed 0, so a missing attribute stays
                // distinct from val="0".
                if (!target.hasVal()) {
                    return null;
                }
                return new java.lang.Integer(target.getVal());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    CT_TextBulletSizePercent target = (CT_TextBulletSizePercent) object;
                    // A null value clears the field through deleteVal, so hasVal turns false and
                    // getValue returns null again.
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
                // Returns null: the handler creates no object, because the attribute holds a plain
                // int.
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
            // The bounds are inclusive, so 25000 and 400000 pass while 24999 and 400001 fail
            // validation.
            typeValidator.setMinInclusive((int) 25000);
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
        return org.openxmlformats.schemas.drawingml._2006.main.CT_TextBulletSizePercent.class;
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
        // Returns the descriptor itself as the type validator, so validation goes through the
        // inherited class-descriptor checks.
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
