/*
 * Builds a string key by prefixing the number with a letter for its decimal digit count, so 123
 * becomes C123.
 */
package com.qualara.ac.srf.score.utils;

public class IntegerToKey {
	long val;
	public IntegerToKey(long val) {
		this.val = val;
	}
	
	public String getKey() {
		int n = getN();
		char prefix = (char)(n+64);
		return String.format("%c%d", prefix, val);
	}
	private int getN() {
		long temp = val;
		int n = 0;
		if(0 == temp) {
			n = 1;
		}else {
			if(0 < temp) {
				while(temp>0) {
					++n;
					temp /= 10l;
				}
			}
		}
		return n;
	}
}
