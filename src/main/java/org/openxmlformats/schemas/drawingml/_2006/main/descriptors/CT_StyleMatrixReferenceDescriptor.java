/*
 * Maps CT_StyleMatrixReference to XML for Castor, with a required unsigned 32-bit idx attribute
 * and an optional color choice. The color choice's element sits directly inside the reference
 * element. The idx handler converts between the object's primitive long and a boxed Long, and uses
 * hasIdx to tell an unset value from zero. The color handler relies on an explicitly attached
 * EG_ColorChoiceDescriptor and creates a fresh EG_ColorChoice when one is needed.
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
import org.exolab.castor.xml.validators.LongValidator;
import org.openxmlformats.schemas.drawingml._2006.main.CT_StyleMatrixReference;
import org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice;

public class CT_StyleMatrixReferenceDescriptor
    extends XMLClassDescriptorImpl
{
    private String _nsPrefix;
    private String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private String _xmlName = "CT_StyleMatrixReference";
    private boolean _elementDefinition = false;
    /**
     * Never assigned, so getIdentity returns null.
     */
    private XMLFieldDescriptor _identity;
    
    
    public CT_StyleMatrixReferenceDescriptor() {
        super();
        // Sets a sequence compositor, but only the color choice is added as a sequence element;
        // the idx attribute is not.
        this.setCompositorAsSequence();
        FieldValidator fieldValidator = null;
        XMLFieldDescriptorImpl xmlFieldDescriptorImpl = null;
        XMLFieldHandler xMLFieldHandler_1 = null;
        // Long.TYPE is primitive long, which matches the getIdx/setIdx pair rather than a nullable
        // field.
        XMLFieldDescriptorImpl xmlFieldDescriptorImpl_0_ = new XMLFieldDescriptorImpl(Long.TYPE, "_idx", "idx", NodeType.Attribute);
        xMLFieldHandler_1 = (new XMLFieldHandler() {
            @Override
			public Object getValue(Object object) throws IllegalStateException {
                CT_StyleMatrixReference target = (CT_StyleMatrixReference) object;
                // Without this check an unset idx would read back as 0. Returning null instead
                // reports no value, which the required flag below then rejects during validation.
                if(!target.hasIdx()) 
                    return null;
                return new Long(target.getIdx());
            }
            @Override
			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    CT_StyleMatrixReference target = (CT_StyleMatrixReference) object;
                    // A null value is ignored, so a primitive long is never unboxed from null and
                    // the field keeps whatever it held before.
                    if(value == null) return;
                    target.setIdx(((Long) value).longValue());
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
        xmlFieldDescriptorImpl_0_.setSchemaType("unsignedInt");
        xmlFieldDescriptorImpl_0_.setHandler(xMLFieldHandler_1);
        // Required, plus minOccurs 1 below, so a reference without idx fails validation.
        xmlFieldDescriptorImpl_0_.setRequired(true);
        xmlFieldDescriptorImpl_0_.setMultivalued(false);
        this.addFieldDescriptor(xmlFieldDescriptorImpl_0_);
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(1);
        LongValidator longValidator = new LongValidator();
        fieldValidator.setValidator(longValidator);
        // The bounds span the unsignedInt range 0 to 2^32 − 1. For example, -1 and 4294967296 are
        // rejected while 4294967295 passes. A long is used because an int cannot hold the upper
        // half of that range.
        longValidator.setMinInclusive(0L);
        longValidator.setMaxInclusive(4294967295L);
        xmlFieldDescriptorImpl_0_.setValidator(fieldValidator);
        // The XML name here is only a placeholder. Because the field is marked as a container
        // below, its own name is not what appears in the document.
        xmlFieldDescriptorImpl = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice.class, "_EG_ColorChoice", "-error-if-this-is-used-", NodeType.Element);
        xMLFieldHandler_1 = (new XMLFieldHandler() {
            @Override
			public Object getValue(Object object) throws IllegalStateException {
                CT_StyleMatrixReference target = (CT_StyleMatrixReference) object;
                return target.getEG_ColorChoice();
            }
            @Override
			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    CT_StyleMatrixReference target = (CT_StyleMatrixReference) object;
                    target.setEG_ColorChoice((EG_ColorChoice) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
			public Object newInstance(Object object) {
                // Unlike the other handlers, this one builds a new, empty EG_ColorChoice, giving
                // unmarshalling an object to fill with the chosen color element.
                return new EG_ColorChoice();
            }
        });
        xmlFieldDescriptorImpl.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice");
        xmlFieldDescriptorImpl.setHandler(xMLFieldHandler_1);
        // Container: the group's members are read and written as direct children of this element
        // rather than inside an element of their own.
        xmlFieldDescriptorImpl.setContainer(true);
        // Supplies the group's descriptor directly instead of leaving Castor to look one up by
        // class.
        xmlFieldDescriptorImpl.setClassDescriptor(new EG_ColorChoiceDescriptor());
        xmlFieldDescriptorImpl.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        xmlFieldDescriptorImpl.setMultivalued(false);
        this.addFieldDescriptor(xmlFieldDescriptorImpl);
        this.addSequenceElement(xmlFieldDescriptorImpl);
        // No setRequired call and no minimum on this validator, unlike idx, so nothing here
        // demands a color child.
        fieldValidator = new FieldValidator();
        xmlFieldDescriptorImpl.setValidator(fieldValidator);
    }
    
    
    @Override
	public AccessMode getAccessMode() {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 
    
    @Override
	public FieldDescriptor getIdentity() {
        return _identity;
        } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 
      
    @SuppressWarnings({"rawtypes","unchecked"})
	@Override
	public Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_StyleMatrixReference.class;
    } //-- java.lang.Class getJavaClass() 
    
    @Override
	public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 
    
    @Override
	public java.lang.String getNameSpaceURI() {
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 
    
    
    /**
     * Returns itself so that the field validators above, including the idx range check, apply when
     * a reference is validated.
     */
    @Override
	public TypeValidator getValidator() {
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 
    
    @Override
	public java.lang.String getXMLName() {
        return _xmlName;
    } //-- java.lang.String getXMLName() 
    
	public boolean isElementDefinition() {
        return _elementDefinition;
    } //-- boolean isElementDefinition() 
       
}
