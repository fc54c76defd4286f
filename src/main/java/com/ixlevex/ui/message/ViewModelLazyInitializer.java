/*
 * Builds a RecentMessageViewModel for a lifecycle owner through Koin. It is wrapped as a
 * no-argument function so a Kotlin lazy delegate can create it on first access.
 */
package com.ixlevex.ui.message;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelLazyInitializer extends Lambda<ViewModel> implements Function0<ViewModel> {
    final LifecycleOwner $owner;
    final Function0 $block;
    final Qualifier $qualifier;
    
    public final ViewModel invoke() {
        LifecycleOwner owner = $owner;
        Qualifier qualifier = $qualifier;
        Function0 block = $block;
        // The qualifier and parameter block pass through unchanged, and either may be null, as
        // when RecentMessageFragment builds this.
        return LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(RecentMessageViewModel.class), qualifier, block);
    }
    
    public ViewModelLazyInitializer(LifecycleOwner owner, Qualifier qualifier, Function0 block) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.$owner = owner;
        this.$qualifier = qualifier;
        this.$block = block;
    }
}
