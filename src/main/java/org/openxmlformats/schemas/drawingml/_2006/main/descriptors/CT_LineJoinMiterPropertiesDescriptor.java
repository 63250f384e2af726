/*
 * Tells Castor how to bind CT_LineJoinMiterProperties, whose only mapped content is the optional
 * int attribute lim. The constructor builds one attribute field descriptor and gives it an
 * anonymous handler that reads and writes lim through the target's has/get/set/delete methods. It
 * then registers the field and attaches a range validator. The getters report the namespace, XML
 * name and Java class that Castor uses to match the type.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.exolab.castor.xml.XMLFieldDescriptor;
import org.openxmlformats.schemas.drawingml._2006.main.CT_LineJoinMiterProperties;

/**
 * Class CT_LineJoinMiterPropertiesDescriptor.
 */
@SuppressWarnings("all")
public class CT_LineJoinMiterPropertiesDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";

    private java.lang.String _xmlName = "CT_LineJoinMiterProperties";

    /**
     * Set to false in the constructor, so this descriptor is not reported as an element
     * definition.
     */
    private boolean _elementDefinition;

    private XMLFieldDescriptor _identity;

      //-----------------/
     //- Constructors -/
    //-----------------/

    public CT_LineJoinMiterPropertiesDescriptor() {
        super();
        _elementDefinition = false;
        
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        //-- _lim
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl limField = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_lim", "lim", org.exolab.castor.xml.NodeType.Attribute);
        // The handler maps "absent" to null in both directions. getValue yields null when hasLim
        // is false, so nothing is written. setValue with null calls deleteLim instead of storing a
        // value.
        org.exolab.castor.xml.XMLFieldHandler limHandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) 
                throws IllegalStateException
            {
                CT_LineJoinMiterProperties target = (CT_LineJoinMiterProperties) object;
                if(!target.hasLim())
                    return null;
                // Boxed to Integer because the handler contract passes values as objects.
                return (java.lang.Integer)target.getLim();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    CT_LineJoinMiterProperties target = (CT_LineJoinMiterProperties) object;
                    if (value == null) {
                        target.deleteLim();
                        return;
                    }
                    // A non-null value must be an Integer. Any other type throws
                    // ClassCastException, which the catch turns into an IllegalStateException
                    // carrying only the exception's text.
                    target.setLim( ((java.lang.Integer) value).intValue());
                    
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // An int attribute has no object to construct, so null is returned.
                return null;
            }
        };
        limField.setSchemaType("int");
        limField.setHandler(limHandler);
        limField.setMultivalued(false);
        addFieldDescriptor(limField);
        
        // Limits lim to the range 0 through Integer.MAX_VALUE inclusive. For example, lim="-1"
        // fails validation while lim="800000" passes.
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setMinInclusive(0);
            typeValidator.setMaxInclusive(java.lang.Integer.MAX_VALUE);
        }
        limField.setValidator(fieldValidator);
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getAccessMode()
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getIdentity()
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // _identity is never assigned, so this always returns null.
        return _identity;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getJavaClass()
     */
    public java.lang.Class getJavaClass()
    {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_LineJoinMiterProperties.class;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getNameSpacePrefix()
     */
    public java.lang.String getNameSpacePrefix()
    {
        return _nsPrefix;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getNameSpaceURI()
     */
    public java.lang.String getNameSpaceURI()
    {
        return _nsURI;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getValidator()
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // Returns the descriptor itself, so validation goes through the inherited
        // XMLClassDescriptorImpl logic over the registered lim field.
        return this;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getXMLName()
     */
    public java.lang.String getXMLName()
    {
        return _xmlName;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#isElementDefinition()
     */
    public boolean isElementDefinition()
    {
        return _elementDefinition;
    }

}
