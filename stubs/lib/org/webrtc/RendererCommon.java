// Stand-in for WebRTC's RendererCommon (org.webrtc, not served for a JVM): scaling types and renderer events.
package org.webrtc;

public class RendererCommon {
    public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL }

    public interface RendererEvents {
    }
}
