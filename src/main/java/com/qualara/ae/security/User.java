package com.qualara.ae.security;

import com.qualara.ae.security.exceptions.UnauthorizedException;
import com.qualara.ae.security.tokens.AuthenticationToken;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.path.Path;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.Subject;

/**
 * The user a request or an execution runs as: consumer (tenant), name, groups and the permissions
 * the security service granted. The with-methods return a changed copy and leave this user as it is.
 */
public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	private Consumer consumer;
	private String name;
	private Set<Group> groups;
	private Map<String, String> attributes;
	private Subject subject;
	private String executionId;
	private String displayName;
	/**
	 * Not serialized: a user read back from a stream has a null token.
	 */
	private transient AuthenticationToken authenticationToken;
	private String serverUrl;
	private Integer serverPort;
	/**
	 * A new user starts with no permission; implies fails for any non-empty set until
	 * withPermissions is called.
	 */
	protected Permissions perms = Permissions.empty();
	protected Path rootPath;

	/**
	 * A user of no consumer.
	 */
	public User(String name) {
		// With a null consumer, getContextPath throws NullPointerException and toString starts
		// with "null/".
		this(null, name);
	}

	public User(Consumer consumer, String name) {
		this(consumer, name, new HashSet<Group>());
	}

	public User(Consumer consumer, String name, Set<Group> groups) {
		this(consumer, name, groups, new HashMap<String, String>());
	}

	public User(Consumer consumer, String name, Set<Group> groups, Map<String, String> attributes) {
		this.consumer = consumer;
		this.name = name;
		this.groups = groups;
		this.attributes = attributes;
	}

	/**
	 * A user known by group names, with the subject it authenticated as.
	 */
	public User(Consumer consumer, String name, Set<String> groupNames, Subject subject) {
		// Fills the new mutable set; a null groupNames throws NullPointerException.
		this(consumer, name, new HashSet<Group>());
		for (String groupName : groupNames) {
			groups.add(new Group(groupName));
		}
		this.subject = subject;
	}

	private User copy() {
		// The copy shares the groups set and the attributes map with this user, so a change made
		// through getGroups shows in both.
		User u = new User(consumer, name, groups, attributes);
		u.subject = subject;
		u.executionId = executionId;
		u.displayName = displayName;
		u.authenticationToken = authenticationToken;
		u.serverUrl = serverUrl;
		u.serverPort = serverPort;
		u.perms = perms;
		u.rootPath = rootPath;
		return u;
	}

	public Consumer getConsumer() {
		return consumer;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName == null ? name : displayName;
	}

	/**
	 * The groups of this user; the collection is the user's own, so removing from it changes the
	 * user.
	 */
	public Set<Group> getGroups() {
		return groups;
	}

	public Map<String, String> getAttributes() {
		// A null attributes map, possible only through the four-argument constructor, reads as an
		// empty map.
		return attributes == null ? Collections.<String, String>emptyMap() : attributes;
	}

	public Subject getSubject() {
		return subject;
	}

	public String getExecutionId() {
		return executionId;
	}

	public AuthenticationToken getAuthenticationToken() {
		return authenticationToken;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public Integer getServerPort() {
		return serverPort;
	}

	/**
	 * The name of the cluster node this server runs as (setting ae.cluster.node), null when unset.
	 */
	public String getClusterNode() {
		return Config.getString("ae.cluster.node");
	}

	public Permissions getPermissions() {
		return perms;
	}

	/**
	 * Checks that this user holds every permission given; returns true, or throws
	 * UnauthorizedException.
	 */
	public boolean implies(Permissions permissions) {
		// Returns true or throws; it never returns false.
		if (!perms.implies(permissions)) {
			throw new UnauthorizedException();
		}
		return true;
	}

	/**
	 * Checks that this user holds at least one of the permissions given; returns true, or throws
	 * UnauthorizedException.
	 */
	public boolean impliesAnyOf(Permissions permissions) {
		if (!perms.impliesAny(permissions)) {
			throw new UnauthorizedException();
		}
		return true;
	}

	/**
	 * The root folder of all consumers: the given one, else the setting root.folder.path.
	 */
	public Path getRootPath() {
		// Without a root path of its own, the setting is read again on every call.
		return rootPath != null ? rootPath : new Path(Config.getString("root.folder.path"));
	}

	/**
	 * The folder of this user's consumer under the root folder.
	 */
	public Path getContextPath() {
		// Keyed by the consumer's name; with a null consumer this throws NullPointerException.
		return getRootPath().appendPart(consumer.getName());
	}

	public User withPermissions(Permissions permissions) {
		User u = copy();
		u.perms = permissions;
		return u;
	}

	public User withConsumer(Consumer consumer) {
		User u = copy();
		u.consumer = consumer;
		return u;
	}

	public User withRootPath(Path rootPath) {
		User u = copy();
		u.rootPath = rootPath;
		return u;
	}

	public User withExecutionId(String executionId) {
		User u = copy();
		u.executionId = executionId;
		return u;
	}

	public User withDisplayName(String displayName) {
		User u = copy();
		u.displayName = displayName;
		return u;
	}

	public User withAuthenticationToken(AuthenticationToken authenticationToken) {
		User u = copy();
		u.authenticationToken = authenticationToken;
		return u;
	}

	public User withServerUrl(String serverUrl) {
		User u = copy();
		u.serverUrl = serverUrl;
		return u;
	}

	public User withServerPort(int serverPort) {
		User u = copy();
		// serverPort stays null until this is called; the int is boxed here.
		u.serverPort = serverPort;
		return u;
	}

	/**
	 * A user is the same user whatever execution, permissions or display name a copy carries: the
	 * engine keeps a user's executions under the user and finds them again with such copies.
	 */
	@Override
	public int hashCode() {
		// Consumer hashes its name only. For example, a consumer hash of 3 and a name hash of 5
		// give 31 * 3 + 5 = 98.
		return 31 * (consumer == null ? 0 : consumer.hashCode()) + (name == null ? 0 : name.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof User)) {
			return false;
		}
		User other = (User) obj;
		// Consumers compare by name only, so a copy whose consumer has another status or
		// description is still equal.
		return (consumer == null ? other.consumer == null : consumer.equals(other.consumer))
				&& (name == null ? other.name == null : name.equals(other.name));
	}

	@Override
	public String toString() {
		return consumer + "/" + name;
	}
}
