/*
 * Collects localized messages into an insertion-ordered collection that folds duplicates together.
 * The collection can send its messages to a message service, merge with another collection, and
 * write to or read from a data stream. Two entries count as duplicates when bundle name, code,
 * sub-code and params all match; their extra parameters are then joined instead of being kept as
 * separate entries. ACLocMsg holds one message with its extra parameters, and its merge does the
 * joining that add relies on. The map stores each entry as both key and value, so a lookup returns
 * the stored instance, which merge then changes in place.
 */
package com.qualara.ac.tsc.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class ACLocMessages implements ACSerializable, Mergeable<ACLocMessages>, Iterable<ACLocMessages.ACLocMsg> {
	
	/**
	 * Key and value are the same instance. A map is used rather than a set so that add can fetch
	 * the stored equal instance and merge into it. Insertion order fixes the order of iteration,
	 * of sending and of writing.
	 */
	protected LinkedHashMap<ACLocMsg, ACLocMsg> messages = new LinkedHashMap<ACLocMsg, ACLocMsg>();
	
	/**
	 * With no extParams given, varargs passes an empty array here, not null.
	 */
	public void add(LocMsg msg, Object ... extParams) {
		add(new ACLocMsg(msg, extParams));
	}
	
	/**
	 * An equal message already present absorbs this one's extParams, and the new instance is
	 * dropped. For example, adding A with {x} and then A with {y} leaves one entry, A with {x, y}.
	 */
	public void add (ACLocMsg locMsg) {
		ACLocMsg duplicate = messages.get(locMsg);
		if (duplicate != null) {
			duplicate.merge(locMsg);
		} else {
			messages.put(locMsg, locMsg);
		}
	}

	/**
	 * A null set is ignored. Each element goes through the varargs add, so it gets an empty
	 * extParams array.
	 */
	public void add(Set<LocMsg> locMsgs) {
		if (locMsgs != null) {
			for (LocMsg msg : locMsgs) {
				add(msg);
			}
		}
	}

	/**
	 * Adds every entry of rhs in rhs's order, so equal entries merge into this collection's
	 * instances. Entries of rhs that are new here are stored directly, so both collections then
	 * hold the same objects.
	 */
	@Override
	public void merge(ACLocMessages rhs) {
		for (ACLocMsg element : rhs) {
			add(element);
		}
	}

	@Override
	public Iterator<ACLocMsg> iterator() {
		return messages.keySet().iterator();
	}
	
	@Override
	public int getNMerged() {
		return 0;
	}
	
	/**
	 * Returns the map's live key set, not a copy, so changes made through it alter this
	 * collection.
	 */
	public Set<ACLocMsg> getACLocMsg() {
		return messages.keySet();
	}
	
	/**
	 * With no messages this returns the immutable empty set from Collections; otherwise it returns
	 * a new ordered set. toLocMsg keeps only params, so the extra parameters are not in the
	 * result.
	 */
	public Set<LocMsg> getLocMsg() {
		Set<LocMsg> result = Collections.emptySet();
		Set<ACLocMsg> msgs = getACLocMsg();
		if (msgs.size() > 0) {
			result = new LinkedHashSet<LocMsg>(msgs.size());
			for (ACLocMsg msg : msgs) {
				result.add(msg.toLocMsg());
			}
		}
		return result;
	}
	
	/**
	 * Each message is sent with getAllParams, so any extra parameters arrive joined into one
	 * trailing string argument.
	 */
	public void sendWarningMessages(ACMessageService service) {
		for (ACLocMsg locMsg : messages.keySet()) {
			service.sendWarningMessage(locMsg, locMsg.getAllParams());
		}
	}
	
	public void sendInfoMessages(ACMessageService service) {
		for (ACLocMsg locMsg : messages.keySet()) {
			service.sendInfoMessage(locMsg, locMsg.getAllParams());
		}
	}

	public void sendTraceMessages(ACMessageService service) {
		for (ACLocMsg locMsg : messages.keySet()) {
			service.sendTraceMessage(locMsg, locMsg.getAllParams());
		}		
	}
	
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		int n = dataInput.readInt();
		for (int i = 0; i < n; i++) {
			ACLocMsg element = ACSerializationUtils.readObject(ACLocMsg.class, dataInput);
			messages.put(element, element);
		}
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Layout is an int count, then each entry in iteration order; readObject reads in exactly
		// this order.
		dataOutput.writeInt(messages.size());
		for (ACLocMsg msg : messages.keySet()) {		
			ACSerializationUtils.writeObject(ACLocMsg.class, msg, dataOutput);
		}
	}
	
    /**
     * One message, identified by bundle name, code, sub-code and params, plus extParams, which
     * collect extra values across merges.
     */
    public static class ACLocMsg implements LocMsgId, ACSerializable, Mergeable<ACLocMsg>{
        
        protected String code;
        protected String subCode;
        protected String bundleName;
        protected Object [] params;
        protected Object [] extParams;
                
        /**
         * Leaves every field null until readObject fills it.
         */
        public ACLocMsg(){}
        public ACLocMsg(LocMsg locMsg, Object ... extParams){
            code = locMsg.getCode();
            subCode = locMsg.getSubCode();
            bundleName = locMsg.getBundleName();
            params = locMsg.getParams();
            this.extParams = extParams;
        }
        
        public String getBundleName() {
            return bundleName;
        }
        
        public String getCode() {
            return code;
        }
        
        public String getSubCode() {
            return subCode;
        }
        
        public Object[] getParams() {
            return params;
        }
        
        public Object[] getExtParams(){
            return extParams;
        }
        
        public LocMsg toLocMsg(){
            return new LocMsg(this, params);
        }
        
        /**
         * Returns params unchanged when there are no extParams, and null when both are null.
         * Otherwise the joined extParams string becomes one extra last element. For example,
         * params {a, b} with extParams {x, y} gives {a, b, "x,y"}; params null with {x} gives
         * {"x"}; params {a} with an empty extParams gives {a, null}.
         */
        public Object[] getAllParams(){
            Object [] result = null;
            if (params != null) {
                result = params;
                if (extParams != null) {            
                    result = new Object[params.length+1];
                    System.arraycopy(params, 0, result, 0, params.length);
                    result[params.length] = concateExtParams();
                }
            } else if (extParams != null) {
                result = new Object[] {concateExtParams()};
            }
            return result;
        }
        
        /**
         * Joins the toString values of extParams with commas and no spaces, so {3, "b"} gives
         * "3,b". A null or empty array gives null.
         */
        private String concateExtParams(){
            String result = null;
            if (extParams != null && extParams.length > 0) {
                StringBuilder builder = new StringBuilder();
                boolean isComma = false;
                for (Object obj : extParams) {
                    if (isComma) {
                        builder.append(",");
                    } else{
                        isComma = true;
                    }
                    builder.append(obj.toString());
                }
                result = builder.toString();
            }
            return result;
        }
        
        @Override    
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((bundleName == null) ? 0 : bundleName.hashCode());
            result = prime * result + ((code == null) ? 0 : code.hashCode());
            result = prime * result + Arrays.hashCode(params);
            result = prime * result + ((subCode == null) ? 0 : subCode.hashCode());
            return result;
        }
        
        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            ACLocMsg other = (ACLocMsg) obj;
            if (bundleName == null) {
                if (other.bundleName != null)
                    return false;
            } else if (!bundleName.equals(other.bundleName))
                return false;
            if (code == null) {
                if (other.code != null)
                    return false;
            } else if (!code.equals(other.code))
                return false;
            if (!Arrays.equals(params, other.params))
                return false;
            if (subCode == null) {
                if (other.subCode != null)
                    return false;
            } else if (!subCode.equals(other.subCode))
                return false;
            return true;
        }
     
        @Override
        public Object readObject(DataInput dataInput)
                throws IOException {
            // Fields are read in the same order writeObject writes them; changing one side without
            // the other shifts every field that follows.
            code = ACSerializationUtils.readString(dataInput);
            subCode = ACSerializationUtils.readString(dataInput);
            bundleName = ACSerializationUtils.readString(dataInput);
            params = TSUtils.readObjectArray(dataInput);
            extParams = TSUtils.readObjectArray(dataInput);
            return this;
        }
        
        @Override
        public void writeObject(DataOutput dataOutput)
                throws IOException {
            ACSerializationUtils.writeString(getCode(), dataOutput); 
            ACSerializationUtils.writeString(getSubCode(), dataOutput);
            ACSerializationUtils.writeString(getBundleName(), dataOutput);
            TSUtils.writeObjectArray(getParams(), dataOutput);
            TSUtils.writeObjectArray(getExtParams(), dataOutput);
        }
        
        @Override
        public int getNMerged() {
            return 0;
        }
        
        @Override
        public void merge(ACLocMsg rhs) {
            if (rhs != null && rhs.extParams != null) {
                if (extParams != null) {
                    Object[] newParams = new Object[extParams.length + rhs.extParams.length];
                    System.arraycopy(extParams, 0, newParams, 0, extParams.length);
                    System.arraycopy(rhs.extParams, 0, newParams, extParams.length, rhs.extParams.length);
                    extParams = newParams;
                } else {
                    extParams = rhs.extParams;
                }
            }
        }
    }

}
