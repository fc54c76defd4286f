/*
 * Runs the charge screen: it binds the user's MyInfo to the layout and routes button handlers to
 * in-app purchases, cash/point conversion dialogs and three offerwall SDKs. The binding and
 * ViewModel are created lazily on first use, and onCreate touches the binding first so the content
 * view is set before anything else. Balance changes arrive through the ViewModel's transferedEvent
 * and through EventBus events for points changed, purchase success and offerwall reward. Each is
 * answered with invalidateAll so the layout re-reads MyInfo. The EventBus registration lasts from
 * onCreate until onDestroy.
 */
package com.ixlevex.ui.more.charge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.allavan.offerwall.DPAD;
import com.fpang.lib.FpangSession;
import com.ixlevex.charge.BaseChargeActivity;
import com.ixlevex.binding.AbstractChargeBinding;
import com.ixlevex.web.R;
import com.tnkfactory.ad.TnkSession;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

public final class ChargeActivity extends BaseChargeActivity {
    /**
     * The first access inflates activity_charge and installs it as the content view, so this must
     * not be read before super.onCreate.
     */
    private final kotlin.Lazy<com.ixlevex.binding.AbstractChargeBinding> dataBinding$delegate;
    /**
     * Obtained on first access from Koin's getViewModel, scoped to this activity.
     */
    private final kotlin.Lazy<com.ixlevex.ui.more.charge.ChargeViewModel> vModel$delegate;

    private final com.ixlevex.binding.AbstractChargeBinding getDataBinding() {
        return dataBinding$delegate.getValue();
    }

    private final com.ixlevex.ui.more.charge.ChargeViewModel getVModel() {
        return vModel$delegate.getValue();
    }

    @java.lang.Override
    protected void onCreate(@org.jetbrains.annotations.Nullable
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initDataBinding runs before initViewModel and the SDK setup because it makes the first
        // binding access, which calls setContentView.
        initDataBinding();
        initViewModel();
        // Registered only after the binding exists, because every subscriber below calls
        // invalidateAll on it.
        EventBus.getDefault().register(this);
        FpangSession.init(this);
        FpangSession.setMarket("web");
        // The offerwall is initialised here with the user id as a string; onFreeCharge1 depends on
        // this having run before it shows the offerwall.
        DPAD.init(this, getString(R.string.areajoy_pubid), getString(R.string.areajoy_appid),
                String.valueOf(getVModel().getMe().getUserId()));
    }

    @java.lang.Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep holding, and
        // delivering to, the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    public final void initDataBinding() {
        AbstractChargeBinding binding = getDataBinding();
        binding.setActivity(this);
        binding.setMyInfo(getVModel().getMe());
        // Lets LiveData expressions in the layout update automatically while this activity is
        // active.
        binding.setLifecycleOwner(this);
        Button button;
        int visibility;
        // The direct charge button is always shown in the "web" build
        if (!"web".equals("web") && getVModel().getMe().getDirect_charge_visible() != 1) {
            button = getDataBinding().btDirectCharge;
            visibility = View.INVISIBLE;
        } else {
            button = getDataBinding().btDirectCharge;
            visibility = View.VISIBLE;
        }
        button.setVisibility(visibility);
    }

    public final void initViewModel() {
        // Both observers are bound to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        getVModel().getToastMessage().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String message) {
                Toast.makeText(ChargeActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
        getVModel().getTransferedEvent().observe(this, new Observer<Object>() {
            @Override
            public final void onChanged(Object o) {
                // Re-evaluates every binding expression so the layout shows the current MyInfo
                // values.
                getDataBinding().invalidateAll();
            }
        });
    }

    public final void onCashToPoint() {
        new CashToPointDialog().show(getSupportFragmentManager(), null);
    }

    public final void onDirectCharge() {
        startActivity(new Intent(this, DirectChargeActivity.class));
    }

    public final void onFreeCharge1() {
        DPAD.showOfferwall(this);
    }

    public final void onFreeCharge2() {
        // The SDK is initialised again and given the user id immediately before the list is shown,
        // so the list opens with this user's id set.
        FpangSession.init(this);
        FpangSession.setUserId(String.valueOf(getVModel().getMe().getUserId()));
        FpangSession.showAdsyncList(this);
    }

    public final void onFreeCharge3() {
        // The user id, converted to a string, is passed as the SDK's user name before the ad list
        // opens.
        TnkSession.setUserName(this, String.valueOf(getVModel().getMe().getUserId()));
        TnkSession.showAdList(this);
    }

    // Item indices differ between the ONE store build and the other builds
    public final void onIapItem1() {
        // In this build the condition is false, so items 1 to 5 request indices 10, 6, 7, 8 and 9;
        // for example, onIapItem2 calls requestPurchase(6).
        requestPurchase("web".equals("onestore") ? 0 : 10);
    }

    public final void onIapItem2() {
        requestPurchase("web".equals("onestore") ? 1 : 6);
    }

    public final void onIapItem3() {
        requestPurchase("web".equals("onestore") ? 2 : 7);
    }

    public final void onIapItem4() {
        requestPurchase("web".equals("onestore") ? 3 : 8);
    }

    public final void onIapItem5() {
        requestPurchase("web".equals("onestore") ? 4 : 9);
    }

    public final void onIapItem6() {
        // A sixth item exists only when the build string equals "onestore"; in this build the
        // method does nothing.
        if ("web".equals("onestore")) {
            requestPurchase(5);
        }
    }

    public final void onPointToCash() {
        new PointToCashDialog().show(getSupportFragmentManager(), null);
    }

    public final void onVipItem1() {
        // Users whose getIsVip() is 0 get a toast and no purchase; any other value goes on to the
        // purchase.
        if (getVModel().getMe().getIsVip() == 0) {
            Toast.makeText(this,
                    "\uc544\uc27d\uac8c\ub3c4 \uc774\ubc88 \uc8fc\ub294 VIP\ub300\uc0c1\uc774 \uc544\ub2d9\ub2c8\ub2e4.\n\ub2e4\uc74c \uc8fc\ub97c \uae30\ub300\ud574\ubcf4\uc138\uc694!",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Requests index 6, the same index onIapItem2 requests in this build.
        requestPurchase(6);
    }

    public final void onVipItem2() {
        if (getVModel().getMe().getIsVip() == 0) {
            Toast.makeText(this,
                    "\uc544\uc27d\uac8c\ub3c4 \uc774\ubc88 \uc8fc\ub294 VIP\ub300\uc0c1\uc774 \uc544\ub2d9\ub2c8\ub2e4.\n\ub2e4\uc74c \uc8fc\ub97c \uae30\ub300\ud574\ubcf4\uc138\uc694!",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Requests index 7, the same index onIapItem3 requests in this build.
        requestPurchase(7);
    }

    /**
     * MAIN thread mode delivers on the UI thread, so the handler may touch the binding whichever
     * thread posted the event.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onPointUpdate(@org.jetbrains.annotations.NotNull
    com.ixlevex.util.PointsChangedEvent event) {
        // CashToPointViewModel posts this after updating MyInfo, so the invalidation shows the new
        // totals.
        getDataBinding().invalidateAll();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onPurchaseSuccess(@org.jetbrains.annotations.NotNull
    com.ixlevex.util.CounterState event) {
        // %,d adds locale grouping separators; for example, a value of 12000 renders as 12,000 in
        // an English locale.
        String message = String.format("%,d\ud3ec\uc778\ud2b8\ub97c \uad6c\ub9e4\ud558\uc600\uc2b5\ub2c8\ub2e4.",
                event.getValue());
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        getDataBinding().invalidateAll();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onTnkPurchaseSuccess(@org.jetbrains.annotations.NotNull
    com.ixlevex.util.IndexState p_event) {
        // The nickname fills %s and the event value fills %d; this message uses the longer toast
        // duration.
        String message = String.format("\ubb34\ub8cc\ucda9\uc804\uc18c\ub97c \ud1b5\ud558\uc5ec %s\ub2d8\uc5d0\uac8c %d\ud3ec\uc778\ud2b8\uac00 \uc9c0\uae09\ub418\uc5c8\uc2b5\ub2c8\ub2e4.",
                getVModel().getMe().getNickName(), p_event.getValue());
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        getDataBinding().invalidateAll();
    }

    public ChargeActivity() {
        super();
        // Both delegates use Kotlin's lazy, which by default is synchronized and computes its
        // value only once.
        dataBinding$delegate = LazyKt.lazy(new Function0<AbstractChargeBinding>() {
            @Override
            public AbstractChargeBinding invoke() {
                return DataBindingUtil.setContentView(ChargeActivity.this, R.layout.activity_charge);
            }
        });
        vModel$delegate = LazyKt.lazy(new Function0<ChargeViewModel>() {
            @Override
            public ChargeViewModel invoke() {
                return (ChargeViewModel) LifecycleOwnerExtKt.getViewModel(ChargeActivity.this,
                        Reflection.getOrCreateKotlinClass(ChargeViewModel.class), null, null);
            }
        });
    }
}
