/*
 * Writes a pie chart package from graphic info that has no legend. modifyXMLFiles loads the chart
 * template and orders the z categories and the matching x values by z category order. It then
 * fills the x marker (with "0" prepended), the z marker (with the z axis label prepended) and the
 * title and x axis label markers.
 */
package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.TemplateEntryException;
import com.qualara.officeopenxml.package_2006.OOXMLPackageOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipException;

public class PieChartMGOWriter extends SingleElementMGOWriter {
  SimpleNoLegendGraphicInfo mSimpleNoLegendGraphicInfo = null;

  public PieChartMGOWriter(File fFile, SimpleNoLegendGraphicInfo inNoLegendGraphicInfo)
      throws TemplateEntryException, ZipException, IOException {
    super(fFile);
    // FileOutputStream creates fFile, or truncates it if it already exists.
    fPackageWriter = new OOXMLPackageOutputStream(new FileOutputStream(fFile));
    this.fFile = fFile;
    mSimpleNoLegendGraphicInfo = inNoLegendGraphicInfo;
  }

  @Override
  public String getResourceRootLocation() {
    return "com/qualara/officeopenxml/resources/templates/excelxlsx/pie_chart";
  }

  @Override
  public void modifyXMLFiles() {
    getChartXMLTemplate();
    // The z axis supplies the slice categories, and the x role values are reordered to match them.
    // No error bar lists are passed.
    SortedValues tmpSortedVals = prepForWritingToXML(mSimpleNoLegendGraphicInfo.getZAxisInfo(),
        mSimpleNoLegendGraphicInfo.getZAxisInfo().getCategoryOrder(false), mSimpleNoLegendGraphicInfo.getZAxisInfo()
            .getRoleValues(false), mSimpleNoLegendGraphicInfo.getXAxisInfo().getRoleValues(false), null, null);
    ArrayList<String> distinctZVals = tmpSortedVals.getOrderedCats();
    replaceVarXMarker(prependTitle("0", tmpSortedVals.getOrderedValues()), mSimpleNoLegendGraphicInfo.getXFormat());
    replaceVarZMarker(prependTitle(mSimpleNoLegendGraphicInfo.getZAxisLabel(), distinctZVals),
        mSimpleNoLegendGraphicInfo.getZFormat());
    // Only the title and x axis label are given; the y axis label is passed as null.
    replaceChartLabelMarkers(mSimpleNoLegendGraphicInfo.getTitleLabel(), mSimpleNoLegendGraphicInfo.getXAxisLabel(),
        null, "en-US");

  }

  /**
   * Returns a new list with the title (or a blank if null) followed by the given entries.
   */
  private ArrayList<String> prependTitle(String inXAxisLabel, ArrayList<String> possibleCategories) {
    ArrayList<String> new_list = new ArrayList<String>();
    // A null title becomes a single space, so the returned list always has one more element than
    // possibleCategories.
    inXAxisLabel = inXAxisLabel == null ? " " : inXAxisLabel;
    new_list.add(inXAxisLabel);
    for (String str : possibleCategories) {
      new_list.add(str);
    }
    return new_list;
  }

}
