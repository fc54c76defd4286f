/*
 * Abstract binding base for a refund agreement screen. It exposes the agree button, close button
 * and progress bar to callers, and holds the bindable view model and activity that a concrete
 * subclass sets and binds.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.ui.more.refund.RefundAgreementActivity;
import com.ixlevex.ui.more.refund.RefundAgreementViewModel;

public abstract class RefundAgreementBinding extends ViewDataBinding {
	
	@NonNull
    public final Button agreeButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ProgressBar progressBar;

	@Bindable
	protected RefundAgreementViewModel viewModel;
	@Bindable
	protected RefundAgreementActivity activity;

	/**
	 * Of the seven views passed in, only the agree button, close button and progress bar are kept
	 * as fields; localFieldCount goes straight to ViewDataBinding.
	 */
	protected RefundAgreementBinding(Object bindingComponent, View view, int localFieldCount, Button agreeButton, ImageButton closeButton, LinearLayout activityRefundAgreementLayout, ImageView backgroundImageView, ProgressBar progressBar, TextView titleText, TextView contentText) {
        super(bindingComponent, view, localFieldCount);
        this.agreeButton = agreeButton;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
    }

	public abstract void setViewModel(@Nullable RefundAgreementViewModel viewModel);

	public abstract void setActivity(@Nullable RefundAgreementActivity activity);
}
