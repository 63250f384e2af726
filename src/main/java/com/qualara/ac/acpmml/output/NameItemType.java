package com.qualara.ac.acpmml.output;

/**
 * types of name item. 
 * 
 */
public enum NameItemType {
	/*{S} => Sequence, 
	{R} => Result,  
	{M} => Model,    
	{C} => Category,
	{T} => Target,
	{G} => Group,
	{N} => ModelName*/
	
	Text,
	/**
	 * Each constant after Text matches one pattern token: Sequence {S}, Model {M}, Target {T},
	 * Result {R}, Category {C}, Group {G} and ModelName {N}.
	 */
	Sequence,
	Model,
	Target,
	Result,
	Category,
	Group,
	ModelName;
}
