/*
 * Tells Castor how a CT_DataField object maps to XML. It covers eight nodes: the name, fld,
 * subtotal, showDataAs, baseField, baseItem and numFmtId attributes, plus an optional extLst child
 * element. The constructor adds one XMLFieldDescriptorImpl per node, each with an anonymous
 * XMLFieldHandler that reads from or writes to the CT_DataField and a FieldValidator carrying any
 * range or whitespace rule. The numeric attributes consult has-methods, so unset values come back
 * as null and are not written. The two enumerated attributes pass through an EnumFieldHandler that
 * converts between attribute text and the enum type, and only fld is marked required.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.handlers.EnumFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.exolab.castor.xml.validators.IntValidator;
import org.exolab.castor.xml.validators.LongValidator;
import org.exolab.castor.xml.validators.StringValidator;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataField;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataFieldExtLst;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_DataConsolidateFunction;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_ShowDataAs;

public class CT_DataFieldDescriptor extends XMLClassDescriptorImpl
{

    public CT_DataFieldDescriptor()
    {
        // False because this describes the named type CT_DataField rather than a top-level
        // element.
        _elementDefinition = false;
        // Child content is described as an ordered sequence; here that content is the single
        // extLst element.
        setCompositorAsSequence();
        Object unused = null;
        Object unused1 = null;
        Object unused2 = null;
        // The name attribute is a String that is set as a whole value, so its handler has no
        // object to create and newInstance returns null.
        XMLFieldDescriptorImpl nameDescriptor = new XMLFieldDescriptorImpl(java.lang.String.class, "_name", "name", org.exolab.castor.xml.NodeType.Attribute);
        nameDescriptor.setImmutable(true);
        XMLFieldHandler nameHandler = new XMLFieldHandler() {

            public Object getValue(Object object)
                throws IllegalStateException
            {
                return ((CT_DataField)object).getName();
            }

            public void setValue(Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                // A value that is not a String fails the cast and is rethrown as
                // IllegalStateException with only the original exception's text.
                try
                {
                    ((CT_DataField)object).setName((String)value);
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
        // Whitespace in the name is kept exactly as read, neither trimmed nor collapsed.
        nameStringValidator.setWhiteSpace("preserve");
        nameDescriptor.setValidator(nameValidator);
        // fld is stored as a primitive long, so the handler boxes and unboxes it.
        XMLFieldDescriptorImpl fldDescriptor = new XMLFieldDescriptorImpl(Long.TYPE, "_fld", "fld", org.exolab.castor.xml.NodeType.Attribute);
        XMLFieldHandler fldHandler = new XMLFieldHandler() {

            public Object getValue(Object object)
                throws IllegalStateException
            {
                CT_DataField dataField = (CT_DataField)object;
                // An unset fld yields null, so nothing is written; because fld is required, such
                // an object would not pass validation.
                if(!dataField.hasFld())
                    return null;
                else
                    return new Long(dataField.getFld());
            }

            public void setValue(Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                // Unboxing assumes a Long, so a null value throws inside the try and comes out as
                // IllegalStateException.
                try
                {
                    ((CT_DataField)object).setFld(((Long)value).longValue());
                }
                catch(Exception e)
                {
                    throw new IllegalStateException(e.toString());
                }
            }

            public Object newInstance(Object object)
            {
                // Starting Long of 0 for the primitive field, replaced by the parsed value.
                return new Long(0L);
            }

        };
        fldDescriptor.setHandler(fldHandler);
        // fld must appear: it is marked required here and given minOccurs 1 below, and as a
        // single-valued field it appears at most once.
        fldDescriptor.setRequired(true);
        fldDescriptor.setMultivalued(false);
        addFieldDescriptor(fldDescriptor);
        FieldValidator fldValidator = new FieldValidator();
        fldValidator.setMinOccurs(1);
        LongValidator fldLongValidator = new LongValidator();
        fldValidator.setValidator(fldLongValidator);
        // The range 0 to 4294967295 is the unsigned 32-bit span; 4294967295 passes while
        // 4294967296 fails.
        fldLongValidator.setMinInclusive(0L);
        fldLongValidator.setMaxInclusive(0xffffffffL);
        fldDescriptor.setValidator(fldValidator);
        XMLFieldDescriptorImpl subtotalDescriptor = new XMLFieldDescriptorImpl(ST_DataConsolidateFunction.class, "_subtotal", "subtotal", org.exolab.castor.xml.NodeType.Attribute);
        XMLFieldHandler subtotalHandler = new XMLFieldHandler() {

            public Object getValue(Object object)
                throws IllegalStateException
            {
                // Returns the enum object directly; null means the attribute is absent and is not
                // written.
                return ((CT_DataField)object).getSubtotal();
            }

            public void setValue(Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    ((CT_DataField)object).setSubtotal((ST_DataConsolidateFunction)value);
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
        // The plain handler works only with ST_DataConsolidateFunction objects, while the XML
        // holds text; wrapping it in EnumFieldHandler converts between the two, so the descriptor
        // must receive the wrapper and not subtotalHandler.
        EnumFieldHandler subtotalEnumHandler = new EnumFieldHandler(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_DataConsolidateFunction.class, subtotalHandler);
        // The converted enum value is set whole, which is why the inner handler's newInstance
        // returns null.
        subtotalDescriptor.setImmutable(true);
        subtotalDescriptor.setHandler(subtotalEnumHandler);
        subtotalDescriptor.setMultivalued(false);
        addFieldDescriptor(subtotalDescriptor);
        // The attached validator has no range or type check of its own, and subtotal is optional.
        FieldValidator subtotalValidator = new FieldValidator();
        subtotalDescriptor.setValidator(subtotalValidator);
        XMLFieldDescriptorImpl showDataAsDescriptor = new XMLFieldDescriptorImpl(ST_ShowDataAs.class, "_showDataAs", "showDataAs", org.exolab.castor.xml.NodeType.Attribute);
        XMLFieldHandler showDataAsHandler = new XMLFieldHandler() {

            public Object getValue(Object object)
                throws IllegalStateException
            {
                return ((CT_DataField)object).getShowDataAs();
            }

            public void setValue(Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    ((CT_DataField)object).setShowDataAs((ST_ShowDataAs)value);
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
        // Same wrapping as for subtotal, this time converting to and from ST_ShowDataAs.
        EnumFieldHandler showDataAsEnumHandler = new EnumFieldHandler(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_ShowDataAs.class, showDataAsHandler);
        showDataAsDescriptor.setImmutable(true);
        showDataAsDescriptor.setHandler(showDataAsEnumHandler);
        showDataAsDescriptor.setMultivalued(false);
        addFieldDescriptor(showDataAsDescriptor);
        FieldValidator showDataAsValidator = new FieldValidator();
        showDataAsDescriptor.setValidator(showDataAsValidator);
        // baseField is a signed int, unlike the unsigned long attributes of this class, so
        // negative values are representable.
        XMLFieldDescriptorImpl baseFieldDescriptor = new XMLFieldDescriptorImpl(Integer.TYPE, "_baseField", "baseField", org.exolab.castor.xml.NodeType.Attribute);
        XMLFieldHandler baseFieldHandler = new XMLFieldHandler() {

            public Object getValue(Object object)
                throws IllegalStateException
            {
                CT_DataField dataField = (CT_DataField)object;
                if(!dataField.hasBaseField())
                    return null;
                else
                    return new Integer(dataField.getBaseField());
            }

            public void setValue(Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    CT_DataField dataField = (CT_DataField)object;
                    // Unlike the other numeric handlers here, a null value removes the stored
                    // baseField through deleteBaseField instead of failing on unboxing.
                    if(value == null)
                        dataField.deleteBaseField();
                    else
                        dataField.setBaseField(((Integer)value).intValue());
                }
                catch(Exception e)
                {
                    throw new IllegalStateException(e.toString());
                }
            }

            public Object newInstance(Object object)
            {
                // No starting Integer is supplied, unlike the long attributes, whose newInstance
                // returns 0.
                return null;
            }

        };
        baseFieldDescriptor.setHandler(baseFieldHandler);
        baseFieldDescriptor.setMultivalued(false);
        addFieldDescriptor(baseFieldDescriptor);
        FieldValidator baseFieldValidator = new FieldValidator();
        IntValidator baseFieldIntValidator = new IntValidator();
        baseFieldValidator.setValidator(baseFieldIntValidator);
        // The bounds are the full int range, so no int value is rejected by range.
        baseFieldIntValidator.setMinInclusive(Integer.MIN_VALUE);
        baseFieldIntValidator.setMaxInclusive(Integer.MAX_VALUE);
        baseFieldDescriptor.setValidator(baseFieldValidator);
        // baseItem follows the same optional unsigned-long pattern as fld, but it is not required.
        XMLFieldDescriptorImpl baseItemDescriptor = new XMLFieldDescriptorImpl(Long.TYPE, "_baseItem", "baseItem", org.exolab.castor.xml.NodeType.Attribute);
        XMLFieldHandler baseItemHandler = new XMLFieldHandler() {

            public Object getValue(Object object)
                throws IllegalStateException
            {
                CT_DataField dataField = (CT_DataField)object;
                // An unset baseItem returns null and is left out of the output.
                if(!dataField.hasBaseItem())
                    return null;
                else
                    return new Long(dataField.getBaseItem());
            }

            public void setValue(Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    ((CT_DataField)object).setBaseItem(((Long)value).longValue());
                }
                catch(Exception e)
                {
                    throw new IllegalStateException(e.toString());
                }
            }

            public Object newInstance(Object object)
            {
                return new Long(0L);
            }

        };
        baseItemDescriptor.setHandler(baseItemHandler);
        baseItemDescriptor.setMultivalued(false);
        addFieldDescriptor(baseItemDescriptor);
        FieldValidator baseItemValidator = new FieldValidator();
        LongValidator baseItemLongValidator = new LongValidator();
        baseItemValidator.setValidator(baseItemLongValidator);
        // Same unsigned 32-bit bounds as fld, 0 to 4294967295.
        baseItemLongValidator.setMinInclusive(0L);
        baseItemLongValidator.setMaxInclusive(0xffffffffL);
        baseItemDescriptor.setValidator(baseItemValidator);
        XMLFieldDescriptorImpl numFmtIdDescriptor = new XMLFieldDescriptorImpl(Long.TYPE, "_numFmtId", "numFmtId", org.exolab.castor.xml.NodeType.Attribute);
        XMLFieldHandler numFmtIdHandler = new XMLFieldHandler() {

            public Object getValue(Object object)
                throws IllegalStateException
            {
                CT_DataField dataField = (CT_DataField)object;
                // An unset numFmtId returns null, so the attribute is not written.
                if(!dataField.hasNumFmtId())
                    return null;
                else
                    return new Long(dataField.getNumFmtId());
            }

            public void setValue(Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    ((CT_DataField)object).setNumFmtId(((Long)value).longValue());
                }
                catch(Exception e)
                {
                    throw new IllegalStateException(e.toString());
                }
            }

            public Object newInstance(Object object)
            {
                return new Long(0L);
            }

        };
        numFmtIdDescriptor.setHandler(numFmtIdHandler);
        numFmtIdDescriptor.setMultivalued(false);
        addFieldDescriptor(numFmtIdDescriptor);
        FieldValidator numFmtIdValidator = new FieldValidator();
        LongValidator numFmtIdLongValidator = new LongValidator();
        numFmtIdValidator.setValidator(numFmtIdLongValidator);
        // The same 0 to 4294967295 bounds apply to the number format id.
        numFmtIdLongValidator.setMinInclusive(0L);
        numFmtIdLongValidator.setMaxInclusive(0xffffffffL);
        numFmtIdDescriptor.setValidator(numFmtIdValidator);
        // extLst is a child element whose content maps to a CT_DataFieldExtLst object held on the
        // data field.
        XMLFieldDescriptorImpl extLstDescriptor = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataFieldExtLst.class, "_CT_DataFieldExtLst", "extLst", org.exolab.castor.xml.NodeType.Element);
        XMLFieldHandler extLstHandler = new XMLFieldHandler() {

            public Object getValue(Object object)
                throws IllegalStateException
            {
                return ((CT_DataField)object).getCT_DataFieldExtLst();
            }

            public void setValue(Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    ((CT_DataField)object).setCT_DataFieldExtLst((CT_DataFieldExtLst)value);
                }
                catch(Exception e)
                {
                    throw new IllegalStateException(e.toString());
                }
            }

            public Object newInstance(Object object)
            {
                // Creates an empty CT_DataFieldExtLst for the reader to fill from the extLst
                // element's content.
                return new CT_DataFieldExtLst();
            }

        };
        extLstDescriptor.setHandler(extLstHandler);
        // The namespace is set so that the child element is matched and written in the
        // spreadsheetml namespace.
        extLstDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Single-valued and not required, so there is at most one extLst and it may be absent.
        extLstDescriptor.setMultivalued(false);
        addFieldDescriptor(extLstDescriptor);
        FieldValidator extLstValidator = new FieldValidator();
        extLstDescriptor.setValidator(extLstValidator);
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
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataField.class;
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
        // The descriptor validates instances itself, using the per-field validators set up in the
        // constructor.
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
    private String _nsPrefix;
    private String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
    /**
     * The type name serves as the XML name, in line with _elementDefinition being false.
     */
    private String _xmlName = "CT_DataField";
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

}
