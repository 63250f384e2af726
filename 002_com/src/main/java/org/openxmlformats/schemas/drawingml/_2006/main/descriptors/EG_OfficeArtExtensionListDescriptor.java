/*
 * Describes to Castor XML the EG_OfficeArtExtensionList group, whose only content is a run of zero
 * or more ext elements in the DrawingML main namespace. The constructor builds one field
 * descriptor for that list and wires it to an anonymous handler. The handler reads the list
 * through getExt, appends one Ext for each unmarshalled element through addExt, and clears the
 * list through removeAllExt. Because _elementDefinition is false, the descriptor stands for a
 * model group rather than for an element of its own.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.exolab.castor.xml.XMLFieldDescriptor;
import org.openxmlformats.schemas.drawingml._2006.main.EG_OfficeArtExtensionList;

public class EG_OfficeArtExtensionListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    private java.lang.String _nsURI;
    private XMLFieldDescriptor _identity;
    private java.lang.String _xmlName;
    private java.lang.String _nsPrefix;
    private boolean _elementDefinition;
    
    
    public EG_OfficeArtExtensionListDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "EG_OfficeArtExtensionList";
        _elementDefinition = false;
        
        // Sequence compositor: children are matched in declared order, and with only the ext field
        // this means a run of ext children.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl fieldDescriptor = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        //-- initialize element descriptors
        
        //-- ext
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Ext.class, "_extList", "ext", org.exolab.castor.xml.NodeType.Element);
        // A single handler serves the whole list, and setValue appends rather than replaces. For
        // example, three ext children lead to three addExt calls that build up one list.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
                {
                    EG_OfficeArtExtensionList target = (EG_OfficeArtExtensionList) object;
                    return target.getExt();
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        EG_OfficeArtExtensionList target = (EG_OfficeArtExtensionList) object;
                        target.addExt( (org.openxmlformats.schemas.drawingml._2006.main.Ext) value);
                    } catch (java.lang.Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }
                // Clears every entry in one call, so a reset leaves no earlier ext values behind.
                public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                    try {
                        EG_OfficeArtExtensionList target = (EG_OfficeArtExtensionList) object;
                        target.removeAllExt();
                    } catch (java.lang.Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }
                // Builds no Ext here and leaves creating each child object to the caller.
                public java.lang.Object newInstance( java.lang.Object parent ) {
                    return null;
                }
            };
        // The schema type list and the component type Ext, together with the multivalued flag
        // below, mark the field as holding many Ext values rather than one.
        fieldDescriptor.setSchemaType("list");
        fieldDescriptor.setComponentType("org.openxmlformats.schemas.drawingml._2006.main.Ext");
        fieldDescriptor.setHandler(handler);
        fieldDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        fieldDescriptor.setMultivalued(true);
        addFieldDescriptor(fieldDescriptor);
        addSequenceElement(fieldDescriptor);
        
        //-- validation code for: _extList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // minOccurs 0 lets the list be empty, and no maximum is set here.
        fieldValidator.setMinOccurs(0);
        fieldDescriptor.setValidator(fieldValidator);
    }
    
    
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    }
    
    
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // _identity is not assigned in this class, so this returns null.
        return _identity;
    }
    
    
    public java.lang.Class getJavaClass(
    ) {
        return org.openxmlformats.schemas.drawingml._2006.main.EG_OfficeArtExtensionList.class;
    }
    
    
    public java.lang.String getNameSpacePrefix(
    ) {
        return _nsPrefix;
    }
    
    
    public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    }
    
    
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        return this;
    }
    
    
    public java.lang.String getXMLName(
    ) {
        return _xmlName;
    }
    
    
    public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    }
    
}
