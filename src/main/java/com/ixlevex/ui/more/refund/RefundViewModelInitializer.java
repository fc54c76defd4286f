package com.ixlevex.ui.more.refund;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import j.h0.c.a;
import j.h0.d.l_2;
import j.h0.d.x;

import org.koin.android.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves RefundAgreementViewModel through Koin against the given owner.
 */
public final class RefundViewModelInitializer extends l_2 implements a {
   final LifecycleOwner owner;
   final Qualifier qualifier;
   final a block;

   public RefundViewModelInitializer(LifecycleOwner owner, Qualifier qualifier, a block) {
      super(0);
      this.owner = owner;
      this.qualifier = qualifier;
      this.block = block;
   }

   @Override
   public final ViewModel invoke() {
      // Koin keeps the instance in the owner's ViewModel store, so it survives configuration
      // changes. The activity passes a null qualifier and block.
      return LifecycleOwnerExtKt.getViewModel(this.owner, x.a(RefundAgreementViewModel.class), this.qualifier, this.block);
   }
}
