/*
 * Describes to the Castor XML framework how a CT_SheetDimension object maps to XML. It maps it as
 * a non-element type named CT_SheetDimension in the SpreadsheetML main namespace, with one
 * required string attribute "ref". The constructor builds the field descriptor for that attribute
 * and gives it a handler that reads and writes the value through the target's getRef and setRef.
 * It also attaches a validator that requires exactly one occurrence and keeps whitespace. The
 * overridden getters then return the fixed class, namespace, name and validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetDimension;

public class CT_SheetDimensionDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private java.lang.String _nsPrefix;
    /**
     * Returned by getNameSpaceURI; the prefix field is never assigned, so getNameSpacePrefix
     * returns null.
     */
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
    private java.lang.String _xmlName = "CT_SheetDimension";
    /**
     * False marks this as a type description rather than a top-level element definition.
     */
    private boolean _elementDefinition = false;
    /**
     * Never assigned here, so getIdentity returns null and the type has no identity field.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;




    public CT_SheetDimensionDescriptor()
    {
        super();
        
        
        
        Object var_nsURI = null;
        Object var_nsPrefix = null;
        Object var_xmlName = null;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler  handler = null;
        org.exolab.castor.xml.validators.StringValidator    tempValidator = null;

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl refFieldDesc = null;


        // Binds the Java field "_ref", typed String, to the XML attribute "ref".
        refFieldDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_ref", "ref", org.exolab.castor.xml.NodeType.Attribute);
        refFieldDesc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_SheetDimension target = (CT_SheetDimension) object;
                return target.getRef();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_SheetDimension target = (CT_SheetDimension) object;
                    target.setRef( (java.lang.String) value);
                } catch (Exception ex) {
                    // Any failure in the cast or setter, such as a ClassCastException for a
                    // non-String value, is rethrown with only the exception's text as its message.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // No new instance is created for this field.
                return null;
            }
        };
        refFieldDesc.setHandler(handler);
        // Together with the next line, this means one ref attribute must be present and it holds a
        // single value.
        refFieldDesc.setRequired(true);
        refFieldDesc.setMultivalued(false);
        addFieldDescriptor(refFieldDesc);
        
        //-- validation code for: _ref
        desc = refFieldDesc;
        org.exolab.castor.xml.FieldValidator fieldValidator = new org.exolab.castor.xml.FieldValidator();
        {
            // A minimum of one occurrence is how validation enforces the required flag set above.
            fieldValidator.setMinOccurs(1);
            { //-- local scope
                tempValidator = new org.exolab.castor.xml.validators.StringValidator();
                // With "preserve", the attribute text is validated as given, without whitespace
                // being replaced or collapsed.
                tempValidator.setWhiteSpace("preserve");
                fieldValidator.setValidator(tempValidator);
            }
        }
        desc.setValidator(fieldValidator);
    } //-- CT_SheetDimensionDescriptor()



    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        // No access mode is specified for this type.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    @Override
    public java.lang.Class getJavaClass()
    {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetDimension.class;
    } //-- java.lang.Class getJavaClass() 

    @Override
    public java.lang.String getNameSpacePrefix()
    {
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    @Override
    public java.lang.String getNameSpaceURI()
    {
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    @Override
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // The descriptor itself serves as the type validator, applying the field validators
        // registered in the constructor.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    @Override
    public java.lang.String getXMLName()
    {
        return _xmlName;
    } //-- java.lang.String getXMLName() 
    @Override
    public boolean isElementDefinition() {
    return _elementDefinition;
}

}
