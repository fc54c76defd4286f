/*
 * Holds the recent-message list and passes bulk actions to the chat DAO. The list comes from one
 * of two DAO queries chosen by a type index. The type value starts at 0, matching the unfiltered
 * query loaded in the constructor.
 */
package com.ixlevex.ui.message;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.model.RecentMessageInfo;
import com.ixlevex.repository.local.ChatDao;
import com.ixlevex.util.SingleLiveEvent;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class RecentMessageViewModel extends AndroidViewModel {
	@NotNull
	private final ChatDao repository;
	@NotNull
	private final SingleLiveEvent<String> toast;
	@NotNull
	private LiveData<List<RecentMessageInfo>> messages;
	@NotNull
	private MutableLiveData<Integer> type;

	public RecentMessageViewModel(@NotNull Application context, @NotNull ChatDao dao) {
		super(context);
		this.repository = dao;
		this.type = new MutableLiveData<Integer>();
		this.type.setValue(0);
		this.toast = (SingleLiveEvent<String>) new SingleLiveEvent();
		this.messages = this.repository.getRecentMessages();
	}

	public final void deleteAll() {
		this.repository.deleteAllMessages();
	}

	/**
	 * The given id goes straight to the DAO's markMessagesReadByUid; nothing is deleted here.
	 */
	public final void deleteMessage(int index) {
		this.repository.markMessagesReadByUid(index);
	}

	public final LiveData<List<RecentMessageInfo>> getMessages() {
		return this.messages;
	}

	/**
	 * Index 0 selects all recent messages, and any other value, e.g. 1, selects the friend query.
	 * Only the field is reassigned, so observers of the old LiveData must re-subscribe through
	 * getMessages, as onTypeChanged does.
	 */
	public final void filterMessages(int typeIndex) {
		LiveData<List<RecentMessageInfo>> lDt;
		if (typeIndex == 0) {
			lDt = this.repository.getRecentMessages();
		} else {
			lDt = this.repository.getRecentFriendMessages();
		}
		this.messages = lDt;
	}

	public final SingleLiveEvent<String> getToast() {
		return this.toast;
	}

	public final MutableLiveData<Integer> getType() {
		return this.type;
	}

	public final void readAll() {
		this.repository.markAllMessagesRead();
	}
}
