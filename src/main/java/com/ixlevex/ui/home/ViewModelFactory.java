/*
 * Supplies JjimViewModel lazily as a no-argument Kotlin function. When a lazy holder first calls
 * invoke, Koin's getViewModel resolves the model for the given lifecycle owner, using the stored
 * qualifier and parameters, which may be null.
 */
package com.ixlevex.ui.home;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelFactory
extends Lambda<ViewModel>
implements Function0<ViewModel>
{
    final LifecycleOwner owner;
    final Function0 parameters;
    final Qualifier qualifier;

    public ViewModelFactory(LifecycleOwner lifecycleOwner, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0.
        super(0);
        owner = lifecycleOwner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner $receiver = owner;
        ViewModelFactory viewModelFactory = this;
        return LifecycleOwnerExtKt.getViewModel($receiver, Reflection.getOrCreateKotlinClass(JjimViewModel.class), viewModelFactory.qualifier, viewModelFactory.parameters);
    }
}
