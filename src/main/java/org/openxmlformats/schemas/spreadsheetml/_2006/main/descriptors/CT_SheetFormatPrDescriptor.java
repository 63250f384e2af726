/*
 * Tells the Castor XML framework how a CT_SheetFormatPr object maps to XML attributes in the
 * SpreadsheetML main namespace. The constructor builds one field descriptor per attribute. Each
 * descriptor gets an anonymous handler that reads through the has/get accessors and writes through
 * set or delete, plus a FieldValidator holding range or boolean checks. Castor calls getValue when
 * marshalling and setValue when unmarshalling, and getValidator returns the descriptor itself so
 * those field checks can run. The remaining overrides report the bound class, the namespace URI,
 * the type name and the lack of an identity field.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetFormatPr;

/**
 * Castor class descriptor for CT_SheetFormatPr. It maps nine attributes, and only defaultRowHeight
 * among them is required. Each getter returns null when its has-flag is unset, so absent
 * attributes are left out on output.
 */
public class CT_SheetFormatPrDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Never assigned in this class, so it stays null and no fixed prefix is declared for the type.
     */
    private java.lang.String _nsPrefix;
    /**
     * Reported by getNameSpaceURI; the sheet dimension descriptor in this package uses the same
     * URI.
     */
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
    /**
     * Holds the schema type name rather than an element name, which fits _elementDefinition being
     * false below.
     */
    private java.lang.String _xmlName = "CT_SheetFormatPr";
    /**
     * False because the descriptor stands for a complex type rather than a top-level element;
     * isElementDefinition returns it unchanged.
     */
    private boolean _elementDefinition = false;
    /**
     * Left unset here; see getIdentity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;




    /**
     * Builds the nine field descriptors in a fixed order: baseColWidth, defaultColWidth,
     * defaultRowHeight, customHeight, zeroHeight, thickTop, thickBottom, outlineLevelRow,
     * outlineLevelCol. Each block creates the descriptor, attaches its handler, registers it with
     * addFieldDescriptor and then attaches its validator through the desc alias. Because desc
     * points at the same object that was registered, the registered descriptor still receives the
     * validator even though it is set afterwards.
     */
    public CT_SheetFormatPrDescriptor()
    {
        // Initializes the base XMLClassDescriptorImpl before any field descriptors are added to
        // it.
        super();
        
        
        
        Object var_nsURI = null;
        Object var_nsPrefix = null;
        Object var_xmlName = null;
        // desc and handler are reassigned in every attribute block below, so each block must
        // assign them before use; a handler left over from an earlier block would bind the wrong
        // accessors.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler  handler = null;
        // The typed validator variables are shared the same way, but each block creates a fresh
        // instance, so bounds set for one attribute never carry over to another.
        org.exolab.castor.xml.validators.DoubleValidator    doubValidator = null;
        org.exolab.castor.xml.validators.LongValidator      longValidator = null;
        // Used only by the two outline-level blocks at the end of the constructor.
        org.exolab.castor.xml.validators.ShortValidator     shortValidator = null;

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl baseColWidthFieldDesc = null;
        {
            // baseColWidth is a Java long whose range is held to 0 through 4294967295 by the
            // validator below, which is the full unsigned 32-bit range.
            baseColWidthFieldDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_baseColWidth", "baseColWidth", 
                                                                                        org.exolab.castor.xml.NodeType.Attribute);
            // Reads and writes baseColWidth through the typed accessors on CT_SheetFormatPr and
            // boxes the primitive long into a Long for Castor.
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
                {
                    CT_SheetFormatPr target = (CT_SheetFormatPr) object;
                    // An unset value reads as null rather than 0, so Castor writes no attribute
                    // instead of baseColWidth="0".
                    if (!target.hasBaseColWidth()) 
                        return null;
                    // Builds a new Long on each call; for example, a stored 8 comes back as Long 8
                    // for marshalling.
                    return new java.lang.Long(target.getBaseColWidth());
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    // Unlike the boolean and defaultColWidth handlers, there is no null branch
                    // here. A null value passes the Long cast, then fails at longValue with a
                    // NullPointerException and leaves through the catch as IllegalStateException.
                    try {
                        CT_SheetFormatPr target = (CT_SheetFormatPr) object;
                        // Note object is a primitive java class
                        target.setBaseColWidth( ( (java.lang.Long) value).longValue());
                    } catch (Exception ex) {
                        // A value of the wrong type, such as a String or an Integer, fails the
                        // Long cast above and is reported from here.
                        throw new IllegalStateException(ex.toString());
                    }
                }
                public java.lang.Object newInstance( java.lang.Object parent ) {
                    // Seeds a new primitive value as 0L. The result is autoboxed to Long, which
                    // matches the Long cast in setValue.
                    return (long) 0;
                }
            };
            baseColWidthFieldDesc.setHandler(handler);
            // Single-valued, so at most one baseColWidth value maps onto this field.
            baseColWidthFieldDesc.setMultivalued(false);
            addFieldDescriptor(baseColWidthFieldDesc);
            
            //-- validation code for: _baseColWidth
            desc = baseColWidthFieldDesc;
            // Declared inside the block so every attribute can reuse the name. No setMinOccurs is
            // called, so baseColWidth stays optional.
            org.exolab.castor.xml.FieldValidator fieldValidator = new org.exolab.castor.xml.FieldValidator();
            {
                { //-- local scope
                    longValidator = new org.exolab.castor.xml.validators.LongValidator();
                    // The validator is attached before its bounds are set. Since the same object
                    // is referenced, the setMinInclusive and setMaxInclusive calls that follow
                    // still apply to it.
                    fieldValidator.setValidator(longValidator);
                    // Negative values and values above 2^32 - 1 fail validation even though they
                    // fit in a Java long.
                    longValidator.setMinInclusive(0L);
                    longValidator.setMaxInclusive(4294967295L);
                }
            }
            desc.setValidator(fieldValidator);
        }
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl defaultColWidthFieldDesc = null;
        {
            // defaultColWidth is a double attribute. Neither setRequired nor setMinOccurs is
            // applied to it, so it is optional.
            defaultColWidthFieldDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(double.class, "_defaultColWidth", "defaultColWidth", 
                                                                                        org.exolab.castor.xml.NodeType.Attribute);
            // Handler for defaultColWidth. Unlike baseColWidth, its setValue accepts null and
            // treats it as removal.
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
                {
                    CT_SheetFormatPr target = (CT_SheetFormatPr) object;
                    if (!target.hasDefaultColWidth()) 
                        return null;
                    // Boxes the stored double, so a stored 8.43 comes back as Double 8.43.
                    return new java.lang.Double(target.getDefaultColWidth());
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        CT_SheetFormatPr target = (CT_SheetFormatPr) object;
                        // Note object is a primitive java class
                        // if null, delete
                        if (value == null) {
                            // A null value removes the attribute through deleteDefaultColWidth
                            // instead of storing 0.0, so it is omitted again on output.
                            target.deleteDefaultColWidth();
                            return;
                        }
                        // A non-Double value, such as a Float or a String, fails this cast and is
                        // rethrown below as IllegalStateException.
                        target.setDefaultColWidth( ( (java.lang.Double) value).doubleValue());
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }
                public java.lang.Object newInstance( java.lang.Object parent ) {
                    return null;
                }
            };
            defaultColWidthFieldDesc.setHandler(handler);
            defaultColWidthFieldDesc.setMultivalued(false);
            addFieldDescriptor(defaultColWidthFieldDesc);
            
            //-- validation code for: _defaultColWidth
            desc = defaultColWidthFieldDesc;
            org.exolab.castor.xml.FieldValidator fieldValidator = new org.exolab.castor.xml.FieldValidator();
            {
                { //-- local scope
                    // A DoubleValidator separate from the one created later for defaultRowHeight,
                    // even though both get the same bounds.
                    doubValidator = new org.exolab.castor.xml.validators.DoubleValidator();
                    fieldValidator.setValidator(doubValidator);
                    // These bounds equal -Double.MAX_VALUE and Double.MAX_VALUE, so every finite
                    // double passes. Whether NaN or infinity passes depends on DoubleValidator.
                    doubValidator.setMinInclusive(-1.7976931348623157E308D);
                    doubValidator.setMaxInclusive(1.7976931348623157E308D);
                }
            }
            desc.setValidator(fieldValidator);
        }
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl defaultRowHeightFieldDesc = null;
        {
            // defaultRowHeight is a double attribute like defaultColWidth, but it is marked
            // required, and its handler treats null differently.
            defaultRowHeightFieldDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(double.class, "_defaultRowHeight", "defaultRowHeight", 
                                                                                        org.exolab.castor.xml.NodeType.Attribute);
            // Still reads through hasDefaultRowHeight, so an unset value yields null even though
            // the attribute is required.
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
                {
                    CT_SheetFormatPr target = (CT_SheetFormatPr) object;
                    if (!target.hasDefaultRowHeight()) 
                        return null;
                    return new java.lang.Double(target.getDefaultRowHeight());
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        CT_SheetFormatPr target = (CT_SheetFormatPr) object;
                        // Note object is a primitive java class
                        // if null, ignore
                        if (value == null)
                            return;
                        // A null value returns early without calling any delete method, so it
                        // leaves the target untouched and keeps any earlier defaultRowHeight.
                        // defaultColWidth instead deletes its value on null.
                        target.setDefaultRowHeight( ( (java.lang.Double) value).doubleValue());
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }
                public java.lang.Object newInstance( java.lang.Object parent ) {
                    return null;
                }
            };
            defaultRowHeightFieldDesc.setHandler(handler);
            // defaultRowHeight is the only required attribute here; minOccurs 1 below enforces its
            // presence during validation.
            defaultRowHeightFieldDesc.setRequired(true);
            defaultRowHeightFieldDesc.setMultivalued(false);
            addFieldDescriptor(defaultRowHeightFieldDesc);
            
            //-- validation code for: _defaultRowHeight
            desc = defaultRowHeightFieldDesc;
            org.exolab.castor.xml.FieldValidator fieldValidator = new org.exolab.castor.xml.FieldValidator();
            {
                fieldValidator.setMinOccurs(1);
                { //-- local scope
                    // Same bounds as defaultColWidth, so for finite values only the presence of
                    // the attribute is enforced here.
                    doubValidator = new org.exolab.castor.xml.validators.DoubleValidator();
                    fieldValidator.setValidator(doubValidator);
                    doubValidator.setMinInclusive(-1.7976931348623157E308D);
                    doubValidator.setMaxInclusive(1.7976931348623157E308D);
                }
            }
            desc.setValidator(fieldValidator);
        }
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl customHeightFieldDesc = null;
        {
            // customHeight is the first of four boolean attributes that share one handler shape: a
            // has-check on read, a delete on a null write and a set otherwise.
            customHeightFieldDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_customHeight", "customHeight", 
                                                                                        org.exolab.castor.xml.NodeType.Attribute);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
                {
                    CT_SheetFormatPr target = (CT_SheetFormatPr) object;
                    if (!target.hasCustomHeight()) 
                        return null;
                    // Returns the cached Boolean constants rather than allocating, and gives null
                    // when the attribute is unset so that it is omitted.
                    return (target.getCustomHeight()?Boolean.TRUE:Boolean.FALSE);
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        CT_SheetFormatPr target = (CT_SheetFormatPr) object;
                        // Note object is a primitive java class
                        // if null, delete
                        if (value == null) {
                            // A null value clears customHeight through deleteCustomHeight, so the
                            // attribute reverts to absent instead of false. zeroHeight, thickTop
                            // and thickBottom below follow the same pattern.
                            target.deleteCustomHeight();
                            return;
                        }
                        // A non-Boolean value, such as the String "1", fails this cast and
                        // surfaces as IllegalStateException.
                        target.setCustomHeight( ((java.lang.Boolean) value).booleanValue());
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }
                public java.lang.Object newInstance( java.lang.Object parent ) {
                    return null;
                }
            };
            customHeightFieldDesc.setHandler(handler);
            customHeightFieldDesc.setMultivalued(false);
            addFieldDescriptor(customHeightFieldDesc);
            
            //-- validation code for: _customHeight
            desc = customHeightFieldDesc;
            org.exolab.castor.xml.FieldValidator fieldValidator = new org.exolab.castor.xml.FieldValidator();
            {
                { //-- local scope
                    // The BooleanValidator is attached with no further settings, so no bounds
                    // apply beyond the value's type.
                    fieldValidator.setValidator(new org.exolab.castor.xml.validators.BooleanValidator());
                }
            }
            desc.setValidator(fieldValidator);
        }
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl zeroHeightFieldDesc = null;
        {
            // zeroHeight uses the same boolean handler shape as customHeight, reading through
            // hasZeroHeight and getZeroHeight.
            zeroHeightFieldDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_zeroHeight", "zeroHeight", 
                                                                                        org.exolab.castor.xml.NodeType.Attribute);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
                {
                    CT_SheetFormatPr target = (CT_SheetFormatPr) object;
                    if (!target.hasZeroHeight()) 
                        return null;
                    return (target.getZeroHeight()?Boolean.TRUE:Boolean.FALSE);
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        CT_SheetFormatPr target = (CT_SheetFormatPr) object;
                        // Note object is a primitive java class
                        // if null, delete
                        if (value == null) {
                            // A null value clears zeroHeight, so the attribute reverts to absent
                            // rather than being written as false.
                            target.deleteZeroHeight();
                            return;
                        }
                        target.setZeroHeight( ((java.lang.Boolean) value).booleanValue());
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }
                public java.lang.Object newInstance( java.lang.Object parent ) {
                    return null;
                }
            };
            zeroHeightFieldDesc.setHandler(handler);
            zeroHeightFieldDesc.setMultivalued(false);
            addFieldDescriptor(zeroHeightFieldDesc);
            
            //-- validation code for: _zeroHeight
            desc = zeroHeightFieldDesc;
            org.exolab.castor.xml.FieldValidator fieldValidator = new org.exolab.castor.xml.FieldValidator();
            {
                { //-- local scope
                    fieldValidator.setValidator(new org.exolab.castor.xml.validators.BooleanValidator());
                }
            }
            desc.setValidator(fieldValidator);
        }
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl thickTopFieldDesc = null;
        {
            // thickTop follows the customHeight pattern with its own has, get, set and delete
            // accessors.
            thickTopFieldDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_thickTop", "thickTop", 
                                                                                        org.exolab.castor.xml.NodeType.Attribute);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
                {
                    CT_SheetFormatPr target = (CT_SheetFormatPr) object;
                    if (!target.hasThickTop()) 
                        return null;
                    return (target.getThickTop()?Boolean.TRUE:Boolean.FALSE);
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        CT_SheetFormatPr target = (CT_SheetFormatPr) object;
                        // Note object is a primitive java class
                        // if null, delete
                        if (value == null) {
                            // A null value clears thickTop, so the attribute reverts to absent
                            // rather than being written as false.
                            target.deleteThickTop();
                            return;
                        }
                        target.setThickTop( ((java.lang.Boolean) value).booleanValue());
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }
                public java.lang.Object newInstance( java.lang.Object parent ) {
                    return null;
                }
            };
            thickTopFieldDesc.setHandler(handler);
            thickTopFieldDesc.setMultivalued(false);
            addFieldDescriptor(thickTopFieldDesc);
            
            //-- validation code for: _thickTop
            desc = thickTopFieldDesc;
            org.exolab.castor.xml.FieldValidator fieldValidator = new org.exolab.castor.xml.FieldValidator();
            {
                { //-- local scope
                    fieldValidator.setValidator(new org.exolab.castor.xml.validators.BooleanValidator());
                }
            }
            desc.setValidator(fieldValidator);
        }
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl thickBottomFieldDesc = null;
        {
            // thickBottom is the last boolean attribute and repeats the same handler and validator
            // arrangement.
            thickBottomFieldDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_thickBottom", "thickBottom", 
                                                                                        org.exolab.castor.xml.NodeType.Attribute);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
                {
                    CT_SheetFormatPr target = (CT_SheetFormatPr) object;
                    if (!target.hasThickBottom()) 
                        return null;
                    return (target.getThickBottom()?Boolean.TRUE:Boolean.FALSE);
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        CT_SheetFormatPr target = (CT_SheetFormatPr) object;
                        // Note object is a primitive java class
                        // if null, delete
                        if (value == null) {
                            // A null value clears thickBottom, so the attribute reverts to absent
                            // rather than being written as false.
                            target.deleteThickBottom();
                            return;
                        }
                        target.setThickBottom( ((java.lang.Boolean) value).booleanValue());
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }
                public java.lang.Object newInstance( java.lang.Object parent ) {
                    return null;
                }
            };
            thickBottomFieldDesc.setHandler(handler);
            thickBottomFieldDesc.setMultivalued(false);
            addFieldDescriptor(thickBottomFieldDesc);
            
            //-- validation code for: _thickBottom
            desc = thickBottomFieldDesc;
            org.exolab.castor.xml.FieldValidator fieldValidator = new org.exolab.castor.xml.FieldValidator();
            {
                { //-- local scope
                    // A fresh BooleanValidator for this attribute, as in the three boolean blocks
                    // above.
                    fieldValidator.setValidator(new org.exolab.castor.xml.validators.BooleanValidator());
                }
            }
            desc.setValidator(fieldValidator);
        }
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl outlineLevelRowFieldDesc = null;
        {
            // outlineLevelRow is held in a short even though the validator allows only 0 through
            // 255, so the wider type gives headroom and does not widen the permitted range.
            outlineLevelRowFieldDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_outlineLevelRow", "outlineLevelRow", 
                                                                                        org.exolab.castor.xml.NodeType.Attribute);
            // Handler for outlineLevelRow. It boxes the stored short into a Short on read and
            // unboxes it on write.
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
                {
                    CT_SheetFormatPr target = (CT_SheetFormatPr) object;
                    if (!target.hasOutlineLevelRow()) 
                        return null;
                    // Builds a new Short on each call; for example, an outline level of 2 comes
                    // back as Short 2.
                    return new java.lang.Short(target.getOutlineLevelRow());
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        // There is no null branch here. A null value fails at shortValue, and like
                        // a non-Short value such as an Integer, it is rethrown as
                        // IllegalStateException.
                        CT_SheetFormatPr target = (CT_SheetFormatPr) object;
                        // Note object is a primitive java class
                        target.setOutlineLevelRow( ( (java.lang.Short) value).shortValue());
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }
                public java.lang.Object newInstance( java.lang.Object parent ) {
                    // Autoboxes to Short, which matches the cast in setValue. A plain 0 would box
                    // to Integer.
                    return (short) 0;
                }
            };
            outlineLevelRowFieldDesc.setHandler(handler);
            outlineLevelRowFieldDesc.setMultivalued(false);
            addFieldDescriptor(outlineLevelRowFieldDesc);
            
            //-- validation code for: _outlineLevelRow
            desc = outlineLevelRowFieldDesc;
            // Scoped per block again. As with baseColWidth, no minOccurs is set, so
            // outlineLevelRow is optional.
            org.exolab.castor.xml.FieldValidator fieldValidator = new org.exolab.castor.xml.FieldValidator();
            {
                { //-- local scope
                    shortValidator = new org.exolab.castor.xml.validators.ShortValidator();
                    fieldValidator.setValidator(shortValidator);
                    // 0 is the lowest allowed level, so negative shorts fail validation even
                    // though the type can hold values down to -32768.
                    shortValidator.setMinInclusive((short) 0);
                    // An outline level above 255 fails validation even though a short could hold
                    // it.
                    shortValidator.setMaxInclusive((short) 255);
                }
            }
            desc.setValidator(fieldValidator);
        }
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl outlineLevelColFieldDesc = null;
        {
            // outlineLevelCol mirrors outlineLevelRow: a short field, no null branch on write, and
            // newInstance seeding (short) 0.
            outlineLevelColFieldDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_outlineLevelCol", "outlineLevelCol", 
                                                                                        org.exolab.castor.xml.NodeType.Attribute);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
                {
                    CT_SheetFormatPr target = (CT_SheetFormatPr) object;
                    if (!target.hasOutlineLevelCol()) 
                        return null;
                    return new java.lang.Short(target.getOutlineLevelCol());
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        CT_SheetFormatPr target = (CT_SheetFormatPr) object;
                        // Note object is a primitive java class
                        target.setOutlineLevelCol( ( (java.lang.Short) value).shortValue());
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }
                public java.lang.Object newInstance( java.lang.Object parent ) {
                    // Seeds the same boxed Short zero as the row handler, which keeps the type
                    // consistent with the Short cast in setValue.
                    return (short) 0;
                }
            };
            outlineLevelColFieldDesc.setHandler(handler);
            outlineLevelColFieldDesc.setMultivalued(false);
            addFieldDescriptor(outlineLevelColFieldDesc);
            
            //-- validation code for: _outlineLevelCol
            desc = outlineLevelColFieldDesc;
            org.exolab.castor.xml.FieldValidator fieldValidator = new org.exolab.castor.xml.FieldValidator();
            {
                { //-- local scope
                    shortValidator = new org.exolab.castor.xml.validators.ShortValidator();
                    fieldValidator.setValidator(shortValidator);
                    shortValidator.setMinInclusive((short) 0);
                    // The column outline level uses the same 0 through 255 bounds as the row
                    // outline level.
                    shortValidator.setMaxInclusive((short) 255);
                }
            }
            desc.setValidator(fieldValidator);
        }
    } //-- CT_SheetFormatPrDescriptor()



    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        // No access mode is supplied for this class; the null result leaves the choice to Castor's
        // default handling.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // _identity is never assigned in this class, so this returns null and CT_SheetFormatPr has
        // no identity field for Castor to key on.
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    @Override
    public java.lang.Class getJavaClass()
    {
        // Names the class that every handler above casts its target object to; a different class
        // here would make those casts throw ClassCastException.
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetFormatPr.class;
    } //-- java.lang.Class getJavaClass() 

    @Override
    public java.lang.String getNameSpacePrefix()
    {
        // Returns the unassigned _nsPrefix, which is null.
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
        // The descriptor is its own TypeValidator, so whole-object validation runs the field
        // validators registered above.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    @Override
    public java.lang.String getXMLName()
    {
        // Returns the schema type name held in _xmlName rather than an element name.
        return _xmlName;
    } //-- java.lang.String getXMLName() 
    @Override
    public boolean isElementDefinition() {
    // Always false, since _elementDefinition is never reassigned after its initializer.
    return _elementDefinition;
}

}
