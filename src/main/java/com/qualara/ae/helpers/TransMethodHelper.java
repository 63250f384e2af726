/*
 * Holds transformation method metadata records and a fluent builder for them, behind a stateless
 * singleton reached through get(). A Builder fills one private TransMethodMetadata through its
 * setters, and build() returns a fresh copy of it, so a builder can be changed or reused after
 * building without changing records already returned. Records expose their values through the
 * TransMethodSearchService.TransMethod getters, which turn unset numeric fields into fixed
 * defaults, and they compare and hash on all five fields.
 */
package com.qualara.ae.helpers;

import com.qualara.ae.sharedobjectmodel.services.TransMethodSearchService;
import com.qualara.utilities.functional.Tuple2;

/**
 * Singleton helper for transformation method metadata
 */
public class TransMethodHelper {
	  /**
	   * Created when the class loads; the private constructor keeps this the only instance.
	   */
	  private static TransMethodHelper THIS = new TransMethodHelper();

	  private TransMethodHelper() {
	  }
	  
	  /** Get the singleton instance */
	  public static TransMethodHelper get() {
	    return THIS;
	  }
	  /** model to represent the transformation method metadata */
	  static class TransMethodMetadata implements TransMethodSearchService.TransMethod {
		  private Integer wkid;
		  private String mtdName;
		  private String wkt;
		  private Tuple2<Tuple2<Double, Double>, Tuple2<Double, Double>> envelope; 
		  private Integer direction;
		  
		  public TransMethodMetadata(){		
		  }
		  
		  /**
		   * Copies field by field; the envelope tuple is shared by reference, not duplicated.
		   */
		  public TransMethodMetadata(TransMethodMetadata t){	
			  this.wkid = t.wkid;
			  this.envelope = t.envelope;
			  this.direction = t.direction;
			  this.mtdName = t.mtdName;
			  this.wkt = t.wkt;
		  }
		  
		  public int getWellKnowId(){
			  // An unset id reads as 0, so it cannot be told apart from an id set to 0.
			  return this.wkid == null ? 0 : this.wkid;
		  }
		  
		  public String getTransMethodName() {
			    return this.mtdName;
		  }
		  
		  public String getWellKnowText(){
			  return this.wkt;
		  }
		    
		  public Tuple2<Tuple2<Double, Double>, Tuple2<Double, Double>> getEnvelope(){
			  return this.envelope;
		  }
		  
		  public int getDirection(){
			  // An unset direction reads as -1.
			  return this.direction == null ? -1 : direction;
		  }
		  		  

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (!(obj instanceof TransMethodMetadata))
				return false;
			TransMethodMetadata other = (TransMethodMetadata) obj;
			// All five fields must match for equality, two nulls counting as equal; the same
			// null-or-equals check repeats for each field below.
			if (wkid == null) {
				if (other.wkid != null)
					return false;
			} else if (!wkid.equals(other.wkid))
				return false;
			if (wkt == null) {
				if (other.wkt != null)
					return false;
			} else if (!wkt.equals(other.wkt))
				return false;
			if (mtdName == null) {
				if (other.mtdName != null)
					return false;
			} else if (!mtdName.equals(other.mtdName))
				return false;
			if (direction == null) {
				if (other.direction != null)
					return false;
			} else if (!direction.equals(other.direction))
				return false;
			if (envelope == null) {
				if (other.envelope != null)
					return false;
			} else if (!envelope.equals(other.envelope))
				return false;
			return true;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			// Hashes the same five fields that equals compares, so equal records share a hash;
			// with every field null the result is 31 to the fifth power, 28629151.
			int result = 1;
			result = prime * result + ((wkid == null) ? 0 : wkid.hashCode());
			result = prime * result + ((wkt == null) ? 0 : wkt.hashCode());
			result = prime * result
					+ ((mtdName == null) ? 0 : mtdName.hashCode());
			result = prime * result
					+ ((direction == null) ? 0 : direction.hashCode());
			result = prime * result
					+ ((envelope == null) ? 0 : envelope.hashCode());
			return result;
		}

		@Override
		public String toString() {
			return "TransMethodMetadata [wkid=" + wkid + ", transMethodName="
					+ mtdName + ", wkt=" + wkt + ", envelope=" + envelope
					+ ", direction=" + direction + "]";
		}

	  }
		  
	 /** builder to construct the transformation method metadata */
	 public static class Builder {
		 /**
		  * The single record every setter writes to; it is never handed out itself.
		  */
		 private TransMethodMetadata t;
		  
		 public  Builder(){
			t = new TransMethodMetadata();
		 }
			  
		 public Builder setWkid(int wkid) {
			// The int is boxed, so once set the getter returns it even when it is 0.
			t.wkid = wkid;
			return this;
		 }
			 
		 public Builder setTransMethodName(String mtdName) {
			t.mtdName = mtdName;
			return this;
		 }
		 public Builder setWkt(String wkt) {
			t.wkt = wkt;
			return this;
		 }
		public Builder setEnvelope(Tuple2<Tuple2<Double, Double>, Tuple2<Double, Double>> envelope) {
			t.envelope = envelope;
			return this;
		}
		public Builder setDirection(int direction) {
			t.direction = direction;
			return this;
		}
					
		public TransMethodMetadata build()  {
			// Returns a copy, so each build call yields a separate record holding the values set
			// so far.
			return new TransMethodMetadata(t);
		}
	 }

}
