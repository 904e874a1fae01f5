package com.torravel.health.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torravel.health.domain.base.exception.BizErrorException;
import com.torravel.health.domain.base.exception.CacheException;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.user.User;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;

import org.junit.Before;
import org.junit.Test;

/**
 * The account rules the log-in and family-list jobs rest on: the legacy chain (repository, API,
 * connection) against the replacement server on the manifest's URL_HOST, set up as the
 * application does.
 */
public class AccountRulesTest extends UserDomainTestBase {
    private UserRepositoryImpl repository;

    @Before
    public void setUpRepository() {
        repository = new UserRepositoryImpl();
    }

    @Test
    public void loginStoresTheMasterUserAndSessionAndAWrongPasswordStoresNothing() throws Exception {
        register("13700000001", "secret1");
        try {
            repository.login("13700000001", "wrong").toBlocking().first();
            throw new AssertionError("wrong password accepted");
        } catch (BizErrorException expected) {
            assertNull(master());
            assertNull(SpHelper.getInstance().getString("session_key", null));
        }

        repository.login("13700000001", "secret1").toBlocking().first();
        User user = master();
        assertEquals("13700000001", user.getPhone());
        assertEquals(170, (int) user.getHeight());
        String session = SpHelper.getInstance().getString("session_key", null);
        assertNotNull(session);

        // auto-login sends the stored session key and stores the same user again
        repository.login(session).toBlocking().first();
        assertEquals(user.getServerId(), master().getServerId());
    }

    @Test
    public void anUnchangedFamilyListIsReportedAsCacheException() throws Exception {
        register("13700000002", "secret2");
        repository.login("13700000002", "secret2").toBlocking().first();
        long me = master().getServerId();
        repository.downloadUserList(me).toBlocking().first();
        try {
            repository.downloadUserList(me).toBlocking().first();
            throw new AssertionError("unchanged list emitted again");
        } catch (CacheException expected) {
            assertTrue(expected.getMessage().length() > 0);
        }
    }
}
