/*
 * Clustered bar chart writer without error bars, keeping all of the base writer's templates and
 * steps and only choosing the clusteredbar_noerrorbars resource folder for its template files.
 */
package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.TemplateEntryException;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipException;

public class ClusterMGOWriter extends BaseStackedClusterMGOWriter
{

    /**
     * Constructor will create the package.
     * 
     * @param pStandaloneChartFile
     * @throws TemplateEntryException
     * @throws ZipException
     * @throws IOException
     */
    public ClusterMGOWriter(File pStandaloneChartFile, LegendSplitGraphicInfo pLegendSplitGraphicInfo)  throws TemplateEntryException, ZipException, IOException {
		// Both arguments pass through unchanged, and the base constructor opens the output file.
		super(pStandaloneChartFile, pLegendSplitGraphicInfo);

	}
		
	
    @Override
    public String getResourceRootLocation() {
    	return "com/qualara/officeopenxml/resources/templates/excelxlsx/clusteredbar_noerrorbars";
    }


}
