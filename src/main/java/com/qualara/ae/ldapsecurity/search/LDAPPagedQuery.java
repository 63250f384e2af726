package com.qualara.ae.ldapsecurity.search;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.PartialResultException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.Control;
import javax.naming.ldap.LdapContext;
import javax.naming.ldap.PagedResultsControl;
import javax.naming.ldap.PagedResultsResponseControl;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Class for performing LDAP searches
 * 
 * This is used to fetch search results that can potentially span multiple
 * pages. This class is also used to extract values from the
 * {@link javax.naming.directory.SearchResult} records and store them into the
 * {@link LDAPRecord} structure.
 * 
 * This class keeps track of additional attribute values that must fetched.
 * These arise from attribute ranges that exceed a single search result. These
 * additional values are added into the appropriate {@link LDAPRecord}
 * instances present within the internal result map.
 * 
 * A new index is built each time the results are fetched. The index stores
 * unique names to namespace names associations. These index entries help
 * associate the additional range attribute values with the correct
 * {@link LDAPRecord} instance.
 * 
 * As the searches are done within a pre-existing LDAP context there is no
 * attempt to retrieve all result pages together. This is done by polling the
 * search responses for the pagedResultsControl responses.
 */
public class LDAPPagedQuery {

	private static final Logger log = Logger.getLogger(LDAPPagedQuery.class);

	/**
	 * Default security provider page size
	 */
	private static final int PAGE_SIZE = 1000;

	/**
	 * Filled by processResult while results are read and drained by fetchAllResults once paging
	 * ends.
	 */
	private final List<IncompleteResultRecord> incompleteResultRecords = new ArrayList<IncompleteResultRecord>();

	/**
	 * SearchBase type DN for the query
	 */
	private final String searchBase;

	/**
	 * LDAP search expression
	 */
	private final String searchFilter;

	/**
	 * The LDAP attribute that stores the unique name of the associated search
	 * result
	 */
	private final String uniqueNameAttribute;

	/**
	 * The list of additional attributes (if any) to fetch and store
	 */
	private List<String> additionalAttributeList;

	/**
	 * Maps unique names to namespace names
	 */
	private final Map<String, String> uniqueNameToNamespaceName = new TreeMap<String, String>();

	/**
	 * Keyed by namespace name, so pages or range fetches for the same entry merge into one record.
	 */
	private final Map<String, LDAPRecord> results = new TreeMap<String, LDAPRecord>();

	/**
	 * Private class used to store a namespace that has more stored values than
	 * the initial fetch returns.
	 */
	private class IncompleteResultRecord {

		/**
		 * This is the distinguished name of the 'incomplete' namespace record
		 */
		public final String namespaceName;

		/**
		 * The attribute name of the 'incomplete' record. This will store the
		 * problem attribute and its prior range values (0-1499, for example).
		 */
		public final String atttributeName;

		/**
		 * The upper bound of the values that have been retrieved
		 */
		public final int fetchedRange;

		/**
		 * Methods stores the information needed to retrieve additional values
		 * from the associate namespace entry
		 * 
		 * @param name
		 *            The name of the associated namespace entry
		 * @param attribute
		 *            The name of the associated LDAP attribute
		 * @param range
		 *            The upper bound of the attribute values retrieved so far
		 */
		public IncompleteResultRecord(String name, String attribute, int range) {
			namespaceName = name;
			atttributeName = attribute;
			fetchedRange = range;
		}
	}

	/**
	 * Constructor
	 * 
	 * @param baseDistinguishedName
	 *            The search base folder for the class. The logon user exists
	 *            under this base context.
	 * @param filterExpression
	 *            The search expression needed to find the logon user
	 * @param uniqueNameAttribute
	 *            The LDAP attribute to that provides the unique search result
	 *            name.
	 * @param additionalAtributeList
	 *            The list of desired attribute names
	 */
	public LDAPPagedQuery(String baseDistinguishedName,
			String filterExpression, String uniqueNameAttribute,
			List<String> additionalAtributeList) 
	{
		this.searchBase = baseDistinguishedName;
		this.searchFilter = filterExpression;
		this.uniqueNameAttribute = uniqueNameAttribute;

		// A null list is kept as null, which makes fetchAllResults request every attribute of each
		// entry.
		if (additionalAtributeList != null) {
			this.additionalAttributeList = new ArrayList<String>();
			this.additionalAttributeList.addAll(additionalAtributeList);
		}
	}

	/**
	 * Return the result map
	 * 
	 * @return a map instance of namespace name keys and {@link LDAPRecord}
	 *         values
	 */
	public Map<String, LDAPRecord> getResults() {
		return this.results;
	}

	/**
	 * Returns the list of unique names found in the search
	 * 
	 * @return A set of search result unique names
	 */
	public Set<String> getUniqueNames() {
		return Collections.unmodifiableSet(this.uniqueNameToNamespaceName.keySet());
	}

	/**
	 * Returns the correct LDAP record based on the unique name search key
	 * 
	 * @param uniqueName
	 *            The unique name used for the search
	 * @return An LDAP record, or a new empty record for an unknown search key
	 */
	public LDAPRecord getResultForUniqueName(String uniqueName) {
		LDAPRecord returnResult = null;
		String namespaceName = uniqueNameToNamespaceName.get(uniqueName);
		if (namespaceName != null) {
			returnResult = this.results.get(namespaceName);
		}
		if ( returnResult == null) {
			// An unknown name yields an empty record rather than null, so callers can read it
			// without a null check.
			returnResult = new LDAPRecord(namespaceName);
		}
		return returnResult;
	}

	/**
	 * Returns the namespace name associated with the provided unique name
	 * 
	 * @param uniqueName
	 *            The search result unique name
	 * @return The associated namespace name or null
	 */
	public String getNameSpaceForUniqueNames(String uniqueName) {
		return uniqueNameToNamespaceName.get(uniqueName);
	}

	/**
	 * Fetches all of the LDAP search results
	 * 
	 * Note: This [re]starts the query
	 * 
	 * @param ctx
	 *            current LdapContext instance
	 */
	public synchronized void fetchAllResults(LdapContext ctx) {

		// Clearing both maps makes each call a fresh fetch; stale entries from an earlier run
		// would otherwise survive.
		uniqueNameToNamespaceName.clear();
		this.results.clear();

		/**
		 * Determine if paging is enabled
		 */
		boolean pagedResponse = false;
		// Paging is used only when the context already carries a paged request control; this class
		// never enables it itself.
		Control[] resultCtls = getPagedRequestControl(ctx);
		if (resultCtls == null) {
			pagedResponse = false;
		} else {
			pagedResponse = true;
		}

		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("Paging control status: " + ((pagedResponse) ? "enabled" : "disabled"));
		}

		try {
			long startMills = System.currentTimeMillis();

			/**
			 * If paging is enabled then it will be used by default
			 */
			SearchControls searchCtls = new SearchControls();
			searchCtls.setSearchScope(SearchControls.SUBTREE_SCOPE);
			searchCtls.setCountLimit(0);
			int totalResults = 0;

			boolean nextPageReady = false;
			List<String> returnAttribsList = new ArrayList<String>();
			NamingEnumeration<SearchResult> results;

			/**
			 * Determine if the search result attributes need to be set
			 */
			if (additionalAttributeList != null) {

				returnAttribsList.addAll(additionalAttributeList);
				// The unique name attribute is always requested, or the unique name index could
				// not be built.
				returnAttribsList.add(uniqueNameAttribute);

				searchCtls.setReturningAttributes(returnAttribsList
						.toArray(new String[returnAttribsList.size()]));
			} else {
				/**
				 * If no attributes are specified then all of the record's
				 * attributes will be returned in the search results
				 */
				searchCtls.setReturningAttributes(null);
			}

			if (pagedResponse) {
				// Start from a control without a cookie so a repeated fetch begins at the first page.
				ctx.setRequestControls(new Control[] { new PagedResultsControl(
						PAGE_SIZE, true) });
			}

			do {
				// With paging, each call resends the search and the request controls set by
				// prepareNextPage select the next page.
				results = ctx.search(this.searchBase, this.searchFilter, searchCtls);

				while (results != null && results.hasMoreElements()) {
					processResult(results.next());
					totalResults++;
				}
				//
				// Prepare the next page if we are paging
				//
				if (pagedResponse) {
					// Without paging, nextPageReady stays false and the loop runs once.
					nextPageReady = prepareNextPage(ctx);
				}
			} while (nextPageReady);

			//
			// Now process any incomplete records that were encountered
			//
			while (!incompleteResultRecords.isEmpty()) {
				/**
				 * Single RDN record
				 */
				searchCtls.setSearchScope(SearchControls.OBJECT_SCOPE);

				// processResult may queue further ranges while this loop runs, so it goes on until
				// no range is left.
				IncompleteResultRecord incResult = incompleteResultRecords
						.remove(0);
				/**
				 * Set paging controls if appropriate
				 */
				if (pagedResponse) {
					// A fresh control without a cookie starts paging over, since the earlier
					// cookie belongs to the finished search.
					resultCtls = new Control[] { new PagedResultsControl(
							PAGE_SIZE, true) };
					ctx.setRequestControls(resultCtls);
				}

				returnAttribsList.clear();
				returnAttribsList.add(uniqueNameAttribute);

				/**
				 * Example: member;Range=1500-*
				 */
				String rangeString = Integer
						.toString(incResult.fetchedRange + 1) + "-*";
				int rangeIndex = incResult.atttributeName.toLowerCase().indexOf(";range=");
				String baseAttributeName = (rangeIndex >= 0) ? incResult.atttributeName
						.substring(0, rangeIndex) : incResult.atttributeName;
				returnAttribsList.add(baseAttributeName + ";Range="
						+ rangeString);
				searchCtls.setReturningAttributes(returnAttribsList
						.toArray(new String[returnAttribsList.size()]));

				do {
					if (log.isEnabledFor(Level.DEBUG)) {
						log.debug("Getting additional results for ["+ incResult.namespaceName + "] ("+rangeString+")");
					}
					// The original filter is reused, so the entry is returned only if it still
					// matches.
					results = ctx.search(incResult.namespaceName,this.searchFilter, searchCtls);

					while (results != null && results.hasMoreElements()) {
						processResult(results.next());
					}
					//
					// Prepare the next page if we are paging
					//
					if (pagedResponse) {
						// nextPageReady keeps its last value when paging is off; it is false after
						// the main loop, so this runs once.
						nextPageReady = prepareNextPage(ctx);
					}
				} while (nextPageReady);
			}

			long endMills = Long.valueOf(System.currentTimeMillis());
			long elapsedMills = endMills - startMills;

			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Fetched " + totalResults + " results in " + elapsedMills + " milliseconds");
			}
			if (elapsedMills > 0) {
				// For example, 500 results in 250 ms gives 2000 records per second.
				float rps = (float) totalResults / elapsedMills * 1000;
				if (log.isEnabledFor(Level.DEBUG)) {
					log.debug("  Records per second: " + rps);
				}
			}
		} catch (PartialResultException ex) {
			// Errors end the fetch early and are only logged; whatever was gathered before remains
			// available.
			if (log.isEnabledFor(Level.WARN)) {
				log.warn(ex);
			}
		} catch (IOException ex) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn(ex);
			}
		} catch (NamingException ex) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn(ex);
			}
		}
	}

	/**
	 * This method processes an LDAP search result, storing its attribute values
	 * in the internal result map and its unique names in the index. Attributes
	 * with incomplete ranges are queued for a later fetch.
	 * 
	 * @param result
	 *            The search result retrieved from fetchAllResults
	 */
	private void processResult(SearchResult result) {

		String namespaceName = result.getNameInNamespace();

		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("  processResult for namespaceName ["+ namespaceName + "]");
		}
		LDAPRecord resultRecord = results.get(namespaceName);
		if (resultRecord == null) {
			resultRecord = new LDAPRecord(namespaceName);
			results.put(namespaceName, resultRecord);
		}

		try {
			/**
			 * Process record attributes for ranges and unique name mapping
			 */
			Attributes attrs = result.getAttributes();
			NamingEnumeration<String> attributeIDs = attrs.getIDs();

			/**
			 * For comparison purposes we make a lowercase version of the unique
			 * name attribute
			 */
			String lowerUniqueNameAttribute = uniqueNameAttribute.toLowerCase();
			while (attributeIDs.hasMore()) {
				/**
				 * Start iterating over the list of attributes
				 */
				String attributeID = attributeIDs.next();
				/**
				 * For comparison purposes we make a lowercase version of the
				 * current attribute ID
				 */
				String lowerAttributeID = attributeID.toLowerCase();

				if (log.isEnabledFor(Level.DEBUG)) {
					log.debug("    Processing attribute ["+ attributeID + "]");
				}

				// The unique name attribute is matched by prefix and case-insensitively, so ranged
				// forms of it also match.
				if (lowerAttributeID.startsWith(lowerUniqueNameAttribute)) {

					Attribute uniqueNameAttr = attrs.get(attributeID);
					if (uniqueNameAttr == null) {
						if (log.isEnabledFor(Level.DEBUG)) {
							log.debug("    No [" + uniqueNameAttr+ "] attributes returned for ["+ namespaceName + "]");
						}
						continue;
					}

					NamingEnumeration<?> uniqueNameEnum = uniqueNameAttr.getAll();

					while (uniqueNameEnum.hasMore()) {
						String uniqueName = NamingEnumerationToString(uniqueNameEnum.next());
						if (log.isEnabledFor(Level.DEBUG)) {
							log.debug("    Associating ["+ uniqueName+ "] to namespace name ["+ namespaceName + "]");
						}

						// A unique name seen on a later entry overwrites the earlier mapping.
						uniqueNameToNamespaceName.put(uniqueName, namespaceName);
						// Stored under a fixed key rather than the attribute ID, so callers find
						// it whatever the directory names the attribute.
						resultRecord.addValue("uniqueName", uniqueName);

					}
					continue;

				} else {
					/**
					 * Fetch all of the records attribute values
					 */
					Attribute attribute = attrs.get(attributeID);
					if (attribute == null) {
						if (log.isEnabledFor(Level.DEBUG)) {
							log.debug("    No [" + attributeID+ "] attributes returned for ["+ namespaceName + "]");
						}
					} else {
						NamingEnumeration<?> attributesValuesEnum = attribute.getAll();
						while (attributesValuesEnum.hasMore()) {
							// Values are kept under the full attribute ID, range suffix included.
							resultRecord.addValue(attributeID,
									NamingEnumerationToString(attributesValuesEnum.next()));
						}
					}
				}

				// A range ending in a number means more values remain; one ending in * was the
				// last slice.
				if (lowerAttributeID.contains("range")
						&& lowerAttributeID.contains("-")
						&& !lowerAttributeID.endsWith("*")) {

					int index = lowerAttributeID.lastIndexOf('-');

					if (index > 0 && index < lowerAttributeID.length()) {
						String upperRangeString = lowerAttributeID
								.substring(index + 1);

						IncompleteResultRecord incResult = new IncompleteResultRecord(
								namespaceName, attributeID,
								Integer.parseInt(upperRangeString));

						incompleteResultRecords.add(incResult);

						if (log.isEnabledFor(Level.DEBUG)) {
							log.debug("  RANGE: [" + namespaceName+ "] has additional [" + attributeID+ "] attributes - " + upperRangeString);
						}
					}
				}
			}
		} catch (NamingException ex) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn(ex);
			}
		}
	}

	/**
	 * Converts an LDAP attribute value object to a string. String objects are
	 * directly returned, byte arrays are converted using the default encoding
	 * and all other objects have their object toString() method called.
	 * 
	 * @param object
	 *            The object to process
	 * @return A string representing the naming enumeration object instance
	 */
	protected static String NamingEnumerationToString(Object object) {
		String returnString = null;

		if (object != null) {
			if (object instanceof byte[]) {
				// Uses the platform default charset, so non-text values such as binary ids may
				// come out garbled.
				returnString = new String((byte[]) object);
			} else if (object instanceof String) {
				returnString = (String) object;
			} else {
				returnString = object.toString();
			}
		}

		return returnString;
	}

	/**
	 * Prepares the next LDAP result page.
	 * 
	 * Note: Do not call when not using paged results
	 * 
	 * @return true if a next page cookie exists, false if all results have been
	 *         fetched
	 */
	private static boolean prepareNextPage(LdapContext ctx) {
		boolean successFlag = false;
		try {
			Control[] controlArray = ctx.getResponseControls();

			if (controlArray != null) {
				for (Control control : controlArray) {
					// A null cookie means the server has no further pages; the request controls
					// are then left unchanged.
					if (control instanceof PagedResultsResponseControl) {
						PagedResultsResponseControl respControl = (PagedResultsResponseControl) control;
						byte[] cookie = respControl.getCookie();
						if (cookie != null) {
							// Set the control's cookie
							Control[] resultCtls = { new PagedResultsControl(
									PAGE_SIZE, cookie, true) };
							ctx.setRequestControls(resultCtls);
							successFlag = true;
						}
					}
				}
			}
		} catch (IOException ex) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn(ex);
			}
		} catch (NamingException ex) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn(ex);
			}
		}
		return successFlag;
	}

	/**
	 * Looks up a paged results control among the request controls of the
	 * context.
	 * 
	 * @param ctx
	 *            query query executes using LdapContext
	 * @return An array holding the paged results control, or null if paging
	 *         is not enabled
	 */
	private static Control[] getPagedRequestControl(LdapContext ctx) 
	{
		Control[] resultCtls = null;
		try {
			// Any request control other than a paged results control is ignored when deciding
			// whether to page.
			Control[] controlArray = ctx.getRequestControls();

			if (controlArray != null) {
				for (Control control : controlArray) {
					if (control instanceof PagedResultsControl) {
						if (log.isEnabledFor(Level.INFO)) {
							log.info("paging support enabled");
						}
						resultCtls = new PagedResultsControl[1];
						resultCtls[0] = control;
						return resultCtls;
					}
				}
			}
		} catch (NamingException ex) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn(ex);
			}
		}
		if (log.isEnabledFor(Level.INFO)) {
			log.info("paging support not enabled");
		}
		return resultCtls;
	}
}
