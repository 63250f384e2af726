/*
 * Describes a geospatial read location on top of LocInfo. Read settings live in two places: the
 * inherited attribute map, and readProps, which is filled from parse properties. Each getter
 * checks the attributes first and falls back to readProps. shapeProps holds the resolved shapefile
 * paths set by the provider, and extraParams holds the parameters passed on to the stream
 * component. copy, withBranch and the write and read pair carry these stores over to new objects.
 */
package com.qualara.ae.geo.datareadprovider.reader;

import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.utilities.io.IOUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Properties;

public class GeoLocInfo extends LocInfo {

	/**
	 * These keys name the settings in both the attributes and readProps.
	 */
	public static final String GEO_SOURCE_TYPE 			= "geo.type";
	public static final String GEO_SOURCE_ORIGIN 		= "geo.location";
	public static final String GEO_QUERY_LAYER 			= "geo.layer";
	public static final String GEO_HAS_HEADER 			= "geo.header";
	
	public static final String GEO_PARSER_CLASS 		= "class";
	public static final String IS_ABSOLUTE 				= "isAbsolute";
	
	/**
	 * The layer returned by getQueryLayer when neither store names one.
	 */
	private final String ZERO_LAYER = "0";
	
	private static final String NAME = GeoLocInfo.class.getName();
	
	
	private Properties readProps= new Properties();
	private Properties shapeProps = new Properties();
	

	@Override
	public void write(DataOutput out) {
		super.write(out);
		try {
			byte[] raw = IOUtils.serializeObject(new Properties[] { readProps, shapeProps });
			out.writeInt(raw.length);
			out.write(raw);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	@Override
	public void read(DataInput in) {
		super.read(in);
		try {
			byte[] raw = new byte[in.readInt()];
			in.readFully(raw);
			// Index 0 is readProps and index 1 is shapeProps, matching the array built in write.
			Properties[] props = (Properties[]) IOUtils.deserializeObject(raw);
			readProps = props[0];
			shapeProps = props[1];
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public Properties getShapeProps() {
		return shapeProps;
	}

	public void setShapeProps(Properties shapeProps) {
		this.shapeProps = shapeProps;
	}
	private Collection<Parameter> extraParams = new ArrayList<Parameter>();

	protected GeoLocInfo(){
		super(NAME);
	}	
	
	protected GeoLocInfo(LocInfo other){
		super(other);
	}
	
	public GeoLocInfo(String name, Map<String, String> attributes){
		super(name, attributes);	
	}	
	
	/**
	 * Only the class name reaches the base constructor; the attributes are then copied into the
	 * inherited map.
	 */
	public GeoLocInfo(User user, Map<String, String> attributes){
		super(NAME);
		this.attributes.putAll(attributes);
	}
	
	public GeoLocInfo(User user, Map<String, String> attributes,  Collection<Parameter> extraParams){
		super(NAME);
		this.attributes.putAll(attributes);
		this.extraParams.addAll(extraParams);
	}
	
	/**
	 * parseInfo must hold type, location and class, because Properties rejects null values and a
	 * missing one throws NullPointerException. queryLayer and hasHeader are optional and are
	 * stored through String.valueOf, so values that are not strings are accepted.
	 */
	public GeoLocInfo(User user, Map<String, String> attributes,  Properties parseInfo){
		super(NAME , user, attributes);
		readProps.put(GEO_SOURCE_TYPE, parseInfo.getProperty("type"));
		readProps.put(GEO_SOURCE_ORIGIN, parseInfo.getProperty("location"));
		readProps.put(GEO_PARSER_CLASS, parseInfo.getProperty("class"));
		if(parseInfo.get("queryLayer") != null){
			readProps.put(GEO_QUERY_LAYER, String.valueOf(parseInfo.get("queryLayer")));
		}
		if(parseInfo.containsKey(IS_ABSOLUTE)){
			readProps.put(IS_ABSOLUTE, parseInfo.getProperty(IS_ABSOLUTE));
		}
		
		if(parseInfo.get("hasHeader") != null){
			readProps.put(GEO_HAS_HEADER, String.valueOf(parseInfo.get("hasHeader")));
		}
	}
	
	
	public GeoLocInfo(User user, Map<String, String> attributes,  Properties parseInfo, Collection<Parameter> extraParams){
		this(user, attributes, parseInfo);
		this.extraParams.addAll(extraParams);
	}
	
	public GeoLocInfo(String name){
		super(name);
	}

	@Override
	protected LocInfo build() {
		return new GeoLocInfo(NAME);
	}
	
	/**
	 * The cast holds only when the base copy produces a GeoLocInfo. Both Properties stores are
	 * copied entry by entry, and the copy's extraParams gets the same Parameter objects.
	 */
	@Override
	public GeoLocInfo copy() {
		GeoLocInfo geoLocInfo = (GeoLocInfo) super.copy();
		geoLocInfo.readProps.putAll(readProps);
		geoLocInfo.extraParams.addAll(extraParams);
		geoLocInfo.shapeProps.putAll(shapeProps);
		return geoLocInfo;
	}
	
	@Override
	public GeoLocInfo withBranch(String branch)
    {
		// Returns a changed copy while the receiver keeps its old branch, so callers must use the
		// result.
		GeoLocInfo g = copy();
        g.branch = branch;
        return g;   
    }
	
	@Override
	public GeoLocInfo withUser(User user){
		GeoLocInfo g = (GeoLocInfo) super.withUser(user);
		return g;
	}
	
	public String getSourceType(){
		if(attributes.containsKey(GEO_SOURCE_TYPE)){
			return attributes.get(GEO_SOURCE_TYPE);
		}else if(readProps.containsKey(GEO_SOURCE_TYPE)){
			return readProps.getProperty(GEO_SOURCE_TYPE);
		}
		return null;
	}
	
	public String getSourceOrigion(){
		if(attributes.containsKey(GEO_SOURCE_ORIGIN)){
			return attributes.get(GEO_SOURCE_ORIGIN);
		}else if(readProps.containsKey(GEO_SOURCE_ORIGIN)){
			return readProps.getProperty(GEO_SOURCE_ORIGIN);
		}
		return null;
	}
	
	public String getHasHeader(){
		if(attributes.containsKey(GEO_HAS_HEADER)){
			return attributes.get(GEO_HAS_HEADER);
		}else if(readProps.containsKey(GEO_HAS_HEADER)){
			return readProps.getProperty(GEO_HAS_HEADER);
		}
		return null;
	}
	
	
	public String getParserClass(){ 
		if(attributes.containsKey(GEO_PARSER_CLASS)){
			return attributes.get(GEO_PARSER_CLASS);
		}else if(readProps.containsKey(GEO_PARSER_CLASS)){
			return readProps.getProperty(GEO_PARSER_CLASS);
		}
		return null;
	}

	
	public String getQueryLayer(){ 
		if(attributes.containsKey(GEO_QUERY_LAYER)){
			return attributes.get(GEO_QUERY_LAYER);
		}else if(readProps.containsKey(GEO_QUERY_LAYER)){
			return readProps.getProperty(GEO_QUERY_LAYER);
		}
		return ZERO_LAYER;//if nothing is found, give back layer 0
	}
	
	public Collection<Parameter> getExtraParams()
	{
		return extraParams;
	}
	
	
	/**
	 * Updates whichever store already holds the origin, checking attributes first. If neither
	 * holds it, nothing changes and the method returns false.
	 */
	public boolean updateSourceOrigion(String sourceOrigion){
		boolean result = false;
		if(attributes.containsKey(GEO_SOURCE_ORIGIN)){
			attributes.put(GEO_SOURCE_ORIGIN, sourceOrigion);
			result = true;
		}else if(readProps.containsKey(GEO_SOURCE_ORIGIN)){
			readProps.put(GEO_SOURCE_ORIGIN, sourceOrigion);
			result = true;
		}
		return result;
	}
	
	/**
	 * Only the presence of the isAbsolute key counts, so a stored value of false still yields
	 * true.
	 */
	public boolean isAbsolutePath(){
		if(attributes.containsKey(IS_ABSOLUTE)){
			return true;
		}else if(readProps.containsKey(IS_ABSOLUTE)){
			return true;
		}
		return false;
	}
	
	public boolean isSplit(){
		return false;
	}
	
}
