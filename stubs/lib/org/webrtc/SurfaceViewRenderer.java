// Stand-in for WebRTC's SurfaceViewRenderer (org.webrtc, not served for a JVM): a SurfaceView that keeps its
// render settings; no frames are drawn.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView {
    private EglBase.Context eglContext;
    private RendererCommon.RendererEvents events;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private boolean mirror;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        if (eglContext != null) throw new IllegalStateException("Already initialized");
        eglContext = sharedContext;
        events = rendererEvents;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        if (scalingType != null) this.scalingType = scalingType;
    }

    public RendererCommon.ScalingType getScalingType() {
        return scalingType;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public boolean getMirror() {
        return mirror;
    }

    public void release() {
        eglContext = null;
        events = null;
    }
}
