package com.melsanor.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.live.fragment.DepositFragment;
import com.melsanor.live.fragment.ProductFragment;
import com.melsanor.live.product.ProductCouponView;
import com.melsanor.live.product.ProductDepositView;
import com.melsanor.live.product.ProductPaymentView;
import com.melsanor.live.product.ProductPriceView;
import com.melsanor.live.views.ActivityCountDownView;
import com.melsanor.live.views.CouponIcon;
import com.melsanor.live.views.DepositIcon;
import com.melsanor.live.views.ProductIcon;
import com.melsanor.stub.BackendServer;
import com.melsanor.testing.AppTest;
import com.melsanor.testing.Looping;
import com.melsanor.testing.StandIn;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The live room's promotions (a coupon, a deposit, a product) and study time, against the stand-ins. */
public class PromotionTest extends AppTest {

    /** Joins today's live lesson as the phone's user; then the teacher opens the lesson's promotions. */
    private static ActivityController<LiveActivity> openPromotions(String phone) throws Exception {
        ActivityController<LiveActivity> room = LiveRoomTest.openTodaysLesson(phone, 0);
        LiveRoomTest.inTheRoom(room);
        BackendServer.live.openPromotions();
        return room;
    }

    /** Whether a panel's content has slid in whole within the window. */
    private static boolean onScreen(View content) {
        Rect shown = new Rect();
        return content.getGlobalVisibleRect(shown) && shown.width() == content.getWidth();
    }

    private static Fragment panel(LiveActivity live) {
        return live.getSupportFragmentManager().findFragmentById(R.id.promote_frame_container);
    }

    /** The coupon dialog's view, once one other than the one given has opened. */
    private static View couponDialog(LiveActivity live, View before) throws InterruptedException {
        Fragment[] dialog = new Fragment[1];
        Looping.until(() -> (dialog[0] = live.getSupportFragmentManager().findFragmentByTag("CouponFragment")) != null
                && dialog[0].getView() != null && dialog[0].getView() != before);
        return dialog[0].getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The order an opened pay page is for (its URL's "order"). */
    private static String payPageOrder(String prefix) throws Exception {
        Intent[] page = new Intent[1];
        Looping.until(() -> (page[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(page[0].getAction()));
        assertTrue(page[0].getDataString().startsWith(StandIn.start() + "stub/pay?order="));
        String order = page[0].getData().getQueryParameter("order");
        assertTrue(order.startsWith(UserSession.get().getUserId() + prefix));
        return order;
    }

    /** The user comes back from the pay page: the room stops and starts again. */
    private static void comeBack(ActivityController<LiveActivity> room) {
        room.pause().stop().restart().resume();
    }

    /** The user claimed the coupon on another device, so the room's queue passes it by. */
    private static void claimCouponElsewhere() throws Exception {
        StandIn.post("sophon/live/promote/receiveCoupon", "{\"activityId\":3001}");
    }

    @Test
    public void promotionsShowTheirIconsAndOpenOneAfterAnother() throws Exception {
        LiveActivity live = openPromotions("13900001111").get();
        Looping.until(() -> live.promoteView.iconContainer.getChildCount() == 3);
        assertTrue(live.promoteView.iconContainer.getChildAt(0) instanceof DepositIcon); // sorted by type
        assertTrue(live.promoteView.iconContainer.getChildAt(1) instanceof CouponIcon);
        assertTrue(live.promoteView.iconContainer.getChildAt(2) instanceof ProductIcon);

        View coupon = couponDialog(live, null); // the coupon opens first
        coupon.findViewById(R.id.coupon_button).performClick();
        Looping.until(() -> coupon.findViewById(R.id.coupon_close).getVisibility() == View.VISIBLE); // closes once claimed
        coupon.findViewById(R.id.coupon_close).performClick();
        Looping.until(() -> panel(live) instanceof DepositFragment && panel(live).getView() != null); // then the deposit
        panel(live).getView().findViewById(R.id.deposit_close).performClick();
        Looping.until(() -> panel(live) instanceof ProductFragment); // then the product
    }

    @Test
    public void theCouponIsClaimedOnceAndItsIconTurnsReceived() throws Exception {
        ActivityController<LiveActivity> room = openPromotions("13900004444");
        LiveActivity live = room.get();
        View coupon = couponDialog(live, null);
        Looping.until(() -> "¥100".equals(text(coupon, R.id.coupon_text))); // a voucher of 100
        coupon.findViewById(R.id.coupon_button).performClick(); // 立即领取
        Looping.until(() -> !coupon.findViewById(R.id.coupon_button).isEnabled());
        assertTrue(live.promoteView.couponIcon.couponReceived);
        coupon.findViewById(R.id.coupon_close).performClick();

        live.promoteView.couponIcon.performClick(); // open again: the room still offers the claim it loaded
        View again = couponDialog(live, coupon);
        Looping.until(() -> again.findViewById(R.id.coupon_button).isEnabled());
        again.findViewById(R.id.coupon_button).performClick(); // the stand-in refuses a second claim
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertTrue(again.findViewById(R.id.coupon_button).isEnabled());
        assertEquals(View.INVISIBLE, again.findViewById(R.id.coupon_close).getVisibility());

        room.recreate(); // as after a change of the system's settings: the dialog comes back with its coupon
        View rebuilt = couponDialog(room.get(), again);
        Looping.until(() -> "¥100".equals(text(rebuilt, R.id.coupon_text)));
    }

    @Test
    public void theDepositIsSignedUpForWithItsCountdownAndShowsPaid() throws Exception {
        StandIn.login("13900005555");
        claimCouponElsewhere();
        ActivityController<LiveActivity> room = openPromotions("13900005555");
        LiveActivity live = room.get();
        // opens by itself, binds the deposit from the cache, then as the backend has it now
        Looping.until(() -> panel(live) instanceof DepositFragment && panel(live).isResumed() && IO_PENDING.get() == 0);
        ShadowLooper.idleMainLooper();
        View deposit = panel(live).getView();
        assertEquals("200", text(deposit, R.id.deposit_amount));
        ActivityCountDownView countdown = deposit.findViewById(R.id.deposit_count_down);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("09", countdown.minuteText.getText().toString()); // ten minutes to sign up, running
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("08", countdown.minuteText.getText().toString());
        assertTrue(onScreen(deposit.findViewById(R.id.deposit_content)));

        deposit.findViewById(R.id.deposit_button).performClick(); // 立即支付
        String order = payPageOrder("-deposit-401");
        Looping.until(() -> "继续支付".equals(text(deposit, R.id.deposit_button)));

        StandIn.post("stub/paid?order=" + order, null); // paid on the pay page
        comeBack(room);
        Looping.until(() -> "名额预订成功！".equals(text(deposit, R.id.deposit_button)));

        room.recreate(); // as after a change of the system's settings: the panel comes back with its deposit
        Looping.until(() -> panel(room.get()) instanceof DepositFragment && panel(room.get()).getView() != null
                && "200".equals(text(panel(room.get()).getView(), R.id.deposit_amount)));
    }

    @Test
    public void theProductShowsItsRowsRegionsAndOrderState() throws Exception {
        StandIn.login("13900006666");
        claimCouponElsewhere();
        JsonObject deposit = StandIn.post("sophon/live/promote/depositOrder", "{\"depositNo\":\"401\"}").getAsJsonObject("data");
        StandIn.post("stub/paid?order=" + Uri.parse(deposit.get("url").getAsString()).getQueryParameter("order"), null);
        ActivityController<LiveActivity> room = openPromotions("13900006666");
        LiveActivity live = room.get();
        Looping.until(() -> panel(live) instanceof ProductFragment && ((ProductFragment) panel(live)).item != null);
        ProductFragment product = (ProductFragment) panel(live);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // slides in
        assertTrue(onScreen(product.contentView));
        assertEquals(6, product.scrollContentLayout.getChildCount()); // price, region, deposit, coupon, line, payment
        assertEquals("价格：￥1999", ((ProductPriceView) product.scrollContentLayout.getChildAt(0)).priceText.getText().toString());
        assertEquals("已付定金：￥200", ((ProductDepositView) product.scrollContentLayout.getChildAt(2)).valueText.getText().toString());
        assertEquals("可用优惠券：-￥100", ((ProductCouponView) product.scrollContentLayout.getChildAt(3)).valueText.getText().toString());
        assertEquals("实付：￥1699", ((ProductPaymentView) product.scrollContentLayout.getChildAt(5)).valueText.getText().toString());

        product.provinceView.performClick(); // the region picker
        RecyclerView regions = ShadowDialog.getLatestDialog()
                .findViewById(R.id.province_recycler);
        regions.measure(0, 0);
        regions.layout(0, 0, 1000, 500);
        regions.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("报考地区：上海", product.provinceView.regionText.getText().toString());

        product.signUpButton.protocolText.performClick(); // 《购买协议》 of the product's region
        Intent[] page = new Intent[1];
        Looping.until(() -> (page[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        LiveServiceProtocolActivity protocol = Robolectric.buildActivity(LiveServiceProtocolActivity.class, page[0]).setup().get();
        String url = shadowOf(protocol.protocolWeb).getLastLoadedUrl();
        assertEquals(StandIn.start() + "sophon/live/promote/protocol?itemNo=501&provinceId=11", url);
        try (okhttp3.Response loaded = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            String html = loaded.body().string();
            assertTrue(html.contains("人力资源管理师全程班 购买协议") && html.contains("报考地区：北京"));
        }

        product.signUpButton.signUpText.performClick(); // 立即报名
        String order = payPageOrder("-item-501");
        comeBack(room);
        Looping.until(() -> product.signUpButton.signUpText.getText().toString().startsWith("去支付")); // UNPAID
        StandIn.post("stub/paid?order=" + order, null);
        comeBack(room);
        Looping.until(() -> "已支付".equals(product.signUpButton.signUpText.getText().toString())); // PAID
        assertFalse(product.signUpButton.signUpText.isEnabled());

        room.recreate(); // as after a change of the system's settings: the panel comes back with its product
        Looping.until(() -> panel(room.get()) instanceof ProductFragment && ((ProductFragment) panel(room.get())).item != null);
        assertEquals("已支付", ((ProductFragment) panel(room.get())).signUpButton.signUpText.getText().toString());
    }

    @Test
    public void studyTimeIsReportedWhileInTheRoomAndOnLeaving() throws Exception {
        LiveActivity live = LiveRoomTest.inTheRoom(LiveRoomTest.openTodaysLesson("13900007777", 0));
        BackendServer.live.pushRoom(10003, new JsonObject()); // the class begins: the counter runs
        Looping.until(() -> live.pptView.getPPTContainer().getVisibility() == View.VISIBLE);
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        Looping.until(() -> heartbeats() == 1); // a minute's heartbeat
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        live.findViewById(R.id.top_sheep_back).performClick(); // leaving uploads the rest
        Looping.until(() -> heartbeats() == 2);
        assertTrue(live.isFinishing());
    }

    /** The study-time heartbeats this user's room sent, each with seconds studied. */
    private static int heartbeats() {
        try {
            int count = 0;
            for (JsonElement beat : StandIn.posted("sophon/study/heartbeat")) {
                if (UserSession.get().getUserId().equals(beat.getAsJsonObject().get("userId").getAsString())
                        && beat.getAsJsonObject().get("duration").getAsInt() > 0) {
                    count++;
                }
            }
            return count;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
