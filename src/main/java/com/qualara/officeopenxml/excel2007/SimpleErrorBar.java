package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.TemplateEntryException;
import com.qualara.officeopenxml.package_2006.OOXMLPackageOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipException;

public class SimpleErrorBar extends SimpleBarLine {
	
	/**
	 * Information about the graphic
	 */
	SimpleNoLegendGraphicInfo mSimpleNoLegendGraphicInfo = null;

	/**
	 * Constructor
	 * @param fFile - file to which information is sent
	 * @param graphicInfo - container of information about the graphic 
	 * @throws ZipException
	 * @throws IOException
	 */
	public SimpleErrorBar(File fFile, SimpleNoLegendGraphicInfo graphicInfo) throws TemplateEntryException, ZipException, IOException {
		// The superclass constructor has already opened a writer on the same file, and this one
		// replaces it by opening the file again.
		super(fFile, graphicInfo);
		this.fPackageWriter = new OOXMLPackageOutputStream(new FileOutputStream(fFile));
		this.fFile = fFile;
		// This field hides the field of the same name in SimpleBarLine, and both receive the same
		// object.
		mSimpleNoLegendGraphicInfo = graphicInfo;
	}
	
	/**
	 * Get the template resource file identifier
	 */
	public String getResourceRootLocation(){
		// Overrides the bar and line template choice, so the chart type and error bar flag are
		// ignored here.
		return "com/qualara/officeopenxml/resources/templates/excelxlsx/error_bar/simple_error_bar";
	}

}
