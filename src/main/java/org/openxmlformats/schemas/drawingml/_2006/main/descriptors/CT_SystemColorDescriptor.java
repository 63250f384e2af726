/*
 * Describes to Castor how CT_SystemColor maps to XML in the DrawingML main namespace. The
 * constructor builds three field descriptors in order: the val attribute, the lastClr attribute
 * and the transform list. Each descriptor gets an anonymous handler that reads and writes the bean
 * through its getters and setters. The marshaller, the unmarshaller and the validator use these
 * descriptors together with the fixed metadata the getters return: the Java class, the namespace
 * URI, the XML name and this object as its own validator.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.openxmlformats.schemas.drawingml._2006.main.CT_SystemColor;
import org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform;
import org.openxmlformats.schemas.drawingml._2006.main.types.ST_SystemColorVal;

/**
 * Castor descriptor for CT_SystemColor: a required enumerated val attribute, an optional hexBinary
 * lastClr attribute, and any number of colour transforms.
 */
public class CT_SystemColorDescriptor
    extends XMLClassDescriptorImpl
{
    /**
     * No prefix is ever assigned, so getNameSpacePrefix returns null and the prefix is left to
     * whatever writes the XML.
     */
    private String _nsPrefix;
    private String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private String _xmlName = "CT_SystemColor";
    /**
     * False marks this as a descriptor for a complex type rather than for a top-level element
     * declaration.
     */
    private boolean _elementDefinition = false;
    /**
     * Never assigned, so getIdentity returns null and this type has no identity field.
     */
    private XMLFieldDescriptor _identity;
    
    
    /**
     * The sequence compositor means the element children registered through addSequenceElement
     * must appear in the order they were added. Attributes are not part of that order.
     */
    public CT_SystemColorDescriptor() {
        super();
        this.setCompositorAsSequence();
        // These locals are reused for every field. Each descriptor must therefore be fully
        // configured and added before its variable is reassigned for the next field.
        FieldValidator fieldValidator = null;
        XMLFieldDescriptorImpl xmlFieldDescriptorImpl = null;
        XMLFieldHandler xMLFieldHandler_1 = null;
        XMLFieldDescriptorImpl xmlFieldDescriptorImpl_0_ = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.types.ST_SystemColorVal.class, "_val", "val", NodeType.Attribute);
        xMLFieldHandler_1 = (new XMLFieldHandler() {
            @Override
			public Object getValue(Object object) throws IllegalStateException {
                CT_SystemColor target = (CT_SystemColor) object;
                return target.getVal();
            }
            @Override
			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    CT_SystemColor target = (CT_SystemColor) object;
                    target.setVal((ST_SystemColorVal) value);
                }
                catch (Exception ex) {
                    // Any failure, such as a ClassCastException when the value is not an
                    // ST_SystemColorVal, is rethrown as an IllegalStateException. Only the message
                    // text is kept, not the original exception as its cause.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
			public Object newInstance(Object object) {
                // Returns null because an attribute value is a converted scalar, not a nested
                // object for the handler to construct.
                return null;
            }
        });
        // The enum handler wraps the plain handler and converts between the attribute text and
        // ST_SystemColorVal values. The field uses this wrapper, not the plain handler.
        org.exolab.castor.mapping.FieldHandler xmlFieldHandler = new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.drawingml._2006.main.types.ST_SystemColorVal.class, xMLFieldHandler_1);
        // Marks the value as immutable, so it is replaced as a whole through setValue rather than
        // changed in place.
        xmlFieldDescriptorImpl_0_.setImmutable(true);
        xmlFieldDescriptorImpl_0_.setSchemaType("ST_SystemColorVal");
        xmlFieldDescriptorImpl_0_.setHandler(xmlFieldHandler);
        // The required flag and the validator's minOccurs of 1 together make a CT_SystemColor
        // without val fail validation.
        xmlFieldDescriptorImpl_0_.setRequired(true);
        xmlFieldDescriptorImpl_0_.setMultivalued(false);
        this.addFieldDescriptor(xmlFieldDescriptorImpl_0_);
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(1);
        xmlFieldDescriptorImpl_0_.setValidator(fieldValidator);
        // lastClr has no required flag and no minOccurs. Its byte array is written and read as
        // hexBinary text.
        xmlFieldDescriptorImpl_0_ = new XMLFieldDescriptorImpl(byte[].class, "_lastClr", "lastClr", NodeType.Attribute);
        xMLFieldHandler_1 = (new XMLFieldHandler() {
            @Override
			public Object getValue(Object object) throws IllegalStateException {
                CT_SystemColor target = (CT_SystemColor) object;
                return target.getLastClr();
            }
            @Override
			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    CT_SystemColor target = (CT_SystemColor) object;
                    target.setLastClr((byte[]) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
			public Object newInstance(Object object) {
                return null;
            }
        });
        xmlFieldDescriptorImpl_0_.setSchemaType("hexBinary");
        // The plain handler is used directly here, with no enum wrapper, because the value is a
        // byte array and not an enumerated type.
        xmlFieldDescriptorImpl_0_.setHandler(xMLFieldHandler_1);
        xmlFieldDescriptorImpl_0_.setMultivalued(false);
        this.addFieldDescriptor(xmlFieldDescriptorImpl_0_);
        fieldValidator = new FieldValidator();
        // This validator is given no explicit bounds, unlike the one for val.
        xmlFieldDescriptorImpl_0_.setValidator(fieldValidator);
        // The placeholder XML name marks this as a container for the transform group, resolved
        // through EG_ColorTransformDescriptor.
        xmlFieldDescriptorImpl = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform.class, "_EG_ColorTransformList", "-error-if-this-is-used-", NodeType.Element);
        xMLFieldHandler_1 = (new XMLFieldHandler() {
            @Override
			public Object getValue(Object object) throws IllegalStateException {
                CT_SystemColor target = (CT_SystemColor) object;
                return target.getEG_ColorTransform();
            }
            @Override
			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    CT_SystemColor target = (CT_SystemColor) object;
                    // Each value read is appended to the list, so repeated transforms accumulate
                    // in document order.
                    target.addEG_ColorTransform((EG_ColorTransform) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
			public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    CT_SystemColor target = (CT_SystemColor) object;
                    // Clears the whole list, so a reset removes every transform at once rather
                    // than one entry.
                    target.removeAllEG_ColorTransform();
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
			public Object newInstance(Object object) {
                // Supplies a fresh, empty EG_ColorTransform for the unmarshaller to fill each time
                // it reads a transform.
                return new EG_ColorTransform();
            }
        });
        xmlFieldDescriptorImpl.setSchemaType("list");
        xmlFieldDescriptorImpl.setComponentType("org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform");
        xmlFieldDescriptorImpl.setHandler(xMLFieldHandler_1);
        // As a container, the field writes no wrapper element of its own. The transform children
        // appear directly inside the CT_SystemColor element.
        xmlFieldDescriptorImpl.setContainer(true);
        xmlFieldDescriptorImpl.setClassDescriptor(new EG_ColorTransformDescriptor());
        xmlFieldDescriptorImpl.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        // Multivalued with minOccurs 0 allows any number of transforms, including none.
        xmlFieldDescriptorImpl.setMultivalued(true);
        this.addFieldDescriptor(xmlFieldDescriptorImpl);
        // This is the only field added to the sequence, so it alone takes part in the element
        // ordering check.
        this.addSequenceElement(xmlFieldDescriptorImpl);
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(0);
        xmlFieldDescriptorImpl.setValidator(fieldValidator);
    }
    
    
    @Override
	public AccessMode getAccessMode() {
        // No access mode is declared for this class.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 
    
    @Override
	public FieldDescriptor getIdentity() {
        return _identity;
        } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 
      
    @SuppressWarnings({"rawtypes","unchecked"})
	@Override
	public Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_SystemColor.class;
    } //-- java.lang.Class getJavaClass() 
    
    @Override
	public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 
    
    @Override
	public java.lang.String getNameSpaceURI() {
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 
    
    
    @Override
	public TypeValidator getValidator() {
        // The descriptor acts as its own TypeValidator. Validating a CT_SystemColor therefore runs
        // the field validators attached in the constructor.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 
    
    @Override
	public java.lang.String getXMLName() {
        return _xmlName;
    } //-- java.lang.String getXMLName() 
    
	/**
	 * Reports the flag set at construction, which is always false here.
	 */
	public boolean isElementDefinition() {
        return _elementDefinition;
    } //-- boolean isElementDefinition() 
       
}
