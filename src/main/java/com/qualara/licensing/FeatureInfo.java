package com.qualara.licensing;

/**
 * The native getFeatureInfo call fills this class, so its field names and types must match what
 * the JNI side looks up. Renaming or retyping a field breaks that lookup at runtime.
 */
public class FeatureInfo {
//	structure size set by the LS API
	public long structSz;
	/**
	 * This starting value is there only until the native call writes over it.
	 */
	public String feature_name =  "test"; ;
	public String version;
	public int lic_type;
	public int trial_days_count;
	public long birth_day;
	public long death_day;
	public int num_licenses;
	public int total_resv;
	public int lic_from_resv;
	public int qlic_from_resv;
	public int lic_from_free_pool;
	public int qlic_from_free_pool;
	public int is_node_locked;
	public int concurrency;
	public int sharing_crit;
	public int locking_crit;
	public int holding_crit;
	public int num_subnets;
	public String site_license_info;
	public long hold_time;
	public int meter_value;
	public String vendor_info;
	public String cl_lock_info;
	public long key_life_time;
	public int sharing_limit;
	public int soft_num_licenses;
	public int is_standalone;
	public int check_time_tamper;
	public int is_additive;
	public int isRedundant;
	
	/**  for REDUNDANT */
	public int majority_rule;
	/** number of installed redundant servers */
	public int num_servers;
	/**
	 * The native layer fills the int flags here as 0 or nonzero values.
	 */
	public int isCommuter;
	
	/** logging encryption level */
	public int log_encrypt_level;
	
	/** ELAN key flag */
	public int elan_key_flag;
	
	/** Time in seconds to convert a trial to production */
	public long conversion_time;
	
	/** Average Queue time of requestors in this Queue in minutes */
	public long avg_queue_time;
	
	/** Length of queue */
	public long queue_length;
	
	/** Total licenses required */
	
	public int tot_lic_reqd;
	
	/**Is ELM Queue enabled*/
	public int isELMEnabled;
	
	public int commuted_keys;
	public int commuter_keys_left;
	public String server_locking_info;

	public int capacity_flag; /** User has requested Server Locked Capacity keys */

	public long capacity; 	/** Requested Total capacity */

	public long total_resv_capacity; /** Total number of capacity keys reserved 
										 for the user, from all Reserved Servers */

	public long in_use_capacity_from_reserved; /** Number of reserved capacity keys 
										 currently in-use */

	public long in_use_capacity_from_unreserved; /** Number of un-reserved capacity keys 
										 currently in-use */
	
	public long commuter_max_checkout_days; /** Max no. of days a user can Commuter check-out */
	
	/**
	 * The flags and counts from this field on are declared long although many are booleans or
	 * small counts; the JNI side must set them as long (J) fields.
	 */
	public long grace_period_flag;     		/** Set to true if a grace period is available */
	
	/**
	 * The doc comments for these fields follow the field they describe, not precede it.
	 */
	public long grace_period_calendar_days; /** No. of days of grace period, e.g. 15 for a
				   						 		15 day grace period */
	
	public long grace_period_elapsed_hours; /** Hours that have elapsed during the grace
											 period.*/
	public long overdraft_flag; /** Set to true if Overdraft limit is enabled for the
									feature */
	
	public long overdraft_hours; 	/** Number of Overdraft hours, e.g. 48 implies an
									Overdraft limit of 2 days */
	
	public long overdraft_users; 	/** Number of Overdraft users */
	
	public long overdraft_users_in_use;	/** Number of Overdraft users in use */

	public int local_request_lockcrit_flag; /** bitmask for 
											    LS_LOCK_QUEUE_ACCEPT_LOCAL_REQUEST set ? */

	public int local_request_lockcrit_required; /** minimum required of local requests */
	
	public int local_request_lockcrit_float; /** maximum float of local requests */

	public int local_request_lockcrit_min_num; /** minmum # of licenses to be available to start 
													servicing queue of automatic reservation */

	public int isGraceLicense; //** Is Server in Grace **//

	/**
	 * The native layer sets this field last, like the others.
	 */
	public int license_version;
}
