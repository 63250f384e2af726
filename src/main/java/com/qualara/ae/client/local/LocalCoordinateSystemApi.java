/*
 * Exposes coordinate-system lookups and projected-coordinate-system recommendations through
 * CoordinateSystemApi by adapting the results of two registry services. A searcher from
 * CoordinateSystemSearchService, registered under "coordinateSearch", supplies catalog listings
 * and single lookups. PCSAutoDectionService supplies recommendations. Both are fetched on first
 * use and cached in fields. Results are wrapped in anonymous CoordinateSystem or
 * RecommendedProjectCoordinateSystem views whose unit accessors read the "unit" object of the
 * searcher's JSON metadata, and recommendation failures are turned into ApiException.
 */
package com.qualara.ae.client.local;

import com.ibm.json.java.JSONObject;
import com.qualara.ae.client.CoordinateSystemApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.CoordinateSystem;
import com.qualara.ae.client.meta.RecommendedProjectCoordinateSystem;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.pcs.autodetection.exception.PCSAutoDectionException;
import com.qualara.ae.pcs.autodetection.service.PCSAutoDectionService;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.services.CoordinateSystemSearchService;
import com.qualara.ae.sharedobjectmodel.services.CoordinateSystemSearchService.CoordinateSearcher;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;

public class LocalCoordinateSystemApi implements CoordinateSystemApi {

	/**
	 * Null until getCoordinateSearcher first runs; every lookup in this class goes through that
	 * getter rather than this field.
	 */
	private CoordinateSearcher coordinateSearcher = null;
	private PCSAutoDectionService autoDectionService=null;

	/**
	 * The user and locale are not stored; both services are resolved lazily from ServiceRegistrar
	 * instead.
	 */
	public LocalCoordinateSystemApi(User user, Locale locale) {
	}

	/**
	 * The first call resolves the searcher from the registry and stores it, and later calls reuse
	 * the same instance.
	 */
	private CoordinateSearcher getCoordinateSearcher() {

		if (coordinateSearcher == null)
			coordinateSearcher = ServiceRegistrar.get().getService(CoordinateSystemSearchService.class)
					.getSearcher("coordinateSearch");

		return coordinateSearcher;
	}
	
	/**
	 * Same lazy pattern as the searcher: the first call stores the service and later calls reuse
	 * it.
	 */
	private PCSAutoDectionService getPCSAutoDectionService() {
		if (autoDectionService==null) {
			autoDectionService = ServiceRegistrar.get().getService(PCSAutoDectionService.class);
		}
		return autoDectionService;
	}
	
	private static final String UNIT = "unit";
	
	private static final String DISPLAY = "display";
	
	private static final String VALUE = "value";

	@Override
	public List<CoordinateSystem> getGeographics() throws ApiException {

		return getCoordinateSystems(getCoordinateSearcher().getGeographics(true));
	}

	@Override
	public List<CoordinateSystem> getProjections() throws ApiException {

		return getCoordinateSystems(getCoordinateSearcher().getProjections(true));
	}

	/**
	 * Each entry maps a well-known ID, held as a decimal string, to its WKT text; a non-numeric
	 * key makes Integer.valueOf throw NumberFormatException. Each entry also costs one query to
	 * the searcher to learn the projection flag and the metadata. When that query returns null,
	 * isProjection is false and both unit accessors return null. Result order follows Properties
	 * iteration, which is hash order rather than ID order.
	 */
	private List<CoordinateSystem> getCoordinateSystems(Properties properties) {

		List<CoordinateSystem> coordinateSystems = new ArrayList<CoordinateSystem>();

		for (Entry<Object, Object> entry : properties.entrySet()) {

			final Integer wellKnownId = Integer.valueOf((String) entry.getKey());
			final String wellKnownText = (String) entry.getValue();
			final String name = getCoordinateSystemName(wellKnownText);
			
			final CoordinateSystemSearchService.CoordinateSystem cs = getCoordinateSearcher().query(wellKnownId);
			final boolean isProjection = cs != null && cs.isProjectionSystem();
			final JSONObject jsonObj = cs != null ? cs.getMetaData() : null;

			coordinateSystems.add(new CoordinateSystem() {

				@Override
				public int getWellKnownId() {

					return wellKnownId;
				}

				@Override
				public String getName() {

					return name;
				}

				@Override
				public String getWellKnownText() {

					return wellKnownText;
				}

				@Override
				public CoordinateSystemUnit getUnit() {
					return new CoordinateSystemUnit() {
						@Override
						public String getDisplay() {
							// A null metadata object is the only case that yields null here.
							// Otherwise the metadata must hold a "unit" object with a "display"
							// entry.
							if (jsonObj != null) {
								return ((JSONObject) jsonObj.get(UNIT)).get(DISPLAY).toString();
							}
							return null;
						}

						@Override
						public Double getValue() {
							if (jsonObj != null) {
								// The unit value must be stored in the JSON as a Double, or this
								// cast fails.
								return (Double) ((JSONObject) jsonObj.get(UNIT)).get(VALUE);
							}
							return null;
						}
					};
				}

				@Override
				public boolean isProjection() {

					return isProjection;
				}

				@Deprecated
				@Override
				public String getMetaData() {
					return null;
				}
			});
		}
		return coordinateSystems;
	}

	/**
	 * Takes the text between the first double quote and the first quote-comma pair. For example,
	 * GEOGCS["GCS_WGS_1984",DATUM[...] yields GCS_WGS_1984. WKT without a quote followed by a
	 * comma makes end -1, and substring then throws.
	 */
	private String getCoordinateSystemName(String wkt) {

		int start = wkt.indexOf("\"");
		int end = wkt.indexOf("\",");
		return wkt.substring(start + 1, end);
	}

	/**
	 * Returns null for a null lookup result, so both getCoordinateSystem overloads return null for
	 * an unknown ID or name. Unlike the listing path, each accessor reads through to the search
	 * result on every call.
	 */
	private CoordinateSystem transformCoordinateSystems(CoordinateSystemSearchService.CoordinateSystem coordinateSystem) {
		if(coordinateSystem != null){
			final CoordinateSystemSearchService.CoordinateSystem cs = coordinateSystem;
			final JSONObject jsonObj = cs.getMetaData();

			return new CoordinateSystem() {
				@Override
				public int getWellKnownId(){return cs.getWellKnowId();}
				@Override
				public String getWellKnownText(){return cs.getWellKnowText();}
				@Override
				public String getName(){return cs.getCoordinateName();}
				@Override
				public CoordinateSystemUnit getUnit() {
					return new CoordinateSystemUnit() {
						@Override
						public String getDisplay() {
							if (jsonObj != null) {
								return ((JSONObject) jsonObj.get(UNIT)).get(DISPLAY).toString();
							}
							return null;
						}

						@Override
						public Double getValue() {
							if (jsonObj != null) {
								return (Double) ((JSONObject) jsonObj.get(UNIT)).get(VALUE);
							}
							return null;
						}
					};
				}
				@Override
				public boolean isProjection(){return cs.isProjectionSystem();}
				@Deprecated
				@Override
				public String getMetaData(){return null;}
			};
		}	
		return null;
	}
	
	/**
	 * Keeps each input key and pairs it with a list of views over the detected systems, in the
	 * order the service returned them. Each call to getTransformMethods builds a fresh list of
	 * copied tuples, so callers cannot alter the service's own list.
	 */
	private Map<String, List<RecommendedProjectCoordinateSystem>> generateRecommendedPCS(Map<String, List<CoordinateSystemSearchService.CoordinateSystem>> recommendedPCSs) throws PCSAutoDectionException{
		Map<String, List<RecommendedProjectCoordinateSystem>> returnedrecommendedPCS = new HashMap<String, List<RecommendedProjectCoordinateSystem>>();
	
		Iterator<Entry<String, List<CoordinateSystemSearchService.CoordinateSystem>>> recommendedPCSEntrySet = recommendedPCSs.entrySet().iterator();
		
		while(recommendedPCSEntrySet.hasNext()){
			Entry<String, List<CoordinateSystemSearchService.CoordinateSystem>> recommendedPCSEntry = recommendedPCSEntrySet.next();
			List<CoordinateSystemSearchService.CoordinateSystem> csList = recommendedPCSEntry.getValue();
			String wkid = recommendedPCSEntry.getKey();
			List<RecommendedProjectCoordinateSystem> recommendPCSList = new ArrayList<RecommendedProjectCoordinateSystem>();
			for(final CoordinateSystemSearchService.CoordinateSystem cs : csList){
			recommendPCSList.add(new RecommendedProjectCoordinateSystem()
			{
				@Override
				public int getWellKnownId()
				{
					return cs.getWellKnowId();
				}

				@Override
				public String getName()
				{
					return cs.getCoordinateName();
				}

				@Override
				public List<Tuple2<String, String>> getTransformMethods()
				{
					List<Tuple2<String, String>> returnTranformMethods = new ArrayList<Tuple2<String, String>>();
					List<Tuple2<String, String>> possibleTranformMethod = cs.dependingTransMethods();
					for(Tuple2<String, String> method: possibleTranformMethod){
					    Tuple2<String, String> methodInfo = new Tuple2<String, String>(method._1(), method._2());
				        returnTranformMethods.add(methodInfo);
					}
					return returnTranformMethods;
				}

				@Override
				public String getWellKnownText()
				{
					return cs.getWellKnowText();
				}
				
			});
			}
			returnedrecommendedPCS.put(wkid, recommendPCSList);
		}
		return returnedrecommendedPCS;
	}

	@Override
	public Map<String, List<RecommendedProjectCoordinateSystem>> getRecommendPCSs(
			Map<String, Properties> inputSR) throws ApiException {
		// The catch order matters. Detection errors keep their localized message, a malformed ID
		// becomes INVALID_WKID, and any other exception becomes INPUT_SPATIAL_INFO_INVALID.
		try{
		Map<String, List<CoordinateSystemSearchService.CoordinateSystem>> recommendedPCSs = this.getPCSAutoDectionService().autoDectectPCS(inputSR);
		return generateRecommendedPCS(recommendedPCSs);
		}catch(PCSAutoDectionException e){
			throw new ApiException(e.getLocMsg());
		}catch(NumberFormatException e){
			throw new ApiException(ApplicationCode.INVALID_WKID);
		}catch(Exception e){
			throw new ApiException(ApplicationCode.INPUT_SPATIAL_INFO_INVALID);
		}
	}

	@Override
	public CoordinateSystem getCoordinateSystem(int wkid) throws ApiException {
		CoordinateSystemSearchService.CoordinateSystem coordinateSystem = getCoordinateSearcher().query(wkid);
		return transformCoordinateSystems(coordinateSystem);
	}

	@Override
	public CoordinateSystem getCoordinateSystem(String csname) throws ApiException {
		// A name that StringUtils.isEmpty rejects returns null without querying the searcher.
		if(StringUtils.isEmpty(csname))return null;
		CoordinateSystemSearchService.CoordinateSystem coordinateSystem = getCoordinateSearcher().queryByCsName(csname);
		return transformCoordinateSystems(coordinateSystem);
	}

	@Override
	public Map<String, List<RecommendedProjectCoordinateSystem>> getRecommendPCSs(
			Map<String, Properties> inputSR, int maxNumber)
			throws ApiException {
		// Only PCSAutoDectionException is translated here, so other runtime exceptions reach the
		// caller unwrapped, unlike the overload without maxNumber.
		try{
			Map<String, List<CoordinateSystemSearchService.CoordinateSystem>> recommendedPCSs = this.getPCSAutoDectionService().autoDectectPCS(inputSR,maxNumber);
			return generateRecommendedPCS(recommendedPCSs);
			}catch(PCSAutoDectionException e){
				throw new ApiException(e.getLocMsg());
			}
	}

}
