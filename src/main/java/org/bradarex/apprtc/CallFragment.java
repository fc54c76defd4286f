package org.bradarex.apprtc;

import androidx.fragment.app.Fragment;

import org.webrtc.RendererCommon;

/**
 * Call controls; the video chat screen takes their events.
 */
public class CallFragment extends Fragment {

    public interface OnCallEvents {
        void onCallHangUp();

        void onCameraSwitch();

        void onVideoScalingSwitch(RendererCommon.ScalingType scalingType);

        void onCaptureFormatChange(int width, int height, int framerate);
    }
}
