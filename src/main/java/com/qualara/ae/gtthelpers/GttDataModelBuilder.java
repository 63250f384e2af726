/*
 * Derives the data model a join produces from the input models and the GCDS settings.
 * genGttDataModel keeps the EDS fields listed in edsOutputFields, or all of them when that is
 * null. It then appends the fields whose names GenFieldsInfoHelper describes: numbered key fields
 * copied from the prefixed key field, string taxonomy-level fields, and numbered attribute fields
 * copied from the prefixed attribute fields. The overloads that take separate EDS and GCDS models
 * first merge them through DMMergeUtils with SEPARATOR_CHAR. The static genMapperDataModel merges
 * the EDS model with each configured GCDS's key and attribute fields and appends four bookkeeping
 * fields.
 */
package com.qualara.ae.gtthelpers;

import com.qualara.ae.gtthelpers.GttSettings.NonEquiJoinOps;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.utils.DMMergeUtils;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.graph.PropertyGraph;
import com.qualara.utilities.strings.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class GttDataModelBuilder {


	/**
	 * May be null, in which case no taxonomy fields are generated.
	 */
	private final PropertyGraph taxonomyGraph;
	private final Collection<String> edsOutputFields;
	/**
	 * Maps each GCDS name to its join settings; entries with null ops or null attributes are
	 * skipped by both builders.
	 */
	private final Map<String, NonEquiJoinOps> gcdsMap;
	
	/**
	 * @param gcdsMap
	 * @param edsOutputFields . If null, all fields are kept
	 * @param taxonomyGraph
	 */
	public GttDataModelBuilder(Map<String, NonEquiJoinOps> gcdsMap, Collection<String> edsOutputFields, PropertyGraph taxonomyGraph) {
		this.gcdsMap = gcdsMap;
		this.edsOutputFields = edsOutputFields;
		this.taxonomyGraph = taxonomyGraph;
	}

	/**
	 * filter edsDm by edsOutputFields then add new Fields into it.
	 * @param originalDM
	 * @param newFieldNum This is an output param, if has item, it indicates the number of new fields.
	 * @return
	 */
	public DataModel genGttDataModel(DataModel originalDM, int[] newFieldNum) {

		if (originalDM != null) {
			// Filtering and generation both start from originalDM, so the new fields can copy
			// metadata from prefixed GCDS fields even when edsOutputFields drops those fields from
			// the returned model.
			DataModel dataModel = filterDataModel(originalDM);
			Collection<Field> newFields = genGttNewFields(originalDM);
			// newFieldNum is an optional one-slot out parameter; null or a zero-length array is
			// simply ignored.
			if (newFieldNum != null && newFieldNum.length > 0) {
				newFieldNum[0] = newFields.size();
			}
			// When nothing is generated, the filtered model is returned without a withFields call.
			return newFields.isEmpty() ? dataModel : dataModel.withFields(newFields.toArray(new Field[0]));
		}
		return null;
	}

	public DataModel genGttDataModel(DataModel originalDM) {
		return genGttDataModel(originalDM, (int[]) null);
	}

	public DataModel genGttDataModel(DataModel edsDM, Map<String, DataModel> gcdsDataModels) {
		return genGttDataModel(combineDataModels(edsDM,gcdsDataModels));
	}
	
	/**
	 * merge edsDM and gcdsDataModels then return the fields supposed to add
	 * @param edsDM
	 * @param gcdsDataModels
	 * @return
	 */
	public Collection<Field> genGttNewFields(DataModel edsDM, Map<String, DataModel> gcdsDataModels) {
		return genGttNewFields(combineDataModels(edsDM,gcdsDataModels));
	}
	
	public static DataModel genMapperDataModel(Tuple2<String, DataModel> eds, Map<String, DataModel> gcdsDataModels, GttSettings gttSettings) {
		
		// If any input is missing, or the GCDS model map is empty, the method returns null.
		if(eds != null && eds._1() != null && eds._2() != null && gcdsDataModels != null && !gcdsDataModels.isEmpty() && gttSettings != null) {
			final Map<String, Collection<String>> newOutputFields = new LinkedHashMap<String, Collection<String>>();
			final Map<String, DataModel> dataModelsMap = new LinkedHashMap<String, DataModel>();
			final Collection<String> gcdsNames = new ArrayList<String>();				
				
			// The EDS entry is put first, under its own name, with the output fields from the
			// settings.
			newOutputFields.put(eds._1(), gttSettings.getEdsOutputFields());
			dataModelsMap.put(eds._1(), eds._2());
				
			for (Entry<String, NonEquiJoinOps> entry : gttSettings.getGcdsMap().entrySet()) {
					
				String gcdsName = entry.getKey();
				NonEquiJoinOps ops = entry.getValue();
				if(ops != null && ops.getAttributes() != null) {
					// The LinkedHashSet keeps key names before attribute names and drops
					// duplicates. For example, key [geom] and attributes [name, geom] give [geom,
					// name].
					Set<String> names = new LinkedHashSet<String>();
					Collection<String> spatialFields = ops.getAttributes().get(GttConstants.GttASL.KEY);
					if(spatialFields != null) {
						names.addAll(spatialFields);
					}
					Collection<String> nonSpatialFields = ops.getAttributes().get(GttConstants.GttASL.ATTRIBUTE);
					if(nonSpatialFields != null) {
						names.addAll(nonSpatialFields);
					}
							
					newOutputFields.put(gcdsName, names);
					dataModelsMap.put(gcdsName, gcdsDataModels.get(gcdsName));
					// Only GCDS entries that pass the check above are named in the list handed to
					// the merge.
					gcdsNames.add(gcdsName);
				}							
			}
				
			// The merged model is extended with function name, distance, EDS line number and GCDS
			// name fields; only the distance field is continuous and real, and the other three are
			// nominal strings.
			return DMMergeUtils.getDataModelWithPrefix(newOutputFields, dataModelsMap, gcdsNames, GttConstants.SEPARATOR_CHAR)
					.withFields(new Field[] { new Field(GttConstants.FUNCTION_NAME, Measure.NOMINAL, Storage.STRING, Role.NONE),
											  new Field(GttConstants.DISTRANCE, Measure.CONTINUOUS, Storage.REAL, Role.NONE),
											  new Field(GttConstants.EDSLINENUM, Measure.NOMINAL, Storage.STRING, Role.NONE),
											  new Field(GttConstants.GCDS_NAME, Measure.NOMINAL, Storage.STRING, Role.NONE)
					});
				
		}
		return null;
	}

	private Collection<Field> genGttNewFields(DataModel originalDM) {

		// depth equals maxGen in GenFieldsInfoHelper. A taxonomy depth of 3 gives 2 levels, and
		// anything that leaves depth at zero or below adds no taxonomy fields.
		final int depth = getTaxonomyDepth() - 1;
		final Collection<Field> newFields = new ArrayList<Field>();
		Map<String, NonEquiJoinOps> maps = gcdsMap;
		Iterator<Entry<String, NonEquiJoinOps>> gcdsIts = maps.entrySet().iterator();
		while (gcdsIts.hasNext()) {
			Entry<String, NonEquiJoinOps> gcdsEntry = gcdsIts.next();
			String gcdsName = gcdsEntry.getKey();
			NonEquiJoinOps nonEquiJoinOps = gcdsEntry.getValue();
			// GCDS entries without ops or attributes are skipped, as in the mapper model.
			if (nonEquiJoinOps == null || nonEquiJoinOps.getAttributes() == null) {
				continue;
			}
			Collection<String> spatialNames = nonEquiJoinOps.getAttributes().get("key");
			Collection<String> nonSpatialNames = nonEquiJoinOps.getAttributes().get("attributes");
			Map<String, Map<String, String>> funcDefs = nonEquiJoinOps.getFuncs().getFuncDefs();
			Iterator<Entry<String, Map<String, String>>> funcDefsIts = funcDefs.entrySet().iterator();
			while (funcDefsIts.hasNext()) {
				Entry<String, Map<String, String>> funcDefsEntry = funcDefsIts.next();
				String predicateName = funcDefsEntry.getKey();
				int maxItems = GttSettings.getMaxItems(funcDefsEntry.getValue());
				if (maxItems > 0) {
					String spatialName = null;
					if (spatialNames != null && !spatialNames.isEmpty()) {
						spatialName = spatialNames.iterator().next();
						// Key and taxonomy fields need a non-empty first key name, but attribute
						// fields below are generated either way.
						if(!StringUtils.isEmpty(spatialName)){
							/* Key fields copy the metadata of the original prefixed key field;
							 * taxonomy fields are added per item and per level when the taxonomy is deep enough.
							 */ 
							Field originalField = originalDM.getFields().getField(gcdsName + GttConstants.SEPARATOR_CHAR + spatialName);
							newFields.addAll(genSpatialFields(gcdsName, predicateName, spatialName, maxItems,originalField));
							if (depth > 0) {								
								newFields.addAll(genTaxonomyFields(gcdsName, predicateName, spatialName, maxItems, depth));
							}
						}												
					}
					newFields.addAll(genNonSpatialFields(gcdsName, predicateName, maxItems, nonSpatialNames,originalDM));
				}
			}
		}
		return newFields;
	}

	private int getTaxonomyDepth() {
		int depth = -1;
		if (taxonomyGraph != null) {
			depth = TaxonomyHelper.getDepth(taxonomyGraph);
		}
		return depth;
	}

	private DataModel filterDataModel(DataModel dm) {
		DataModel dataModel = dm.filterFields(new Function1<Field, Boolean>() {

			@Override
			public Boolean apply(Field field) {
				// Evaluated once per field; a null list keeps every field.
				if (edsOutputFields != null) {
					return edsOutputFields.contains(field.getName());
				}
				return true;
			}
			
		});
		return dataModel;
	}

	/**
	 * copies the metadata of the original key field
	 * 
	 * @param gcdsName
	 * @param predicateName
	 * @param spatialName
	 * @param maxItems
	 * @param originalField
	 * @return
	 */
	private List<Field> genSpatialFields(String gcdsName, String predicateName, String spatialName, int maxItems, Field originalField) {
		List<Field> fields = new ArrayList<Field>();
		for (int i = 0; i < maxItems; i++) {
			// Item suffixes are 1-based, such as roads_near_geom_1 through roads_near_geom_N for
			// maxItems N.
			String fname = gcdsName + GttConstants.SEPARATOR_CHAR + predicateName + GttConstants.SEPARATOR_CHAR + spatialName + GttConstants.SEPARATOR_CHAR + (i + 1);				
			fields.add(createField(fname,originalField));
		}
		return fields;
	}

	/**
	 * measure=NOMINAL Role=INPUT storage=STRING
	 * 
	 * @param gcdsName
	 * @param predicateName
	 * @param spatialName
	 * @param maxItems
	 * @param maxGen
	 * @return
	 */
	private List<Field> genTaxonomyFields(String gcdsName, String predicateName, String spatialName, int maxItems, int maxGen) {
		List<Field> fields = new ArrayList<Field>();
		if (!StringUtils.isEmpty(spatialName)) {
			for (int i = 0; i < maxItems; i++) {
				String fname = gcdsName + GttConstants.SEPARATOR_CHAR + predicateName + GttConstants.SEPARATOR_CHAR + spatialName + GttConstants.SEPARATOR_CHAR + (i + 1);
				for (int c = 0; c < maxGen; c++) {
					String fnamegen = fname + GttConstants.SEPARATOR_CHAR + GttConstants.GEN_SUFFIX + GttConstants.SEPARATOR_CHAR + (c + 1);
					fields.add(new Field(fnamegen, Measure.NOMINAL, Storage.STRING, Role.INPUT));
				}
			}
		}
		return fields;
	}

	/**
	 * copies the metadata of the matching original attribute fields
	 * 
	 * @param gcdsName
	 * @param predicateName
	 * @param maxItems
	 * @param nonSpatialNames
	 * @param dm
	 * @return
	 */
	private List<Field> genNonSpatialFields(String gcdsName, String predicateName, int maxItems, Collection<String> nonSpatialNames,DataModel dm) {
		List<Field> fields = new ArrayList<Field>();
		String fname = gcdsName + GttConstants.SEPARATOR_CHAR + predicateName;
		if (nonSpatialNames != null) {
			for (int i = 0; i < maxItems; i++) {
				for (String nonSpatial : nonSpatialNames) {
					// For attribute "name" in GCDS "roads" under predicate "near", metadata comes
					// from roads_name and item 1 becomes roads_near_name_1.
					Field originalField = dm.getFields().getField(gcdsName + GttConstants.SEPARATOR_CHAR + nonSpatial);
					String nonSpaticalname = fname + GttConstants.SEPARATOR_CHAR + nonSpatial + GttConstants.SEPARATOR_CHAR + (i + 1);
					fields.add(createField(nonSpaticalname,originalField));
				}
			}
		}
		return fields;
	}
	
	private Field createField(String fieldName,Field originalField){
		// copy of the original field under a new name, set through an anonymous subclass
		return new Field(originalField){
			{
				// The instance initializer runs after Field's copy constructor, so it replaces the
				// copied name. The returned objects are instances of an anonymous subclass of
				// Field rather than of Field itself.
				name = fieldName;
			}
		};
	}
	
	private static DataModel combineDataModels(DataModel edsDM, Map<String, DataModel> gcdsDataModels){
		final Map<String, Collection<String>> newOutputFields = new LinkedHashMap<String, Collection<String>>();
		final Map<String, DataModel> dataModelsMap = new LinkedHashMap<String, DataModel>();
		final Collection<String> names = new ArrayList<String>();
		
		if(edsDM != null && edsDM.getFields() != null){
			// The EDS model is stored under a freshly generated GUID key and, unlike the GCDS
			// keys, is not added to the name list passed to the merge.
			final String edsKey = StringUtils.generateGUID();
			dataModelsMap.put(edsKey, edsDM);
			newOutputFields.put(edsKey, getFieldNames(edsDM));

		}
		
		if(gcdsDataModels != null && !gcdsDataModels.isEmpty()){
			dataModelsMap.putAll(gcdsDataModels);
			Iterator<Entry<String, DataModel>> gcdsIts = gcdsDataModels.entrySet().iterator();
			while(gcdsIts.hasNext()){
				Entry<String, DataModel> en = gcdsIts.next();
				newOutputFields.put(en.getKey(), getFieldNames(en.getValue()));
			}
			// The list order follows the iteration order of the gcdsDataModels map.
			names.addAll(gcdsDataModels.keySet());
		}		
		
		return DMMergeUtils.getDataModelWithPrefix(newOutputFields, dataModelsMap, names, GttConstants.SEPARATOR_CHAR);
	}
	
	private static Collection<String> getFieldNames(DataModel dm){
		Collection<String> fieldNames = new ArrayList<String>();
		// A model with a null field collection contributes an empty name list.
		if(dm.getFields() != null){
			Iterator<Field> its = dm.getFields().iterator();
			while(its.hasNext()){
				fieldNames.add(its.next().getName());
			}
		}
		return fieldNames;
	}

}
