package com.qualara.ae.filesystem;

import com.qualara.ae.filesystem.exception.FileSystemException;
import com.qualara.ae.security.User;

/**
 * Provides a means to read/write/modify files across multiple file systems on behalf of the user provided.
 */
public interface FileSystemAuth {
    /**
     * The action run by the auth methods. With a single method, callers can pass a lambda or
     * method reference. The checked FileSystemException it throws is the same type every auth
     * method declares, so an implementation can let it propagate to the caller without wrapping
     * it.
     */
    interface Callback<T> {
        /**
         * Runs the action, as the impersonated user or not, depending on which auth method is
         * called. Its return value becomes the result of that auth call.
         */
        T call() throws FileSystemException;
    }

    /**
     * Process the action provided by impersonating the user provided.
     *
     * @param user     the user to impersonate
     * @param callback a function to execute while impersonating the user provided
     * @param <T>      the return type of the function to perform as the user
     * @return the results of the action provided
     * @throws FileSystemException
     */
    <T> T auth(User user, Callback<T> callback) throws FileSystemException;

    /**
     * Process the action provided by impersonating the user provided.
     *
     * @param userId   the username of the user to impersonate
     * @param password the password of the user being impersonated
     * @param callback a function to execute while impersonating the user provided
     * @param <T>      the return type of the function to perform as the user
     * @return the results of the action provided
     * @throws FileSystemException
     */
    <T> T auth(String userId, String password, Callback<T> callback) throws FileSystemException;

    /**
     * Process the action provided and do not impersonate the user provided.
     *
     * @param user     the user associated with the action
     * @param callback a function to execute as non impersonated
     * @param <T>      the return type of the function to perform as non impersonated
     * @return the results of the action provided
     * @throws FileSystemException
     */
    <T> T nonImpersonatedAuth(User user, Callback<T> callback) throws FileSystemException;

    /**
     * Process the action provided and do not impersonate the user provided.
     *
     * @param userId   the username of the user associated with the action
     * @param password the password of the user associated with the action
     * @param callback a function to execute as non impersonated
     * @param <T>      the return type of the function to perform as non impersonated
     * @return the results of the action provided
     * @throws FileSystemException
     */
    <T> T nonImpersonatedAuth(String userId, String password, Callback<T> callback) throws FileSystemException;
}
