/*
 * Declares create, read, update and delete calls for groups and users in the built-in registry.
 * Names are strings, and each call reports failure as ApiException. createGroup takes a list of
 * users and createUser a list of groups, while updateUser takes the groups to add and to remove as
 * separate lists.
 */
package com.qualara.ae.client;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The users and groups of the built-in user registry.
 */
public interface UserManagementApi {

	void createGroup(String groupName, ArrayList<String> users) throws ApiException;

	void deleteGroup(String groupName) throws ApiException;

	void deleteGroups(List<String> groupsToDelete) throws ApiException;

	void updateGroup(String indexName, String groupName, ArrayList<String> users) throws ApiException;

	Collection<String> getGroup(String groupName) throws ApiException;

	/**
	 * Each Tuple2 pairs a String with a List of Strings, one pair per group.
	 */
	List<Tuple2<String, List<String>>> getAllGroups() throws ApiException;

	void createUser(String userName, String userPassword, ArrayList<String> groups) throws ApiException;

	void deleteUser(String userName) throws ApiException;

	void deleteUsers(List<String> usersToDelete) throws ApiException;

	void updateUser(String indexName, String userName, String userPassword, ArrayList<String> addGroups, ArrayList<String> delGroups) throws ApiException;

	Collection<String> getUser(String userName) throws ApiException;

	Collection<String> getAllUsers() throws ApiException;
}

