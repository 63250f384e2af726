/*
 * Base class that collects named statistics in three sorted maps and writes them in one pass:
 * scalar values, single coordinate arrays, and lists of coordinate arrays grouped under one
 * description. Callers fill it through addValue, addCoordinates and addListArrayValues. toXML
 * writes scalars, then arrays, then groups, each in key order because the maps are TreeMaps.
 * Arrays become XMLCoordinates with type 0 for int, 1 for double and 2 for string, and getValue
 * turns them back into arrays.
 */
package com.qualara.ac.km.output;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.variatedata.XMLCoordinates;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Implement this abstract class for supporting XML conversion.
 */
public abstract class XMLValueConvertible implements XMLConvertible{
	/**
	 * TreeMap keeps output sorted by name and rejects null names; putting a name again replaces
	 * the earlier value.
	 */
	protected Map<String, Object> singleValues = new TreeMap<String, Object>();
	protected Map<String, XMLCoordinates> arrayValues = new TreeMap<String, XMLCoordinates>();
	/**
	 * Each entry becomes one CoordinatesGroup element with its key as the description.
	 */
	protected Map<String, List<XMLCoordinates>> listArrayValues = new TreeMap<String, List<XMLCoordinates>>();
	
	
	
	/**
	 * For CoordinatesGroup. Each item in listCoordinates is written as a Coordinates element.
	 */
	public void addListArrayValues(String description, List<XMLCoordinates> listCoordinates){
		listArrayValues.put(description, listCoordinates);
	}
	
	public List<XMLCoordinates> getListArrayValues(String description){
		return listArrayValues.get(description);
	}

	/**
	 * Null scalars and Double values that MissingValue reports as missing are skipped. Null arrays
	 * are skipped too; these arise when the double or String overloads are given null.
	 */
	public void toXML(XMLStreamWriter xmlWriter) throws XMLStreamException {
		for(String name : singleValues.keySet()){
			Object value = singleValues.get(name);
			if(value != null){
				if(value instanceof Double){
					if(MissingValue.isMissing((Double)value)){
						continue;
					}
				}
				StatXMLHelper.writeStatisticElement(xmlWriter, name, singleValues.get(name));
			}
		}
		
		for(String name : arrayValues.keySet()){
			XMLCoordinates value = arrayValues.get(name);
			if(value!=null){
				StatXMLHelper.writeCoordinatesElement(xmlWriter, value);
			}
		}
		
		for(String key : listArrayValues.keySet()){
			List<XMLCoordinates> listCoor = listArrayValues.get(key);
			
			if(listCoor != null){
				xmlWriter.writeStartElement("CoordinatesGroup");
				xmlWriter.writeAttribute("description", key);
				for(XMLCoordinates coordinate : listCoor){
					StatXMLHelper.writeCoordinatesElement(xmlWriter, coordinate);
				}
				xmlWriter.writeEndElement();
			}
		}
	}
	
	protected void addCoordinates(String name, XMLCoordinates coordinates)
	{
		arrayValues.put(name,coordinates);
	}

	/**
	 * Unlike the double and String variants, there is no null check here; a null array fails at
	 * values.length.
	 */
	protected XMLCoordinates generateCoordinates_statistic(String name, int[] values) {
		ArrayList<Integer> tempValues = new ArrayList<Integer>(values.length);
		tempValues.addAll(ACUtils.toList(values));
		XMLCoordinates temp = new XMLCoordinates();
		temp.setIntVals(tempValues);
		temp.setType(0);
		temp.setStatistic(name);
		temp.setFeature("statistic");
		return temp;
	}
	
	/**
	 * Returns null for a null array; toXML skips it and getValue returns null for it.
	 */
	protected XMLCoordinates generateCoordinates_statistic(String name, double[] values) {
		if (values == null) {
			return null;
		}
		ArrayList<Double> tempValues = new ArrayList<Double>(values.length);
		tempValues.addAll(ACUtils.toList(values));
		XMLCoordinates temp = new XMLCoordinates();
		temp.setDoubleVals(tempValues);
		temp.setType(1);
		temp.setStatistic(name);
		temp.setFeature("statistic");
		return temp;
	}
	
	protected XMLCoordinates generateCoordinates_statistic(String name, String[] values) {
		if (values == null) {
			return null;
		}
		ArrayList<String> tempValues = new ArrayList<String>(values.length);
		tempValues.addAll(ACUtils.toList(values));
		XMLCoordinates temp = new XMLCoordinates();
		temp.setStringVals(tempValues);
		temp.setType(2);
		temp.setStatistic(name);
		temp.setFeature("statistic");
		return temp;
	}

	public void addValue(String name, Object value) {
		singleValues.put(name, value);
	}

	/**
	 * The array overloads store under the same map, so a later array with the same name replaces
	 * an earlier one of any type.
	 */
	public void addValue(String name, int[] values) {
		arrayValues.put(name, generateCoordinates_statistic(name, values));
	}

	public void addValue(String name, double[] values) {
		arrayValues.put(name, generateCoordinates_statistic(name, values));
	}

	public void addValue(String name, String[] values) {
		arrayValues.put(name, generateCoordinates_statistic(name, values));
	}
	
	/**
	 * Scalars are checked first, so a name stored as both a scalar and an array returns the
	 * scalar. For arrays, int values are tried, then double, then string, giving an int[],
	 * double[] or String[]; anything else gives null.
	 */
	public Object getValue(String name){
		if(singleValues.get(name)!=null){
			return singleValues.get(name);
		}
		if(arrayValues.get(name)!=null){
			if(arrayValues.get(name).getIntVals()!=null){
				return ACUtils.toArray(toList(arrayValues.get(name).getIntVals()));
			}
			if(arrayValues.get(name).getDoubleVals()!=null){
				return ACUtils.toDArray(toList(arrayValues.get(name).getDoubleVals()));
			}
			if(arrayValues.get(name).getStringVals()!=null){
				return ACUtils.toStringArray(toList(arrayValues.get(name).getStringVals()));
			}
		}
		return null;
	}
	/**
	 * Copies the values so that the array conversion works on a new list, not on the one stored in
	 * the coordinates.
	 */
	private<T> List<T> toList(ArrayList<T> values){
		List<T> ret = new ArrayList<T>();
		ret.addAll(values);
		return ret;
	}
}
