/*
 * Gets the base address from StandIn.start() once for the class and checks the config fetched
 * through ConfigRepository. The response must have code 1 and list three login banner URLs, in
 * order, under that base.
 */
package com.melsanor.commonlib.data.config;

import com.melsanor.testing.AppTest;

import static org.junit.Assert.assertEquals;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.testing.StandIn;

import java.io.IOException;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class ConfigRepositoryTest extends AppTest {

    private static String base;

    @BeforeClass
    public static void backendAddress() throws IOException {
        base = StandIn.start();
    }

    @Test
    public void configCarriesTheStandInsLoginBanners() {
        // blockingFirst waits for the first emission, so the assertions run synchronously.
        BaseResp<ConfigResp> resp = ConfigRepository.get().getConfig().blockingFirst();
        assertEquals(1, resp.getCode());
        assertEquals(Arrays.asList(base + "static/banner_blue.png", base + "static/banner_green.png",
                base + "static/banner_orange.png"), resp.getData().getLoginPicList());
    }
}
