/*
 * Builds an interactive predictor-importance chart from a two-part JSON payload: item "0" is the
 * data model and item "1" is the view statistics. convertTemplate parses the payload and picks
 * slider stops from the predictor categories. It then applies a "filterBars" action for the
 * selected row range and exports a vis spec. The range is a "start,end" string of zero-based row
 * indexes, saved through serialize and the XML attribute. A restored range is read before the
 * template is rebuilt, so the rebuilt chart shows the saved slice.
 */
package com.qualara.java_client.core.documents.output.interactive;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.vis.engine.internal.nativeImpl.BasicFactory;
import com.ibm.vis.ui.awt.VisControl;
import com.qualara.java_client.core.documents.output.ProcedureAggregator;
import com.qualara.java_client.core.server.IDataStream;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.output.vis.charting.OutputVisComponent;
import com.qualara.output.vis.charting.OutputVisComponentImpl;
import com.qualara.output.vis.charting.nativeImpl.util.OutputVisComponentUtil;
import com.qualara.shared.export.table_export.TableImager;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PredictorImportanceInteractiveItem extends JsonInteractiveItem {
	/**
	 * Attribute name on the interactiveJSON element; restoreFromXMLElement reads the same string
	 * back, so changing it stops saved documents from restoring their range.
	 */
	private static final String SELECT_PREDICTOR_RANGE_KEY = "SelectedPreditorRange";
	/**
	 * Step between chosen predictor values, also used to extend the list past the last stop.
	 */
	private static final int PREDICTOR_INTERVAL = 9;
	
    /**
     * Null or empty means "not chosen yet"; getSelectedPredictorRange then fills in a default and
     * stores it here.
     */
    private String mSelectedPredictorRange = null;
    /**
     * Last category when importances are descending, so the least important predictor; stays null
     * otherwise.
     */
    private String mMinPredictor;
    private JSONArray mPredictorCategories;
    /**
     * Size of the first values array; the range message uses it to cap the upper predictor number.
     */
    private int mNumberOfPredictors;
    private List<String> mChosenPredictorValues = new ArrayList<String>();
    
    /**
     * Chains to the no-argument constructor first so subtype and description are set, then
     * overrides the locale and stores a preferred size of 700 high by 600 wide.
     */
    public PredictorImportanceInteractiveItem(String locale, String selectedPredictorRange)
    {
    	this();
    	mLocale = locale;
    	mSelectedPredictorRange = selectedPredictorRange;    	
    	mPreferredMainHeight = 700;
    	mPreferredMainWidth = 600;
    }
    
    public PredictorImportanceInteractiveItem(String locale)
    {
        this(locale, null);
    }
       
    public PredictorImportanceInteractiveItem() {
    	// properties common to all subtypes
       	mLocale = "en_US";
    	setSubType("PredictorImportanceInteractiveItem");
    	setDescription(mResBundle.getString("IDS_PREDICTOR_IMPORTANCE"));
    }

    @Override
    public String getItemTypeString()
    {
        return ("PredictorImportanceInteractive");
    }

    /**
     * Lazily builds and caches "0,X", where X is the second chosen value if at least two exist,
     * else 10. Example: categories "1".."30" give chosen values 1,10,19,28,37, so the default is
     * "0,10".
     */
    public String getSelectedPredictorRange(){
    	if(mSelectedPredictorRange == null || mSelectedPredictorRange.length() == 0){
    		mSelectedPredictorRange = String.format("%s,%s", 0, mChosenPredictorValues.size() > 1 ? 
    				mChosenPredictorValues.get(1) : 10);
    	}
    	
    	return mSelectedPredictorRange; 
    }
    
    @Override
    protected ByteBuffer convertTemplate(byte[] data){
    	mVisCompMain = new OutputVisComponentImpl();
    	mVisCompMain.setLocale( mLocale);
    	
    	InputStream tableJsonStream = TableImager.getProperInputStream(data);
        
		try {
        	JSONObject jsonRootTable = JSONObject.parse(tableJsonStream);
            mDataModelJson = (JSONObject)BasicFactory.getItem(jsonRootTable, "0");        
        	JSONObject viewStatJson = (JSONObject)BasicFactory.getItem(jsonRootTable, "1");
            
            // Must run before getSelectedPredictorRange below, because the default range is taken
            // from mChosenPredictorValues.
            setOrderedPredictorValues(viewStatJson);
            
            mVisCompMain.setViewStatJSON(viewStatJson);
            mVisCompMain.setViewDataModelJSON(mDataModelJson);
            
            final JSONArray dataArray = (JSONArray)BasicFactory.getItem(viewStatJson,"dataArray");
    		final JSONArray areas = (JSONArray)BasicFactory.getItem(((JSONObject) dataArray.get(0)),"values");
    		final JSONArray predictorCategories = ((JSONArray)areas.get(0));
    		// Set before the filter action, whose message is capped by this count.
    		mNumberOfPredictors = predictorCategories.size();
    		
    		// Non-numeric parts make parseInt throw; the catch below then prints it and the method
    		// returns null.
    		String[] range = getSelectedPredictorRange().split(",");
    		if(range.length > 1){
    			performFilterBarsAction(Integer.parseInt(range[0]), Integer.parseInt(range[1]));
    		} 
    		
    		mMainVisControl = new VisControl(null, null);
	    	// Width falls back to 700 and height to 600 when no positive size is set.
	    	JSONObject jsonVisSpec = OutputVisComponentUtil.exportComponentViewAsVisSpec(mMainVisControl,
                                                                                         mVisCompMain,
                                                                                         mWidth > 0 ? mWidth : 700, 
                                                                                         mHeight > 0 ? mHeight : 600);
	    	
	    	// If no "predictor" field exists this is null, the next line throws, and conversion
	    	// returns null.
	    	JSONObject predictorDataField =  findDataFieldByID(jsonVisSpec, "predictor");
	    	mPredictorCategories = (JSONArray)predictorDataField.get("categories");
	
	    	mIsTemplateConverted = true;
	    	tableJsonStream.close();
	    	
	    	// mMainVDPData is whatever updateMainVDPData produced during the filter action, not a
	    	// buffer built here.
	    	return mMainVDPData;
		}catch(Exception ex){
			ex.printStackTrace();
		}

		return null;
    }
    
    /**
     * Works on mVisCompMain, so convertTemplate or setMainVisComponent must have set it first.
     */
    public void performFilterBarsAction(int start, int end){
    	performFilterBarsAction(mVisCompMain, start, end);
    }
    
    public void performFilterBarsAction(OutputVisComponent outputVisComp, int start, int end){
    	// one-based predictor numbers for the message, because the row indexes are zero-based
    	int first = start + 1;
		int last = Math.min(end + 1, mNumberOfPredictors);
		String msg = start == 0 ? mResBundle.getString("IDS_TOP_TEN_PREDICTORS_SHOWN") :
			String.format(mResBundle.getString("IDS_RANGE_OF_PREDICTORS_SHOWN"),
					first, last, mNumberOfPredictors);
			
		// Building the params also records the new range in mSelectedPredictorRange before the
		// main data is refreshed.
		setActionsOnMain(outputVisComp, "filterBars", 
				createFilterBarsActionParams(start, end));
        updateMainVDPData();
    }
    
    /**
     * Builds the action JSON as text; (9,18) gives {"beginRowIndex": 9,"endRowIndex": 18}. The
     * stored range changes only if parsing succeeds; on IOException null is returned and the old
     * range stays.
     */
    private JSONObject createFilterBarsActionParams(int startRowIndex, int endRowIndex){
    	JSONObject selectFactors = null;
    	
    	try {
    		String spec = "{";
    		spec += "\"beginRowIndex\": " + startRowIndex + ",";
    		spec += "\"endRowIndex\": " + endRowIndex;
    		spec += "}";
    			
    		selectFactors = JSONObject.parse(spec);
    		mSelectedPredictorRange = String.format("%s,%s", startRowIndex, endRowIndex);
    		
    	} catch (IOException e) {
    		e.printStackTrace();
    	}

    	return selectFactors;
    }

	@Override
	public void setMainVisComponent(OutputVisComponent visComp, JSONObject viewStatJSON){
		// Keeps the data model from the last convertTemplate and pairs it with the supplied view
		// statistics.
		mVisCompMain = visComp;
		mVisCompMain.setViewStatJSON(viewStatJSON);
		mVisCompMain.setViewDataModelJSON( mDataModelJson);
		
        ArrayList<Object> busyListeners = new ArrayList<Object>();
        mVisCompMain.showView( busyListeners);
        updateMainVDPData(); // populate mMainVDPData
	}
	
	/**
	 * Returns the live list, so changes by callers change this item's stops.
	 */
	public List<String> getChosenPredictorValues(){
		return mChosenPredictorValues;
	}
	
	//stream save parent and then selected predictor range
	@Override
	public boolean serialize(IDataStream stream)
	{
		// Parent fields come first in the stream, and the read branch relies on the same order.
		if (!super.serialize(stream))
			return false;
		
		if (stream.isStoring()){
			OutputDataStream dataStream = (OutputDataStream)stream;
			dataStream.process(mSelectedPredictorRange);
			if(mOriginalVDPData != null){
				// Field order here must match the read branch: range, original length, original
				// bytes, then main length and bytes; with no original only the range and a zero
				// length are written.
				dataStream.process(mOriginalVDPData.limit());
				dataStream.process(mOriginalVDPData.array());
				if(mMainVDPData != null){
					dataStream.process(mMainVDPData.limit());
					dataStream.process(mMainVDPData.array());
				}else{
					dataStream.process(0);
				}
			}else{
				dataStream.process(0);
			}
		}else{ // retrieving document
			InputDataStream dataStream = (InputDataStream)stream;
			
			// The read branch always expects a range string before the length, as the store
			// branch always writes it.
			mSelectedPredictorRange = dataStream.retrieveString();
			// Zero means no original buffer was stored.
			int length = dataStream.retrieveInt();
			
			//retrieve original VDP buffer
			if (length > 0){
				// The main buffer is rebuilt from the original rather than read back, so the
				// stored main bytes after it are read and skipped here.
				mOriginalVDPData = ByteBuffer.wrap(dataStream.retrieveBytes(length));
				int mainLength = dataStream.retrieveInt();
				if (mainLength > 0){
					dataStream.retrieveBytes(mainLength);
				}
				
				// Rebuilding runs after the range was read above, so the saved range is applied
				// again; a failed conversion leaves mMainVDPData null.
				mMainVDPData = convertTemplate(mOriginalVDPData.array());
			}else{
				mOriginalVDPData = mMainVDPData = null;
			}
			
		}
		
		return true;
	}
	
	@Override
	public Element createXMLElement(Element parent)
	{
		// With no parent nothing is built and super is not called.
		if (parent == null){
			return null;
		}
		Element element = super.createXMLElement(parent);
		
		NodeList list = element.getElementsByTagName("interactiveJSON");
		if(list.getLength() > 0){
		    ((Element) list.item(0)).setAttribute(SELECT_PREDICTOR_RANGE_KEY, mSelectedPredictorRange);
		}
		
		parent.appendChild(element);
		return (element);		
	}
	
	@Override
	public void restoreFromXMLElement( Element element, ProcedureAggregator procedure)
	{        
    	Element interactiveJSON = procedure.getChildByTag(element, "interactiveJSON");
    	if(interactiveJSON != null){
    		// A missing attribute gives an empty string, which getSelectedPredictorRange treats as
    		// unset and replaces with its default.
    		mSelectedPredictorRange = interactiveJSON.getAttribute(SELECT_PREDICTOR_RANGE_KEY);
    	}
    	
        // Range is read before the parent restore, so it is already set if the parent rebuilds the
        // chart.
        super.restoreFromXMLElement( element, procedure);
	}
	
	@Override
    public List<BufferedImage> getVisibleViews()
    {
    	ArrayList<BufferedImage> images = new ArrayList<BufferedImage>();
    	images.add(render());
    	return images;
    }
    
	/**
	 * Renders from the original bytes on a separate component, so mVisCompMain is not touched.
	 * Returns an empty list when no original data exists, and a failure after the list is made
	 * leaves it empty.
	 */
	@Override
    public List<AView> getAllViews(){      
        List<AView> allViews = new ArrayList<AView>();
        		      
        if (mOriginalVDPData == null){
        	return allViews;
        }
        InputStream tableJsonStream = TableImager.getProperInputStream(mOriginalVDPData.array());
        String entry = "";
        try {
        	OutputVisComponent visComp = new OutputVisComponentImpl();
        	visComp.setLocale( mLocale);
        	
        	JSONObject jsonRootTable = JSONObject.parse(tableJsonStream);
        	JSONObject viewStatJson = (JSONObject)BasicFactory.getItem(jsonRootTable, "1");           
            
            VisControl control = new VisControl(this, entry);
             if( viewStatJson != null){
                 visComp.setViewStatJSON(viewStatJson);
     	         // Uses the data model from the last convertTemplate, not item "0" of these bytes.
     	         visComp.setViewDataModelJSON( mDataModelJson);
     	         
     	        String[] range = getSelectedPredictorRange().split(",");
	    		if(range.length > 1){
	    			// Besides filtering visComp, this rewrites mSelectedPredictorRange and
	    			// refreshes the main VDP data.
	    			performFilterBarsAction(visComp, Integer.parseInt(range[0]), Integer.parseInt(range[1]));
	    		} 
	    		
	            // Size falls back from the set size to the preferred size and then to 700 by 600;
	            // with mWidth 0 and a preferred width of 600 the width is 600.
	            JSONObject jsonVisSpec = OutputVisComponentUtil.exportComponentViewAsVisSpec(control,
	                                                                                         visComp,
	                                                                                         mWidth > 0 ? mWidth : mPreferredMainWidth > 0 ? mPreferredMainWidth : 700, 
	                                                                                         mHeight > 0 ? mHeight : mPreferredMainHeight > 0 ? mPreferredMainHeight : 600);
	            
         		control.setSpecification(jsonVisSpec);
         		
                 BufferedImage buffImage = (BufferedImage) control.makeImage();
                 allViews.add(
                 new AView( jsonVisSpec, buffImage));
            }
        }catch(Exception ex){
        	ex.printStackTrace();
        }
        
        return allViews;
    }

	/**
	 * Null until convertTemplate succeeds.
	 */
	public JSONArray getPreditorCategories() {
		return mPredictorCategories;
	}
	
	public String getMinPredictor(){
		return mMinPredictor;
	}
	
	@SuppressWarnings("unchecked")
	private void setOrderedPredictorValues(JSONObject viewStatJson){
		final JSONArray dataArray = (JSONArray)viewStatJson.get("dataArray");
		JSONObject mainData = (JSONObject)BasicFactory.getArrayItem(dataArray, 0);
		final JSONArray areas = (JSONArray)BasicFactory.getItem(mainData,"values");
		Object[] predictorCategories = ((JSONArray)BasicFactory.getArrayItem(areas, 0)).toArray();
		Object[] importanceValues = ((JSONArray)BasicFactory.getArrayItem(areas, 1)).toArray();
		List<Object> orderedValues = null;
		
		if(isDescending(importanceValues)){
			orderedValues = Arrays.asList(predictorCategories);
		}
		
		if(orderedValues != null){
			//store the min predictor
			mMinPredictor = String.valueOf(String.valueOf(orderedValues.get(orderedValues.size() - 1)));
			
			for(int i = 0; i < orderedValues.size(); i++){
				// include every 9th element in the list
				if(i % PREDICTOR_INTERVAL == 0){
					mChosenPredictorValues.add(orderedValues.get(i).toString());
				}
			}
			
			// ensure the min predictor is present in the list
			if(mChosenPredictorValues.indexOf(mMinPredictor) == -1){
				String previousPredictor = mChosenPredictorValues.get(mChosenPredictorValues.size() - 1);
				// PREDICTOR_INTERVAL predictors away
				mChosenPredictorValues.add(String.valueOf(Integer.parseInt(previousPredictor) + PREDICTOR_INTERVAL));
			}
		}
	}
	
	/**
	 * True for non-increasing values, ties allowed: [0.5,0.5,0.2] passes. Arrays of zero or one
	 * element also pass. Each element must be a Number.
	 */
	private boolean isDescending(Object[] values){
		for(int i = 0; i < values.length -1; i++){
			if(((Number)values[i]).doubleValue() < ((Number)values[i + 1]).doubleValue())
				return false;
		}
		
		return true;
	}
	
	/**
	 * Looks only at the fields of the first data entry and returns the first whose id matches, or
	 * null when there is no data entry or no match.
	 */
	private JSONObject findDataFieldByID(JSONObject visSpec, String id) {
		JSONObject result = null;
		JSONArray fields = null;
		JSONArray data = (JSONArray)visSpec.get("data");
		if(data.size() > 0)
		{
		    JSONObject chartData = (JSONObject)data.get(0);
		    fields = (JSONArray)chartData.get("fields"); 
		}
		
	    if (fields != null)
	    {
	        Iterator iter = fields.iterator();
	        while(iter.hasNext()){
	        	JSONObject field = (JSONObject)iter.next();
	            if(((String)field.get("id")).equals(id)){
	                result = field;
	                break;
	            }
	        }
	    }
	    return result;
	}
}
