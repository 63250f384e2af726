package com.qualara.java_client.core.documents.output.chart;

import com.ibm.json.java.JSONObject;
import com.qualara.charteditor.ChartImager;
import com.qualara.charteditor.UILocale;
import com.qualara.charteditor.imageWriter.ImageMapWriter;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.OutputItemAlignment;
import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.output.IVDPListener;
import com.qualara.java_client.core.documents.output.IVariableDataProcessor;
import com.qualara.java_client.core.documents.output.IViZmlContainer;
import com.qualara.java_client.core.documents.output.IViZmlListener;
import com.qualara.java_client.core.documents.output.OutputItem;
import com.qualara.java_client.core.documents.output.OutputManager;
import com.qualara.java_client.core.documents.output.VizCache;
import com.qualara.java_client.core.documents.output.chart.graphservice.ChartIdentifier;
import com.qualara.java_client.core.documents.output.chart.graphservice.ChartType;
import com.qualara.java_client.core.documents.output.chart.graphservice.ViZmlDocumentReader;
import com.qualara.java_client.core.documents.output.chart.graphservice.adapter.IChartAdapter;
import com.qualara.java_client.core.documents.output.chart.graphservice.adapter.ViZmlChartAdapter;
import com.qualara.java_client.core.script.base.options.ChartsOptions;
import com.qualara.java_client.core.server.IDataStream;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.shared.core_tools.utils.ZipUtil;
import com.qualara.shared.export.ISpssExportable;
import com.qualara.uitools.map.MapTemplateResolver;
import com.qualara.vis.Visualization;
import com.qualara.vis.VisualizationFactory;
import com.qualara.vis.action.general.SetVisualizationMaximumSizeAction;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.graphboard.Graphboard;
import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.GraphSpecification;
import com.qualara.vis.specification.LabelFrameSpecification;
import com.qualara.vis.specification.Length;
import com.qualara.vis.specification.Specification;
import com.qualara.vis.specification.SpecificationChangeEvent;
import com.qualara.vis.specification.TokenMappingSpecification;
import com.qualara.vis.specification.UnitType;
import com.qualara.vis.specification.VisualizationInterruptedException;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.data.DataSpecification;
import com.qualara.vis.specification.data.DelimitedFileSourceSpecification;
import com.qualara.vis.specification.data.SourceVariableSpecification;
import com.qualara.vis.specification.data.VariableSpecification;
import com.qualara.vis.specification.dimension.DimensionSpecification;
import com.qualara.vis.specification.domain.CategoricalDomainSpecification;
import com.qualara.vis.specification.domain.FixedCategorySpecification;
import com.qualara.vis.specification.element.EdgeSpecification;
import com.qualara.vis.specification.element.ElementSpecification;
import com.qualara.vis.specification.facet.VariableReferenceSpecification;
import com.qualara.vis.specification.format.FormatSpecification;
import com.qualara.vis.specification.format.RelabelSpecification;
import com.qualara.vis.specification.interaction.AnimationSpecification;
import com.qualara.vis.specification.interaction.PopupSpecification;
import com.qualara.vis.specification.label.LabelSpecification;
import com.qualara.vis.specification.layout.LocationPartType;
import com.qualara.vis.specification.layout.LocationSpecification;
import com.qualara.vis.specification.legend.LegendSpecification;
import com.qualara.vis.specification.legend.LegendTargetSpecification;
import com.qualara.vis.specification.statistic.SummaryStatisticSpecification;
import com.qualara.vis.specification.statistic.SummaryType;
import com.qualara.vis.specification.style.RelativeLocationType;
import com.qualara.vis.specification.style.StyleSpecification;
import com.qualara.vizimager.VizDataProcessor;
import com.qualara.vizimager.VizDataSource;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.text.AttributedString;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * <code>ChartItem</code> wraps a container (within a ViZml 'results' element)
 * containing a label and a graphic element
 */
public class ChartItem extends OutputItem implements IViZmlListener, IVDPListener
{
    private ByteBuffer mVDPData;
    protected boolean mVDPInternal = false; /* the data is a reference to original data stored in an outpt item */
    private long mVDPid = 1;
    private String mVizSourceId = ""; //$NON-NLS-1$
    private boolean mDataLinkState = true;
    private boolean mIsChart = true; // Chart item type, default
    private boolean mGraphboardResized = false;
    private AnimationSpecification mCachedAnimationSpec;

    private long mDataMapId;
    private String mDataMapURI;
    
    private long mRefMapId;
    private String mRefMapURI;

    private ByteBuffer mDataMapData;
    private ByteBuffer mRefMapData;
    protected boolean mDataMapInternal = false;
    protected boolean mRefMapInternal = false;

    private static int sImageMapFileIndex = 0;

    private String mCsvFileIdsStr; // 1 or more Ids separated by semi colon
    private String mCsvFileNamesStr; // 1 or more file names separated by semi colon

    private long[] mCsvFileIds;
    private String[] mCsvFileNames;
    
    private Map<Long, ByteBuffer> mCsvFileDataMap = new HashMap<Long, ByteBuffer>();
    
    private IChartAdapter mChartAdapter;

    /**
     * Creates an instance of <code>ChartItem</code> - default
     * constructor
     */
    public ChartItem()
    {
        super();
    }
    
    /**
     * Gets the width of the chart, in pixels
     * @return  The width
     */
    @Override
    public int getWidth()
    {
        // A width of zero or less means the size is not known yet, so the chart is rendered once
        // to take its size from the image.
        if (super.getWidth() <= 0)
            setItemSize();
        return super.getWidth();
    }
    
    /**
     * Gets the height of the chart, in pixels
     * @return  The height
     */
    @Override
    public int getHeight()
    {
        if (super.getHeight() <= 0)
            setItemSize();
        return super.getHeight();
    }

    /**
     * Set the width of the chart, in pixels
     * @param width  The width
     */
    @Override
    public void setWidth(int width)
    {
        // The size is settled first so setting one dimension does not leave the other at zero; the
        // chart is then re-rendered at the new size.
        if (0 == super.getHeight() || 0 == super.getWidth())
            setItemSize();
        super.setWidth(width);
        render(false);
    }
    
    /**
     * Set the height of the chart, in pixels
     * @param height  The height
     */
    @Override
    public void setHeight(int height)
    {
        if (0 == super.getHeight() || 0 == super.getWidth())
            setItemSize();
        super.setHeight(height);
        render(false);
    }

    /**
     * Sets the width and height of the chart, in pixels
     * @param width  The width
     * @param height  The height
     */
    public void setChartSize(int width, int height)
    {
        // Unlike setWidth and setHeight this sets both values without rendering.
        super.setWidth(width);
        super.setHeight(height);
    }

    /**
     * Gets the output item type as a string.
     * @return The type string.
     */
    @Override
    public String getItemTypeString()
    {
        return "Chart"; //$NON-NLS-1$
    }

    /**
     * Gets the variable data portion of the chart
     * @return The variable data
     */
    public ByteBuffer getVDPData()
    {
        return mVDPData;
    }

    /**
     * Sets the variable data portion of the item
     * @param vdpData The variable data,
     */
    public void setVDPData(ByteBuffer vdpData)
    {
        this.mVDPData = vdpData;
        // A null buffer marks the data as internal, held by another item, so isComplete does not
        // wait for it.
        if (vdpData == null)  // the actual data should be pointed to a data item
            mVDPInternal = true;
    }

    /**
     * Gets the main map data of the chart
     * @return The main map data
     */
    public ByteBuffer getMainMapData()
    {
        return mDataMapData;
    }

    /**
     * Sets the main map data of the item
     * @param mapData The main map data,
     */
    public void setMainMapData(ByteBuffer mapData)
    {
        mDataMapData = mapData;

        // Save main map data as a URI resource.
        if (mDataMapURI != null && mDataMapData != null)
        {
            MapTemplateResolver.getInstance().put(mDataMapURI, mDataMapData.array());
        }

        if (mapData == null)  // Was main map data not found?
        {
            mDataMapInternal= true; //Yes!
        }
    }

    /**
     * Gets the reference map data of the chart
     * @return The reference map data
     */
    public ByteBuffer getRefMapData()
    {
        return mRefMapData;
    }

    /**
     * Sets the reference map data of the item
     *  
     * @param mapData The ref map data,
     */
    public void setRefMapData(ByteBuffer mapData)
    {
        mRefMapData = mapData;

        // Save reference map data as a URI resource
        if (mRefMapURI != null && mRefMapData != null)
        {
            MapTemplateResolver.getInstance().put(mRefMapURI, mRefMapData.array());
        }

        if (mapData == null) // Was ref map data not found?
        {
            mRefMapInternal = true; // Yes!
        }
    }

    /**
     * This sets the reference map fields, not the CSV data map; CSV buffers are added through
     * addCsvFileDataToMap or notifyCompleteVDP.
     */
    public void setCsvFileData(ByteBuffer mapData)
    {
        mRefMapData = mapData;

        // Save reference map data as a URI resource
        if (mRefMapURI != null && mRefMapData != null)
        {
            MapTemplateResolver.getInstance().put(mRefMapURI, mRefMapData.array());
        }

        if (mapData == null) // Was ref map data not found?
        {
            mRefMapInternal = true; // Yes!
        }
    }

    /**
     * Gets the type of output item
     * @return The ITEM_TYPE
     */
    @Override
    public OutputItemType getType() 
    {
        if (mIsChart)
            return OutputItemType.CHART;
	    
        return OutputItemType.GRAPHBOARD;
    }

    /**
     * Destroys any loaded data (to be called when the document item is being
     * disposed of)
     */
    @Override
    public void destroy()
    {
    	super.destroy();

        mVDPData = null;
        mDataMapData = null;
        mRefMapData = null;
    }

    /**
     * Returns whether or not all data asssociated with the ViZml definition in
     * the container has been set yet.
     * @return <code>true</code> if the object is complete, otherwise <code>false</code>.
     */
    @Override
    public boolean isComplete()
    {
        // A chart is complete only when the ViZml is present and each of the VDP, main map and
        // reference map is either loaded or marked internal; render returns null until then.
        boolean complete = ((mXML != null) &&
                            ((mVDPData != null) ||
                             (mVDPInternal)));

        complete = (complete &&
                    (mDataMapData != null || mDataMapInternal));
        complete = (complete && (mRefMapData != null || mRefMapInternal));

        return complete;
    }
    
    @Override
    public BufferedImage render()
    {
        // Charts handled by a non-ViZml adapter are drawn elsewhere, so this returns null for
        // them.
        if (mChartAdapter != null && mChartAdapter.getChartType() != ChartType.VIZML_CHART)
        {
            // GraphService charts rendered in other panel.
            return null;
        }
        else
            return render(false);
    }
    
    /**
     * Renders this chart to an image
     * @return  The image representation of this chart
     */
    @Override
    public BufferedImage render(boolean exporting)
    {
        BufferedImage image = null;
        if (!isComplete())
            return null;
        
        ChartImager imager = new ChartImager();
        
        // All buffers are rewound so readers start from the beginning on every render.
        mXML.rewind();
        if (mVDPData != null)
            mVDPData.rewind();
        if (mDataMapData != null)
            mDataMapData.rewind();
        if (mRefMapData != null)
            mRefMapData.rewind();

        try
        {
            Visualization  visualization = VizCache.getCache().getVisualization(this);
            VizDataProcessor dataReader = VizCache.getCache().getDataReader(this);
            // Need to update categorical variable values in relabel with the actual values from dataset,
            // so that numeric values shown as value labels match the data.
            updateRelabelFromValues(visualization, dataReader);

            VisualizationSpecification visualizationSpecification = visualization.getSpecification();
            int visualizationWidth = visualization.getOutputWidth(new FontRenderContext(null, true, false));
            boolean isSpecModified = false;
            // Graphboard items wider than 700 px with at most two dimensions and no membership
            // data are shrunk once; mGraphboardResized stops this from repeating on later renders.
            if (isComplete() &&
                    !mIsChart && // for Graphboard only
                    !mGraphboardResized &&
                    visualization.getSource("membershipData") == null && //$NON-NLS-1$
                    visualizationWidth > 700 &&
                    visualizationSpecification.findDescendantsOfType(DimensionSpecification.class).length <= 2)
            {   
            	int maxWidth = 700;
                mGraphboardResized = true;
                // Set graphboard maximum size to 700 px
                if (visualizationSpecification.getLocations().length == 0)
                {
                    // The maximum height follows the configured aspect ratio, for example 700 px
                    // at a ratio of 0.75 gives 525 px.
                    new SetVisualizationMaximumSizeAction(new Length(maxWidth, UnitType.PX), new Length((float)(maxWidth * Double.valueOf(ChartsOptions.getAspectRatio()).doubleValue()), UnitType.PX)).modifyWhole(visualization.getSpecification());
                }
                isSpecModified = true;
                
               // Without an animation spec the visualization is rebuilt from its serialized form
               // at 500 by 500 so element sizes are recalculated for the new maximum size.
               if (visualizationSpecification.findDescendantsOfType(AnimationSpecification.class).length == 0)
               {
                   // Regenerate visualization for adjusting element size gradually when running animation
                   Graphboard board = new Graphboard();
                   board.getModel().setBase(imager.getVizString(visualization, dataReader, 500, 500),true);
                   board.getModel().clearUndo();
                   visualization = board.getVisualizationComponent().getVisualization();
               }
            }

            // Data Link-CSV: change the protocol of the original file paths
            if (isComplete())
            {
                // Check all data specifications for CSV data files that have file paths.
                for (DataSpecification dataSpec : visualizationSpecification.getDataSpecifications())
                {
                    if (dataSpec instanceof DelimitedFileSourceSpecification)
                    {
                        DelimitedFileSourceSpecification csvSpec = (DelimitedFileSourceSpecification) dataSpec;
                        String filePath = csvSpec.getFilePath();
                        if (filePath != null && filePath.length() > 0)
                        {
                            // Update the file path. Note: The file is stored in a URI not a file! Change
                            // the protocol in the URI.
                            csvSpec.setFilePath(MapTemplateResolver.changeProtocol(filePath));
                            isSpecModified = true;
                        }
                    }
                }
            }

            // Serialize the spec to XML if modified
            if (isSpecModified)
            {
                StringWriter writer = new StringWriter();
                visualization.getSpecification().writeXml(writer);
                setCompressedXML(ByteBuffer.wrap(writer.toString().getBytes("UTF-8"))); //$NON-NLS-1$
            }
            
            // Strip animation specs without a start value, caching the first one
			AnimationSpecification[] animationSpecs = visualizationSpecification
					.findDescendantsOfType(AnimationSpecification.class);
			
			if (animationSpecs.length > 0)
			{
				for (AnimationSpecification spec2 : animationSpecs)
				{
					// Both halves of this test check the start value, so the first animation spec
					// is cached and removed once for every spec that has no start value.
					if ((spec2.getStart() == null) && (spec2.getStart() == null))
					{
						mCachedAnimationSpec = animationSpecs[0];
						mCachedAnimationSpec.getParent().remove(
								mCachedAnimationSpec);
					}
				}
				// The change event makes the visualization redraw without the removed animation
				// spec before the image is made.
				visualizationSpecification.fireSpecificationChangedEvent(new SpecificationChangeEvent(
						this, "redraw chart")); //$NON-NLS-1$
			}
        
            image = imager.render(visualization, dataReader, mWidth, mHeight, exporting);

            ComponentState.trace("ChartItem.render(): " + getProcedureName() + " - " + getDescription() + ": rendered image"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            
        }
        catch (VisualizationInterruptedException e)
        {
            ComponentState.trace("ChartItem.render(): " + getProcedureName() + " - " + getDescription() + ": rendering interrupted"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
        catch (InterruptedException e)
        {
        	ComponentState.trace("ChartItem.render(): " + getProcedureName() + " - " + getDescription() + ": rendering interrupted"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
	    catch (Exception e)
	    {
	        e.printStackTrace();
	        // Out-of-memory errors wrapped in another exception get the same handling as a direct
	        // OutOfMemoryError below.
	        if (e.getCause() instanceof OutOfMemoryError) 
	        {
	        	System.gc();
	        	
	        	// put chart in error row status
	        	try 
	        	{
	        		String errorMessageKey = "VEError_com.qualara.viz.exceptions.OutofMemory"; //$NON-NLS-1$
					// The stored ViZml is replaced by an error visualization so the item keeps
					// showing the error instead of retrying the failing chart.
					mXML = ByteBuffer.wrap(getErrorVis(UILocale.getLabel(errorMessageKey)).toXml().getBytes("UTF-8")); //$NON-NLS-1$
					System.gc();
				}
	        	catch (UnsupportedEncodingException e1) { e1.printStackTrace(); }
				catch (VisualizationException e1) { e1.printStackTrace(); }
	        	
	        	ComponentState.trace("ChartItem.render(): " + getProcedureName() + " - " + getDescription() + ": Out Of Memory"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	        	
	        	// put chart in low-memory state
	        	handleOutOfMemoryCondition();
	        	
	        	// Display the render error.
				try 
				{ 
					String key = "VEError_com.qualara.viz.exceptions.OutofMemory"; //$NON-NLS-1$
					image = getErrorImage(UILocale.getLabel(key)); 
				}
				catch (VisualizationException ve) { ve.printStackTrace(); }
	        }
	        else
	        {
		        // Other failures are drawn as red wrapped text on a fixed 500 by 300 image,
		        // leaving 30 px margins on each side.
		        image = new BufferedImage(500, 300, BufferedImage.TYPE_4BYTE_ABGR);
			    Graphics2D g2d = (Graphics2D) image.getGraphics();
			    
			    g2d.setColor(java.awt.Color.red);
			    Insets insets = new Insets(30, 30, 30, 30);
			    float xPos = insets.left;
			    float yPos = insets.top;
			    String sMsg = e.getMessage();
			    // AttributedString needs non-empty text
			    if (sMsg == null || sMsg.length() == 0)
			        sMsg = e.toString();
			    
			    AttributedString attrStr = new AttributedString(sMsg, g2d.getFont().getAttributes());
			    FontRenderContext frc = g2d.getFontRenderContext();
			    
			    LineBreakMeasurer lbm = new LineBreakMeasurer(attrStr.getIterator(), BreakIterator.getLineInstance(), frc);
			    
			    // Lines are broken to the 440 px inner width and stacked downward by ascent,
			    // descent and leading until the whole message is laid out.
			    while (lbm.getPosition() < sMsg.length())
			    {
			    	TextLayout layout = lbm.nextLayout(500 - insets.left - insets.right);
			    	yPos += layout.getAscent();
			    	layout.draw(g2d, xPos, yPos);
			    	yPos += layout.getDescent() + layout.getLeading();
			    }

			    g2d.dispose();
	        }
	     }
	    catch (OutOfMemoryError e)
	    {
        	System.gc();
        	
        	// put chart in error row status
        	try 
        	{
        		String errorMessageKey = "VEError_com.qualara.viz.exceptions.OutofMemory"; //$NON-NLS-1$
				mXML = ByteBuffer.wrap(getErrorVis(UILocale.getLabel(errorMessageKey)).toXml().getBytes("UTF-8")); //$NON-NLS-1$
				System.gc();
			}
        	catch (UnsupportedEncodingException e1) { e1.printStackTrace(); }
			catch (VisualizationException e1) { e1.printStackTrace(); }
        	
        	ComponentState.trace("ChartItem.render(): " + getProcedureName() + " - " + getDescription() + ": Out Of Memory"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        	
        	// put chart in low-memory state
        	handleOutOfMemoryCondition();
        	
        	// Display the render error.
			try 
			{ 
				String errorMessageKey = "VEError_com.qualara.viz.exceptions.OutofMemory"; //$NON-NLS-1$
				image = getErrorImage(UILocale.getLabel(errorMessageKey)); 
			}
			catch (VisualizationException ve) { ve.printStackTrace(); }
	    }
	    
	    return image;
    }

    
    /**
     * Returns the text of the first axis label of the given dimension in the first coordinates
     * spec, or an empty string if any part is missing.
     */
    private String getDimensionLabel(GraphSpecification graphSpecification, int dimension)
    {
        String dimensionLabel = ""; //$NON-NLS-1$

        // Find the image map axis label
        DimensionSpecification[] dims = graphSpecification.getCoordinatesSpecifications()[0].getDimensionSpecifications();
        if (dims.length > dimension)
        {
            if(dims[dimension].getAxisSpecifications().length > 0)
            {
                LabelSpecification tempLabel = dims[dimension].getAxisSpecifications()[0].getLabel();

                if (tempLabel != null && tempLabel.getTextSpecifications().length > 0)
                {
                    dimensionLabel = tempLabel.getTextSpecifications()[0].getText();
                }
            }
        }
        return dimensionLabel;
    }
    
    /**
     * Falls back from label to short label to id; a null variable gives an empty string.
     */
    private String getVariableLabel(VariableSpecification variable)
    {
        String variableLabel = ""; //$NON-NLS-1$
        if (variable != null)
        {
            variableLabel  = variable.getLabel();
            if (variableLabel == null || variableLabel.length() == 0)
            {
                variableLabel = variable.getShortLabel();
                if (variableLabel == null || variableLabel.length() == 0)
                {
                    variableLabel = variable.getId();
                }
            }
        }
        return variableLabel;
    }
    
    /**
     * Renders this chart definition to an image map, which is suitable for HTML
     * @return  The image map
     */
    public String renderImageMap()
    {
        Visualization  visualization = VizCache.getCache().getVisualization(this);
        VisualizationSpecification visSpec = visualization.getSpecification();

        GraphSpecification[] graphSpecs = visSpec.findDescendantsOfType(GraphSpecification.class);
        if (graphSpecs.length > 0)
        {   // Only add tooltips if no interactions are set yet
            // Tooltips are added only when the spec has no interactions yet, so a repeated call
            // does not add a second set.
            if (visSpec.getInteractionSpecifications().length == 0)
            {
                String xLabel = ""; //$NON-NLS-1$
                String yLabel = ""; //$NON-NLS-1$
                String zLabel = ""; //$NON-NLS-1$

                if (graphSpecs[0].getCoordinatesSpecifications().length > 0)
                {
                    xLabel = getDimensionLabel(graphSpecs[0], 0);
                    yLabel = getDimensionLabel(graphSpecs[0], 1);
                    zLabel = getDimensionLabel(graphSpecs[0], 2);
                }
                
                //Lables and variables source from legends
                ArrayList<String> legendSourceVarLabel = new ArrayList<String>();
                ArrayList<VariableSpecification> legendSourceVariables = new ArrayList<VariableSpecification>();
                LegendSpecification[] legendSpecs = visSpec.findDescendantsOfType(LegendSpecification.class);
                for( LegendSpecification lpec: legendSpecs )
                {
                    String labelTitle = ""; //$NON-NLS-1$
                    if ( lpec.getTitleChild() != null && lpec.getTitleChild().getTextSpecifications() != null && lpec.getTitleChild().getTextSpecifications().length > 0 )
                    {
                        labelTitle = lpec.getTitleChild().getTextSpecifications()[0].getText();
                    }
                    LegendTargetSpecification[] legendTargetSpecs = lpec.getLegendTargetSpecifications();
                    if( legendTargetSpecs.length > 0 )
                    {
                        LegendTargetSpecification lpecTarget = lpec.getLegendTargetSpecifications()[0];

                        // Get the legend varaibles
                        if ( lpecTarget.getAesthetic() != null && lpecTarget.getAesthetic().getVariable() != null )
                        {
                            legendSourceVariables.add( lpecTarget.getAesthetic().getVariable() );
                            // Pick correct data source.
                            if (labelTitle.length() < 1)
                            {
                                legendSourceVarLabel.add(getVariableLabel(lpecTarget.getAesthetic().getVariable()));
                            }
                            else
                            {
                                legendSourceVarLabel.add(labelTitle);
                            }
                        }
                    }
                }

                for (ElementSpecification elemSpec: graphSpecs[0].getElementSpecifications())
                {
                    // Elements listed after the first edge element get no tooltip either, since
                    // the loop stops there.
                    if (elemSpec instanceof EdgeSpecification){
                        break;
                    }
                    try
                    {
                        String xLabelTemp = xLabel;
                        String yLabelTemp = yLabel;
                        String zLabelTemp = zLabel;
                        Specification popupItem = new PopupSpecification();

                        // Get x.y.z variagle specifications.
                        VariableSpecification xVar = elemSpec.getX();
                        VariableSpecification yVar = elemSpec.getY();
                        VariableSpecification zVar = elemSpec.getZ();

                        // Get labels for x,y.z variables
                        if ((xLabelTemp.length() == 0) && (xVar != null))
                        {
                            xLabelTemp = getVariableLabel(xVar);
                        }   
                        if ((yLabelTemp.length() == 0) && (yVar != null))
                        {
                            yLabelTemp = getVariableLabel(yVar);
                        }
                        if ((zLabelTemp.length() == 0) && (zVar != null))
                        {
                            zLabelTemp = getVariableLabel(zVar);
                        }

                        // Each tooltip line uses a numbered token, for example "Age: $[1]$", bound
                        // by a token mapping with the same number.
                        String labels = ""; //$NON-NLS-1$
                        int i = 1;
                        // Add x variable to the tooltip label and the variables to the source.
                        if(xLabelTemp.length() > 0)
                        {
                            labels += xLabelTemp + ": " + "$[" + i + "]$"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
                            TokenMappingSpecification xMapping = new TokenMappingSpecification(xVar , String.valueOf(i));

                            if (   xVar != null
                                    && (!xVar.getCategorical()) )
                            {
                                xMapping.setSummaryChild(new SummaryStatisticSpecification(SummaryType.MEAN));
                            }

                            ((PopupSpecification)popupItem).addTokenMapping(xMapping);
                            i++;
                        }
                        // Add y variable to the tooltip label and the variables to the source.
                        if(yLabelTemp.length() > 0)
                        {
                            labels += "\n" + yLabelTemp + ": " + "$[" + i + "]$"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
                            // Without a y variable the y line shows the count of the x variable.
                            if (yVar == null)
                            {
                                TokenMappingSpecification yMapping = new TokenMappingSpecification(xVar, String.valueOf(i));
                                yMapping.setSummaryChild(new SummaryStatisticSpecification(SummaryType.COUNT));
                                ((PopupSpecification)popupItem).addTokenMapping(yMapping);
                            }
                            else if (yVar.getCategorical() == null || Boolean.FALSE == yVar.getCategorical())
                            {
                                TokenMappingSpecification yMapping = new TokenMappingSpecification(yVar, String.valueOf(i));
                                yMapping.setSummaryChild(new SummaryStatisticSpecification());
                                ((PopupSpecification)popupItem).addTokenMapping(yMapping);
                            }                                                   
                            i++;
                        }

                        // Add Z variable to the tooltip label and the variables to the source.
                        if(zLabelTemp.length() > 0)
                        {
                            labels += "\n" + zLabelTemp + ": " + "$[" + i + "]$"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
                            TokenMappingSpecification zMapping = new TokenMappingSpecification(zVar, String.valueOf(i));    
                            if (   zVar != null
                                    && (!zVar.getCategorical()) )
                            {
                                zMapping.setSummaryChild(new SummaryStatisticSpecification(SummaryType.MEAN));
                            }
                            ((PopupSpecification)popupItem).addTokenMapping(zMapping);
                            i++;
                        }

                        // Add labels and variables from legends to the popup
                        int j = i;
                        for(String label: legendSourceVarLabel)
                        {
                            labels += "\n" + label + ": " + "$[" + j + "]$"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
                            j++;
                        }
                        for (VariableSpecification var: legendSourceVariables)
                        {
                            TokenMappingSpecification tokenMapping = new TokenMappingSpecification(var, String.valueOf(i)); 
                            if( !var.getCategorical() )
                            {
                                tokenMapping.setSummaryChild(new SummaryStatisticSpecification(SummaryType.MEAN));
                            }
                            ((PopupSpecification)popupItem).addTokenMapping(tokenMapping);
                            i++;
                        }

                        ((PopupSpecification)popupItem).setOutputTemplate(labels);
                        ((PopupSpecification)popupItem).setTarget(elemSpec);
                        visSpec.addInteraction((PopupSpecification)popupItem);
                    }
                    catch (Exception e)
                    {
                    }
                }    
                
            }
            visSpec.fireSpecificationChangedEvent(new SpecificationChangeEvent(this, "changed")); //$NON-NLS-1$

            ImageMapWriter imgMapWriter = new ImageMapWriter();
            // The static index gives each image map a new file name shared by all items;
            // getImageMapName reads it after the increment.
            sImageMapFileIndex++;
            imgMapWriter.setImageFileName(getImageMapName());
            try
            {
                return imgMapWriter.getImageMap(visualization);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Streams the data for this chart item to or from a stream
     * @param dstream The stream to use
     * @return boolean value indicating if serialization was successful or not
     */
    @Override
    public boolean serialize(IDataStream dstream)
    {
        int len = 0;

        if (!super.serialize(dstream))
            return false;
        
        if (dstream.isStoring())
        {
            OutputDataStream stream = (OutputDataStream) dstream;

            // The stored order is the chart flag, then the data length, then the bytes; loading
            // must read them in the same order.
            stream.process(mIsChart);

            // Save the vdp data
            if (mVDPData != null)
            {
                len = mVDPData.limit();
                stream.process(len);
                stream.process(mVDPData.array());
            }
            else
                stream.process(0);
        }
        else
        {
            InputDataStream stream = (InputDataStream) dstream;

            mIsChart = stream.retrieveBoolean();

            // Restore the vdp data
            len = stream.retrieveInt();
            // A length of zero is stored when there is no data and is read back as internal data.
            if (len > 0)
            {
                mVDPData = ByteBuffer.wrap(stream.retrieveBytes(len));
            }
            else
            {
                // Empty data implies that the vdp data is internal and managed.
                setVDPData(null);
            }

            // Indicate that map data is internal - local to viewer and not managed.
            mDataMapInternal = true;
            mRefMapInternal = true;
        }
        
        return true;
    }
    
    public boolean renderToFile(String fileName)
    {
        boolean bSucess = false;
        
        if (mXML == null)
            return bSucess;
        
        ChartImager imager = new ChartImager();

        // mVDPData is null when the data is internal, so it is only rewound when present.
        if (mVDPData != null)
            mVDPData.rewind();
        
        try
        {
            bSucess = imager.RenderToFile(mXML.array(), mVDPData, fileName, 0, mWidth, mHeight, null, null, null, null);
        }
	    catch (Exception e)
	    {
	        e.printStackTrace();
	    }

        return bSucess;
    }
    
    public long getVDPid() {
		return mVDPid;
	}

	public void setVDPid(long mVDPid) {
		this.mVDPid = mVDPid;
	}
	
    public String getVizSourceId()
	{
		return mVizSourceId;
	}
    
    public void setVizSourceId(String mVizSourceId)
	{
		this.mVizSourceId = mVizSourceId;
	}
    
    public boolean getDataLinkState()
	{
		return mDataLinkState;
	}
    
    public void setDataLinkState(boolean linkState)
	{
		this.mDataLinkState = linkState;
	}

    /**
     * Size is reset to zero before rendering so a failed render leaves a zero size, which the size
     * getters treat as unknown.
     */
    private void setItemSize()
    {
        mWidth = 0;
        mHeight = 0;

        BufferedImage bufferedImage = render();
        if (bufferedImage != null)
        {
            mWidth = bufferedImage.getWidth();
            mHeight = bufferedImage.getHeight();
        }
    }
    
    @Override
    public Element createXMLElement(Element parentContainer)
    {   
        if (parentContainer == null)
            return null;
        
        Document outputDoc = parentContainer.getOwnerDocument();
        Element resultsContainer = null;

        try
        {
            resultsContainer = outputDoc.createElement("container"); //$NON-NLS-1$

            String visibility = "visible"; //$NON-NLS-1$
            if (!getVisible())
                visibility = "hidden"; //$NON-NLS-1$

            resultsContainer.setAttribute("text-align", getAlignment().toString().toLowerCase()); //$NON-NLS-1$
            resultsContainer.setAttribute("visibility", visibility); //$NON-NLS-1$
            
            // Set the page-break-before attribute if necessary
            if (getPageBreak())
                resultsContainer.setAttribute("page-break-before", "always"); //$NON-NLS-1$ //$NON-NLS-2$

            Element resultsLabel = outputDoc.createElement("label"); //$NON-NLS-1$
            resultsLabel.appendChild(outputDoc.createTextNode(getDescription()));
            resultsContainer.appendChild(resultsLabel);
            
            Element vgrElement = outputDoc.createElement("vgr:graph");                    //$NON-NLS-1$
            resultsContainer.appendChild(vgrElement);
            
            vgrElement.setAttribute("VDPId", Long.toString(mVDPid)); //$NON-NLS-1$
            
            vgrElement.setAttribute("ViZmlSource", mVizSourceId); //$NON-NLS-1$
            vgrElement.setAttribute("commandName", getProcedureName()); //$NON-NLS-1$
            if (getCreatorVersion().length() > 0)
            	vgrElement.setAttribute("creator-version", getCreatorVersion()); //$NON-NLS-1$
            if (this.mIsChart)
            {
                vgrElement.setAttribute("editor", "ChartEditor"); //$NON-NLS-1$  //$NON-NLS-2$
            }
            else
            {
                vgrElement.setAttribute("editor", "Graphboard"); //$NON-NLS-1$ //$NON-NLS-2$
            }
            
            // The prefix gains the source id on every call, so calling this twice appends the id
            // twice.
            mFilePref = mFilePref + "_" + mVizSourceId; //$NON-NLS-1$
            
            Element path = null;
            // Note: The file path is only specified is the vdp data is internal and managed.
            //       Internal managed items are represented by a empty vdp data. External 
            //       items are represented by a some (unpacked) data.
            if (!mVDPInternal)
            {
            	Element dataPath = outputDoc.createElement("vtb:dataPath"); //$NON-NLS-1$
            	dataPath.appendChild(outputDoc.createTextNode(mFilePref + "_chartData.bin")); //$NON-NLS-1$
            	vgrElement.appendChild(dataPath);
            }
               
            path = outputDoc.createElement("vtb:path"); //$NON-NLS-1$
            path.appendChild(outputDoc.createTextNode(mFilePref + "_chart.xml")); //$NON-NLS-1$
            vgrElement.appendChild(path);
           
    		// Add main data map.
    		vgrElement.setAttribute("dataMapId", Long.toString(mDataMapId)); //$NON-NLS-1$
    		vgrElement.setAttribute("dataMapURI", mDataMapURI); //$NON-NLS-1$
    		            
    		// Add ref data map.
    		vgrElement.setAttribute("refMapId", Long.toString(mRefMapId)); //$NON-NLS-1$
    		vgrElement.setAttribute("refMapURI", mRefMapURI); //$NON-NLS-1$

                // Set the main map data path
                if (!mDataMapInternal)
                {
                    Element mapDataPath = outputDoc.createElement("vtb:dataMapPath"); //$NON-NLS-1$
                    mapDataPath.appendChild(outputDoc.createTextNode(stripTemplateName(getDataMapURI()) + "_map.bin")); //$NON-NLS-1$
                    vgrElement.appendChild(mapDataPath);
                }
                
                // Set the reference map data path
                if (!mRefMapInternal)
                {
                    Element mapDataPath = outputDoc.createElement("vtb:refMapPath"); //$NON-NLS-1$
                    mapDataPath.appendChild(outputDoc.createTextNode(stripTemplateName(getRefMapURI()) + "_map.bin")); //$NON-NLS-1$
                    vgrElement.appendChild(mapDataPath);
                }

                // Set Csv file Ids, Paths. 

                if (mCsvFileIdsStr != null && mCsvFileNamesStr != null)
                {
                    vgrElement.setAttribute("csvFileIds", mCsvFileIdsStr); //$NON-NLS-1$
                    vgrElement.setAttribute("csvFileNames", mCsvFileNamesStr); //$NON-NLS-1$

                    // CSV paths are written only for files whose data has already arrived, one per
                    // id.
                    if (mCsvFileDataMap.size() > 0)
                    {
                        for (Long id : mCsvFileDataMap.keySet())
                        {
                            Element csvDataPath = outputDoc.createElement("vtb:csvPath"); //$NON-NLS-1$
                            csvDataPath.appendChild(outputDoc.createTextNode(id + "_csv.bin")); //$NON-NLS-1$

                            vgrElement.appendChild(csvDataPath);
                        }
                    }
                }

            parentContainer.appendChild(resultsContainer);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        return resultsContainer;
    }
    
    /**
     * Gets the GraphService field mapping from the chart adapter
     * @return JSONObject of the output item's V/D
     */
    public JSONObject getVDPNameMap()
    {
        return mChartAdapter.getVDPNameMap();
    }
    
    /**
     * Gets the dataset row count, externding over all the datafields, GraphService use
     * @return int row count
     */
    public int getVDPDatasetRowCount()
    {
        int rowCount = 0;
        VizDataProcessor dataProcessor = new VizDataProcessor();
        dataProcessor.readDataSources(mVDPData);
        
        Iterator<?> iterator = dataProcessor.getSources().iterator();
        try
        {
            while (iterator.hasNext()) 
            {
                int columnCount = ((VizDataSource) iterator.next()).getDataInArrayList().size();
                // The row count is the longest list among all sources; a failure while reading
                // leaves the count found so far.
                rowCount = columnCount > rowCount ? columnCount : rowCount;
            }
        }
        catch (Exception e) {
            // in case there is no data
            e.printStackTrace();
        }
        return rowCount;
    }
    
    /**
     * Gets the options map for GraphService engine, GraphService use
     * @param exporting
     *    is export, using different options for GraphService engine regarding the export option
     * @param exportFilePath
     *    absolute path on the server to save the exported file
     * @param gsServerURL
     * @param vdpURL
     * @param vdpPort
     * 
     * @return JSONObject String of the output items options map for GraphService engine
     */
    public String getChartOptions(boolean exporting, String exportFilePath, String gsServerURL, String vdpURL, int vdpPort )
    {
        JSONObject dataSourceOptions = new JSONObject();
        dataSourceOptions.put( "type", "spss" ); //$NON-NLS-1$ //$NON-NLS-2$
        dataSourceOptions.put( "format", "vdp" ); //$NON-NLS-1$ //$NON-NLS-2$
        dataSourceOptions.put( "utf8", ComponentState.isUnicodeServer()); //$NON-NLS-1$
        
        dataSourceOptions.put( "locale", ComponentState.getSPSSLocale().getLanguage() ); //$NON-NLS-1$
        dataSourceOptions.put( "vdpUrl", vdpURL ); //$NON-NLS-1$
        dataSourceOptions.put( "url", gsServerURL ); //$NON-NLS-1$
        dataSourceOptions.put( "port", vdpPort ); //$NON-NLS-1$
        
        mChartAdapter.getGraphServiceChartOptions().put("dataSource", dataSourceOptions); //$NON-NLS-1$

        if ( exporting )
        {
            JSONObject exportOption = new JSONObject();
            exportOption.put("format", "jpg" ); //$NON-NLS-1$ //$NON-NLS-2$
            exportOption.put( "quality", 100 ); //$NON-NLS-1$
            exportOption.put( "type", "file" ); //$NON-NLS-1$ //$NON-NLS-2$
            
            JSONObject exportSettings = new JSONObject();
            exportSettings.put( "path", exportFilePath ); //$NON-NLS-1$
            exportOption.put( "settings", exportSettings ); //$NON-NLS-1$
            
            mChartAdapter.getGraphServiceChartOptions().put( "export", exportOption ); //$NON-NLS-1$
        }
        else
        {
            mChartAdapter.getGraphServiceChartOptions().remove("export"); //$NON-NLS-1$
        }
        
        // The JSON writer escapes slashes, so they are restored for the URLs and paths.
        return mChartAdapter.getGraphServiceChartOptions().toString().replace("\\/", "/"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    /**
     * Currently does nothing.
     * @param stream The stream
     */
    public void serializeFromStream(FileInputStream stream)
    {
    }

    @Override
	public void notifyCompleteViZml(IViZmlContainer viz) 
	{
	    mXML = viz.getViZml();
	    
        if(VersionInfo.IsApplicationReactUI())
        {
            try 
            {
                Document doc = parseDomFromXml();
                initChartAdapter(doc);
                mChartAdapter.createChartOptions();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else
        { // if only ViZml chart
            mChartAdapter = new ViZmlChartAdapter();
        }

	    OutputManager.getOutputManager().removeViZml(viz.getViZmlId());
	    
	    // A ViZml id of zero means the variable data is a reference to data held by another output
	    // item, so no VDP will arrive and isComplete must not wait for one.
	    mVDPInternal = (viz.getVDPId() == 0);  // the vdp is defined by a reference to an output item
	}

	@Override
	public void notifyCompleteVDP(IVariableDataProcessor vdp) 
	{
	    // Each arriving VDP is matched against the chart data id first, then the main map id, then
	    // the reference map id, then the CSV file ids; if two of these ids are equal only the
	    // first match is filled.
	    if (vdp.getVDPId() == mVDPid)
	    {
	        mVDPData = vdp.getData();
            mVDPInternal = false;
        }
	    else if (vdp.getVDPId() == mDataMapId)
        {
            mDataMapData = vdp.getData();
            MapTemplateResolver.getInstance().put(mDataMapURI, mDataMapData.array());
            mDataMapInternal = false;
        }
	    else if (vdp.getVDPId() == mRefMapId)
        {
            mRefMapData = vdp.getData();
            MapTemplateResolver.getInstance().put(mRefMapURI, mRefMapData.array());
            mRefMapInternal = false;
        }
        else
        {
            long fileId = vdp.getVDPId();

            // mCsvFileIds is only set by setCsvFileIdsStr, so a VDP that matches none of the other
            // ids reaches this loop only after that setter has run.
            for (int i = 0; i < mCsvFileIds.length; i++)
            {
                // update when new requested CSV file received.
                if (fileId == mCsvFileIds[i])
                {
                    // The received buffer is kept under its id and also published to the template
                    // resolver under the file name at the same index, so mCsvFileIds and
                    // mCsvFileNames must list files in the same order.
                    mCsvFileDataMap.put(fileId, vdp.getData());

                    String key = mCsvFileNames[i];

                    MapTemplateResolver.getInstance().put(key, vdp.getData().array());
                }

            }
        }

	    // The manager entry is released whether or not the id matched anything here.
	    OutputManager.getOutputManager().removeVDP(vdp.getVDPId());
	}
	
    /**
     * @return the mDataMapId
     */
    public long getDataMapId()
    {
        return mDataMapId;
    }

    /**
     * @param dataMapId the mDataMapId to set
     */
    public void setDataMapId(long dataMapId)
    {
        this.mDataMapId = dataMapId;
    }

    /**
     * @return the mDataMap
     */
    public String getDataMapURI()
    {
        return mDataMapURI;
    }

    /**
     * @param dataMapURI the mDataMapURI to set
     */
    public void setDataMapURI(String dataMapURI)
    {
        this.mDataMapURI = MapTemplateResolver.changeProtocol(dataMapURI);
    }

    /**
     * @return the mRefMapId
     */
    public long getRefMapId()
    {
        return mRefMapId;
    }

    /**
     * @param mRefMapId the mRefMapId to set
     */
    public void setRefMapId(long mRefMapId)
    {
        this.mRefMapId = mRefMapId;
    }

    /**
     * @return the mRefMap
     */
    public String getRefMapURI()
    {
        return mRefMapURI;
    }

    /**
     * @param refMapURI the mRefMap to save
     */
    public void setRefMapURI(String refMapURI)
    {
        this.mRefMapURI = MapTemplateResolver.changeProtocol(refMapURI);
    }

    public void setCsvFileIdsStr(String ids)
    {
        mCsvFileIdsStr = ids;

        if (ids != null)
        {
            String[] fileIds = ids.split(";"); //$NON-NLS-1$
            mCsvFileIds = new long[fileIds.length];
            for (int i = 0; i < fileIds.length; i++)
            {
                try
                {
                    // An id that does not parse stays at zero and keeps its position, so it stays
                    // lined up with the file name list.
                    mCsvFileIds[i] = Long.valueOf(fileIds[i]).longValue();
                }
                catch (NumberFormatException e)
                {

                }
            }
        }
    }

    public void setCsvFileNamesStr(String fileNames)
    {
        mCsvFileNamesStr = fileNames;

        if (fileNames != null)
        {
            mCsvFileNames = fileNames.split(";"); //$NON-NLS-1$
        }
    }

    /**
     * Convert URI path to the simple file name by stripping the URI protocols
     * @param uri The template URI
     * @return The file name without path and ".smz" extension
     */
    public static String stripTemplateName(String uri)
    {
        if (uri == null || uri.length() == 0)
        {
            return uri;
        }
        int extPos = uri.indexOf(".smz"); //$NON-NLS-1$
        // Takes the part after the last slash up to ".smz", for example "a/b/world.smz" gives
        // "world"; a URI without ".smz" throws.
        String name = uri.substring(uri.lastIndexOf("/") + 1, extPos); //$NON-NLS-1$

        return name;
    }
    
    /**
     * Applies the given template to the chart
     * @param template  The full path of the template to be applied
     */
    public void applyTemplate(String template)
    {
        if (!getVisible())  // without UI, can't examine the state
            return;

        ((IChartItemUIAgent)getUIAgent()).applyTemplate(template);
    }

    /**
     * Applies the given stylesheet to the chart
     * @param sheet  The stylesheet to be applied
     */
    public void applyStylesheet(String sheet)
    {
        if (!getVisible())  // without UI, can't examine the state
            return;

        ((IGraphBoardItemUIAgent)getUIAgent()).applyStylesheet(sheet);
    }
    
    /**
     * Gets the type of export item, always an image for charts.
     *@return The type of the item.
     */
    @Override
    public ISpssExportable.ExportItemType getExportItemType()
    {
        return ISpssExportable.ExportItemType.eImage;
    }

	@Override
	public RenderedImage getExportRenderedImage()
	{
		return this.render();
	}

    /**
     * Gets the alignment of the export item: 0 for left, 1 for center,
     * 2 for right.
     *@return The alignment value.
     */
    @Override
    public int getExportAlignment()
    {
        OutputItemAlignment alignment = getAlignment();
        int exportAlignment = 0;
        if (alignment == OutputItemAlignment.Right)
        {
            exportAlignment = 2;
        }
        else if (alignment == OutputItemAlignment.Center)
        {
            exportAlignment = 1;
        }
        return exportAlignment;
    }
    
    public void setChartType(boolean isChart) {
        this.mIsChart = isChart;
    }

    @Override
    public void setCompressedXML(ByteBuffer xml)
    {
        this.mXML = xml;
        VizCache.getCache().clearItem(getId());
    }
    
    /**
     * Indicates whether the VDP  is stored internally and managed to the output manager.
     *
     * @return A boolean value indicating whether the variable data portion object is 
     *         stored internally to the output managed.
     */
    public boolean isVDPInternal()
    {
        return mVDPInternal;
    }
    
    
    /**
     * Gets the cached animation spec stripped from the specification
     * 
     * @return the cachedAnimationSpec
     */
    public AnimationSpecification getCachedAnimationSpec()
    {
        return mCachedAnimationSpec;
    }

    /**
     * Sets the cached animation spec stripped from the specification
     * 
     * @param cachedAnimationSpec
     *            the cachedAnimationSpec to set
     */
    public void setCachedAnimationSpec(AnimationSpecification cachedAnimationSpec)
    {
        this.mCachedAnimationSpec = cachedAnimationSpec;
    }
    
    public static String getImageMapName()
    {
        return "imageMap" + sImageMapFileIndex; //$NON-NLS-1$
    }

    /**
     * Get the element's CSV file map, which contains map file IDs and CSV file data buffer
     * @return csv file data map
     */
    public Map<Long, ByteBuffer> getCsvFileDataMap()
    {
        return mCsvFileDataMap;
    }

    /**
     * Adds CSV file data to the map and registers it as a URI resource
     * @param id 
     * @param fileName
     * @param data
     */
    public void addCsvFileDataToMap(Long id, String fileName, ByteBuffer data)
    {
        mCsvFileDataMap.put(id, data);
        MapTemplateResolver.getInstance().put(fileName, data.array());
    }
    
    public  IChartAdapter getChartAdapter()
    {
        return mChartAdapter;
    }

    private org.w3c.dom.Document parseDomFromXml()
    {
        // The stored ViZml is compressed and is expanded before parsing.
        InputSource inputSource = new InputSource(new ByteArrayInputStream(ZipUtil.decompressBytes(this.mXML.array())));
        DocumentBuilder builder  = null;
        Document doc = null;
        
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        
        try
        {
            factory.setNamespaceAware(false);
            factory.setValidating(false); 
            builder = factory.newDocumentBuilder();
            
            // The XHTML DTD is replaced by a stub and every other external entity by empty input,
            // so parsing never fetches outside resources.
            builder.setEntityResolver(new EntityResolver(){
                @Override
                public InputSource resolveEntity(String publicId, String systemId)
                        throws SAXException, java.io.IOException {
                    if (publicId != null && publicId.equals("-//W3C//DTD XHTML 1.0 Strict//EN")) //$NON-NLS-1$
                    {
                        // stub out the XHTML DTD
                        return new InputSource(new ByteArrayInputStream("<?xml version='1.0' encoding='utf-8'?>".getBytes())); //$NON-NLS-1$
                    }
                    // never load other external entities
                    return new InputSource(new ByteArrayInputStream(new byte[0]));
                }
            });
            doc = builder.parse( inputSource);
        }
        catch ( ParserConfigurationException | SAXException | IOException  e )
        {
            e.printStackTrace();
        }
        return doc;
    }

    private void initChartAdapter(Document doc)
    {
        ChartIdentifier chartIdentifier = new ChartIdentifier();
        ViZmlDocumentReader chartDoc = new ViZmlDocumentReader(doc);
        mChartAdapter = chartIdentifier.createChartAdapter(chartDoc, this.getProcedureName());
    }
    
    private void updateRelabelFromValues(Visualization visualization, VizDataProcessor dataReader)
	{
		if (dataReader != null)
		{
			Collection<VizDataSource> sources = dataReader.getSources();
			int nsrc = sources.size();
			if (nsrc == 0)
			{
				return;
			}
			// Convert collection to table
			Map<String, VizDataSource> srcMap = new HashMap<String, VizDataSource>();
			Iterator<VizDataSource> iSrc = sources.iterator();
			while (iSrc.hasNext())
			{
				VizDataSource ds = iSrc.next();
				srcMap.put(ds.getID(), ds);
			}
			VisualizationSpecification spec = visualization.getSpecification();
			VariableSpecification[] vars = spec.getVariableSpecifications();
			for (VariableSpecification varSpec : vars)
			{
				if (varSpec instanceof SourceVariableSpecification)
				{// Skip computed variables
					// Only categorical source variables whose first relabel sits under a format
					// with a scientific setting are changed, since their "from" text may differ in
					// form from the data.
					if (varSpec.getCategorical() == Boolean.TRUE)
					{
						SourceVariableSpecification svarSpec = (SourceVariableSpecification) varSpec;
						String srcName = svarSpec.getSourceName();
						DataSpecification srcSpec = svarSpec.getSource();
						if (srcSpec != null)
						{
							RelabelSpecification[] rels = svarSpec.findDescendantsOfType(RelabelSpecification.class);
							if (rels.length > 0)
							{
								RelabelSpecification rel = rels[0];
								Specification parent = rel.getParent();
								// If there is a format specification with a "use scientific" attribute, then
								// the relabel "from" values may be in a different numeric form than the values
								// in the data. The following code transforms relabel values to match the data.
								if( parent instanceof FormatSpecification )
								{
									FormatSpecification format = (FormatSpecification) parent;
									Boolean useScientific = format.getUseScientific();
									if( useScientific != null )
									{
										VizDataSource dataSource = srcMap.get(srcSpec.getId());
										if (dataSource != null)
										{
											String[] values = dataSource.getDoubleColumnAsString(srcName);
											if (values != null && values.length > 0)
											{
												Set<String> valueSet = new HashSet<String>(Arrays.asList(values)); 
												
												try
												{
													for( RelabelSpecification relabel : rels )
													{
														String relabelFrom = relabel.getFrom();
														
														boolean present = false;
														
														// Values are compared as numbers, so "1.0E2" matches
														// "100", and the relabel takes the data's exact
														// text.
														for( String value : valueSet )
														{
															Double dd1 = Double.valueOf(value);
															Double dd2 = Double.valueOf(relabelFrom);
															if( dd1.equals(dd2) )
															{
																relabel.setFrom(value);
																present = true;
																break;
															}
														}
														if( !present )
														{
															updateRelabelFromCatgoricalDomain(spec, varSpec, relabel);
														}
													}
												}catch(Exception e) {}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
    
    private void updateRelabelFromCatgoricalDomain(VisualizationSpecification spec, VariableSpecification variable, RelabelSpecification relabel)
    {
        CategoricalDomainSpecification[] ddd = spec.findDescendantsOfType(CategoricalDomainSpecification.class);
        CategoricalDomainSpecification domainSpec = null;
        for( CategoricalDomainSpecification d : ddd )
        {
            for( int i = 0; i < d.getCategoriesAndReferences().size(); ++i )
            {
                Object ref = d.getCategoriesAndReferences().get(i);
                if( ref instanceof VariableReferenceSpecification )
                {
                    VariableReferenceSpecification vps = (VariableReferenceSpecification) ref;
                    if( vps.getReference() == variable )
                    {
                        domainSpec = d;
                        break;
                    }
                }
            }
            // stop at the first domain that references the variable
            if( domainSpec != null )
            {
                break;
            }
        }
        
        String[] categories = null;
        
        if( domainSpec != null )
        {
            List<?> categoriesAndReferences = domainSpec.getCategoriesAndReferences();
            for( int i = 0; i < categoriesAndReferences.size(); ++i )
            {
                Object ref = categoriesAndReferences.get(i);
                if( ref instanceof FixedCategorySpecification )
                {
                    FixedCategorySpecification fixedCatSpec = (FixedCategorySpecification) ref;
                    Boolean remove = fixedCatSpec.getRemove();
                    // Only the first fixed category list not marked for removal is used.
                    if( remove == Boolean.FALSE )
                    {
                        categories = fixedCatSpec.getCategories();
                        break;
                    }
                }
            }
            if( categories!= null )
            {
                for( String category : categories )
                {
                    Double dd1 = Double.valueOf(category);
                    Double dd2 = Double.valueOf(relabel.getFrom());
                    
                    if( dd1.equals(dd2) )
                    {
                        relabel.setFrom(category);
                        return;
                    }
                }
            }
        }
    }

    private static VisualizationSpecification getErrorVis(String message)
            throws VisualizationException
    {
        VisualizationSpecification vs = new VisualizationSpecification();                   
        
        LabelSpecification labelSpec = new LabelSpecification(message);
        StyleSpecification style = new StyleSpecification();
        style.setColor(java.awt.Color.red);
        style.setTextLocationVertical(RelativeLocationType.POSITIVE);
        labelSpec.setStyle(style);
        
        LabelFrameSpecification frame = new LabelFrameSpecification(labelSpec);
            vs.addFrame(frame);

            LocationSpecification loc1 = new LocationSpecification(LocationPartType.TOP);
            loc1.setFixedValue(new Length("5%")); //$NON-NLS-1$
            frame.addLocation(loc1);

            LocationSpecification loc2 = new LocationSpecification(LocationPartType.BOTTOM);
            loc2.setFixedValue(new Length("50%")); //$NON-NLS-1$
            frame.addLocation(loc2);
        return vs;
    }

    private static BufferedImage getErrorImage(String message)
            throws VisualizationException
    {
        VisualizationSpecification vs = getErrorVis(message);
    
        Visualization v = VisualizationFactory.getInstance().makeVisualization(vs);
        v.setOutputSize(500, 500);
        return v.makeImage();
    }
    
    /**
     * Clears the visualization cache and asks every open data document to release memory after an
     * out-of-memory failure.
     */
    private void handleOutOfMemoryCondition()
    {
        // clear the viz cache
    	VizCache.getCache().clearCache();
    	
        // free the memory of any data documents that were in use
        int cnt = DataMgr.getDataMgr().getDataDocumentCount();
        
        for (int i = 0; i < cnt; i++)
        {
            DataMgr.getDataMgr().getDataDocument(i).releaseMemory();
        }
    }
}
