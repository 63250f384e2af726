/*
 * Checks which Hadoop user an HdfsAuth call runs its callback as: the shared CURRENT_USER callback
 * returns the short name of the current UserGroupInformation, and one test compares that name for
 * an impersonated and a non-impersonated call made with the same user.
 */
package com.qualara.ae.hdfs.auth.impl;

import static org.junit.Assert.assertEquals;

import com.qualara.ae.filesystem.FileSystemAuth;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.User;

import org.apache.hadoop.security.UserGroupInformation;
import org.junit.Test;

/**
 * The callback of an authenticated call runs as the Hadoop user the call asks for.
 */
public class HdfsAuthTest {

    private static final FileSystemAuth.Callback<String> CURRENT_USER = new FileSystemAuth.Callback<String>() {
        public String call() {
            try {
                return UserGroupInformation.getCurrentUser().getShortUserName();
            } catch (java.io.IOException e) {
                // This call() declares no checked exception, so the IOException from
                // getCurrentUser is rethrown unchecked and fails the test.
                throw new IllegalStateException(e);
            }
        }
    };

    @Test
    public void runsAsTheImpersonatedUserOrTheServer() throws Exception {
        User alice = new User(new Consumer("c"), "alice");
        assertEquals("alice", new HdfsAuth().auth(alice, CURRENT_USER));
        // The non-impersonated call must report the process's login user, not alice.
        assertEquals(UserGroupInformation.getLoginUser().getShortUserName(),
                new HdfsAuth().nonImpersonatedAuth(alice, CURRENT_USER));
    }
}
