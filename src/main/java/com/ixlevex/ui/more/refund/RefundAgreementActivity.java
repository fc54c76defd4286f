/*
 * Hosts the refund agreement screen: it inflates a data-bound layout and attaches the activity and
 * a Koin-supplied RefundAgreementViewModel to it. When refunds are enabled in AppConfig, it
 * listens for the model's toast and bonus events, then asks the model to fetch the review score. A
 * positive bonus from that fetch opens RefundBonusDialogFragment, and openRefund hands the same
 * bonus on to RefundActivity.
 */
package com.ixlevex.ui.more.refund;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.ixlevex.AppConfig;
import com.ixlevex.binding.RefundAgreementBinding;
import com.ixlevex.ui.common.BaseActivity;
import com.ixlevex.web.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefundAgreementActivity extends BaseActivity {
    private final Lazy dataBindingLazy;
    private final Lazy viewModelLazy;

    public RefundAgreementActivity() {
        // Lazily sets the content view and returns its binding.
        final class BindingInitializer extends Lambda<RefundAgreementBinding> implements Function0<RefundAgreementBinding> {
            BindingInitializer() {
                super(0);
            }

            @Override
            public final RefundAgreementBinding invoke() {
                return (RefundAgreementBinding) DataBindingUtil.setContentView(RefundAgreementActivity.this,
                        R.layout.activity_refund_agreement);
            }
        }
        // Both values are created on their first getValue call. The content view is therefore set
        // only when onCreate first asks for the binding, after super.onCreate has run.
        dataBindingLazy = LazyKt.lazy(new BindingInitializer());
        viewModelLazy = LazyKt.lazy(new RefundViewModelInitializer(this, null, null));
    }

    private RefundAgreementBinding getDataBinding() {
        return (RefundAgreementBinding) dataBindingLazy.getValue();
    }

    private RefundAgreementViewModel getVModel() {
        return (RefundAgreementViewModel) viewModelLazy.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RefundAgreementBinding binding = getDataBinding();
        binding.setActivity(this);
        binding.setViewModel(getVModel());
        // Without a lifecycle owner, LiveData bound in the layout, such as the loading flag, would
        // not refresh the views.
        binding.setLifecycleOwner(this);
        // Any other value skips both observers and the fetch, so the bonus stays 0 and openRefund
        // passes 0.
        if (AppConfig.getUseRefund() == 1) {
            getVModel().getToastMessage().observe(this, new Observer<String>() {
                @Override
                public final void onChanged(String message) {
                    Toast.makeText(RefundAgreementActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            });
            getVModel().getRefundBonusGetEvent().observe(this, new Observer<Object>() {
                @Override
                public final void onChanged(Object event) {
                    // A score outside every tier yields a bonus of 0, and no dialog appears for
                    // it.
                    if (getVModel().getRefundBonus() > 0) {
                        RefundBonusDialogFragment.factory.newInstance(getVModel().getRefundBonus(), getVModel().getReviewValue())
                                .show(getSupportFragmentManager(), null);
                    }
                }
            });
            getVModel().fetchReviewValue();
        }
    }

    public final void openRefund() {
        Intent intent = new Intent(this, RefundActivity.class);
        // The flag keeps RefundActivity out of the history stack once the user navigates away from
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("refund_bonus", getVModel().getRefundBonus());
        startActivity(intent);
    }
}
