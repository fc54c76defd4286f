package com.ixlevex.ui.startup;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.ixlevex.binding.StartupBinding;
import com.ixlevex.model.FmUpdateInfo;
import com.ixlevex.ui.common.BaseActivity;
import com.ixlevex.ui.home.HomeActivity;
import com.ixlevex.ui.more.ask.AskActivity;
import com.ixlevex.ui.more.profile.ProfileActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 시작 관련 행위에 대한 ui 처리를 수행하는 클래스입니다.
 */
@Metadata(bv={1, 0, 3}, d1={"\0Z\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u0011\n\0\n\u0002\u0010\u0015\n\u0002\b\u0003\u0018\0 &2\u00020\u00012\u00020\u0002:\u0001&B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u000f\u001a\u00020\u0010H\u0003J\u0006\u0010\u0011\u001a\u00020\u0010J\"\u0010\u0012\u001a\u00020\u00102\u0006\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u00142\b\u0010\u0016\u001a\u0004\u0018\u00010\u0017H\u0014J\u0012\u0010\u0018\u001a\u00020\u00102\b\u0010\u0019\u001a\u0004\u0018\u00010\u001aH\u0014J\u001e\u0010\u001b\u001a\u00020\u00102\u0006\u0010\u0013\u001a\u00020\u00142\f\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u001e0\u001dH\u0016J\u001e\u0010\u001f\u001a\u00020\u00102\u0006\u0010\u0013\u001a\u00020\u00142\f\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u001e0\u001dH\u0016J+\u0010 \u001a\u00020\u00102\u0006\u0010\u0013\u001a\u00020\u00142\f\u0010!\u001a\b\u0012\u0004\u0012\u00020\u001e0\"2\u0006\u0010#\u001a\u00020$H\u0016\u00a2\u0006\u0002\u0010%R\u001b\u0010\u0004\u001a\u00020\u00058BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\b\u0010\t\u001a\u0004\b\u0006\u0010\u0007R\u001b\u0010\n\u001a\u00020\u000b8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000e\u0010\t\u001a\u0004\b\f\u0010\r\u00a8\u0006'"}, d2={"Lcom/ixlevex/ui/startup/SplashActivity;", "Lcom/ixlevex/ui/common/BaseActivity;", "Lpub/devrel/easypermissions/EasyPermissions$PermissionCallbacks;", "()V", "dataBinding", "Lcom/ixlevex/databinding/ActivitySplashBinding;", "getDataBinding", "()Lcom/ixlevex/databinding/ActivitySplashBinding;", "dataBinding$delegate", "Lkotlin/Lazy;", "vModel", "Lcom/ixlevex/ui/startup/SplashViewModel;", "getVModel", "()Lcom/ixlevex/ui/startup/SplashViewModel;", "vModel$delegate", "checkPermissions", "", "initViewModel", "onActivityResult", "requestCode", "", "resultCode", "data", "Landroid/content/Intent;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onPermissionsDenied", "list", "", "", "onPermissionsGranted", "onRequestPermissionsResult", "permissions", "", "grantResults", "", "(I[Ljava/lang/String;[I)V", "Companion", "app_webRelease"}, k=1, mv={1, 1, 15})
public final class SplashActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SplashActivity.class), "vModel", "getVModel()Lcom/ixlevex/ui/startup/SplashViewModel;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SplashActivity.class), "dataBinding", "getDataBinding()Lcom/ixlevex/databinding/ActivitySplashBinding;"))};
    private static final String[] requiredPermissions = { Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };
    private final Lazy vModelDelegate = LazyKt.lazy(new Function0<ViewModel>() {
        @Override
        public final ViewModel invoke() {
            LifecycleOwner owner = SplashActivity.this;
            Qualifier qualifier = null;
            Function0 parameters = null;
            return LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(SplashViewModel.class), qualifier, parameters);
        }
    });
    private final Lazy dataBindingDelegate = LazyKt.lazy(new Function0<StartupBinding>() {
        @Override
        public final StartupBinding invoke() {
            return (StartupBinding) DataBindingUtil.setContentView(SplashActivity.this, com.ixlevex.web.R.layout.activity_splash);
        }
    });

    static {
        new Companion(null);
    }

    public SplashActivity()
            
    {
    }

    static public final SplashViewModel getViewModelOf(SplashActivity activity) {
        return activity.getVModel();
    }

    private final StartupBinding getDataBinding() {
        Lazy bindingLazy = dataBindingDelegate;
        KProperty property = delegatedProperties[1];
        return (StartupBinding) bindingLazy.getValue();
    }

    @AfterPermissionGranted(1)
    private final void checkPermissions() {
        if (EasyPermissions.hasPermissions(this, Arrays.copyOf(requiredPermissions, requiredPermissions.length))) {
            getVModel().doVersionCheck();
        } else {
            String[] copy = requiredPermissions;
            EasyPermissions.requestPermissions(this, getString(com.ixlevex.web.R.string.splash_permissions_denied), 1, Arrays.copyOf(copy, copy.length));
        }
    }

    private final SplashViewModel getVModel() {
        Lazy lazy = vModelDelegate;
        KProperty property = delegatedProperties[0];
        return (SplashViewModel) lazy.getValue();
    }

    public final void observeViewModel() {
        final SplashViewModel vModel = getVModel();
        vModel.getUpdateEvent().observe(this, new Observer<FmUpdateInfo>() {
            @Override
            public final void onChanged(final FmUpdateInfo response) {
                Intrinsics.checkParameterIsNotNull(response, "response");
                FmUpdateInfo.Body body = response.getBody();
                if (body == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                final String strPackage = body.getStrPackage();
                FmUpdateInfo.Body body2 = response.getBody();
                if (body2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String update_msg = body2.getUpdate_msg();
                AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                builder.setTitle(com.ixlevex.web.R.string.msg_software_update);
                builder.setMessage(update_msg);
                builder.setPositiveButton(SplashActivity.this.getString(com.ixlevex.web.R.string.common_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i2) {
                        FmUpdateInfo.Body body = response.getBody();
                        if (body == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        String update_market_code = body.getUpdate_market_code();
                        if (Intrinsics.areEqual((Object) update_market_code, (Object) "google")) {
                            try {
                                SplashActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + strPackage)));
                            } catch (ActivityNotFoundException unused) {
                                SplashActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + strPackage)));
                            }
                        } else {
                            FmUpdateInfo.Body body2 = response.getBody();
                            if (body2 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            String update_market_code2 = body2.getUpdate_market_code();
                            if (Intrinsics.areEqual((Object) update_market_code2, (Object) "onestore")) {
                                try {
                                    SplashActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("onestore://common/product/" + strPackage)));
                                } catch (ActivityNotFoundException unused2) {
                                    Toast.makeText(SplashActivity.this, "원스토어앱이 설치되지 않았으므로 앱을 업데이트할 수 없습니다.", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                FmUpdateInfo.Body body3 = response.getBody();
                                if (body3 == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                String update_market_code3 = body3.getUpdate_market_code();
                                if (Intrinsics.areEqual((Object) update_market_code3, (Object) "web")) {
                                    try {
                                        SplashActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strPackage)));
                                    } catch (ActivityNotFoundException unused3) {
                                        Toast.makeText(SplashActivity.this, "웹브라우저앱이 설치되지 않았으므로 앱을 업데이트할 수 없습니다.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                        SplashActivity.this.finish();
                    }
                });
                FmUpdateInfo.Body body3 = response.getBody();
                if (body3 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (body3.getForce_update() == 0) {
                    builder.setNegativeButton(SplashActivity.this.getString(com.ixlevex.web.R.string.common_no), new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i2) {
                            SplashActivity.getViewModelOf(SplashActivity.this).skipUpdate();
                        }
                    });
                }
                builder.setCancelable(false);
                builder.show();
            }
        });
        vModel.getLoginSuccessEvent().observe(this, new Observer<Object>() {
            @Override
            public final void onChanged(Object obj) {
                Activity activity = SplashActivity.this;
                activity.startActivity(new Intent(activity, HomeActivity.class));
                SplashActivity.this.finish();
            }
        });
        vModel.getLoginFailedEvent().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String errorMessage) {
                Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
                Toast toast = Toast.makeText(SplashActivity.this, errorMessage, Toast.LENGTH_SHORT);
                toast.show();
                Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(…         show()\n        }");
                SplashActivity.this.finish();
            }
        });
        vModel.getSuspendedEvent().observe(this, new Observer<Object>() {
            @Override
            public final void onChanged(Object obj) {
                Activity activity = SplashActivity.this;
                activity.startActivity(new Intent(activity, SignupActivity.class));
                SplashActivity.this.finish();
            }
        });
        vModel.getNicknameRejectedEvent().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String s) {
                Toast.makeText(SplashActivity.this, s, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(SplashActivity.this, AskActivity.class);
                intent.putExtra("is_limited", true);
                SplashActivity.this.startActivity(intent);
                SplashActivity.this.finish();
            }
        });
        vModel.getProfileRequiredEvent().observe(this, new Observer<Object>() {
            @Override
            public final void onChanged(Object obj) {
                Activity activity = SplashActivity.this;
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                SplashActivity.this.finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the app settings screen
        if (requestCode == 16061) {
            checkPermissions();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDataBinding().setStartupModel(getVModel());
        getDataBinding().setLifecycleOwner(this);
        observeViewModel();
        checkPermissions();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            Toast.makeText(this, getString(com.ixlevex.web.R.string.splash_permissions_denied), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
