/*
 * Turns a cluster and outlier data table, plus the latest interaction event, into the field
 * descriptions and seven-column numeric rows that a bubble view draws. It also turns mouse events
 * on drawn elements back into outlier actions. processData is the entry point: processFields
 * rebuilds the field list and the cluster and outlier label lists, then processRows reads the
 * first interaction, updates the nearest-cluster mode and the selected outlier, and builds the
 * rows. getEventRawData maps a hit row back to its labels through the rows and lists from the
 * latest processData call. Both paths read and change the selection held in iSelectOutlier.
 */
package com.qualara.ac.output.vis.view.cluster;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.vis.engine.internal.nativeImpl.BasicFactory;
import com.ibm.vis.interaction.SceneItem;
import com.qualara.output.spec.generated.TemplateDataSpec;
import com.qualara.output.spec.generated.TemplateFieldSpec;
import com.qualara.output.vis.common.dataprovider.OutPutDataProviderField;
import com.qualara.output.vis.common.view.ViewDataDriver;
import com.qualara.output.vis.common.view.ViewInteractivityResult;

import java.util.ArrayList;
import java.util.List;

public class OutlierClustersBubble extends ViewDataDriver {

	/**
	 * Each row holds seven numbers in the same order as fields: cluster index, outlier index,
	 * probability, size, nearest cluster (or 1), connect flag and highlight flag.
	 */
	private List<List<Number>> rows=null;
	private List<OutPutDataProviderField> fields=null;
	
	/**
	 * Index into outlierList of the clicked outlier, or -1 when none is clicked; it persists
	 * across calls and is set by both processRows and getEventRawData.
	 */
	private int iSelectOutlier=-1;
	/**
	 * A persistent mode flag, switched on by a selectNearestCluster event and off by
	 * unselectNearestCluster; it chooses column 4 and which action names are written and matched.
	 */
	private boolean bShowNearestOutlier=false;
	/**
	 * Outlier category labels; column 1 of every row is an index into this list.
	 */
	private List<String> outlierList=null;
	private List<String> clusterList=null;
	
	@Override
	public List<List<Number>> getRows() {
		return rows;
	}

	@Override
	public List<OutPutDataProviderField> getFields() {
		return fields;
	}

	@Override
	public void processData(String sourceID, Object param) {
		// Only the first template data entry is used; its fields array must have at least five
		// entries, because processFields reads indexes 0 to 4.
		TemplateDataSpec data = this.templateDataArray[0];
		TemplateFieldSpec[] dataFields=data.fields;
		JSONArray dataValues=(JSONArray)data.values;
		JSONArray interactions=(JSONArray)BasicFactory.getItem(param, "interactions");

		// processFields runs first, so the outlier lookups in processRows see this call's outlierList.
		processFields(dataFields);
		processRows(dataValues, interactions);
	}
	
	private void processFields(TemplateFieldSpec[] dataFields) {
		List<OutPutDataProviderField> tempFields = new ArrayList<OutPutDataProviderField>();

		OutPutDataProviderField fCluster = new OutPutDataProviderField("cluster");
		fCluster.setLabel(dataFields[0].name);
		// The integers stored in column 0 of the rows are indexes into this list, and
		// getEventRawData turns them back into labels through it.
		this.clusterList = this.getFieldCatAsStringList(this.dataModelProvider, dataFields[0], 0);
		fCluster.setCategories(clusterList.toArray(new String[0]));
		tempFields.add(fCluster);
		
		OutPutDataProviderField fOutlierCluster = new OutPutDataProviderField("outlierCluster");
		fOutlierCluster.setLabel(dataFields[1].name);
		this.outlierList = this.getFieldCatAsStringList(this.dataModelProvider, dataFields[1], 0);
		fOutlierCluster.setCategories(outlierList.toArray(new String[0]));
		tempFields.add(fOutlierCluster);

		OutPutDataProviderField probability = new OutPutDataProviderField("probability");
		probability.setLabel(dataFields[2].name);
		probability.setNumericPattern("#.##");
		probability.setScientificPattern("0.00E0");
		tempFields.add(probability);
		
		OutPutDataProviderField outlierSize = new OutPutDataProviderField("outlierSize");
		outlierSize.setLabel(dataFields[3].name);
		outlierSize.setNumericPattern("#");
		outlierSize.setScientificPattern("0E0");
		tempFields.add(outlierSize);
		
		OutPutDataProviderField nearestCluster = new OutPutDataProviderField("nearestCluster");
		nearestCluster.setLabel(dataFields[4].name);
		tempFields.add(nearestCluster);
		
		// internal field
		OutPutDataProviderField connectCluster = new OutPutDataProviderField("connectCluster");
		// The two internal fields only label the connect and highlight flags that processRows
		// appends as the last two columns of each row.
		connectCluster.setLabel("internal field");
		tempFields.add(connectCluster);
		
		OutPutDataProviderField hightlightCluster = new OutPutDataProviderField("hightlightCluster");
		hightlightCluster.setLabel("internal field");
		tempFields.add(hightlightCluster);

		// The list order must match the column order of each row built in processRows.
		fields = tempFields;		
	}
	
	private void processRows(JSONArray dataValues, JSONArray interactions) {
		String eventId="";
		boolean bConnectOutlier=false;
		// Only the first interaction is inspected; an empty or absent array leaves the mode and
		// selection unchanged and only rebuilds the rows.
		if(BasicFactory.getJSONArraySize(interactions)>0){
			eventId= this.parseObjectAsString(BasicFactory.getItem(BasicFactory.getArrayItem(interactions, 0), "id"));
			if(eventId != null){
				if(eventId.equals("selectNearestCluster")){
					// This is a field, so the mode carries into later calls, while bConnectOutlier
					// is local and starts as false on every call.
					bShowNearestOutlier=true;
				}
				else if(eventId.equals("unselectNearestCluster")){
					bShowNearestOutlier=false;
				}
				else if(eventId.equals("connectOutlier")){
					bConnectOutlier=true;
				}
				else if(eventId.equals("selectOutlier")){
					// when a event_id equals "selectOutlier", 
					// 1. record which outlier needs to be highlighted 
					// 2. add an item, key: "action"  
					//    if "showNearestOutlier" is false 
					//      set the value with "clickOutlier"
					//    else 
					//      set the value with "clickNearestOutlier"
					String selectOutlier = parseObjectAsString(BasicFactory.getItem(BasicFactory.getItem(BasicFactory.getArrayItem(interactions, 0), "param"),"outlier"));
					// An unknown or missing label gives -1, which clears any earlier selection.
					iSelectOutlier = getOutlierIndex(selectOutlier);
					
					// The action is written into the interaction's own param object, because the
					// row loop reads it back from there; it must be set before that loop runs.
					JSONObject objParam = (JSONObject)BasicFactory.getItem(BasicFactory.getArrayItem(interactions, 0), "param");
					if(!bShowNearestOutlier){
						BasicFactory.put(objParam, "action", "clickOutlier");
					}
					else{
						BasicFactory.put(objParam, "action", "clickNearestOutlier");
					}

					bConnectOutlier=true;				
				}
				else if(eventId.equals("unselectOutlier")){
					// when a event_id equals "unselectOutlier", 
					// 1. set the iSelectOutlier with "undefine" 
					// 2. add an item, key: "action"  
					//    if "showNearestOutlier" is false 
					//      set the value with "unclickOutlier"
					//    else 
					//      set the value with "leaveNearestOutlier"
					iSelectOutlier=-1;
					JSONObject objParam = (JSONObject)BasicFactory.getItem(BasicFactory.getArrayItem(interactions, 0), "param");
					if(!bShowNearestOutlier){
						BasicFactory.put(objParam, "action", "unclickOutlier");
					}
					else{
						BasicFactory.put(objParam, "action", "leaveNearestOutlier");
					}
					bConnectOutlier=false;
				}
				else if(eventId.equals("hoverOutlier")){
					JSONObject objParam = (JSONObject)BasicFactory.getItem(BasicFactory.getArrayItem(interactions, 0), "param");
					if(!bShowNearestOutlier){
						BasicFactory.put(objParam, "action", "enterOutlier");
					}
					else{
						BasicFactory.put(objParam, "action", "enterNearestOutlier");
					}
					bConnectOutlier=true;	
				}
				else if(eventId.equals("leaveOutlier")){
					// when a event_id equals "leaveOutlier", 
					// 1. set the iSelectOutlier with "undefine" 
					// 2. add an item, key: "action"  
					//    if "showNearestOutlier" is false 
					//      set the value with "leaveOutlier"
					//    else set the value with "leaveNearestOutlier"
					iSelectOutlier=-1;
					
					JSONObject objParam = (JSONObject)BasicFactory.getItem(BasicFactory.getArrayItem(interactions, 0), "param");
					if(!bShowNearestOutlier){
						BasicFactory.put(objParam, "action", "leaveOutlier");
					}
					else{
						BasicFactory.put(objParam, "action", "leaveNearestOutlier");
					}
					
					bConnectOutlier=false;						
				}
			}
		}
		List<List<Number>> tmpRows = new ArrayList<List<Number>>();
		int valueSize = BasicFactory.getJSONArraySize(dataValues);
		if(valueSize>0){
			List<List<Number>> selectedRows = new ArrayList<List<Number>>();

			// dataValues is read by column: each inner array is one column, the size of column 0
			// gives the row count, and getObjectFrom2DArray(dataValues, c, i) reads column c of
			// row i.
			int rowSize = BasicFactory.getJSONArraySize((JSONArray)BasicFactory.getArrayItem(dataValues, 0));			
			for (int i=0;i<rowSize;i++){
				List<Number> tmpRow = new ArrayList<Number>();
				int nearestCluster=this.parseObjectAsInt(this.getObjectFrom2DArray(dataValues, 4, i));
				int outlierIndex = this.parseObjectAsInt(this.getObjectFrom2DArray(dataValues, 1, i));
				tmpRow.add(this.parseObjectAsInt(this.getObjectFrom2DArray(dataValues, 0, i)));
				tmpRow.add(outlierIndex);
				tmpRow.add(this.parseObjectAsDouble(this.getObjectFrom2DArray(dataValues, 2, i)));
				tmpRow.add(this.parseObjectAsDouble(this.getObjectFrom2DArray(dataValues, 3, i)));
				
				// Outside nearest-cluster mode, column 4 is the constant 1 instead of the nearest
				// cluster index.
				if(bShowNearestOutlier){
					tmpRow.add(nearestCluster);
				}
				else{
					tmpRow.add(1);
				}
				
				// Two internal columns follow: the connect line flag and the highlight flag,
				// both derived from the current action.
				// Rows of the selected outlier are appended last so that it is
				// displayed on top of the other elements in the graph.

				// when the event is connecting outliers 
				String selectOutlier=null;
				int selectOutlierIndex=-1;
				String action = null;	
				
				// The param is read when either flag is set. Otherwise action stays null, and both
				// flag columns fall to 0 for every row.
				if((bConnectOutlier&&!bShowNearestOutlier)||bShowNearestOutlier){
					selectOutlier=parseObjectAsString(BasicFactory.getItem(BasicFactory.getItem(BasicFactory.getArrayItem(interactions, 0), "param"),"outlier"));
					selectOutlierIndex = getOutlierIndex(selectOutlier);
					action= parseObjectAsString(BasicFactory.getItem(BasicFactory.getItem(BasicFactory.getArrayItem(interactions, 0), "param"), "action"));
				}
			
				// connect line flag for the selected outlier 
				if(bConnectOutlier&&!bShowNearestOutlier){
					if(action!=null){
						// Example: with outlierList [A,B,C] and param outlier B,
						// selectOutlierIndex is 1, so only rows whose column 1 is 1 get connect
						// flag 1.
						if(action.equals("clickOutlier")||action.equals("enterOutlier")){
							if(outlierIndex==selectOutlierIndex){
								tmpRow.add(1);
							}
							else{
								tmpRow.add(0);
							}
						}
						else if(action.equals("unclickOutlier")){
								tmpRow.add(0);
						}
						else if(action.equals("leaveOutlier")){
							// outlier select is "undefine" 
							if(outlierIndex==iSelectOutlier){
								// On a leave action, only rows of the clicked outlier in
								// iSelectOutlier keep their line; at -1 no row with a valid
								// outlier index matches.
								tmpRow.add(1);
							}
							else{
								tmpRow.add(0);
							}
						}
						else{
							tmpRow.add(0);
						}
					}
					else{
						tmpRow.add(0);
					}
				}
				else{
					tmpRow.add(0);
				}
			
				// highlight flag: 2 for a clicked outlier, 1 for a hovered one 
				if(bShowNearestOutlier&&action!=null){
					if(action.equals("clickNearestOutlier")){
						if(outlierIndex==selectOutlierIndex){
							tmpRow.add(2);
						}
						else{
							tmpRow.add(0);
						}
					}
					else if(action.equals("enterNearestOutlier")){
						if(outlierIndex==selectOutlierIndex){
							// hover
							tmpRow.add(1);
						}
						else{
							tmpRow.add(0);
						}
					}
					else if(action.equals("unclickNearestOutlier")){
							tmpRow.add(0);
					}
					else if(action.equals("leaveNearestOutlier")){
						// outlier select is "undefine" 
						if(outlierIndex==iSelectOutlier){
							// Leaving keeps the clicked outlier at 2, so moving the mouse away
							// does not drop a highlight set by a click.
							tmpRow.add(2);
						}
						else{
							tmpRow.add(0);
						}
					}
					else{
						tmpRow.add(0);
					}
				}
				else if(bConnectOutlier&&action!=null){
					if(action.equals("clickOutlier")){
						if(outlierIndex==selectOutlierIndex){
							tmpRow.add(2);
						}
						else{
							tmpRow.add(0);
						}
					}
					else if(action.equals("enterOutlier")){
						if(outlierIndex==selectOutlierIndex){
							// hover
							tmpRow.add(1);
						}
						else{
							tmpRow.add(0);
						}
					}
					else if(action.equals("unclickOutlier")){
							tmpRow.add(0);
					}
					else if(action.equals("leaveOutlier")){
						// outlier select is "undefine" 
						if(outlierIndex==iSelectOutlier){
							tmpRow.add(2);
						}
						else{
							tmpRow.add(0);
						}
					}
					else{
						tmpRow.add(0);
					}
				}
				else{
					tmpRow.add(0);
				}
				
				// Example: with outlier indexes [0,1,0,2] and iSelectOutlier 0, the output order
				// is rows 1 and 3, then rows 0 and 2, so the selected outlier is drawn last.
				if(outlierIndex==iSelectOutlier){
					selectedRows.add(tmpRow);
				}
				else{
					tmpRows.add(tmpRow);
				}
			}
			
			// The rows moved aside keep their relative order when appended.
			for(int i=0; i<selectedRows.size(); i++){
				tmpRows.add(selectedRows.get(i));
			}
		}
		rows = tmpRows;
	}

	@Override
	public ViewInteractivityResult getEventRawData(String event, SceneItem[] items) {
		// Only clicks and moves produce raw data; every other event returns null.
		if (!event.equals("MouseClicked") && !event.equals("MouseMoved")){			
			return null;
		}
		boolean bEventFromElement=false;
		JSONObject json= BasicFactory.createJSONObject();

		if(items!=null){
			for(SceneItem item : items){
				if(item.getType().equals("element")){
					// This local shadows the field. The index r is applied to this.rows as last
					// built by processRows, including the reordering that moved the selected
					// outlier's rows to the end.
					int[] rows = item.getRows();
					int r = rows[0];
					List<Number> row=this.rows.get(r);
					int clusterIndex = row.get(0).intValue();
					int outlierIndex = row.get(1).intValue();
					
					BasicFactory.put(json, "clusterId", this.clusterList.get(clusterIndex));
					BasicFactory.put(json, "outlier", this.outlierList.get(outlierIndex));

					bEventFromElement=true;
					
					if (!bShowNearestOutlier){
						if(event.equals("MouseClicked")){
							// A click toggles selection. Example: with iSelectOutlier -1, clicking
							// outlier 1 sets it to 1 with clickOutlier, and a second click on the
							// same outlier resets it to -1 with unclickOutlier.
							if(iSelectOutlier==outlierIndex){
								iSelectOutlier=-1;
								BasicFactory.put(json, "action", "unclickOutlier");
							}
							else{
								iSelectOutlier=outlierIndex;
								BasicFactory.put(json, "action", "clickOutlier");
							}
						}
						else if(event.equals("MouseMoved")){
							BasicFactory.put(json, "action", "enterOutlier");
						}
					}
					else{
						if(event.equals("MouseClicked")){
							if(iSelectOutlier==outlierIndex){
								iSelectOutlier=-1;
								BasicFactory.put(json, "action", "unclickNearestOutlier");
							}
							else{
								iSelectOutlier=outlierIndex;
								BasicFactory.put(json, "action", "clickNearestOutlier");
							}
						}
						else if(event.equals("MouseMoved")){
							BasicFactory.put(json, "action", "enterNearestOutlier");							
						}
					}
					// Only the first scene item of type element is used; any later items are
					// ignored.
					break;
				}
			}
		}
		
		// A move over no element yields a leave action. A click over no element returns an object
		// with no keys and leaves the selection unchanged.
		if(event.equals("MouseMoved")){
			if (!bEventFromElement){
				// the mouse is not over an element: 
				//    if "showNearestOutlier" is false 
				//      set the action with "leaveOutlier"
				//    else set the action with "leaveNearestOutlier"
				if (!bShowNearestOutlier){
					BasicFactory.put(json, "action", "leaveOutlier");
				}
				else{
					BasicFactory.put(json, "action", "leaveNearestOutlier");							
				}
			}
		}
		
		ViewInteractivityResult result = new ViewInteractivityResult();
		result.setEventRawData(json);
		return result;
	}

	/**
	 * Returns the index of the first entry in outlierList equal to the label, or -1 when the label
	 * is null, is rejected by the early check, or matches nothing. It depends on processFields
	 * having filled outlierList in the same processData call.
	 */
	private int getOutlierIndex(String outlierLabel){
		// look up the outlier index by its label
		int selectOutlierIndex=-1;
		if(outlierLabel==null||outlierLabel==""){
			return selectOutlierIndex;
		}
		
		for (int i=0; i<outlierList.size(); i++) {
			if (outlierLabel.equals(outlierList.get(i))) {
				selectOutlierIndex = i;
				break;
			}
		}
		return selectOutlierIndex;
	}
	
	@Override
	public boolean dataFieldLazyLoading() {
		return false;
	}

}
