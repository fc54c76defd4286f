/*
 * Drives the home activity's live, ranking, talk and photo tabs through their visible views, and
 * checks both the screen and the records kept in Store and FeedRoutes. Each test creates accounts,
 * signs the device account in through MyInfo, and then calls openHome. From there it taps labelled
 * views with click or row, and waits with settle or waitFor for the asynchronous loads to finish.
 * The fields me, home and homeController are set by signIn and openHome, so tests call those two
 * in that order before any lookup. openPost also sets detailController for the photo detail
 * screen.
 */
package com.ixlevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.charge.dialog.GiftSendFragment;
import com.ixlevex.charge.dialog.MessageInputDialogFragment;
import com.ixlevex.charge.dialog.ReportDialog;
import com.ixlevex.live.LiveFragment;
import com.ixlevex.model.MyInfo;
import com.ixlevex.model.ZzalInfo;
import com.ixlevex.stubs.FeedRoutes;
import com.ixlevex.stubs.Store;
import com.ixlevex.talk.CreateTalkFragment;
import com.ixlevex.talk.TalkFragment;
import com.ixlevex.ui.home.HomeActivity;
import com.ixlevex.ui.photo.CreatePhotoFragment;
import com.ixlevex.ui.photo.PhotoDetailActivity;
import com.ixlevex.ui.photo.PhotoFragment;
import com.ixlevex.ui.video.UserProfileDialog;
import com.ixlevex.web.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The live, ranking, talk and photo tabs, run from the home shell against the backend stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedsTest extends AppTest {
    /**
     * The account this device acts as, set by signIn; tests compare post and topic owner ids and
     * point balances against it.
     */
    private Store.Account me;
    /**
     * Kept so a test can recreate the activity the way a rotation does; home must be read again
     * from it afterwards.
     */
    private ActivityController<HomeActivity> homeController;
    private HomeActivity home;

    /**
     * Creates an online account with the given country and like count. Only the nickname mina maps
     * to the empty device id that signIn uses. Every other nickname gets an id prefixed with d-,
     * so seeded users never collide with the signed-in account.
     */
    private Store.Account user(String nick, int sex, String country, int likes) {
        Store.Account account = backend.store.createAccount(nick.equals("mina") ? "" : "d-" + nick, nick, sex, 25, "hi " + nick);
        account.countryCode = country;
        account.likeCnt = likes;
        account.online = true;
        return account;
    }

    /** Signs in as the store account of this device (MyInfo as the login leaves it). */
    private void signIn(int sex, int points) {
        // Points are written both to the store account and to MyInfo, so the app's cached balance
        // starts equal to the server's; the gift and message tests depend on this.
        me = user("mina", sex, "kr", 0);
        me.points = points;
        MyInfo info = AppConfig.getMyInfo();
        info.setUserId(me.uid);
        info.setNickName(me.nickname);
        info.setSex(sex);
        info.setPoints(points);
    }

    /**
     * A null tab leaves home on its first tab, which the live tests read. Otherwise the tab is
     * tapped by its label once the initial load has settled.
     */
    private void openHome(String tab) {
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        home = homeController.get();
        settle();
        if (tab != null) click(home, tab);
    }

    /** Lets the main looper and the app's background work run for a moment. */
    private static void settle() {
        // The condition turns true only after 600 ms of wall time, so each settle lasts that long
        // and gives pending looper tasks and background requests that window to run.
        long until = System.currentTimeMillis() + 600;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView(), new ArrayList<>());
    }

    /**
     * Fails with the label as the message when no view matches. Otherwise it clicks the found view
     * itself, not a parent, and settles so the click's follow-up work finishes before the next
     * step.
     */
    private static void click(View root, String label) {
        View view = find(root, label);
        assertNotNull(label, view);
        view.performClick();
        settle();
    }

    private static void click(Activity activity, String label) {
        click(activity.getWindow().getDecorView(), label);
    }

    /** The list row showing the text. */
    private static View row(View root, String text) {
        // Only direct children of each RecyclerView are checked, so a match is a whole row, and
        // only rows already laid out can be found; the first list that holds the text wins.
        List<RecyclerView> lists = new ArrayList<>();
        collect(root, RecyclerView.class, lists);
        for (RecyclerView list : lists) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i), new ArrayList<>()).contains(text)) return list.getChildAt(i);
            }
        }
        // The failure message lists every text under root, so a missing row can be diagnosed from
        // the output.
        throw new AssertionError("no row " + text + " in " + texts(root, new ArrayList<>()));
    }

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // Settling first lets a fragment transaction queued by the previous click commit before
        // the lookup.
        settle();
        return fragment(activity, type);
    }

    // ---- live ----

    @Test
    public void liveListShowsOnlineUsersByLikesAndTapOpensProfile() {
        // jun has 5 likes and bo 9, so a list ordered by likes must put bo above jun; kim is
        // created straight in the store and never marked online, so kim must not appear.
        user("jun", 0, "kr", 5);
        user("bo", 0, "kr", 9);
        backend.store.createAccount("d-kim", "kim", 0, 30, "offline").countryCode = "kr";
        signIn(1, 0);
        openHome(null);
        List<String> shown = texts(home);
        // The first condition proves bo is shown at all; the second requires that jun's index
        // comes after bo's.
        assertTrue(shown.toString(), shown.indexOf("bo") >= 0 && shown.indexOf("bo") < shown.indexOf("jun"));
        assertFalse(shown.contains("kim"));
        row(home.getWindow().getDecorView(), "jun").performClick();
        UserProfileDialog profile = shown(home, UserProfileDialog.class);
        assertNotNull(profile);
        assertEquals("jun", profile.userInfo.getNickName());
        // After the recreate, the restored profile dialog must still carry jun, the user it was
        // opened for.
        homeController.recreate(); // as on a rotation: the dialog comes back with its user
        home = homeController.get();
        assertEquals("jun", shown(home, UserProfileDialog.class).userInfo.getNickName());
    }

    @Test
    public void liveCountryFilterShowsThatCountrysUsers() {
        user("jun", 0, "kr", 5);
        user("ann", 1, "us", 3);
        signIn(1, 0);
        openHome(null);
        assertTrue(texts(home).contains("jun"));
        Spinner countries = home.findViewById(R.id.spHotCountry);
        // Position 0 of the country spinner must be the signed-in country kr. Selecting the next
        // entry must swap the list so that ann of us appears and jun disappears.
        assertEquals("kr", ((com.ixlevex.model.CountryInfo) countries.getItemAtPosition(0)).getCountry_code());
        countries.setSelection(1);
        assertTrue(waitFor(() -> texts(home).contains("ann") && !texts(home).contains("jun")));
    }

    @Test
    public void liveRecommendListsOtherSexAndOpensProfile() {
        user("jun", 0, "kr", 5);
        user("ann", 1, "us", 3);
        signIn(1, 0);
        openHome(null);
        // The signed-in user has sex 1, so Recommend must list jun (sex 0) and not ann (sex 1);
        // only the flContent frame is read, so rows from the live tab don't count.
        click(home, "Recommend");
        List<String> shown = texts(home.findViewById(R.id.flContent), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("jun") && !shown.contains("ann"));
        row(home.findViewById(R.id.flContent), "jun").performClick();
        assertNotNull(shown(home, UserProfileDialog.class));
    }

    // ---- ranking ----

    @Test
    public void rankingListsUsersByLikesAndFiltersBySex() {
        user("jun", 0, "kr", 5);
        user("ann", 1, "us", 30);
        user("bo", 0, "jp", 9);
        signIn(1, 0);
        openHome("rank");
        List<String> shown = texts(home);
        // ann's 30 likes put her above bo's 9 whatever the country. Position 1 of the first
        // spinner in the content frame then keeps bo and drops ann, so it narrows the list to sex
        // 0.
        assertTrue(shown.toString(), shown.indexOf("ann") >= 0 && shown.indexOf("ann") < shown.indexOf("bo"));
        List<Spinner> spinners = new ArrayList<>();
        collect(home.findViewById(R.id.flContent), Spinner.class, spinners);
        spinners.get(0).setSelection(1);
        assertTrue(waitFor(() -> texts(home).contains("bo") && !texts(home).contains("ann")));
    }

    // ---- talk ----

    @Test
    public void newTalkAppearsInFeedAndOwnTalkIsDeleted() {
        // A topic from another user is seeded before the tab opens, so it must show on the first
        // load.
        FeedRoutes.addTopic(user("jun", 0, "kr", 5).uid, "hi all");
        signIn(1, 0);
        openHome("talk");
        assertTrue(texts(home).contains("hi all"));
        click(home, "write");
        CreateTalkFragment create = shown(home, CreateTalkFragment.class);
        // Message for men opens a platform AlertDialog list. Clicking its item 0 picks the first
        // AppConfig.TagList entry as the talk text, which the feed later shows.
        click(decor(create), "Message for men");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        settle();
        click(decor(create), "Register");
        // The server record is awaited first, then the refreshed feed row that shows the picked
        // text.
        assertTrue(waitFor(() -> FeedRoutes.topics.values().stream().anyMatch(t -> t.uid == me.uid)));
        assertTrue(waitFor(() -> texts(home).contains(AppConfig.TagList[0])));
        // Inside the new row, the view labelled call is the control that deletes the own talk; OK
        // in the newest dialog confirms the delete.
        View delete = find(row(home.getWindow().getDecorView(), AppConfig.TagList[0]), "call");
        delete.performClick();
        settle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        // Both the topic record and its row must be gone.
        assertTrue(waitFor(() -> FeedRoutes.topics.values().stream().noneMatch(t -> t.uid == me.uid)));
        assertFalse(texts(home).contains(AppConfig.TagList[0]));
    }

    // ---- photo ----

    @Test
    public void newPhotoPostIsUploadedAndAppearsAfterReview() throws Exception {
        signIn(1, 0);
        // Storage and camera permissions are granted up front, so picking an image never stops at
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
        openHome("photo");
        click(home, "write");
        CreatePhotoFragment create = shown(home, CreatePhotoFragment.class);
        List<ImageButton> slots = new ArrayList<>();
        collect(decor(create), ImageButton.class, slots);
        // Tapping the first image slot opens a support AlertDialog. Its item 1 starts an activity
        // for a result, which is answered below with a 40x20 PNG written to the cache dir.
        slots.get(0).performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        settle();
        File picked = new File(home.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering the gallery request makes the app start a crop activity. The crop screen is
        // built from that intent, and its own result intent is handed back as if the user accepted
        // the crop.
        ShadowActivity.IntentForResult gallery = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop.intent).create().get();
        shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
        settle();
        ((EditText) decor(create).findViewById(R.id.etContent)).setText("my first photo");
        // Post shows the review toast. The stored post has exactly one image, and that image's URL
        // ends in a key of the uploaded files.
        click(decor(create), "Post");
        assertTrue(waitFor(() -> "게시물은 검수 승인 후 게시됩니다.".equals(toast())));
        FeedRoutes.Post post = FeedRoutes.posts.values().stream().filter(p -> p.uid == me.uid).findFirst().get();
        assertEquals(1, post.images.size());
        assertTrue(backend.store.files.keySet().stream().anyMatch(key -> post.images.get(0).endsWith(key)));
        // The unapproved post must stay hidden until FeedRoutes.approve publishes it and the Album
        // filter reloads the list.
        assertFalse(texts(home).contains("my first photo"));
        FeedRoutes.approve(post.id);
        click(home, "Album");
        assertTrue(waitFor(() -> texts(home).contains("my first photo")));
    }

    /**
     * Set by openPost so a test can recreate the detail screen.
     */
    private ActivityController<PhotoDetailActivity> detailController;

    /** The published post, opened from the photo tab as a user taps it. */
    private PhotoDetailActivity openPost(FeedRoutes.Post post) {
        // Publishes the post so the feed lists it, then taps its row by its content. The detail
        // activity is built from the exact intent that tap started, and the method waits until the
        // content is shown.
        post.published = true;
        openHome("photo");
        row(home.getWindow().getDecorView(), post.content).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), intent.getComponent().getClassName());
        detailController = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup();
        PhotoDetailActivity detail = detailController.get();
        assertTrue(waitFor(() -> texts(detail).contains(post.content)));
        return detail;
    }

    @Test
    public void photoDetailShowsPostAndTakesLikesAndComments() {
        Store.Account jun = user("jun", 0, "kr", 5);
        signIn(1, 0);
        FeedRoutes.Post post = FeedRoutes.addPost(jun.uid, "sunset", Collections.singletonList("http://127.0.0.1:1/a.png"));
        FeedRoutes.addComment(post, user("bo", 0, "kr", 0).uid, "nice");
        PhotoDetailActivity detail = openPost(post);
        // A comment row's first text is the author's nickname followed by a middle dot, and its
        // second text is the comment body.
        List<String> comment = texts(row(detail.getWindow().getDecorView(), "nice"), new ArrayList<>());
        assertTrue(comment.get(0).startsWith("bo · "));
        assertEquals("nice", comment.get(1));
        // Opening the detail a single time counts exactly one hit.
        assertEquals(1, post.hits);
        click(detail, "like");
        // Liking adds me to the recommenders and shows the like toast. The visible count is the
        // second child of the like button's parent and must read 1.
        assertTrue(waitFor(() -> post.recommenders.contains(me.uid) && "추천하였습니다.".equals(toast())));
        View likes = ((ViewGroup) find(detail.getWindow().getDecorView(), "like").getParent()).getChildAt(1);
        assertTrue(waitFor(() -> "1".equals(((TextView) likes).getText().toString())));
        ((EditText) detail.findViewById(R.id.etComment)).setText("wow");
        // The typed comment is sent with the next button. The new comment becomes element 0, ahead
        // of bo's nice.
        click(detail, "next");
        assertTrue(waitFor(() -> texts(detail).contains("wow")));
        assertEquals("wow", post.comments.get(0).text);
        List<ImageButton> menu = new ArrayList<>();
        // The first ImageButton in the wow row deletes that comment, which leaves only the seeded
        // one.
        collect(row(detail.getWindow().getDecorView(), "wow"), ImageButton.class, menu);
        menu.get(0).performClick();
        assertTrue(waitFor(() -> post.comments.size() == 1 && !texts(detail).contains("wow")));
    }

    @Test
    public void ownPhotoPostIsDeleted() {
        signIn(1, 0);
        // The post belongs to me, so the detail shows a delete control; confirming with OK removes
        // the post from FeedRoutes and finishes the screen.
        FeedRoutes.Post post = FeedRoutes.addPost(me.uid, "my cat", Collections.emptyList());
        PhotoDetailActivity detail = openPost(post);
        click(detail, "delete");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        assertTrue(waitFor(() -> !FeedRoutes.posts.containsKey(post.id) && detail.isFinishing()));
    }

    @Test
    public void giftMovesPointsToWriterAndIsRefusedPastBalance() {
        Store.Account jun = user("jun", 0, "kr", 5);
        // With 1000 points, a 300 P gift leaves me 700 and gives jun 300. The store balance is
        // then cut to 100, below 300, while the app's own balance is not lowered. The refusal
        // toast must therefore come from the server, and neither balance may move.
        signIn(1, 1000);
        PhotoDetailActivity detail = openPost(FeedRoutes.addPost(jun.uid, "sunset", Collections.emptyList()));
        click(detail, "gift");
        click(decor(shown(detail, GiftSendFragment.class)), "300 P");
        click(decor(shown(detail, GiftSendFragment.class)), "Send");
        assertTrue(waitFor(() -> me.points == 700 && jun.points == 300));
        me.points = 100;
        click(detail, "gift");
        click(decor(shown(detail, GiftSendFragment.class)), "300 P");
        click(decor(shown(detail, GiftSendFragment.class)), "Send");
        assertTrue(waitFor(() -> "not enough points".equals(toast())));
        assertEquals(100, me.points);
        assertEquals(300, jun.points);
    }

    @Test
    public void photoWriterIsReportedAndMessaged() {
        Store.Account jun = user("jun", 0, "kr", 5);
        signIn(1, 100);
        PhotoDetailActivity detail = openPost(FeedRoutes.addPost(jun.uid, "sunset", Collections.emptyList()));
        // Report files a report and shows its toast. msg opens the message dialog, which must come
        // back after a recreate; sending hello then takes 30 points, from 100 down to 70.
        click(detail, "report");
        click(decor(shown(detail, ReportDialog.class)), "Report");
        assertTrue(waitFor(() -> "신고하였습니다.".equals(toast())));
        click(detail, "msg");
        detailController.recreate(); // as on a rotation: the dialog comes back with its user
        MessageInputDialogFragment message = shown(detailController.get(), MessageInputDialogFragment.class);
        ((EditText) decor(message).findViewById(R.id.etMessage)).setText("hello");
        click(decor(message), "Send");
        assertTrue(waitFor(() -> me.points == 70));
    }

    // ---- rules ----

    @Test
    public void rowsActOnTheItemTheyShowAfterTheListChanges() {
        // Each list is refreshed after an item lands ahead of the tapped one: bo with 9 likes
        // outranks jun, mine is a newer talk and dog a newer post. Each tap must still act on the
        // item its row shows, not the one that held that position before the refresh.
        Store.Account jun = user("jun", 0, "kr", 5);
        signIn(1, 0);
        FeedRoutes.addTopic(jun.uid, "hi all");
        FeedRoutes.addPost(jun.uid, "cat", Collections.emptyList()).published = true;
        openHome(null);
        user("bo", 0, "kr", 9);
        // onRefresh(true) reloads the live list so that bo is inserted above jun.
        fragment(home, LiveFragment.class).onRefresh(true);
        settle();
        row(home.getWindow().getDecorView(), "jun").performClick();
        UserProfileDialog profile = shown(home, UserProfileDialog.class);
        assertEquals("jun", profile.userInfo.getNickName());
        profile.dismiss();
        click(home, "talk");
        FeedRoutes.addTopic(me.uid, "mine");
        fragment(home, TalkFragment.class).onRefresh();
        settle();
        find(row(home.getWindow().getDecorView(), "hi all"), "message").performClick();
        assertEquals("jun", shown(home, UserProfileDialog.class).userInfo.getNickName());
        click(home, "photo");
        FeedRoutes.addPost(jun.uid, "dog", Collections.emptyList()).published = true;
        fragment(home, PhotoFragment.class).onRefresh();
        settle();
        row(home.getWindow().getDecorView(), "cat").performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        // The detail intent carries the tapped post as the serializable photoInfo extra.
        assertEquals("cat", ((ZzalInfo) detail.getSerializableExtra("photoInfo")).getContent());
    }

    @Test
    public void emptyPostsAreRefused() {
        signIn(1, 0);
        openHome("photo");
        click(home, "write");
        // Posting with no content must show msg_input_photo_content, and registering a talk with
        // no message picked must show msg_select_talk_message; neither may reach FeedRoutes.
        click(decor(shown(home, CreatePhotoFragment.class)), "Post");
        assertEquals(home.getString(R.string.msg_input_photo_content), toast());
        click(home, "talk");
        click(home, "write");
        click(decor(shown(home, CreateTalkFragment.class)), "Register");
        assertEquals(home.getString(R.string.msg_select_talk_message), toast());
        settle();
        assertTrue(FeedRoutes.posts.values().stream().noneMatch(p -> p.uid == me.uid));
        assertTrue(FeedRoutes.topics.values().stream().noneMatch(t -> t.uid == me.uid));
    }

    @Test
    public void photoFeedFiltersByTypeAndPages() {
        Store.Account jun = user("jun", 0, "kr", 5);
        signIn(1, 0);
        // cat has a gif image, dog a png and one recommender, and hello no image. mine is
        // unpublished and owned by me.
        FeedRoutes.addPost(jun.uid, "cat", Collections.singletonList("http://127.0.0.1:1/cat.gif")).published = true;
        FeedRoutes.Post dog = FeedRoutes.addPost(jun.uid, "dog", Collections.singletonList("http://127.0.0.1:1/dog.png"));
        dog.published = true;
        dog.recommenders.add(jun.uid);
        FeedRoutes.addPost(jun.uid, "hello", Collections.emptyList()).published = true;
        FeedRoutes.addPost(me.uid, "mine", Collections.emptyList());
        openHome("photo");
        // All lists published posts newest first (hello, dog, cat) and hides mine. GIF keeps only
        // cat, Best only the liked dog, and Album the two posts with images. Mine shows only mine,
        // even though it is unpublished.
        assertEquals(Arrays.asList("hello", "dog", "cat"), shownPosts("hello", "dog", "cat", "mine"));
        click(home, "GIF");
        assertEquals(Collections.singletonList("cat"), shownPosts("hello", "dog", "cat", "mine"));
        click(home, "Best");
        assertEquals(Collections.singletonList("dog"), shownPosts("hello", "dog", "cat", "mine"));
        click(home, "Album");
        assertEquals(Arrays.asList("dog", "cat"), shownPosts("hello", "dog", "cat", "mine"));
        click(home, "Mine");
        assertEquals(Collections.singletonList("mine"), shownPosts("hello", "dog", "cat", "mine"));
        // The 60 extra published posts make 63 in All. The first page holds 50, and scrolling to
        // the end loads the remaining 13.
        for (int i = 0; i < 60; i++) FeedRoutes.addPost(jun.uid, "p" + i, Collections.emptyList()).published = true;
        click(home, "All");
        RecyclerView list = home.findViewById(R.id.rvPhotos);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 50));
        list.scrollBy(0, 100000);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 63));
    }

    /**
     * Keeps the screen texts that are among the given contents, in on-screen order, so a test can
     * assert both which posts are shown and their order.
     */
    private List<String> shownPosts(String... contents) {
        settle();
        List<String> shown = texts(home);
        List<String> found = new ArrayList<>();
        for (String text : shown) if (Arrays.asList(contents).contains(text)) found.add(text);
        return found;
    }

    /**
     * Walks the tree depth-first in pre-order: a matching group is added before its children, so
     * the results follow the tree order.
     */
    private static <T> void collect(View view, Class<T> type, List<T> into) {
        if (type.isInstance(view)) into.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, into);
        }
    }
}
