/*
 * Holds the signup form views (nickname field, age and motto spinners with their hint labels,
 * gender radio buttons, submit button and progress bar) along with SignupActivity and
 * SignupViewModel variables. In the concrete subclass the activity receives the submit click and
 * the view model's busy state drives the progress bar. Callers set both variables through the
 * abstract setters.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.ui.startup.SignupActivity;
import com.ixlevex.ui.startup.SignupViewModel;
import com.ixlevex.util.NoDefaultSpinner;

public abstract class SignupActivityBinding extends ViewDataBinding {

    //회원가입 버튼
    @NonNull
    public final Button btnSubmit;

    //닉네임
    @NonNull
    public final EditText etNickname;

    /**
     * Progress indicator whose visibility the subclass sets from the view model's busy flag.
     */
    @NonNull
    public final ProgressBar progressBar;

    //성별
    @NonNull
    public final RadioButton rbFemale;
    /**
     * Male option of the gender pair; finding which of the two is checked is left to the code
     * holding the binding.
     */
    @NonNull
    public final RadioButton rbMale;

    //나이
    @NonNull
    public final NoDefaultSpinner spAge;

    //좌우명
    @NonNull
    public final NoDefaultSpinner spMotto;

    /**
     * Hint labels for the age and motto spinners; this class sets no text on them.
     */
    @NonNull
    public final TextView tvAgeHint;
    @NonNull
    public final TextView tvMottoHint;

    /**
     * Target of the submit click: the subclass calls onSignup on it, and while it is null the
     * click has no effect.
     */
    @Bindable
    protected SignupActivity activity;

    /**
     * Source of the busy LiveData that the subclass observes.
     */
    @Bindable
    protected SignupViewModel viewModel;

    /**
     * The subclass passes 1 for _localFieldCount, the single slot it uses to observe the busy
     * LiveData.
     */
    protected SignupActivityBinding(Object _bindingComponent,
                                    View _root,
                                    int _localFieldCount,
                                    Button btnSubmit,
                                    EditText etNickname,
                                    ProgressBar progressBar,
                                    RadioButton rbFemale,
                                    RadioButton rbMale,
                                    NoDefaultSpinner spAge,
                                    NoDefaultSpinner spMotto,
                                    TextView tvAgeHint,
                                    TextView tvMottoHint) {
        // The base constructor runs first and ties the binding to _root before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);

        this.btnSubmit = btnSubmit;
        this.etNickname = etNickname;
        this.progressBar = progressBar;
        this.rbFemale = rbFemale;
        this.rbMale = rbMale;
        this.spAge = spAge;
        this.spMotto = spMotto;
        this.tvAgeHint = tvAgeHint;
        this.tvMottoHint = tvMottoHint;
    }

    /**
     * 회원가입 화면 설정
     *
     * @param activity SignupActivity
     */
    public abstract void setActivity(@Nullable SignupActivity activity);

    /**
     * 회원가입 액티비티에 바인딩 될 뷰모델 설정
     *
     * @param viewModel SignupViewModel
     */
    public abstract void setViewModel(@Nullable SignupViewModel viewModel);

}
