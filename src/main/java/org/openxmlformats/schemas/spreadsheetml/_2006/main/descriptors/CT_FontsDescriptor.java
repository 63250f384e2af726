package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Fonts;

/**
 * Castor descriptor for CT_Fonts: an optional "count" attribute followed by any number of "font"
 * child elements, kept in sequence order.
 */
public class CT_FontsDescriptor extends XMLClassDescriptorImpl {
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


    public CT_FontsDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_Fonts";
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
                CT_Fonts targetCast = (CT_Fonts) target;
                // An unset count returns null so the attribute is left out instead of being
                // written as 0.
                if (!targetCast.hasCount()) return null;
                return java.lang.Long.valueOf(targetCast.getCount());
            }
            public void setValue( java.lang.Object target, java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Fonts targetCast = (CT_Fonts) target;
                    // Unlike the font size handler there is no null check, so a null value fails
                    // on unboxing and surfaces as IllegalStateException.
                    targetCast.setCount( ((java.lang.Long) value).longValue());
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // The default instance for count is 0, which lies inside the validated range.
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
              // The range 0 to 4294967295 is the unsigned 32-bit range (2^32 - 1), held in a long
              // because int cannot reach it.
              typeValidator.setMinInclusive(0L);
              typeValidator.setMaxInclusive(4294967295L);
            }
            desc.setValidator(fieldValidator);
        //-- initialize element descriptors

        //-- _CT_FontsFontList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontsFont.class, "_CT_FontsFontList", "font", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
            {
                CT_Fonts target = (CT_Fonts) object;
                // The whole font collection is returned, and Castor walks it to write one "font"
                // element per entry.
                return target.getCT_FontsFont();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Fonts target = (CT_Fonts) object;
                    // Each unmarshalled "font" element is appended, so document order is kept in
                    // the list.
                    target.addCT_FontsFont( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontsFont) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontsFont();
            }
            // Clearing the list lets a reused target be filled again without keeping fonts from an
            // earlier pass.
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    CT_Fonts target = (CT_Fonts) object;
                    target.removeAllCT_FontsFont();
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // With minOccurs 0 and no required flag, a CT_Fonts with no font children is valid.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
            //-- validation code for: _CT_FontsFontList
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            fieldValidator.setMinOccurs(0);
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
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Fonts.class;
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
