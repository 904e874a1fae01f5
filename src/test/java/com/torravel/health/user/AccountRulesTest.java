package com.torravel.health.user;

import static org.junit.Assert.assertTrue;

import com.torravel.health.domain.base.exception.CacheException;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;

import org.junit.Before;
import org.junit.Test;

/**
 * The rule the family-list download rests on (UserApiImpl's cache locker): a list the server
 * answers unchanged is reported as a CacheException and nothing is emitted; through the legacy chain
 * (repository, API, connection) against the replacement server, set up as the application does.
 */
public class AccountRulesTest extends UserDomainTestBase {
    private UserRepositoryImpl repository;

    @Before
    public void setUpRepository() {
        repository = new UserRepositoryImpl();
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
