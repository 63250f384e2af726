/*
 * Describes to the Castor XML framework how a CT_DataFields object maps to XML: an optional
 * unsigned 32-bit count attribute and a required, repeating dataField child element in the
 * spreadsheetml namespace. The constructor builds one field descriptor per XML node. Each
 * descriptor is paired with an anonymous handler that reads and writes the CT_DataFields object,
 * and with a validator holding the schema limits. When writing, Castor calls getValue on each
 * handler; when reading, it calls newInstance and setValue. The getters at the end report the
 * class-level XML name, namespace and Java type that Castor looks up.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.exolab.castor.xml.validators.LongValidator;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataFields;
import org.openxmlformats.schemas.spreadsheetml._2006.main.DataField;

public class CT_DataFieldsDescriptor extends XMLClassDescriptorImpl
{

    public CT_DataFieldsDescriptor()
    {
        // False because this descriptor stands for a named complex type, not a top-level element,
        // which is why the XML name below is the type name.
        _elementDefinition = false;
        // Child elements are described as an ordered sequence.
        setCompositorAsSequence();
        Object unused = null;
        Object unused1 = null;
        Object unused2 = null;
        // The count attribute maps to a primitive long, so the handler boxes it on read and
        // unboxes it on write.
        XMLFieldDescriptorImpl countDescriptor = new XMLFieldDescriptorImpl(Long.TYPE, "_count", "count", org.exolab.castor.xml.NodeType.Attribute);
        XMLFieldHandler countHandler = new XMLFieldHandler() {

            public Object getValue(Object object)
                throws IllegalStateException
            {
                CT_DataFields dataFields = (CT_DataFields)object;
                // An unset count gives null, so there is nothing to write and the attribute is
                // left out; a count explicitly set to 0 is still written as 0.
                if(!dataFields.hasCount())
                    return null;
                else
                    return new Long(dataFields.getCount());
            }

            public void setValue(Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                // A null value fails when it is unboxed; that exception, like any other thrown
                // here, is rethrown as IllegalStateException carrying only its text.
                try
                {
                    ((CT_DataFields)object).setCount(((Long)value).longValue());
                }
                catch(Exception e)
                {
                    throw new IllegalStateException(e.toString());
                }
            }

            public Object newInstance(Object object)
            {
                // Starting Long for the primitive count before the parsed number is assigned.
                return new Long(0L);
            }

        };
        countDescriptor.setHandler(countHandler);
        countDescriptor.setMultivalued(false);
        addFieldDescriptor(countDescriptor);
        FieldValidator countValidator = new FieldValidator();
        LongValidator countLongValidator = new LongValidator();
        countValidator.setValidator(countLongValidator);
        // The bounds span an unsigned 32-bit value, 0 through 4294967295; for example, a count of
        // -1 or of 4294967296 fails validation.
        countLongValidator.setMinInclusive(0L);
        countLongValidator.setMaxInclusive(0xffffffffL);
        countDescriptor.setValidator(countValidator);
        // Each dataField child element maps onto the object's list of DataField entries.
        XMLFieldDescriptorImpl dataFieldDescriptor = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.DataField.class, "_dataFieldList", "dataField", org.exolab.castor.xml.NodeType.Element);
        XMLFieldHandler dataFieldHandler = new XMLFieldHandler() {

            public Object getValue(Object object)
                throws IllegalStateException
            {
                // Returns the whole list; because the descriptor is multivalued, one dataField
                // element is written per entry.
                return ((CT_DataFields)object).getDataField();
            }

            public void setValue(Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                // Each parsed dataField element is appended, so the list fills in document order.
                try
                {
                    ((CT_DataFields)object).addDataField((DataField)value);
                }
                catch(Exception e)
                {
                    throw new IllegalStateException(e.toString());
                }
            }

            // Clears every entry, so setValue calls made after a reset start from an empty list.
            public void resetValue(Object object)
                throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    ((CT_DataFields)object).removeAllDataField();
                }
                catch(Exception e)
                {
                    throw new IllegalStateException(e.toString());
                }
            }

            public Object newInstance(Object object)
            {
                return new DataField();
            }

        };
        dataFieldDescriptor.setHandler(dataFieldHandler);
        dataFieldDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Together with minOccurs 1 below, at least one dataField is needed, so a CT_DataFields
        // with an empty list fails validation.
        dataFieldDescriptor.setRequired(true);
        dataFieldDescriptor.setMultivalued(true);
        addFieldDescriptor(dataFieldDescriptor);
        FieldValidator dataFieldValidator = new FieldValidator();
        dataFieldValidator.setMinOccurs(1);
        dataFieldDescriptor.setValidator(dataFieldValidator);
    }

    public AccessMode getAccessMode()
    {
        // Null leaves the access mode to Castor's default.
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // No identity field is assigned in this class, so this returns null.
        return _identity;
    }

    public Class getJavaClass()
    {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataFields.class;
    }

    public String getNameSpacePrefix()
    {
        return _nsPrefix;
    }

    public String getNameSpaceURI()
    {
        return _nsURI;
    }

    public TypeValidator getValidator()
    {
        // The class descriptor itself acts as the type validator, checking each field through the
        // validators attached in the constructor.
        return this;
    }

    public String getXMLName()
    {
        return _xmlName;
    }

    public boolean isElementDefinition()
    {
        return _elementDefinition;
    }

    private boolean _elementDefinition;
    /**
     * Never assigned here, so getNameSpacePrefix returns null.
     */
    private String _nsPrefix;
    private String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
    private String _xmlName = "CT_DataFields";
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

}
