/*
 * Describes to Castor XML the EG_ShadeProperties group, a choice between a lin element and a path
 * element in the DrawingML main namespace. The constructor builds one field descriptor for each
 * branch. Each descriptor is wired to an anonymous handler that reads and writes one single-valued
 * property, through getLin/setLin or getEG_ShadePropertiesPath/setEG_ShadePropertiesPath. The path
 * branch is typed as EG_ShadePropertiesPath, whose own descriptor in this package maps it to the
 * path element. Because _elementDefinition is false, this describes a group, not an element.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.exolab.castor.xml.XMLFieldDescriptor;
import org.openxmlformats.schemas.drawingml._2006.main.EG_ShadeProperties;

public class EG_ShadePropertiesDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    private java.lang.String _nsURI;
    private XMLFieldDescriptor _identity;
    private java.lang.String _xmlName;
    private java.lang.String _nsPrefix;
    private boolean _elementDefinition;
    
    
    public EG_ShadePropertiesDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "EG_ShadeProperties";
        _elementDefinition = false;
        
        // Choice compositor: only one of the two branches, lin or path, is used in each occurrence
        // of the group.
        setCompositorAsChoice();
        // These three locals are reused by both branch blocks below, and each block assigns all
        // three before it registers its descriptor.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl fieldDescriptor = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        //-- initialize element descriptors
        
        //-- lin
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Lin.class, "_lin", "lin", org.exolab.castor.xml.NodeType.Element);
        // Handler for the lin branch: getValue returns whatever getLin holds, and setValue passes
        // the unmarshalled Lin to setLin, so the field is set rather than appended to.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
                {
                    EG_ShadeProperties target = (EG_ShadeProperties) object;
                    return target.getLin();
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        EG_ShadeProperties target = (EG_ShadeProperties) object;
                        target.setLin( (org.openxmlformats.schemas.drawingml._2006.main.Lin) value);
                    } catch (java.lang.Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }
                // Builds no Lin here and leaves creating the child object to the caller.
                public java.lang.Object newInstance( java.lang.Object parent ) {
                    return null;
                }
            };
        // The schema type is the fully qualified Lin class name, which matches the class given to
        // the field descriptor.
        fieldDescriptor.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.Lin");
        fieldDescriptor.setHandler(handler);
        fieldDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        // Required and minOccurs 1 describe the lin branch itself, while the choice compositor set
        // above decides which branch appears.
        fieldDescriptor.setRequired(true);
        fieldDescriptor.setMultivalued(false);
        // Each branch is registered both as a field and as an ordered element, lin first and path
        // second.
        addFieldDescriptor(fieldDescriptor);
        addSequenceElement(fieldDescriptor);
        
        //-- validation code for: _lin
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        fieldDescriptor.setValidator(fieldValidator);
        //-- path
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_ShadePropertiesPath.class, "_EG_ShadePropertiesPath", "path", org.exolab.castor.xml.NodeType.Element);
        // Handler for the path branch. It follows the same pattern as lin but is typed as
        // EG_ShadePropertiesPath, the class whose descriptor names the element path.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
                {
                    EG_ShadeProperties target = (EG_ShadeProperties) object;
                    return target.getEG_ShadePropertiesPath();
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        EG_ShadeProperties target = (EG_ShadeProperties) object;
                        target.setEG_ShadePropertiesPath( (org.openxmlformats.schemas.drawingml._2006.main.EG_ShadePropertiesPath) value);
                    } catch (java.lang.Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }
                public java.lang.Object newInstance( java.lang.Object parent ) {
                    return null;
                }
            };
        fieldDescriptor.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_ShadePropertiesPath");
        fieldDescriptor.setHandler(handler);
        fieldDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        // Uses the same required, single-valued settings as the lin branch.
        fieldDescriptor.setRequired(true);
        fieldDescriptor.setMultivalued(false);
        addFieldDescriptor(fieldDescriptor);
        addSequenceElement(fieldDescriptor);
        
        //-- validation code for: _EG_ShadePropertiesPath
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // The path branch gets its own FieldValidator instance, separate from the one for lin.
        fieldValidator.setMinOccurs(1);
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
        return org.openxmlformats.schemas.drawingml._2006.main.EG_ShadeProperties.class;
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
        // Returns the descriptor itself, which also serves as the TypeValidator.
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
