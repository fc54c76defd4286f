/*
 * Exercises the More screens: profile, inquiry, album, history, version, guide, refund and the
 * image viewer. It builds on HomeAreaTest, whose signIn creates the device account and whose open
 * and next build activities the way the system would. Tests change the backend Store and
 * HomeRoutes, then assert both what the screens show and the records they leave behind. File
 * pickers are answered with pick, which feeds a cache file back to the activity's last request for
 * a result. png supplies image bytes that the tests compare byte for byte against uploads and
 * saved files.
 */
package com.ixlevex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.charge.dialog.ActionHandler;
import com.ixlevex.charge.dialog.AlertBoxFragment;
import com.ixlevex.charge.dialog.MessageInputDialogFragment;
import com.ixlevex.model.UserInfo;
import com.ixlevex.network.api.ApiService;
import com.ixlevex.stubs.HomeRoutes;
import com.ixlevex.stubs.Store;
import com.ixlevex.ui.common.ImageViewActivity;
import com.ixlevex.ui.home.HomeActivity;
import com.ixlevex.ui.more.album.AlbumActivity;
import com.ixlevex.ui.more.ask.AskActivity;
import com.ixlevex.ui.more.gifticon.GifticonActivity;
import com.ixlevex.ui.more.guide.GuideActivity;
import com.ixlevex.ui.more.history.HistoryActivity;
import com.ixlevex.ui.more.profile.ProfileActivity;
import com.ixlevex.ui.more.refund.RefundActivity;
import com.ixlevex.ui.more.refund.RefundAgreementActivity;
import com.ixlevex.ui.more.refund.RefundAgreementViewModel;
import com.ixlevex.ui.more.refund.RefundBonusDialogFragment;
import com.ixlevex.ui.more.refund.RefundBonusInfoActivity;
import com.ixlevex.ui.more.version.VersionActivity;
import com.ixlevex.ui.video.UserProfileDialog;
import com.ixlevex.web.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class MoreScreensTest extends HomeAreaTest {
    /**
     * Encodes a new 4x4 bitmap on each call; tests call it again to compare, so the encoding must
     * come out identical every time.
     */
    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Writes the bytes into the app's cache dir under the given name and returns the file for
     * pick.
     */
    private static File file(String name, byte[] bytes) throws Exception {
        File file = new File(app().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** Answers the chooser the activity started last with the picked file. */
    private static void pick(Activity activity, File picked) {
        // Takes the pending request for a result and answers it with RESULT_OK and a file Uri,
        // then idles so the activity handles the answer.
        ShadowActivity screen = shadowOf(activity);
        ShadowActivity.IntentForResult request = screen.getNextStartedActivityForResult();
        screen.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
    }

    private static List<Map<String, Object>> inquiriesOf(Store.Account account) {
        // Filters the shared inquiry log down to the account's rows in insertion order, so get(0)
        // is its first inquiry.
        return HomeRoutes.inquiries.stream().filter(i -> i.get("uid").equals(account.uid)).collect(Collectors.toList());
    }

    @Test
    public void moreMenuEntriesOpenTheirScreens() {
        Store.Account account = signIn("mina", 1);
        // Marked online so that logging out can be observed as this flag turning false.
        account.online = true;
        HomeActivity home = open(HomeActivity.class);
        openDrawer(home);
        // Clears the starts from opening home and the drawer, so next() returns the screen that
        // each entry opens.
        shadowOf(app()).clearNextStartedActivities();
        String[] entries = {"Edit profile", "Settings", "Notice", "Inquiry", "Refund", "Gifticons", "Terms", "Privacy"};
        // The two arrays pair by index; Notice, Terms and Privacy all open GuideActivity.
        Class<?>[] screens = {ProfileActivity.class, VersionActivity.class, GuideActivity.class, AskActivity.class,
                RefundAgreementActivity.class, GifticonActivity.class, GuideActivity.class, GuideActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(home, entries[i]);
            assertTrue(entries[i], screens[i].isInstance(next()));
        }
        click(home, "Share");
        // Share and Rate leave the app, so only the started intent is checked: a chooser, then a
        // Uri with the market scheme.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app()).getNextStartedActivity().getAction());
        click(home, "Rate");
        assertEquals("market", shadowOf(app()).getNextStartedActivity().getData().getScheme());
        click(home, "Log out");
        // Logging out marks the store account offline and finishes home.
        assertTrue(waitFor(() -> !account.online));
        assertTrue(home.isFinishing());
    }

    @Test
    public void inquiryIsSentWithAndWithoutAPictureAndAnEmptyOneIsRefused() throws Exception {
        Store.Account account = signIn("mina", 1);
        AskActivity ask = open(AskActivity.class);
        // An empty inquiry is refused with the ask_input_content toast before anything is sent.
        click(ask, "Send");
        assertEquals(app().getString(R.string.ask_input_content), ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.etReplyEmail)).setText("mina@mail.kr");
        ((EditText) ask.findViewById(R.id.etQueryContent)).setText("Where are my points?");
        click(ask, "Send");
        assertTrue(waitFor(ask::isFinishing));
        // With no category picked, the first inquiry is filed under Points and charging with an
        // empty image_url.
        assertEquals("Points and charging", inquiriesOf(account).get(0).get("category"));
        assertEquals("", inquiriesOf(account).get(0).get("image_url"));

        AskActivity withPicture = open(AskActivity.class);
        click(withPicture, "attach");
        pick(withPicture, file("receipt.png", png()));
        ((EditText) withPicture.findViewById(R.id.etQueryContent)).setText("Charged twice");
        click(withPicture, "Send");
        assertTrue(waitFor(() -> inquiriesOf(account).size() == 2));
        // The attached PNG is uploaded. Its file key is the part of the URL after the last slash,
        // and the store must hold exactly the picked bytes under that key.
        String url = (String) inquiriesOf(account).get(1).get("image_url");
        assertArrayEquals(png(), backend.store.files.get(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void limitedModeAsksAboutTheNicknameAndLeaveDeletesTheAccount() {
        Store.Account account = signIn("mina", 1);
        // is_limited replaces the normal Send button with Send inquiry and Leave; an inquiry sent
        // this way is filed under Nickname.
        Intent limited = new Intent(app(), AskActivity.class).putExtra("is_limited", true);
        AskActivity ask = open(limited);
        assertNull(find(ask.getWindow().getDecorView(), "Send"));
        ((EditText) ask.findViewById(R.id.etQueryContent)).setText("Please review my nickname");
        click(ask, "Send inquiry");
        assertTrue(waitFor(() -> inquiriesOf(account).size() == 1));
        assertEquals("Nickname", inquiriesOf(account).get(0).get("category"));

        AskActivity leave = open(limited);
        click(leave, "Leave");
        // Leave asks through an AlertBoxFragment; Yes removes the account from the store and
        // finishes the screen.
        click(fragment(leave, AlertBoxFragment.class).getView(), "Yes");
        assertTrue(waitFor(leave::isFinishing));
        assertFalse(backend.store.accounts.containsKey(account.uid));
    }

    @Test
    public void albumPagesThePicturesTogglesListAndGridAndOpensTheHeaderActions() {
        signIn("minsu", 0);
        Store.Account owner = backend.store.createAccount("o", "ara", 1, 22, "hi");
        owner.profileImage = backend.store.keepFile("ara.png", png());
        // The 55 pictures plus the album header make 56 adapter items. The first page shows 50
        // pictures plus the header, which is 51, and scrolling loads the last 5.
        for (int i = 0; i < 55; i++) HomeRoutes.addPicture(owner, backend.store.keepFile("p" + i + ".png", png()));
        UserInfo info = new UserInfo();
        info.setUserId(owner.uid);
        info.setNickName(owner.nickname);
        info.setSex(1);
        info.setProfileImage(owner.profileImage);
        AlbumActivity album = open(new Intent(app(), AlbumActivity.class).putExtra("UserInfo", info));
        RecyclerView pictures = album.findViewById(R.id.rvAlbum);
        GridLayoutManager grid = (GridLayoutManager) pictures.getLayoutManager();
        assertTrue(waitFor(() -> pictures.getAdapter().getItemCount() == 51));
        // The scroll sits inside the wait so it repeats until the list reaches its end and the
        // next page has loaded.
        assertTrue(waitFor(() -> {
            pictures.scrollBy(0, 5000);
            return pictures.getAdapter().getItemCount() == 56;
        }));
        pictures.scrollToPosition(0);
        idle();
        // Child 0 is the header, which holds the list, grid, cover, message and video call
        // controls.
        View header = pictures.getChildAt(0);
        click(header, "list");
        // list sets the grid to one span, and grid sets it back to two.
        assertEquals(1, grid.getSpanCount());
        click(header, "grid");
        assertEquals(2, grid.getSpanCount());
        shadowOf(app()).clearNextStartedActivities();
        click(header, "cover");
        // cover opens the owner's profile image by its URL.
        assertEquals(owner.profileImage, shadowOf(app()).getNextStartedActivity().getStringExtra("ImageUrl"));
        click(header, "message");
        assertTrue(fragment(album, MessageInputDialogFragment.class) != null);
        click(header, "video call");
        assertTrue(fragment(album, UserProfileDialog.class) != null);
        // Child 1 is the first picture. Its URL equals the 55th one added (index 54), so the album
        // lists newest first.
        click(pictures.getChildAt(1), "picture");
        Intent viewer = shadowOf(app()).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(HomeRoutes.albums.get(owner.uid).get(54).get("image"), viewer.getStringExtra("ImageUrl"));
    }

    @Test
    public void profileSaveChangesTheStoreAndNicknamesOutside2To8AreRefused() throws Exception {
        Store.Account account = signIn("minsu", 0);
        account.points = 800;
        ProfileActivity profile = open(ProfileActivity.class);
        EditText nickname = (EditText) find(profile.getWindow().getDecorView(), "minsu");
        // m has 1 character and ninechars has 9, both outside the 2 to 8 range, so Save leaves the
        // store nickname as minsu.
        for (String bad : new String[]{"m", "ninechars"}) {
            nickname.setText(bad);
            click(profile, "Save");
            assertEquals("minsu", account.nickname);
        }
        // A valid nickname, age spinner position 10, the third motto and the sound and video
        // notify toggles are all changed before a single save.
        nickname.setText("jun");
        ((Spinner) profile.findViewById(R.id.spAge)).setSelection(10);
        ((Spinner) profile.findViewById(R.id.spMotto)).setSelection(2);
        click(profile, "sound");
        click(profile, "video notify");
        click(profile, "Save");
        assertTrue(waitFor(profile::isFinishing));
        assertEquals("jun", account.nickname);
        // Spinner position 10 gives age 30, so the age list starts at 20. video notify sets
        // videoAlarm to 1, and sound turns MyInfo's notify sound off.
        assertEquals(30, account.age);
        assertEquals(backend.store.mottos.get(2), account.motto);
        assertEquals(1, account.videoAlarm);
        assertFalse(me().getNotifySound());
        assertEquals("jun", me().getNickName());
        // The 800 points set on the account come back in MyInfo as 300, so this save leaves 500
        // fewer points.
        assertEquals(300, me().getPoints());
    }

    @Test
    public void profilePictureIsUploadedVideosOver15MbAreRefusedAndStatsAreShown() throws Exception {
        Store.Account account = signIn("minsu", 0);
        Store.Account fan = backend.store.createAccount("f", "ara", 1, 22, "hi");
        // Four reviews rated 3.5, one for each param_index from 0 to 3, so Statistics must show
        // 3.5.
        for (int p = 0; p < 4; p++) post("video/review", "uid", fan.uid, "target_uid", account.uid, "param_index", p, "rating", 3.5);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ProfileActivity profile = open(ProfileActivity.class);
        click(profile, "Statistics");
        assertTrue(waitFor(() -> find(profile.getWindow().getDecorView(), "3.5") != null));
        click(profile, "My info");

        click(profile, "photo");
        click(fragment(profile, ActionHandler.class).getView(), "Video profile");
        // A 16 MB file is over the 15MB limit, so picking it only shows a toast that names the
        // limit.
        RandomAccessFile big = new RandomAccessFile(new File(app().getCacheDir(), "big.mp4"), "rw");
        big.setLength(16L * 1024 * 1024);
        big.close();
        pick(profile, new File(app().getCacheDir(), "big.mp4"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("15MB"));
        click(profile, "photo");
        click(fragment(profile, ActionHandler.class).getView(), "Video profile");
        // A 64-byte video passes the limit. On save it is uploaded under the store's files path,
        // and the profile image becomes the video URL plus _thumbnail.gif.
        pick(profile, file("me.mp4", new byte[64]));
        click(profile, "Save");
        assertTrue(waitFor(profile::isFinishing));
        assertTrue(account.profileVideo.startsWith(backend.store.baseUrl + "files/"));
        assertEquals(account.profileVideo + "_thumbnail.gif", account.profileImage);

        ProfileActivity picture = open(ProfileActivity.class);
        // onImagePicked is called directly with a PNG path. Saving clears profileVideo and uploads
        // the picture bytes, and MyInfo records the new image URL too.
        picture.onImagePicked(file("me.png", png()).getPath());
        click(picture, "Save");
        assertTrue(waitFor(picture::isFinishing));
        assertEquals("", account.profileVideo);
        assertArrayEquals(png(), backend.store.files.get(account.profileImage.substring(account.profileImage.lastIndexOf('/') + 1)));
        assertEquals(account.profileImage, me().getProfileImage());
    }

    @Test
    public void historyShowsThePointAndCashLedgerPageByPage() throws Exception {
        Store.Account account = signIn("minsu", 0);
        // Adds 60 point entries worth 1 to 60 and one cash entry. The first page holds 50 and
        // shows gift 59, the newest entry; scrolling loads the other 10, and the Cash tab shows
        // only its single entry.
        for (int i = 0; i < 60; i++) backend.store.points(account, i + 1, "gift " + i);
        backend.store.cash(account, 300, "call");
        HistoryActivity history = open(HistoryActivity.class);
        RecyclerView logs = history.findViewById(R.id.rvHistory);
        assertTrue(waitFor(() -> logs.getAdapter().getItemCount() == 50));
        assertTrue(find(logs, "gift 59") != null);
        assertTrue(waitFor(() -> {
            logs.scrollBy(0, 5000);
            return logs.getAdapter().getItemCount() == 60;
        }));
        click(history, "Cash");
        assertTrue(waitFor(() -> logs.getAdapter().getItemCount() == 1 && find(logs, "call") != null));
    }

    @Test
    public void versionShowsTheServersVersionAndUpdateOpensItsPage() {
        signIn("minsu", 0);
        // The version map is copied before it is changed and restored in finally, so later tests
        // see the original values even if an assertion fails.
        Map<String, Object> saved = new LinkedHashMap<>(backend.store.version);
        backend.store.version.put("version_max", 2);
        backend.store.version.put("version_name", "1.1");
        backend.store.version.put("strPackage", "http://127.0.0.1/app.apk");
        try {
            VersionActivity version = open(VersionActivity.class);
            // The server's version_name 1.1 must be shown, and Update must open the strPackage
            // URL.
            assertTrue(waitFor(() -> find(version.getWindow().getDecorView(), "1.1") != null));
            click(version, "Update");
            assertEquals("http://127.0.0.1/app.apk", shadowOf(app()).getNextStartedActivity().getDataString());
        } finally {
            backend.store.version.putAll(saved);
        }
    }

    @Test
    public void guideShowsAPageAndBackReturnsToItsMenu() {
        GuideActivity guide = open(GuideActivity.class);
        View menu = guide.findViewById(R.id.tvMessagePoint);
        // Opening terms hides the menu. The first back press returns to the menu, and the second
        // finishes the activity.
        click(guide, "terms");
        assertFalse(menu.isShown());
        guide.onBackPressed();
        idle();
        assertTrue(menu.isShown());
        guide.onBackPressed();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void refundShowsTheReviewBonusAndTheRequestPaysOutTheCash() throws Exception {
        Store.Account account = signIn("mina", 1);
        backend.store.cash(account, 10000, "calls");
        me().setCash(10000);
        Store.Account fan = backend.store.createAccount("f", "minsu", 0, 22, "hi");
        // Four reviews rated 4 give a 15 percent bonus, so 10000 cash pays out 11500. The bonus
        // popup opens by itself, links to its info screen and closes.
        for (int p = 0; p < 4; p++) post("video/review", "uid", fan.uid, "target_uid", account.uid, "param_index", p, "rating", 4);
        RefundAgreementActivity agreement = open(RefundAgreementActivity.class);
        assertTrue(waitFor(() -> fragment(agreement, RefundBonusDialogFragment.class) != null));
        View popup = fragment(agreement, RefundBonusDialogFragment.class).getView();
        click(popup, "Bonus info");
        assertEquals(RefundBonusInfoActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        click(popup, "close");
        assertNull(fragment(agreement, RefundBonusDialogFragment.class));
        click(agreement, "Agree");
        RefundActivity refund = next();
        // The bonus reaches RefundActivity as the refund_bonus extra.
        assertEquals(15, refund.getIntent().getIntExtra("refund_bonus", 0));
        ((EditText) refund.findViewById(R.id.etAccountNumber)).setText("110-123-456789");
        ((EditText) refund.findViewById(R.id.etAccountHolder)).setText("Kim Mina");
        ((EditText) refund.findViewById(R.id.etPhoneNumber)).setText("010-1234-5678");
        ((EditText) refund.findViewById(R.id.etResidentNumber)).setText("990101-2000000");
        ((EditText) refund.findViewById(R.id.etAddress)).setText("Seoul");
        click(refund, "Request refund");
        assertTrue(waitFor(refund::isFinishing));
        // After the request, the cash drops to 0 both in the store and in MyInfo.
        assertEquals(0, account.cash);
        Map<String, Object> request = HomeRoutes.refunds.get(HomeRoutes.refunds.size() - 1);
        assertEquals(11500, request.get("payout"));
        assertEquals("Kim Mina", request.get("account_holder"));
        assertEquals(0, me().getCash());
    }

    @Test
    public void refundWithoutABonusIsRequestedWithTheFieldsTheFormShows() throws Exception {
        Store.Account account = signIn("mina", 1);
        backend.store.cash(account, 10000, "calls");
        me().setCash(10000);
        // With no reviews the bonus is 0, so the payout equals the 10000 cash. Each of the five
        // fields must be visible before it is filled.
        click(open(RefundAgreementActivity.class), "Agree");
        RefundActivity refund = next();
        for (int id : new int[]{R.id.etAccountNumber, R.id.etAccountHolder, R.id.etPhoneNumber, R.id.etResidentNumber, R.id.etAddress}) {
            EditText field = refund.findViewById(id);
            assertTrue(field.isShown());
            field.setText("1");
        }
        click(refund, "Request refund");
        assertTrue(waitFor(refund::isFinishing));
        assertEquals(10000, HomeRoutes.refunds.get(HomeRoutes.refunds.size() - 1).get("payout"));
    }

    @Test
    public void refundBonusTierFollowsTheReviewValue() throws Exception {
        Store.Account fan = backend.store.createAccount("f", "minsu", 0, 22, "hi");
        ApiService api = koin(ApiService.class);
        // The arrays pair by index: below 2.5 there is no bonus, then 3, 6 and 9 at 2.5, 3 and
        // 3.5, 15 from 4 through 4.5, 17 at 4.75 and 20 at 5.
        float[] reviews = {2.4f, 2.5f, 3f, 3.5f, 4f, 4.5f, 4.75f, 5f};
        int[] bonuses = {0, 3, 6, 9, 15, 15, 17, 20};
        for (int i = 0; i < reviews.length; i++) {
            Store.Account account = signIn("mina" + i, 1);
            for (int p = 0; p < 4; p++) post("video/review", "uid", fan.uid, "target_uid", account.uid, "param_index", p, "rating", reviews[i]);
            RefundAgreementViewModel agreement = new RefundAgreementViewModel(app(), me(), api);
            // -1 marks the bonus as not yet fetched, so the wait ends only once fetchReviewValue
            // has set a value of 0 or more.
            agreement.setRefundBonus(-1);
            agreement.fetchReviewValue();
            assertTrue(waitFor(() -> agreement.getRefundBonus() >= 0));
            assertEquals("review " + reviews[i], bonuses[i], agreement.getRefundBonus());
            // Each pass signs in a new account under the device id; removing it afterwards keeps
            // only one such account in the store at a time.
            backend.store.accounts.remove(account.uid);
        }
    }

    @Test
    public void imageViewerShowsThePictureSavesItAndPlaysAVideo() throws Exception {
        String url = backend.store.keepFile("pic.png", png());
        ImageViewActivity viewer = open(new Intent(app(), ImageViewActivity.class)
                .putExtra("ImageUrl", url).putExtra("IsSaveEnable", true));
        ImageView photo = viewer.findViewById(R.id.ivImage);
        assertTrue(waitFor(() -> photo.getDrawable() != null));
        // With IsSaveEnable set, Action saves the image into the app's external pictures dir,
        // named by the URL's last segment, with the same bytes.
        click(viewer, "Action");
        File saved = new File(viewer.getExternalFilesDir(Environment.DIRECTORY_PICTURES), url.substring(url.lastIndexOf('/') + 1));
        assertTrue(waitFor(() -> saved.length() == png().length));
        assertArrayEquals(png(), Files.readAllBytes(saved.toPath()));

        // A VideoUrl switches the viewer to the video player, which hides the image and leaves no
        // Action control.
        ImageViewActivity video = open(new Intent(app(), ImageViewActivity.class)
                .putExtra("ImageUrl", url).putExtra("VideoUrl", backend.store.keepFile("v.mp4", new byte[16])));
        assertFalse(video.findViewById(R.id.ivImage).isShown());
        assertTrue(video.findViewById(R.id.videoPlayer).isShown());
        assertNull(find(video.getWindow().getDecorView(), "Action"));
    }
}
