/*
 * Turns a visualization specification and a data buffer into the option set for an error-bar
 * chart. The constructor seeds default chart settings, and createChartOptions then calls
 * getDataSourceOption. That call picks the category, measure and optional cluster variables from a
 * line, interval or cluster specification, reads the columns through getData and works out which
 * confidence-interval column is the upper one. It then assembles JSON rows and a matching schema.
 * It also fills the instance fields that createChartOptions copies into the settings afterwards,
 * so the data-source step must run first.
 */
package com.qualara.java_client.core.documents.output.chart.graphservice.adapter;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.java_client.core.documents.output.chart.graphservice.ChartType;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.aesthetic.AestheticSpecification;
import com.qualara.vis.specification.data.VariableSpecification;
import com.qualara.vis.specification.element.ElementSpecification;
import com.qualara.vis.specification.element.IntervalSpecification;
import com.qualara.vis.specification.element.LineSpecification;
import com.qualara.vis.specification.guide.LineGuideSpecification;
import com.qualara.vis.specification.statistic.StatisticSpecification;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class ErrorBarChartAdapter extends ChartAdapter
{

   public ErrorBarChartAdapter(VisualizationSpecification visSpec,
         ByteBuffer dataBuffer)
   {
      super(visSpec, dataBuffer);
      // Must run after the parent constructor so that mChartSettings exists before
      // createChartOptions writes into it.
      createCommonSettings();
   }

   @SuppressWarnings("unchecked")
   @Override
   public void createChartOptions()
   {
      // Besides building the data, this call sets the field names, display mode, CI fields and
      // reference-line field read below; a null result returns early and leaves only the defaults
      // in mChartSettings.
      JSONObject dataSourceOption = getDataSourceOption();
      if (dataSourceOption == null)
         return;

      String[] titleAndfootnote = getTitleAndFootnote();
      String title = getChartTitle("title1");
      // An empty title1 falls back to the first entry of getTitleAndFootnote, and a footnote is
      // taken only when that array has exactly two entries.
      if (titleAndfootnote.length > 0 && title.length() == 0)
         title = titleAndfootnote[0];
      mChartSettings.put("title", title);

      String subTitle = getChartTitle("title2");
      if (subTitle.length() > 0)
         mChartSettings.put("subtitle", subTitle);

      if (titleAndfootnote.length == 2 && titleAndfootnote[1].length() > 0)
         mChartSettings.put("footnote", titleAndfootnote[1]);

      if (mRefLineField != null && mRefLineField.length() > 0)
      {
         mChartSettings.put("referenceLineField", mRefLineField);
         mChartSettings.put("referenceLine", true);
      }

      // The y axis and the median field both use the measure's axis label.
      mChartSettings.put("y", mMedianFieldName);
      mChartSettings.put("medianField", mMedianFieldName);
      // setCIField sets the upper and lower fields together or clears both, so checking the upper
      // one is enough.
      if (mCIUpperField != null)
      {
         mChartSettings.put("upperField", mCIUpperField);
         mChartSettings.put("lowerField", mCILowerField);
      }

      mChartSettings.put("categoriesField", mCategoryFieldNameLabel);
      if (mSplitFieldName != null && mSplitFieldName.length() > 0)
         mChartSettings.put("splitField", mSplitFieldName);

      if (mDisplayMode != null && mDisplayMode.length() > 0)
         mChartSettings.put("displayMode", mDisplayMode);

      addChartOptions("chartSettings", mChartSettings);
      if (dataSourceOption != null)
         addChartOptions("dataSource", dataSourceOption);
      // Tells the renderer that the rows are already aggregated values rather than raw
      // observations.
      addChartOptions("isAggregatedData", new Boolean(true));
   }

   @Override
   protected JSONObject getDataSourceOption()
   {
      ArrayList<VariableSpecification> specList;
      VariableSpecification clusterVariable = getClusterVariable();
      // Without a cluster variable, line elements give "line" mode and otherwise interval elements
      // give "bar" mode; with a cluster, the interval variables are used without the x axis and
      // the cluster variable is put first, so it becomes the category. mDisplayMode is not set in
      // the cluster case.
      if (clusterVariable == null)
      {
         specList = getLineXYVariables(LineSpecification.class); // line chart

         if (specList.size() == 0)
         {
            mDisplayMode = "bar";
            specList = getVarsFromIntervalSpec(true); // bar chart
         }
         else
         {
            mDisplayMode = "line";
         }
      }

      else
      { // cluster chart
         specList = getVarsFromIntervalSpec(false);
         specList.add(0, clusterVariable);
      }

      // order: categories,measure,(confidence intervals),reflineValue
      // (clusterField)
      ArrayList<String> nameList = getAxisLabels();
      String[] fieldNames = new String[specList.size()];
      // getSourceNames returns the data column names and fills fieldNames with display names in
      // the same order: category, measure, then an optional split column.
      String[] sourceNames = getSourceNames(specList, fieldNames, null, true);
      String catField = sourceNames[0];
      String measureField = sourceNames[1];
      String clusterField = "";
      int outfields = 2;
      // For example, three source names means a split field exists, so outfields goes from 2 to 3.
      if (sourceNames.length == 3)
      { // has spliField
         mSplitFieldName = fieldNames[2];
         clusterField = sourceNames[2];
         outfields++;
      }

      mCategoryFieldNameLabel = nameList.get(0);
      mMedianFieldName = nameList.get(1);

      ArrayList<String> catList = null;
      ArrayList<String> measureList = null;
      ArrayList<String> clusterList = null;
      ArrayList<String> upperList = null;
      ArrayList<String> lowerList = null;

      HashMap<String, ArrayList<String>> map = getData();

      if (map == null || map.size() == 0)
         return null;

      Set<String> keySet = map.keySet();
      boolean hasCI = false;
      // CI columns are assumed when the data has exactly two more columns than the source names,
      // e.g. two source names and four data keys.
      if (keySet.size() == (sourceNames.length + 2))
         hasCI = true;

      Iterator<String> keyIterator = keySet.iterator();
      String key;

      // check confidence intervals
      if (hasCI)
      {
         // Collects the keys that are not source names; these are the two bound columns.
         String[] CIFieldNames = new String[2];
         int idx = 0;
         while (keyIterator.hasNext())
         {
            key = keyIterator.next();
            // sourceNames is not sorted, so a linear lookup is needed
            if (!Arrays.asList(sourceNames).contains(key))
            {
               CIFieldNames[idx++] = key;
            }
         }
         // The first row of each CI column decides which one is upper: the larger value becomes
         // the upper field. If either value fails to parse, both CI fields are cleared and no CI
         // columns are emitted.
         setCIField(CIFieldNames[0], CIFieldNames[1],
               map.get(CIFieldNames[0]).get(0),
               map.get(CIFieldNames[1]).get(0));
         if (mCIUpperField == null)
            hasCI = false;
         else
            outfields += 2;

         // The first pass used up the iterator, so a fresh one is needed for the column pass
         // below.
         keyIterator = keySet.iterator();
      }

      // Each column is matched by name; category and cluster columns are turned into labels
      // through getCatgoryabel, while measure and bound columns stay as strings until getDouble is
      // applied per row.
      while (keyIterator.hasNext())
      {
         key = keyIterator.next();
         if (key.equals(catField))
            catList = getCatgoryabel(key, map.get(key), specList);
         else if (key.equals(measureField))
         {
            measureList = map.get(key);
         }

         else if (key.equals(clusterField))
            clusterList = getCatgoryabel(key, map.get(key), specList);

         else if (hasCI && key.equals(mCIUpperField))
         {
            upperList = map.get(key);
         }

         else if (hasCI && key.equals(mCILowerField))
         {
            lowerList = map.get(key);
         }
      }

      // Any missing column or length mismatch returns null, which makes createChartOptions write
      // nothing.
      if (catList == null || measureList == null
            || catList.size() != measureList.size())
         return null;
      if (clusterList != null && clusterList.size() != catList.size())
         return null;

      // check reference line
      checkReferenceLine();
      if (mRefLineField != null)
      {
         outfields++;
      }

      JSONArray data = new JSONArray();

      // The row layout is category, measure, upper, lower, reference value, cluster. With CI and a
      // reference line at 10, a row looks like ["A", 4.2, 5.0, 3.4, 10.0]; the reference value is
      // the same in every row.
      for (int row = 0; row < catList.size(); row++)
      {
         JSONArray row_data = new JSONArray(); // row
         row_data.add(catList.get(row));
         row_data.add(getDouble(measureList.get(row)));
         if (hasCI == true)
         {
            row_data.add(getDouble(upperList.get(row)));
            row_data.add(getDouble(lowerList.get(row)));
         }

         if (mRefLineField != null)
         {
            row_data.add(mRefYValue);
         }

         if (clusterList != null)
         {
            row_data.add(clusterList.get(row));
         }
         data.add(row_data);
      }

      // The schema is written in the same order as the row values, and its length, outfields, is 2
      // plus 1 for a split, 2 for CI and 1 for a reference line, so at most 6.
      int index = 0;
      String[] outputFields = new String[outfields];
      String[] outputTypes = new String[outfields];
      outputFields[index] = mCategoryFieldNameLabel;
      outputTypes[index++] = "string";
      outputFields[index] = mMedianFieldName;
      outputTypes[index++] = "double";
      if (hasCI == true)
      {
         outputFields[index] = mCIUpperField;
         outputTypes[index++] = "double";
         outputFields[index] = mCILowerField;
         outputTypes[index++] = "double";
      }
      if (mRefLineField != null)
      {
         outputFields[index] = mRefLineField;
         outputTypes[index++] = "double";
      }
      if (mSplitFieldName != null)
      {
         // The schema uses the split field's display name, while the row values come from the
         // cluster column.
         outputFields[index] = mSplitFieldName;
         outputTypes[index++] = "string";
      }

      JSONArray jdatas = createDataSchemaArray(outputFields, outputTypes);

      // The result carries the rows under "data", the column names and types under "schema", and
      // "json" as its type.
      JSONObject dataSourceOption = new JSONObject();
      dataSourceOption.put("data", data);
      dataSourceOption.put("schema", jdatas);
      dataSourceOption.put("type", "json");
      return dataSourceOption;
   }

   /**
    * Takes the first interval element with no statistics and adds, in order, its x variable when
    * needAxisX is set, its y variable, and its grouping variable when it has exactly one
    * aesthetic. It returns an empty list when no element matches.
    */
   @SuppressWarnings("unchecked")
   private ArrayList<VariableSpecification> getVarsFromIntervalSpec(
         boolean needAxisX)
   {
      ArrayList<VariableSpecification> varsList = new ArrayList<VariableSpecification>();
      ElementSpecification[] specList = (ElementSpecification[]) mVisSpec
            .findDescendantsOfType(IntervalSpecification.class);

      if (null != specList && specList.length > 0)
      {
         for (int i = 0; i < specList.length; i++)
         {
            ElementSpecification spec = specList[i];
            StatisticSpecification[] stastics = spec.getStatistics();
            if (stastics == null || stastics.length == 0)
            {
               if (needAxisX)
                  varsList.add((VariableSpecification) spec.getX());
               varsList.add((VariableSpecification) spec.getY());
               AestheticSpecification[] groupings = spec
                     .getAestheticSpecifications();
               if (groupings != null && groupings.length == 1)
                  varsList.add((VariableSpecification) groupings[0]
                        .getVariable());
               break;
            }
         }
      }
      return varsList;
   }

   @SuppressWarnings("unchecked")
   private void checkReferenceLine()
   {
      // Cleared first, so a spec without a named line guide leaves no reference column.
      mRefLineField = null;
      LineGuideSpecification[] lineGuides = (LineGuideSpecification[]) mVisSpec
            .findDescendantsOfType(LineGuideSpecification.class);

      if (lineGuides != null && lineGuides.length > 0)
      {
         LineGuideSpecification lineSpc;

         for (int i = 0; i < lineGuides.length; i++)
         {
            lineSpc = lineGuides[i];
            String name = lineSpc.getName();
            // The Y value is converted for every guide visited, even unnamed ones, but only the
            // first guide with a non-empty name is kept.
            double val = lineGuides[i].getY().toDouble();

            if (name != null && name.length() > 0)
            {
               mRefLineField = name;
               mRefYValue = val;
               break;
            }
         }
      }
   }

   // check ci field which one is upper or lower
   private void setCIField(String CIField1, String CIField2, String value1,
         String value2)
   {
      try
      {
         double double1 = Double.parseDouble(value1);
         double double2 = Double.parseDouble(value2);
         // Equal values fall through to the else branch, so CIField2 becomes the upper field. For
         // example, "5.1" against "3.0" makes CIField1 the upper field.
         if (double1 > double2)
         {
            mCIUpperField = CIField1;
            mCILowerField = CIField2;
         }
         else
         {
            mCIUpperField = CIField2;
            mCILowerField = CIField1;
         }
      }
      catch (NumberFormatException e)
      {
         mCIUpperField = null;
         mCILowerField = null;
      }
   }

   // for initial value, used to update
   private void createCommonSettings()
   {

      // These defaults are sent as they are unless createChartOptions overwrites them; keys such
      // as categoriesOrder, representType and statisticMethod are never changed here.
      mChartSettings = new JSONObject(); // Chart Setting

      // chart setting
      mChartSettings.put("type", "errorbar");
      mChartSettings.put("title", ""); // String
      mChartSettings.put("subtitle", ""); // String
      mChartSettings.put("footnote", ""); // String
      mChartSettings.put("categoriesField", ""); // String set
      mChartSettings.put("categoriesOrder", "asRead");
      mChartSettings.put("splitField", ""); // displayed as cluster field
      mChartSettings.put("lowerField", ""); // String set
      mChartSettings.put("upperField", ""); // String set
      mChartSettings.put("medianField", ""); // String set
      mChartSettings.put("referenceLineField", ""); // String set
      mChartSettings.put("referenceLine", false); // boolean

      mChartSettings.put("representType", "confidence_intervals"); // "confidence_intervals"
      // The confidence level as a fraction, so 0.95 means a 95% interval.
      mChartSettings.put("representValue", 0.95d); // double 0-1 95%
      mChartSettings.put("statisticMethod", "mean");

      mChartSettings.put("displayMode", "bar"); // "line" / "bar"

      // path settings
      mChartSettings.put("showErrorbars", true);
      mChartSettings.put("filterNullValue", true);

      mChartSettings.put("showToolbox", false);
      mChartSettings.put("gridLines", true);

      mChartSettings.put("showARIA", false);

      mChartSettings.put("zoomSlider", false);
      mChartSettings.put("mouseTracker", false);
   }

   @Override
   public ChartType getChartType()
   {
      return ChartType.ERROR_BAR;
   }

   @Override
   public boolean verifyViZmlChart()
   {
      // Accepts every specification without checking it.
      return true;
   }

   /**
    * Copied as the reference-line value into every data row.
    */
   private double mRefYValue;
   /**
    * Written by getDataSourceOption and read by createChartOptions; mDisplayMode stays null for
    * cluster charts, which keeps the "bar" default.
    */
   private String mMedianFieldName, mCategoryFieldNameLabel, mSplitFieldName,
         mDisplayMode;
   private String mCIUpperField, mCILowerField, mRefLineField;
   private JSONObject mChartSettings;
}
