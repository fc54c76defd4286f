/*
 * Shows a dialog after a video call that asks the user to rate the peer on one of four criteria
 * picked at random. The peer comes in through newInstance and is kept in the saved-instance bundle
 * so it survives recreation. initUI wires the layout to this fragment and to the lazily obtained
 * VideoReviewViewModel. onOk hands the rating to the view model, whose report event dismisses the
 * dialog, and destroying the fragment also finishes its host activity.
 */
package com.ixlevex.ui.video;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.ixlevex.binding.VideoStatusBinding;
import com.ixlevex.model.UserInfo;
import com.ixlevex.web.R;

import java.util.HashMap;
import java.util.Random;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 영상통화후 리뷰를 진행하기 위해 띄우는 대화창
 */
public final class VideoReviewFragment extends DialogFragment {

    public static final Companion Companion = new Companion();

    private UserInfo userInfo;
    /**
     * Index from 0 to 3 into the criteria words in initUI. The same number is sent with the
     * rating, so the review is recorded against the criterion the user was shown.
     */
    private int m_nReviewParamIndex;

    private final Lazy<VideoReviewViewModel> vModel = LazyKt.lazy(new ViewModelInitializer(this, null, null));

    private VideoStatusBinding dataBinding;

    private HashMap viewCache;

    private VideoReviewViewModel getVModel() {
        return vModel.getValue();
    }

    private void initUI() {
        // nextInt(4) yields 0 to 3, matching the four entries of ratingInfo, so the lookup below
        // stays in bounds.
        m_nReviewParamIndex = new Random().nextInt(4);
        String[] ratingInfo = {"호감", "신뢰", "매너", "미모"};

        dataBinding.setRatingInfo(this);
        dataBinding.setLifecycleOwner(getViewLifecycleOwner()); //to observe LiveData
        dataBinding.setVideoInfo(getVModel()); //to observe LiveData

        TextView tvNickname = dataBinding.infoText;
        // The nickname and its suffix are bold at 17sp and the question is 15sp. Both sizes are
        // converted to pixels before being passed to the spans.
        tvNickname.setText(
                new SpanUtils()
                        .append(userInfo.getNickName() + "님").setBold().setFontSize(SizeUtils.sp2px(17f))
                        .append("의 " + ratingInfo[m_nReviewParamIndex] + "점수는 어땠나요?").setFontSize(SizeUtils.sp2px(15f))
                        .create()
        );

        getVModel().getToastMessage().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
            }
        });

        // The view model fires this once the review is handled, which closes the dialog.
        getVModel().getUpdateReportEvent().observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                dismiss();
            }
        });
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public final void onCancel() {
        dismiss();
    }

    public final void onOk() {
        // Sends the peer, the shown criterion index and the bar's current rating. The dialog stays
        // open until the report event fires.
        getVModel().doReview(userInfo, m_nReviewParamIndex, dataBinding.ratingBar.getRating());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance sets userInfo on the instance only, so a recreated fragment gets it back
        // from the bundle written in onSaveInstanceState.
        if (savedInstanceState != null) {
            userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("userInfo", userInfo);
    }

    // 뷰 생성되면 련계되는 함수
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature must run before the dialog's content is set, and DialogFragment sets that
        // content after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_review, container, false);

        initUI();
        return dataBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Any dismissal of the review, by OK, cancel or back, ends the activity hosting it.
        getActivity().finish();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Applied in onStart because the dialog window exists by then. A MATCH_PARENT width with
        // WRAP_CONTENT height stretches the dialog across the screen, and the transparent
        // background leaves only the layout's own drawing visible.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.horizontalMargin = 10f;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** The Companion call for Kotlin callers, which cannot reach a Java Companion field. */
    public static VideoReviewFragment newInstance(UserInfo p_peerUserInfo) {
        return Companion.newInstance(p_peerUserInfo);
    }

    public static final class Companion {
        private Companion() {
        }

        public final VideoReviewFragment newInstance(UserInfo p_peerUserInfo) {
            VideoReviewFragment fragment = new VideoReviewFragment();
            // Stored directly on the field rather than in arguments, which is why onCreate
            // restores it from the saved bundle.
            fragment.userInfo = p_peerUserInfo;
            return fragment;
        }
    }
}
