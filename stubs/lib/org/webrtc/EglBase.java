// Stand-in for WebRTC's EglBase (org.webrtc, not served for a JVM): a shared rendering context with no GL behind it.
package org.webrtc;

public class EglBase {
    /** The context renderers share. */
    public interface Context {
    }

    private final Context context = new Context() {
    };
    private boolean released;

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        if (released) throw new IllegalStateException("EglBase released");
        return context;
    }

    public void release() {
        released = true;
    }
}
