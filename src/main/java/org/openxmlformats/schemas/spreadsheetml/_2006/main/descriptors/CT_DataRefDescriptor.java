/*
 * Maps a CT_DataRef object to XML for Castor as four optional text attributes: ref, name and sheet
 * with no namespace set on them, and id in the officeDocument relationships namespace. Each
 * attribute gets a descriptor, an anonymous handler that calls the matching getter and setter on
 * CT_DataRef, and a StringValidator that keeps whitespace as written. No compositor is set because
 * the type holds only attributes. The class-level getters report the type name CT_DataRef in the
 * spreadsheetml namespace.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.exolab.castor.xml.validators.StringValidator;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataRef;

public class CT_DataRefDescriptor extends XMLClassDescriptorImpl
{

    public CT_DataRefDescriptor()
    {
        // False because this describes the named type rather than an element.
        _elementDefinition = false;
        Object unused = null;
        Object unused1 = null;
        Object unused2 = null;
        // The ref attribute is a String set as a whole value, so newInstance has no object to
        // build and returns null.
        XMLFieldDescriptorImpl refDescriptor = new XMLFieldDescriptorImpl(java.lang.String.class, "_ref", "ref", org.exolab.castor.xml.NodeType.Attribute);
        refDescriptor.setImmutable(true);
        XMLFieldHandler refHandler = new XMLFieldHandler() {

            public Object getValue(Object object)
                throws IllegalStateException
            {
                // Returns null when ref is unset, so the attribute is not written.
                return ((CT_DataRef)object).getRef();
            }

            public void setValue(Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                // A value that is not a String fails the cast and is rethrown as
                // IllegalStateException carrying only the original message text.
                try
                {
                    ((CT_DataRef)object).setRef((String)value);
                }
                catch(Exception e)
                {
                    throw new IllegalStateException(e.toString());
                }
            }

            public Object newInstance(Object object)
            {
                return null;
            }

        };
        refDescriptor.setHandler(refHandler);
        // ref is neither marked required nor given a minimum count, so a CT_DataRef without it
        // still validates.
        refDescriptor.setMultivalued(false);
        addFieldDescriptor(refDescriptor);
        FieldValidator refValidator = new FieldValidator();
        StringValidator refStringValidator = new StringValidator();
        refValidator.setValidator(refStringValidator);
        // Spaces and line breaks in the reference are kept exactly as read.
        refStringValidator.setWhiteSpace("preserve");
        refDescriptor.setValidator(refValidator);
        // name follows the same optional, whitespace-preserving String pattern as ref.
        XMLFieldDescriptorImpl nameDescriptor = new XMLFieldDescriptorImpl(java.lang.String.class, "_name", "name", org.exolab.castor.xml.NodeType.Attribute);
        nameDescriptor.setImmutable(true);
        XMLFieldHandler nameHandler = new XMLFieldHandler() {

            public Object getValue(Object object)
                throws IllegalStateException
            {
                return ((CT_DataRef)object).getName();
            }

            public void setValue(Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    ((CT_DataRef)object).setName((String)value);
                }
                catch(Exception e)
                {
                    throw new IllegalStateException(e.toString());
                }
            }

            public Object newInstance(Object object)
            {
                return null;
            }

        };
        nameDescriptor.setHandler(nameHandler);
        nameDescriptor.setMultivalued(false);
        addFieldDescriptor(nameDescriptor);
        FieldValidator nameValidator = new FieldValidator();
        StringValidator nameStringValidator = new StringValidator();
        nameValidator.setValidator(nameStringValidator);
        nameStringValidator.setWhiteSpace("preserve");
        nameDescriptor.setValidator(nameValidator);
        // sheet follows the same optional String pattern.
        XMLFieldDescriptorImpl sheetDescriptor = new XMLFieldDescriptorImpl(java.lang.String.class, "_sheet", "sheet", org.exolab.castor.xml.NodeType.Attribute);
        sheetDescriptor.setImmutable(true);
        XMLFieldHandler sheetHandler = new XMLFieldHandler() {

            public Object getValue(Object object)
                throws IllegalStateException
            {
                return ((CT_DataRef)object).getSheet();
            }

            public void setValue(Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    ((CT_DataRef)object).setSheet((String)value);
                }
                catch(Exception e)
                {
                    throw new IllegalStateException(e.toString());
                }
            }

            public Object newInstance(Object object)
            {
                return null;
            }

        };
        sheetDescriptor.setHandler(sheetHandler);
        sheetDescriptor.setMultivalued(false);
        addFieldDescriptor(sheetDescriptor);
        FieldValidator sheetValidator = new FieldValidator();
        StringValidator sheetStringValidator = new StringValidator();
        sheetValidator.setValidator(sheetStringValidator);
        sheetStringValidator.setWhiteSpace("preserve");
        sheetDescriptor.setValidator(sheetValidator);
        // id is the only attribute in this class given a namespace.
        XMLFieldDescriptorImpl idDescriptor = new XMLFieldDescriptorImpl(java.lang.String.class, "_id", "id", org.exolab.castor.xml.NodeType.Attribute);
        idDescriptor.setImmutable(true);
        XMLFieldHandler idHandler = new XMLFieldHandler() {

            public Object getValue(Object object)
                throws IllegalStateException
            {
                return ((CT_DataRef)object).getId();
            }

            public void setValue(Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    ((CT_DataRef)object).setId((String)value);
                }
                catch(Exception e)
                {
                    throw new IllegalStateException(e.toString());
                }
            }

            public Object newInstance(Object object)
            {
                return null;
            }

        };
        idDescriptor.setHandler(idHandler);
        // Because of this namespace, id is read and written as a namespace-qualified attribute,
        // while ref, name and sheet stay unqualified.
        idDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        idDescriptor.setMultivalued(false);
        addFieldDescriptor(idDescriptor);
        FieldValidator idValidator = new FieldValidator();
        StringValidator idStringValidator = new StringValidator();
        idValidator.setValidator(idStringValidator);
        idStringValidator.setWhiteSpace("preserve");
        idDescriptor.setValidator(idValidator);
    }

    public AccessMode getAccessMode()
    {
        // Null gives Castor's default access mode.
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // No identity is assigned in this class, so null is returned.
        return _identity;
    }

    public Class getJavaClass()
    {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataRef.class;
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
        // The class descriptor is its own validator and checks the four attributes through their
        // StringValidators.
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
    private String _xmlName = "CT_DataRef";
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

}
