/*
 * Describes to the Castor XML framework how a CT_CellAlignment object maps onto attributes in the
 * spreadsheetml main namespace. The constructor registers nine attribute field descriptors. Each
 * pairs an anonymous handler, which reads and writes the object through its typed getters and
 * setters, with a field validator that constrains the value. When reading XML, Castor passes
 * converted attribute values to setValue; when writing, it calls getValue, which returns null
 * where the object holds no value. The remaining methods report fixed class metadata: the Java
 * class, XML name, namespace, identity and the descriptor itself as validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

public class CT_CellAlignmentDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Assigned false in the constructor and reported by isElementDefinition, so the described type
     * is not treated as a global element definition.
     */
    private boolean _elementDefinition;

    /**
     * Never assigned in this class, so getNameSpacePrefix returns null and no prefix is fixed
     * here.
     */
    private java.lang.String _nsPrefix;

    /**
     * Namespace URI returned by getNameSpaceURI; it applies both when writing and when reading
     * CT_CellAlignment attributes.
     */
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

    /**
     * XML name returned by getXMLName for the described type.
     */
    private java.lang.String _xmlName = "CT_CellAlignment";

    /** Identity field, null since this class has none. */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_CellAlignmentDescriptor() {
        // The inherited constructor starts with no field descriptors; every attribute below is
        // added to it through addFieldDescriptor, one block per attribute.
        super();
        _elementDefinition = false;
        // These four locals are reused by all nine attribute blocks. desc and xmlfd always point
        // at the same descriptor, and handler is only used by the two enumeration blocks.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl    desc            = null;
        org.exolab.castor.mapping.FieldHandler               handler         = null;
        org.exolab.castor.xml.FieldValidator                 fieldValidator  = null;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl    xmlfd           = null;

        //-- initialize attribute descriptors
        
        //-- _horizontal
        xmlfd = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_HorizontalAlignment.class, "_horizontal", "horizontal", org.exolab.castor.xml.NodeType.Attribute);
        // desc aliases the horizontal descriptor just built, so the validator attached through
        // desc at the end of this block lands on the same object that was registered.
        desc = xmlfd;
        org.exolab.castor.xml.XMLFieldHandler xmlhandler = new org.exolab.castor.xml.XMLFieldHandler() {
            // Returns the enumeration value straight from the getter, with no presence check,
            // unlike the numeric and boolean attributes further down.
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException 
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment target;
                target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment) object;
                return target.getHorizontal();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException 
            {
                // Any failure, such as a ClassCastException when the value is not an
                // ST_HorizontalAlignment, is rethrown as IllegalStateException carrying only the
                // original exception's text, not the exception as its cause.
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment target;
                    target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment) object;
                    target.setHorizontal( (org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_HorizontalAlignment) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // No fresh value object is made for this field; the value comes from converting the
            // attribute text.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The plain accessor is wrapped in Castor's enumeration handler, which converts between
        // attribute text and ST_HorizontalAlignment values before the anonymous setValue and
        // getValue run.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_HorizontalAlignment.class, xmlhandler);
        // Flagged immutable, so the framework treats the enumeration value as a whole value set in
        // one step rather than as an object to fill in.
        xmlfd.setImmutable(true);
        xmlfd.setHandler(handler);
        // A single value per object, not a collection.
        xmlfd.setMultivalued(false);
        addFieldDescriptor(xmlfd);
        
        // This validator gets no type-specific validator, unlike the numeric and boolean
        // attributes below; which values are accepted rests on the enumeration conversion.
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _vertical
        xmlfd = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_VerticalAlignment.class, "_vertical", "vertical", org.exolab.castor.xml.NodeType.Attribute);
        // The vertical attribute follows the same pattern as horizontal, using
        // ST_VerticalAlignment and the separate handler xmlhandler1.
        desc = xmlfd;
        org.exolab.castor.xml.XMLFieldHandler xmlhandler1 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException 
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment target;
                target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment) object;
                // As with horizontal, the getter result is returned without a presence check.
                return target.getVertical();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException 
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment target;
                    target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment) object;
                    target.setVertical( (org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_VerticalAlignment) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Same enumeration wrapping as horizontal, now bound to ST_VerticalAlignment, so text is
        // converted to vertical alignment values.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_VerticalAlignment.class, xmlhandler1);
        xmlfd.setImmutable(true);
        xmlfd.setHandler(handler);
        xmlfd.setMultivalued(false);
        addFieldDescriptor(xmlfd);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _textRotation
        xmlfd = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_textRotation", "textRotation", org.exolab.castor.xml.NodeType.Attribute);
        // textRotation is declared with the primitive long type, so the handler below boxes and
        // unboxes between long and java.lang.Long.
        desc = xmlfd;
        org.exolab.castor.xml.XMLFieldHandler xmlhandler2 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException 
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment target;
                target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment) object;
                // The presence check makes an unset rotation come back as null rather than as the
                // boxed value of whatever getTextRotation would return.
                if(!target.hasTextRotation()) { return null; }
                return (java.lang.Long) Long.valueOf( target.getTextRotation() );
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException 
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment target;
                    target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment) object;
                    // No branch handles null here. A null value fails at longValue() with a
                    // NullPointerException, which is rethrown as IllegalStateException; the
                    // boolean attributes and relativeIndent take a delete path for null instead.
                    target.setTextRotation( ( (java.lang.Long) value).longValue());
                    
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies a boxed zero as the starting value when the framework asks this handler
                // for a new instance.
                return Long.valueOf( 0 );
            }
        };
        // The anonymous handler is installed directly, without the enumeration wrapper used for
        // horizontal and vertical.
        xmlfd.setHandler(xmlhandler2);
        xmlfd.setMultivalued(false);
        addFieldDescriptor(xmlfd);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator2;
            typeValidator2 = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator2);
            // Bounds 0 to 4294967295, where 4294967295 is 2^32 - 1, the unsigned 32-bit range. For
            // example, -1 and 4294967296 fail validation while 90 passes.
            typeValidator2.setMinInclusive(0L);
            typeValidator2.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);
        //-- _wrapText
        xmlfd = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_wrapText", "wrapText", org.exolab.castor.xml.NodeType.Attribute);
        // wrapText is declared as primitive boolean; the handler below maps it to and from
        // Boolean.TRUE and Boolean.FALSE.
        desc = xmlfd;
        org.exolab.castor.xml.XMLFieldHandler xmlhandler3 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException 
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment target;
                target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment) object;
                // Returns null when the flag was never set, so an unset flag is kept apart from an
                // explicit false.
                if(!target.hasWrapText()) { return null; }
                return (target.getWrapText() ? Boolean.TRUE : Boolean.FALSE);
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException 
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment target;
                    target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment) object;
                    
                    // A null value removes the flag through deleteWrapText, so a later getValue
                    // returns null again instead of a stored false.
                    if (value == null) {
                        target.deleteWrapText();
                    
                    } else {
                        target.setWrapText( ( (java.lang.Boolean) value).booleanValue());
                    }
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        xmlfd.setHandler(xmlhandler3);
        xmlfd.setMultivalued(false);
        addFieldDescriptor(xmlfd);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.BooleanValidator typeValidator3;
            // Only a BooleanValidator is attached, with no range settings, since a boolean has
            // just two values.
            typeValidator3 = new org.exolab.castor.xml.validators.BooleanValidator();
            fieldValidator.setValidator(typeValidator3);
        }
        desc.setValidator(fieldValidator);
        //-- _indent
        xmlfd = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_indent", "indent", org.exolab.castor.xml.NodeType.Attribute);
        // indent uses the same long pattern as textRotation: a presence check on read, a boxed
        // zero for newInstance, and no null branch on write.
        desc = xmlfd;
        org.exolab.castor.xml.XMLFieldHandler xmlhandler4 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException 
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment target;
                target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment) object;
                if(!target.hasIndent()) { return null; }
                return (java.lang.Long) Long.valueOf( target.getIndent() );
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException 
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment target;
                    target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment) object;
                    // As with textRotation, a null value fails at unboxing and surfaces as
                    // IllegalStateException rather than clearing the indent.
                    target.setIndent( ( (java.lang.Long) value).longValue());
                    
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return Long.valueOf( 0 );
            }
        };
        xmlfd.setHandler(xmlhandler4);
        xmlfd.setMultivalued(false);
        addFieldDescriptor(xmlfd);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator4;
            typeValidator4 = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator4);
            // Same unsigned 32-bit bounds as textRotation. An indent of 3 passes, and a negative
            // indent fails.
            typeValidator4.setMinInclusive(0L);
            typeValidator4.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);
        //-- _relativeIndent
        xmlfd = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_relativeIndent", "relativeIndent", org.exolab.castor.xml.NodeType.Attribute);
        // relativeIndent is the one attribute declared as a signed int, so it is boxed as
        // java.lang.Integer instead of Long.
        desc = xmlfd;
        org.exolab.castor.xml.XMLFieldHandler xmlhandler5 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException 
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment target;
                target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment) object;
                // An unset relative indent is returned as null, so it is kept apart from an
                // explicit zero.
                if(!target.hasRelativeIndent()) { return null; }
                return (java.lang.Integer) Integer.valueOf( target.getRelativeIndent() );
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException 
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment target;
                    target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment) object;
                    
                    // Unlike the long attributes, a null value clears the relative indent through
                    // deleteRelativeIndent instead of failing.
                    if (value == null) {
                        target.deleteRelativeIndent();
                    
                    } else {
                        target.setRelativeIndent( ( (java.lang.Integer) value).intValue());
                    }
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Returns null here, whereas the long-typed handlers return a boxed zero.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        xmlfd.setHandler(xmlhandler5);
        xmlfd.setMultivalued(false);
        addFieldDescriptor(xmlfd);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator5;
            typeValidator5 = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator5);
            // These bounds equal Integer.MIN_VALUE and Integer.MAX_VALUE, so every value an int
            // can hold passes; the validator limits nothing beyond the int type.
            typeValidator5.setMinInclusive(-2147483648);
            typeValidator5.setMaxInclusive(2147483647);
        }
        desc.setValidator(fieldValidator);
        //-- _justifyLastLine
        xmlfd = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_justifyLastLine", "justifyLastLine", org.exolab.castor.xml.NodeType.Attribute);
        // justifyLastLine follows the same boolean pattern as wrapText: null on read when unset,
        // delete on a null write.
        desc = xmlfd;
        org.exolab.castor.xml.XMLFieldHandler xmlhandler6 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException 
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment target;
                target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment) object;
                // An unset flag returns null rather than false, so an explicit false and an absent
                // flag stay distinct.
                if(!target.hasJustifyLastLine()) { return null; }
                return (target.getJustifyLastLine() ? Boolean.TRUE : Boolean.FALSE);
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException 
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment target;
                    target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment) object;
                    
                    if (value == null) {
                        // Clearing through deleteJustifyLastLine means a null write leaves the
                        // object in the same unset state as one never given the attribute.
                        target.deleteJustifyLastLine();
                    
                    } else {
                        target.setJustifyLastLine( ( (java.lang.Boolean) value).booleanValue());
                    }
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        xmlfd.setHandler(xmlhandler6);
        xmlfd.setMultivalued(false);
        addFieldDescriptor(xmlfd);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.BooleanValidator typeValidator6;
            typeValidator6 = new org.exolab.castor.xml.validators.BooleanValidator();
            fieldValidator.setValidator(typeValidator6);
        }
        desc.setValidator(fieldValidator);
        //-- _shrinkToFit
        xmlfd = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_shrinkToFit", "shrinkToFit", org.exolab.castor.xml.NodeType.Attribute);
        // shrinkToFit repeats the wrapText pattern with its own handler, xmlhandler7, and its own
        // BooleanValidator.
        desc = xmlfd;
        org.exolab.castor.xml.XMLFieldHandler xmlhandler7 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException 
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment target;
                target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment) object;
                if(!target.hasShrinkToFit()) { return null; }
                return (target.getShrinkToFit() ? Boolean.TRUE : Boolean.FALSE);
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException 
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment target;
                    target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment) object;
                    
                    if (value == null) {
                        // A null value removes the flag instead of storing false.
                        target.deleteShrinkToFit();
                    
                    } else {
                        target.setShrinkToFit( ( (java.lang.Boolean) value).booleanValue());
                    }
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        xmlfd.setHandler(xmlhandler7);
        xmlfd.setMultivalued(false);
        addFieldDescriptor(xmlfd);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.BooleanValidator typeValidator7;
            typeValidator7 = new org.exolab.castor.xml.validators.BooleanValidator();
            fieldValidator.setValidator(typeValidator7);
        }
        desc.setValidator(fieldValidator);
        //-- _readingOrder
        xmlfd = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_readingOrder", "readingOrder", org.exolab.castor.xml.NodeType.Attribute);
        // readingOrder repeats the long pattern of textRotation and indent, with the same unsigned
        // 32-bit validator bounds.
        desc = xmlfd;
        org.exolab.castor.xml.XMLFieldHandler xmlhandler8 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException 
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment target;
                target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment) object;
                // The presence check returns null for an unset reading order, so an absent value
                // and an explicit zero are kept apart.
                if(!target.hasReadingOrder()) { return null; }
                return (java.lang.Long) Long.valueOf( target.getReadingOrder() );
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException 
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment target;
                    target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment) object;
                    // A null value again fails at unboxing and is rethrown as
                    // IllegalStateException; there is no delete path for this attribute.
                    target.setReadingOrder( ( (java.lang.Long) value).longValue());
                    
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies a boxed zero as the starting value when a new instance is requested for
                // this field.
                return Long.valueOf( 0 );
            }
        };
        xmlfd.setHandler(xmlhandler8);
        xmlfd.setMultivalued(false);
        addFieldDescriptor(xmlfd);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator8;
            typeValidator8 = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator8);
            // A reading order of 0 or 2 passes these bounds, while -1 or any value above
            // 4294967295 fails.
            typeValidator8.setMinInclusive(0L);
            typeValidator8.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);
    }

      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        // Returns null, so this descriptor specifies no access mode of its own.
        return null;
    }

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // Returns _identity, which is never assigned in this class, so the result is null and the
        // class exposes no identity field.
        return _identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        // Binds this descriptor to CT_CellAlignment, which is the type every handler above casts
        // its target object to.
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellAlignment.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // Always null, because _nsPrefix is never assigned in this class.
        return _nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        // Returns the fixed spreadsheetml main namespace held in _nsURI.
        return _nsURI;
    }

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // Returns the descriptor itself as the type validator. Validating a CT_CellAlignment
        // therefore runs through the inherited validation logic of this descriptor, which holds
        // the field validators registered in the constructor.
        return this;
    }

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        // Returns "CT_CellAlignment", the name held in _xmlName.
        return _xmlName;
    }

    /**
     * Method isElementDefinition.
     * 
     * @return true if XML schema definition of this Class is that
     * of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition(
    ) {
        // Always false, because the constructor sets _elementDefinition to false and nothing else
        // in this class changes it.
        return _elementDefinition;
    }

}
