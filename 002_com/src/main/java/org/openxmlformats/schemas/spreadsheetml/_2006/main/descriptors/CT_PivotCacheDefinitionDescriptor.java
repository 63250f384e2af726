/*
 * Tells the Castor XML framework how to convert between CT_PivotCacheDefinition objects and XML in
 * the spreadsheetml main namespace. The constructor registers descriptors in order: nineteen
 * attributes first, then eleven child elements that must appear as a sequence. Each descriptor has
 * an anonymous handler, which Castor calls to read a value when marshaling and to write one when
 * unmarshaling, and a validator that checks the value's type and range. The getters below return
 * fixed metadata, such as the Java class, XML name and namespace, which Castor reads while
 * resolving this type.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.validators.BooleanValidator;
import org.exolab.castor.xml.validators.StringValidator;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotCacheDefinition;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CacheFields;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CacheHierarchies;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CacheSource;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CalculatedItems;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CalculatedMembers;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Dimensions;
import org.openxmlformats.schemas.spreadsheetml._2006.main.ExtLst;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Kpis;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Maps;
import org.openxmlformats.schemas.spreadsheetml._2006.main.MeasureGroups;
import org.openxmlformats.schemas.spreadsheetml._2006.main.TupleCache;

/**
 * Class CT_PivotCacheDefinitionDescriptor.
 */
@SuppressWarnings("rawtypes")
public class CT_PivotCacheDefinitionDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /** Field _elementDefinition. */
    private boolean _elementDefinition;

    /** Field _nsPrefix. */
    private java.lang.String _nsPrefix;

    /** Field _nsURI. */
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

    /** Field _xmlName. */
    private java.lang.String _xmlName = "CT_PivotCacheDefinition";

    /** Field _identity. */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PivotCacheDefinitionDescriptor() {
        // The superclass starts with no field descriptors, so every attribute and element this
        // type supports exists only because one of the blocks below calls addFieldDescriptor.
        super();
        // False marks this descriptor as describing a complex type, not a global element;
        // isElementDefinition reports this flag and nothing else changes it.
        _elementDefinition = false;
        // With a sequence compositor, child elements are expected in the order their descriptors
        // are added below, so moving an element block changes both the marshaled order and which
        // order validation accepts.
        setCompositorAsSequence();
        // These three locals are reused by every block; each block reassigns desc and
        // fieldValidator before touching them, so no state leaks from one field to the next.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        // Only the id and refreshedBy blocks store their handler in this variable first; every
        // other block passes a new handler straight to setHandler.
        org.exolab.castor.xml.XMLFieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator              fieldValidator = null;

        //-- initialize attribute descriptors
        
        { //-- _id
        	
            // The id attribute maps the Java field _id to the XML attribute "id" and holds a
            // String.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    java.lang.String.class, "_id", "id", org.exolab.castor.xml.NodeType.Attribute);
            // String is flagged as immutable, so Castor sets a whole new value through setValue
            // instead of mutating an existing instance.
            desc.setImmutable(true);
            handler = 
                new org.exolab.castor.xml.XMLFieldHandler() {

                    // The getter returns getId unchanged; a null id yields null, and Castor writes
                    // no attribute for a null value.
                    public Object getValue(final Object object) throws IllegalStateException {
                        final CT_PivotCacheDefinition target = 
                            (CT_PivotCacheDefinition) object;
                        return target.getId();
                    }

                    public void setValue(final Object object, final Object value) 
                        throws IllegalStateException, IllegalArgumentException {
                        // Any exception inside the setter, including a ClassCastException when
                        // value is not a String, is rethrown as an IllegalStateException that
                        // carries only the original exception's text.
                        try {
                            CT_PivotCacheDefinition target = (CT_PivotCacheDefinition) object;
                            target.setId((String) value);
                        } catch (final Exception ex) {
                            throw new IllegalStateException(ex.toString());
                        }
                    }
            
                    // Attribute values are built from the attribute text, so there is no object
                    // for Castor to create here and null is returned.
                    public Object newInstance(final Object parent) {
                        return null;
                    }
                };
            desc.setHandler(handler);
            // This is the only attribute given a namespace: id is qualified with the relationships
            // namespace, while the other attributes below set none.
            desc.setNameSpaceURI("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            desc.setMultivalued(false);
            addFieldDescriptor(desc);
            
            //-- validation code for: _id
            fieldValidator = new FieldValidator();
            { //-- local scope
                // The String validator checks only the type; no length or pattern limits are set
                // on it.
                final StringValidator typeValidator = new StringValidator();
                fieldValidator.setValidator(typeValidator);
                // With whitespace set to preserve, spaces and line breaks in the id text are kept
                // as written instead of being collapsed or trimmed.
                typeValidator.setWhiteSpace("preserve");
            }
            desc.setValidator(fieldValidator);
        }
        { //-- _invalid
        	
            // Boolean.TYPE makes this a primitive boolean field, so the has/delete pair on the
            // target tracks whether the attribute was ever set.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    java.lang.Boolean.TYPE, "_invalid", "invalid", org.exolab.castor.xml.NodeType.Attribute);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    // A primitive boolean cannot express "absent", so hasInvalid is checked first;
                    // when it is false, null is returned and the attribute is left out rather than
                    // written as invalid="false".
                    if (!target.hasInvalid()) { return null; }
                    // Maps the primitive to the shared Boolean constants instead of allocating a
                    // new box per call.
                    return target.getInvalid() ? Boolean.TRUE : Boolean.FALSE;
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        final CT_PivotCacheDefinition target =
                            (CT_PivotCacheDefinition) object;
                        // Null clears the attribute through deleteInvalid, so a later getValue
                        // reports it absent again; for example, setValue(obj, null) after
                        // setValue(obj, TRUE) makes getValue return null.
                        if (value == null) {
                            target.deleteInvalid();
                            return;
                        }
                        // The cast to Boolean is unboxed into the target's setter; a non-Boolean
                        // value fails the cast and surfaces as IllegalStateException through the
                        // catch below.
                        target.setInvalid((Boolean) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    return null;
                }
            });
            desc.setMultivalued(false);
            addFieldDescriptor(desc);

            //-- validation code for: _invalid
            fieldValidator = new FieldValidator();
            { //-- local scope
                // BooleanValidator only confirms the value is a boolean; every boolean attribute
                // in this descriptor uses the same check with no extra constraints.
                final BooleanValidator typeValidator =
                        new BooleanValidator();
                fieldValidator.setValidator(typeValidator);
            }
            desc.setValidator(fieldValidator);
        }
        { //-- _saveData
        	
            // saveData follows the same optional-boolean pattern as invalid: hasSaveData guards
            // the read and deleteSaveData handles null.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    java.lang.Boolean.TYPE, "_saveData", "saveData", org.exolab.castor.xml.NodeType.Attribute);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    // Without this guard, an unset saveData would marshal as false, which could
                    // not be told apart from an explicit false in the output.
                    if (!target.hasSaveData()) { return null; }
                    return target.getSaveData() ? Boolean.TRUE : Boolean.FALSE;
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        final CT_PivotCacheDefinition target =
                            (CT_PivotCacheDefinition) object;
                        // Null from Castor resets the flag instead of storing false, keeping "not
                        // present" distinct from "false".
                        if (value == null) {
                            target.deleteSaveData();
                            return;
                        }
                        target.setSaveData((Boolean) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    return null;
                }
            });
            desc.setMultivalued(false);
            addFieldDescriptor(desc);

            //-- validation code for: _saveData
            fieldValidator = new FieldValidator();
            { //-- local scope
                final BooleanValidator typeValidator =
                        new BooleanValidator();
                fieldValidator.setValidator(typeValidator);
            }
            desc.setValidator(fieldValidator);
        }
        { //-- _refreshOnLoad
        	
            // refreshOnLoad is another optional boolean attribute stored as a primitive with a
            // has/delete pair on the target.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    java.lang.Boolean.TYPE, "_refreshOnLoad", "refreshOnLoad", org.exolab.castor.xml.NodeType.Attribute);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    // Returns null when the attribute was never set, which keeps it out of the
                    // marshaled XML.
                    if (!target.hasRefreshOnLoad()) { return null; }
                    return target.getRefreshOnLoad() ? Boolean.TRUE : Boolean.FALSE;
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        final CT_PivotCacheDefinition target =
                            (CT_PivotCacheDefinition) object;
                        // Passing null removes the setting; any other value must be a Boolean.
                        if (value == null) {
                            target.deleteRefreshOnLoad();
                            return;
                        }
                        target.setRefreshOnLoad((Boolean) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    return null;
                }
            });
            desc.setMultivalued(false);
            addFieldDescriptor(desc);

            //-- validation code for: _refreshOnLoad
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                final BooleanValidator typeValidator =
                        new BooleanValidator();
                fieldValidator.setValidator(typeValidator);
            }
            desc.setValidator(fieldValidator);
        }
        { //-- _optimizeMemory
        	
            // optimizeMemory uses the same read guard and null-delete handling as the boolean
            // attributes above.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    java.lang.Boolean.TYPE, "_optimizeMemory", "optimizeMemory", org.exolab.castor.xml.NodeType.Attribute);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    if (!target.hasOptimizeMemory()) { return null; }
                    return target.getOptimizeMemory() ? Boolean.TRUE : Boolean.FALSE;
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        final CT_PivotCacheDefinition target =
                            (CT_PivotCacheDefinition) object;
                        // Null deletes optimizeMemory instead of unboxing, which would otherwise
                        // throw on a null Boolean.
                        if (value == null) {
                            target.deleteOptimizeMemory();
                            return;
                        }
                        target.setOptimizeMemory((Boolean) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    return null;
                }
            });
            desc.setMultivalued(false);
            addFieldDescriptor(desc);

            //-- validation code for: _optimizeMemory
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                final BooleanValidator typeValidator =
                        new BooleanValidator();
                fieldValidator.setValidator(typeValidator);
            }
            desc.setValidator(fieldValidator);
        }
        { //-- _enableRefresh
        	
            // enableRefresh is an optional boolean attribute; its validator below is written with
            // fully qualified names but is the same BooleanValidator.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    java.lang.Boolean.TYPE, "_enableRefresh", "enableRefresh", org.exolab.castor.xml.NodeType.Attribute);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    // hasEnableRefresh distinguishes an unset attribute from an explicit false
                    // before the primitive getter is read.
                    if (!target.hasEnableRefresh()) { return null; }
                    return target.getEnableRefresh() ? Boolean.TRUE : Boolean.FALSE;
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        final CT_PivotCacheDefinition target =
                            (CT_PivotCacheDefinition) object;
                        // A null value from Castor maps to deleteEnableRefresh, resetting the
                        // field to unset.
                        if (value == null) {
                            target.deleteEnableRefresh();
                            return;
                        }
                        target.setEnableRefresh((Boolean) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    return null;
                }
            });
            desc.setMultivalued(false);
            addFieldDescriptor(desc);

            //-- validation code for: _enableRefresh
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                final org.exolab.castor.xml.validators.BooleanValidator typeValidator =
                        new org.exolab.castor.xml.validators.BooleanValidator();
                fieldValidator.setValidator(typeValidator);
            }
            desc.setValidator(fieldValidator);
        }
        { //-- _refreshedBy
        	
            // refreshedBy is a String attribute with no namespace and no has/delete pair: null
            // stands for absent both ways.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    java.lang.String.class, "_refreshedBy", "refreshedBy", org.exolab.castor.xml.NodeType.Attribute);
            // As with id, String is immutable, so each update replaces the stored value through
            // setValue.
            desc.setImmutable(true);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    // Returned as is; a null here means no refreshedBy attribute is written.
                    return target.getRefreshedBy();
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        final CT_PivotCacheDefinition target =
                            (CT_PivotCacheDefinition) object;
                        // The value is stored directly, so null is passed to setRefreshedBy rather
                        // than routed to a delete method.
                        target.setRefreshedBy((String) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    return null;
                }
            };
            desc.setHandler(handler);
            desc.setMultivalued(false);
            addFieldDescriptor(desc);

            //-- validation code for: _refreshedBy
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                final org.exolab.castor.xml.validators.StringValidator typeValidator =
                        new org.exolab.castor.xml.validators.StringValidator();
                fieldValidator.setValidator(typeValidator);
                // Whitespace in refreshedBy is preserved exactly as it appears in the attribute
                // text.
                typeValidator.setWhiteSpace("preserve");
            }
            desc.setValidator(fieldValidator);
        }
        { //-- _refreshedDate
        	
            // refreshedDate is a primitive double attribute; presence is tracked through
            // hasRefreshedDate and deleteRefreshedDate.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    java.lang.Double.TYPE, "_refreshedDate", "refreshedDate", org.exolab.castor.xml.NodeType.Attribute);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    // Returns null when the date was never set, so no refreshedDate attribute
                    // appears on output.
                    if (!target.hasRefreshedDate()) { return null; }
                    // Double.valueOf boxes the primitive because the handler contract returns
                    // Object.
                    return Double.valueOf(target.getRefreshedDate());
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        final CT_PivotCacheDefinition target =
                            (CT_PivotCacheDefinition) object;
                        // Null deletes the date in one line; otherwise the Double is unboxed into
                        // the setter.
                        if (value == null) { target.deleteRefreshedDate(); return; }
                        target.setRefreshedDate((Double) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    return null;
                }
            });
            desc.setMultivalued(false);
            addFieldDescriptor(desc);

            //-- validation code for: _refreshedDate
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                final org.exolab.castor.xml.validators.DoubleValidator typeValidator =
                        new org.exolab.castor.xml.validators.DoubleValidator();
                fieldValidator.setValidator(typeValidator);
                // The lower bound is the negative of Double.MAX_VALUE and the upper bound below is
                // Double.MAX_VALUE, so any finite double passes; for example 45000.5 and -1.0 are
                // both accepted.
                typeValidator.setMinInclusive(-1.7976931348623157E308d);
                typeValidator.setMaxInclusive(1.7976931348623157E308d);
            }
            desc.setValidator(fieldValidator);
        }
        { //-- _backgroundQuery
        	
            // backgroundQuery is an optional boolean attribute handled like invalid and saveData.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    java.lang.Boolean.TYPE, "_backgroundQuery", "backgroundQuery", org.exolab.castor.xml.NodeType.Attribute);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    // The presence check keeps an unset backgroundQuery from being written as
                    // false.
                    if (!target.hasBackgroundQuery()) { return null; }
                    return target.getBackgroundQuery() ? Boolean.TRUE : Boolean.FALSE;
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        final CT_PivotCacheDefinition target =
                            (CT_PivotCacheDefinition) object;
                        // Null clears backgroundQuery; any other value is cast to Boolean.
                        if (value == null) {
                            target.deleteBackgroundQuery();
                            return;
                        }
                        target.setBackgroundQuery((Boolean) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    return null;
                }
            });
            desc.setMultivalued(false);
            addFieldDescriptor(desc);

            //-- validation code for: _backgroundQuery
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                final org.exolab.castor.xml.validators.BooleanValidator typeValidator =
                        new org.exolab.castor.xml.validators.BooleanValidator();
                fieldValidator.setValidator(typeValidator);
            }
            desc.setValidator(fieldValidator);
        }
        { //-- _missingItemsLimit
        	
            // missingItemsLimit is a primitive long attribute; reads go through
            // hasMissingItemsLimit, but there is no delete branch on write.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    java.lang.Long.TYPE, "_missingItemsLimit", "missingItemsLimit", org.exolab.castor.xml.NodeType.Attribute);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    // When the limit was never set, null is returned and the attribute is omitted
                    // on marshal.
                    if (!target.hasMissingItemsLimit()) { return null; }
                    return Long.valueOf(target.getMissingItemsLimit());
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        // Unlike the boolean handlers, this setter has no null branch: the value
                        // is cast to Long and passed straight to setMissingItemsLimit, and any
                        // exception from that call comes back as IllegalStateException.
                        CT_PivotCacheDefinition target;
                        target = (CT_PivotCacheDefinition) object;
                        target.setMissingItemsLimit((Long) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    // Returns a boxed zero rather than null, so Castor gets a Long instance when
                    // it asks this handler for a new value.
                    return Long.valueOf(0);
                }
            });
            desc.setMultivalued(false);
            addFieldDescriptor(desc);

            //-- validation code for: _missingItemsLimit
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                final org.exolab.castor.xml.validators.LongValidator typeValidator =
                        new org.exolab.castor.xml.validators.LongValidator();
                fieldValidator.setValidator(typeValidator);
                // The range is 0 through 4294967295 inclusive, the unsigned 32-bit range; 5000
                // passes, while -1 or 4294967296 fails validation.
                typeValidator.setMinInclusive(0);
                typeValidator.setMaxInclusive(4294967295L);
            }
            desc.setValidator(fieldValidator);
        }
        { //-- _createdVersion
        	
            // createdVersion is a primitive short attribute, read through a presence check and
            // written without a null branch.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    java.lang.Short.TYPE, "_createdVersion", "createdVersion", org.exolab.castor.xml.NodeType.Attribute);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    // Returns null if createdVersion was never set, so the attribute is skipped on
                    // output.
                    if (!target.hasCreatedVersion()) { return null; }
                    // Short.valueOf boxes the primitive result for the Object-typed handler
                    // contract.
                    return Short.valueOf(target.getCreatedVersion());
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        CT_PivotCacheDefinition target;
                        target = (CT_PivotCacheDefinition) object;
                        // The value is cast to Short and passed straight to the setter, so a value
                        // of another numeric type such as Integer fails the cast and becomes
                        // IllegalStateException.
                        target.setCreatedVersion((Short) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    // A boxed short zero is handed back when Castor requests a new instance for
                    // this field.
                    return Short.valueOf((short)0);
                }
            });
            desc.setMultivalued(false);
            addFieldDescriptor(desc);

            //-- validation code for: _createdVersion
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                final org.exolab.castor.xml.validators.ShortValidator typeValidator =
                        new org.exolab.castor.xml.validators.ShortValidator();
                fieldValidator.setValidator(typeValidator);
                // Limits the value to 0 through 255 inclusive, the unsigned byte range; 3 passes,
                // while 300 fits in a short but fails this check.
                typeValidator.setMinInclusive((short)0);
                typeValidator.setMaxInclusive((short)255);
            }
            desc.setValidator(fieldValidator);
        }
        { //-- _refreshedVersion
        	
            // refreshedVersion mirrors createdVersion: a primitive short attribute with a presence
            // check on read and no null branch on write.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    java.lang.Short.TYPE, "_refreshedVersion", "refreshedVersion", org.exolab.castor.xml.NodeType.Attribute);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    // hasRefreshedVersion decides between null (omit) and the boxed stored value.
                    if (!target.hasRefreshedVersion()) { return null; }
                    return Short.valueOf(target.getRefreshedVersion());
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        CT_PivotCacheDefinition target;
                        target = (CT_PivotCacheDefinition) object;
                        // No delete method is called on this path; the cast value goes directly to
                        // setRefreshedVersion.
                        target.setRefreshedVersion((Short) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    return Short.valueOf((short)0);
                }
            });
            desc.setMultivalued(false);
            addFieldDescriptor(desc);

            //-- validation code for: _refreshedVersion
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                final org.exolab.castor.xml.validators.ShortValidator typeValidator =
                        new org.exolab.castor.xml.validators.ShortValidator();
                fieldValidator.setValidator(typeValidator);
                // Same 0 through 255 bounds as createdVersion; for example 0 and 255 pass, 256
                // fails.
                typeValidator.setMinInclusive((short)0);
                typeValidator.setMaxInclusive((short)255);
            }
            desc.setValidator(fieldValidator);
        }
        { //-- _minRefreshableVersion
        	
            // minRefreshableVersion is the third short attribute with the same read, write and
            // range handling as the two version fields above.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    java.lang.Short.TYPE, "_minRefreshableVersion", "minRefreshableVersion", org.exolab.castor.xml.NodeType.Attribute);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    // An unset minRefreshableVersion reads as null and is therefore not marshaled.
                    if (!target.hasMinRefreshableVersion()) { return null; }
                    return Short.valueOf(target.getMinRefreshableVersion());
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        CT_PivotCacheDefinition target;
                        target = (CT_PivotCacheDefinition) object;
                        // The Short is passed straight to the setter with no null branch.
                        target.setMinRefreshableVersion((Short) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    return Short.valueOf((short)0);
                }
            });
            desc.setMultivalued(false);
            addFieldDescriptor(desc);

            //-- validation code for: _minRefreshableVersion
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                final org.exolab.castor.xml.validators.ShortValidator typeValidator =
                        new org.exolab.castor.xml.validators.ShortValidator();
                fieldValidator.setValidator(typeValidator);
                // Valid values run from 0 to 255 inclusive, matching the other two version
                // attributes.
                typeValidator.setMinInclusive((short)0);
                typeValidator.setMaxInclusive((short)255);
            }
            desc.setValidator(fieldValidator);
        }
        { //-- _recordCount
        	
            // recordCount is a primitive long attribute with the same handling as
            // missingItemsLimit: presence check on read, direct cast on write.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    java.lang.Long.TYPE, "_recordCount", "recordCount", org.exolab.castor.xml.NodeType.Attribute);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    // Null is returned when no record count was set, so the attribute is omitted
                    // rather than written as 0.
                    if (!target.hasRecordCount()) { return null; }
                    return Long.valueOf(target.getRecordCount());
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        CT_PivotCacheDefinition target;
                        target = (CT_PivotCacheDefinition) object;
                        // The value is cast to Long with no null branch, unlike the boolean
                        // attributes that call a delete method.
                        target.setRecordCount((Long) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    // Supplies a boxed long zero when Castor asks for a new instance of this
                    // field.
                    return Long.valueOf(0);
                }
            });
            desc.setMultivalued(false);
            addFieldDescriptor(desc);

            //-- validation code for: _recordCount
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                final org.exolab.castor.xml.validators.LongValidator typeValidator =
                        new org.exolab.castor.xml.validators.LongValidator();
                fieldValidator.setValidator(typeValidator);
                // The range is 0 through 4294967295 inclusive; a count of 1000000 passes, a
                // negative count fails.
                typeValidator.setMinInclusive(0);
                typeValidator.setMaxInclusive(4294967295L);
            }
            desc.setValidator(fieldValidator);
        }
        { //-- _upgradeOnRefresh
        	
            // upgradeOnRefresh is an optional boolean attribute with the usual has/get read and
            // null-delete write.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    java.lang.Boolean.TYPE, "_upgradeOnRefresh", "upgradeOnRefresh", org.exolab.castor.xml.NodeType.Attribute);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    // The guard keeps an unset upgradeOnRefresh out of the output instead of
                    // emitting false.
                    if (!target.hasUpgradeOnRefresh()) { return null; }
                    return target.getUpgradeOnRefresh() ? Boolean.TRUE : Boolean.FALSE;
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        final CT_PivotCacheDefinition target =
                            (CT_PivotCacheDefinition) object;
                        // Null resets upgradeOnRefresh to unset through deleteUpgradeOnRefresh.
                        if (value == null) {
                            target.deleteUpgradeOnRefresh();
                            return;
                        }
                        target.setUpgradeOnRefresh((Boolean) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    return null;
                }
            });
            desc.setMultivalued(false);
            addFieldDescriptor(desc);

            //-- validation code for: _upgradeOnRefresh
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                final org.exolab.castor.xml.validators.BooleanValidator typeValidator =
                        new org.exolab.castor.xml.validators.BooleanValidator();
                fieldValidator.setValidator(typeValidator);
            }
            desc.setValidator(fieldValidator);
        }
        { //-- _tupleCacheAttribute
        	
            // This attribute's XML name "tupleCache" matches the child element registered further
            // down; Castor tells them apart by node type, so the Java side uses
            // _tupleCacheAttribute and the TupleCacheAttribute accessors to avoid a clash with the
            // element's accessors.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    java.lang.Boolean.TYPE, "_tupleCacheAttribute", "tupleCache", org.exolab.castor.xml.NodeType.Attribute);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    // Reads the attribute-backed accessors, not getTupleCache, which returns the
                    // child element object.
                    if (!target.hasTupleCacheAttribute()) { return null; }
                    return target.getTupleCacheAttribute() ? Boolean.TRUE : Boolean.FALSE;
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        final CT_PivotCacheDefinition target =
                            (CT_PivotCacheDefinition) object;
                        // Null removes only the boolean attribute; the tupleCache child element is
                        // unaffected.
                        if (value == null) {
                            target.deleteTupleCacheAttribute();
                            return;
                        }
                        target.setTupleCacheAttribute((Boolean) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    return null;
                }
            });
            desc.setMultivalued(false);
            addFieldDescriptor(desc);

            //-- validation code for: _tupleCacheAttribute
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                final org.exolab.castor.xml.validators.BooleanValidator typeValidator =
                        new org.exolab.castor.xml.validators.BooleanValidator();
                fieldValidator.setValidator(typeValidator);
            }
            desc.setValidator(fieldValidator);
        }
        { //-- _supportSubquery
        	
            // supportSubquery is an optional boolean attribute handled with the same presence
            // guard and null-delete pattern.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    java.lang.Boolean.TYPE, "_supportSubquery", "supportSubquery", org.exolab.castor.xml.NodeType.Attribute);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    if (!target.hasSupportSubquery()) { return null; }
                    return target.getSupportSubquery() ? Boolean.TRUE : Boolean.FALSE;
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        final CT_PivotCacheDefinition target =
                            (CT_PivotCacheDefinition) object;
                        // A null value clears supportSubquery; otherwise a Boolean is required.
                        if (value == null) {
                            target.deleteSupportSubquery();
                            return;
                        }
                        target.setSupportSubquery((Boolean) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    return null;
                }
            });
            desc.setMultivalued(false);
            addFieldDescriptor(desc);

            //-- validation code for: _supportSubquery
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                final org.exolab.castor.xml.validators.BooleanValidator typeValidator =
                        new org.exolab.castor.xml.validators.BooleanValidator();
                fieldValidator.setValidator(typeValidator);
            }
            desc.setValidator(fieldValidator);
        }
        { //-- _supportAdvancedDrill
        	
            // supportAdvancedDrill is the last attribute registered; element descriptors follow
            // from here on.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    java.lang.Boolean.TYPE, "_supportAdvancedDrill", "supportAdvancedDrill", org.exolab.castor.xml.NodeType.Attribute);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    // Returns null for an unset supportAdvancedDrill so that nothing is written
                    // for it.
                    if (!target.hasSupportAdvancedDrill()) { return null; }
                    return target.getSupportAdvancedDrill() ? Boolean.TRUE : Boolean.FALSE;
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        final CT_PivotCacheDefinition target =
                            (CT_PivotCacheDefinition) object;
                        // Null deletes the setting instead of storing false.
                        if (value == null) {
                            target.deleteSupportAdvancedDrill();
                            return;
                        }
                        target.setSupportAdvancedDrill((Boolean) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    return null;
                }
            });
            desc.setMultivalued(false);
            addFieldDescriptor(desc);

            //-- validation code for: _supportAdvancedDrill
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                final org.exolab.castor.xml.validators.BooleanValidator typeValidator =
                        new org.exolab.castor.xml.validators.BooleanValidator();
                fieldValidator.setValidator(typeValidator);
            }
            desc.setValidator(fieldValidator);
        }
        { //-- _cacheSource
        	
            // cacheSource is the first child element, so under the sequence compositor it must
            // come before every other element listed below.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    CacheSource.class, "_cacheSource", "cacheSource",
                    org.exolab.castor.xml.NodeType.Element);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    // Returns the held CacheSource object; Castor then marshals it with that
                    // class's own descriptor.
                    return target.getCacheSource();
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        final CT_PivotCacheDefinition target =
                            (CT_PivotCacheDefinition) object;
                        // Stores the object Castor built from the cacheSource element; a value of
                        // another type fails the cast and surfaces as IllegalStateException.
                        target.setCacheSource((CacheSource) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    // During unmarshaling Castor calls this to get an empty CacheSource, fills it
                    // from the element's content, then passes it to setValue.
                    return new CacheSource();
                }
            });
            // Child elements are qualified with the spreadsheetml main namespace, the same URI as
            // this descriptor's own _nsURI.
            desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
            // Marks cacheSource as mandatory; it and cacheFields are the only fields in this
            // descriptor flagged as required.
            desc.setRequired(true);
            desc.setMultivalued(false);
            addFieldDescriptor(desc);
            
            //-- validation code for: _cacheSource
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            // A minimum of one occurrence makes validation fail when a definition has no
            // cacheSource element.
            fieldValidator.setMinOccurs(1);
            desc.setValidator(fieldValidator);
        }
        { //-- _cacheFields
        	
            // cacheFields comes second in the sequence and, like cacheSource, is required.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    CacheFields.class, "_cacheFields", "cacheFields",
                    org.exolab.castor.xml.NodeType.Element);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    return target.getCacheFields();
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        final CT_PivotCacheDefinition target =
                            (CT_PivotCacheDefinition) object;
                        target.setCacheFields((CacheFields) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    // Provides an empty CacheFields for Castor to populate while reading the
                    // element.
                    return new CacheFields();
                }
            });
            desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
            // Required, so unlike the later elements a missing cacheFields is reported as an
            // error.
            desc.setRequired(true);
            desc.setMultivalued(false);
            addFieldDescriptor(desc);
            
            //-- validation code for: _cacheFields
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            // minOccurs of one pairs with setRequired above to reject a definition with no
            // cacheFields element.
            fieldValidator.setMinOccurs(1);
            desc.setValidator(fieldValidator);
        }
        { //-- _cacheHierarchies
        	
            // cacheHierarchies is optional: no setRequired call and no minimum occurrence is set
            // on its validator.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    CacheHierarchies.class, "_cacheHierarchies", "cacheHierarchies",
                    org.exolab.castor.xml.NodeType.Element);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    return target.getCacheHierarchies();
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        final CT_PivotCacheDefinition target =
                            (CT_PivotCacheDefinition) object;
                        target.setCacheHierarchies((CacheHierarchies) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    // Castor gets a fresh CacheHierarchies object here before reading the
                    // element's content into it.
                    return new CacheHierarchies();
                }
            });
            desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
            desc.setMultivalued(false);
            addFieldDescriptor(desc);
            
            //-- validation code for: _cacheHierarchies
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            // The validator is attached with no limits configured, unlike the required elements
            // above that set minOccurs.
            desc.setValidator(fieldValidator);
        }
        { //-- _kpis
        	
            // kpis is an optional child element placed after cacheHierarchies in the sequence.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    Kpis.class, "_kpis", "kpis",
                    org.exolab.castor.xml.NodeType.Element);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    // Returns null when no kpis object is held, so no kpis element is written.
                    return target.getKpis();
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        final CT_PivotCacheDefinition target =
                            (CT_PivotCacheDefinition) object;
                        target.setKpis((Kpis) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    // A new empty Kpis is created for each kpis element Castor reads.
                    return new Kpis();
                }
            });
            desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
            desc.setMultivalued(false);
            addFieldDescriptor(desc);
            
            //-- validation code for: _kpis
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            desc.setValidator(fieldValidator);
        }
        { //-- _tupleCache
        	
            // This element shares the XML name "tupleCache" with the boolean attribute above; it
            // is bound to the TupleCache object through getTupleCache and setTupleCache.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    TupleCache.class, "_tupleCache", "tupleCache",
                    org.exolab.castor.xml.NodeType.Element);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    return target.getTupleCache();
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        final CT_PivotCacheDefinition target =
                            (CT_PivotCacheDefinition) object;
                        // Sets only the element-backed field; the boolean tupleCache attribute
                        // keeps whatever value it had.
                        target.setTupleCache((TupleCache) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    // Castor gets a new TupleCache instance to fill from the element's children.
                    return new TupleCache();
                }
            });
            desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
            desc.setMultivalued(false);
            addFieldDescriptor(desc);
            
            //-- validation code for: _tupleCache
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            desc.setValidator(fieldValidator);
        }
        { //-- _calculatedItems
        	
            // calculatedItems is an optional element that follows tupleCache in the sequence.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    CalculatedItems.class, "_calculatedItems", "calculatedItems",
                    org.exolab.castor.xml.NodeType.Element);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    return target.getCalculatedItems();
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        final CT_PivotCacheDefinition target =
                            (CT_PivotCacheDefinition) object;
                        // Replaces any CalculatedItems held before with the object Castor just
                        // built.
                        target.setCalculatedItems((CalculatedItems) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    return new CalculatedItems();
                }
            });
            desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
            desc.setMultivalued(false);
            addFieldDescriptor(desc);
            
            //-- validation code for: _calculatedItems
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            desc.setValidator(fieldValidator);
        }
        { //-- _calculatedMembers
        	
            // calculatedMembers is optional and placed after calculatedItems.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    CalculatedMembers.class, "_calculatedMembers", "calculatedMembers",
                    org.exolab.castor.xml.NodeType.Element);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    return target.getCalculatedMembers();
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        final CT_PivotCacheDefinition target =
                            (CT_PivotCacheDefinition) object;
                        target.setCalculatedMembers((CalculatedMembers) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    // A fresh CalculatedMembers is returned for Castor to populate.
                    return new CalculatedMembers();
                }
            });
            desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
            desc.setMultivalued(false);
            addFieldDescriptor(desc);
            
            //-- validation code for: _calculatedMembers
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            desc.setValidator(fieldValidator);
        }
        { //-- _dimensions
        	
            // dimensions is an optional element that follows calculatedMembers.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    Dimensions.class, "_dimensions", "dimensions",
                    org.exolab.castor.xml.NodeType.Element);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    return target.getDimensions();
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        final CT_PivotCacheDefinition target =
                            (CT_PivotCacheDefinition) object;
                        // The value must be a Dimensions instance; anything else fails the cast
                        // and is rethrown as IllegalStateException.
                        target.setDimensions((Dimensions) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    return new Dimensions();
                }
            });
            desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
            desc.setMultivalued(false);
            addFieldDescriptor(desc);
            
            //-- validation code for: _dimensions
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            desc.setValidator(fieldValidator);
        }
        { //-- _measureGroups
        	
            // measureGroups is optional and comes after dimensions in the expected order.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    MeasureGroups.class, "_measureGroups", "measureGroups",
                    org.exolab.castor.xml.NodeType.Element);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    return target.getMeasureGroups();
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        final CT_PivotCacheDefinition target =
                            (CT_PivotCacheDefinition) object;
                        target.setMeasureGroups((MeasureGroups) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    // Castor receives a new MeasureGroups to fill from the element's content.
                    return new MeasureGroups();
                }
            });
            desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
            desc.setMultivalued(false);
            addFieldDescriptor(desc);
            
            //-- validation code for: _measureGroups
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            desc.setValidator(fieldValidator);
        }
        { //-- _maps
        	
            // maps is an optional element placed between measureGroups and extLst.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    Maps.class, "_maps", "maps",
                    org.exolab.castor.xml.NodeType.Element);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    return target.getMaps();
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        final CT_PivotCacheDefinition target =
                            (CT_PivotCacheDefinition) object;
                        target.setMaps((Maps) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    // Returns an empty Maps object for Castor to populate during unmarshaling.
                    return new Maps();
                }
            });
            desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
            desc.setMultivalued(false);
            addFieldDescriptor(desc);
            
            //-- validation code for: _maps
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            desc.setValidator(fieldValidator);
        }
        { //-- _extLst
        	
            // extLst is registered last, so it must be the final child element of a cache
            // definition.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    ExtLst.class, "_extLst", "extLst",
                    org.exolab.castor.xml.NodeType.Element);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public Object getValue(final Object object) throws IllegalStateException {
                    final CT_PivotCacheDefinition target =
                        (CT_PivotCacheDefinition) object;
                    return target.getExtLst();
                }

                public void setValue(final Object object, final Object value) 
                    throws IllegalStateException, IllegalArgumentException {
                    try {
                        final CT_PivotCacheDefinition target =
                            (CT_PivotCacheDefinition) object;
                        target.setExtLst((ExtLst) value);
                    } catch (final Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }

                public Object newInstance(final Object parent) {
                    // A new ExtLst is created for Castor to fill from the extLst element.
                    return new ExtLst();
                }
            });
            desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
            desc.setMultivalued(false);
            addFieldDescriptor(desc);
            
            //-- validation code for: _extLst
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            // Like the other optional elements, extLst gets a validator with no occurrence limits
            // set.
            desc.setValidator(fieldValidator);
        }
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
        // Always null; this descriptor declares no access mode of its own.
        return null;
    }

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // _identity is never assigned in this class, so this returns null and the type has no
        // identity field.
        return _identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        // Castor uses this class to match CT_PivotCacheDefinition objects to this descriptor and
        // to create instances of it when unmarshaling.
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotCacheDefinition.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned here, so this returns null and Castor chooses the namespace
        // prefix on output.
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
        // Returns the spreadsheetml main namespace set in the field initializer; the id attribute
        // uses a different namespace set on its own descriptor.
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
        // The descriptor is its own type validator; the superclass validates an instance by
        // running the field validators attached in the constructor.
        return this;
    }

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        // Returns the type name from the initializer, which is the XML name of the complex type
        // rather than that of any particular element.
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
        // Returns the flag the constructor sets to false, so callers treat this as a type
        // definition rather than a global element.
        return _elementDefinition;
    }

}
