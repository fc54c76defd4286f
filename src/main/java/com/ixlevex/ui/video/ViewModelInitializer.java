/*
 * Supplies VideoReviewViewModel as a Kotlin no-argument function so it can back a kotlin Lazy.
 * invoke asks Koin for the view model bound to the given lifecycle owner, passing the optional
 * qualifier and parameter function through unchanged.
 */
package com.ixlevex.ui.video;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelInitializer extends Lambda<VideoReviewViewModel> implements Function0<VideoReviewViewModel> {
    final LifecycleOwner owner;
    final Qualifier qualifier;
    final Function0 parameters;

    public ViewModelInitializer(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0.
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final VideoReviewViewModel invoke() {
        return (VideoReviewViewModel) LifecycleOwnerExtKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(VideoReviewViewModel.class), this.qualifier, this.parameters);
    }
}
