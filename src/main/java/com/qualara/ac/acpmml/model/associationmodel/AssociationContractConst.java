/*
 * Holds flags that switch precondition, postcondition and invariant checks for algorithm,
 * dictionary and item code. They are static and not final, so code can change them at run time;
 * ItemSet reads ITEM_ENFORCE_PRE, which starts false.
 */
package com.qualara.ac.acpmml.model.associationmodel;

/**
	*	Enable or disable the contract rule surrounding the association model
 */
public class AssociationContractConst
{
	public static boolean ALGO_ENFORCE_PRE       = true;
	public static boolean ALGO_ENFORCE_POST      = true;
	public static boolean ALGO_ENFORCE_INVARIANT = true;
	
	public static boolean DICT_ENFORCE_PRE       = true;
	public static boolean DICT_ENFORCE_POST      = false;
	public static boolean DICT_ENFORCE_INVARIANT = true;
	
	public static boolean ITEM_ENFORCE_PRE       = false;
	public static boolean ITEM_ENFORCE_POST      = true;
	public static boolean ITEM_ENFORCE_INVARIANT = true;
}
