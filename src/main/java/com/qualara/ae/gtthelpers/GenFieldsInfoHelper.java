/*
 * Builds, once in the constructor, a JSON array that describes the output fields of a join. It
 * writes one object per EDS output field. Then, for each GCDS entry and each predicate with a
 * positive item limit, it writes objects for the numbered key fields, the taxonomy-level fields
 * and the attribute fields. Names are the GCDS name, predicate, input field, 1-based item index
 * and, for taxonomy fields, a gen level, joined with SEPARATOR_CHAR. These match the field names
 * GttDataModelBuilder appends to the data model. The writer is the only mutable state, and getJson
 * reads it after construction.
 */
package com.qualara.ae.gtthelpers;

import com.qualara.ae.gtthelpers.GttSettings.NonEquiJoinOps;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.graph.PropertyGraph;
import com.qualara.utilities.strings.StringUtils;

import java.io.StringWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 
 * Generates complex json used by ASL. 
 *
 */
public class GenFieldsInfoHelper {
		
	/**
	 * May be null; getTaxonomyDepth then returns -1 and no taxonomy entries are written.
	 */
	private final PropertyGraph taxonomyGraph;
	private final Collection<String> edsOutputFields;
	private final Map<String, NonEquiJoinOps> gcdsMap;
	private final String edsName;
	/**
	 * Assigned in outputToJson, which the constructor calls, so it is set before any caller can
	 * reach getJson.
	 */
	private JsonWriter jsonWriter = null;
	
	/**
	 * this won't filter any fields
	 * @param edsName
	 * @param gcdsMap
	 * @param edsOutputFields
	 * @param taxonomyGraph
	 */
	public GenFieldsInfoHelper(String edsName, Map<String, NonEquiJoinOps> gcdsMap, Collection<String> edsOutputFields, PropertyGraph taxonomyGraph){
		this.edsName = edsName;
		this.edsOutputFields = edsOutputFields;
		this.gcdsMap = gcdsMap;
		this.taxonomyGraph = taxonomyGraph;
		outputToJson();
	}
	
	public String getJson(){
		return jsonWriter.toString();
	}
	
	
	private void outputToJson(){
		jsonWriter = new JsonWriter(new StringWriter(), false);		
		jsonWriter.openArray();
		
		outputEdsOutputFields();
		
		// maxGen is one less than the taxonomy depth. For example, depth 3 gives gen levels 1 and
		// 2 per item, while depth 1 or a null graph (depth -1) gives zero or a negative count, so
		// the level loop in outputTaxonomyFields never runs.
		int maxGen = getTaxonomyDepth() - 1;
		
		Iterator<Entry<String, NonEquiJoinOps>> gcdsIts = gcdsMap.entrySet().iterator();
		while(gcdsIts.hasNext()) {
			Entry<String, NonEquiJoinOps> gcdsEntry = gcdsIts.next();
			String gcdsName = gcdsEntry.getKey();
			NonEquiJoinOps nonEquiJoinOps = gcdsEntry.getValue();
			// GCDS entries without ops or attributes are skipped, as in the mapper model; the funcs
			// are read without checks.
			if (nonEquiJoinOps == null || nonEquiJoinOps.getAttributes() == null) {
				continue;
			}
			// The literal keys equal GttASL.KEY and GttASL.ATTRIBUTE. Only the first key name is
			// used below, and a null or empty key list still lets attribute entries be written.
			Collection<String> spatialNames = nonEquiJoinOps.getAttributes().get("key");
			Collection<String> nonSpatialNames =  nonEquiJoinOps.getAttributes().get("attributes");
			Map<String, Map<String, String>> funcDefs = nonEquiJoinOps.getFuncs().getFuncDefs();
			Iterator<Entry<String, Map<String, String>>> funcDefsIts = funcDefs.entrySet().iterator();
			while(funcDefsIts.hasNext()) {
				Entry<String, Map<String, String>> funcDefsEntry = funcDefsIts.next();
				String predicateName = funcDefsEntry.getKey();
				// A predicate whose limit is zero or less adds no entries at all.
				int maxItems = GttSettings.getMaxItems(funcDefsEntry.getValue());
				if(maxItems > 0){
					String spatialName = null;
					if(spatialNames != null && !spatialNames.isEmpty()){
						spatialName = spatialNames.iterator().next();				
					}
					
					// Within one predicate the array holds all key entries first, then all
					// taxonomy entries, then all attribute entries.
					outputSpatialFields(gcdsName, predicateName, spatialName, maxItems);
					
					outputTaxonomyFields(gcdsName, predicateName, spatialName, maxItems, maxGen);
					
					outputNonSpatialFields(gcdsName, predicateName, spatialName, maxItems, nonSpatialNames);										
				}
				
			}
		}
		
		jsonWriter.closeArray();
	}
	
	private int getTaxonomyDepth() {
		int depth = -1;
		if(taxonomyGraph != null) {
			depth = TaxonomyHelper.getDepth(taxonomyGraph);
		}
		return depth;
	}
	
	private void outputEdsOutputFields(){
		
		if(edsOutputFields != null){
			for(String fname : edsOutputFields){
				jsonWriter.openObject();
				jsonWriter.field(GttConstants.OutputFieldHistory.FIELDNAME, fname);
				jsonWriter.field(GttConstants.OutputFieldHistory.SOURCENAME, edsName);
				jsonWriter.closeObject();
			}			
		}
	}
	
	
	private void outputSpatialFields(String gcdsName, String predicateName, String spatialName, int maxItems){
		
		if(!StringUtils.isEmpty(spatialName)){
			// Example: GCDS "roads", predicate "near", key "geom" and maxItems 2 give fieldName
			// roads_near_geom_1 and roads_near_geom_2, with itemIndex 1 and 2.
			for(int i = 0; i < maxItems; i++){
				jsonWriter.openObject();
				
				
				int index = i + 1;
				String fname = gcdsName + GttConstants.SEPARATOR_CHAR + predicateName + GttConstants.SEPARATOR_CHAR + spatialName + GttConstants.SEPARATOR_CHAR + index;					
				jsonWriter.field(GttConstants.OutputFieldHistory.FIELDNAME, fname);

				jsonWriter.field(GttConstants.OutputFieldHistory.SOURCENAME, gcdsName);
				jsonWriter.field(GttConstants.OutputFieldHistory.PREDICATE, predicateName);
				jsonWriter.field(GttConstants.OutputFieldHistory.KEYINPUTFIELDNAME, spatialName);
				jsonWriter.field(GttConstants.OutputFieldHistory.ITEMINDEX, index);
				jsonWriter.field(GttConstants.OutputFieldHistory.FIELDTYPE, GttConstants.OutputFieldHistory.KEY);
				
				jsonWriter.closeObject();
			}
		}
	}
	
	private void outputTaxonomyFields(String gcdsName, String predicateName, String spatialName, int maxItems, int maxGen){
		if(!StringUtils.isEmpty(spatialName)){
			for(int i = 0; i < maxItems; i++){
				String fname = gcdsName + GttConstants.SEPARATOR_CHAR + predicateName + GttConstants.SEPARATOR_CHAR + spatialName + GttConstants.SEPARATOR_CHAR + (i + 1);
				for(int c = 0; c < maxGen; c++){
					// Continuing the example, item 1 at level 1 becomes roads_near_geom_1_gen_1
					// with taxonomyDepth 1.
					String fnamegen = fname + GttConstants.SEPARATOR_CHAR + GttConstants.GEN_SUFFIX + GttConstants.SEPARATOR_CHAR + (c + 1);
					
					jsonWriter.openObject();
					
					jsonWriter.field(GttConstants.OutputFieldHistory.FIELDNAME, fnamegen);
					jsonWriter.field(GttConstants.OutputFieldHistory.SOURCENAME, gcdsName);
					jsonWriter.field(GttConstants.OutputFieldHistory.PREDICATE, predicateName);
					jsonWriter.field(GttConstants.OutputFieldHistory.KEYINPUTFIELDNAME, spatialName);
					jsonWriter.field(GttConstants.OutputFieldHistory.ITEMINDEX, (i+1));
					jsonWriter.field(GttConstants.OutputFieldHistory.TAXONOMYDEPTH, (c+1));					
					jsonWriter.field(GttConstants.OutputFieldHistory.FIELDTYPE, GttConstants.OutputFieldHistory.TAXONOMY);
					
					jsonWriter.closeObject();
				}
			}
		}
	}
	
	private void outputNonSpatialFields(String gcdsName, String predicateName, String spatialName, int maxItems, Collection<String> nonSpatialNames){
		if(nonSpatialNames != null){
			// Items form the outer loop and attributes the inner one. With attributes a and b and
			// two items the order is roads_near_a_1, roads_near_b_1, roads_near_a_2,
			// roads_near_b_2, and the key name is not part of these names.
			for(int i = 0; i < maxItems; i++){
				String fname = gcdsName + GttConstants.SEPARATOR_CHAR + predicateName;
				for(String nonSpatial : nonSpatialNames){
					String fname2 = fname + GttConstants.SEPARATOR_CHAR + nonSpatial + GttConstants.SEPARATOR_CHAR + (i+1);
					jsonWriter.openObject();
					jsonWriter.field(GttConstants.OutputFieldHistory.FIELDNAME, fname2);
					jsonWriter.field(GttConstants.OutputFieldHistory.SOURCENAME, gcdsName);
					jsonWriter.field(GttConstants.OutputFieldHistory.PREDICATE, predicateName);
					// Attribute entries are written even when no key name was found; keyFieldName
					// is then left out of the object.
					if(spatialName != null) {
						jsonWriter.field(GttConstants.OutputFieldHistory.KEYINPUTFIELDNAME, spatialName);
					}
					
					jsonWriter.field(GttConstants.OutputFieldHistory.ATTRIBUTEINPUTFIELDNAME, nonSpatial);
					jsonWriter.field(GttConstants.OutputFieldHistory.ITEMINDEX, (i+1));					
					jsonWriter.field(GttConstants.OutputFieldHistory.FIELDTYPE, GttConstants.OutputFieldHistory.ATTRIBUTE);					
					jsonWriter.closeObject();
				}
				
			}
		}
	}
}
