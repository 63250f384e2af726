/*
 * Carries out user and group administration by turning each call into a REST request on the
 * /usermanagement endpoints, sent through the HttpController of the shared RemoteClient. Write
 * calls build a one-element JSON array holding a single object with JsonWriter and send it as
 * UTF-8 bytes. Read calls parse the response with the JSON library into string lists or
 * name/member tuples. Each method checks the HTTP status, turns a failed response into a
 * UserManagementApiException with the server's raw and localized messages, passes any ApiException
 * through as is, and wraps every other exception as UNKNOWN_ERROR.
 */
package com.qualara.ae.client.remote;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ae.client.UserManagementApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.UserManagementApiException;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RemoteUserManagementApi implements UserManagementApi {
	/**
	 * The only state kept between calls; the HTTP controller and locale are read from it again on
	 * every request, so later changes to the client apply to the next call.
	 */
	private RemoteClient client;
	private static final Logger log = LogManager.getLogger(RemoteUserManagementApi.class);

	/**
	 * No request is made here; the client is only stored.
	 */
	public RemoteUserManagementApi(RemoteClient client) {
		this.client = client;
	}

	/**
	 * Example: groupName "ops" with users ["a","b"] gives a body of an array holding one object
	 * with name "ops" and users ["a","b"]. An empty user list sends an empty users array, while a
	 * null list fails in the loop and is reported as UNKNOWN_ERROR.
	 */
	@Override
	public void createGroup(String groupName, ArrayList<String> users) throws ApiException {
		try {
			// A new header map is built for each call and Content-Type is added to it; only the
			// calls that send a JSON body add this header.
			Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
			header.put("Content-Type", "application/json; charset=utf-8");

			// Three writers are needed because the user array is nested in the group object, which
			// is in turn nested in the outer array, so they are filled innermost first.
			JsonWriter jUsers = new JsonWriter(true);
			JsonWriter jGroup = new JsonWriter(true);
			JsonWriter jBody = new JsonWriter(true);

			jUsers.openArray();
			for (String userName : users) {
				jUsers.value(userName);
			}
			jUsers.closeArray();

			jGroup.openObject();
			jGroup.field("name", groupName);
			jGroup.field("users", jUsers);
			jGroup.closeObject();

			jBody.openArray();
			jBody.value(jGroup);
			jBody.closeArray();

			HttpController http = client.getHttpController();
			// POST creates the group. The body bytes are encoded as UTF-8 to match the charset in
			// the Content-Type header.
			RestResponse response = http.send(new Post("/usermanagement/group", header,
					jBody.toString().getBytes("UTF-8")));

			// Both 200 and 201 count as success; any other status logs an error and throws, and
			// nothing is retried.
			if (response.getCode() != 200 && response.getCode() != 201) {
				if (response.getCode() != 201 && response.getCode() != 200) {
					if (log.isEnabled(Level.ERROR)) {
						log.error("Failed to create group " + groupName + " into embedded ADS.");
					}

					String message = RemoteHelpers.getResponseMsg(response);
					LocMsg msg = RemoteHelpers.getLocMsg(response);

					// The exception has no cause, because the failure comes from the server
					// response and not from a local exception.
					throw new UserManagementApiException(msg, message, null);
				}
			} else {
				if (log.isEnabled(Level.INFO)) {
					log.info("Group " + groupName + " is added into embedded ADS.");
				}
			}
		} catch (ApiException e) {
			// Rethrowing here keeps the exception built from the server response from being
			// wrapped again by the general catch below.
			throw e;
		} catch (Exception e) {
			// Covers local failures such as I/O errors, the UTF-8 encoding call or a null
			// argument, keeping the original exception as the cause.
			throw new UserManagementApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}

	/**
	 * The group name is appended to the path as given; unlike the create call, only 200 is treated
	 * as success here.
	 */
	@Override
	public void deleteGroup(String groupName) throws ApiException {
		try {
			HttpController http = client.getHttpController();
			RestResponse response = http.send(new Delete("/usermanagement/group/" + groupName,
					RemoteHelpers.headerMap(client.getLocale())));

			if (response.getCode() != 200) {
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);

				throw new UserManagementApiException(msg, message, null);
			}
		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {
			throw new UserManagementApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}

	@Override
	public void deleteGroups(List<String> groupsToDelete) throws ApiException {
		try {
			// Builds a comma-separated list for the path; for ["a","b","c"] the loop gives
			// "a,b,c", and the request goes to /usermanagement/groups/a,b,c. An empty list leaves
			// the string empty, so the path ends with the slash.
			String sGroupsToDelete = "";
			for (int i = 0; i < groupsToDelete.size(); i++) {
				if (i != 0) {
					sGroupsToDelete = sGroupsToDelete + ",";
				}

				sGroupsToDelete = sGroupsToDelete + groupsToDelete.get(i);
			}

			HttpController http = client.getHttpController();
			// All groups are removed in a single request, so the server's response decides the
			// outcome for the whole list.
			RestResponse response = http.send(new Delete("/usermanagement/groups/" + sGroupsToDelete,
					RemoteHelpers.headerMap(client.getLocale())));

			if (response.getCode() != 200) {
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);

				throw new UserManagementApiException(msg, message, null);
			}
		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {
			throw new UserManagementApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}

	/**
	 * To update a group with a new name and all new members.
	 * @param indexName
	 * @param groupName
	 * @param users
	 * @throws ApiException
	 */
	@Override
	public void updateGroup(String indexName, String groupName, ArrayList<String> users) throws ApiException {
		try {
			Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
			header.put("Content-Type", "application/json; charset=utf-8");

			JsonWriter jUsers = new JsonWriter(true);
			// The body has the same shape as in createGroup; groupName is the new name and
			// indexName only selects the group in the path.
			JsonWriter jGroup = new JsonWriter(true);
			JsonWriter jBody = new JsonWriter(true);

			jUsers.openArray();
			for (String userName : users) {
				jUsers.value(userName);
			}
			jUsers.closeArray();

			jGroup.openObject();
			jGroup.field("name", groupName);
			jGroup.field("users", jUsers);
			jGroup.closeObject();

			jBody.openArray();
			jBody.value(jGroup);
			jBody.closeArray();

			HttpController http = client.getHttpController();
			// PUT to the current name (indexName) replaces the group's name and its whole member
			// list with the values in the body.
			RestResponse response = http.send(new Put("/usermanagement/group/" + indexName, header,
					jBody.toString().getBytes("UTF-8")));

			// As with creation, 200 or 201 is success; the log lines below reuse the creation
			// wording.
			if (response.getCode() != 200 && response.getCode() != 201) {
				if (response.getCode() != 201 && response.getCode() != 200) {
					if (log.isEnabled(Level.ERROR)) {
						log.error("Failed to create group " + groupName + " into embedded ADS.");
					}

					String message = RemoteHelpers.getResponseMsg(response);
					LocMsg msg = RemoteHelpers.getLocMsg(response);

					throw new UserManagementApiException(msg, message, null);
				}
			} else {
				if (log.isEnabled(Level.INFO)) {
					log.info("Group " + groupName + " is added into embedded ADS.");
				}
			}
		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {
			throw new UserManagementApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}

	/**
	 * Get group by group name.
	 * @param groupName
	 * @return
	 * @throws ApiException
	 */
	@Override
	public Collection<String> getGroup(String groupName) throws ApiException {
		try {
			HttpController http = client.getHttpController();
			RestResponse response = http.send(new Get("/usermanagement/group/" + groupName,
					RemoteHelpers.headerMap(client.getLocale())));

			// Any status other than 200, including a missing group, becomes an exception rather
			// than an empty result.
			if (response.getCode() != 200) {
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);

				throw new UserManagementApiException(msg, message, null);
			}

			ArrayList<String> strList = new ArrayList<String>();

			// A missing or empty body produces an empty list instead of an error.
			String content = response.getContent() != null ? new String(response.getContent(), "UTF-8") : null;
			if (content != null && content.length() > 0) {
				// The group is an object {"name", "users": [...]}; its users are returned.
				JSONArray entry = (JSONArray) ((JSONObject) JSON.parse(content)).get("users");
				for (int i = 0; i < entry.size(); i++) {
					// A member that is not a JSON string fails the cast, which ends up as
					// UNKNOWN_ERROR.
					strList.add((String) entry.get(i));
				}
			}

			return strList;
		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {
			throw new UserManagementApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}

	/**
	 * Gets all the groups.
	 * @return A List for all groups. Each item of the list is a Tuple2 with the group name and a List of users belonging to the group.
	 * @throws ApiException
	 */
	@Override
	public List<Tuple2<String, List<String>>> getAllGroups() throws ApiException {
		try {
			HttpController http = client.getHttpController();
			RestResponse response = http.send(new Get("/usermanagement/groups",
					RemoteHelpers.headerMap(client.getLocale())));

			if (response.getCode() != 200) {
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);

				throw new UserManagementApiException(msg, message, null);
			}

			List<Tuple2<String, List<String>>> infoGroups = new ArrayList<Tuple2<String, List<String>>>();

			String content = response.getContent() != null ? new String(response.getContent(), "UTF-8") : null;
			if (content != null && content.length() > 0) {
				// The response must be a JSON array at the top level; any other shape fails the
				// cast and is reported as UNKNOWN_ERROR.
				JSONArray entry = (JSONArray) JSON.parse(content);
				for (int i = 0; i < entry.size(); i++) {
					// Each element of the outer array is an object with "name" and "members".
					JSONObject aGrp = (JSONObject) entry.get(i);
					// If an entry has no members array, the null reaches the loop below and the
					// call fails with UNKNOWN_ERROR.
					JSONArray jaMembers = (JSONArray) aGrp.get("members");
					List<String> strList = new ArrayList<String>();

					for (int j = 0; j < jaMembers.size(); j++) {
						strList.add((String)jaMembers.get(j));
					}

					// Example: an entry with name "ops" and members ["a","b"] becomes a tuple of
					// "ops" and ["a","b"]. The order of the response array is kept.
					Tuple2<String, List<String>> tpGroup = new Tuple2<String, List<String>>((String)aGrp.get("name"), strList);
					infoGroups.add(tpGroup);
				}
			}

			return infoGroups;
		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {
			throw new UserManagementApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}

	/**
	 * Create a user with group membership.
	 * @param userName
	 * @param userPassword
	 * @param groups
	 * @throws ApiException
	 */
	@Override
	public void createUser(String userName, String userPassword, ArrayList<String> groups) throws ApiException {
		try {
			Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
			header.put("Content-Type", "application/json; charset=utf-8");

			JsonWriter jGroups = new JsonWriter(true);
			JsonWriter jUser = new JsonWriter(true);
			JsonWriter jBody = new JsonWriter(true);

			jGroups.openArray();
			for (String groupName : groups) {
				jGroups.value(groupName);
			}
			jGroups.closeArray();

			// The password goes into the JSON body next to the name, and the groups array lists
			// the memberships to create together with the user.
			jUser.openObject();
			jUser.field("name", userName);
			jUser.field("password", userPassword);
			jUser.field("groups", jGroups);
			jUser.closeObject();

			jBody.openArray();
			jBody.value(jUser);
			jBody.closeArray();

			HttpController http = client.getHttpController();
			RestResponse response = http.send(new Post("/usermanagement/user", header,
					jBody.toString().getBytes("UTF-8")));

			if (response.getCode() != 200 && response.getCode() != 201) {
				if (response.getCode() != 201 && response.getCode() != 200) {
					if (log.isEnabled(Level.ERROR)) {
						// Only the user name is logged; the password is never written to the log.
						log.error("Failed to create user " + userName + " into embedded ADS.");
					}

					String message = RemoteHelpers.getResponseMsg(response);
					LocMsg msg = RemoteHelpers.getLocMsg(response);

					throw new UserManagementApiException(msg, message, null);
				}
			} else {
				if (log.isEnabled(Level.INFO)) {
					log.info("User " + userName + " is added into embedded ADS.");
				}
			}
		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {
			throw new UserManagementApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}

	/**
	 * To delete a user identified by user name.
	 * @param userName
	 * @throws ApiException
	 */
	@Override
	public void deleteUser(String userName) throws ApiException {
		try {
			HttpController http = client.getHttpController();
			// As with groups, the user name is appended to the path unchanged, and only status 200
			// counts as success.
			RestResponse response = http.send(new Delete("/usermanagement/user/" + userName,
					RemoteHelpers.headerMap(client.getLocale())));

			if (response.getCode() != 200) {
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);

				throw new UserManagementApiException(msg, message, null);
			}
		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {
			throw new UserManagementApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}

	/**
	 * To delete users by user names.
	 * @param usersToDelete
	 * @throws ApiException
	 */
	@Override
	public void deleteUsers(List<String> usersToDelete) throws ApiException {
		try {
			String sUsersToDelete = "";
			// Joins the names with commas in the same way as deleteGroups; ["u1","u2"] becomes
			// /usermanagement/users/u1,u2 in one request.
			for (int i = 0; i < usersToDelete.size(); i++) {
				if (i != 0) {
					sUsersToDelete = sUsersToDelete + ",";
				}

				sUsersToDelete = sUsersToDelete + usersToDelete.get(i);
			}

			HttpController http = client.getHttpController();
			RestResponse response = http.send(new Delete("/usermanagement/users/" + sUsersToDelete,
					RemoteHelpers.headerMap(client.getLocale())));

			if (response.getCode() != 200) {
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);

				throw new UserManagementApiException(msg, message, null);
			}
		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {
			throw new UserManagementApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}

	/**
	 * Update user with new name, password, and added/deleted group memberships.
	 * @param indexName
	 * @param userName
	 * @param userPassword
	 * @param addGroups
	 * @param delGroups
	 * @throws ApiException
	 */
	@Override
	public void updateUser(String indexName, String userName, String userPassword, ArrayList<String> addGroups, ArrayList<String> delGroups) throws ApiException {
		try {
			Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
			header.put("Content-Type", "application/json; charset=utf-8");

			JsonWriter jGroups = new JsonWriter(true);
			JsonWriter jGroupsDel = new JsonWriter(true);
			JsonWriter jUser = new JsonWriter(true);
			JsonWriter jBody = new JsonWriter(true);

			// Memberships are sent as a change set and not as a full list. Example: addGroups
			// ["x"] with an empty delGroups gives addGroups ["x"] and delGroups [], which leaves
			// the user's other groups alone.
			jGroups.openArray();
			for (String groupName : addGroups) {
				jGroups.value(groupName);
			}
			jGroups.closeArray();

			jGroupsDel.openArray();
			for (String groupName : delGroups) {
				jGroupsDel.value(groupName);
			}
			jGroupsDel.closeArray();

			jUser.openObject();
			jUser.field("name", userName);
			jUser.field("password", userPassword);
			jUser.field("addGroups", jGroups);
			jUser.field("delGroups", jGroupsDel);
			jUser.closeObject();

			jBody.openArray();
			jBody.value(jUser);
			jBody.closeArray();

			HttpController http = client.getHttpController();
			// indexName picks the current user in the path, while the body carries the possibly
			// new name and password.
			RestResponse response = http.send(new Put("/usermanagement/user/" + indexName, header,
					jBody.toString().getBytes("UTF-8")));

			if (response.getCode() != 200 && response.getCode() != 201) {
				if (response.getCode() != 201 && response.getCode() != 200) {
					if (log.isEnabled(Level.ERROR)) {
						log.error("Failed to update user " + userName + " into embedded ADS.");
					}

					String message = RemoteHelpers.getResponseMsg(response);
					LocMsg msg = RemoteHelpers.getLocMsg(response);

					throw new UserManagementApiException(msg, message, null);
				}
			} else {
				if (log.isEnabled(Level.INFO)) {
					log.info("User " + userName + " is updated into embedded ADS.");
				}
			}
		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {
			throw new UserManagementApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}

	/**
	 * To get the groups of a user.
	 * @param userName
	 * @return
	 * @throws ApiException
	 */
	@Override
	public Collection<String> getUser(String userName) throws ApiException {
		try {
			HttpController http = client.getHttpController();
			RestResponse response = http.send(new Get("/usermanagement/user/" + userName,
					RemoteHelpers.headerMap(client.getLocale())));

			// The result is the user's group names and not user details; an empty body gives an
			// empty list.
			if (response.getCode() != 200) {
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);

				throw new UserManagementApiException(msg, message, null);
			}

			ArrayList<String> strList = new ArrayList<String>();

			String content = response.getContent() != null ? new String(response.getContent(), "UTF-8") : null;
			if (content != null && content.length() > 0) {
				// The response is an object {"name", "groups": [...]} naming the user's groups.
				JSONArray entry = (JSONArray) ((JSONObject) JSON.parse(content)).get("groups");
				for (int i = 0; i < entry.size(); i++) {
					strList.add((String) entry.get(i));
				}
			}

			return strList;
		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {
			throw new UserManagementApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}

	/**
	 * Gets all users.
	 * 
	 * @return
	 * @throws ApiException
	 */
	@Override
	public Collection<String> getAllUsers() throws ApiException {
		try {
			HttpController http = client.getHttpController();
			RestResponse response = http.send(new Get("/usermanagement/users",
					RemoteHelpers.headerMap(client.getLocale())));

			if (response.getCode() != 200) {
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);

				throw new UserManagementApiException(msg, message, null);
			}

			ArrayList<String> strList = new ArrayList<String>();

			String content = response.getContent() != null ? new String(response.getContent(), "UTF-8") : null;
			if (content != null && content.length() > 0) {
				// The response is a JSON array of objects {"name", "group": [...]}.
				JSONArray entry = (JSONArray) JSON.parse(content);
				for (int i = 0; i < entry.size(); i++) {
					// Only each entry's name is kept; any other fields of the user objects are
					// dropped.
					strList.add((String) ((JSONObject) entry.get(i)).get("name"));
				}
			}

			return strList;
		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {
			throw new UserManagementApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}
}
