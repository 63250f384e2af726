package com.qualara.ac.acxml;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.datarecord.DataVal;

import java.util.ArrayList;

/**
 * Univariate Statistics for categorical fields, it holds the names for categories, category values, and statistics info.
 *
 */
public class CatUniStat {
	/**
	 * The catValue lists are meant to be read in parallel by index, one entry per category.
	 */
	private String fieldName = "";
	private ArrayList<DataVal> catValues = new ArrayList<DataVal>();
	private ArrayList<Double> catValueNumbers = new ArrayList<Double>();
	private ArrayList<Double> catValuePercents = new ArrayList<Double>();
	private ArrayList<Double> catValueWeightedNumbers = new ArrayList<Double>();

	/**
	 * Constructor
	 * 
	 * @param fieldName
	 */
	public CatUniStat(String fieldName)
	{
		this.fieldName = fieldName;
	}
	
	/**
	 * @return the fieldName
	 */
	public String getFieldName() {
		return fieldName;
	}
	
	/**
	 * @return whether the category values are of string type
	 */
	public boolean isStringType() {
		// The type of the first category value decides the type of the whole list; an empty or
		// null list counts as not string.
		boolean isString = false;

		if (catValues != null) {
			if (!catValues.isEmpty()) {
				if (catValues.get(0).getDataType() == DataVal.DataType.STRING) {
					isString = true;
				}
			}
		}

		return isString;
	}
		
	/**
	 * @return the catValues in string type 
	 */
	public ArrayList<String> getCatValuesByString() {
		// Stays null for non-string values, so callers must check for null before use.
		ArrayList<String> catStrValues = null;

		if (isStringType()) {
			int count = catValues.size();
			catStrValues = new ArrayList<String>(count);
			for (DataVal dataVal : catValues) {
				catStrValues.add(dataVal.toString());
			}
		}
		
		return catStrValues;
	}
	
	/**
	 * @return the catValues in double type 
	 */
	public ArrayList<Double> getCatValuesByDouble() {
		// Stays null when the values are strings, so callers must check for null before use.
		ArrayList<Double> catDoubleValues = null;

		// Null and empty lists pass this check, so a null list fails on size() below while an
		// empty list returns an empty result.
		if (!isStringType()) {
			int count = catValues.size();
			catDoubleValues = new ArrayList<Double>(count);
			for (DataVal dataVal : catValues) {
				catDoubleValues.add(ACUtils.doubleValue(dataVal));
			}
		}
		
		return catDoubleValues;
	}
	
	/**
	 * @param catValues the catValues to set
	 */
	public void setCatValues(ArrayList<DataVal> catValues) {
		// The list is stored as given, so later changes by the caller show through here.
		this.catValues = catValues;
	}
	
	/**
	 * @return the catValueNumbers
	 */
	public ArrayList<Double> getCatValueNumbers() {
		return catValueNumbers;
	}
	/**
	 * @param catValueNumbers the catValueNumbers to set
	 */
	public void setCatValueNumbers(ArrayList<Double> catValueNumbers) {
		this.catValueNumbers = catValueNumbers;
	}
	/**
	 * @return the catValuePercents
	 */
	public ArrayList<Double> getCatValuePercents() {
		return catValuePercents;
	}
	/**
	 * @param catValuePercents the catValuePercents to set
	 */
	public void setCatValuePercents(ArrayList<Double> catValuePercents) {
		this.catValuePercents = catValuePercents;
	}
	/**
	 * @return the catValueWeightedNumbers
	 */
	public ArrayList<Double> getCatValueWeightedNumbers() {
		return catValueWeightedNumbers;
	}
	/**
	 * @param catValueWeightedNumbers the catValueWeightedNumbers to set
	 */
	public void setCatValueWeightedNumbers(ArrayList<Double> catValueWeightedNumbers) {
		this.catValueWeightedNumbers = catValueWeightedNumbers;
	}

	@Override
	public String toString() {
		return "CatUniStat [fieldName=" + fieldName + ", catValues="
				+ catValues + ", catValueNumbers=" + catValueNumbers
				+ ", catValuePercents=" + catValuePercents
				+ ", catValueUnweightedNumber=" + catValueWeightedNumbers + "]";
	}

	/**
	 * @param encoder
	 * @return the original values corresponding to internal code
	 */
	public ArrayList<DataVal> getOriginalCatValues(Encoder encoder) {
		// The encoder's codes are taken as the range 0 to count - 1, and the list is built in code
		// order.
		int catNumbers = encoder.getNumOfCategories();

		ArrayList<DataVal> values = new ArrayList<DataVal>(catNumbers);
		for (int i = 0; i < catNumbers; i++) {
			values.add(encoder.decode(i));
		}
		
		return values;
	}

	/**
	 * @param array
	 * @return the Double ArrayList holding the elements of the given double
	 *         array, or null if the array is null.
	 */
	public ArrayList<Double> toArrayList(double[] array) {
		// A null array gives null rather than an empty list.
		if (array == null) {
			return null;
		}
		ArrayList<Double> result = new ArrayList<Double>(array.length);
		for (int i = 0; i < array.length; i++) {
			result.add(array[i]);
		}
		return result;
	}

	/**
	 * @param numbers
	 * @return the shares of the total for the given array of numbers. The output list is
	 *         of the same length as the input array.
	 */
	public ArrayList<Double> calcPercentsOfNumbers(double[] numbers) {
		// Each output element is the input divided by the sum, so {2, 6} gives {0.25, 0.75}; the
		// result is a fraction, not scaled to 100.
		ArrayList<Double> percents = new ArrayList<Double>(numbers.length);

		// An all-zero input divides by a zero total and yields NaN for every element, and an empty
		// input yields an empty list.
		double total = 0.0;
		for (int i = 0; i < numbers.length; i++) {
			total += numbers[i];
		}
		for (int i = 0; i < numbers.length; i++) {
			percents.add(numbers[i] / total);
		}
		return percents;
	}
}
