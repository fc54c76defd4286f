package com.ixlevex.live;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.binding.FragmentUserListBinding;
import com.ixlevex.model.UserInfo;
import com.ixlevex.ui.video.UserInfoDialog;
import com.ixlevex.web.R;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = {"\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0011\u001a\u00020\u0012J\u0006\u0010\u0013\u001a\u00020\u0012J&\u0010\u0014\u001a\u0004\u0018\u00010\u00152\u0006\u0010\u0016\u001a\u00020\u00172\b\u0010\u0018\u001a\u0004\u0018\u00010\u00192\b\u0010\u001a\u001a\u0004\u0018\u00010\u001bH\u0016R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u000e\u0010\t\u001a\u00020\nX\u0082.\u00a2\u0006\u0002\n\0R\u001a\u0010\u000b\u001a\u00020\fX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010\u00a8\u0006\u001c"}, d2 = {"Lcom/ixlevex/ui/live/LiveRecommendFragment;", "Landroidx/fragment/app/Fragment;", "()V", "adapter", "Lcom/ixlevex/ui/live/LiveRecommendUsersAdapter;", "getAdapter", "()Lcom/ixlevex/ui/live/LiveRecommendUsersAdapter;", "setAdapter", "(Lcom/ixlevex/ui/live/LiveRecommendUsersAdapter;)V", "dataBinding", "Lcom/ixlevex/databinding/FragmentLiveRecommendBinding;", "parentFragment", "Lcom/ixlevex/ui/live/LiveFragment;", "getParentFragment", "()Lcom/ixlevex/ui/live/LiveFragment;", "setParentFragment", "(Lcom/ixlevex/ui/live/LiveFragment;)V", "initViewModel", "", "onClose", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "app_webRelease"}, k = 1, mv = {1, 1, 15})
public final class LiveRecommendFragment extends Fragment {
    private FragmentUserListBinding dataBinding;
    public LiveFragment parentFragment;
    private LiveRecommendUsersAdapter adapter = new LiveRecommendUsersAdapter();
    private HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public final void setParentFragment(LiveFragment parentFragment) {
        Intrinsics.checkParameterIsNotNull(parentFragment, "<set-?>");
        this.parentFragment = parentFragment;
    }

    public final LiveRecommendUsersAdapter getAdapter() {
        return this.adapter;
    }

    public final void observeUsers() {
        LiveFragment parent = this.parentFragment;
        if (parent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parentFragment");
        }

        parent.getVModel().getRecommendUsers().observe(this.getViewLifecycleOwner(), new Observer<List<? extends UserInfo>>() {
            @Override
            public final void onChanged(List<? extends UserInfo> users) {
                LiveRecommendFragment.this.getAdapter().submitList(new ArrayList(users));
            }
        });
    }

    public final void onClose() {
        LiveFragment parent = this.parentFragment;
        if (parent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parentFragment");
        }

        parent.onRecommendClose();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_recommend, container, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate<…d, container, false\n    )");
        this.dataBinding = (FragmentUserListBinding)binding;
        FragmentUserListBinding current = this.dataBinding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
        }

        current.setViewState(this);
        current = this.dataBinding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
        }

        RecyclerView list = current.rvList;
        list.setAdapter(this.adapter);
        Context context = list.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }

        // vertical, not reversed
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        // opens the user's dialog when a recommended user is clicked
        final class UserClickHandler extends Lambda implements Function1 {
            UserClickHandler() {
                super(1);
            }

            public final void onUserClick(UserInfo userInfo) {
                Intrinsics.checkParameterIsNotNull(userInfo, "userInfo");
                DialogFragment fragment = UserInfoDialog.Companion.newInstance(userInfo);
                FragmentManager fragmentManager = LiveRecommendFragment.this.getFragmentManager();
                if (fragmentManager == null) {
                    Intrinsics.throwNpe();
                }

                fragment.show(fragmentManager, null);
            }

            @Override
            public Object invoke(Object userInfo) {
                onUserClick((UserInfo)userInfo);
                return Unit.INSTANCE;
            }
        }
        this.adapter.setOnItemClick(new UserClickHandler());
        this.observeUsers();
        binding = this.dataBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }
}
