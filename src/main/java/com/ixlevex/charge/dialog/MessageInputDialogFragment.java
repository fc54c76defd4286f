/*
 * A dialog for writing a message to a peer user. It shows the peer's description, the point cost
 * and an input box prefilled with the last sent message. show() stores the peer and cost, then
 * onCreateView inflates the layout and calls initDataBinding to fill the views and initViewModel
 * to subscribe to the view model's events. onSend hands the text to the view model and saves it
 * under "LastMessage", and the view model's sent event closes the dialog. The view model comes
 * lazily from MessageInputViewModelLoader on the first getVModel call.
 */
package com.ixlevex.charge.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SpanUtils;
import com.ixlevex.binding.EditFormBinding;
import com.ixlevex.model.UserInfo;
import com.ixlevex.util.SingleLiveEvent;
import com.ixlevex.web.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MessageInputDialogFragment extends androidx.fragment.app.DialogFragment {
    public EditFormBinding dataBinding;
    public UserInfo m_peerUserInfo;
    /**
     * Resolved on the first getValue call with this fragment as lifecycle owner, no qualifier and
     * no parameters; later calls return the same instance.
     */
    private final kotlin.Lazy vModel$delegate = LazyKt.lazy(new MessageInputViewModelLoader(this, null, null));
    /**
     * Cost shown in tvPoint; stays 30 unless show(UserInfo, ...) or a saved state supplies another
     * value.
     */
    private int msg_point = 30;
    private java.util.HashMap _$_findViewCache;
    
    public final void show(@org.jetbrains.annotations.NotNull()
    com.ixlevex.model.UserInfo p_peerUserInfo, @org.jetbrains.annotations.NotNull()
    androidx.fragment.app.FragmentManager p_fm, int p_msg_point) {
        // Both fields must be assigned before the transaction is queued, because initDataBinding
        // reads them when the view is built; onSaveInstanceState keeps them for a rebuilt dialog.
        // Showing through the plain FragmentManager overload leaves m_peerUserInfo null.
        m_peerUserInfo = p_peerUserInfo;
        msg_point = p_msg_point;
        show(p_fm, "MessageInputDialogFragment");
    }
    
    public final com.ixlevex.charge.dialog.MessageInputViewModel getVModel() {
        return (MessageInputViewModel) vModel$delegate.getValue();
    }
    
    /**
     * Needs dataBinding already inflated and m_peerUserInfo set, so onCreateView calls it straight
     * after inflating. Exposes this fragment and the view model to the layout.
     */
    public final void initDataBinding() {
        EditFormBinding binding = dataBinding;
        binding.setFormState(this);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setStatusState(getVModel());
        TextView tvNickname = binding.tvNickname;
        // A sex of 0 picks male_color; any other value picks female_color.
        SpanUtils nameSpan = new SpanUtils().append(m_peerUserInfo.getUserSimpleDescription());
        Context context = getContext();
        Resources resources = context.getResources();
        // Nickname coloured by the peer's sex, followed by the plain white suffix text
        tvNickname.setText(nameSpan.setForegroundColor(ResourcesCompat.getColor(resources,
                m_peerUserInfo.getSex() == 0 ? R.color.male_color : R.color.female_color, null)).setBold().setFontSize(14, true)
                .append(getString(R.string.chat_message_05)).setForegroundColor(-1).create());
        TextView tvPoint = binding.tvPoint;
        // The string's format placeholder is filled with msg_point, so the default fills it with
        // 30.
        tvPoint.setText(String.format(getString(R.string.chat_message_02), msg_point));
        Activity activity = getActivity();
        // Prefill the input with the last message that was sent
        SharedPreferences sharedPreferences = activity.getSharedPreferences("LastMessage", 0);
        // Same preference file and key that onSend writes; with nothing saved the box starts
        // empty. Mode 0 is MODE_PRIVATE.
        binding.etMessage.setText(sharedPreferences.getString("LastMessage", ""));
    }
    
    /**
     * Both observers are bound to the view's lifecycle, so they are dropped with the view and
     * added again each time onCreateView runs.
     */
    public final void initViewModel() {
        SingleLiveEvent toastEvent = getVModel().getToastMessage();
        toastEvent.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String message) {
                Context context = MessageInputDialogFragment.this.getContext();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
        SingleLiveEvent dismissEvent = getVModel().getSentEvent();
        dismissEvent.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public final void onChanged(Object value) {
                MessageInputDialogFragment.this.dismiss();
            }
        });
    }
    
    public final void onSend() {
        EditText etMessage = dataBinding.etMessage;
        // The text is not trimmed, so "  " has length 2 and is sent; only a truly empty box shows
        // the prompt toast.
        if (etMessage.getText().toString().length() != 0) {
            getVModel().sendMessage(m_peerUserInfo, dataBinding.etMessage.getText().toString());
            // Remember the sent message so the input is prefilled next time
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("LastMessage", 0).edit();
            editor.putString("LastMessage", dataBinding.etMessage.getText().toString());
            editor.commit();
        } else {
            Toast.makeText(getActivity(), R.string.msg_input_message, Toast.LENGTH_SHORT).show();
        }
    }
    
    public final void clearAndDismiss() {
        // Empties only the field; the saved "LastMessage" stays, so the next dialog is prefilled
        // again.
        dataBinding.etMessage.setText("");
        dismiss();
    }
    
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on first creation; after recreation both values are read back from the keys written
        // in onSaveInstanceState.
        if (savedInstanceState != null) {
            m_peerUserInfo = (UserInfo) savedInstanceState.getSerializable("m_peerUserInfo");
            // Keeps the current value (30) if the key is absent.
            msg_point = savedInstanceState.getInt("msg_point", msg_point);
        }
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("m_peerUserInfo", m_peerUserInfo);
        outState.putInt("msg_point", msg_point);
    }

    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // requestFeature has to run before the dialog gets its content, which DialogFragment sets
        // only after onCreateView returns.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Not attached to the container, because DialogFragment installs the returned root in the
        // dialog itself.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_send_message, container, false);
        initDataBinding();
        initViewModel();
        return dataBinding.getRoot();
    }
    
    @java.lang.Override()
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Sizing is done in onStart, once the dialog's window exists: full screen width,
                // height fitted to content, no horizontal margin.
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.horizontalMargin = 0.0F;
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(attributes);
                }
            }
        }
        Dialog backgroundDialog = getDialog();
        if (backgroundDialog != null) {
            Window window = backgroundDialog.getWindow();
            if (window != null) {
                // Transparent window background
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }
    
    public void _$_clearFindViewByIdCache() {
        java.util.HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any cached view lookups once the view is gone.
        _$_clearFindViewByIdCache();
    }
    
    public MessageInputDialogFragment() {
        super();
    }
}
