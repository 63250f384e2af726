/*
 * Maps CT_SupplementalFont to Castor XML as an element carrying two required string attributes,
 * script and typeface, and no child elements. Each attribute gets its own handler, which calls the
 * matching getter or setter and wraps setter failures in IllegalStateException. Each also gets its
 * own validator, which requires the attribute to be present and keeps its whitespace as written.
 * With no children, no compositor or sequence is set up.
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
import org.openxmlformats.schemas.drawingml._2006.main.CT_SupplementalFont;

public class CT_SupplementalFontDescriptor
    extends XMLClassDescriptorImpl
{
    /**
     * Never assigned, so getNameSpacePrefix reports null.
     */
    private String _nsPrefix;
    private String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private String _xmlName = "CT_SupplementalFont";
    private boolean _elementDefinition = false;
    /**
     * Never assigned, so getIdentity returns null.
     */
    private XMLFieldDescriptor _identity;
    
    
    public CT_SupplementalFontDescriptor() {
        super();
        // No setCompositorAsSequence call here: the type has attributes only, so there is no child
        // order to enforce.
        FieldValidator fieldValidator = null;
        XMLFieldHandler xMLFieldHandler_1 = null;
        // First attribute, script, stored in the _script member and required below.
        XMLFieldDescriptorImpl xmlFieldDescriptorImpl_0_ = new XMLFieldDescriptorImpl(java.lang.String.class, "_script", "script", NodeType.Attribute);
        xMLFieldHandler_1 = (new XMLFieldHandler() {
            @Override
			public Object getValue(Object object) throws IllegalStateException {
                CT_SupplementalFont target = (CT_SupplementalFont) object;
                return target.getScript();
            }
            @Override
			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    CT_SupplementalFont target = (CT_SupplementalFont) object;
                    // A non-String value makes this cast fail, and the catch turns that failure
                    // into an IllegalStateException carrying the original message.
                    target.setScript((java.lang.String) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
			public Object newInstance(Object object) {
                // Returns null, since strings are only set whole through setValue.
                return null;
            }
        });
        xmlFieldDescriptorImpl_0_.setImmutable(true);
        xmlFieldDescriptorImpl_0_.setSchemaType("string");
        xmlFieldDescriptorImpl_0_.setHandler(xMLFieldHandler_1);
        // Required, plus minOccurs 1 below, so a supplemental font without script fails validation
        // even when typeface is present.
        xmlFieldDescriptorImpl_0_.setRequired(true);
        xmlFieldDescriptorImpl_0_.setMultivalued(false);
        this.addFieldDescriptor(xmlFieldDescriptorImpl_0_);
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(1);
        StringValidator stringValidator = new StringValidator();
        fieldValidator.setValidator(stringValidator);
        // "preserve" keeps the script value's leading, trailing and inner whitespace unchanged.
        stringValidator.setWhiteSpace("preserve");
        xmlFieldDescriptorImpl_0_.setValidator(fieldValidator);
        // Reassigning the local only points it at the new typeface descriptor; the script
        // descriptor already added stays registered with its own handler and validator.
        xmlFieldDescriptorImpl_0_ = new XMLFieldDescriptorImpl(java.lang.String.class, "_typeface", "typeface", NodeType.Attribute);
        xMLFieldHandler_1 = (new XMLFieldHandler() {
            @Override
			public Object getValue(Object object) throws IllegalStateException {
                CT_SupplementalFont target = (CT_SupplementalFont) object;
                return target.getTypeface();
            }
            @Override
			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    CT_SupplementalFont target = (CT_SupplementalFont) object;
                    target.setTypeface((java.lang.String) value);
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
        xmlFieldDescriptorImpl_0_.setImmutable(true);
        xmlFieldDescriptorImpl_0_.setSchemaType("string");
        xmlFieldDescriptorImpl_0_.setHandler(xMLFieldHandler_1);
        // typeface is equally required, so both attributes must be present for a
        // CT_SupplementalFont to validate.
        xmlFieldDescriptorImpl_0_.setRequired(true);
        xmlFieldDescriptorImpl_0_.setMultivalued(false);
        this.addFieldDescriptor(xmlFieldDescriptorImpl_0_);
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(1);
        // A separate StringValidator instance, so the whitespace rule set here is independent of
        // the one on script.
        StringValidator stringValidator2 = new StringValidator();
        fieldValidator.setValidator(stringValidator2);
        stringValidator2.setWhiteSpace("preserve");
        xmlFieldDescriptorImpl_0_.setValidator(fieldValidator);
    }
    
    
    /**
     * Returns null, so no access mode is declared for CT_SupplementalFont.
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
     * Both handlers cast their target to this class, so the descriptor must only be applied to
     * CT_SupplementalFont instances.
     */
    @SuppressWarnings({"rawtypes","unchecked"})
	@Override
	public Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_SupplementalFont.class;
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
        // Returns itself, so validating a CT_SupplementalFont applies both attribute validators
        // set in the constructor.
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
