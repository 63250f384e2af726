package com.qualara.pes.util;

import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Map of visualization related file types. 
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class VisualizationType extends RepositoryFileType{
	//--------------------------------------------------------------------------
	// Static declarations
	//--------------------------------------------------------------------------		

	/** 
	 * File extension for XML Visualization specifications.
	 */	
	public static final String SPSS_SPECIFICATION_FILE_EXTENSION = "viz";	
	
	/** 
	 * File extension for XML Visualization styles.
	 */	
	public static final String SPSS_STYLE_FILE_EXTENSION = "vizstyle";	
	
	/** 
	 * File Extension for Visualization Template
	 */
	public static final String SPSS_TEMPLATE_FILE_EXTENSION = "viztemplate";	
	
	/** 
	 * File extension for spss map files.
	 */	
	public static final String SPSS_MAP_FILE_EXTENSION = "smz";

	/** 
	 * File extension for BIRT report definition files.
	 */	
	public static final String SPSS_BIRT_REPORT_DEFINITION_EXTENSION = "rptdesign";
	
	/**  
	 * MIME type for Visualization specification.
	 */
	public static final String SPSS_SPECIFICATION_MIME_TYPE = "application/x-vnd.spss-visualization";
	
	/**  
	 * MIME type for Visualization style.
	 */
	public static final String SPSS_STYLE_MIME_TYPE = "application/x-vnd.spss-visualization-style";
	
	/**  
	 * MIME type for Visualization Template.
	 */
	public static final String SPSS_TEMPLATE_MIME_TYPE = "application/x-vnd.spss-visualization-template";
	
	
	/** 
	 * MIME type for spss map files.
	 */	
	public static final String SPSS_MAP_MIME_TYPE = "application/x-vnd.spss-map";
	
	/**
	 * MIME type for birt report definition files.
	 */
	public static final String SPSS_BIRT_REPORT_DEFINITION_MIME_TYPE = "application/vnd.birt-rptdesign";
	
	/**
	 * VisualizationType for Visualization Specification. 
	 */
	public static final VisualizationType SPECIFICATION = new VisualizationType("VisualizationSpecification", SPSS_SPECIFICATION_MIME_TYPE, SPSS_SPECIFICATION_FILE_EXTENSION, null, getIconForVisualizationType("VisualizationSpecification"));
	
		
	/**
	 * VisualizationType for Visualization Style. 
	 */
	public static final VisualizationType STYLE = new VisualizationType("VisualizationStyle", SPSS_STYLE_MIME_TYPE, SPSS_STYLE_FILE_EXTENSION, null, getIconForVisualizationType("VisualizationStyle"));

	/**
	 * VisualizationType for Visualization Template. 
	 */
	public static final VisualizationType TEMPLATE = new VisualizationType("VisualizationTemplate", SPSS_TEMPLATE_MIME_TYPE, SPSS_TEMPLATE_FILE_EXTENSION, null, getIconForVisualizationType("VisualizationTemplate"));
	
		
	/**
	 * VisualizationType for map. 
	 */
	public static final VisualizationType MAP = new VisualizationType("VisualizationMap", SPSS_MAP_MIME_TYPE, SPSS_MAP_FILE_EXTENSION, null, getIconForVisualizationType("VisualizationMap"));

	
	/**
	 * VisualizationType for BIRT report design files. 
	 */
	public static final VisualizationType RPTDESIGN = new VisualizationType("rptdesign", SPSS_BIRT_REPORT_DEFINITION_MIME_TYPE, SPSS_BIRT_REPORT_DEFINITION_EXTENSION, null, getIconForVisualizationType("rptDesign"));

	//--------------------------------------------------------------------------
	// Constructors 
	//--------------------------------------------------------------------------
	
	/**
	 * Creates a visualization file type.
	 */
	public VisualizationType(String type, String mimeType, String extension, String titleDescription, ImageIcon icon){
		// The titleDescription passed here is not what getTitleDescription returns, because that
		// method is overridden to read a localized label instead.
		super(type, mimeType, extension, titleDescription, icon);
	}
	
	/**
	  * Static block to register standard visualization related file type.
	  * Visualization Specifications, Template, Style, Map and BIRT report
	  * designs are registered along with other standard defined types in base class.
	  */
	 static {	 
		// Add the standard visualization related file types to the map used to
		// determine which file extension to associate when reading and writing
		// Repository resources. 
		MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(SPSS_SPECIFICATION_MIME_TYPE, SPECIFICATION);
		MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(SPSS_STYLE_MIME_TYPE, STYLE);
		MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(SPSS_TEMPLATE_MIME_TYPE, TEMPLATE);
		MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(SPSS_MAP_MIME_TYPE, MAP);
		// RPTDESIGN is registered here for MIME lookup even though getDefaultRepositoryFileTypes
		// leaves it out.
		MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(SPSS_BIRT_REPORT_DEFINITION_MIME_TYPE, RPTDESIGN);
	} 
	 
	 //--------------------------------------------------------------------------
	 // Adapters 
	 //--------------------------------------------------------------------------
	 
	 /**
	 * Gets the mime type of this visualization type.
	 * 
	 * @return The mime type of this visualization type.
	 */
	@Override
	public String getMimeType(){
		// Delegates unchanged to the superclass value set in the constructor.
		return super.getMimeType();
	}	 

	 /**
	 * Gets the description used for the title value on supported repository
	 * descriptors where the title is used to identify the file type (eg.
	 * imported spss format files).
	 * 
	 * @return The title description.
	 */
	@Override
	public String getTitleDescription(){
		// The label key is the fixed prefix "DescriptorRendererHelper." followed by the file type
		// name, so renaming a type also changes which localized label is found.
		String rc = UILocale.getLabel("DescriptorRendererHelper." + getFileTypeName());
		return rc;
	} 		
    
    /**
	 * Return array of default supported RepositoryFileType array for visualization.
	 *
	 * @return RepositoryFileType[]
	 */
    public static RepositoryFileType[] getDefaultRepositoryFileTypes(){
    	// Only four types are returned; RPTDESIGN is not included in this default set.
    	return new RepositoryFileType[] {SPECIFICATION, TEMPLATE, STYLE, MAP};
    }
    
    /**
     * Load icon for visualization type.
     * @param name image name looked up through UILocale
     * @return the icon, or null if no image is found
     */
    private static ImageIcon getIconForVisualizationType(String name) {
    	// The image is looked up by the given name, and for RPTDESIGN that name is "rptDesign",
    	// which is not the same as its type string.
    	URL resource = UILocale.getImageURL(name);
    	if (resource != null) {
    		return new ImageIcon(resource);
    	}
    	// A missing image gives a type with a null icon rather than an exception, so callers must
    	// handle a null icon.
    	return null;
    }
}
