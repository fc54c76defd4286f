/*
 * A Kotlin Function0 that, when invoked through the activity's lazy delegate, resolves
 * RefundAgreementViewModel from Koin, scoped to the given lifecycle owner. It passes the optional
 * qualifier and parameter block through unchanged. The activity passes null for both, so the
 * unqualified definition is used.
 */
package com.ixlevex.ui.more.refund;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class RefundViewModelInitializer extends Lambda implements Function0 {
   final LifecycleOwner owner;
   final Qualifier qualifier;
   final Function0 block;

   public RefundViewModelInitializer(LifecycleOwner owner, Qualifier qualifier, Function0 block) {
      super(0);
      this.owner = owner;
      this.qualifier = qualifier;
      this.block = block;
   }

   @Override
   public final ViewModel invoke() {
      return LifecycleOwnerExtKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(RefundAgreementViewModel.class), this.qualifier, this.block);
   }
}
