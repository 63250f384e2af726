package com.qualara.java_client.core.documents.output.chart.graphservice.adapter;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.java_client.core.documents.output.chart.graphservice.ChartType;
import com.qualara.vis.specification.LabelFrameSpecification;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.data.VariableSpecification;
import com.qualara.vis.specification.element.ElementSpecification;
import com.qualara.vis.specification.element.LineSpecification;
import com.qualara.vis.specification.label.TextSpecification;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Matrix layout and line chart from vzml object
 *
 */
public class PaneledLineChartAdapter extends ChartAdapter
{ 
	
	/** The date/time pattern */
	private static String sDateTimePattern = "yyyy-MM-dd HH:mm:ss.SSS";
	
    /** The json object for line chart settings */
    private JSONObject mChartSettings;
    /** x field names */
    private String[] mXFieldNames;
    /** y field names */
    private String[] mYFieldNames;
    /** split field name */
    private String mSplitFieldName;
    /** line titles */
    private String[] mLineTitles;
    /** line id */
    private String[] mLineIDs;

    
    /**
     * Create a instance of PaneledLineChartAdapter.
     * @param visSpec
     * @param dataBuffer
     */
    public PaneledLineChartAdapter(VisualizationSpecification visSpec, ByteBuffer dataBuffer)
    {
        // The defaults are set after the parent constructor, so the settings object exists before
        // createChartOptions.
        super(visSpec, dataBuffer);
        
        createCommonSettings();
    }
    
    /**
     * Create chart options.
     */
    @Override
    public void createChartOptions()
    {
        JSONObject dataSourceOption = getDataSourceOption();
        
        String title = getChartTitle("title1");
        String footNote = "";
        // The title and footnote pair is used only when title1 is empty, so a footnote is shown
        // only in that case.
        if (title == null || title.length() == 0)
        {
            String[] titleAndFotnote = getTitleAndFootnote();
            title = titleAndFotnote[0];
            footNote = titleAndFotnote[1];
        }
        mChartSettings.put("title", title);
        
        String subtitle = getChartTitle("title2");
        if (subtitle.length() > 0)
            mChartSettings.put("subtitle", subtitle);
        
        if (footNote.length() > 0)
            mChartSettings.put("footnote", footNote);
        
        JSONArray fieldArray = new JSONArray();
        // There is one matrix panel per line element, paired by index with the x and y source
        // names.
        for (int i=0; mXFieldNames != null && i<mXFieldNames.length; i++)
        {
            JSONObject field = new JSONObject();
            field.put("x", mXFieldNames[i]);
            field.put("y", mYFieldNames[i]);
            field.put("type", "line");
            
            if (mLineTitles[i] != null && mLineTitles[i].length() > 0)
            	field.put("title", mLineTitles[i]);
            
            fieldArray.add(field);
        }
        mChartSettings.put("matrixFields", fieldArray);
        
        // The key is written as "showMaker", and showPoints always returns false here.
        mChartSettings.put("showMaker", showPoints());

        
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
        return ChartType.PANEL_LINE;
    }
    
    /**
     * Verify whether current VZML can be parsed into chart object, need to be override for sub-class.
     * @return true - can be parsed as chart; false - cannot be parsed as chart
     */
    @Override
    public boolean verifyViZmlChart()
    {
        return true;
    }
    
    /**
     * Create data source option for paneled line chart
     * @return data source option
     */
    @Override
    protected JSONObject getDataSourceOption()
    {
    	ElementSpecification[] lineSpecs = (ElementSpecification[])mVisSpec.findDescendantsOfType(LineSpecification.class);
        if (lineSpecs == null || lineSpecs.length == 0)
            return null;
        
        ArrayList<String> axisLabels = getAxisLabels();
        
        // get line titles
        mLineTitles = new String[lineSpecs.length];
        getLineTitles();
        
        // get x,y variable source names
        mLineIDs = new String[lineSpecs.length];
        ArrayList<VariableSpecification> lineXYVars = getLineXYVariables(LineSpecification.class, mLineIDs);
        // Every line must give both an x and a y variable and its own pair of axis labels;
        // otherwise there is no data source.
        if (lineXYVars.size() != (lineSpecs.length * 2) || axisLabels.size() != (lineSpecs.length * 2))
            return null;
        
        String[] labels = new String[lineXYVars.size()];        
        String[] sourceNameArray = getSourceNames(lineXYVars, labels, new String[lineXYVars.size()], true);
        
        // construct data schema
        String[] fieldNames = new String[lineSpecs.length * 2];
        String[] fieldTypes = new String[lineSpecs.length * 2];
        
        for (int i=0; i<fieldNames.length; i++)
        {
            fieldTypes[i] = "double";
        }
        
        // The field names are empty when passed in and are assumed to be filled by
        // getMatrixDataArray before the schema is built.
        JSONArray dataArray = getMatrixDataArray(fieldNames);
        
        mXFieldNames = new String[lineSpecs.length];
        mYFieldNames = new String[lineSpecs.length];
        
        int fieldIndex = 0;
        for (int i=0; i<lineSpecs.length; i++)
        {
            // The source names alternate x then y per line, so line i uses entries 2i and 2i+1.
            mXFieldNames[i] = sourceNameArray[fieldIndex++];
            mYFieldNames[i] = sourceNameArray[fieldIndex++];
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
     * Create common chart settings for line chart.
     */
    private void createCommonSettings()
    {
        // create chart settings json object
        mChartSettings = new JSONObject();
        mChartSettings.put("type", "matrix");
        mChartSettings.put("title", "");
        mChartSettings.put("subtitle", "");
        mChartSettings.put("x", "");
        mChartSettings.put("y", "");
        mChartSettings.put("splitField", "");
        mChartSettings.put("areaStyle", false);
        mChartSettings.put("mouseTracker", false);
        mChartSettings.put("filterNullValue", true);
        mChartSettings.put("gridLines", true);
    }
    
    /**
     * Check whether or not show points following line.
     * @return true - show points, false - doesn't show points
     */
    private boolean showPoints()
    {
        boolean showPoints = false;
        
        return showPoints;
    }
    
    /**
     * Get line titles
     */
    private void getLineTitles()
    {
    	LabelFrameSpecification[] labelFrames = (LabelFrameSpecification[])mVisSpec.findDescendantsOfType(LabelFrameSpecification.class);
    	// Titles are assigned by position only when there is exactly one label frame per line;
    	// otherwise all stay null and no panel gets a title.
    	if (labelFrames != null &&labelFrames.length > 0 && mLineTitles.length == labelFrames.length)
    	{
    		int index = 0;
    		for (LabelFrameSpecification labelFrame : labelFrames)
    		{
    			TextSpecification[] texts = labelFrame.getLabelChild().getTextSpecifications();
    			String lableText = "";
    			for (int i=0; texts != null && i<texts.length; i++)
    			{
    				// Multiple text pieces in one frame are joined with HTML line breaks.
    				if (i > 0)
    					lableText += "<br />";
    				lableText += texts[i].getText();
    			}
    			
    			mLineTitles[index++] = lableText;
    		}
    	}
    }

}
