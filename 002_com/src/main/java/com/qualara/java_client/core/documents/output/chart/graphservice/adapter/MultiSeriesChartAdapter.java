/*
 * Turns a visualization spec and its data into JSON options for a multi-series chart. The
 * constructor stores default settings in mChartSettings. createChartOptions then calls
 * getDataSourceOption, which picks one of three layouts: SPCHART with four control lines, a CATREG
 * transformation chart with no path elements, or a path line plus a point overlay giving two y
 * series. Each layout fills the x and y field names, the series types and the transformation flag,
 * and builds rows whose column order matches the schema made from the same field names. The
 * settings code only reads these fields after that call returns, so the order of the two steps
 * matters.
 */
package com.qualara.java_client.core.documents.output.chart.graphservice.adapter;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.java_client.core.documents.output.chart.graphservice.ChartType;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.aesthetic.LabelingSpecification;
import com.qualara.vis.specification.data.ExpressionVariableSpecification;
import com.qualara.vis.specification.data.SourceVariableSpecification;
import com.qualara.vis.specification.data.VariableSpecification;
import com.qualara.vis.specification.element.ElementSpecification;
import com.qualara.vis.specification.element.LineSpecification;
import com.qualara.vis.specification.element.PathSpecification;
import com.qualara.vis.specification.element.PointSpecification;
import com.qualara.vis.specification.format.RelabelSpecification;
import com.qualara.vis.specification.statistic.SmoothStatisticSpecification;
import com.qualara.vis.specification.statistic.StatisticSpecification;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * Multi-series chart from vzml object
 *
 */
public class MultiSeriesChartAdapter extends ChartAdapter
{
    /** The json object for chart settings */
    private JSONObject mChartSettings;
    /** x field name */
    private String mXFieldName;
    /** y field name */
    private String[] mYFieldNames;
    /** series type */
    private String[] mSeriesTypes;
    /** labeling field source name */
    private String mLabelingField;
    /** The flag to indicate whether or not current chart is transformation chart, for catreg command */
    private boolean mIsTransformationChart;

    
    /**
     * Create a instance of MultiSeriesChartAdapter.
     * @param visSpec
     * @param dataBuffer
     */
    public MultiSeriesChartAdapter(VisualizationSpecification visSpec, ByteBuffer dataBuffer)
    {
        super(visSpec, dataBuffer);
        
        // Defaults are built once here; createChartOptions overwrites title, x, y and series types
        // later, and every key it does not touch keeps the value set in createCommonSettings.
        createCommonSettings();
    }
    
    /**
     * Create chart options.
     */
    @Override
    public void createChartOptions()
    {
        // This must run before the settings below, because it sets mIsTransformationChart,
        // mXFieldName, mYFieldNames and mSeriesTypes; when it returns null the settings are still
        // written but no dataSource option is added.
        JSONObject dataSourceOption = getDataSourceOption();
        
        // A non-empty title1 wins over the title from getTitleAndFootnote; the footnote from that
        // pair is used whenever the pair has exactly two entries, even if title1 was kept.
        String title = getChartTitle("title1");
        String footNote = "";
        String[] titleAndFotnote = getTitleAndFootnote();
        if (titleAndFotnote != null && titleAndFotnote.length == 2)
        {
            if (title == null || title.length() == 0)
                title = titleAndFotnote[0];
            footNote = titleAndFotnote[1];
        }
        mChartSettings.put("title", title);
        
        String subtitle = getChartTitle("title2");
        // Subtitle and footnote keys are written only when non-empty, so an empty subtitle keeps
        // the default "" and no footnote key is added.
        if (subtitle.length() > 0)
            mChartSettings.put("subtitle", subtitle);
        
        if (footNote.length() > 0)
            mChartSettings.put("footnote", footNote);
        
        // mXFieldName is still null here when the data source layout was not matched.
        mChartSettings.put("x", mXFieldName);    
        
        // for transformation chart
        if (mIsTransformationChart)
        {
            // A transformation chart replaces the default "multiseries" type with a single line
            // series, and y becomes one field name instead of an array.
            mChartSettings.put("type", "line");
            // Only the first y field exists in this layout, since
            // getDataSourceOptionForTransformationChart allocates an array of length one.
            mChartSettings.put("y", mYFieldNames == null ? null : mYFieldNames[0]);
        }
        else
        {
            // For the other layouts y and multiSeriesTypes are parallel arrays in series order;
            // when getDataSourceOption returned early these fields can still be null and empty
            // arrays are written.
            JSONArray yArray = new JSONArray();
            if (mYFieldNames != null)
                for(String yField : mYFieldNames)
                    yArray.add(yField);
            mChartSettings.put("y", yArray);
            
            JSONArray typesArray = new JSONArray();
            if (mSeriesTypes != null)
                for(String seriesType : mSeriesTypes)
                    typesArray.add(seriesType);
            mChartSettings.put("multiSeriesTypes", typesArray);   
        }
        
        
        // chart settings
        addChartOptions("chartSettings", mChartSettings);
        
        //data source
        if (dataSourceOption != null)
            addChartOptions("dataSource", dataSourceOption);
        
        //isAggregatedData
        addChartOptions("isAggregatedData", new Boolean(true));
    }

    /**
     * Get the chart type.
     * @return chart type
     */
    @Override
    public ChartType getChartType()
    {
        return ChartType.MULTI_SERIES;
    }
    
    /**
     * Verify whether current VZML can be parsed into chart object, need to be override for sub-class.
     * @return true - can be parsed as chart; false - cannot be parsed as chart
     */
    @Override
    public boolean verifyViZmlChart()
    {
        // Every spec is accepted here; a spec that fits no layout shows up instead as a null data
        // source from getDataSourceOption.
        return true;
    }
    
    /**
     * Create data source option for multiseries type chart
     * @return data source option
     */
    @Override
    protected JSONObject getDataSourceOption()
    {
        // SPCHART is checked before the transformation test, so mIsTransformationChart stays false
        // for it and createChartOptions takes the array branch for y and series types.
        if (getCommandName().equals("SPCHART"))
            return getDataSourceOptionForSPChart();
        
        // The flag is stored in the field because createChartOptions reads it after this method
        // returns.
        mIsTransformationChart = isTransformationChart();
        if (mIsTransformationChart)
            return getDataSourceOptionForTransformationChart();
        
        // In the general layout the path element must give exactly one x and one y variable, and
        // the point element at least two, whose entry at index 1 is its y variable.
        ArrayList<VariableSpecification> lineXYVars = getLineXYVariables(PathSpecification.class);
        if (lineXYVars == null || lineXYVars.size() != 2)
            return null;
        
        ArrayList<VariableSpecification> pointXYVars = getLineXYVariables(PointSpecification.class);
        if (pointXYVars == null || pointXYVars.size() < 2)
            return null;
        
        // get x,y variable source names
        String[] labels = new String[lineXYVars.size()];
        // labels is filled alongside the returned source names, so index 0 is x and index 1 is the
        // path's y for both arrays.
        String[] sourceNameArray = getSourceNames(lineXYVars, labels, null, true);
        
        mXFieldName = labels[0];
        // Falls back to "X" when x has no label, so the schema never gets a null first field name
        // in this layout.
        if (mXFieldName == null)
            mXFieldName = "X";
        
        // Slot 0 holds the path y label; slot 1 is filled by processPointVariableY as a side
        // effect, which is why the array has to be allocated before that call.
        mYFieldNames = new String[2];
        mYFieldNames[0] = labels[1];
        
        // process y variable of point source
        String pointYSourceName = processPointVariableY(pointXYVars, lineXYVars.get(1).getId());
            
        // get labeling variable source name
        mLabelingField = getLabelingVarSourceName();
        
        // get axis labels
        getAxisLabels();
        
        // put data into dataset
        HashMap<String, ArrayList<String>> data = getData();
        // data maps each source name to one string per case; xData's length sets the row count,
        // and the y lists are read at the same indices.
        ArrayList<String> xData = data.get(sourceNameArray[0]);
        ArrayList<String> y1Data = data.get(sourceNameArray[1]);
        ArrayList<String> y2Data = data.get(pointYSourceName);
        // When no second y term was found, the lookup under the returned source name finds nothing
        // and the whole data source is dropped.
        if (y2Data == null)
            return null;
        
        // Three columns are x, y1 and y2; a labeling variable adds a fourth, string-typed column.
        int fieldCnt = 3;
        ArrayList<String> labelingData = null;
        if (mLabelingField != null) {
            labelingData = data.get(mLabelingField);
            fieldCnt = 4;
        }
            
        // construct data schema
        String[] fieldNames = new String[fieldCnt];
        String[] fieldTypes = new String[fieldCnt];
        
        // The schema order set here has to match the order values are added to each record below.
        fieldNames[0] = mXFieldName;
        fieldTypes[0] = "double";
       
        fieldNames[1] = mYFieldNames[0];
        fieldTypes[1] = "double";
       
        fieldNames[2] = mYFieldNames[1];
        fieldTypes[2] = "double";
        
        if (mLabelingField != null) {
            fieldNames[3] = mLabelingField;
            fieldTypes[3] = "string";
        }
        
        JSONArray dataArray = new JSONArray();
        // Row i is [x_i, y1_i, y2_i] plus label_i when labeling is on; getDouble turns each stored
        // string into a number.
        for (int i=0; i<xData.size(); i++)
        {
            JSONArray record = new JSONArray();
            
            record.add(getDouble(xData.get(i)));
            record.add(getDouble(y1Data.get(i)));
            record.add(getDouble(y2Data.get(i)));
            
            if (mLabelingField != null)
                record.add(labelingData.get(i));
            
            dataArray.add(record);
        }
        
        // put fields to schema array
        JSONArray schemaArray = createDataSchemaArray(fieldNames, fieldTypes);
        
        // create data source  option
        JSONObject dataSourceOption = new JSONObject();
        dataSourceOption.put("data", dataArray);
        dataSourceOption.put("schema", schemaArray);
        dataSourceOption.put("type", "json");
        
        // Both series, the point overlay included, are drawn as lines; this is set only on the
        // success path, so an early return leaves mSeriesTypes unchanged.
        mSeriesTypes = new String[] { "line", "line" };
        
        return dataSourceOption;
    }
    
    /**
     * Create data source for SPChart with 4 control lines
     * @return data source option
     */
    protected JSONObject getDataSourceOptionForSPChart()
    {
        // SPCHART needs exactly four line elements; any other count gives no data source.
        ElementSpecification[] allElements = (ElementSpecification[])mVisSpec.findDescendantsOfType(LineSpecification.class);
        if (allElements == null)
            return null;
        
        int elemCnt = allElements.length;
        if (elemCnt != 4)
            return null;
        
        String xSourceName = null;
        String labelsOfX = null;
        // Y source names and field names are kept in element order; field names come from element
        // names, not variable labels.
        String[] ySourceNames = new String[4];
        mYFieldNames = new String[4];
        // A line counts as smoothed only when its single statistic is a
        // SmoothStatisticSpecification; elements with two or more statistics stay unsmoothed.
        Boolean[] ySmoothFlags = new Boolean[]{Boolean.valueOf(false),Boolean.valueOf(false),Boolean.valueOf(false),Boolean.valueOf(false)};
        boolean isSmooth=false;
        boolean isHasSmooth = false;
        // x values are written as category labels when set
        boolean ctr=false;
        // Five is the least number of data columns this layout needs: x plus four y values.
        int fieldCnt = 5;
        SourceVariableSpecification origenalX = null;
        for (int i=0; i<elemCnt; i++)
        {
            ElementSpecification ele = allElements[i];
            
            SourceVariableSpecification xVar = (SourceVariableSpecification)ele.getX();
            SourceVariableSpecification yVar = (SourceVariableSpecification)ele.getY();
            
            // Only the first element's x variable is read; later elements contribute only their y
            // variable.
            if (xSourceName == null)
            {
                origenalX = xVar;
                xSourceName = xVar.getSourceName();
                // The x field name is taken from the label, then the short label, and then the
                // source name, in that order of preference.
                labelsOfX = ((SourceVariableSpecification)origenalX).getLabel();
                if (labelsOfX == null) {
                	labelsOfX = ((SourceVariableSpecification)origenalX).getShortLabel();
                }
                RelabelSpecification[] relabels = (RelabelSpecification[])origenalX.findDescendantsOfType(RelabelSpecification.class);
                if (relabels != null && relabels.length > 0) {
                    isSmooth = true;
                }
            }
            ySourceNames[i] = yVar.getSourceName();
            mYFieldNames[i] = ele.getName();
            StatisticSpecification[] stas = ele.getStatistics();
            if (stas != null && stas.length == 1 ) {
                if (stas[0] instanceof SmoothStatisticSpecification) {
                    ySmoothFlags[i] =  Boolean.valueOf(true);
                    isHasSmooth = true;
                }
            }
        }
        
        mXFieldName = labelsOfX;
        if (mXFieldName == null)
            mXFieldName = xSourceName;
        
        HashMap<String, ArrayList<String>> data = getData();
        // data.size counts distinct source columns, so fewer than five means the four lines cannot
        // each have their own column.
        if(data.size() < fieldCnt)
            return null;
        
        ArrayList<String> xData = data.get(xSourceName);
        ArrayList<String> labelData = null;
        ArrayList<String> leftData = data.get(ySourceNames[0]);
        ArrayList<String> centerData = data.get(ySourceNames[1]);
        ArrayList<String> rightData = data.get(ySourceNames[2]);
        ArrayList<String> extardata1 = data.get(ySourceNames[3]);
        // A missing column or any length mismatch with xData drops the whole data source rather
        // than producing partial rows.
        if (xData == null || leftData == null || centerData == null || rightData == null || extardata1 == null)
            return null;
        
        if ((xData.size() != leftData.size()) || (xData.size() != centerData.size()) || (xData.size() != rightData.size()) || (xData.size() != extardata1.size()))
            return null;
        
        // fieldTypes[0] is the only type that can change, becoming "string" when x is written as
        // category labels.
        String[] fieldNames = new String[]{mXFieldName, mYFieldNames[0], mYFieldNames[1], mYFieldNames[2], mYFieldNames[3]};
        String[] fieldTypes = {"double", "double", "double", "double", "double"};
        
        if(ctr)
        {
            fieldTypes[0] = "string";
            labelData = getCatgoryabel(xData, origenalX);
        }
        
        JSONArray dataArray = new JSONArray();
        
        for (int i=0;i< xData.size();i++)
        {
            // Without smoothing, or with a single point, each point gives one row; with any
            // smoothed line and at least two points, each point gives three rows, so the row
            // count triples.
            if(!isHasSmooth || xData.size() < 2)
            {
                // data order: [x, leftValue, centerValue, rightValue, extraValue]
                JSONArray record = new JSONArray();
                
                if(ctr)
                {
                    record.add(labelData.get(i));
                }
                else
                {
                    record.add(getDouble(xData.get(i)));
                }

                record.add(getDouble(leftData.get(i)));
                record.add(getDouble(centerData.get(i)));
                record.add(getDouble(rightData.get(i)));
                record.add(getDouble(extardata1.get(i)));
                
                dataArray.add(record);
            }
            else
            {
                // each point expands to three rows forming a step centered on x
                int index = i;
                // The last point has no right neighbour, so it reuses the previous pair and sets
                // after to true; for x = [1, 3, 7] the rows are 0,1,2 then 1,3,5 then 5,7,9.
                if(i==xData.size()-1)
                    index = i-1;
                ArrayList<Double> xDataArray = processDataStepCenter(getDouble(xData.get(index)),
                        getDouble(xData.get(index+1)),true,true, index == i?false:true);
                // For y values the middle row is always the value, and the edge rows repeat it for
                // a smoothed line or are null otherwise; the after argument has no effect on this
                // branch.
                ArrayList<Double> lefDatraArray = processDataStepCenter(getDouble(leftData.get(i)),null,false,
                        ySmoothFlags[0],index == i?false:true);
                ArrayList<Double> cenDatraArray = processDataStepCenter(getDouble(centerData.get(i)),null,false,
                        ySmoothFlags[1],index == i?false:true);
                ArrayList<Double> righDatraArray = processDataStepCenter(getDouble(rightData.get(i)),null,false,
                        ySmoothFlags[2],index == i?false:true);
                ArrayList<Double> exDatraArray = processDataStepCenter(getDouble(extardata1.get(i)),null,false,
                        ySmoothFlags[3],index == i?false:true);
                // j runs over the three step rows, and each helper list supplies the value at the
                // same j, so a record is one x position across all four lines.
                for (int j=0;j<3;j++)
                {
                     JSONArray r = new JSONArray();
                     if (ctr==false)
                     {
                         r.add(xDataArray.get(j));
                     }
                     else
                     {
                         r.add(labelData.get(index));
                     }
                     r.add(lefDatraArray.get(j));
                     r.add(cenDatraArray.get(j));
                     r.add(righDatraArray.get(j));
                     r.add(exDatraArray.get(j));
                     dataArray.add(r);
                }
            }

        }
        
        // put fields to schema array
        JSONArray schemaArray = createDataSchemaArray(fieldNames, fieldTypes);
        
        // create data source  option
        JSONObject dataSourceOption = new JSONObject();
        dataSourceOption.put("data", dataArray);
        dataSourceOption.put("schema", schemaArray);
        dataSourceOption.put("type", "json");
        
        // All four control lines are drawn as line series.
        mSeriesTypes = new String[] {"line", "line", "line", "line"};
        
        // Null filtering is turned on for this layout because unsmoothed lines carry null edge
        // values in their step rows.
        mChartSettings.put("filterNullValue", true);
        
        return dataSourceOption;
    }
    
    /**
     * Returns three values per point: for y, [edge, value, edge]; for x, a step of half the gap to
     * the neighbour on each side, or an empty list when either end is null.
     */
    private ArrayList<Double> processDataStepCenter(Double l, Double r, boolean xStep, boolean showEdge, boolean after)
    {
        ArrayList<Double> result = new ArrayList<Double>() ;
        if(!xStep)
        {
             if(showEdge)
                 result.add(l);
             else
                 result.add(null);
        
             result.add(l);
             
             if(showEdge)
                 result.add(l);
             else
                 result.add(null);
        }
        else
        {
             if(l!=null && r!=null){
              // middle is half the gap, so adjacent steps meet: with l=1 and r=3, middle is 1,
              // giving [0,1,2] before or [2,3,4] after.
              Double middle = (r-l)/2;
              if(!after){
                  result.add(l-middle);
                  result.add(l);
                  result.add(l+middle);
              }
              else{
                  result.add(r-middle);
                  result.add(r);
                  result.add(r+middle);
              }
          }
        }
        return result;
    }
    
    /**
     * Check whether current chart is a transformation chart, for catreg command
     */
    private boolean isTransformationChart()
    {
        // True only for the CATREG command when the spec has no path elements; CATREG with a path
        // uses the general two-series layout.
        boolean flag = false;
        
        String commandName = getCommandName();
        if (commandName.equals("CATREG"))
        {
            // find path specification from vzml
            PathSpecification[] pathSpecs = (PathSpecification[])mVisSpec.findDescendantsOfType(PathSpecification.class);
            
            if (pathSpecs == null || pathSpecs.length == 0)
                flag = true;
        }
        
        return flag;
    }


    /**
     * Create common chart settings for multiseries chart.
     */
    private void createCommonSettings()
    {
        // The same empty JSONArray is stored under four keys; createChartOptions replaces y and
        // multiSeriesTypes with new values rather than adding to this array.
        JSONArray noneArray = new JSONArray();
        
        // create chart settings json object
        mChartSettings = new JSONObject();
        mChartSettings.put("type", "multiseries");
        mChartSettings.put("title", "");
        mChartSettings.put("subtitle", "");
        mChartSettings.put("x", "");
        mChartSettings.put("y", noneArray);
        mChartSettings.put("multiSeriesTypes", noneArray);
        mChartSettings.put("normalize", false);
        mChartSettings.put("smoothSwitch", false);
        mChartSettings.put("showMarker", true);
        mChartSettings.put("extraY", noneArray);
        mChartSettings.put("extraSeriesTypes", noneArray);
        mChartSettings.put("seriesStyle", "default");
        mChartSettings.put("filterNullValue", false);
        mChartSettings.put("gridLines", true);
    }
    
    /**
     * Find labeling variable from VariableSpecifications with type be LabelingSpecification.
     * @return source name of labeling variable
     */
    private String getLabelingVarSourceName()
    {
        String labelVarSourceName = null;
        
        // Only the first labeling spec is used, and only when its variable is a source variable;
        // otherwise no label column is added.
        LabelingSpecification[] labelingSpecs = (LabelingSpecification[])mVisSpec.findDescendantsOfType(LabelingSpecification.class);
        if (labelingSpecs != null && labelingSpecs.length > 0)
        {
            LabelingSpecification labelingSpec = labelingSpecs[0];
            if (labelingSpec.getVariable() instanceof SourceVariableSpecification)
                labelVarSourceName = ((SourceVariableSpecification)labelingSpec.getVariable()).getSourceName();
        }
        
        return labelVarSourceName;
    }
    
    /**
     * Process variable Y for point. If it has an expression, the expression looks like: Y1 + Y2.
     * The label of the found Y2 variable is stored as the second y field name.
     * @param varY the variable specification for y
     * @param excludeVarID the variable id need to be excluded, which is y1 in above example
     * @return the source name of Y2 in expression Y1 + Y2, or an empty string if it is not found
     */
    private String processPointVariableY(ArrayList<VariableSpecification> varY, String excludeVarID)
    {
        String varID = "";
        String varSourceName = "";
        
        // Index 1 of the point variables is the point's y, as gathered by getLineXYVariables.
        VariableSpecification y = varY.get(1);
        if (y instanceof ExpressionVariableSpecification)
        {
            String expression = ((ExpressionVariableSpecification)y).getExpression();
            // Splitting on spaces and plus signs turns an expression "a + b" into tokens "a" and
            // "b"; skipping excludeVarID "a" picks "b", and any later terms are ignored.
            StringTokenizer strTokenizer = new StringTokenizer(expression, " +");
            while (strTokenizer.hasMoreTokens())
            {
                String token = strTokenizer.nextToken();
                if (token.equals(excludeVarID))
                    continue;
                
                varID = token;
                break;
            }
        }
        
        // The picked id is matched against all spec variables, and only a source variable counts;
        // when y is not an expression, varID keeps its initial value.
        for (VariableSpecification varSpec: mVisSpec.getVariableSpecifications())
        {
            if (varSpec.getId().equals(varID) && (varSpec instanceof SourceVariableSpecification))
            {
                varSourceName = ((SourceVariableSpecification)varSpec).getSourceName();
                // This writes slot 1 of mYFieldNames, so the caller must already have allocated
                // that array with at least two slots.
                mYFieldNames[1] = varSpec.getLabel();
                break;
            }
        }
        
        return varSourceName;
    }
    
    /**
     * Create data source for transformation chart
     * @return json object
     */
    private JSONObject getDataSourceOptionForTransformationChart()
    {
        // The transformation chart plots the point element's x and y; the path layout is not
        // involved.
        ArrayList<VariableSpecification> pointXYVars = getLineXYVariables(PointSpecification.class);
        if (pointXYVars == null || pointXYVars.size() < 2)
            return null;
        
        // get axis labels
        getAxisLabels();
        
        // get x,y variable source names
        String[] labels = new String[pointXYVars.size()];
        String[] sourceNameArray = getSourceNames(pointXYVars, labels, null, true);
        
        // Unlike the general layout, there is no "X" fallback when x has no label.
        mXFieldName = labels[0];
        mYFieldNames = new String[1];
        mYFieldNames[0] = labels[1];
        
        // put data into dataset
        HashMap<String, ArrayList<String>> data = getData();
        // Rows are written only for indices returned by getNoneEmptyIndice; with good indices [0,
        // 2], cases 0 and 2 give two records and case 1 is skipped.
        ArrayList<String> xData = data.get(sourceNameArray[0]);
        ArrayList<String> y1Data = data.get(sourceNameArray[1]);
        
        // get none-empty indice
        ArrayList<Integer>  goodIndices = getNoneEmptyIndice(xData, y1Data);
        
        // get line data
        SourceVariableSpecification x2Variable = getLineVariable(data, false);
        // The line's x and y are looked up separately, so each can come from a different line
        // element.
        SourceVariableSpecification y2Variable = getLineVariable(data, true);
        
        // Each lookup happens only when a line variable was found; otherwise the list stays null.
        ArrayList<String> xLineData = (x2Variable == null) ? null : data.get(x2Variable.getSourceName());
        ArrayList<String> yLineData = (y2Variable == null) ? null : data.get(y2Variable.getSourceName());
        if (xLineData != null && yLineData != null)
            getNoneEmptyIndice(xLineData, yLineData);
        
        // construct data schema
        String[] fieldNames = new String[]{mXFieldName, mYFieldNames[0]};
        String[] fieldTypes = {"double", "double"};
        
        JSONArray dataArray = new JSONArray();
        for (int i=0; i<goodIndices.size(); i++)
        {
            JSONArray record = new JSONArray();
            
            record.add(getDouble(xData.get(goodIndices.get(i).intValue())));
            record.add(getDouble(y1Data.get(goodIndices.get(i).intValue())));
            
            dataArray.add(record);
        }
        
        // put fields to schema array
        JSONArray schemaArray = createDataSchemaArray(fieldNames, fieldTypes);
        
        // create data source  option
        JSONObject dataSourceOption = new JSONObject();
        dataSourceOption.put("data", dataArray);
        dataSourceOption.put("schema", schemaArray);
        dataSourceOption.put("type", "json");
        
        return dataSourceOption;
    }
    
    
    /**
     * Get line variable in transformation chart
     * @param data the data for chart
     * @param getY true for get y, false is for get x
     * @return the y variable or x variable
     */
    private SourceVariableSpecification getLineVariable(HashMap<String, ArrayList<String>> data, boolean getY)
    {
        // Scans the line elements in order and returns the first one whose x and y are both source
        // variables and whose column for the requested axis has data; returns null when none
        // match.
        ElementSpecification[] allLines = (ElementSpecification[])mVisSpec.findDescendantsOfType(LineSpecification.class);
        
        SourceVariableSpecification varSpec = null;
        
        if (null != allLines && allLines.length > 0)
        {
            for (int i=0; i<allLines.length; i++)
            {
                ElementSpecification ele = allLines[i];
                
                VariableSpecification xVar = ele.getX();
                VariableSpecification yVar = ele.getY();
                
                // skip elements without both x and y variables
                if (null == xVar || null == yVar)
                    continue;

                if (!(xVar instanceof SourceVariableSpecification) || !(yVar instanceof SourceVariableSpecification))
                    continue;
                    
                if (getY)
                {
                    // The data list is looked up by source name and checked for entries before the
                    // variable is accepted.
                    ArrayList<String> yData = data.get(((SourceVariableSpecification)yVar).getSourceName());
                    if (yData.size() > 0)
                    {
                        varSpec = (SourceVariableSpecification)yVar;
                        break;
                    }
                        
                }
                else
                {
                    ArrayList<String> xData = data.get(((SourceVariableSpecification)xVar).getSourceName());
                    if (xData.size() > 0)
                    {
                        varSpec = (SourceVariableSpecification)xVar;
                        break;
                    }
                }
            }
        }
        
        return varSpec;
    }
}
