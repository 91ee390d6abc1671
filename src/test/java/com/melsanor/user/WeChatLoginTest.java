package com.melsanor.user;

import com.melsanor.testing.AppTest;

import com.melsanor.sophon.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.melsanor.commonlib.user.UserSession;
import com.melsanor.testing.Looping;
import com.melsanor.testing.Routes;
import com.melsanor.testing.StandIn;
import com.melsanor.testing.WeChat;
import com.melsanor.user.login.EntranceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** WeChat login from the login page and from the entrance page, and binding a phone. */
public class WeChatLoginTest extends AppTest {

    @Test
    public void newWeChatAccountBindsAPhoneThenLogsInDirectly() throws Exception {
        ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = first.get();
        login.findViewById(R.id.wechat_logo).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast()); // no WeChat on this device
        WeChat.authorise(StandIn.weChatCode("alice"));
        Looping.until(login::isFinishing);
        assertEquals(BindActivity.class.getName(), Routes.nextStarted());
        // Destroying the first login page keeps it out of the second half of the test.
        first.destroy();

        BindActivity bind = Robolectric.buildActivity(BindActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.phone_number)).setText("13300005555");
        TextView send = bind.findViewById(R.id.phone_code_send);
        send.performClick();
        Looping.until(() -> send.getText().toString().endsWith("秒后重发"));
        ((EditText) bind.findViewById(R.id.phone_code)).setText(StandIn.smsCode("13300005555"));
        bind.loginButton.performClick();
        Looping.until(bind::isFinishing);
        assertTrue(Routes.started(HomeActivity.class));
        // The session now holds the phone that was bound to the WeChat account.
        assertEquals("13300005555", UserSession.get().getMobile());

        UserSession.get().logout();
        ShadowLog.clear();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.wechat_logo).performClick();
        WeChat.authorise(StandIn.weChatCode("alice"));
        Looping.until(again::isFinishing);
        // Now that the phone is bound, the same WeChat user goes straight to home without the bind
        // page.
        assertTrue(Routes.started(HomeActivity.class));
        assertEquals("13300005555", UserSession.get().getMobile());
    }

    @Test
    public void entranceOffersPhoneLoginAndWeChatLogin() throws Exception {
        EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        entrance.findViewById(R.id.entrance_phone_login_button).performClick();
        // Taking the login page off the queue here means the wait below sees only what the WeChat
        // reply starts.
        assertEquals(LoginActivity.class.getName(), Routes.nextStarted());

        entrance.findViewById(R.id.entrance_wechat_login_button).performClick();
        WeChat.authorise(StandIn.weChatCode("bob")); // no phone bound yet: the login page to add one
        // Each poll takes a page off the queue, so any other page started first is dropped and the
        // wait goes on until the login page appears.
        Looping.until(() -> LoginActivity.class.getName().equals(Routes.nextStarted()));
    }
}
