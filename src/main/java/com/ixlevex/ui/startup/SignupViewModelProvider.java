/*
 * Supplies the SignupViewModel to a Lazy. When invoked, it asks Koin for the view model tied to
 * the given lifecycle owner and passes the stored qualifier and parameter function through
 * unchanged. SignupActivity builds it with itself as owner and null for both.
 */
package com.ixlevex.ui.startup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class SignupViewModelProvider extends Lambda implements Function0 {
    final LifecycleOwner owner;
    final Qualifier qualifier;
    final Function0 parameters;

    public SignupViewModelProvider(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    /**
     * Called by the lazy holder on first access. Its result is cached there.
     */
    @Override
    public final ViewModel invoke() {
        LifecycleOwner lifecycleOwner = this.owner;
        Qualifier viewModelQualifier = this.qualifier;
        Function0 viewModelParameters = this.parameters;
        return LifecycleOwnerExtKt.getViewModel(lifecycleOwner, Reflection.getOrCreateKotlinClass(SignupViewModel.class), viewModelQualifier, viewModelParameters);
    }
}
