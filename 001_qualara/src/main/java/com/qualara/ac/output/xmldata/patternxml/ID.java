package com.qualara.ac.output.xmldata.patternxml;

public class ID {}
