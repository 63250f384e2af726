/*
 * Lists three ways of treating outlier values and maps each one to and from its constant name as
 * text.
 */
package com.qualara.ac.acmetadata.score;

public enum OutlierTreatmentMethod
{
	asIs, asMissingValues, asExtremeValues;

	 @Override
	  public String toString() {
		 String outlier = "asIs";
		 switch (this) {
		 case  asMissingValues:
			 outlier = "asMissingValues";
			 break;
		 case  asExtremeValues:
			 outlier = "asExtremeValues";
			 break;
		 default:
				break;				 
		 }
		 return outlier;
	 }
		
	 public static OutlierTreatmentMethod fromString(String value) {
		 // asIs is the fallback, so any unmatched string, including "asIs", returns it. A null
		 // value throws NullPointerException.
		 OutlierTreatmentMethod outlier = OutlierTreatmentMethod.asIs;
		 if(value.equals("asMissingValues"))
			 outlier = OutlierTreatmentMethod.asMissingValues;
		 else if(value.equals("asExtremeValues"))
			 outlier = OutlierTreatmentMethod.asExtremeValues;
		 return outlier;
	 }
}
