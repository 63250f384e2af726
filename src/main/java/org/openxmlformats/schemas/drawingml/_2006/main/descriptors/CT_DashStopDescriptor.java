/*
 * Describes to Castor how a CT_DashStop maps to XML: two required integer attributes, d and sp,
 * and no child elements, so no compositor or sequence is set up. Each attribute has a handler that
 * converts between the target's primitive int and the boxed Integer Castor works with. Each
 * attribute also has a validator that limits its value to the range 0 through 2147483647. Reading
 * uses the target's has-methods to tell an attribute that was never set apart from one set to
 * zero.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

public class CT_DashStopDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private java.lang.String _xmlName = "CT_DashStop";
    private boolean _elementDefinition = false;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;
    public CT_DashStopDescriptor() {
        super();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc          = null;
        org.exolab.castor.xml.XMLFieldHandler              handler       = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator= null;
        //-- _d
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Integer.TYPE, "_d", "d", org.exolab.castor.xml.NodeType.Attribute);
        // The handler for the d attribute reads and writes through hasD, getD and setD on the cast
        // target.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.CT_DashStop target = (org.openxmlformats.schemas.drawingml._2006.main.CT_DashStop) object;
                // Returns null while hasD is false, so an unset d is not reported as 0; otherwise
                // getD is boxed, for example 500 becomes Integer 500.
                if(!target.hasD()) { return null; }
                return new java.lang.Integer(target.getD());
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_DashStop target = (org.openxmlformats.schemas.drawingml._2006.main.CT_DashStop) object;
                    // Ignores null and leaves the current d unchanged, which also avoids a
                    // NullPointerException in the unboxing below.
                    if (value == null) {
                        return;
                    }
                    // A value that is not an Integer throws ClassCastException here, which the
                    // catch rewraps as IllegalStateException.
                    target.setD( ((java.lang.Integer)value).intValue());
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        // Attributes take no place in an element sequence, so this field is never passed to
        // addSequenceElement.
        desc.setSchemaType("int");
        desc.setHandler(handler);
        // Because getValue returns null when hasD is false, a CT_DashStop whose d was never set
        // fails this required check.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _d
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldValidator.setMinOccurs(1);
            org.exolab.castor.xml.validators.IntValidator iv = new org.exolab.castor.xml.validators.IntValidator();
            // The two bounds make the accepted range non-negative: -1 is rejected, while 0 and
            // 2147483647, which is Integer.MAX_VALUE, both pass.
            iv.setMinInclusive(0);
            iv.setMaxInclusive(2147483647);
            fieldValidator.setValidator(iv);
        }
        desc.setValidator(fieldValidator);
        //-- _sp
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Integer.TYPE, "_sp", "sp", org.exolab.castor.xml.NodeType.Attribute);
        // The sp handler mirrors the one for d, using hasSp, getSp and setSp.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.CT_DashStop target = (org.openxmlformats.schemas.drawingml._2006.main.CT_DashStop) object;
                if(!target.hasSp()) { return null; }
                return new java.lang.Integer(target.getSp());
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_DashStop target = (org.openxmlformats.schemas.drawingml._2006.main.CT_DashStop) object;
                    // As for d, null is ignored and the current sp stays as it was.
                    if (value == null) {
                        return;
                    }
                    target.setSp( ((java.lang.Integer)value).intValue());
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        desc.setSchemaType("int");
        desc.setHandler(handler);
        // Required like d, so a missing sp, seen as a null from getValue, fails validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _sp
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldValidator.setMinOccurs(1);
            org.exolab.castor.xml.validators.IntValidator iv = new org.exolab.castor.xml.validators.IntValidator();
            // The same non-negative range as d: 0 through Integer.MAX_VALUE.
            iv.setMinInclusive(0);
            iv.setMaxInclusive(2147483647);
            fieldValidator.setValidator(iv);
        }
        desc.setValidator(fieldValidator);
    } //-- CT_DashStopDescriptor()
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    public java.lang.Class getJavaClass(
    ) {
        // Both handlers cast their target to this class.
        return org.openxmlformats.schemas.drawingml._2006.main.CT_DashStop.class;
    } //-- java.lang.Class getJavaClass() 

    public java.lang.String getNameSpacePrefix(
    ) {
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // Validation of a CT_DashStop runs through this descriptor and the two attribute
        // validators.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    public java.lang.String getXMLName(
    ) {
        return _xmlName;
    } //-- java.lang.String getXMLName() 

    public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    } //-- boolean isElementDefinition() 

}
