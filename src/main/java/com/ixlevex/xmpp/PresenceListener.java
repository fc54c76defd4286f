/*
 * Callback interface for contact changes; each of its four methods receives the packet, the
 * contact's user info and a status string.
 */
package com.ixlevex.xmpp;

import com.ixlevex.model.UserInfo;

public interface PresenceListener {
	public void onContactAdded(XmppPacket packet, UserInfo userInfo, String status);
	public void onContactRemoved(XmppPacket packet, UserInfo userInfo, String status);
	public void onContactUpdated(XmppPacket packet, UserInfo userInfo, String status);
	public void onContactBlocked(XmppPacket packet, UserInfo userInfo, String status);
}
