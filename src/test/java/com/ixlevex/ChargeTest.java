/*
 * Drives the charge area through the screens the app opens and checks balances in three places:
 * the backend account, the MyInfo held in the app's Koin container, and the shown text. signIn
 * gives each test an account with 500 points and 1,200 cash, mirrored into MyInfo. Buttons and
 * rows are tapped through bindings fetched by reflection, and waitFor runs the main looper until
 * the backend's reply has arrived. ChargeRoutes, the notice list and DPAD.offers are static, and
 * each test clears those it relies on. Checks made on the device show as immediate toasts, while
 * backend refusals need a wait and use lower-case texts.
 */
package com.ixlevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.charge.ChargeNoticeDialog;

import com.allavan.offerwall.DPAD;
import com.allavan.offerwall.DPADOfferwallActivity;
import com.allavan.offerwall.bean.DPAdInfo;
import com.ixlevex.binding.AbstractChargeBinding;
import com.ixlevex.binding.ChargeBinding2;
import com.ixlevex.binding.ChargeBindingBase;
import com.ixlevex.binding.ChargeBindingImpl;
import com.ixlevex.binding.DirectChargeBinding;
import com.ixlevex.binding.FragmentGifticonItemsBinding;
import com.ixlevex.binding.GifticonBindingImpl;
import com.ixlevex.binding.GifticonItemBinding;
import com.ixlevex.binding.GifticonListBinding;
import com.ixlevex.model.MyInfo;
import com.ixlevex.stubs.ChargeRoutes;
import com.ixlevex.stubs.NoticeServer;
import com.ixlevex.stubs.StandIns;
import com.ixlevex.stubs.Store;
import com.ixlevex.web.R;
import com.ixlevex.ui.more.charge.CashToPointDialog;
import com.ixlevex.ui.more.charge.ChargeActivity;
import com.ixlevex.ui.more.charge.DirectChargeActivity;
import com.ixlevex.ui.more.charge.PGChargeActivity;
import com.ixlevex.ui.more.charge.PointToCashDialog;
import com.ixlevex.ui.more.charge.SelectPayMethodFragment;
import com.ixlevex.ui.more.gifticon.GifticonActivity;
import com.ixlevex.ui.more.gifticon.GifticonBrandsFragment;
import com.ixlevex.ui.more.gifticon.GifticonCategoryFragment;
import com.ixlevex.ui.more.gifticon.GifticonItemFragment;
import com.ixlevex.ui.more.gifticon.GifticonItemsFragment;
import com.ixlevex.ui.more.gifticon.PurchaseGifticonActivity;
import com.ixlevex.ui.more.history.HistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The charge area run from the screens the app opens: charge, conversions, bank transfer, gifticons, offerwall. */
public class ChargeTest extends AppTest {
    private Application app;
    private Store.Account account;
    private MyInfo me;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        ChargeRoutes.orders.clear();
        ChargeRoutes.bankRequests.clear();
        account = backend.store.createAccount("", "mina", 1, 25, "hi");
        // Balances are set on the backend account and copied into MyInfo, so device and backend
        // start equal.
        account.points = 500;
        account.cash = 1200;
        me = koin(MyInfo.class);
        me.setUserId(account.uid);
        me.setNickName(account.nickname);
        me.setPoints(account.points);
        me.setCash(account.cash);
    }

    /**
     * Charging only opens the payment page: the order stays unpaid and points stay at 500 until
     * the backend marks it paid, and then 500 + 2,000 = 2,500 shows everywhere.
     */
    @Test
    public void chargeItemReachesThePgUnpaidAndAMarkedPaymentComesBackAsPoints() throws Exception {
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        AbstractChargeBinding screen = binding(charge);
        assertEquals("500", screen.myPointText.getText().toString());
        assertEquals("1,200", screen.cashText.getText().toString());
        screen.phoneBill2.performClick();
        assertTrue(waitFor(() -> fragment(charge, SelectPayMethodFragment.class) != null));
        ChargeBindingBase pay = binding(fragment(charge, SelectPayMethodFragment.class));
        pay.rlMethodItem1.performClick();
        pay.btnConfirm.performClick();

        // The pay-method confirm starts PGChargeActivity with index 6 for the phoneBill2 item;
        // Robolectric only records the start, so the test builds the activity itself.
        Intent pg = shadowOf(app).getNextStartedActivity();
        assertEquals(PGChargeActivity.class.getName(), pg.getComponent().getClassName());
        assertEquals(6, pg.getIntExtra("index", -1));
        PGChargeActivity page = Robolectric.buildActivity(PGChargeActivity.class, pg).setup().get();
        // The page's WebView is the first child of the content view; waitFor holds until it has
        // loaded a url.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadedUrl() != null));
        // orders was cleared in signIn, so order 1 comes from this purchase, and its pay_url is
        // what the page loaded.
        Map<String, Object> order = ChargeRoutes.orders.get(1);
        assertEquals(order.get("pay_url"), shadowOf(web).getLastLoadedUrl());
        assertEquals(false, order.get("paid"));
        assertEquals(500, account.points);

        ChargeRoutes.markPaid(backend.store, 1);
        // markPaid changes only the backend; the wait holds until the app has learned of it and
        // shown the toast for 2,000 points.
        assertTrue(waitFor(() -> "2,000포인트를 구매하였습니다.".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2500, account.points);
        assertEquals(2500, me.getPoints());
        assertEquals("2,500", screen.myPointText.getText().toString());
    }

    /**
     * Without VIP status the sign-up button only shows the VIP toast checked here; a charge notice
     * on the notice server then opens ChargeNoticeDialog instead of the pay-method fragment.
     */
    @Test
    public void vipItemsNeedVipAndAChargeNoticeHoldsThePurchase() {
        ActivityController<ChargeActivity> controller = Robolectric.buildActivity(ChargeActivity.class).setup();
        ChargeActivity charge = controller.get();
        AbstractChargeBinding screen = binding(charge);
        screen.btnSignup.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("아쉽게도 이번 주는 VIP대상이 아닙니다."));

        NoticeServer.Notice notice = new NoticeServer.Notice();
        notice.kind = "charge";
        notice.appClass = AppConfig.getChargeNoticeClass();
        notice.imageUrl = "charge.png";
        notice.text = "Charging pauses tonight";
        notice.linkUrl = "";
        // The notice list is shared, so the finally block empties it even when an assertion fails.
        StandIns.notice.notices.add(notice);
        try {
            screen.phoneBill5.performClick();
            assertTrue(waitFor(() -> fragment(charge, ChargeNoticeDialog.class) != null));
            assertEquals(null, fragment(charge, SelectPayMethodFragment.class));
            controller.recreate(); // as on a rotation: the notice comes back with its page
            // After recreate, the restored dialog's pager still holds its one page.
            assertEquals(1, fragment(controller.get(), ChargeNoticeDialog.class).pagerAdapter.getCount());
        } finally {
            StandIns.notice.notices.clear();
        }
    }

    /**
     * Option two asks for more cash than the 1,200 held and is refused on the device at once.
     * Option one changes 1,000 cash into 1,000 points: 500 + 1,000 = 1,500 points and 1,200 −
     * 1,000 = 200 cash.
     */
    @Test
    public void cashTurnsIntoPointsAtTheBackendAndPastTheBalanceIsRefused() throws Exception {
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        AbstractChargeBinding screen = binding(charge);
        screen.btnLogin.performClick();
        assertTrue(waitFor(() -> fragment(charge, CashToPointDialog.class) != null));
        ChargeBindingImpl convert = binding(fragment(charge, CashToPointDialog.class));
        convert.llOptionTwo.performClick();
        convert.btnPay.performClick();
        assertEquals("Not enough cash.", ShadowToast.getTextOfLatestToast());
        convert.llOptionOne.performClick();
        convert.btnPay.performClick();
        // The dialog closes only once the backend has answered.
        assertTrue(waitFor(() -> fragment(charge, CashToPointDialog.class) == null));
        assertEquals("1,000 points charged for 1,000 cash.", ShadowToast.getTextOfLatestToast());
        assertEquals(1500, account.points);
        assertEquals(200, account.cash);
        assertEquals(200, me.getCash());
        assertEquals("1,500", screen.myPointText.getText().toString());

        // The backend keeps its own balance: what the device believes is not taken on trust.
        me.setCash(5000);
        // MyInfo now claims 5,000 cash, so the device's check passes, but the backend holds 200
        // and answers with its lower-case refusal; balances stay as they were.
        screen.btnLogin.performClick();
        assertTrue(waitFor(() -> fragment(charge, CashToPointDialog.class) != null));
        convert = binding(fragment(charge, CashToPointDialog.class));
        convert.llOptionOne.performClick();
        convert.btnPay.performClick();
        assertTrue(waitFor(() -> "not enough cash".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1500, account.points);
        assertEquals(200, account.cash);
    }

    /**
     * The layoutEmpty tier asks for more than 3,500 points and is refused on the device. The
     * layoutHeader tier turns 3,000 points into 1,200 cash: 3,500 − 3,000 = 500 points and 1,200 +
     * 1,200 = 2,400 cash.
     */
    @Test
    public void pointsTurnIntoCashInTiersAndPastTheBalanceIsRefused() throws Exception {
        account.points = 3500;
        me.setPoints(3500);
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        AbstractChargeBinding screen = binding(charge);
        screen.btnWithdraw.performClick();
        assertTrue(waitFor(() -> fragment(charge, PointToCashDialog.class) != null));
        ChargeBinding2 convert = binding(fragment(charge, PointToCashDialog.class));
        convert.layoutEmpty.performClick();
        convert.btnPayA.performClick();
        assertEquals("Not enough points.", ShadowToast.getTextOfLatestToast());
        convert.layoutHeader.performClick();
        convert.btnPayA.performClick();
        assertTrue(waitFor(() -> fragment(charge, PointToCashDialog.class) == null));
        assertEquals("3,000 points changed to 1,200 cash.", ShadowToast.getTextOfLatestToast());
        assertEquals(500, account.points);
        assertEquals(2400, account.cash);
        assertEquals(2400, me.getCash());
        assertEquals("500", screen.myPointText.getText().toString());
    }

    /**
     * A bank-transfer charge is only recorded: option two asks for 3,300, and the request holds
     * the uid, name and phone entered. It stays unpaid, and points do not move.
     */
    @Test
    public void bankTransferChargeIsRecordedUnpaid() throws Exception {
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        AbstractChargeBinding screen = binding(charge);
        screen.btDirectCharge.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        DirectChargeActivity direct = Robolectric.buildActivity(DirectChargeActivity.class, next).setup().get();
        DirectChargeBinding form = binding(direct);
        form.llOption2.performClick();
        ((EditText) direct.findViewById(R.id.etName)).setText("Kim Mina");
        ((EditText) direct.findViewById(R.id.etPhoneNumber)).setText("01012345678");
        form.btnCharge.performClick();
        // waitFor holds until the form is finishing; only then are the toast and the recorded
        // request checked.
        assertTrue(waitFor(direct::isFinishing));
        assertEquals("신청하였습니다.", ShadowToast.getTextOfLatestToast());
        Map<String, Object> request = ChargeRoutes.bankRequests.get(0);
        assertEquals(account.uid, request.get("uid"));
        assertEquals("Kim Mina", request.get("name"));
        assertEquals("01012345678", request.get("phone"));
        assertEquals(3300, request.get("money"));
        assertEquals(false, request.get("paid"));
        assertEquals(500, account.points);
        assertEquals(500, me.getPoints());
    }

    /**
     * One brand, id 7, holds two gifticons. Cake at 3,000 points is beyond the 500 held and is
     * refused by the backend. Latte at 400 plus a fee of 50 brings the balance to 500 − 450 = 50,
     * with a ledger entry of −450.
     */
    @Test
    public void gifticonIsBoughtWithPointsAndShortPointsAreRefusedByTheBackend() throws Exception {
        ChargeRoutes.brands.clear();
        ChargeRoutes.gifticons.clear();
        ChargeRoutes.brands.add(new HashMap<>(Map.of("brand_id", 7, "brand_name", "Cafe", "brand_img_url", "", "category", 0)));
        ChargeRoutes.gifticons.add(new HashMap<>(Map.of("good_id", "G1", "good_name", "Latte", "price", 400, "fee", 50, "brand_id", 7)));
        ChargeRoutes.gifticons.add(new HashMap<>(Map.of("good_id", "G2", "good_name", "Cake", "price", 3000, "fee", 0, "brand_id", 7)));
        GifticonActivity shop = Robolectric.buildActivity(GifticonActivity.class).setup().get();
        GifticonBindingImpl categories = binding(fragment(shop, GifticonCategoryFragment.class));
        categories.llItem1.performClick();
        // rows counts the list's laid-out children; category item 1 shows the one brand, and
        // tapping that brand shows both gifticons.
        assertTrue(waitFor(() -> rows(shop, GifticonBrandsFragment.class) == 1));
        this.<GifticonListBinding>binding(fragment(shop, GifticonBrandsFragment.class)).recyclerView.getChildAt(0).performClick();
        assertTrue(waitFor(() -> rows(shop, GifticonItemsFragment.class) == 2));

        PurchaseGifticonActivity cake = openPurchase(shop, 1);
        find(cake.getWindow().getDecorView(), "Purchase").performClick();
        assertTrue(waitFor(() -> "not enough points".equals(ShadowToast.getTextOfLatestToast())));
        // After the refusal the purchase screen stays open and no points are taken.
        assertFalse(cake.isFinishing());
        assertEquals(500, account.points);
        shop.onBackPressed();

        PurchaseGifticonActivity latte = openPurchase(shop, 0);
        find(latte.getWindow().getDecorView(), "Purchase").performClick();
        assertTrue(waitFor(latte::isFinishing));
        // Robolectric does not pass results between activities built separately, so the test
        // delivers the result to the shop, after which the detail fragment must close.
        assertEquals(Activity.RESULT_OK, shadowOf(latte).getResultCode());
        shadowOf(shop).receiveResult(latte.getIntent(), Activity.RESULT_OK, null);
        assertTrue(waitFor(() -> fragment(shop, GifticonItemFragment.class) == null));
        assertEquals(50, account.points);
        assertEquals(50, me.getPoints());
        Map<String, Object> entry = backend.store.ledger.get(backend.store.ledger.size() - 1);
        assertEquals(List.of(account.uid, "point", -450), List.of(entry.get("uid"), entry.get("kind"), entry.get("value")));
        // A freshly built history screen must list the purchase, and the recorded purchase keeps
        // the phone number entered.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertTrue(waitFor(() -> find(history.findViewById(R.id.rvHistory), "gifticon Latte") != null));
        assertEquals("01012345678", ChargeRoutes.purchases.get(ChargeRoutes.purchases.size() - 1).get("phone"));
    }

    /** Taps a gifticon in the list, then the detail's purchase button; opens the purchase screen it starts, phone number entered. */
    private PurchaseGifticonActivity openPurchase(GifticonActivity shop, int row) {
        // Rows are clicked by position among the list's laid-out children; the purchase screen is
        // started for a result, which getNextStartedActivityForResult returns with its intent.
        this.<FragmentGifticonItemsBinding>binding(fragment(shop, GifticonItemsFragment.class)).recyclerView.getChildAt(row).performClick();
        assertTrue(waitFor(() -> fragment(shop, GifticonItemFragment.class) != null));
        this.<GifticonItemBinding>binding(fragment(shop, GifticonItemFragment.class)).actionButton.performClick();
        Intent intent = shadowOf(shop).getNextStartedActivityForResult().intent;
        PurchaseGifticonActivity purchase = Robolectric.buildActivity(PurchaseGifticonActivity.class, intent).setup().get();
        ((EditText) purchase.findViewById(R.id.etRecvPhoneNumber)).setText("01012345678");
        return purchase;
    }

    /**
     * Returns -1 while the fragment is absent, so it cannot equal the positive counts the waits
     * expect; the count is of laid-out children, not adapter items.
     */
    private static int rows(GifticonActivity shop, Class<?> list) {
        Object fragment = fragment(shop, list);
        if (fragment == null) return -1;
        Object binding = binding(fragment);
        // Any binding that is not a GifticonListBinding is cast to FragmentGifticonItemsBinding,
        // so another type would throw ClassCastException.
        return (binding instanceof GifticonListBinding ? ((GifticonListBinding) binding).recyclerView
                : ((FragmentGifticonItemsBinding) binding).recyclerView).getChildCount();
    }

    /**
     * Two offers are put in DPAD's static list; the offerwall shows them after its alert is
     * accepted, and its list then has three children, with the offers in rows 0 and 1.
     */
    @Test
    public void dpadOfferwallListsItsOffersAndTheRewardComesBackAsPoints() throws Exception {
        DPAD.offers.clear();
        DPAD.offers.add(offer("A1", "Install the game", "cpi", "com.example.game"));
        DPAD.offers.add(offer("A2", "Answer a quiz", "cpa", ""));
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        this.<AbstractChargeBinding>binding(charge).btnWithdrawHint1.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DPADOfferwallActivity.class.getName(), next.getComponent().getClassName());
        DPADOfferwallActivity wall = Robolectric.buildActivity(DPADOfferwallActivity.class, next).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RecyclerView list = wall.findViewById(R.id.dpad_recyclerview);
        assertTrue(waitFor(() -> list.getChildCount() == 3));
        assertEquals("Install the game", ((TextView) list.getChildAt(0).findViewById(R.id.dpad_item_title)).getText().toString());
        assertEquals("Answer a quiz", ((TextView) list.getChildAt(1).findViewById(R.id.dpad_item_title)).getText().toString());

        // Joining: the detail dialog, then the offer's landing page; the row turns to "Done".
        list.getChildAt(0).findViewById(R.id.dpad_item_layout).performClick();
        // The detail dialog's button carries the offer's reward label, set to "300P" in offer(),
        // and it starts an activity whose data is the offer's landing url.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "300P").performClick();
        assertEquals("https://ads.example/A1", shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(waitFor(() -> "Done".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.dpad_item_confirm)).getText())));

        // Once the app is installed, the completion check takes the offer off the list.
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        // With the package installed, tapping the row runs the completion check, and the offer
        // leaves the list as three children become two.
        shadowOf(app.getPackageManager()).installPackage(game);
        list.getChildAt(0).findViewById(R.id.dpad_item_layout).performClick();
        assertTrue(waitFor(() -> list.getChildCount() == 2));

        // The offerwall reports the completion to the backend, which pays and pushes the reward.
        ChargeRoutes.reward(backend.store, account.uid, 300);
        // reward changes the backend, which pushes it to the app: 500 + 300 = 800 points on both
        // sides, announced in a toast naming the account's nickname.
        assertTrue(waitFor(() -> "무료충전소를 통하여 mina님에게 300포인트가 지급되었습니다.".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(800, account.points);
        assertEquals(800, me.getPoints());
    }

    /**
     * Builds an offer with a 300P reward and a landing url made from its adid; the type's
     * upper-cased form goes into revenue_type_str.
     */
    private static DPAdInfo offer(String adid, String title, String type, String packageName) {
        DPAdInfo offer = new DPAdInfo();
        offer.setAdid(adid);
        offer.setTitle(title);
        offer.setDescription(title);
        offer.setIcon("");
        offer.setRwd("300P");
        offer.setRevenue_type(type);
        offer.setRevenue_type_str(type.toUpperCase());
        offer.setPackage_name(packageName);
        offer.setLanding_url("https://ads.example/" + adid);
        return offer;
    }

    /** The binding a screen keeps (its dataBinding field, or the lazy delegate of it). */
    @SuppressWarnings("unchecked")
    private static <T> T binding(Object screen) {
        // ChargeActivity keeps its binding behind Kotlin's lazy delegate field, named with the
        // $delegate suffix, while other screens use a plain dataBinding field; getDeclaredField
        // searches only the exact class, not its superclasses.
        try {
            Field field = screen.getClass().getDeclaredField(screen instanceof ChargeActivity ? "dataBinding$delegate" : "dataBinding");
            field.setAccessible(true);
            Object value = field.get(screen);
            // getValue() creates the lazy binding if it has not been created yet; the unchecked
            // cast fails at the caller if T is wrong.
            return (T) (value instanceof kotlin.Lazy ? ((kotlin.Lazy<?>) value).getValue() : value);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become AssertionError, so the test fails with the cause
            // attached.
            throw new AssertionError(e);
        }
    }
}
