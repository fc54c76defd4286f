// Stand-in for the app's backend: messaging endpoints and pushes. The first message to a user (one the
// sender's app has never talked with) costs MESSAGE_POINTS; a sender short of them gets -4. push()
// sends a data message to the app as the push servers do.
package com.ixlevex.stubs;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Collections;
import java.util.Map;

public final class MessageRoutes {
    /** What the message dialog tells the user a first message costs. */
    static final int MESSAGE_POINTS = 30;

    /**
     * Pushes a data message (type, title, message, custom_data...) to the app through Firebase's
     * stand-in and, as the test host starts no services itself, runs the app's service with it
     * until it has handled the message. Call it on the test's thread.
     */
    @SuppressWarnings("unchecked")
    public static void push(Map<String, String> data) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = FirebaseMessagingService.deliver(app, "/topics/server_message", data);
        Shadows.shadowOf(app).getNextStartedService();
        Class<Service> type = (Class<Service>) Class.forName(intent.getComponent().getClassName());
        Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
        for (int i = 0; i < 200 && !Shadows.shadowOf(service).isStoppedBySelf(); i++) Thread.sleep(50);
    }

    static void register(Backend backend) {
        Store store = backend.store;
        backend.route("message/send", request -> {
            Store.Account sender = store.account(request.num("uid"));
            Store.Account receiver = store.account(request.num("to_uid"));
            store.points(sender, -MESSAGE_POINTS, "message to " + receiver.uid);
            return Collections.singletonMap("sender_point", sender.points);
        });
    }
}
