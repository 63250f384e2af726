package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontSize;

/**
 * Castor descriptor for CT_FontSize: a single required double attribute "val" with no child
 * elements, bound to the spreadsheetml main namespace.
 */
public class CT_FontSizeDescriptor extends XMLClassDescriptorImpl {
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


    public CT_FontSizeDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_FontSize";
        _elementDefinition = false;

        //--- FIELDS ---//

        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler              fieldHandler   = null;

        //--- _val
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                double.class,
                "_val",
                "val",
                org.exolab.castor.xml.NodeType.Attribute);
        fieldHandler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object target ) 
                    throws java.lang.IllegalStateException
            {
                CT_FontSize targetCast = (CT_FontSize) target;
                // A null return tells the marshaller to omit the attribute, so an unset size is
                // never written out as 0.0.
                if (!targetCast.hasVal()) return null;
                return java.lang.Double.valueOf(targetCast.getVal());
            }
            public void setValue( java.lang.Object target, java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_FontSize targetCast = (CT_FontSize) target;
                    // A missing value leaves the target untouched, because setVal takes a
                    // primitive and cannot hold null.
                    if (value == null) return;
                    targetCast.setVal( ((java.lang.Double) value).doubleValue());
                }
                catch (java.lang.Exception ex) {
                    // Any cast or setter failure is rethrown as IllegalStateException, keeping
                    // only the text of the original exception.
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A primitive attribute has no child object to create, so no instance is supplied.
                return null;
            }
        } );
        desc.setHandler(fieldHandler);
        // The required flag and minOccurs of 1 together make a CT_FontSize without "val" fail
        // validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
            //-- validation code for: _val
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            fieldValidator.setMinOccurs(1);
            { //-- local scope
              org.exolab.castor.xml.validators.DoubleValidator typeValidator;
              typeValidator = new org.exolab.castor.xml.validators.DoubleValidator();
              fieldValidator.setValidator(typeValidator);
              // These bounds are the full finite range of double, so only the presence of the
              // attribute is really checked, not its size.
              typeValidator.setMinInclusive(-1.7976931348623157E308);
              typeValidator.setMaxInclusive(1.7976931348623157E308);
            }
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
        // Null access mode leaves the choice to Castor's default.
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
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontSize.class;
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
        // The descriptor acts as its own TypeValidator, checking the field validators registered
        // in the constructor.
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
