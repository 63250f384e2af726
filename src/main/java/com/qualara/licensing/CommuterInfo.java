/*
 * Holds the commuter details the library returns for one feature, as plain public fields with no
 * validation. The host tree builder reads issuing_server to tell keys granted by another server
 * from keys granted by the host itself.
 */
package com.qualara.licensing;

public class CommuterInfo{  

	public	int commuter_code_version;
	public	int codegen_version;
	public	String feature_name;
	public	String feature_version;
	public	int birth_day;		/* When checkout starts */
	public	int birth_month;
	public	int birth_year;
	public	int death_day;
	public	int death_month;
	public	int death_year;
	public	int num_of_licenses;
	public 	int locking_crit;
	public 	String lock_info;
	public 	String vendor_info;
	public 	String issuing_server;	/* The server which granted the key */
	public 	long key_life_time;
	public 	int protocol_type;
	public	int status;

	/**
	 * Leaves every field at its Java default, 0 or null, until the library fills it.
	 */
	public CommuterInfo(){
		super();
	}

	/**
	 * Prints every field to standard output in declaration order, one name : value line per field.
	 */
	public void printCommuterInfo(){
		System.out.println("commuter_code_version : " + commuter_code_version);
		System.out.println("codegen_version : " + codegen_version);
		System.out.println("feature_name : " + feature_name);
		System.out.println("feature_version : " + feature_version);
		System.out.println("birth_day : " + birth_day);
		System.out.println("birth_month : " + birth_month);
		System.out.println("birth_year : " + birth_year);
		System.out.println("death_day : " + death_day);
		System.out.println("death_month : " + death_month);
		System.out.println("death_year : " + death_year);
		System.out.println("num_of_licenses : " + num_of_licenses);
		System.out.println("locking_crit : " + locking_crit);
		System.out.println("lock_info : " + lock_info);
		System.out.println("vendor_info : " + vendor_info);
		System.out.println("issuing_server : " + issuing_server);
		System.out.println("key_life_time : " + key_life_time);
		System.out.println("protocol_type : " + protocol_type);
		System.out.println("status : " + status);
	}
}
