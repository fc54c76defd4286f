package com.ixlevex.util;

/** EventBus event: the user's points (or cash) changed, so screens showing them refresh. */
public final class PointsChangedEvent {
}
