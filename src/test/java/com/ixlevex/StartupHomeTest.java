/*
 * Drives the app under Robolectric from the splash screen through sign-up, login routing and the
 * version check, then tests the home screen's tabs, drawer check-in, notice popup, quit dialog,
 * tutorial and jjim list. Each test seeds accounts, notices or jjim relations in the backend's
 * store and starts activities. It clicks views by their labels, then polls with waitFor for
 * asynchronous results before asserting on both the screens and the store. startApp and signUp are
 * shared by the startup tests. Tests that change shared state, the version limit and the notice
 * list, restore it in finally blocks so later tests see the defaults.
 */
package com.ixlevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.ixlevex.stubs.Store;
import com.ixlevex.ui.home.HomeActivity;
import com.ixlevex.ui.more.ask.AskActivity;
import com.ixlevex.ui.more.profile.ProfileActivity;
import com.ixlevex.ui.startup.SignupActivity;
import com.ixlevex.ui.startup.SplashActivity;
import com.ixlevex.web.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.charge.NoticeFragment;

import com.ixlevex.charge.dialog.AlertBoxFragment;
import com.ixlevex.charge.dialog.QuitAlertBoxFragment;
import com.ixlevex.live.LiveFragment;
import com.ixlevex.stubs.HomeRoutes;
import com.ixlevex.stubs.NoticeServer;
import com.ixlevex.stubs.StandIns;
import com.ixlevex.talk.TalkFragment;
import com.ixlevex.ui.home.JjimActivity;
import com.ixlevex.ui.home.TutorialActivity;
import com.ixlevex.ui.message.RecentMessageFragment;
import com.ixlevex.ui.photo.PhotoFragment;
import com.ixlevex.ui.rank.RankFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Stream;

public class StartupHomeTest extends HomeAreaTest {
    /**
     * Clears the queue of started activities first, so the next() after setup yields the activity
     * the splash screen routes to and not one left over from an earlier start. The three
     * permissions are granted before the splash is created.
     */
    private static Activity startApp() {
        shadowOf(app()).clearNextStartedActivities();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // setup() runs the splash through create, start and resume, so its routing decision has
        // been made by the time next() is called.
        Robolectric.buildActivity(SplashActivity.class).setup();
        return next();
    }

    /** Fills the sign-up form as a user would (age 25, the second motto, female) and submits it. */
    private static void signUp(SignupActivity signup, String nickname) {
        ((Spinner) signup.findViewById(R.id.spAge)).setSelection(5);
        ((Spinner) signup.findViewById(R.id.spMotto)).setSelection(1);
        ((RadioButton) signup.findViewById(R.id.rbFemale)).setChecked(true);
        ((EditText) signup.findViewById(R.id.etNickname)).setText(nickname);
        // Every field is set again on each call, so retries on the same screen after a refused
        // nickname differ only in the nickname.
        click(signup, "Start");
    }

    @Test
    public void newDeviceSignsUpWithNicknameAndSexAndReachesHome() {
        // Another device's account already holds "mina", so that nickname is refused as taken for
        // this device.
        backend.store.createAccount("other", "mina", 1, 30, "hi");
        SignupActivity signup = (SignupActivity) startApp();
        signUp(signup, "m");
        signUp(signup, "mina");
        assertTrue(waitFor(() -> "nickname mina is taken".equals(ShadowToast.getTextOfLatestToast())));
        // Neither refused attempt, "m" nor "mina", created an account; only "nari" below does.
        assertNull(backend.store.byDevice(""));
        signUp(signup, "nari");
        assertTrue(next() instanceof HomeActivity);
        Store.Account account = backend.store.byDevice("");
        assertEquals("nari", account.nickname);
        // The female radio button is stored as sex 1.
        assertEquals(1, account.sex);
        assertEquals(25, account.age);
        assertEquals(backend.store.mottos.get(1), account.motto);
        // The user id the client keeps after sign-up is the uid the store assigned.
        assertEquals(account.uid, me().getUserId());
    }

    @Test
    public void loginRoutesByStatusAndError() {
        // A plain account logs straight in to home. Each later step adds one flag and restarts the
        // app, so the flags pile up and each route must take precedence over the earlier ones.
        Store.Account account = backend.store.createAccount("", "mina", 1, 25, "hi");
        assertTrue(startApp() instanceof HomeActivity);
        assertEquals(account.uid, me().getUserId());
        account.status = 1;
        assertTrue(startApp() instanceof ProfileActivity);
        // The account still has status 1 here, so a rejected nickname outranks status 1 and routes
        // to the ask screen in limited mode.
        account.rejectedNickname = "mina";
        Activity ask = startApp();
        assertTrue(ask instanceof AskActivity);
        assertTrue(ask.getIntent().getBooleanExtra("is_limited", false));
        // Suspension outranks both earlier flags and sends the app back to sign-up.
        account.suspended = true;
        SignupActivity signup = (SignupActivity) startApp();
        signUp(signup, "nari");
        // Signing up from the suspended route finishes the screen without adding an account: the
        // store still holds only the one created above.
        assertTrue(waitFor(signup::isFinishing));
        assertEquals(1, backend.store.accounts.size());
    }

    @Test
    public void versionCheckOffersUpdateAndNoGoesOnToLogin() {
        backend.store.createAccount("", "mina", 1, 25, "hi");
        // A version_max above the app's version makes the splash raise an update dialog.
        backend.store.version.put("version_max", 99);
        try {
            // Repeats startApp's steps without its immediate next(), because nothing is launched
            // until the dialog is answered.
            shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            Robolectric.buildActivity(SplashActivity.class).setup();
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
            assertNull(shadowOf(app()).peekNextStartedActivity());
            // Declining the update with the negative button lets login go on to home.
            update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            assertTrue(next() instanceof HomeActivity);
        } finally {
            // Puts the limit back to 1 so later tests don't meet the update dialog.
            backend.store.version.put("version_max", 1);
        }
    }

    /**
     * Returns the fragment in the flContent container, where home shows the selected tab's screen.
     */
    private static Fragment content(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    @Test
    public void homeShowsItsFiveTabsAndSwitchesBetweenThem() {
        signIn("minsu", 0);
        HomeActivity home = open(HomeActivity.class);
        // Live is shown first, and the tab list ends on live, so switching back to the starting
        // tab is checked too.
        assertTrue(content(home) instanceof LiveFragment);
        String[] tabs = {"talk", "photo", "rank", "message", "live"};
        Class<?>[] fragments = {TalkFragment.class, PhotoFragment.class, RankFragment.class, RecentMessageFragment.class, LiveFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(home, tabs[i]);
            // The tab name doubles as the failure message, naming the tab whose fragment was
            // wrong.
            assertTrue(tabs[i], fragments[i].isInstance(content(home)));
        }
    }

    @Test
    public void drawerCheckInAddsTheBackendsPointsOnceADayAndRefreshesTheTitle() {
        Store.Account account = signIn("minsu", 0);
        HomeActivity home = open(HomeActivity.class);
        openDrawer(home);
        click(home, "Check in");
        // A first check-in adds 100 points. The client's copy, the stored account and the title
        // text must all show 100.
        assertTrue(waitFor(() -> me().getPoints() == 100));
        assertEquals(100, account.points);
        assertTrue(waitFor(() -> find(home.getWindow().getDecorView(), "100") != null));
        // A second check-in on the same day is refused with a toast and leaves the points at 100.
        click(home, "Check in");
        assertTrue(waitFor(() -> "already checked in today".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(100, account.points);
    }

    @Test
    public void noticePopupShowsTheNoticeServersNotices() {
        signIn("minsu", 0);
        NoticeServer.Notice notice = new NoticeServer.Notice();
        // A notice of kind auto whose appClass matches AppConfig.getNoticeClass() is added to the
        // notice server's list only for this test.
        notice.kind = "auto";
        notice.appClass = AppConfig.getNoticeClass();
        notice.imageUrl = "n.png";
        notice.text = "Event week";
        notice.linkUrl = "";
        StandIns.notice.notices.add(notice);
        try {
            // The controller is built directly, so the activity can be recreated below.
            ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
            assertTrue(waitFor(() -> fragment(controller.get(), NoticeFragment.class) != null));
            controller.recreate(); // as on a rotation: the popup comes back with its page
            // After recreation the restored popup still has one page, the single notice added
            // above.
            assertEquals(1, fragment(controller.get(), NoticeFragment.class).pagerAdapter.getCount());
        } finally {
            // Removing the notice keeps the popup from appearing in other tests.
            StandIns.notice.notices.remove(notice);
        }
    }

    @Test
    public void quitDialogAppliesTheNotificationOptionsAndLogsOut() {
        Store.Account account = signIn("minsu", 0);
        // Marking the account online lets the logout be seen as online turning false.
        account.online = true;
        HomeActivity home = open(HomeActivity.class);
        home.onBackPressed();
        // Back on home opens the quit dialog. idle() runs pending work before the dialog fragment
        // is looked up.
        idle();
        QuitAlertBoxFragment quit = fragment(home, QuitAlertBoxFragment.class);
        // Only Sound is clicked. After Quit, the settings must be sound off, vibrate on and video
        // alarm 0.
        click(quit.getView(), "Sound");
        click(quit.getView(), "Quit");
        assertTrue(waitFor(() -> !account.online));
        assertEquals(0, me().getVideoAlarm());
        assertFalse(me().getNotifySound());
        assertTrue(me().getNotifyVibrate());
        assertTrue(home.isFinishing());
    }

    @Test
    public void tutorialOpensFromHomeUntilClosedForToday() {
        signIn("minsu", 0);
        open(HomeActivity.class);
        // Opening home for the first time also starts the tutorial, which next() returns.
        TutorialActivity tutorial = next();
        ViewPager pager = tutorial.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // "Not today" is not in the view tree while the first page is showing.
        assertNull(find(tutorial.getWindow().getDecorView(), "Not today"));
        // Index 3 is the last of the four pages, and that page is where "Not today" can be
        // clicked.
        pager.setCurrentItem(3);
        click(tutorial, "Not today");
        assertTrue(tutorial.isFinishing());
        open(HomeActivity.class);
        // Once the tutorial is closed for today, opening home again starts no activity.
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void jjimListShowsBothTabsAndDeletesOneAndAll() throws Exception {
        Store.Account me = signIn("minsu", 0);
        Store.Account a = backend.store.createAccount("a", "ara", 1, 22, "hi");
        Store.Account b = backend.store.createAccount("b", "bora", 1, 23, "hi");
        Store.Account c = backend.store.createAccount("c", "chae", 1, 24, "hi");
        // Four relations: me to ara, bora and dana, and chae to me. So "My jjim" lists 3 users and
        // "Jjimmed me" lists 1.
        post("jjim/create", "uid", me.uid, "target_uid", a.uid);
        post("jjim/create", "uid", me.uid, "target_uid", b.uid);
        post("jjim/create", "uid", c.uid, "target_uid", me.uid);
        post("jjim/create", "uid", me.uid, "target_uid", backend.store.createAccount("d", "dana", 1, 25, "hi").uid);
        HomeActivity home = open(HomeActivity.class);
        // Drops what opening home started, so next() yields the screen the fav click opens.
        shadowOf(app()).clearNextStartedActivities();
        click(home, "fav");
        JjimActivity jjim = next();
        RecyclerView users = jjim.findViewById(R.id.rvUsers);
        assertTrue(waitFor(() -> users.getChildCount() == 3 && find(users, "bora") != null));
        click(jjim, "Jjimmed me");
        assertTrue(waitFor(() -> users.getChildCount() == 1 && find(users, "chae") != null));
        click(jjim, "My jjim");
        assertTrue(waitFor(() -> users.getChildCount() == 3));
        click(users.getChildAt(0), "delete");
        assertTrue(waitFor(() -> users.getChildCount() == 2));
        // the row that moved up deletes the user it shows
        String movedUp = Stream.of("ara", "bora", "dana").filter(name -> find(users.getChildAt(0), name) != null).findFirst().get();
        click(users.getChildAt(0), "delete");
        assertTrue(waitFor(() -> users.getChildCount() == 1));
        assertNull(find(users, movedUp));
        // Two relations involving me remain: the one undeleted row of "My jjim" plus chae's jjim
        // of me.
        assertEquals(2, HomeRoutes.jjims.stream().filter(p -> p[0] == me.uid || p[1] == me.uid).count());
        click(jjim, "Delete all");
        // "Delete all" needs the confirmation's OK.
        click(fragment(jjim, AlertBoxFragment.class).getView(), "OK");
        assertTrue(waitFor(() -> users.getChildCount() == 0));
        // Delete all removes only my own jjims. The list empties, but chae's relation to me is
        // kept, leaving 1.
        assertEquals(1, HomeRoutes.jjims.stream().filter(p -> p[0] == me.uid || p[1] == me.uid).count());
        post("jjim/create", "uid", me.uid, "target_uid", b.uid);
        jjim.onRefresh();
        // A jjim created on the backend after the list loaded appears once onRefresh reloads it.
        assertTrue(waitFor(() -> users.getChildCount() == 1 && find(users, "bora") != null));
    }
}
