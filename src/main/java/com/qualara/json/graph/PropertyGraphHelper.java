/*
 * Converts between a property graph and a JSON array of nested objects. Serializing starts from
 * each root and recurses through outgoing vertices, writing each property as a field and placing
 * children in a "childs" array. Parsing walks the same nesting back and rebuilds each vertex from
 * its "name" alone, connecting it to its parent. A one-element array carries the graph through the
 * recursion, because connect returns the graph that later calls must use.
 */
package com.qualara.json.graph;

import com.qualara.json.JArray;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.collections.Props;
import com.qualara.utilities.graph.PropertyGraph;
import com.qualara.utilities.graph.impl.PropertyGraphImpl;
import com.qualara.utilities.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Iterator;

/**
 * Helper class that has some functions for converting between PropertyGraphs and json.
 */

public class PropertyGraphHelper {
	public static String propertyGraphToJson(PropertyGraph propertyGraph) {
		JsonWriter jsonWriter = new JsonWriter(false);
		jsonWriter.openArray();
		Iterator<Props> its = propertyGraph.getAllRoots().iterator();
		while(its.hasNext()) {
			propertyGraphToJson(propertyGraph, its.next(), jsonWriter);
		}
		jsonWriter.closeArray();
		return jsonWriter.toString().trim();
	}
	
	private static void propertyGraphToJson(PropertyGraph propertyGraph, Props props, JsonWriter jsonWriter) {
		jsonWriter.openObject();
		Iterator<String> propKeyIter = props.iterator();
		while(propKeyIter.hasNext()) {
			String propKey = propKeyIter.next();
			// "@gtt" is written as a single array holding all its values. Every other key is
			// written once per value, so a key with two values produces two fields with the same
			// name.
			if("@gtt".equals(propKey)) {
				jsonWriter.field(propKey);
				jsonWriter.openArray();
				for (String propValue : props.getValues(propKey)) {
					jsonWriter.value(propValue);	
				}
				jsonWriter.closeArray();
			} else {
				for (String propValue : props.getValues(propKey)) {
					jsonWriter.field(propKey, propValue);	
				}
			}
		}
		
		// The "childs" field appears only for vertices with outgoing edges, so leaf objects have
		// no "childs" key.
		if(propertyGraph.getNumberOfOutgoingVertices(props) > 0) {
			jsonWriter.field("childs");
			Iterator<Props> its = propertyGraph.getOutgoingVertices(props).iterator();
			jsonWriter.openArray();
			while(its.hasNext()) {
				propertyGraphToJson(propertyGraph, its.next(), jsonWriter);
			} 
			jsonWriter.closeArray();
		}
		jsonWriter.closeObject();
	}
	
	public static PropertyGraph jsonToPropertyGraph(String json) {
		StringReader reader = new StringReader(json);
		// The graph is wrapped in an array so the recursive helper can replace it with the graph
		// returned by each connect call.
		PropertyGraph[] propertyGraph = new PropertyGraph[] {new PropertyGraphImpl()};
		JsonDeflater jsonDeflater = new JsonDeflater();
		JArray ja = null;
		try {
			ja = jsonDeflater.deflateArray(reader);
			for (int i = 0; i < ja.getSize(); i++) {
				JObject jObject = ja.getObject(i);
				//Get name of root object and create new props
				String name = jObject.getString("name");
				Props parentProps = new Props.Builder().set("name", new String[]{name}).build();
				//Continue with recursive method
				jsonToPropertyGraph(parentProps, jObject, propertyGraph);
			}
		} catch (IOException e) {
		}
		// If reading throws IOException, parsing stops and whatever graph was built up to that
		// point is returned.
		return propertyGraph[0];
	}

	public static PropertyGraph jsonToPropertyGraph(InputStream is) {
		byte[] bytes = IOUtils.toRawBytes(is);
		String json = null;
		try {
			// The bytes are decoded as UTF-8; if that throws, the platform default charset is used
			// instead.
			json = new String(bytes, "UTF-8");
		} catch (Exception e1) {
			json = new String(bytes);
		}
		
		return jsonToPropertyGraph(json);
	}
	
	/**
	 * Only "name" is copied from each child object, and edges get empty props, so other fields
	 * written by propertyGraphToJson are not restored.
	 */
	private static void jsonToPropertyGraph(Props parentProps, JObject jParentObject, PropertyGraph[] propertyGraph) {
		//Try to get Childs array from current JObject
		JArray jArray = jParentObject.getArray("childs");
		// An object without "childs" ends this branch of the recursion.
		if(jArray != null) {
			//If it exists iterate over children objects
			for (int i = 0; i < jArray.getSize(); i++) {
				JObject jObject = jArray.getObject(i);
				//Get name of child object and create new props
				Props props = new Props.Builder().set("name", new String[]{jObject.getString("name")}).build();
				//Connect props with parent object
				propertyGraph[0] = propertyGraph[0].connect(parentProps, props, Props.empty());
				//Continue with recursive method
				jsonToPropertyGraph(props, jObject, propertyGraph);
			}
		}
	}
		
}
