/*
 * Runs the signup screen. On create it lazily inflates the data-bound layout, fills an age spinner
 * and a motto spinner, and subscribes to the view model's events. onSignup checks nickname, age,
 * sex and motto in that order, showing a toast and stopping at the first failure; only when all
 * pass does it hand the values to the view model's signup. The view model and the binding are both
 * lazy, and the first binding read also sets the content view. Observed events either show a
 * toast, open the home screen, or close this screen.
 */
package com.ixlevex.ui.startup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.ixlevex.binding.SignupActivityBinding;
import com.ixlevex.repository.local.ChatDao;
import com.ixlevex.repository.local.entity.Motto;
import com.ixlevex.ui.common.BaseActivity;
import com.ixlevex.ui.home.HomeActivity;
import com.ixlevex.util.NoDefaultSpinner;
import com.ixlevex.web.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.android.ext.android.ComponentCallbackExtKt;

public final class SignupActivity extends BaseActivity  {

    /**
     * Resolved on the first getVModel call through SignupViewModelProvider, which asks Koin for
     * the view model with no qualifier and no parameters.
     */
    private final Lazy vModelDelegate = LazyKt.lazy(new SignupViewModelProvider(this, null, null));
    /**
     * Property metadata for the two lazy delegates: index 0 is read by getVModel and index 1 by
     * getDataBinding.
     */
    static final KProperty[] propertyDelegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SignupActivity.class), "vModel", "getVModel()Lcom/ixlevex/ui/startup/SignupViewModel;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SignupActivity.class), "dataBinding", "getDataBinding()Lcom/ixlevex/databinding/ActivitySignupBinding;"))};

    private SignupViewModel getVModel() {
        Lazy delegate = vModelDelegate;
        KProperty property = propertyDelegates[0];
        return (SignupViewModel) delegate.getValue();
    }

    /**
     * Assigned in the constructor. Its first read calls setContentView, so the layout is inflated
     * once, by whichever call reaches it first.
     */
    private final Lazy dataBindingDelegate;
    /**
     * Fetched from the Koin root scope when the activity object is constructed. initDataBinding
     * reads the motto list from it.
     */
    private final ChatDao dao = (ChatDao) ComponentCallbackExtKt.getKoin(this).getRootScope().get(Reflection.getOrCreateKotlinClass(ChatDao.class), null, null);


    private SignupActivityBinding getDataBinding() {
        Lazy delegate = dataBindingDelegate;
        KProperty property = propertyDelegates[1];
        return (SignupActivityBinding) delegate.getValue();
    }

    /**
     * Static route that the anonymous spinner listeners use to reach the private binding getter.
     */
    public static final SignupActivityBinding getDataBindingOf(SignupActivity activity) {
        return activity.getDataBinding();
    }

    public SignupActivity() {
        final class DataBindingInitializer extends Lambda<SignupActivityBinding> implements Function0<SignupActivityBinding> {
            DataBindingInitializer() {
                super(0);
            }

            @Override
            @NotNull
            public SignupActivityBinding invoke() {
                // Inflates activity_signup into this activity and returns its binding. onCreate
                // triggers this through initDataBinding after super.onCreate.
                return (SignupActivityBinding) DataBindingUtil.setContentView(SignupActivity.this, R.layout.activity_signup);
            }
        }
        dataBindingDelegate = LazyKt.lazy(new DataBindingInitializer());
    }

    /**
     * Must run after super.onCreate, because the first getDataBinding call here sets the content
     * view.
     */
    public final void initDataBinding() {
        this.getDataBinding().setActivity(this);
        getDataBinding().setLifecycleOwner(this);
        getDataBinding().setViewModel(getVModel());

        // Builds 41 labels for ages 20 through 60 inclusive, each the number followed by the
        // common_age string. onSignup relies on item position p meaning age p + 20.
        List<String> items = new ArrayList<>();
        int age = 20;
        while (age <= 60) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            Object[] formatArgs = new Object[]{age, getString(R.string.common_age)};
            String formatted = String.format("%d%s", Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkExpressionValueIsNotNull(formatted, "java.lang.String.format(format, *args)");
            String item = formatted;
            items.add(item);
            age += 1;
        }
        ArrayAdapter arys = new ArrayAdapter(this, R.layout.item_spinner , items);
        arys.setDropDownViewResource(R.layout.item_spinner_dropdown);
        NoDefaultSpinner spAge = getDataBinding().spAge;
        Intrinsics.checkExpressionValueIsNotNull(spAge, "dataBinding.spAge");
        spAge.setAdapter(arys);
        spAge = getDataBinding().spAge;
        Intrinsics.checkExpressionValueIsNotNull(spAge, "dataBinding.spAge");
        // Once any age is picked, the age hint's visibility changes. A no-selection callback
        // leaves the hint as it is.
        spAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(@Nullable AdapterView parent) {
            }

            public void onItemSelected(@Nullable AdapterView<?> parent, @Nullable View view, int position, long id) {
                TextView tvAgeHint = SignupActivity.getDataBindingOf(SignupActivity.this).tvAgeHint;
                Intrinsics.checkExpressionValueIsNotNull(tvAgeHint, "dataBinding.tvAgeHint");
                tvAgeHint.setVisibility(8);
            }
        });

        List<String> mottoNames = new ArrayList<>();
        // Motto names come from the DAO in its order. onSignup sends the selected name rather than
        // its position, so the order only affects what is displayed.
        Iterator iterator = dao.getMottos().iterator();

        while (iterator.hasNext()) {
            Motto motto = (Motto) iterator.next();
            mottoNames.add(motto.getName());
        }
        arys = new ArrayAdapter(this, R.layout.item_spinner , mottoNames);
        arys.setDropDownViewResource(R.layout.item_spinner_dropdown);
        NoDefaultSpinner spMotto = getDataBinding().spMotto;
        Intrinsics.checkExpressionValueIsNotNull(spMotto, "dataBinding.spMotto");
        spMotto.setAdapter(arys);
        spMotto = getDataBinding().spMotto;
        Intrinsics.checkExpressionValueIsNotNull(spMotto, "dataBinding.spMotto");
        spMotto.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(@Nullable AdapterView parent) {
            }

            public void onItemSelected(@Nullable AdapterView<?> parent, @Nullable View view, int position, long id) {
                TextView tvMottoHint = SignupActivity.getDataBindingOf(SignupActivity.this).tvMottoHint;
                Intrinsics.checkExpressionValueIsNotNull(tvMottoHint, "dataBinding.tvMottoHint");
                tvMottoHint.setVisibility(8);
            }
        });
    }

    public final void initViewModel() {
        // Each toast message posted by the view model is shown briefly.
        getVModel().getToastMessage().observe(this, new Observer<String>() {
            public final void onChanged(String it) {
                Toast.makeText(SignupActivity.this, it, Toast.LENGTH_SHORT).show();
            }
        });
        // On acceptance, a long toast about the nickname review appears, the home screen opens,
        // and this screen finishes so that back does not return to it.
        getVModel().getNicknameAcceptedEvent().observe(this, new Observer<Object>() {
            public final void onChanged(Object it) {
                Toast.makeText(SignupActivity.this, "닉네임은 검수완료 후 회원들에게 보여집니다.", Toast.LENGTH_LONG).show();
                startActivity(new Intent(SignupActivity.this, HomeActivity.class));
                finish();
            }
        });
        getVModel().getFinishEvent().observe(this, new Observer<Object>() {
            public final void onChanged(Object it) {
                finish();
            }
        });
    }

    /**
     * Checks run in a fixed order, and the first failing one shows a toast and ends the call.
     * signup is reached only when every check passes.
     */
    public final void onSignup() {
        EditText etNickname = getDataBinding().etNickname;
        Intrinsics.checkExpressionValueIsNotNull(etNickname, "dataBinding.etNickname");
        Intrinsics.checkExpressionValueIsNotNull(etNickname.getText(), "dataBinding.etNickname.text");
        // An empty field gets its own message before the length rule below applies.
        if (etNickname.getText().length() == 0) {
            Toast.makeText(this, R.string.signup_input_nickname, Toast.LENGTH_SHORT).show();
        } else {
            etNickname = getDataBinding().etNickname;
            Intrinsics.checkExpressionValueIsNotNull(etNickname, "dataBinding.etNickname");
            // Both bounds are inclusive. For example, "ab" (2 characters) and an 8-character name
            // pass, while "a" (1 character) or a 9-character name falls to the else branch's
            // message.
            if (etNickname.getText().toString().length() >= 2 && etNickname.getText().toString().length() <= 8) {
                Spinner spAge = getDataBinding().spAge;
                Intrinsics.checkExpressionValueIsNotNull(spAge, "dataBinding.spAge");
                // A negative position means the user has not picked an age yet.
                if (spAge.getSelectedItemPosition() < 0) {
                    Toast.makeText(this, R.string.signup_select_age, Toast.LENGTH_SHORT).show();
                } else {
                    RadioButton rbMale = getDataBinding().rbMale;
                    Intrinsics.checkExpressionValueIsNotNull(rbMale, "dataBinding.rbMale");
                    // Either radio button satisfies the sex check. Only when both are unchecked
                    // does the method return early.
                    if (!rbMale.isChecked()) {
                        RadioButton rbFemale = getDataBinding().rbFemale;
                        Intrinsics.checkExpressionValueIsNotNull(rbFemale, "dataBinding.rbFemale");
                        if (!rbFemale.isChecked()) {
                            Toast.makeText(this, R.string.signup_select_sex, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    Spinner spMotto = getDataBinding().spMotto;
                    Intrinsics.checkExpressionValueIsNotNull(spMotto, "dataBinding.spMotto");
                    if (spMotto.getSelectedItemPosition() < 0) {
                        Toast.makeText(this, R.string.signup_select_motto, Toast.LENGTH_SHORT).show();
                    } else {
                        // For example, age spinner position 5 sends 25, and the motto is sent as
                        // the selected item's text.
                        rbMale = getDataBinding().rbMale;
                        // sex: 0 = male, 1 = female; age list starts at 20
                        getVModel().signup(etNickname.getText().toString(), rbMale.isChecked() ^ true ? 1 : 0, getDataBinding().spAge.getSelectedItemPosition() + 20, getDataBinding().spMotto.getSelectedItem().toString());
                    }
                }
            } else {
                Toast.makeText(this, "닉네임은 2글자 이상 8글자 이하로 입력해주세요.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding setup comes before the observers, and both need super.onCreate to have run
        // first.
        initDataBinding();
        initViewModel();
    }

}
