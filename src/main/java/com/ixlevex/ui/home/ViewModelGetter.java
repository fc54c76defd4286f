/*
 * A Kotlin zero-argument function that HomeActivity hands to LazyKt.lazy. When invoked, it asks
 * Koin's getViewModel for a HomeViewModel bound to the stored lifecycle owner, passing the
 * qualifier and parameters through unchanged. Because the lazy caches the result, invoke normally
 * runs once per activity instance, and HomeActivity passes null for both qualifier and parameters.
 */
package com.ixlevex.ui.home;

import kotlin.jvm.internal.Reflection;

public final class ViewModelGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0
{
    final org.koin.core.qualifier.Qualifier qualifier;
    final androidx.lifecycle.LifecycleOwner owner;
    final kotlin.jvm.functions.Function0 parameters;

    public ViewModelGetter(final androidx.lifecycle.LifecycleOwner owner, final org.koin.core.qualifier.Qualifier qualifier, final kotlin.jvm.functions.Function0 parameters)
    {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final androidx.lifecycle.ViewModel invoke()
    {
        final androidx.lifecycle.LifecycleOwner owner = this.owner;
        final org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        final kotlin.jvm.functions.Function0 parameters = this.parameters;
        return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(com.ixlevex.ui.home.HomeViewModel.class), qualifier, parameters);
    }
}
