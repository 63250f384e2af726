/*
 * Tells the Castor XML framework how to map CT_RgbColor objects to the CT_RgbColor schema type and
 * back. The constructor builds the single field descriptor, for the "rgb" attribute, and its
 * anonymous handler reads and writes the value through getRgb and setRgb. The remaining methods
 * return fixed metadata: the Java class, namespace URI, XML name and element flag.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RgbColor;

/**
 * Descriptor for CT_RgbColor, a single rgb attribute held as raw bytes.
 */
public class CT_RgbColorDescriptor extends XMLClassDescriptorImpl
{

    /**
     * The namespace URI and _xmlName together name the schema type that this descriptor maps.
     */
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
    private java.lang.String _xmlName = "CT_RgbColor";
    /**
     * False marks this as a type descriptor rather than a global element; isElementDefinition
     * reports it.
     */
    private boolean _elementDefinition = false;
    /**
     * Never assigned in this class, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;
    /**
     * Never assigned, so getIdentity returns null and the type has no identity field.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


    public CT_RgbColorDescriptor()
    {


        org.exolab.castor.mapping.FieldDescriptor desc = null;
        XMLFieldDescriptorImpl xmlFieldDesc = null;
        org.exolab.castor.xml.FieldValidator fieldVal = null;


        //-- _rgb

        xmlFieldDesc = new XMLFieldDescriptorImpl(byte[].class, "_rgb", "rgb",
                org.exolab.castor.xml.NodeType.Attribute);
        // Castor writes an attribute's bytes by its schema type and reads them by its component type.
        xmlFieldDesc.setSchemaType("hexBinary");
        xmlFieldDesc.setComponentType("hexBinary");
        org.exolab.castor.xml.XMLFieldHandler handler = (new XMLFieldHandler()
        {

            public java.lang.Object getValue(java.lang.Object object)
                    throws IllegalStateException
            {
                CT_RgbColor target = (CT_RgbColor) object;
                // A null result means the attribute is left out on marshalling.
                return target.getRgb();
            }

            public void setValue(java.lang.Object object, java.lang.Object value)
                    throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    CT_RgbColor target = (CT_RgbColor) object;
                    // A null value passes the cast, so null is handed on to setRgb unchanged.
                    target.setRgb( (byte[]) value);
                }
                catch(Exception ex)
                {
                    // Any failure, such as a ClassCastException when the object is not a
                    // CT_RgbColor or the value is not a byte[], becomes an IllegalStateException
                    // that carries only the original's text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent)
            {
                // No default instance can be built for a byte array, so null is returned and the
                // value must come from setValue.
                return null;
            }

        });
        xmlFieldDesc.setHandler(handler);
        // Each object holds at most one rgb value.
        xmlFieldDesc.setMultivalued(false);
        addFieldDescriptor(xmlFieldDesc);

        //-- validation code for: _rgb
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        xmlFieldDesc.setValidator(fieldVal);
    }


    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }


    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        return _identity;
    }


    public java.lang.Class getJavaClass()
    {
        // Binds this descriptor to CT_RgbColor.
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RgbColor.class;
    }


    public java.lang.String getNameSpacePrefix()
    {
        return _nsPrefix;
    }


    public java.lang.String getNameSpaceURI()
    {
        return _nsURI;
    }


    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // The descriptor serves as its own type validator.
        return this;
    }


    public java.lang.String getXMLName()
    {
        return _xmlName;
    }


    public boolean isElementDefinition()
    {
        return _elementDefinition;
    }

}
