/*
 * Loads the coordinate systems known to the Esri projection engine into lookup tables and answers
 * queries by numeric id, by WKT or by name. The constructor fills four Properties tables once.
 * Each query reads those tables and then calls PeFactory again to derive a bounding box and a JSON
 * metadata object. Geographic tables are checked before projected ones, so an id or name found in
 * both resolves as geographic. The iterators walk the id-keyed tables and rebuild each entry
 * through query(int).
 */
package com.qualara.ae.esri.metastore.searcher;

import com.esri.sde.sdk.pe.engine.PeCoordsys;
import com.esri.sde.sdk.pe.engine.PeDatum;
import com.esri.sde.sdk.pe.engine.PeGCSExtent;
import com.esri.sde.sdk.pe.engine.PeGeogcs;
import com.esri.sde.sdk.pe.engine.PeInteger;
import com.esri.sde.sdk.pe.engine.PeMetadata;
import com.esri.sde.sdk.pe.engine.PeParameter;
import com.esri.sde.sdk.pe.engine.PeProjcs;
import com.esri.sde.sdk.pe.engine.PeSpheroid;
import com.esri.sde.sdk.pe.factory.PeFactory;
import com.esri.sde.sdk.pe.factory.PeFactoryCodelist;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ae.helpers.CoordinateSystemHelper;
import com.qualara.ae.sharedobjectmodel.services.CoordinateSystemSearchService.CoordinateSearcher;
import com.qualara.ae.sharedobjectmodel.services.CoordinateSystemSearchService.CoordinateSystem;
import com.qualara.utilities.functional.Tuple2;

import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Default implementation of the coordinate system searcher.
 */
public class CoordinateSearcherImpl implements CoordinateSearcher {
	private final static Logger logger = Logger.getLogger(CoordinateSearcherImpl.class);
	/**
	 * Geographic systems keyed by code string; the value is the engine's toString text, which the
	 * queries treat as WKT.
	 */
	private Properties gcs_system_0;
	/**
	 * Geographic name to code string; if a name repeats in the code list, the last code read wins.
	 */
	private Properties gcs_system_1;
	/**
	 * Projected counterparts of the two geographic tables, filled the same way.
	 */
	private Properties projcs_system_0;
	private Properties projcs_system_1;
	
	public CoordinateSearcherImpl() {
		gcs_system_0 = new Properties();
		gcs_system_1 = new Properties();
		projcs_system_0 = new Properties();
		projcs_system_1 = new Properties();
		
		// init writes into the tables, so it must run after they are created.
		init();
	}
	
	/**
	 * Fills all four tables. A null code list only logs a warning and leaves that pair of tables
	 * empty, so lookups of that kind then miss.
	 */
	private void init() {
		//init geographic coordinate system
		int[] codes = PeFactoryCodelist.getList(1, new PeInteger());
		if(codes != null) {
			for(int item : codes) {
				PeGeogcs gcs = PeFactory.geogcs(item);
				// Both tables are written from the same code, so every value in the name table is
				// a key in the id table.
				gcs_system_0.setProperty(String.valueOf(gcs.getCode()), gcs.toString());
				gcs_system_1.setProperty(gcs.getName(), String.valueOf(gcs.getCode()));
			}
		} else {
			logger.warn("Could not load the Geographic coordinate system elements.");
		}
		
		//init projection coordinate system
		codes = PeFactoryCodelist.getList(2, new PeInteger());
		if(codes != null) {
			for(int item : codes) {
				PeProjcs pcs = PeFactory.projcs(item);
				projcs_system_0.setProperty(String.valueOf(pcs.getCode()), pcs.toString());
				projcs_system_1.setProperty(pcs.getName(), String.valueOf(pcs.getCode()));
			}
		} else {
			logger.warn("Could not load the Projection coordinate system elements.");
		}
	}
	
	/**
	 * Returns the engine's extent as two (longitude, latitude) pairs: upper-left is (left lon,
	 * north lat) and lower-right is (right lon, south lat). wkid must be a decimal integer string,
	 * or parseInt throws NumberFormatException.
	 */
	private Tuple2<Tuple2<Double, Double>, Tuple2<Double, Double>> generateBoundingBox(boolean isProjected, String wkid) {
		PeCoordsys coordSys = null;
		if(isProjected)
			coordSys = PeFactory.projcs(Integer.parseInt(wkid));
		else
			coordSys = PeFactory.geogcs(Integer.parseInt(wkid));
		
		// The metadata is fetched by the object's own type and code, so the extent matches the
		// system built above.
		PeMetadata metadata = PeFactory.metadata(coordSys.getType(), coordSys.getCode());
		PeGCSExtent ext = metadata.getGCSExtent();
		Tuple2<Double, Double> leftUpPnt = new Tuple2<Double, Double>(ext.getLLon(), ext.getNLat());
		Tuple2<Double, Double> rightLowPnt = new Tuple2<Double, Double>(ext.getRLon(), ext.getSLat());
		
		return new Tuple2<Tuple2<Double,Double>, Tuple2<Double,Double>>(leftUpPnt, rightLowPnt);
	}
	
	/**
	 * Projected systems get the keys projection, parameters and unit; geographic systems get datum
	 * (with a nested spheriod object, spelled as is), primem and unit. Any part the engine returns
	 * as null is left out instead of written as null.
	 */
	private JSONObject generateMetaData(boolean isProjected, String wkid) {
		JSONObject obj = new JSONObject();
		if(isProjected) {
			PeProjcs coordSys = PeFactory.projcs(Integer.parseInt(wkid));
			if(coordSys.getProjection() != null)
				obj.put("projection", coordSys.getProjection().getName());
			
			if(coordSys.getParameters() != null) {
				PeParameter[] params = coordSys.getParameters();
				JSONArray jArray = new JSONArray();
				for(PeParameter p : params) {
					// Null parameter entries are skipped, so the JSON array can be shorter than
					// the engine's array.
					if(p != null) {
						JSONObject param = new JSONObject();
						param.put("name", p.getName());
						param.put("value", p.getValue());
						jArray.add(param);
					}
				}
				obj.put("parameters", jArray);
			}
			
			if(coordSys.getUnit() != null) {
				JSONObject unit = new JSONObject();
				unit.put("display", coordSys.getUnit().getName());
				unit.put("value", coordSys.getUnit().getUnitFactor());
				obj.put("unit", unit);
			}
		} else {
			PeGeogcs coordSys = PeFactory.geogcs(Integer.parseInt(wkid));
			if(coordSys.getDatum() != null) {
				PeDatum datum = coordSys.getDatum();
				JSONObject jDatum = new JSONObject();
				jDatum.put("name", datum.getName());
				if(datum.getSpheroid() != null) {
					PeSpheroid spheroid = datum.getSpheroid();
					JSONObject jSpheroid = new JSONObject();
					jSpheroid.put("axis", spheroid.getAxis());
					jSpheroid.put("esquared", spheroid.getESquared());
					jSpheroid.put("flattening", spheroid.getFlattening());
					jSpheroid.put("semiminorAxis", spheroid.getSemiminorAxis());
					
					jDatum.put("spheriod", jSpheroid);
				}
				obj.put("datum", jDatum);
			}
			
			if(coordSys.getPrimem() != null) {
				JSONObject jPrimem = new JSONObject();
				jPrimem.put("name", coordSys.getPrimem().getName());
				jPrimem.put("value", coordSys.getPrimem().getLongitude());
				obj.put("primem", jPrimem);
			}
			
			if(coordSys.getUnit() != null) {
				JSONObject unit = new JSONObject();
				unit.put("display", coordSys.getUnit().getName());
				unit.put("value", coordSys.getUnit().getUnitFactor());
				obj.put("unit", unit);
			}
		}
		
		return obj;
	}
	
	/**
	 * Takes the text between the first double quote and the first quote-comma pair. For
	 * GEOGCS["GCS_Accra",DATUM[...] that gives GCS_Accra. Text lacking either marker gives an
	 * empty string after a warning.
	 */
	private String parseCoordinateName(String wkt) {
		int staIdx = wkt.indexOf("\"");
		int endIdx = wkt.indexOf("\",");
		
		if(staIdx >= 0 && endIdx >= 0) {
			return wkt.substring(staIdx+1, endIdx);
		} else {
			logger.warn("Occur the IO Exception during parse the Coordinate Sytem name form Well-known Text.");
			return "";
		}
	}
	
	//key: wkid, such as: 4326, 10010
	@Override
	public CoordinateSystem query(int wkid) {
		// The int becomes the string key of the id tables; 4326 becomes "4326". A miss in both
		// tables returns null.
		String condition = String.valueOf(wkid);
		if(gcs_system_0.containsKey(condition)) {
			String wkt = gcs_system_0.getProperty(condition);
			String csName = parseCoordinateName(wkt);
			return new CoordinateSystemHelper.Builder()
					.setWkid(wkid)
					.setIsProjectionSystem(false)
					.setCoordinateName(csName)
					.setWkt(wkt)
					.setEnvelope(generateBoundingBox(false, condition))
					.setMetaData(generateMetaData(false, condition))
					.build();
		} else if(projcs_system_0.containsKey(condition)) {
			String wkt = projcs_system_0.getProperty(condition);
			String csName = parseCoordinateName(wkt);
			return new CoordinateSystemHelper.Builder()
					.setWkid(wkid)
					.setIsProjectionSystem(true)
					.setCoordinateName(csName)
					.setWkt(wkt)
					.setEnvelope(generateBoundingBox(true, condition))
					.setMetaData(generateMetaData(true, condition))
					.build();
		}
		
		return null;
	}

	//key: wkt, such as: GEOGCS["GCS_Accra",DATUM["D_Accra",SPHEROID["Clarke_1880_RGS",6378249.145,293.465]],PRIMEM["Greenwich",0],UNIT["Degree",0.017453292519943295],AUTHORITY["EPSG",4223]]
	@Override
	public CoordinateSystem query(String wkt) {
		// Only the quoted name is matched, not the full text. A WKT whose name is known but whose
		// parameters differ still gets that system's id, envelope and metadata, while keeping the
		// caller's text.
		String csName = parseCoordinateName(wkt);
		
		if(gcs_system_1.containsKey(csName)) {
			String wkid = gcs_system_1.getProperty(csName);
			return new CoordinateSystemHelper.Builder()
					.setWkid(Integer.parseInt(wkid))
					.setIsProjectionSystem(false)
					.setCoordinateName(csName)
					.setWkt(wkt)
					.setEnvelope(generateBoundingBox(false, wkid))
					.setMetaData(generateMetaData(false, wkid))
					.build();
		} else if(projcs_system_1.containsKey(csName)) {
			String wkid = projcs_system_1.getProperty(csName);
			return new CoordinateSystemHelper.Builder()
					.setWkid(Integer.parseInt(wkid))
					.setIsProjectionSystem(true)
					.setCoordinateName(csName)
					.setWkt(wkt)
					.setEnvelope(generateBoundingBox(true, wkid))
					.setMetaData(generateMetaData(true, wkid))
					.build();
		}
		
		// Without a name match a placeholder is still returned: id -1, projected only when the
		// text contains PROJCS, and no envelope or metadata.
		return new CoordinateSystemHelper.Builder()
				.setWkid(-1)
				.setIsProjectionSystem(wkt.indexOf("PROJCS") != -1)
				.setCoordinateName(csName)
				.setWkt(wkt)
				.setEnvelope(null)
				.setMetaData(null)
				.build();
	}
	
	@Override
	public CoordinateSystem queryByCsName(String csName) {
		// Unlike query(String), the WKT comes from the cached table and an unknown name returns
		// null instead of a placeholder.
		if(gcs_system_1.containsKey(csName)) {
			String wkid = gcs_system_1.getProperty(csName);
			return new CoordinateSystemHelper.Builder()
					.setWkid(Integer.parseInt(wkid))
					.setIsProjectionSystem(false)
					.setCoordinateName(csName)
					.setWkt(gcs_system_0.getProperty(wkid))
					.setEnvelope(generateBoundingBox(false, wkid))
					.setMetaData(generateMetaData(false, wkid))
					.build();
		} else if(projcs_system_1.containsKey(csName)) {
			String wkid = projcs_system_1.getProperty(csName);
			return new CoordinateSystemHelper.Builder()
					.setWkid(Integer.parseInt(wkid))
					.setIsProjectionSystem(true)
					.setCoordinateName(csName)
					.setWkt(projcs_system_0.getProperty(wkid))
					.setEnvelope(generateBoundingBox(true, wkid))
					.setMetaData(generateMetaData(true, wkid))
					.build();
		}
		
		return null;
	}
	
	@Override
	public Properties getGeographics(boolean isWkidAsKey) {
		// Returns the live table, so changes made by a caller alter later lookups here.
		return isWkidAsKey ? gcs_system_0 : gcs_system_1;
	}

	@Override
	public Properties getProjections(boolean isWkidAsKey) {
		return isWkidAsKey ? projcs_system_0 : projcs_system_1;
	}
	
	@Override
	public Iterator<CoordinateSystem> projectionIterator() {
		// Key order is whatever the Properties table yields. Each next() runs query(int) again, so
		// every element costs fresh engine calls.
		Set<Object> keySet = projcs_system_0.keySet();
		final Iterator<Object> it = keySet.iterator();
		
		return new Iterator<CoordinateSystem>() {
			@Override
			public boolean hasNext() {
				return it.hasNext();
			}

			@Override
			public CoordinateSystem next() {
				String wkid = (String) it.next();
				// query(int) checks geographic ids first, so an id present in both tables comes
				// back here as a geographic system.
				return query(Integer.valueOf(wkid).intValue());
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}

	@Override
	public Iterator<CoordinateSystem> geographicIterator() {
		Set<Object> keySet = gcs_system_0.keySet();
		final Iterator<Object> it = keySet.iterator();
		
		return new Iterator<CoordinateSystem>() {
			@Override
			public boolean hasNext() {
				return it.hasNext();
			}

			@Override
			public CoordinateSystem next() {
				String wkid = (String) it.next();
				// Keys come from the geographic id table, which query(int) checks first, so each
				// element resolves as geographic.
				return query(Integer.valueOf(wkid).intValue());
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}
}
