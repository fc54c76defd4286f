package com.ixlevex.util;

/** EventBus event: the user's profile changed. */
public final class ProfileChangedEvent {
}
