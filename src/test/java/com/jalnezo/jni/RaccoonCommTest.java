/*
 * Checks RaccoonComm's stored account: saveAccount keeps serialized AccountInfo bytes and
 * getAccount returns them unchanged. isLogin and isVip are derived from the token and VIP expiry
 * parsed from those bytes. Every test logs out afterwards, because the stored account survives
 * from one test to the next.
 */
package com.jalnezo.jni;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalnezo.proto.PbData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.xxxlin.core.BaseApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RaccoonCommTest {

    /**
     * User id and nick are fixed, so only the token and the expiry in milliseconds vary between
     * cases.
     */
    private static PbData.AccountInfo account(String token, long vipExpiry) {
        return PbData.AccountInfo.newBuilder()
                .setStrToken(token)
                .setUserId(10001)
                .setStrUserNick("nick")
                .setInt64VipExpiryDate(vipExpiry)
                .build();
    }

    @After
    public void tearDown() {
        RaccoonComm.logout();
    }

    @Test
    public void storedAccountIsReadBackAndLogoutForgetsIt() throws Exception {
        assertNull(RaccoonComm.getAccount());
        assertFalse(RaccoonComm.isLogin());

        PbData.AccountInfo info = account("t1", 0);
        RaccoonComm.saveAccount(info.toByteArray());
        assertArrayEquals(info.toByteArray(), RaccoonComm.getAccount());
        PbData.AccountInfo read = PbData.AccountInfo.parseFrom(RaccoonComm.getAccount());
        assertEquals("t1", read.getStrToken());
        assertEquals(10001, read.getUserId());
        assertTrue(RaccoonComm.isLogin());

        // updateNick rewrites the nick inside the stored bytes, which is seen by parsing
        // getAccount again.
        RaccoonComm.updateNick("new nick");
        assertEquals("new nick", PbData.AccountInfo.parseFrom(RaccoonComm.getAccount()).getStrUserNick());

        RaccoonComm.logout();
        assertNull(RaccoonComm.getAccount());
        assertFalse(RaccoonComm.isLogin());
    }

    @Test
    public void vipNeedsATokenAndAnExpiryAfterNow() {
        long now = System.currentTimeMillis();
        // An expiry one second in the past: the account is logged in, but isVip is false.
        RaccoonComm.saveAccount(account("t1", now - 1000).toByteArray());
        assertFalse(RaccoonComm.isVip());
        // An empty token makes isLogin false, and isVip follows it even with an expiry one day
        // ahead.
        RaccoonComm.saveAccount(account("", now + 86400000L).toByteArray());
        assertFalse(RaccoonComm.isLogin());
        assertFalse(RaccoonComm.isVip());
        RaccoonComm.saveAccount(account("t1", now + 86400000L).toByteArray());
        assertTrue(RaccoonComm.isVip());
    }

    @Test
    public void brokenStoredAccountCountsAsLoggedOut() {
        // Bytes that do not form a usable account must leave both checks false instead of
        // throwing.
        RaccoonComm.saveAccount(new byte[]{(byte) 0x0a, (byte) 0x05, 'a'});
        assertFalse(RaccoonComm.isLogin());
        assertFalse(RaccoonComm.isVip());
    }
}
