package com.qualara.ac.srf.extractstats;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.srf.extractstats.saxhelper.DiscretizeBin;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Statistics of a record field
 */
public class RecordStats implements ACSerializable{

	private static final long serialVersionUID = -3650964220186633208L;

	/**
	 * Boolean flag to indicate whether field is identity field or not
	 */
	private Boolean isIdentityVariable;

	/**
	 * Methods to impute missing values
	 */
    private AbstractImputingMissingValue imputingMissingValue;
	
	/**
	 * List of values of equal frequency binnings (histogram) of records
	 */
	private List<DiscretizeBin> equalFrequencyBinning;
	
	
	/**
	 * Absolute coefficient of variation
	 */
	private Double absoluteCoefficientOfVariation;
	
	/**
	 * Total number of category
	 */
	private Integer NumberOfCategoies;
	
	/**
	 * Statistic showing values of each categories percentages
	 */
	private Map<String, Double> categoryPopulationPercentages;
	
	/**
	 * Max category population percentage value
	 */
	private Double maxCategoryPopulationPercentageValue;
	
	/**
	 * Percentage of missing value
	 */
	private Double missingValuePercentage;
	
	/**
	 * Boolean flag to indicate whether field is
	 * constant variable flag or not
	 */
	private Boolean isConstantVariable;
	
	/**
	 * List of Categories of a field
	 */
	private List<String> categoryValues;
	
	/**
	 * @param  isIdentity
	 */
	public void setIdentityFlag(Boolean isIdentity) {
		this.isIdentityVariable = isIdentity;
	}

	/**
	 * @return  isIdentityVariable
	 */
	public Boolean getIdentityFlag() {
		return this.isIdentityVariable;
	}
	
	/**
	 * @return  the imputingMissingValue
	 */
	public AbstractImputingMissingValue getImputingMissingValue() {
		return imputingMissingValue;
	}

	/**
	 * @param  imputingMissingValue the imputingMissingValue to set
	 */
	public void setImputingMissingValue(AbstractImputingMissingValue imputingMissingValue) {
		this.imputingMissingValue = imputingMissingValue;
	}

	/**
	 * @return  the equalFrequencyBinning
	 */
	public List<DiscretizeBin> getEqualFrequencyBinning() {
		return equalFrequencyBinning;
	}

	/**
	 * @param  equalbinnings the equalFrequencyBinning to set
	 */
	public void setEqualFrequencyBinning(List<DiscretizeBin> equalbinnings) {
		this.equalFrequencyBinning = equalbinnings;
	}

	/**
	 * @return  the absoluteCoefficientOfVariation
	 */
	public Double getAbsoluteCoefficientOfVariation() {
		return absoluteCoefficientOfVariation;
	}

	/**
	 * @param  absoluteCoefficientOfVariation the absoluteCoefficientOfVariation to set
	 */
	public void setAbsoluteCoefficientOfVariation(Double absoluteCoefficientOfVariation) {
		this.absoluteCoefficientOfVariation = absoluteCoefficientOfVariation;
	}

	/**
	 * @return  the NumberOfCategoies
	 */
	public Integer getNumberOfCategoies() {
		return NumberOfCategoies;
	}

	/**
	 * @param  numberOfCategoies the NumberOfCategoies to set
	 */
	public void setNumberOfCategoies(Integer numberOfCategoies) {
	      this.NumberOfCategoies = numberOfCategoies;
	}

	/**
	 * @return  the categoryPopulationPercentages
	 */
	public Map<String,Double> getCategoryPopulationPercentages() {
		return categoryPopulationPercentages;
	}

	/**
	 * Adds a single entry to categoryPopulationPercentages, creating the map if needed
	 * @param  catVal the category value
	 * @param  percent the population percentage of the category
	 */
	public void addCategoryPopulationPercentages(String catVal, Double percent) {
		// The map is created on first use, so a record with no categories keeps a null map rather
		// than an empty one. Adding an existing category value replaces its previous percentage.
		if(categoryPopulationPercentages == null){
			categoryPopulationPercentages = new HashMap<String,Double>();
		}
		categoryPopulationPercentages.put(catVal, percent);
	}

	/**
	 * @param  categoryPopulationPercentages the categoryPopulationPercentages to set
	 */
	public void setCategoryPopulationPercentages(Map<String,Double> categoryPopulationPercentages) {
	    // The given map is stored as is. Later calls to addCategoryPopulationPercentages put
	    // entries into that same map instance.
	    this.categoryPopulationPercentages = categoryPopulationPercentages;
	}
	/**
	 * @param  maxPercentValue the maxCategoryPopulationPercentageValue to set
	 */
	public void setMaxCategoryPopulationPercentageValue(Double maxPercentValue)
	{
		this.maxCategoryPopulationPercentageValue = maxPercentValue;
	}
	
	/** 
	 * @return  maxCategoryPopulationPercentageValue the maxCategoryPopulationPercentage to get
	 */
	public Double getMaxCategoryPopulationPercentageValue()
	{  
		return maxCategoryPopulationPercentageValue;
	}
	
	/** 
	 * @param  missingPercentage the missingPercentage to set
	 */
	public void setMissingValuePercentage(Double missingPercentage) {
		this.missingValuePercentage = missingPercentage;
	}
	
	/** 
	 * @return  missingValuePercentage the missing value percentage to get
	 */
	public Double getMissingValuePercentage()
	{  
		return missingValuePercentage;
	}
	
	/**
	 * Get Constant Variable flag
	 * @return isConstantVariable
	 */
	public Boolean getIsConstantVariable() {
		return isConstantVariable;
	}
	
	/** 
	 * @param  isConstantVariable to set
	 */
	public void setIsConstantVariable(Boolean isConstantVariable) {
		this.isConstantVariable = isConstantVariable;
	}
	

	/**
	 * Get Category values
	 * @return categoryValues
	 */
	public List<String> getCategoryValues() {
		return categoryValues;
	}

	/** 
	 * @param  categoryValues to set
	 */
	public void setCategoryValues(List<String> categoryValues) {
		this.categoryValues = categoryValues;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		RecordStats other = (RecordStats) obj;
		// Every field takes part in equality, and two nulls count as equal. List fields compare in
		// element order, so the same categories or bins in a different order make the records
		// unequal.
		if (NumberOfCategoies == null) {
			if (other.NumberOfCategoies != null)
				return false;
		} else if (!NumberOfCategoies.equals(other.NumberOfCategoies))
			return false;
		if (absoluteCoefficientOfVariation == null) {
			if (other.absoluteCoefficientOfVariation != null)
				return false;
		} else if (!absoluteCoefficientOfVariation.equals(other.absoluteCoefficientOfVariation))
			return false;
		if (categoryValues == null) {
			if (other.categoryValues != null)
				return false;
		} else if (!categoryValues.equals(other.categoryValues))
			return false;
		if (categoryPopulationPercentages == null) {
			if (other.categoryPopulationPercentages != null)
				return false;
		} else if (!categoryPopulationPercentages.equals(other.categoryPopulationPercentages))
			return false;
		if (equalFrequencyBinning == null) {
			if (other.equalFrequencyBinning != null)
				return false;
		} else if (!equalFrequencyBinning.equals(other.equalFrequencyBinning))
			return false;
		// Imputer equality depends on the concrete imputer's own equals.
		if (imputingMissingValue == null) {
			if (other.imputingMissingValue != null)
				return false;
		} else if (!imputingMissingValue.equals(other.imputingMissingValue))
			return false;
		if (isConstantVariable == null) {
			if (other.isConstantVariable != null)
				return false;
		} else if (!isConstantVariable.equals(other.isConstantVariable))
			return false;
		if (isIdentityVariable == null) {
			if (other.isIdentityVariable != null)
				return false;
		} else if (!isIdentityVariable.equals(other.isIdentityVariable))
			return false;
		if (maxCategoryPopulationPercentageValue == null) {
			if (other.maxCategoryPopulationPercentageValue != null)
				return false;
		} else if (!maxCategoryPopulationPercentageValue.equals(other.maxCategoryPopulationPercentageValue))
			return false;
		if (missingValuePercentage == null) {
			if (other.missingValuePercentage != null)
				return false;
		} else if (!missingValuePercentage.equals(other.missingValuePercentage))
			return false;
		return true;
	}

	/**
	 * The write order is scalar values first, then the imputer name and object, then the bin list,
	 * category list and percentage map. readObject depends on this exact sequence, so any change
	 * must be made in both methods.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		
		// doubles, integers and booleans are written as converted strings
		SRFStatisticsCollectionUtils.writeConvertedString(NumberOfCategoies, dataOutput);
        SRFStatisticsCollectionUtils.writeConvertedString(absoluteCoefficientOfVariation, dataOutput);
        SRFStatisticsCollectionUtils.writeConvertedString(maxCategoryPopulationPercentageValue, dataOutput);
        SRFStatisticsCollectionUtils.writeConvertedString(missingValuePercentage, dataOutput);
        SRFStatisticsCollectionUtils.writeConvertedString(isConstantVariable, dataOutput);
        SRFStatisticsCollectionUtils.writeConvertedString(isIdentityVariable, dataOutput);
        // class name of the imputing implementation, used to pick the type on read
        if(imputingMissingValue == null){
        	// An empty string stands in for a null imputer. It keeps the stream layout fixed,
        	// because readObject always consumes one UTF string before the imputer object.
        	dataOutput.writeUTF("");
        }else{
        	dataOutput.writeUTF(imputingMissingValue.getClass().getName());
        }
        // The imputer is written under the abstract type. The class name written just above is
        // what lets readObject choose the concrete type. Both lines must stay together and in this
        // order.
        SRFStatisticsCollectionUtils.writeObject(AbstractImputingMissingValue.class, imputingMissingValue, dataOutput);
        SRFStatisticsCollectionUtils.writeObjectList(DiscretizeBin.class, equalFrequencyBinning, dataOutput);
        SRFStatisticsCollectionUtils.writePrimitiveObjectList(categoryValues, dataOutput);
        SRFStatisticsCollectionUtils.writeMapDoubleObject(categoryPopulationPercentages, dataOutput);
		
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {

		// doubles, integers and booleans are read back from converted strings
		this.NumberOfCategoies = SRFStatisticsCollectionUtils.readStringInt(dataInput);
		this.absoluteCoefficientOfVariation = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
		this.maxCategoryPopulationPercentageValue = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
		this.missingValuePercentage = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
		this.isConstantVariable = SRFStatisticsCollectionUtils.readStringBoolean(dataInput);
		this.isIdentityVariable = SRFStatisticsCollectionUtils.readStringBoolean(dataInput);
		
		// The stored name is matched by substring, so any name containing one of the two markers
		// selects that concrete type. The empty string written for a null imputer, or any other
		// name, falls through to the abstract type.
		String className = dataInput.readUTF();
		if (className.contains("CategoricaImputingMissingValue")){
			this.imputingMissingValue = SRFStatisticsCollectionUtils.readObject(CategoricaImputingMissingValue.class, dataInput);
		}else if (className.contains("ContinousImputingMissingValue")) {
			this.imputingMissingValue = SRFStatisticsCollectionUtils.readObject(ContinousImputingMissingValue.class, dataInput);
		} else {
			this.imputingMissingValue = SRFStatisticsCollectionUtils.readObject(AbstractImputingMissingValue.class, dataInput);
		}
		
		// reading object lists
		this.equalFrequencyBinning = SRFStatisticsCollectionUtils.readObjectArrayList(DiscretizeBin.class, dataInput);
		
		this.categoryValues = SRFStatisticsCollectionUtils.readPrimitiveObjectList(dataInput,String.class);
		
		this.categoryPopulationPercentages = SRFStatisticsCollectionUtils.readHashMapDoubleObject(dataInput);
		return this;
	}
	
}
