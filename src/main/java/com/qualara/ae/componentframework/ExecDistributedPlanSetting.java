/*
 * Holds the mapper, reducer and finalizer specifications, the plan parameters string and two byte
 * payloads for one distributed plan, all fixed at construction. getPlanParametersMap parses the
 * parameters string as XML into name/value pairs. Equality and hashing cover all six fields and
 * compare the byte arrays by content, and toString prints only the arrays' lengths.
 */
package com.qualara.ae.componentframework;

import com.qualara.utilities.path.Path;
import com.qualara.xml.XmlElem;
import com.qualara.xml.XmlElemSeq;
import com.qualara.xml.XmlException;

import java.io.StringReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class is used as a parameter to the method NotificationCallback.invokeJob. It holds the mapper, reducer and
 * finalizer specifications, the plan parameters and the mapper share and instructions data of a distributed execution.
 * 
 */
public class ExecDistributedPlanSetting {
	private final static Logger log = LogManager.getLogger(ExecDistributedPlanSetting.class);
		
	private final String mapperSpec;
	private final String reducerSpec;
	private final String finalizerSpec;
	private final String planParameters;
	
	/**
	 * The constructor stores the caller's arrays by reference and the getters return that same
	 * reference, so changes made through either side show up here and in equals and hashCode.
	 */
	private final byte[] mapperShare;
	private final byte[] mapperInstructions;

    public ExecDistributedPlanSetting(String mapperSpec, String reducerSpec, String finalizerSpec, String planParameters, byte[] mapperShare, byte[] mapperInstructions) {
      this.mapperSpec = mapperSpec; 
      this.reducerSpec = reducerSpec;
      this.finalizerSpec = finalizerSpec;
      this.planParameters = planParameters;
      this.mapperShare = mapperShare;
      this.mapperInstructions = mapperInstructions;
    }

	/**
	 * @return the mapperSpec
	 */
	public String getMapperSpec() {
		return mapperSpec;
	}

	/**
	 * @return the reducerSpec
	 */
	public String getReducerSpec() {
		return reducerSpec;
	}

	/**
	 * @return the finalizerSpec
	 */
	public String getFinalizerSpec() {
		return finalizerSpec;
	}

	/**
	 * @return the planParameters
	 */
	public String getPlanParameters() {
		return planParameters;
	}

	/**
	 * @return the mapperShare
	 */
	public byte[] getMapperShare() {
		return mapperShare;
	}

	/**
	 * @return the mapperInstructions
	 */
	public byte[] getMapperInstructions() {
		return mapperInstructions;
	}

	/**
	 * Returns a new map on each call; a null planParameters gives an empty map.
	 */
	public Map<String, String> getPlanParametersMap(){
		Map<String, String> map = new HashMap<String,String>();
		if (planParameters==null) {
			return map;
		}
		try {
			// Parses the string as XML and takes every element on the /Parameters/Parameter path;
			// for example <Parameters><Parameter name="mapperCount" value="4"/></Parameters>
			// yields {mapperCount=4}.
			StringReader reader = new StringReader(planParameters);
			XmlElem xe = XmlElem.fromReader(reader).asElem();
			XmlElemSeq nodes = xe.findBy(new Path(ParameterConstants.PARAMETER_XPATH));
			for (XmlElem element : nodes) {
				String key = element.getAttr(ParameterConstants.PARAMETER_ATT_NAME);
				String value = element.getAttr(ParameterConstants.PARAMETER_ATT_VALUE);
				// If two elements share a name, the later one overwrites the earlier in the map.
				map.put(key, value);
			}
		} catch (XmlException e) {
			// A parse failure is logged rather than thrown, and the caller gets whatever entries
			// were added before it, possibly an empty map.
			if (log.isEnabled(Level.ERROR))
				log.error("cannot get the PlanParameters correctly",e);
		}
		return map;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Combines the fields in a fixed order with the multiplier 31 and counts a null field as
		// 0; the arrays are hashed by content to match equals.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((finalizerSpec == null) ? 0 : finalizerSpec.hashCode());
		result = prime * result + Arrays.hashCode(mapperInstructions);
		result = prime * result + Arrays.hashCode(mapperShare);
		result = prime * result
				+ ((mapperSpec == null) ? 0 : mapperSpec.hashCode());
		result = prime * result
				+ ((planParameters == null) ? 0 : planParameters.hashCode());
		result = prime * result
				+ ((reducerSpec == null) ? 0 : reducerSpec.hashCode());
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// Objects must be of exactly the same class, so an instance of a subclass never equals an
		// instance of this class.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ExecDistributedPlanSetting other = (ExecDistributedPlanSetting) obj;
		if (finalizerSpec == null) {
			if (other.finalizerSpec != null)
				return false;
		} else if (!finalizerSpec.equals(other.finalizerSpec))
			return false;
		// Arrays.equals compares contents, and two null arrays count as equal.
		if (!Arrays.equals(mapperInstructions, other.mapperInstructions))
			return false;
		if (!Arrays.equals(mapperShare, other.mapperShare))
			return false;
		if (mapperSpec == null) {
			if (other.mapperSpec != null)
				return false;
		} else if (!mapperSpec.equals(other.mapperSpec))
			return false;
		if (planParameters == null) {
			if (other.planParameters != null)
				return false;
		} else if (!planParameters.equals(other.planParameters))
			return false;
		if (reducerSpec == null) {
			if (other.reducerSpec != null)
				return false;
		} else if (!reducerSpec.equals(other.reducerSpec))
			return false;
		return true;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The "unknown" defaults only remain if building the size strings throws; in that case
		// both take the exception message.
		String mapperShareStr = "unknown";
		String mapperInstrStr = "unknown";
		
		try {
			// A 12-byte share prints as "[12]" and a null one as "NULL", which keeps binary
			// payloads out of logs.
			mapperShareStr = (mapperShare==null) ? "NULL" : "["+mapperShare.length+"]";
			mapperInstrStr = (mapperInstructions==null) ? "NULL" : "["+mapperInstructions.length+"]";
		} catch (Exception ex) {
			mapperShareStr = ex.getMessage();
			mapperInstrStr = ex.getMessage();
		}
		
		return "ExecDistributedPlanSetting [" 
				+ "mapperSpec=" + mapperSpec 
				+ ", reducerSpec=" + reducerSpec 
				+ ", finalizerSpec=" + finalizerSpec
				+ ", planParameters=" + planParameters 
				+ ", mapperShare=" + mapperShareStr 
				+ ", mapperInstructions=" + mapperInstrStr
				+ "]";
	}
	
}
