/*
 * A Robolectric test that starts two local servers, AdServer and OfferwallServer. It then drives
 * the bundled banner, HTML cache, offerwall requests, user-agent components, advertising-id proxy
 * and small helpers against them, printing what each one does. Each step waits for background work
 * with waitFor, which keeps running the main looper between checks. The steps share one activity
 * and one SharedPrefs store, so their order matters: the user_id written in partsAndOfferwall is
 * still there when helpers reads it. The servers are stopped in a finally block even if a step
 * fails.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.flags.Globals;
import app.identifier.AdvertisingIdInterface;
import app.norretec.PartDbHelper;
import app.offerwall.request.HistoryRequest;
import app.offerwall.request.InitRequest;
import app.offerwall.request.PartCompleteRequest;
import app.res.GmsResources;
import app.ui.base.BaseFragment;
import app.util.SpUtils;
import app.util.log.LogUtils;
import app.util2.ActivityStack;
import app.util2.DialogUtils;
import app.util2.KeyboardUtils;
import app.util2.SharedPrefs;

import bundled.AdServer;
import bundled.AdvertisingIdService;
import bundled.OfferwallServer;

import com.allavan.offerwall.bean.DPAdInfo;
import com.allavan.offerwall.bean.HistoryInfo;
import com.allavan.offerwall.bean.PartInfo;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.g.c;
import com.google.firebase.g.d;
import com.google.firebase.g.e_2;
import com.google.firebase.g.g_2;
import com.ixlevex.web.R;
import com.tnkfactory.ad.mraid.MraidHelperThread;
import com.velretia.ad.layout.KBanner;
import com.velretia.ad.layout.KLayout;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.Stack;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The bundled parts used as a library: each job is called on input made here and its result printed.
 * Run: mvn -q test -Dtest=BundledExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BundledExample {

    /**
     * The smallest BaseFragment subclass: it only sets a content layout, so helpers can check
     * getContentView and findViewBId on it.
     */
    public static class Page extends BaseFragment {
        @Override
        protected void onCreateContent(Bundle savedInstanceState) {
            setContentView(R.layout.fragment_notice_content1);
        }
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdServer ads = new AdServer();
        OfferwallServer offerwall = new OfferwallServer();
        ads.start();
        offerwall.start();
        try {
            // setup() takes the activity through create, start and resume, so it can hold views
            // and show dialogs.
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            banner(activity, ads);
            htmlCache(app, ads);
            partsAndOfferwall(app, offerwall);
            userAgent();
            advertisingId();
            helpers(app, activity);
        } finally {
            ads.stop();
            offerwall.stop();
        }
    }

    private void banner(Activity activity, AdServer ads) throws Exception {
        ads.addApp("app-token-1", true, 5);
        // The two banners have images 320 and 300 px wide, so the bitmap width shows which one is
        // on screen.
        int first = ads.addBanner("app-token-1", "http://127.0.0.1/shop", "wide.png", png(320, 50));
        int second = ads.addBanner("app-token-1", "http://127.0.0.1/game", "narrow.png", png(300, 50));
        final KBanner banner = new KBanner();
        // A one-element array lets the anonymous listener hand its result back, and either
        // callback ends the wait below.
        final String[] result = {null};
        banner.setLoadListener(new KLayout.AdLoadListener() {
            public void onAdsLayoutLoadFinish(KLayout adLayout) { result[0] = "loaded"; }
            public void onAdsLayoutLoadFail(KLayout adLayout, Exception e) { result[0] = "failed: " + e.getMessage(); }
        });
        banner.load(activity, "app-token-1");
        waitFor(() -> result[0] != null);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        banner.show(container);
        final ImageView image = (ImageView) container.findViewById(R.id.native_icon);
        waitFor(() -> image.getDrawable() != null);
        int shown = width(image);
        System.out.println("banner: " + result[0] + " (banners " + first + ", " + second + "), showing the " + shown + " px wide one");
        int rotations = 0;
        // Each round moves the main looper's clock 5 s forward, gives background loading 50 ms of
        // real time and runs what it posted. It stops when the width changes or after 30 rounds,
        // which is 150 simulated seconds.
        while (width(image) == shown && rotations < 30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            rotations++;
            waitFor(() -> image.getDrawable() != null);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("banner: after " + rotations + " rotation(s) of 5 s it shows the " + width(image) + " px wide one");
        // The click is checked on both sides: in the server's click list and in the intent of the
        // activity it started.
        container.getChildAt(0).performClick();
        waitFor(() -> !ads.clicks().isEmpty());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        System.out.println("banner: click reported to the ad server as " + ads.clicks() + ", browser opened " + opened.getData());
        banner.destory();
    }

    private void htmlCache(Context app, AdServer ads) throws Exception {
        String url = ads.putCreative("offer.html", "<html><body>Offer of the day</body></html>".getBytes("UTF-8"));
        MraidHelperThread helper = new MraidHelperThread(app);
        final String[] html = {null};
        helper.setListener(new MraidHelperThread.HtmlListener() {
            public void onLoaded(String h) { html[0] = h; }
            public void onStopped() { }
        });
        // maxAge is 60 s, and each load passes now minus 60 s. Before load 3, the cached file's
        // modification time is set to 120 s ago, earlier than that point. The server's hit count
        // is printed after each load.
        long maxAge = 60_000;
        for (int i = 1; i <= 3; i++) {
            if (i == 3) {
                new File(app.getCacheDir(), "tnkad/offer.html").setLastModified(System.currentTimeMillis() - 2 * maxAge);
                System.out.println("html: cached copy made 2 minutes old");
            }
            // Cleared before each load so that waitFor waits for this load's result and not the
            // previous one.
            html[0] = null;
            helper.loadHtmlAsync(url, null, System.currentTimeMillis() - maxAge);
            waitFor(() -> html[0] != null);
            System.out.println("html: load " + i + " (max age 60 s) gave " + html[0].trim() + "; server downloads so far: " + ads.hits("offer.html"));
        }
        helper.destroy();
    }

    private void partsAndOfferwall(Context app, OfferwallServer offerwall) throws Exception {
        // pub_id, app_id and user_id are written to the shared store before the requests below
        // run, and user-7 joins camp-42 on the server to get a part id.
        SharedPrefs prefs = SpUtils.getInstance(app);
        prefs.putString("pub_id", "pub-1");
        prefs.putString("app_id", "app-1");
        prefs.putString("user_id", "user-7");
        offerwall.addCampaign("camp-42", "Install the puzzle game", "500");
        String partId = offerwall.join("user-7", "camp-42");

        final PartDbHelper parts = new PartDbHelper(app, null);
        parts.open();
        PartInfo part = new PartInfo();
        part.setCampaign_id("camp-42");
        part.setPart_id(partId);
        part.setLandingUrl("http://127.0.0.1/store/puzzle");
        // Saved locally so that its removal after the completion request can be seen through
        // findPart.
        parts.savePart(part);
        System.out.println("parts: saved " + parts.getCampaignIds(app) + ", found part " + parts.findPart("camp-42").getPart_id());

        // Two inits are sent, and waiting for a count of 2 on the server shows that both arrived.
        new InitRequest(app).execute(app);
        new InitRequest(app).execute(app);
        waitFor(() -> offerwall.inits().size() == 2);
        System.out.println("offerwall: two inits today reached the server as " + offerwall.inits());

        DPAdInfo ad = new DPAdInfo();
        ad.setAdid("camp-42");
        ad.setPartId(partId);
        new PartCompleteRequest(app, ad).execute(app);
        // The completion is confirmed by the part disappearing from the local store, not by a
        // reply.
        waitFor(() -> parts.findPart("camp-42") == null);
        System.out.println("offerwall: part " + partId + " completed, part store now " + parts.getCampaignIds(app));
        parts.close();

        // Asks for history page 0; waitFor returns once historyList holds at least one entry.
        final HistoryRequest history = new HistoryRequest(app, 0);
        history.execute(app);
        waitFor(() -> !history.historyList.isEmpty());
        for (HistoryInfo h : history.historyList) {
            System.out.println("offerwall: history " + h.getTitle() + " +" + h.getRwd() + " at " + h.getTime());
        }
    }

    private void userAgent() {
        d.b().a("example-sdk", "3.2");
        // Runnable::run is the executor, so posted work runs on the calling thread. The two e_2
        // entries are registered into one set under e_2.class before g_2 is requested.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                c.b(),
                Component.intoSet(new e_2("kotlin", "1.9.25"), e_2.class),
                Component.intoSet(new e_2("okhttp", "4.9.3"), e_2.class));
        System.out.println("user agent: " + runtime.get(g_2.class).a());
    }

    private void advertisingId() throws Exception {
        IBinder service = new AdvertisingIdService("38400000-8cf0-11bd-b23e-10b96e40000d");
        // The proxy class is not public, so its IBinder constructor is reached by reflection and
        // given this local service.
        Class<?> proxyClass = Class.forName("app.identifier.AdvertisingIdProxy");
        Constructor<?> constructor = proxyClass.getDeclaredConstructor(IBinder.class);
        constructor.setAccessible(true);
        AdvertisingIdInterface proxy = (AdvertisingIdInterface) constructor.newInstance(service);
        System.out.println("advertising id: " + proxy.getId() + ", limited " + proxy.isAdTrackingLimited());
        // isAdTrackingLimited is read again after each setOptOut call.
        proxy.setOptOut(true);
        System.out.println("advertising id: after setOptOut(true) limited " + proxy.isAdTrackingLimited());
        proxy.setOptOut(false);
        System.out.println("advertising id: after setOptOut(false) limited " + proxy.isAdTrackingLimited());
    }

    private void helpers(Context app, AppCompatActivity activity) throws Exception {
        SharedPrefs prefs = SpUtils.getInstance(app);
        // launches is read with a default of 0 and stored plus one, so a fresh store prints 1.
        // pub_id is removed, so its read falls back to the empty default.
        prefs.putInt("launches", prefs.getInt("launches", 0) + 1);
        prefs.putBoolean("sound", true);
        prefs.remove("pub_id");
        System.out.println("prefs: launches " + prefs.getInt("launches", 0) + ", sound " + prefs.getBoolean("sound", false)
                + ", user " + prefs.getString("user_id", "") + ", pub_id after remove '" + prefs.getString("pub_id", "") + "'");

        AlertDialog.Builder builder = DialogUtils.createBuilder(activity, R.string.app_name, R.string.dpad_empty_list, true,
                R.string.ok, null, 0, null);
        builder.show();
        // Two dialogs are shown, the builder's and showDialog's, and getLatestDialog returns the
        // second; its message, button and cancelable flag are printed.
        DialogUtils.showDialog(activity, R.string.app_name, "Saved.", false, R.string.ok, null, 0, null, null);
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("dialogs: latest shows '" + ((TextView) shown.findViewById(android.R.id.message)).getText()
                + "' with button " + shown.getButton(AlertDialog.BUTTON_POSITIVE).getText() + ", cancelable " + shadowOf(shown).isCancelable());

        EditText edit = new EditText(activity);
        activity.setContentView(edit);
        edit.requestFocus();
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft input is shown first so that the hide call has something to change, and both
        // states come from the shadow InputMethodManager.
        imm.showSoftInput(edit, 0);
        boolean before = shadowOf(imm).isSoftInputVisible();
        KeyboardUtils.hideKeyboard(activity);
        System.out.println("keyboard: visible " + before + ", after hideKeyboard " + shadowOf(imm).isSoftInputVisible()
                + " (the host's input method accepting text: " + imm.isAcceptingText() + ")");

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.getInstance().push(activity, "main");
        ActivityStack.getInstance().push(second, "main");
        ActivityStack.getInstance().pop(second, "main");
        // stacks is a private static map, so it is read by reflection with get(null), and the size
        // of 'main' after two pushes and a pop is printed.
        Field stacks = ActivityStack.class.getDeclaredField("stacks");
        stacks.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, Stack<Activity>> table = (Map<String, Stack<Activity>>) stacks.get(null);
        System.out.println("activity stack: 'main' holds " + table.get("main").size() + " after two pushes and a pop");

        FrameLayout host = new FrameLayout(activity);
        // An id one above android.R.id.content keeps the fragment's host apart from the activity's
        // content frame. commitNow runs each transaction at once, so the views exist when they are
        // printed.
        host.setId(android.R.id.content + 1);
        activity.setContentView(host);
        Page page = new Page();
        activity.getSupportFragmentManager().beginTransaction().add(host.getId(), page).commitNow();
        System.out.println("fragment: content " + page.getContentView().getClass().getSimpleName()
                + " holding " + page.findViewBId(R.id.ivNotice1).getClass().getSimpleName());
        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        System.out.println("fragment: removed, detached " + page.isDetached() + ", added " + page.isAdded());

        // Globals is enabled and initialised before LogUtils is called, and then the lines
        // Robolectric captured for tag Logger2 are printed.
        Globals.enabled = true;
        Globals.init(app);
        LogUtils.log(false, "not logged");
        StringBuilder logged = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Logger2")) logged.append(" '").append(item.msg).append("'");
        System.out.println("log: Logger2 wrote" + logged);
        System.out.println("gms resources: common_full_open_on_phone = 0x" + Integer.toHexString(GmsResources.common_full_open_on_phone));
    }

    /**
     * Assumes the ImageView holds a BitmapDrawable; the bitmap width tells the 320 and 300 px
     * banners apart.
     */
    private static int width(ImageView image) {
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
    }

    /**
     * Encodes a blank RGB image of the given size as PNG bytes in memory.
     */
    private static byte[] png(int w, int h) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * Polls up to 500 times, each time running the main looper's pending work and then sleeping 20
     * ms. It gives up after about 10 s of real time with an AssertionError.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
