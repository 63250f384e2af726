/*
 * Serves user and group management in-process by looking up the registered UserManagementProvider
 * on each call and delegating to it. Most methods log a failure at error level and rethrow it
 * unchanged. deleteUser and updateUser instead route exceptions through wrapException, so they
 * surface as ApiException. The batch deletes receive from the provider the names it could not
 * delete and raise one UserManagementApiException listing them.
 */
package com.qualara.ae.client.local;

import com.qualara.ae.client.UserManagementApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.UserManagementApiException;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.security.User;
import com.qualara.ae.usermanagement.UserManagementProvider;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <p>
 * Interface implementation for user management
 * </p>
 */
public class LocalUserManagementApi implements UserManagementApi {

    @SuppressWarnings("unused")
    private User user;
    private Locale locale;

    private static final Logger log = LogManager.getLogger( LocalUserManagementApi.class );

    public LocalUserManagementApi( User user, Locale locale ) {
        this.user = user;
        this.locale = locale;
    }
    
    @Override
    public void createGroup(String groupName, ArrayList<String> users) throws ApiException {
        try {
            // The registry lookup sits inside the try, so a lookup failure is logged along with
            // provider failures.
            UserManagementProvider userManagement = ( UserManagementProvider ) ServiceRegistrar.get().getService( UserManagementProvider.class );
            userManagement.createGroup(groupName, users);
        } catch (Throwable e) {
            if( log.isEnabled( Level.ERROR )) {
                log.error("Error: " + e);
            }
            // Precise rethrow passes on the original exception with its own type, so only the
            // checked exceptions the try body can throw need declaring.
            throw e;
        }            
    }

    public void deleteGroup(String groupName) throws ApiException {
        try {
            UserManagementProvider userManagement = ( UserManagementProvider ) ServiceRegistrar.get().getService( UserManagementProvider.class );
            userManagement.deleteGroup( groupName );
        } catch (Throwable e) {
            if( log.isEnabled( Level.ERROR )) {
                log.error("Error: " + e);
            }
            throw e;
        }   
    }
    
    // Deletes a batch of groups; throws with the names of the groups that failed
    public void deleteGroups(List<String> groupsToDelete) throws ApiException {
        List<String> failedDelGroups = new ArrayList<String>();
        // Unlike the single-group delete, the lookup and call are outside any try, so provider
        // exceptions propagate unlogged. Per-group failures come back as the returned list of
        // names, which is empty on full success.
        UserManagementProvider userManagement = ( UserManagementProvider ) ServiceRegistrar.get().getService( UserManagementProvider.class );
        failedDelGroups = userManagement.deleteGroups(groupsToDelete);
        int nFailed = failedDelGroups.size();
        if (nFailed > 0) {
            //at least one group delete failed
            if( log.isEnabled( Level.ERROR )) {
                log.error("local api execute batched group delete has failure.");
            }
            String arrFailed[] = (String[]) (failedDelGroups
                    .toArray(new String[nFailed]));
            // The failed names become the message arguments, one per group. For example, failures
            // g1 and g3 give arguments {"g1","g3"}. An empty list never reaches here.
            throw new UserManagementApiException(new LocMsg(
                    ApplicationCode.USERMANAGEMENT_ERROR_BATCHDELETE,(Object[]) arrFailed));
        }
    }

    @Override
    public void updateGroup(String indexName, String groupName, ArrayList<String> users)
            throws ApiException {
        try {
            UserManagementProvider userManagement = ( UserManagementProvider ) ServiceRegistrar.get().getService( UserManagementProvider.class );
            userManagement.updateGroup(indexName, groupName, users);
        } catch (Throwable e) {
            if( log.isEnabled( Level.ERROR )) {
                log.error("Error: " + e);
            }
            throw e;
        }
    }

    @Override
    public Collection<String> getGroup(String groupName) throws ApiException  {
        try {
            UserManagementProvider userManagement = ( UserManagementProvider ) ServiceRegistrar.get().getService( UserManagementProvider.class );
            return userManagement.getGroup( groupName );
        } catch (Throwable e) {
            if( log.isEnabled( Level.ERROR )) {
                log.error("Error: " + e);
            }
            throw e;
        }
    }

    @Override
    public List<Tuple2<String, List<String>>> getAllGroups() throws ApiException  {
        try {
            UserManagementProvider userManagement = ( UserManagementProvider ) ServiceRegistrar.get().getService( UserManagementProvider.class );
            return userManagement.getAllGroups();
        } catch (Throwable e) {
            if( log.isEnabled( Level.ERROR )) {
                log.error("Error: " + e);
            }
            throw e;
        }   
    }

    //----------------------------
    //
    // User
    //
    //----------------------------
    @Override
    public void createUser(String userName, String userPassword, ArrayList<String> groups)
            throws ApiException {
        try {
            UserManagementProvider userManagement = ( UserManagementProvider ) ServiceRegistrar.get().getService( UserManagementProvider.class );
            // The password is handed straight to the provider. On failure only the exception's
            // toString is logged, not the arguments.
            userManagement.createUser(userName, userPassword, groups);
        } catch (Throwable e) {
            if( log.isEnabled( Level.ERROR )) {
                log.error("Error: " + e);
            }
            throw e;
        }        
    }

    @Override
    public void deleteUser(String userName) throws ApiException {
        try {
            UserManagementProvider userManagement = ( UserManagementProvider ) ServiceRegistrar.get().getService( UserManagementProvider.class );
            userManagement.deleteUser( userName );
        } catch (Exception e) {
            // Catches Exception rather than Throwable, so Errors pass through untouched and
            // everything else is normalised by wrapException.
            throw wrapException(e);
        }
    }
    
    /**
     * Maps an exception to an ApiException for the caller to throw. API exceptions are returned
     * unchanged. Localised exceptions keep their LocMsg in a UserManagementApiException with the
     * original as cause. Anything else is reported under USERMANAGEMENT_ONLYUSER_INGROUP. Only the
     * first two branches log.
     */
    private ApiException wrapException( Exception e ) throws ApiException {
        if( e instanceof ApiException ){
            // return as is
            if( log.isEnabled( Level.ERROR )) log.error("Error at LocalUserManagementApi:" + e);
            return (ApiException)e;
        }else if( e instanceof LocException ){
            if( log.isEnabled( Level.ERROR )) log.error("Error at LocalUserManagementApi:" + e);
            LocException locCause = (LocException)e;
            return new UserManagementApiException( locCause.getLocMsg(), e );
        }else{
            // A non-localised exception has no LocMsg, so its getMessage result, which may be
            // null, is the sole message argument.
            return new UserManagementApiException( new LocMsg(
                    ApplicationCode.USERMANAGEMENT_ONLYUSER_INGROUP,
                    new Object[]{ e.getMessage() }
                ), e );
        }
    }

    public void deleteUsers(List<String> usersToDelete)  throws ApiException {
        List<String> failedDelUsers = new ArrayList<String>();
        UserManagementProvider userManagement = ( UserManagementProvider ) ServiceRegistrar.get().getService( UserManagementProvider.class );
        // Same contract as deleteGroups: the provider returns the user names it failed to delete,
        // empty when all succeed.
        failedDelUsers = userManagement.deleteUsers(usersToDelete);
        int nFailed = failedDelUsers.size();
        if (nFailed > 0) {
            //at least one user delete failed
            if( log.isEnabled( Level.ERROR )) {
                log.error("local api execute batched user delete has failure.");
            }
            String arrFailed[] = (String[]) (failedDelUsers
                    .toArray(new String[nFailed]));
            throw new UserManagementApiException(new LocMsg(
                    ApplicationCode.USERMANAGEMENT_ERROR_BATCHDELETE,(Object[]) arrFailed));
        }        
    }

    @Override
    public void updateUser(String indexName, String userName, String userPassword, ArrayList<String> addGroups, ArrayList<String> delGroups) throws ApiException {
        try {
            UserManagementProvider userManagement = ( UserManagementProvider ) ServiceRegistrar.get().getService( UserManagementProvider.class );
            userManagement.updateUser(indexName, userName, userPassword, addGroups, delGroups);
        } catch (Exception e) {
            // Logs a fixed message without the exception itself, then normalises the exception the
            // same way deleteUser does.
            if( log.isEnabled( Level.ERROR )) {
                log.error("update user met error.");
            }
            throw wrapException(e);
            
        }
    }

    @Override
    public  Collection<String> getUser(String userName) throws ApiException  {
        try {
            UserManagementProvider userManagement = ( UserManagementProvider ) ServiceRegistrar.get().getService( UserManagementProvider.class );
            return userManagement.getUser(userName);
        } catch (Throwable e) {
            if( log.isEnabled( Level.ERROR )) {
                log.error("Error: " + e);
            }
            throw e;
        } 
    }    
    
    @Override
    public  Collection<String> getAllUsers() throws ApiException  {
        try {
            UserManagementProvider userManagement = ( UserManagementProvider ) ServiceRegistrar.get().getService( UserManagementProvider.class );
            // Like getUser, returns the provider's collection directly and rethrows its failures
            // the way the group methods do.
            return userManagement.getAllUsers();
        } catch (Throwable e) {
            if( log.isEnabled( Level.ERROR )) {
                log.error("Error: " + e);
            }
            throw e;
        } 
    }   
}
