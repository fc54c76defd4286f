package com.ixlevex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixlevex.model.MyInfo;
import com.ixlevex.repository.local.ChatDao;
import com.ixlevex.repository.local.entity.Motto;
import com.ixlevex.ui.home.HomeActivity;
import com.ixlevex.web.R;
import com.ixlevex.stubs.Store;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What the start, home and more tests share: signing in, following the app's screens, finding views. */
abstract class HomeAreaTest extends AppTest {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static MyInfo me() {
        return koin(MyInfo.class);
    }

    /** An account for this device (id "") that the app holds as signed in, with the mottos the start loads. */
    Store.Account signIn(String nickname, int sex) {
        ChatDao dao = koin(ChatDao.class);
        if (dao.countMottos() == 0) backend.store.mottos.forEach(motto -> dao.insertMotto(new Motto(motto)));
        Store.Account account = backend.store.createAccount("", nickname, sex, 25, backend.store.mottos.get(0));
        MyInfo me = me();
        me.setUserId(account.uid);
        me.setNickName(nickname);
        me.setSex(sex);
        me.setAge(25);
        me.setMotto(account.motto);
        me.save(app());
        return account;
    }

    /** The activity the app started last, built as the system would; null when it started none. */
    static <T extends Activity> T next() {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : open(intent);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(new Intent(app(), type));
    }

    /** Opens the home drawer (the More menu) as the title bar's button does. */
    static void openDrawer(HomeActivity home) {
        click(home, "more");
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.navigation_view).getParent();
        // The drawer slides while views are drawn; computeScroll is the step a drawn frame takes.
        assertTrue(waitFor(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START);
        }));
    }

    /** Lets the main looper run what is due. */
    static void idle() {
        waitFor(() -> true);
    }

    static void click(View root, String label) {
        View view = find(root, label);
        assertNotNull("no view " + label, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    static void click(Activity activity, String label) {
        click(activity.getWindow().getDecorView(), label);
    }

    /** A request another user's app makes to the backend (form fields name, value, ...). */
    static void post(String path, Object... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(form[i + 1]);
        HttpURLConnection http = (HttpURLConnection) new URL(AppConfig.appUrl + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (http.getResponseCode() != 200) throw new AssertionError(path + " answered " + http.getResponseCode());
    }
}
