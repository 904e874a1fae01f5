package com.torravel.health.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torravel.health.domain.base.exception.BizErrorException;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;
import com.torravel.health.user.bizcase.UserInfoCase;
import com.torravel.health.user.model.UserModel;

import org.junit.Test;

import java.util.List;

/**
 * Account jobs through UserInfoCase (and the repository call LoginCase.forgetPwd makes), as their
 * presenters call them: reset a forgotten password, search users on the server,
 * delete one's own account.
 */
public class AccountCaseJobsTest extends UserDomainTestBase {

    private static void assertLoginRefused(String phone, String password) throws Exception {
        try {
            new UserRepositoryImpl().login(phone, password).toBlocking().first();
            fail("login accepted");
        } catch (BizErrorException expected) {
        }
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        register("13700000015", "oldpass5");
        String code = post(com.torravel.health.domain.base.http.Api.baseUrl + "sms/send_code.json", "phone", "13700000015")
                .get("code").getAsString();

        new UserRepositoryImpl().forgetPwd("13700000015", "newpass5", code).toBlocking().first();
        assertLoginRefused("13700000015", "oldpass5");
        new UserRepositoryImpl().login("13700000015", "newpass5").toBlocking().first();
    }

    @Test
    public void searchFindsAnotherAccountByName() throws Exception {
        register("13700000012", "secret12");
        register("13700000013", "secret13");
        new UserRepositoryImpl().login("13700000012", "secret12").toBlocking().first();

        List<UserModel> found = await(UserInfoCase.INSTANCE.searchUser("n13700000013", null)).get(0);
        assertEquals(1, found.size());
        assertEquals("n13700000013", found.get(0).accountName);
        assertTrue(found.get(0).serverId > 0);
    }

    @Test
    public void deletedAccountCannotLogInAgain() throws Exception {
        register("13700000014", "secret14");
        new UserRepositoryImpl().login("13700000014", "secret14").toBlocking().first();

        await(UserInfoCase.INSTANCE.deleteUser("1", "other reason"));
        assertLoginRefused("13700000014", "secret14");
    }
}
