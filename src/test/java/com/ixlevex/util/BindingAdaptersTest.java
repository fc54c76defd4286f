/*
 * Checks BindingAdapters' static setters on a plain TextView under Robolectric: point formatting,
 * the unread badge and elapsed-time labels. The default locale is forced to US before each test
 * and restored after it, so number grouping does not depend on the machine.
 */
package com.ixlevex.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The binding adapters that format points, counts and times on the app's screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingAdaptersTest {
    /**
     * Read when JUnit creates the instance, before setUp changes the default.
     */
    private final Locale saved = Locale.getDefault();
    private TextView text;

    @Before
    public void setUp() {
        Locale.setDefault(Locale.US);
        text = new TextView(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        Locale.setDefault(saved);
    }

    @Test
    public void pointsAreGroupedByThousands() {
        BindingAdapters.setFormattedValue(text, 1234567);
        assertEquals("1,234,567", text.getText().toString());
    }

    @Test
    public void unreadBadgeHidesAtZeroAndCapsAt99() {
        // 0 hides the badge, 250 shows "99+", and 7 shows as it is.
        BindingAdapters.setUnreadCount(text, 0);
        assertEquals(View.GONE, text.getVisibility());
        BindingAdapters.setUnreadCount(text, 250);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("99+", text.getText().toString());
        BindingAdapters.setUnreadCount(text, 7);
        assertEquals("7", text.getText().toString());
    }

    @Test
    public void timesShowHowLongAgo() {
        long now = System.currentTimeMillis();
        // Two hours and one minute back, written as "yyyy-MM-dd HH:mm:ss" in the default time
        // zone; the spare minute keeps the gap past two hours while the test runs.
        String twoHoursAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now - 2 * 3600_000L - 60_000L));
        BindingAdapters.setDiffTimeText(text, twoHoursAgo);
        assertEquals("2 h ago", text.getText().toString());
        // 5 minutes and 1 second back give "5 min ago", and the current time gives "Just now".
        BindingAdapters.setDiffTimeTextWithTimeStamp(text, now - 5 * 60_000L - 1_000L);
        assertEquals("5 min ago", text.getText().toString());
        BindingAdapters.setDiffTimeTextWithTimeStamp(text, now);
        assertEquals("Just now", text.getText().toString());
    }
}
