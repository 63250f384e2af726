package com.qualara.ac.linear.model;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.datarecord.DataVal;

import java.util.ArrayList;

/**
 * Holds the statistics information of categorical variable
 */
public class CatUniStat {
    private String fieldName = "";
    private ArrayList<DataVal> catValues = new ArrayList<DataVal>();
    private ArrayList<Double> catValueNumbers =new ArrayList<Double>();
    private ArrayList<Double> catValuePercents =new ArrayList<Double>();
    private ArrayList<Double> catValueWeightedNumbers = new ArrayList<Double>();
    
    /**
     * Returns original catValues information of field in encoder.
     * @param encoder
     * @return ArrayList&lt;DataVal&gt; of field's each category 
     */
    public ArrayList<DataVal> getOriginalCatValues (Encoder encoder) {
        // Codes are decoded in order 0 to n-1, so list index i matches encoder category i.
        int catNumbers = encoder.getNumOfCategories();
        ArrayList<DataVal> values = new ArrayList<DataVal>(catNumbers);
        for (int i = 0; i<catNumbers; ++i){
            values.add(encoder.decode(i));
        }
        return values;
    }
    
    public CatUniStat (String fieldName) {
        this.fieldName = fieldName;
    }
    
    public String getFieldName() {
        return fieldName;
    }
    
    /**
     * check if the field is string type (judged by the first category value).
     * @return true: string
     */
    public boolean isStringType(){
        boolean isString = false;
        
        // Only the first category is checked, so a list mixing types is classed by its first
        // element; a null or empty list counts as not string.
        if (catValues != null  && !catValues.isEmpty() && catValues.get(0).getDataType() == DataVal.DataType.STRING) {
            isString = true;
        } 
        return isString;
    }
    
    /**
     * if the field type is string, return the catValues in string type.
     * @return the string values, or null if the field is not string type
     */
    public ArrayList<String> getCatValuesByString (){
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
     * if the field is number type, return the catValues in double type.
     * @return the double values, or null if the field is string type
     */
    public ArrayList<Double> getCatValuesByDouble (){
        ArrayList<Double> catDoubleValues = null;
        
        // Anything not judged string, including an empty or null catValues, takes this path; with
        // null catValues the size call throws.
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
     * The list is stored as given, not copied; later changes by the caller show up here.
     */
    public void setCatValues(ArrayList<DataVal> catValues) {
        this.catValues = catValues;
    }
    
    public ArrayList<Double> getCatValueNumbers() {
        return catValueNumbers;
    }
    
    public void setCatValueNumbers(ArrayList<Double> catValueNumbers) {
        this.catValueNumbers = catValueNumbers;
    }
    
    public ArrayList<Double> getCatValuePercents() {
        return catValuePercents;
    }

    public void setCatValuePercents(ArrayList<Double> catValuePercents) {
        this.catValuePercents = catValuePercents;
    }

    public ArrayList<Double> getCatValueWeightedNumbers() {
        return catValueWeightedNumbers;
    }
    
    public void setCatValueWeightedNumbers(ArrayList<Double> catValueWeightedNumbers) {
        this.catValueWeightedNumbers = catValueWeightedNumbers;
    }
    
    /**
     * Calculate the percents of every catValue of the field.
     * @param numbers
     * @return the fraction of the total for each number
     */
    public ArrayList<Double> calcPercentsOfNumbers (double[] numbers) {
        ArrayList<Double> percents = new ArrayList<Double>(numbers.length); 
        double total = 0.;
        int i;
        for (i = 0; i < numbers.length; ++i) {
            total += numbers[i];
        }
        // Each entry is its share of the total, not multiplied by 100: {1, 3} gives {0.25, 0.75}.
        // A zero total yields NaN or infinity, and an empty array returns an empty list.
        for (i = 0; i < numbers.length; ++i) {
            percents.add(numbers[i]/total);
        }
        return percents;
    }
    
    /**
     * toString labels catValueWeightedNumbers as "catValueUnweightedNumber", so match on that
     * label when reading logs.
     */
    @Override
    public String toString() {
        return "CatUniStat [fieldName=" + fieldName + ", catValues=" + catValues + ", catValueNumbers=" + catValueNumbers
                + ", catValuePercents=" + catValuePercents + ", catValueUnweightedNumber=" + catValueWeightedNumbers
                + "]";
    }
}
