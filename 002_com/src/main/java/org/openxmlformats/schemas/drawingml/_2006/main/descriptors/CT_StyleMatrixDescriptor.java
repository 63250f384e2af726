/*
 * Describes to the Castor XML framework how a CT_StyleMatrix object maps to XML in the DrawingML
 * main namespace. The constructor registers one field descriptor per mapped member: an optional
 * name attribute and four required child elements that must appear in a fixed sequence. Each
 * descriptor gets an anonymous XMLFieldHandler, which reads and writes the member through the
 * CT_StyleMatrix getters and setters. Each also gets a FieldValidator that enforces presence or
 * whitespace rules. The overridden getters report the fixed Java class, namespace and type name
 * that Castor uses to match this descriptor to objects and elements.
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
import org.exolab.castor.xml.validators.StringValidator;
import org.openxmlformats.schemas.drawingml._2006.main.BgFillStyleLst;
import org.openxmlformats.schemas.drawingml._2006.main.CT_StyleMatrix;
import org.openxmlformats.schemas.drawingml._2006.main.EffectStyleLst;
import org.openxmlformats.schemas.drawingml._2006.main.FillStyleLst;
import org.openxmlformats.schemas.drawingml._2006.main.LnStyleLst;

public class CT_StyleMatrixDescriptor
    extends XMLClassDescriptorImpl
{
    /**
     * Never assigned in this class, so getNameSpacePrefix reports null.
     */
    private String _nsPrefix;
    /**
     * This is the same namespace that each child element descriptor below sets on itself;
     * getNameSpaceURI returns it.
     */
    private String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
    /**
     * Schema type name returned by getXMLName.
     */
    private String _xmlName = "CT_StyleMatrix";
    private boolean _elementDefinition = false;
    /**
     * Never assigned here, so getIdentity returns null and no field of CT_StyleMatrix is declared
     * as an identity.
     */
    private XMLFieldDescriptor _identity;
    
    
    /**
     * Builds every field descriptor anew for each descriptor instance. The order of the
     * addSequenceElement calls fixes the child order: fillStyleLst, lnStyleLst, effectStyleLst,
     * bgFillStyleLst.
     */
    public CT_StyleMatrixDescriptor() {
        super();
        // Switches the content model to a sequence, so the child elements registered with
        // addSequenceElement are expected in registration order.
        this.setCompositorAsSequence();
        FieldValidator fieldValidator = null;
        XMLFieldDescriptorImpl xmlFieldDescriptorImpl = null;
        // One handler variable is reused for every field. Each reassignment comes only after the
        // previous descriptor has taken its handler through setHandler, so earlier descriptors
        // keep their own handler.
        XMLFieldHandler xMLFieldHandler_1 = null;
        // The name attribute maps to the _name member. As an attribute it is added as a field but
        // never as a sequence element.
        XMLFieldDescriptorImpl xmlFieldDescriptorImpl_0_ = new XMLFieldDescriptorImpl(java.lang.String.class, "_name", "name", NodeType.Attribute);
        xMLFieldHandler_1 = (new XMLFieldHandler() {
            @Override
			public Object getValue(Object object) throws IllegalStateException {
                // The cast sits outside any try block, so a wrong object type surfaces from
                // getValue as a ClassCastException rather than an IllegalStateException.
                CT_StyleMatrix target = (CT_StyleMatrix) object;
                return target.getName();
            }
            @Override
			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    CT_StyleMatrix target = (CT_StyleMatrix) object;
                    target.setName((java.lang.String) value);
                }
                catch (Exception ex) {
                    // Any failure in the setter path, including a bad cast of the object or the
                    // value, is rethrown as IllegalStateException carrying only the original
                    // exception's text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
			public Object newInstance(Object object) {
                // Returns null, so this handler never builds a value itself; the string is always
                // supplied whole through setValue.
                return null;
            }
        });
        // Marks the String value as immutable for Castor, matching the fact that Java strings
        // cannot change after creation.
        xmlFieldDescriptorImpl_0_.setImmutable(true);
        xmlFieldDescriptorImpl_0_.setSchemaType("string");
        xmlFieldDescriptorImpl_0_.setHandler(xMLFieldHandler_1);
        // Neither setRequired nor a minimum count is applied to name, so a style matrix without a
        // name attribute still passes validation.
        xmlFieldDescriptorImpl_0_.setMultivalued(false);
        this.addFieldDescriptor(xmlFieldDescriptorImpl_0_);
        fieldValidator = new FieldValidator();
        StringValidator stringValidator = new StringValidator();
        fieldValidator.setValidator(stringValidator);
        // "preserve" keeps the attribute text's whitespace exactly as written instead of
        // collapsing or replacing it.
        stringValidator.setWhiteSpace("preserve");
        xmlFieldDescriptorImpl_0_.setValidator(fieldValidator);
        // First child of the sequence. The same local variable is reused for each later child once
        // the current descriptor has been registered.
        xmlFieldDescriptorImpl = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.FillStyleLst.class, "_fillStyleLst", "fillStyleLst", NodeType.Element);
        xMLFieldHandler_1 = (new XMLFieldHandler() {
            @Override
			public Object getValue(Object object) throws IllegalStateException {
                CT_StyleMatrix target = (CT_StyleMatrix) object;
                return target.getFillStyleLst();
            }
            @Override
			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    CT_StyleMatrix target = (CT_StyleMatrix) object;
                    target.setFillStyleLst((FillStyleLst) value);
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
        xmlFieldDescriptorImpl.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.FillStyleLst");
        xmlFieldDescriptorImpl.setHandler(xMLFieldHandler_1);
        xmlFieldDescriptorImpl.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        // Marked required, and given minOccurs 1 just below, so validation fails when the
        // CT_StyleMatrix has no fillStyleLst.
        xmlFieldDescriptorImpl.setRequired(true);
        xmlFieldDescriptorImpl.setMultivalued(false);
        this.addFieldDescriptor(xmlFieldDescriptorImpl);
        // The position of this call defines sequence order, making fillStyleLst the first expected
        // child element.
        this.addSequenceElement(xmlFieldDescriptorImpl);
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(1);
        xmlFieldDescriptorImpl.setValidator(fieldValidator);
        // Second child in the sequence, after fillStyleLst. It has the same required,
        // single-valued setup and minimum of one.
        xmlFieldDescriptorImpl = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.LnStyleLst.class, "_lnStyleLst", "lnStyleLst", NodeType.Element);
        xMLFieldHandler_1 = (new XMLFieldHandler() {
            @Override
			public Object getValue(Object object) throws IllegalStateException {
                CT_StyleMatrix target = (CT_StyleMatrix) object;
                return target.getLnStyleLst();
            }
            @Override
			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    CT_StyleMatrix target = (CT_StyleMatrix) object;
                    target.setLnStyleLst((LnStyleLst) value);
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
        xmlFieldDescriptorImpl.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.LnStyleLst");
        xmlFieldDescriptorImpl.setHandler(xMLFieldHandler_1);
        xmlFieldDescriptorImpl.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        xmlFieldDescriptorImpl.setRequired(true);
        xmlFieldDescriptorImpl.setMultivalued(false);
        this.addFieldDescriptor(xmlFieldDescriptorImpl);
        this.addSequenceElement(xmlFieldDescriptorImpl);
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(1);
        xmlFieldDescriptorImpl.setValidator(fieldValidator);
        // Third child, following lnStyleLst. It is also required at least once and is
        // single-valued.
        xmlFieldDescriptorImpl = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EffectStyleLst.class, "_effectStyleLst", "effectStyleLst", NodeType.Element);
        xMLFieldHandler_1 = (new XMLFieldHandler() {
            @Override
			public Object getValue(Object object) throws IllegalStateException {
                CT_StyleMatrix target = (CT_StyleMatrix) object;
                return target.getEffectStyleLst();
            }
            @Override
			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    CT_StyleMatrix target = (CT_StyleMatrix) object;
                    target.setEffectStyleLst((EffectStyleLst) value);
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
        xmlFieldDescriptorImpl.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EffectStyleLst");
        xmlFieldDescriptorImpl.setHandler(xMLFieldHandler_1);
        xmlFieldDescriptorImpl.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        xmlFieldDescriptorImpl.setRequired(true);
        xmlFieldDescriptorImpl.setMultivalued(false);
        this.addFieldDescriptor(xmlFieldDescriptorImpl);
        this.addSequenceElement(xmlFieldDescriptorImpl);
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(1);
        xmlFieldDescriptorImpl.setValidator(fieldValidator);
        // Last child of the sequence. Like the other three it needs at least one occurrence, from
        // setMinOccurs(1), and is not multivalued.
        xmlFieldDescriptorImpl = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.BgFillStyleLst.class, "_bgFillStyleLst", "bgFillStyleLst", NodeType.Element);
        xMLFieldHandler_1 = (new XMLFieldHandler() {
            @Override
			public Object getValue(Object object) throws IllegalStateException {
                CT_StyleMatrix target = (CT_StyleMatrix) object;
                return target.getBgFillStyleLst();
            }
            @Override
			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    CT_StyleMatrix target = (CT_StyleMatrix) object;
                    target.setBgFillStyleLst((BgFillStyleLst) value);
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
        xmlFieldDescriptorImpl.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.BgFillStyleLst");
        xmlFieldDescriptorImpl.setHandler(xMLFieldHandler_1);
        xmlFieldDescriptorImpl.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        xmlFieldDescriptorImpl.setRequired(true);
        xmlFieldDescriptorImpl.setMultivalued(false);
        this.addFieldDescriptor(xmlFieldDescriptorImpl);
        this.addSequenceElement(xmlFieldDescriptorImpl);
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(1);
        xmlFieldDescriptorImpl.setValidator(fieldValidator);
    }
    
    
    /**
     * Returns null, so no access mode is declared for CT_StyleMatrix.
     */
    @Override
	public AccessMode getAccessMode() {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 
    
    @Override
	public FieldDescriptor getIdentity() {
        return _identity;
        } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 
      
    /**
     * Every handler above casts its target to this same class, so this descriptor must only be
     * applied to CT_StyleMatrix instances.
     */
    @SuppressWarnings({"rawtypes","unchecked"})
	@Override
	public Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_StyleMatrix.class;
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
     * The descriptor acts as its own TypeValidator, so validating a CT_StyleMatrix applies the
     * field validators set up in the constructor.
     */
    @Override
	public TypeValidator getValidator() {
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 
    
    @Override
	public java.lang.String getXMLName() {
        return _xmlName;
    } //-- java.lang.String getXMLName() 
    
	/**
	 * Always false here, because _elementDefinition is initialised to false and never changed.
	 */
	public boolean isElementDefinition() {
        return _elementDefinition;
    } //-- boolean isElementDefinition() 
       
}
