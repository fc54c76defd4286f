/*
 * Checks that MyInfo saved through save comes back from load with the same fields, and that load
 * answers null while nothing has been saved.
 */
package com.ixlevex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyInfoTest {
    @Test
    public void savedUserLoadsBackAndNothingSavedLoadsNull() {
        Application context = RuntimeEnvironment.getApplication();
        // Runs before any save on a fresh application, so there is nothing to load.
        assertNull(MyInfo.load(context));
        // A MyInfo with no user id set is not valid.
        assertFalse(new MyInfo().isValid());

        MyInfo me = new MyInfo();
        me.setUserId(1001);
        me.setNickName("mina");
        me.setPoints(350);
        me.setIsVip(1);
        me.setNotifyVibrate(true);
        me.save(context);

        // The saved user counts as valid, unlike the empty one above, and each set field comes
        // back unchanged.
        MyInfo loaded = MyInfo.load(context);
        assertTrue(loaded.isValid());
        assertEquals(1001, loaded.getUserId());
        assertEquals("mina", loaded.getNickName());
        assertEquals(350, loaded.getPoints());
        assertEquals(1, loaded.getIsVip());
        assertEquals(true, loaded.getNotifyVibrate());
    }
}
