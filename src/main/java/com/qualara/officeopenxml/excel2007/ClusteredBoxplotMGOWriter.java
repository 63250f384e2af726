package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.TemplateEntryException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipException;

/**
 * Writes a clustered box plot chart. Clustered representation is the portion
 * of the data being split and rearranged so that the data appears to be
 * "Clustered" versus "Piled up" (Stacked). When clustered, each inner
 * category is represented as a box plot within each outer category and the
 * legends represent the inner categories.
 */
public class ClusteredBoxplotMGOWriter extends BaseStackedClusterMGOWriter {

  /**
   * This is the per series legend data.
   */
  public final String ELEMENT_MASTER_LEGEND_TEMPLATE = 
    "<cx:series layoutId=\"boxWhisker\">\n" +
    "####_LEGEND_NAME_####\n" +
    "####_DATA_ID_####\n" +
    "<cx:layoutPr>\n" +
      "<cx:visibility meanLine=\"0\" meanMarker=\"1\" nonoutliers=\"0\" outliers=\"1\"/>\n" +
      "<cx:statistics quartileMethod=\"exclusive\"/>\n" +
    "</cx:layoutPr>\n" +
    "</cx:series>";

  /**
   * 
   * @param templateDir            - The template location of the shell xlsx file.
   * @param legendSplitGraphicInfo - The graphic information to be written.
   * @throws TemplateEntryException - If a template entry cannot be used.
   * @throws ZipException         - Thrown if there is a problem unzipping the shell xlsx.
   * @throws IOException          - Thrown if there is a problem unzipping the shell xlsx.
   */
  public ClusteredBoxplotMGOWriter(File templateDir, BaseMGOElementWriter.LegendSplitGraphicInfo legendSplitGraphicInfo) throws TemplateEntryException, ZipException, IOException {
    // Template unpacking and all setup happen in the base constructor; its ZipException and
    // IOException are passed on unchanged to the caller.
    super(templateDir, legendSplitGraphicInfo);
  }

  /**
   * Returns the root location of the resources for this MGO writer.
   */
  @Override
  public String getResourceRootLocation() {
    return "com/qualara/officeopenxml/resources/templates/excelxlsx/boxplot/clustered_boxplot";
  }

  /**
   * Returns the chart xml files that make up the package.
   */
  @Override
  public PackageFileEntry[] getResourcePackageFiles() {
    // The package files come from the shared chartEx helper, which is why this writer emits cx:
    // markup (cx:series, cx:data) and not the c: series of the classic charts.
    PackageFileEntry[] rels = MGOWriterHelper.getChartEx1ResourcePackageFiles(this);
    return rels;
  }
  
  /**
   * Replaces the markers of the chart xml template with the values of the
   * given illustration.
   */
  @Override
  public void modifyXMLFiles() {
    // This must run before any replace step: every step below rewrites mChart1Template in place,
    // so the template has to be loaded first.
    getChartXMLTemplate();

    /**
     * Get all the categories for the Y dimension.
     */
    ArrayList<String> boxplotCategories = mLegendSplitGraphicInfo.getYAxisInfo().getCategoryOrder(false);
    // One list of Y-category labels feeds both the data blocks and the legend entries. Because
    // both loops index the same list, data id N always pairs with legend dataId N.
    ArrayList<String> boxplotelements  = mLegendSplitGraphicInfo.getYAxisInfo().convertToLabels(boxplotCategories);
    
    /**
     * This replaces the per ElementLabel records of the XML template with real values.
     */
    replaceElementMarker(boxplotelements);

    /**
     * This replaces the per Legend records of the XML template with real values.
     */
    replaceLegendMarkers(boxplotelements);

    /**
     * This replaces the chart labels of the XML template with real values.
     */
    String titleLabel  = mLegendSplitGraphicInfo.getTitleLabel();
    String xAxisLabel  = mLegendSplitGraphicInfo.getXAxisLabel();
    String yAxisLabel  = mLegendSplitGraphicInfo.getYAxisLabel();  
    // The language tag is fixed, so every title and axis label is tagged en-US whatever the data
    // holds.
    String languageTag = "en-US";   
    replaceChartLabelMarkers(titleLabel, xAxisLabel, yAxisLabel, languageTag);
  }
  
  /**
   * This replaces the sections of data for each box plot. This is the section of
   * the xml that is marked by "####_ENTRY_FOR_EACH_ELEMENT_####".
   *
   * Each series (legend category) represents a part of the dataset.
   *
   * @param elementNames per legend (person category names etc)
   */
  public void replaceElementMarker(ArrayList<String> elementNames) {
    // StringBuffer collects all blocks so that the marker is replaced once, at the end.
    StringBuffer idxValueAndData = new StringBuffer();

    /**
     * Get the role values for the X dimension.
     */
    ArrayList<String> roleValues = mLegendSplitGraphicInfo.getXAxisInfo().getRoleValues(true);
    
    /**
     * Get the role values for the Z dimension.
     */
    ArrayList<String> nestedcategoryOrder = mLegendSplitGraphicInfo.getZAxisInfo().getRoleValues(true);

    /**
     * Get the role values for the Y dimension.
     */
    ArrayList<String> binCategories = mLegendSplitGraphicInfo.getYAxisInfo().getRoleValues(true);

    /**
     * This is where the category labels will be a string representation of the X categories.
     */
    ArrayList<String> xCategoryOrder = mLegendSplitGraphicInfo.getXAxisInfo().getCategoryOrder(false);
    ArrayList<String> xAxisCategories = mLegendSplitGraphicInfo.getXAxisInfo().convertToLabels(xCategoryOrder);
    
    /**
     * This sorts the data by the X category order.
     */
    BaseMGOElementWriter.SortedValues sortedValues =  
             this.prepForWritingToXML(mLegendSplitGraphicInfo.getXAxisInfo(), xAxisCategories, 
                                      roleValues, nestedcategoryOrder, binCategories, null,  true); 
    
    ArrayList<String> categoricalValuesSorted = sortedValues.getOrderedCats();
    ArrayList<String> valuesSorted            = sortedValues.getOrderedValues();
    ArrayList<String> categoryOrder           = sortedValues.getOrderedList1();
    
    // One cx:data block per element, numbered by position. For three elements the ids are 0, 1 and
    // 2, which match the dataId values written in replaceLegendMarkers.
    for (int idx = 0; idx < elementNames.size(); idx++) {
      idxValueAndData.append("\n<cx:data id=\"" + idx + "\">");

      /**
       * The values belonging to the current element.
       */
      ArrayList<String> values = MGOWriterHelper.getValues(categoryOrder, valuesSorted, elementNames.get(idx), true);
      // The category section is built from the full sorted category list on every pass. Every data
      // block therefore carries the same categories, and only the values differ.
      String categorySection   = MGOWriterHelper.createBoxplotCategoryXML(categoricalValuesSorted);
      String valuesSection     = MGOWriterHelper.createBoxplotValueXML(values);

      idxValueAndData.append(categorySection);
      idxValueAndData.append(valuesSection);

      
      idxValueAndData.append(" </cx:data>");
    }
    // All blocks go into the single marker in one replacement. An empty element list replaces the
    // marker with an empty string and leaves no data blocks.
    mChart1Template = this.replaceTemplateMarker(mChart1Template, "####_ENTRY_FOR_EACH_ELEMENT_####", idxValueAndData.toString());
  }

  /**
   * This method is responsible for just the per element sections of the xml
   * markers in the template. It updates everything marked with the code:
   * ####_ENTRY_FOR_EACH_ELEMENT_####.
   */
  public void replaceElementMarker_OLD(ArrayList<String> elementNames) {
    StringBuffer idxValueAndData = new StringBuffer();

    for (int idx = 0; idx < elementNames.size(); idx++) {
      idxValueAndData.append("\n<cx:data id=\"" + idx + "\">");

      /**
       * For each Legend(represents categorical value), there will be a node for its numeric values. This is where
       * the data for each group will be retrieved.
       */
      String currElementName = elementNames.get(idx);

      ArrayList<String> categoryNames = MGOWriterHelper.getCategoryNames(mLegendSplitGraphicInfo, currElementName);
      ArrayList<String> values = MGOWriterHelper.getValues(mLegendSplitGraphicInfo, currElementName);
      
      /**
       * This is where the category labels will be a string representation of the X categories.
       */
      ArrayList<String> xCategoryOrder = mLegendSplitGraphicInfo.getXAxisInfo().getCategoryOrder(false);
      ArrayList<String> xAxisCategories = mLegendSplitGraphicInfo.getXAxisInfo().convertToLabels(xCategoryOrder);

      mLegendSplitGraphicInfo.getYAxisInfo().getRoleValues(true);
      BaseMGOElementWriter.SortedValues sortedValues =  
       this.prepForWritingToXML(mLegendSplitGraphicInfo.getXAxisInfo(), xAxisCategories, 
                              categoryNames, values,  null, null,  true);

      ArrayList<String> categoricalValuesSorted = sortedValues.getOrderedCats();
      ArrayList<String> valuesSorted            = sortedValues.getOrderedValues();
      
      String categorySection = MGOWriterHelper.createBoxplotCategoryXML(categoricalValuesSorted);
      String valuesSection = MGOWriterHelper.createBoxplotValueXML(valuesSorted);

      idxValueAndData.append(categorySection);
      idxValueAndData.append(valuesSection);

      idxValueAndData.append(" </cx:data>");
    }
    mChart1Template = this.replaceTemplateMarker(mChart1Template, "####_ENTRY_FOR_EACH_ELEMENT_####", idxValueAndData.toString());

  }
  

  /**
   * This is responsible for the legend section of the xml markers in the
   * template. It updates everything marked with the code:
   * ####_ENTRY_FOR_EACH_LEGEND_NAME####.
   * 
   * @param boxPlotNames
   */
  public void replaceLegendMarkers(ArrayList<String> boxPlotNames) {
    StringBuffer propEach = new StringBuffer();
    String pointData = this.ELEMENT_MASTER_LEGEND_TEMPLATE;
    String entry = pointData;
    for (int idx = 0; idx < boxPlotNames.size(); idx++) {
      // Start again from the unfilled template on each pass. Reusing the last entry would find its
      // markers already replaced and repeat the previous legend.
      entry = pointData;

      /**
       * Replace the unique values for the data Id inside the values array. The
       * first row starts at 0.
       */
      entry = this.replaceTemplateMarker(entry, "####_DATA_ID_####", "<cx:dataId val=\"" + idx + "\"/>");

      /**
       * Replace the text for this legend entry.
       */
      String currElementName = boxPlotNames.get(idx);
      // The legend name uses the same cx text form as the axis titles.
      String labelStr  = MGOWriterHelper.createAxisCX(currElementName);
      entry = this.replaceTemplateMarker(entry, "####_LEGEND_NAME_####", labelStr);

      String finalValue = entry + "\n";
      propEach.append(finalValue);
    }
    // An empty name list removes the marker and leaves no legend series.
    mChart1Template = this.replaceTemplateMarker(mChart1Template, "####_ENTRY_FOR_EACH_LEGEND_NAME####", propEach.toString());
  }
  
  
  /**
   * This method replaces the chart labels with values from the original model.
   * 
   * @param titleLabel
   *            - The main chart title label.
   * @param xAxisLabel
   *            - The x axis label.
   * @param yAxisLabel
   *            - The y axis label.
   * @param languageTag
   *            - This is the ISO tag for the language.
   */
  @Override
  public void replaceChartLabelMarkers(String titleLabel, String xAxisLabel, String yAxisLabel, String languageTag) {
    // The main title is always replaced. Each axis is replaced only when its label is non-null, so
    // a null label leaves that axis's markers in the template unchanged.
    mChart1Template = this.replaceMainTitleAxisLabel(mChart1Template, titleLabel, languageTag);
    if (xAxisLabel != null) {
      String cxXAxis = MGOWriterHelper.createAxisCX(xAxisLabel);
      mChart1Template = this.replaceTemplateMarker(mChart1Template, "####_X_AXIS_CX_####", cxXAxis);
      // Each axis has two markers: a cx text form and a title built with the language tag. The
      // parameter is reused here to hold the second form.
      xAxisLabel = MGOWriterHelper.createMainTitle(xAxisLabel, languageTag);
      mChart1Template = this.replaceTemplateMarker(mChart1Template, "####_X_AXIS_AR_####", xAxisLabel);
    }

    if (yAxisLabel != null) {
      String cxYAxis = MGOWriterHelper.createAxisCX(yAxisLabel);
      mChart1Template = this.replaceTemplateMarker(mChart1Template, "####_Y_AXIS_CX_####", cxYAxis);
      // Same two-marker pattern as the X axis, applied to the Y axis.
      yAxisLabel = MGOWriterHelper.createMainTitle(yAxisLabel, languageTag);
      mChart1Template = this.replaceTemplateMarker(mChart1Template, "####_Y_AXIS_AR_####", yAxisLabel);
    }

  }
  
}
