/*
 * Keeps users and groups as directory entries and changes them through JNDI. Every public
 * operation wraps its steps in a Change and hands it to run, which opens a fresh context from the
 * configuration, applies the steps and always closes the context. Entry names are built from the
 * configured naming attribute, the escaped name and the search base. Membership lives only on the
 * group entries as bare user names, so renaming or deleting a user means editing each group that
 * lists it. The configuration is the only shared state.
 */
package com.qualara.ae.ldapsecurity.impl;

import com.qualara.ae.client.exception.UserManagementApiException;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.ldapsecurity.config.LDAPSecurityProviderConfiguration;
import com.qualara.ae.ldapsecurity.search.LDAPSearch;
import com.qualara.ae.usermanagement.UserManagementProvider;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.Rdn;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * The server's user registry kept in the directory that the LDAP provider logs users in against:
 * users are inetOrgPerson entries named by their uid under the user search base, groups posixGroup
 * entries named by their cn under the group search base, their members listed as memberUid. The
 * directory is reached with the provider configuration's account.
 */
public class LDAPUserManagementProvider implements UserManagementProvider {

	private static final Logger log = Logger.getLogger(LDAPUserManagementProvider.class);

	/**
	 * Read on every call, so attribute names and bases follow whatever it returns at that moment.
	 */
	private final LDAPSecurityProviderConfiguration configuration;

	public LDAPUserManagementProvider(LDAPSecurityProviderConfiguration configuration) {
		this.configuration = configuration;
	}

	/**
	 * A change of the directory; a failure is reported as a user management API exception.
	 */
	private interface Change<T> {
		/**
		 * The context belongs to run, which closes it after this returns, so an implementation
		 * must not keep it.
		 */
		T apply(DirContext ctx) throws NamingException;
	}

	/**
	 * No connection is shared between calls, and a Change's steps are separate directory
	 * operations: if a later step fails, the shown code undoes none of the earlier ones.
	 */
	private <T> T run(Change<T> change) {
		DirContext ctx = null;
		try {
			ctx = new InitialDirContext(configuration.createDirContextEnvironment());
			return change.apply(ctx);
		} catch (NamingException e) {
			if (log.isEnabledFor(Level.ERROR)) log.error("User registry change failed", e);
			// Every naming failure, whether an unknown entry, an existing one or a lost
			// connection, is rethrown under this one application code, with the original exception
			// as its cause.
			throw new UserManagementApiException(ApplicationCode.USERMANAGEMENT_ONLYUSER_INGROUP, e, e.getMessage());
		} finally {
			// closeContext skips a null context, which covers the case where InitialDirContext
			// itself failed.
			LDAPUtils.closeContext(ctx);
		}
	}

	private String userDN(String userName) {
		// Example: attribute uid, base ou=people,dc=x and name a,b give uid=a\,b,ou=people,dc=x,
		// because the comma is escaped so it cannot split the name.
		return configuration.getUserFilter().getAttribute() + "=" + Rdn.escapeValue(userName) + "," + configuration.getUserFilter().getSearchFilterBaseDN();
	}

	private String groupDN(String groupName) {
		return configuration.getGroupFilter().getAttribute() + "=" + Rdn.escapeValue(groupName) + "," + configuration.getGroupFilter().getSearchFilterBaseDN();
	}

	/**
	 * The attribute on group entries that lists member user names.
	 */
	private String member() {
		return configuration.getGroupFilter().getMembershipAttribute();
	}

	/**
	 * The values of the attribute of the entries under the base that match the filter, with the
	 * values of a second attribute (when one is named).
	 */
	private static List<Tuple2<String, List<String>>> search(DirContext ctx, String base, String filter, String attr, String other)
			throws NamingException {
		SearchControls controls = new SearchControls();
		// Only the direct children of the base are returned, not the base entry itself or anything
		// deeper.
		controls.setSearchScope(SearchControls.ONELEVEL_SCOPE);
		controls.setReturningAttributes(other == null ? new String[] { attr } : new String[] { attr, other });
		List<Tuple2<String, List<String>>> res = new ArrayList<Tuple2<String, List<String>>>();
		NamingEnumeration<SearchResult> it = ctx.search(base, filter, controls);
		while (it.hasMore()) {
			Attributes attrs = it.next().getAttributes();
			// The pair's first element is the first value of attr. When other is null, the second
			// element holds all values of attr again. For example, a group with one naming value
			// and members a and b gives (name, [a, b]).
			res.add(new Tuple2<String, List<String>>((String) attrs.get(attr).get(), values(attrs.get(other == null ? attr : other))));
		}
		return res;
	}

	private static List<String> values(Attribute a) throws NamingException {
		List<String> l = new ArrayList<String>();
		// A null attribute gives an empty list, so an entry without the attribute reads as having
		// no values.
		for (int i = 0; a != null && i < a.size(); i++) {
			l.add((String) a.get(i));
		}
		return l;
	}

	private void membership(DirContext ctx, int op, String groupName, String userName) throws NamingException {
		// Exactly one value, the bare user name, is added or removed on the group entry. In
		// standard LDAP, adding a value that is already present or removing one that is absent is
		// an error, which run then reports.
		ctx.modifyAttributes(groupDN(groupName), new ModificationItem[] { new ModificationItem(op, new BasicAttribute(member(), userName)) });
	}

	/**
	 * The groups that list the user.
	 */
	private List<String> groupsOf(DirContext ctx, String userName) throws NamingException {
		List<String> l = new ArrayList<String>();
		// The user name goes into a search filter, so it is encoded for filter syntax rather than
		// DN syntax. Each match gives the group's naming value.
		for (Tuple2<String, List<String>> g : search(ctx, configuration.getGroupFilter().getSearchFilterBaseDN(),
				"(" + member() + "=" + LDAPSearch.encodeRFC2254(userName) + ")", configuration.getGroupFilter().getAttribute(), null)) {
			l.add(g._1());
		}
		return l;
	}

	public void createGroup(final String groupName, final List<String> users) {
		run(new Change<Void>() {
			public Void apply(DirContext ctx) throws NamingException {
				// true makes attribute ids case-insensitive.
				Attributes attrs = new BasicAttributes(true);
				attrs.put("objectClass", "posixGroup");
				attrs.put(configuration.getGroupFilter().getAttribute(), groupName);
				// With no users, the entry is created with no membership attribute at all.
				if (users != null && !users.isEmpty()) {
					BasicAttribute members = new BasicAttribute(member());
					for (String u : users) {
						members.add(u);
					}
					attrs.put(members);
				}
				// The returned context is closed at once, since only the entry is wanted. An
				// existing entry with this name makes the creation fail.
				ctx.createSubcontext(groupDN(groupName), attrs).close();
				return null;
			}
		});
	}

	public void deleteGroup(final String groupName) {
		run(new Change<Void>() {
			public Void apply(DirContext ctx) throws NamingException {
				// Only the group entry goes; user entries are untouched, because membership is
				// stored on the group.
				ctx.destroySubcontext(groupDN(groupName));
				return null;
			}
		});
	}

	/**
	 * Each group is deleted in its own context. A failure is recorded rather than thrown, so the
	 * rest still run, and the result lists the names that failed, empty when all succeed.
	 */
	public List<String> deleteGroups(List<String> groupNames) {
		List<String> failed = new ArrayList<String>();
		for (String g : groupNames) {
			try {
				deleteGroup(g);
			} catch (UserManagementApiException e) {
				failed.add(g);
			}
		}
		return failed;
	}

	public void updateGroup(final String indexName, final String groupName, final List<String> users) {
		run(new Change<Void>() {
			public Void apply(DirContext ctx) throws NamingException {
				// indexName is the current name. The rename comes first, so the replace below
				// addresses the entry under its new name.
				if (!indexName.equals(groupName)) {
					ctx.rename(groupDN(indexName), groupDN(groupName));
				}
				BasicAttribute members = new BasicAttribute(member());
				for (String u : users) {
					members.add(u);
				}
				// REPLACE swaps the whole member list. In LDAP, a replace with no values removes
				// the attribute, so an empty users list clears the membership.
				ctx.modifyAttributes(groupDN(groupName), new ModificationItem[] { new ModificationItem(DirContext.REPLACE_ATTRIBUTE, members) });
				return null;
			}
		});
	}

	public Collection<String> getGroup(final String groupName) {
		return run(new Change<Collection<String>>() {
			public Collection<String> apply(DirContext ctx) throws NamingException {
				// Only the membership attribute is requested, so a group with no members gives an
				// empty list and an unknown group fails.
				return values(ctx.getAttributes(groupDN(groupName), new String[] { member() }).get(member()));
			}
		});
	}

	public List<Tuple2<String, List<String>>> getAllGroups() {
		return run(new Change<List<Tuple2<String, List<String>>>>() {
			public List<Tuple2<String, List<String>>> apply(DirContext ctx) throws NamingException {
				// Each pair holds a group's name and its member user names.
				return search(ctx, configuration.getGroupFilter().getSearchFilterBaseDN(), "(objectClass=posixGroup)",
						configuration.getGroupFilter().getAttribute(), member());
			}
		});
	}

	public void createUser(final String userName, final String userPassword, final List<String> groups) {
		run(new Change<Void>() {
			public Void apply(DirContext ctx) throws NamingException {
				Attributes attrs = new BasicAttributes(true);
				attrs.put("objectClass", "inetOrgPerson");
				attrs.put(configuration.getUserFilter().getAttribute(), userName);
				// inetOrgPerson requires cn and sn, so both are filled with the user name.
				attrs.put("cn", userName);
				attrs.put("sn", userName);
				// The password is written exactly as passed.
				attrs.put(configuration.getUserFilter().getPasswordAttribute(), userPassword);
				ctx.createSubcontext(userDN(userName), attrs).close();
				// Groups are joined after the entry exists; if one join fails, the user entry and
				// the earlier joins remain.
				for (String g : groups) {
					membership(ctx, DirContext.ADD_ATTRIBUTE, g, userName);
				}
				return null;
			}
		});
	}

	public void deleteUser(final String userName) {
		run(new Change<Void>() {
			public Void apply(DirContext ctx) throws NamingException {
				// Memberships are removed before the entry, so no group is left listing the
				// deleted user.
				for (String g : groupsOf(ctx, userName)) {
					membership(ctx, DirContext.REMOVE_ATTRIBUTE, g, userName);
				}
				ctx.destroySubcontext(userDN(userName));
				return null;
			}
		});
	}

	/**
	 * Same scheme as deleteGroups: each user in its own context, with the names that failed
	 * returned.
	 */
	public List<String> deleteUsers(List<String> userNames) {
		List<String> failed = new ArrayList<String>();
		for (String u : userNames) {
			try {
				deleteUser(u);
			} catch (UserManagementApiException e) {
				failed.add(u);
			}
		}
		return failed;
	}

	public void updateUser(final String indexName, final String userName, final String userPassword, final List<String> addGroups,
			final List<String> delGroups) {
		run(new Change<Void>() {
			public Void apply(DirContext ctx) throws NamingException {
				if (!indexName.equals(userName)) {
					// Groups are looked up under the old name before renaming, because their
					// member values still hold the old bare name after the rename.
					List<String> groups = groupsOf(ctx, indexName);
					ctx.rename(userDN(indexName), userDN(userName));
					for (String g : groups) {
						// Each listing group swaps the old name for the new one.
						membership(ctx, DirContext.REMOVE_ATTRIBUTE, g, indexName);
						membership(ctx, DirContext.ADD_ATTRIBUTE, g, userName);
					}
				}
				// A null or empty password keeps the current one.
				if (userPassword != null && !userPassword.isEmpty()) {
					ctx.modifyAttributes(userDN(userName), new ModificationItem[] { new ModificationItem(DirContext.REPLACE_ATTRIBUTE,
							new BasicAttribute(configuration.getUserFilter().getPasswordAttribute(), userPassword)) });
				}
				// Additions run before removals, so a group named in both lists ends without the
				// user if the add succeeded.
				for (String g : addGroups) {
					membership(ctx, DirContext.ADD_ATTRIBUTE, g, userName);
				}
				for (String g : delGroups) {
					membership(ctx, DirContext.REMOVE_ATTRIBUTE, g, userName);
				}
				return null;
			}
		});
	}

	public Collection<String> getUser(final String userName) {
		return run(new Change<Collection<String>>() {
			public Collection<String> apply(DirContext ctx) throws NamingException {
				// an unknown user fails here with NameNotFoundException
				ctx.getAttributes(userDN(userName), new String[] { configuration.getUserFilter().getAttribute() });
				// The result is the user's group names, not its attributes.
				return groupsOf(ctx, userName);
			}
		});
	}

	public Collection<String> getAllUsers() {
		return run(new Change<Collection<String>>() {
			public Collection<String> apply(DirContext ctx) throws NamingException {
				List<String> l = new ArrayList<String>();
				// The configured object filter selects the user entries, and each name is read
				// from the naming attribute.
				for (Tuple2<String, List<String>> u : search(ctx, configuration.getUserFilter().getSearchFilterBaseDN(),
						configuration.getUserFilter().getObjectFilterExpression(), configuration.getUserFilter().getAttribute(), null)) {
					l.add(u._1());
				}
				return l;
			}
		});
	}
}
