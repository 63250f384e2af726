package com.qualara.ae.aslhelpers;

/**
 * A piece of an ASL program: a value declaration or a flow of functions. The text of a program is
 * the text of its fragments one after the other.
 */
public interface AslFragment {

	/**
	 * The ASL text of this fragment, ending with a new line.
	 */
	String toASLText();
}
