/*
 * Backs a screen where the current user claims a daily check-in point reward and which decides
 * whether a gifticon refund option is shown. checkin raises dataLoading, calls the check-in
 * endpoint, and in either callback clears loading before reporting through toastMessage. On
 * success it also writes the new point total into the shared MyInfo and posts PointsChangedEvent
 * on the default EventBus so subscribers can react. The refund flag is worked out from MyInfo the
 * first time it is read and then reused.
 */
package com.ixlevex.ui.more;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.AppConfig;
import com.ixlevex.model.FmError;
import com.ixlevex.model.FmUserPoint;
import com.ixlevex.model.MyInfo;
import com.ixlevex.network.api.ApiCallback;
import com.ixlevex.network.api.ApiService;
import com.ixlevex.util.PointsChangedEvent;
import com.ixlevex.util.SingleLiveEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public final class MoreViewModel extends AndroidViewModel {

    private final MyInfo myInfo;

    private final ApiService api;

    private final MutableLiveData<Boolean> dataLoading = new MutableLiveData<>();
    private final SingleLiveEvent<String> toastMessage = new SingleLiveEvent<>();

    // Computed once, on first access
    private final Lazy refundGifticonFeatureVisible$delegate = LazyKt.lazy(new RefundFeatureCheck());

    /**
     * The first call runs RefundFeatureCheck. Later calls return the cached Boolean even if
     * MyInfo's sex or refund flag change afterwards.
     */
    public final boolean getRefundGifticonFeatureVisible() {
        Lazy delegate = this.refundGifticonFeatureVisible$delegate;
        return ((Boolean) delegate.getValue()).booleanValue();
    }

    public MoreViewModel(Application context, MyInfo me, ApiService api) {
        super(context);
        this.myInfo = me;
        this.api = api;
    }

    /**
     * Static accessor that the callback and RefundFeatureCheck inner classes use to reach myInfo.
     */
    public static final MyInfo getMyInfo(MoreViewModel viewModel) {
        return viewModel.myInfo;
    }

    public final void checkin() {
        // Loading goes true before the request is enqueued, and each callback resets it first, so
        // neither outcome leaves it stuck on.
        this.dataLoading.setValue(true);
        this.api.checkIn(this.myInfo.getUserId()).enqueue(new ApiCallback<FmUserPoint>() {
            @Override
            public void onSuccess(FmUserPoint response) {
                MoreViewModel.this.getDataLoading().setValue(false);
                MyInfo info = MoreViewModel.getMyInfo(MoreViewModel.this);
                FmUserPoint.Body body = response.getBody();
                // A missing body throws after loading was already cleared, so no points update,
                // toast or event happens.
                if (body == null) {
                    throw new NullPointerException();
                }

                info.setPoints(body.getPoint());
                // The message shows AppConfig's configured reward, not the server's point value.
                // With a reward of 10, %d becomes "10P".
                Object[] args = new Object[]{AppConfig.getCheckinPoint()};
                String message = String.format("출석체크 보상 %dP 획득!\n내일도 출석체크! 잊지마세요~", Arrays.copyOf(args, args.length));
                MoreViewModel.this.getToastMessage().setValue(message);
                EventBus.getDefault().post(new PointsChangedEvent());
            }

            @Override
            public void onError(FmError response) {
                MoreViewModel.this.getDataLoading().setValue(false);
                MoreViewModel.this.getToastMessage().setValue(response.getMsg());

            }
        });
    }

    public final MutableLiveData<Boolean> getDataLoading() {
        return this.dataLoading;
    }

    public final SingleLiveEvent<String> getToastMessage() {
        return this.toastMessage;
    }

    /**
     * Supplies the lazy value. invoke boxes checkVisible's result because Function0 returns
     * Object.
     */
    final class RefundFeatureCheck implements Function0 {

        @Override
        public Object invoke() {
            return Boolean.valueOf(this.checkVisible());
        }

        // The flavor comparison is always true in the web build
        public final boolean checkVisible() {
            // With the flavor test true, refund_visible is never consulted: sex 1 shows the
            // feature and any other sex value hides it.
            return MoreViewModel.getMyInfo(MoreViewModel.this).getSex() == 1 && ("web".equals("web") || MoreViewModel.getMyInfo(MoreViewModel.this).getRefund_visible() == 1);
        }
    }

}
