package com.qualara.ac.output.xmldata.patternxml;

public enum EventType {
	;
}
