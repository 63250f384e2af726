/*
 * Single accessor through which an implementer supplies a PushBackCode.
 */
package com.qualara.ae.aslcodegen;

public interface PushBackRepresent {
	PushBackCode getPushBackCode();
}
