package com.ixlevex.charge.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixlevex.binding.OptionButtonsBinding;
import com.ixlevex.web.R;

/**
 * Bottom sheet of the profile picture choices (camera, gallery, video profile, default image).
 * A choice closes the sheet and is passed to the listener as the clicked button; Cancel only
 * closes it.
 */
public final class ActionHandler extends BottomSheetDialogFragment {
    private static final int[] CHOICES = {R.id.btCamera, R.id.btGallery, R.id.btVideoProfile, R.id.btDefault};
    private View.OnClickListener listener;

    public static ActionHandler newInstance(View.OnClickListener listener) {
        ActionHandler sheet = new ActionHandler();
        sheet.listener = listener;
        return sheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OptionButtonsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo_select, container, false);
        binding.setItem(this);
        for (int id : CHOICES) {
            binding.getRoot().findViewById(id).setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            });
        }
        return binding.getRoot();
    }
}
