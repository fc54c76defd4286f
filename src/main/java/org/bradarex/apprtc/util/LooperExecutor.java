/*
 * requestStart makes one background thread with a Looper. execute runs a task at once when called
 * on that thread and otherwise queues it there. requestStop ends the thread after the tasks
 * already queued. Tasks given before a start or after a stop are dropped.
 */
package org.bradarex.apprtc.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs tasks one after another on a thread of its own with a Looper.
 */
public class LooperExecutor implements Executor {
    private HandlerThread thread;
    private Handler handler;

    public synchronized void requestStart() {
        if (thread != null) return;
        thread = new HandlerThread("LooperExecutor");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public synchronized void requestStop() {
        if (thread == null) return;
        // The quit is posted rather than called directly, so tasks queued before it still run.
        final HandlerThread stopping = thread;
        handler.post(new Runnable() {
            @Override
            public void run() {
                stopping.quit();
            }
        });
        thread = null;
        handler = null;
    }

    public synchronized boolean checkOnLooperThread() {
        return thread != null && Looper.myLooper() == thread.getLooper();
    }

    @Override
    public synchronized void execute(Runnable command) {
        if (handler == null) return;
        if (checkOnLooperThread()) {
            command.run();
        } else {
            handler.post(command);
        }
    }
}
