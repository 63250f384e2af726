/*
 * Writes stacked bar charts by reusing the shared stacked/cluster writer with legend-split graphic
 * info, answering true to the element-order reversal query and naming its own template folder.
 */
package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.TemplateEntryException;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipException;

public class StackedMGOWriter extends BaseStackedClusterMGOWriter{
	public StackedMGOWriter(File fFile, LegendSplitGraphicInfo graphicInfo) throws TemplateEntryException, ZipException, IOException{
		super(fFile, graphicInfo);
	}
	public boolean doReverseElementOrder(){
		return true;
	}
	
	/**
	 * Get the template resource location for stacked bar charts.
	 */
	public String getResourceRootLocation(){
		// Always this one template, whatever the graphic info holds.
		return  "com/qualara/officeopenxml/resources/templates/excelxlsx/stackedbar_noerrorbars";
	}
}
