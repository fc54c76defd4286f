/*
 * A Koin-backed factory that MessageInputDialogFragment uses to initialise its lazy view model.
 * invoke passes the owner, qualifier and parameters unchanged to Koin's getViewModel, so the
 * instance follows the owner's lifecycle.
 */
package com.ixlevex.charge.dialog;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves the MessageInputViewModel through Koin for the given lifecycle owner.
 */
public final class MessageInputViewModelLoader extends Lambda implements Function0 {
    final LifecycleOwner owner;
    final Qualifier qualifier;
    final Function0 parameters;

    public MessageInputViewModelLoader(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        // Arity 0, matching Function0.
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner owner = this.owner;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // Koin's lookup takes a Kotlin class, so the Java class is converted first.
        return LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(MessageInputViewModel.class), qualifier, parameters);
    }
}
