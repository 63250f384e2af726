package com.qualara.ae.objectstore;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * 
 *         This class provides the messages for object store exceptions.
 *
 */
public enum ObjectStoreMessages implements LocMsgId{

	//#####################################################################################################
	// error
	//#####################################################################################################

    /** Cannot write to store. */
    CANNOT_WRITE_TO_STORE("AEQAE2590E", "500"),
    
    /** Cannot close store. */
    CANNOT_CLOSE_STORE("AEQAE2591E", "500"),

    /** Cannot close store lock. */
    CANNOT_CLOSE_STORE_LOCK("AEQAE2592E", "500"),

    /** Cannot close store index. */
    CANNOT_CLOSE_STORE_INDEX("AEQAE2593E", "500"),

    /** Cannot close store while an item is being read. */
    CANNOT_CLOSE_STORE_WHEN_READING_ITEM("AEQAE2594E", "403"),

    /** Cannot close store while content is being read. */
    CANNOT_CLOSE_STORE_WHEN_READING_CONTENT("AEQAE2595E", "403"),

    /** Cannot write store index. */
    CANNOT_WRITE_STORE_INDEX("AEQAE2596E", "500"),

    /** Cannot read content store version. */
    CANNOT_READ_VERSION("AEQAE2597E", "500"),

    /** Cannot read entry count. */
    CANNOT_READ_INDEX_COUNT("AEQAE2598E", "500"),

    /** Cannot read size. */
    CANNOT_READ_SIZE("AEQAE2599E", "500"),

    /** Cannot read string. */
    CANNOT_READ_STRING("AEQAE2600E", "500"),

    /** Cannot read item offset. */
    CANNOT_READ_OFFSET("AEQAE2601E", "500"),

    /** Cannot read item size. */
    CANNOT_READ_ITEM_SIZE("AEQAE2602E", "500"),

    /** Cannot read item. */
    CANNOT_READ_ITEM("AEQAE2603E", "500"),

    /** Cannot read content offset. */
    CANNOT_READ_CONTENT_OFFSET("AEQAE2604E", "500"),

    /** Cannot read content. */
    CANNOT_READ_CONTENT("AEQAE2605E", "500"),

    /** Cannot create lock. */
    CANNOT_CREATE_LOCK("AEQAE2606", "500"),

    /** Cannot delete file. */
    CANNOT_DELETE_FILE("AEQAE2607", "500"),

    /** Cannot read index. */
    CANNOT_READ_INDEX("AEQAE2608", "500"),

    /** Cannot read store. */
    CANNOT_READ_STORE("AEQAE2609", "500"),

    /** Cannot read content. */
    READ_CONTENT_ERROR("AEQAE2610", "500"),

    /** Store is already open. */
    STORE_ALREADY_OPEN("AEQAE2611", "409"),

    /** Store is already closed. */
    STORE_ALREADY_CLOSED("AEQAE2612", "409"),

    /** Store is not open. */
    STORE_NOT_OPEN("AEQAE2613", "403"),

    /** NULL id when creating a store item. */
    ITEM_ID_NULL("AEQAE2614", "400"),

    /** NULL content input stream when creating a store item. */
    CONTENT_NULL("AEQAE2615", "400"),

    /** NULL store item. */
    ITEM_NULL("AEQAE2616", "400"),

    /** store item already exists */
    ITEM_ALREADY_EXISTS("AEQAE2617", "400"),

    /** store item does not exist. */
    ITEM_DOES_NOT_EXISTS("AEQAE2618", "400"),
    
    /** Partition already exists as file. */
    NOT_DIRECTORY("AEQAE2619", "400"),

    /** Cannot create partition directory. */
    CANNOT_CREATE_DIRECTORY("AEQAE2620", "500"),

    /** Cannot serialize store. */
    SERIALIZE_STORE_ERROR("AEQAE2621", "500"),

    /** Cannot de-serialize store. */
    DESERIALIZE_STORE_ERROR("AEQAE2622", "500"),

    /** Cannot write attributes to file. */
    CANNOT_WRITE_STORE_ATTRS("AEQAE2623E", "500"),
    
    /** Cannot read attributes from file. */
    CANNOT_READ_STORE_ATTRS("AEQAE2624E", "500");

	//#####################################################################################################
	// Code
	//#####################################################################################################
	
	public static final String COPYRIGHT =
			"IBM Confidential OCO Source Materials IBM SPSS Products: Analytic Server " +
			"(C) Copyright IBM Corp. 2012-2013 The source code for this "+
			"program is not published or otherwise divested of its trade secrets, " +
			"irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * The map lives in a nested holder class because enum constructors cannot touch the enum's own
	 * static fields. The holder is initialized the first time a constant registers itself.
	 */
	private static final class CodesCache {
		/**
		 * Holds code to constant. Two constants with the same code would leave only the last one
		 * mapped.
		 */
		static HashMap<String, ObjectStoreMessages> code2Enum = new HashMap<String, ObjectStoreMessages>();
	};

	private String code;
	private String subCode;
	
	private ObjectStoreMessages(String code) {
		// This constructor leaves the sub code null. Every constant shown passes an explicit sub
		// code.
		this(code, null);
	}

	private ObjectStoreMessages(String code, String subCode) {
		this.code = code;
		this.subCode = subCode;
		// Each constant registers itself while it is constructed, so fromCode can find every
		// constant once the enum is loaded.
		CodesCache.code2Enum.put(code, this);
	}

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public String getSubCode() {
		return subCode;
	}

	@Override
	public String getBundleName() {
		// The resource bundle is named after this enum's fully qualified class name, so the bundle
		// file must follow that name.
		return this.getClass().getName();
	}

	public static ObjectStoreMessages fromCode(String code) {
		// Returns null for an unknown or null code. HashMap accepts a null key.
		ObjectStoreMessages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}

}
