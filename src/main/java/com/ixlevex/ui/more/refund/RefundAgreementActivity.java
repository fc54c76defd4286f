package com.ixlevex.ui.more.refund;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.ixlevex.AppConfig;
import com.ixlevex.binding.ActivityRefundAgreementBinding;
import com.ixlevex.ui.common.BaseActivity;
import com.ixlevex.web.R;

import j.g_2;
import j.h0.c.a;
import j.h0.d.l_2;
import j.i_2;

/**
 * Shows the refund agreement screen. When refunds are enabled in AppConfig, it fetches the
 * review-based bonus and pops up the bonus dialog.
 */
public final class RefundAgreementActivity extends BaseActivity {
    private final g_2 dataBindingLazy;
    private final g_2 viewModelLazy;

    public RefundAgreementActivity() {
        // Lazily sets the content view and returns its binding.
        final class BindingInitializer extends l_2<ActivityRefundAgreementBinding> implements a<ActivityRefundAgreementBinding> {
            BindingInitializer() {
                super(0);
            }

            @Override
            public final ActivityRefundAgreementBinding invoke() {
                return (ActivityRefundAgreementBinding) DataBindingUtil.setContentView(RefundAgreementActivity.this,
                        R.layout.activity_refund_agreement);
            }
        }
        dataBindingLazy = i_2.a(new BindingInitializer());
        viewModelLazy = i_2.a(new RefundViewModelInitializer(this, null, null));
    }

    private ActivityRefundAgreementBinding getDataBinding() {
        return (ActivityRefundAgreementBinding) dataBindingLazy.getValue();
    }

    private RefundAgreementViewModel getVModel() {
        return (RefundAgreementViewModel) viewModelLazy.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The first access to the binding is what calls setContentView, so it has to come after
        // super.onCreate and before any view is touched.
        ActivityRefundAgreementBinding binding = getDataBinding();
        binding.setActivity(this);
        binding.setViewModel(getVModel());
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not refresh.
        binding.setLifecycleOwner(this);
        // For any other value no fetch runs, so refundBonus stays 0 and no dialog appears.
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
                    // A bonus of 0 means the score fell outside every tier, and no dialog is shown
                    // for it.
                    if (getVModel().getRefundBonus() > 0) {
                        RefundBonusDialogFragment.factory.newInstance(getVModel().getRefundBonus(), getVModel().getReviewValue())
                                .show(getSupportFragmentManager(), null);
                    }
                }
            });
            // The observers are registered before this call so the asynchronous result reaches
            // them.
            getVModel().fetchReviewValue();
        }
    }

    public final void openRefund() {
        Intent intent = new Intent(this, RefundActivity.class);
        // RefundActivity is dropped from the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // This is the tier percentage (0, 3, 6, 9, 15, 17 or 20), not an amount.
        intent.putExtra("refund_bonus", getVModel().getRefundBonus());
        startActivity(intent);
    }
}
