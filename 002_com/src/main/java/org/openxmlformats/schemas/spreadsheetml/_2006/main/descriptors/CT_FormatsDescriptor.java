package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Formats;

/**
 * Castor descriptor for CT_Formats: an optional "count" attribute and one or more "format" child
 * elements, in sequence order.
 */
public class CT_FormatsDescriptor extends XMLClassDescriptorImpl {
    private boolean _elementDefinition;

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


    //----------------/
    //- Constructors -/
    //----------------/


    public CT_FormatsDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_Formats";
        _elementDefinition = false;
        //-- set grouping compositor
        setCompositorAsSequence();

        //--- FIELDS ---//

        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler              fieldHandler   = null;

        //--- _count
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                long.class,
                "_count",
                "count",
                org.exolab.castor.xml.NodeType.Attribute);
        fieldHandler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object target ) 
                    throws java.lang.IllegalStateException
            {
                CT_Formats targetCast = (CT_Formats) target;
                // An unset count returns null so the attribute is not written.
                if (!targetCast.hasCount()) return null;
                return java.lang.Long.valueOf(targetCast.getCount());
            }
            public void setValue( java.lang.Object target, java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Formats targetCast = (CT_Formats) target;
                    // There is no null check, so a null count fails during unboxing and is
                    // rethrown as IllegalStateException.
                    targetCast.setCount( ((java.lang.Long) value).longValue());
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return java.lang.Long.valueOf(0L);
            }
        } );
        desc.setHandler(fieldHandler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
            //-- validation code for: _count
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
              org.exolab.castor.xml.validators.LongValidator typeValidator;
              typeValidator = new org.exolab.castor.xml.validators.LongValidator();
              fieldValidator.setValidator(typeValidator);
              // count stays within 0 to 4294967295, the unsigned 32-bit range held in a long.
              typeValidator.setMinInclusive(0L);
              typeValidator.setMaxInclusive(4294967295L);
            }
            desc.setValidator(fieldValidator);
        //-- initialize element descriptors

        //-- _formatList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.Format.class, "_formatList", "format", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
            {
                CT_Formats target = (CT_Formats) object;
                return target.getFormat();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Formats target = (CT_Formats) object;
                    // Each "format" element is appended in document order.
                    target.addFormat( (org.openxmlformats.schemas.spreadsheetml._2006.main.Format) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.Format();
            }
            // Clearing the list lets a reused target be filled again without keeping entries from
            // an earlier pass.
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    CT_Formats target = (CT_Formats) object;
                    target.removeAllFormat();
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // At least one format is required: the required flag and minOccurs 1 reject an empty
        // CT_Formats, unlike CT_Fonts.
        desc.setRequired(true);
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
            //-- validation code for: _formatList
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            fieldValidator.setMinOccurs(1);
            desc.setValidator(fieldValidator);
    }

    //-----------/
    //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.Returns the access mode specified for
     * this class.
     * 
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getIdentity.Returns the identity field, null if
     * this class has no identity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.Returns the Java class being described
     * by this descriptor.
     * 
     * @return the Java class being described by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Formats.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.Returns the namespace prefix to
     * use when marshaling as XML.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI.Returns the namespace URI used when
     * marshaling and unmarshaling as XML.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator.Returns a TypeValidator for the class
     * descriptor.
     * 
     * @return a specific validator for the class descriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName.Returns the XML Schema name used when
     * marshaling and unmarshaling as XML.
     * 
     * @return the XML Schema name used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getXMLName(
    ) {
        return _xmlName;
    } //-- java.lang.String getXMLName() 

    /**
     * Method isElementDefinition.Returns true if XML schema
     * definition of this Class is that of a global
     * element or element with anonymous type definition.
     * 
     * @return true if this XML schema definition of this Class
     * is that of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    } //-- boolean isElementDefinition() 

}
