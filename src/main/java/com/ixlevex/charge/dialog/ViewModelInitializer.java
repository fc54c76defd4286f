/*
 * Supplies a ReportViewModel on demand: invoke asks Koin's getViewModel for one scoped to the
 * owner, qualifier and parameter function kept from construction. ReportDialog passes itself and
 * two nulls, and wraps this in a lazy so the view model is fetched only on first access.
 */
package com.ixlevex.charge.dialog;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelInitializer extends Lambda implements Function0 {
    final LifecycleOwner owner;
    final Qualifier qualifier;
    final Function0 initializer;

    public ViewModelInitializer(LifecycleOwner owner, Qualifier qualifier, Function0 initializer) {
        // An arity of zero matches Function0, since invoke takes no arguments.
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.initializer = initializer;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner owner = this.owner;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.initializer;
        return LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(ReportViewModel.class), qualifier, parameters);
    }
}
