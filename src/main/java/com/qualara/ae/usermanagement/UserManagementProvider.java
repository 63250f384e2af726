package com.qualara.ae.usermanagement;

import com.qualara.utilities.functional.Tuple2;

import java.util.Collection;
import java.util.List;

/**
 * The service that keeps the users and groups of the server's own user registry. Failures are
 * reported as unchecked API exceptions.
 */
public interface UserManagementProvider {

	void createGroup(String groupName, List<String> users);

	/**
	 * A failure is thrown as an unchecked API exception, whereas deleteGroups returns the names it
	 * could not delete.
	 */
	void deleteGroup(String groupName);

	/**
	 * Deletes the groups one by one.
	 * @return the names of the groups that could not be deleted
	 */
	List<String> deleteGroups(List<String> groupNames);

	/**
	 * Renames the group indexName to groupName and sets its users.
	 */
	void updateGroup(String indexName, String groupName, List<String> users);

	/**
	 * @return the users of the group
	 */
	Collection<String> getGroup(String groupName);

	/**
	 * @return each group with its users
	 */
	List<Tuple2<String, List<String>>> getAllGroups();

	/**
	 * Creates the user with the password and makes it a member of the given groups.
	 */
	void createUser(String userName, String userPassword, List<String> groups);

	/**
	 * A failure is thrown as an unchecked API exception, whereas deleteUsers returns the names it
	 * could not delete.
	 */
	void deleteUser(String userName);

	/**
	 * Deletes the users one by one.
	 * @return the names of the users that could not be deleted
	 */
	List<String> deleteUsers(List<String> userNames);

	/**
	 * Renames the user indexName to userName, sets a new password when one is given, and adds
	 * and removes the user's groups.
	 */
	void updateUser(String indexName, String userName, String userPassword, List<String> addGroups, List<String> delGroups);

	/**
	 * @return the groups of the user
	 */
	Collection<String> getUser(String userName);

	Collection<String> getAllUsers();
}
