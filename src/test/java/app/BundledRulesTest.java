/*
 * Checks four behaviours of bundled code under Robolectric. GmsResources ids must resolve to
 * drawables named like their fields. InitRequest must send "tf" = "Y" only on a day's first init.
 * HtmlLoader must reuse a cached page until it is older than a cutoff. PartDbHelper must keep one
 * part per campaign until a PartCompleteRequest succeeds. State between calls lives in the
 * context's preferences, cache directory and database.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import app.norretec.PartDbHelper;
import app.offerwall.request.InitRequest;
import app.offerwall.request.PartCompleteRequest;
import app.res.GmsResources;
import app.util.SpUtils;

import bundled.AdServer;

import com.allavan.offerwall.bean.DPAdInfo;
import com.allavan.offerwall.bean.PartInfo;
import com.tnkfactory.ad.mraid.HtmlLoader;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BundledRulesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void gmsResourcesIdsNameAndLoadTheirDrawables() throws Exception {
        // Each public field must be a static int, since getInt(null) throws on any other kind of
        // field.
        for (Field field : GmsResources.class.getFields()) {
            int id = field.getInt(null);
            assertEquals(field.getName(), ctx.getResources().getResourceEntryName(id));
            assertNotNull(field.getName(), ctx.getDrawable(id));
        }
    }

    @Test
    public void initSendsTheNewDayHeaderOnlyOnTheFirstInitOfADay() throws Exception {
        assertEquals("Y", new InitRequest(ctx).getHeaders().optString("tf"));
        assertFalse(new InitRequest(ctx).getHeaders().has("tf"));

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        for (int field : new int[]{Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND}) {
            yesterday.set(field, 0);
        }
        // The day is kept in epoch seconds, hence the division by 1000; setting it to yesterday's
        // midnight makes the next init the day's first again.
        SpUtils.getInstance(ctx).putLong("f_day", yesterday.getTimeInMillis() / 1000);
        assertEquals("Y", new InitRequest(ctx).getHeaders().optString("tf"));
        assertFalse(new InitRequest(ctx).getHeaders().has("tf"));
    }

    @Test
    public void cachedPageIsReusedUntilOlderThanTheGivenAge() throws Exception {
        AdServer server = new AdServer();
        server.start();
        try {
            String url = server.putCreative("rule.html", "v1".getBytes("UTF-8"));
            // The last argument is a cutoff, now minus one minute: a cached copy modified after it
            // is served without a request.
            long maxAge = 60_000;
            assertEquals("v1\n", HtmlLoader.loadHtml(ctx, url, null, System.currentTimeMillis() - maxAge));
            server.putCreative("rule.html", "v2".getBytes("UTF-8"));
            // The server holds "v2" now, yet the cached "v1" comes back and the hit count stays at
            // 1.
            assertEquals("v1\n", HtmlLoader.loadHtml(ctx, url, null, System.currentTimeMillis() - maxAge));
            assertEquals(1, server.hits("rule.html"));

            // Backdating the cached file by two minutes puts it before the one-minute cutoff,
            // forcing a refetch and a second hit.
            new File(ctx.getCacheDir(), "tnkad/rule.html").setLastModified(System.currentTimeMillis() - 2 * maxAge);
            assertEquals("v2\n", HtmlLoader.loadHtml(ctx, url, null, System.currentTimeMillis() - maxAge));
            assertEquals(2, server.hits("rule.html"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void partStoreKeepsOnePartPerCampaignAndCompletionDropsIt() throws Exception {
        PartDbHelper parts = new PartDbHelper(ctx, null);
        parts.open();
        parts.savePart(part("c1", "p1"));
        // The second save for c1 replaces p1, so c1 appears once in the id list, ahead of c2.
        parts.savePart(part("c1", "p2"));
        parts.savePart(part("c2", "p3"));
        assertEquals("p2", parts.findPart("c1").getPart_id());
        assertEquals(Arrays.asList("c1", "c2"), parts.getCampaignIds(ctx));

        DPAdInfo ad = new DPAdInfo();
        ad.setAdid("c1");
        ad.setPartId("p2");
        // onSuccess is called directly with an empty reply, so no request is sent; the ad's adid
        // matches the part's campaign id.
        new PartCompleteRequest(ctx, ad).onSuccess(ctx, new JSONObject());
        assertNull(parts.findPart("c1"));
        assertEquals(Arrays.asList("c2"), parts.getCampaignIds(ctx));
        parts.close();
    }

    private static PartInfo part(String campaignId, String partId) {
        PartInfo info = new PartInfo();
        info.setCampaign_id(campaignId);
        info.setPart_id(partId);
        info.setLandingUrl("http://127.0.0.1/land/" + campaignId);
        return info;
    }
}
