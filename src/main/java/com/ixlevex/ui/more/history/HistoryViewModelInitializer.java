/*
 * Builds the history screen's view model on demand through Koin: calling invoke asks Koin's
 * lifecycle-owner extension for a HistoryViewModel tied to the stored owner, passing on the stored
 * qualifier and parameter supplier. HistoryActivity wraps it in a lazy delegate, so resolution
 * happens on first access.
 */
package com.ixlevex.ui.more.history;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class HistoryViewModelInitializer implements Function0<com.ixlevex.ui.more.history.HistoryViewModel> {
    /**
     * HistoryActivity passes null for both qualifier and parameters.
     */
    final org.koin.core.qualifier.Qualifier qualifier;
    final kotlin.jvm.functions.Function0 parameters;
    final androidx.lifecycle.LifecycleOwner owner;
    
    @org.jetbrains.annotations.NotNull()
    public final com.ixlevex.ui.more.history.HistoryViewModel invoke() {
        LifecycleOwner lifecycleOwner = owner;
        Qualifier viewModelQualifier = qualifier;
        Function0 viewModelParameters = parameters;
        // The cast matches the class requested from Koin.
        return (HistoryViewModel) LifecycleOwnerExtKt.getViewModel(lifecycleOwner,
                Reflection.getOrCreateKotlinClass(HistoryViewModel.class), viewModelQualifier, viewModelParameters);
    }
    
    public HistoryViewModelInitializer(androidx.lifecycle.LifecycleOwner owner, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        super();
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
