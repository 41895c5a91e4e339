package com.valnotra.android.reader.network.restclients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.valnotra.android.reader.model.request.coupons.RedeemCouponCodeRequestEntity;
import com.valnotra.android.reader.network.errorhandlers.RedeemCouponErrorHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/** Redeeming a coupon: a refusal reaches the caller with the server's own message. */
@RunWith(RobolectricTestRunner.class)
public class RedeemCouponRestClientTest {
    private BackendServer server;

    @After
    public void tearDown() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        System.clearProperty("valnotra.baseUrl");
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void refusedCouponCarriesTheServerMessage() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("valnotra.baseUrl", "http://127.0.0.1:" + server.port());
        try {
            new RedeemCouponRestClient().redeemCouponCode(new RedeemCouponCodeRequestEntity("device-1", "token-1", "NOPE"));
            fail("the stand-in refuses every coupon");
        } catch (RuntimeException e) {
            assertSame(RedeemCouponErrorHandler.RestError.class, e.getCause().getClass());
            assertEquals("This coupon code is not valid.", e.getCause().getMessage());
        }
    }
}
