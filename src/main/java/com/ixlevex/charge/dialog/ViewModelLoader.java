/*
 * Builds the view model for GiftSendFragment's lazy field: the first time the Lazy reads its
 * value, invoke asks Koin for a GiftSendViewModel bound to the stored lifecycle owner, with the
 * stored qualifier and parameters.
 */
package com.ixlevex.charge.dialog;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.ixlevex.ui.dialog.GiftSendViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelLoader extends Lambda implements Function0 {

    final LifecycleOwner $this_viewModel;

    final Qualifier $qualifier;

    final Function0 $parameters;

    public ViewModelLoader(LifecycleOwner $receiver, Qualifier $qualifier, Function0 $parameters) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.$this_viewModel = $receiver;
        this.$qualifier = $qualifier;
        this.$parameters = $parameters;
    }

    @Override
    public final ViewModel invoke() {
        // GiftSendFragment passes null for both qualifier and parameters, so neither narrows the
        // lookup.
        return LifecycleOwnerExtKt.getViewModel(this.$this_viewModel, Reflection.getOrCreateKotlinClass(GiftSendViewModel.class), this.$qualifier, this.$parameters);
    }
}
