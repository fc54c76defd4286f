// Stand-in for the app's backend: messaging endpoints. The first message to a user (one the sender's
// app has never talked with) costs MESSAGE_POINTS; a sender short of them gets -4.
package com.ixlevex.stubs;

import java.util.Collections;

final class MessageRoutes {
    /** What the message dialog tells the user a first message costs. */
    static final int MESSAGE_POINTS = 30;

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
