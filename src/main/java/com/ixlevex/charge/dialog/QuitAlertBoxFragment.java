/*
 * A dialog with two toggles, alarm on/off and sound/vibration, kept in two booleans that both
 * start true. setActions(this) hands the fragment to the layout so the layout can call onAlarm,
 * onMode, onCancel and onOK. onOK reports both flags to the listener and dismisses, while onCancel
 * dismisses without reporting. The companion object is the way to build the dialog with a listener
 * attached.
 */
package com.ixlevex.charge.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.ixlevex.web.R;

/**
 * Asks whether to keep the alarm and whether it sounds or vibrates. Build it with
 * companion.create(), which sets m_listener; onOK skips the call when it is unset.
 */
public final class QuitAlertBoxFragment extends androidx.fragment.app.DialogFragment {
    private com.ixlevex.binding.QuitAlertBoxBinding dataBinding;
    private boolean m_bAlarm = true;
    private boolean m_bIsSound = true;
    private kotlin.jvm.functions.Function2<? super java.lang.Boolean, ? super java.lang.Boolean, kotlin.Unit> m_listener;
    private java.util.HashMap _$_findViewCache;
    @org.jetbrains.annotations.NotNull()
    public static final com.ixlevex.charge.dialog.QuitAlertBoxFragment.Companion companion = new Companion();
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dataBinding = DataBindingUtil.inflate(inflater, com.ixlevex.web.R.layout.fragment_quit_alert_box,
                container, false);
        dataBinding.setActions(this);
        return dataBinding.getRoot();
    }
    
    @java.lang.Override()
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.horizontalMargin = 10.0F;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Transparent window background
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
    
    public final void onAlarm() {
        // XOR with true flips the flag, so true becomes false and back.
        m_bAlarm ^= true;
        dataBinding.tvAlarm.setText(m_bAlarm ? "ON" : "OFF");
        // Primary colour while the alarm is on, grey (-5131855) otherwise
        dataBinding.tvAlarm.setTextColor(m_bAlarm
                ? ContextCompat.getColor(getActivity(), R.color.colorPrimary)
                : -5131855);
        // The sound row is disabled while the alarm is off.
        dataBinding.layoutSound.setEnabled(m_bAlarm);
        // With the alarm off the mode reads mute, but m_bIsSound keeps its value. For example,
        // vibration, then alarm off shows mute, and alarm on shows vibration again.
        dataBinding.tvMode.setText(m_bAlarm
                ? m_bIsSound ? com.ixlevex.web.R.string.quit_alert_sound : com.ixlevex.web.R.string.quit_alert_vibration
                : com.ixlevex.web.R.string.quit_alert_mute);
        dataBinding.tvMode.setTextColor(m_bAlarm
                ? ContextCompat.getColor(getActivity(), R.color.colorPrimary)
                : -5131855);
    }
    
    public final void onMode() {
        m_bIsSound ^= true;
        // Only the text changes here; the colour keeps whatever onAlarm last set.
        dataBinding.tvMode.setText(m_bIsSound ? com.ixlevex.web.R.string.quit_alert_sound : com.ixlevex.web.R.string.quit_alert_vibration);
    }
    
    public final void onCancel() {
        dismiss();
    }
    
    public final void onOK() {
        if (m_listener != null) {
            // Arguments go in the order (alarm, sound). After a single onAlarm this is (false,
            // true), so the sound flag is still reported while the alarm is off.
            m_listener.invoke(m_bAlarm, m_bIsSound);
        }
        dismiss();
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
        _$_clearFindViewByIdCache();
    }
    
    public QuitAlertBoxFragment() {
        super();
    }
    
    public static final class Companion {
        
        @org.jetbrains.annotations.NotNull()
        public final com.ixlevex.charge.dialog.QuitAlertBoxFragment create(@org.jetbrains.annotations.NotNull()
        kotlin.jvm.functions.Function2<? super java.lang.Boolean, ? super java.lang.Boolean, kotlin.Unit> p_listener) {
            QuitAlertBoxFragment fragment = new QuitAlertBoxFragment();
            // Set on the private field directly, which the nested class is allowed to do. A copy
            // rebuilt by the system through the no-argument constructor has no listener.
            fragment.m_listener = p_listener;
            return fragment;
        }
        
        /**
         * Private, so the static companion field is the only instance.
         */
        private Companion() {
            super();
        }
    }
}
