/*
 * Computes a numeric weight for how often a term occurs in a string field of a record. The text
 * comes from the record field at the text variable's value index and the term from the nested
 * expression. Both must be strings, or the result is null. Unless the match is case sensitive,
 * both are lowercased (and trimmed when tokenizing). A bit-parallel approximate search then counts
 * hits within the allowed edit distance, and the local weighting maps the count to a binary,
 * logarithmic or raw value.
 */
package com.qualara.ac.acpmml.transformations;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;

import java.util.ArrayList;
import java.util.List;

//Expression that weights how often the term given by the nested expression occurs in the text field.
public class TextIndex extends BaseExpression implements Expression{
	
	/**
	 * Only its value index is used: it locates the text inside the record passed to getValue.
	 */
	protected Variable textField  = null;
    protected LocalTermWeightsType localTermWeightsType = LocalTermWeightsType.termFrequency;
    protected boolean caseSensitive = false;
    /**
     * Zero allows exact matches only; the value also sizes the per-distance state array in
     * getTermFrequency.
     */
    protected int maxLevenshteinDistance = 0;
    protected CountHitsType countHits = CountHitsType.allHits;
    protected String wordSeparatorCharacterRE = "\\s";	//[\t \n\x0B\f\r] matches any whitespace character.
    protected boolean tokenize = true;
    protected List<TextIndexNormalization>TextIndexNormalizations = new ArrayList<TextIndexNormalization>();
    /**
     * Evaluated against the same record to give the term that is searched for.
     */
    protected Expression expression = null; 

	@Override
	public DataVal getValue(Record record) {
				
		DataVal retVal = null;
		// A null record, a missing text field or a missing term expression all give null, not
		// zero.
		if (null == record) return retVal;
		if ((null == this.textField) || (null == this.expression)) //invalid TextIndex
			return retVal;
		
		int valIndex = this.textField.getValueIndex(); 
		// A negative value index means the variable has no slot in the record, so nothing can be
		// read.
		if (0 > valIndex)
			return retVal;
		
		DataVal inputDataValue = record.getField(valIndex);	
		// Text that is not a string gives null rather than a count of zero.
		if (DataVal.DataType.STRING != inputDataValue.getDataType())
			return retVal;
		
		DataVal termDataValue = this.expression.getValue(record);	
		if ((null == termDataValue) || (DataVal.DataType.STRING != termDataValue.getDataType()))
			return retVal;		
					
		StringVal input = (StringVal)inputDataValue;
		StringVal term = (StringVal)termDataValue;			   
		
		// Case is folded on both sides so that "Cat" and "cat" match; trimming happens only when
		// tokenize is set.
		if (!isCaseSensitive()) {
			if (isTokenize()) {  //no change for caseSensitive==True
				input = new StringVal(input.getVal().toLowerCase().trim());
				term = new StringVal(term.getVal().toLowerCase().trim());
			} else {
				input = new StringVal(input.getVal().toLowerCase());
				term = new StringVal(term.getVal().toLowerCase());
			}
		}
		
		double tf = 0.0;		
		CountHitsType hitType = this.getCountHits();
		// Only allHits counts matches; any other setting leaves tf at 0 before weighting.
		if (CountHitsType.allHits == hitType)
	        tf = getTermFrequency(input.toString(), term.toString(), this.getMaxLevenshteinDistance());		
		
		LocalTermWeightsType localTermWeightsType = this.getLocalTermWeightsType();
		switch ( localTermWeightsType ) {			
			case binary:				
				// Any positive count becomes 1, so 3 hits and 1 hit weigh the same.
				tf = (0 == tf) ? 0:1;
				break;
			case logarithmic:
				// For example, 3 hits give ln(4), about 1.386, and 0 hits give 0.
				tf = Math.log(1+tf);//log(1+f(t,d))
				break;			
			// termFrequency and any other type keep the raw count.
			default:
				break;
		}	    
	    return new RealVal(tf);	
	}
	
	//Bit-parallel approximate matching: counts the matches of term in text within maxDistance edits,
	//ignoring a match that ends within term.length() characters of the previously counted one.
	public static int getTermFrequency( 
			final String text, final String term, final int maxDistance )
	    {
		int frequency = 0; 
		// One mask slot per possible char value, 65536 in all, so any char can index the table
		// directly.
		int alphabetRange = Character.MAX_VALUE + 1;
	        int firstMatchedText = -1;
	        // r[d] holds, as bits, which term prefixes end at the current text position with at
	        // most d edits; bit 0 stands for the empty prefix.
	        long [] r = new long[maxDistance + 1];
	        long [] patternMask = new long[ alphabetRange ];
	        for (int i = 0; i <= maxDistance; i++) r[i] = 1L;

	        // Each term character sets bit i in its mask entry; bits from position 31 upward are
	        // lost because 1 << i is an int shift.
	        for (int i = 0; i < term.length(); i++) patternMask[(int)term.charAt(i)] |= (1 << i);  
	        for (int i = 0; i < text.length(); i++) {
	            long old = 0, nextOld = 0;
	            for (int d = 0; d <= maxDistance; d++) {
	                // Each state is built from the row for one fewer edit (old, nextOld) plus the
	                // exact-match step; with maxDistance 0 old and nextOld stay 0, so only exact
	                // matches survive.
	                long sub = (old | (r[d] & patternMask[text.charAt(i)])) << 1;
	                long ins = old | ((r[d] & patternMask[text.charAt(i)]) << 1);
	                long del = (nextOld | (r[d] & patternMask[text.charAt(i)])) << 1;

	                old = r[d];
	                // OR-ing in 1 keeps the empty prefix alive, so a match may start at any text
	                // position.
	                r[d] = sub | ins | del | 1;
	                nextOld = r[d];
	            }
	            // Bit term.length() set means the whole term ends at position i. An empty term
	            // sets bit 0, which is always on, so every character is counted.
	            if ((r[maxDistance] & (1 << term.length())) > 0) {
	            	// Trace with text "aaaa", term "aa", distance 0: full matches end at i=1, 2
	            	// and 3. i=1 is counted; i=2 and i=3 are not, because 2-1 and 3-1 are not
	            	// greater than 2. The result is 1.
	            	if ((firstMatchedText == -1) || ((i-firstMatchedText) > term.length())) {
	            		frequency++; firstMatchedText = i;
	            	}
	            }
	        }
	        return frequency;
	    }	
			
	@Override
	public ExpressionType getType() {
		return ExpressionType.TextIndex;
	}
		
	public Variable getTextField() {
		return textField;
	}

	public void setTextField(Variable textField) {
		this.textField = textField;
	}

	public LocalTermWeightsType getLocalTermWeightsType() {
		return localTermWeightsType;
	}
	public void setLocalTermWeightsType(LocalTermWeightsType localTermWeightsType) {
		this.localTermWeightsType = localTermWeightsType;
	}
	
	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	public void setCaseSensitive(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}
	
	public int getMaxLevenshteinDistance() {
		return maxLevenshteinDistance;
	}

	public void setMaxLevenshteinDistance(int maxLevenshteinDistance) {
		this.maxLevenshteinDistance = maxLevenshteinDistance;
	}
		
	public String getWordSeparatorCharacterRE() {
		return wordSeparatorCharacterRE;
	}

	public void setWordSeparatorCharacterRE(String wordSeparatorCharacterRE) {
		this.wordSeparatorCharacterRE = wordSeparatorCharacterRE;
	}
		
	public boolean isTokenize() {
		return tokenize;
	}

	public void setTokenize(boolean tokenize) {
		this.tokenize = tokenize;
	}

	public Expression getExpression() {
		return expression;
	}

	public void setExpression(Expression expression) {
		this.expression = expression;
	}
	
	public List<TextIndexNormalization> getTextIndexNormalizations() {
		return TextIndexNormalizations;
	}

	public void setTextIndexNormalizations(List<TextIndexNormalization> textIndexNormalizations) {
		this.TextIndexNormalizations = textIndexNormalizations;
	}	
	
	public CountHitsType getCountHits() {
		return countHits;
	}

	public void setCountHits(CountHitsType countHits) {
		this.countHits = countHits;
	}

	@Override
	public String toString() {
		return "TextIndex [textField=" + textField 
			+ ", localTermWeightsType=" + localTermWeightsType
			+ ", caseSensitive=" + caseSensitive + ", maxLevenshteinDistance=" + maxLevenshteinDistance 
			+ ", countHits=" + countHits + ", wordSeparatorCharacterRE=" + wordSeparatorCharacterRE
			+ ", tokenize=" + tokenize + ", TextIndexNormalizations=" + TextIndexNormalizations + ", expression=" + expression + "]";
	}
}
