// Stand-in for WebRTC's StatsReport (org.webrtc, not served for a JVM): the app takes the reports and reads none of them.
package org.webrtc;

public class StatsReport {
}
