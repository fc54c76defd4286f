/*
 * Shows a list of ads in a fragment, loaded through DPAD into a RecyclerView with pull to refresh,
 * and lets the user join an ad or confirm that it is finished. setupViews builds the adapter
 * chain, then uses a stored end time and a permission check to decide whether to load at once or
 * after a dialog. loadAdList fills the data list and attaches the wrapped adapter on its first
 * success. Row clicks go through handleClick, which routes to confirmPartIn or confirmComplete.
 * Their callbacks then replace or remove the row, found by adid through indexOfAd, in the list
 * that dataAdapter holds.
 */
package com.allavan.offerwall;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.allavan.offerwall.bean.DPAdInfo;
import com.genius.baselib.frame.view.widget.AutoSwipeRefreshLayout;
import com.sera.volleyhelper.VolleyHelper;
import com.sera.volleyhelper.imp.OnRequestCallback;

import kit.core.adapter.MultiTypeAdapter;
import kit.core.adapter.base.DelegateAdapter;
import kit.core.adapter.base.ItemViewHolder;
import kit.core.adapter.wrapper.EmptyViewWrapper;
import kit.core.adapter.wrapper.HeaderFooterWrapper;
import app.util.SpUtils;
import kit.core.base.listener.FilteredClickListener;
import kit.core.base.ui.BaseFragment;
import kit.core.base.util.helper.AppUtils;
import kit.core.base.util.helper.ToastUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class DPADOfferwallFragment extends BaseFragment {

    /**
     * Bound in setupViews, but it receives wrappedAdapter only in loadAdList's first successful
     * callback, so the empty view and footer stay hidden until the first load succeeds.
     */
    private RecyclerView recyclerView;
    private AutoSwipeRefreshLayout refreshLayout;
    /**
     * Outermost adapter in the chain attached to the RecyclerView, so every change notification
     * goes through it. No header is ever added, so a position in dataAdapter's list equals its
     * adapter position; adding a header would shift every notifyItemChanged and notifyItemRemoved
     * index used below.
     */
    private HeaderFooterWrapper<DPAdInfo> wrappedAdapter;
    /**
     * Owns the ad list that indexOfAd searches and that the callbacks edit in place.
     */
    MultiTypeAdapter<DPAdInfo> dataAdapter;

    /**
     * Row delegate for entries whose adid is empty, drawn with the separate dpad_item_list_beat
     * layout.
     */
    private class Delga2 implements DelegateAdapter<DPAdInfo> {

        @Override
        public int getItemViewLayoutId() {
            // Layout used for the adid-less row, separate from the regular ad row layout.
            return R.layout.dpad_item_list_beat;
        }

        @Override
        public boolean isForViewType(DPAdInfo item, int position) {
            // An empty or null adid is what marks this special row; items with any adid fall to
            // the other delegate.
            if (TextUtils.isEmpty(item.getAdid())) {
                return true;
            }
            return false;
        }

        @Override
        public void convert(ItemViewHolder holderz, DPAdInfo data, int position) {
            NetworkImageView icon = (NetworkImageView) holderz.getView(R.id.dpad_item_icon);
            if (!TextUtils.isEmpty(data.getIcon())) {
                icon.setImageUrl(data.getIcon(), VolleyHelper.getImageLoader(DPADOfferwallFragment.this.getActivity()));
            }
            // The "becon" preference picks the on or off title and description strings and the
            // selected state of the switch view; it defaults to off when the key was never stored.
            if (SpUtils.getInstance(DPADOfferwallFragment.this.getActivity().getApplicationContext()).getBoolean("becon", false)) {
                holderz.setText(R.id.dpad_item_title, DPADOfferwallFragment.this.getString(R.string.dpad_beat_title_on));
                holderz.setText(R.id.dpad_item_des, DPADOfferwallFragment.this.getString(R.string.dpad_beat_des_on));
                holderz.getView(R.id.dpad_item_switch).setSelected(true);
            } else {
                holderz.setText(R.id.dpad_item_title, DPADOfferwallFragment.this.getString(R.string.dpad_beat_title_off));
                holderz.setText(R.id.dpad_item_des, DPADOfferwallFragment.this.getString(R.string.dpad_beat_des_off));
                holderz.getView(R.id.dpad_item_switch).setSelected(false);
            }

            holderz.setOnClickListener(R.id.dpad_item_layout, new FilteredClickListener() {
                @Override
                public void onFilterdClick(View v) {
                }
            });
        }
    }

    /**
     * Delegate for regular ad rows. isForViewType accepts every item, so which delegate draws an
     * adid-less item depends on how MultiTypeAdapter picks among registered delegates.
     */
    private class Delga implements DelegateAdapter<DPAdInfo> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.dpad_item_list;
        }

        @Override
        public boolean isForViewType(DPAdInfo item, int position) {
            return true;
        }

        /**
         * Routes a tap by state. A joined CPI ad goes to the install check and then
         * confirmComplete. A joined non-CPI ad falls through to the final branch and goes to
         * confirmPartIn. An ad not yet joined whose reward text matches the pattern first shows
         * DPDetailDialog; any other unjoined ad goes straight to confirmPartIn.
         */
        private void handleClick(DPAdInfo data) {
            if (data.isParted()) {
                // The revenue type is compared ignoring case, so "CPI" and "cpi" both qualify.
                if (data.isParted() && data.getRevenue_type().toLowerCase().equalsIgnoreCase("cpi")) {
                    // With no package name there is nothing to look up, so completion is confirmed
                    // without an install check.
                    if (!TextUtils.isEmpty(data.getPackage_name())) {
                        // A null PackageInfo means the app is not installed. The dialog's OK opens
                        // the landing URL, and the early return keeps confirmComplete from
                        // running.
                        if (AppUtils.getPackageInfo(DPADOfferwallFragment.this.getActivity(), data.getPackage_name()) == null) {
                            DialogUtils.showDialog(DPADOfferwallFragment.this.getActivity(), 0,
                                    "아직 앱 설치가 되지 않았습니다. 스토어로 이동할까요?", false,
                                    android.R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            AppUtils.openUrl(DPADOfferwallFragment.this.getActivity(), data.getLanding_url());
                                        }
                                    }, android.R.string.cancel, null, null);
                            return;
                        }
                    }
                    DPADOfferwallFragment.this.confirmComplete(data);
                    return;
                }
            } else {
                // Matches any run of digits, commas and dots followed by exactly one word
                // character at the end. For example, "1,000P" matches, but "1,000 P" does not
                // because of the space.
                String expp = "^[0-9,.]*\\w$";
                if (Pattern.matches(expp, data.getRwd())) {
                    DPDetailDialog dialog = new DPDetailDialog(DPADOfferwallFragment.this.getActivity(), data);
                    dialog.setonConfirmListener(new FilteredClickListener() {
                        @Override
                        public void onFilterdClick(View v) {
                            // Re-reads isParted when the user confirms the dialog rather than at
                            // the time the dialog was built, so it runs the same install check and
                            // completion path as a direct tap.
                            if (data.isParted()) {
                                if (data.isParted() && data.getRevenue_type().toLowerCase().equalsIgnoreCase("cpi")) {
                                    if (!TextUtils.isEmpty(data.getPackage_name())) {
                                        if (AppUtils.getPackageInfo(DPADOfferwallFragment.this.getActivity(), data.getPackage_name()) == null) {
                                            DialogUtils.showDialog(DPADOfferwallFragment.this.getActivity(), 0,
                                                    "아직 앱 설치가 되지 않았습니다. 스토어로 이동할까요?", false,
                                                    android.R.string.ok, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            AppUtils.openUrl(DPADOfferwallFragment.this.getActivity(), data.getLanding_url());
                                                        }
                                                    }, android.R.string.cancel, null, null);
                                            return;
                                        }
                                    }
                                    DPADOfferwallFragment.this.confirmComplete(data);
                                    return;
                                }
                            }
                            // Reached when the ad is not joined, or when it is joined but not CPI.
                            DPADOfferwallFragment.this.confirmPartIn(data);
                        }
                    });
                    dialog.show();
                    return;
                }
            }

            // Shared tail for joined ads and for unjoined ads whose reward text fails the pattern;
            // only the joined CPI case goes to completion.
            if (data.isParted() && data.getRevenue_type().toLowerCase().equalsIgnoreCase("cpi")) {
                if (!TextUtils.isEmpty(data.getPackage_name())) {
                    if (AppUtils.getPackageInfo(DPADOfferwallFragment.this.getActivity(), data.getPackage_name()) == null) {
                        DialogUtils.showDialog(DPADOfferwallFragment.this.getActivity(), 0,
                                "아직 앱 설치가 되지 않았습니다. 스토어로 이동할까요?", false,
                                android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AppUtils.openUrl(DPADOfferwallFragment.this.getActivity(), data.getLanding_url());
                                    }
                                }, android.R.string.cancel, null, null);
                        return;
                    }
                }
                DPADOfferwallFragment.this.confirmComplete(data);
                return;
            } else {
                DPADOfferwallFragment.this.confirmPartIn(data);
                return;
            }
        }

        @Override
        public void convert(ItemViewHolder holderz, DPAdInfo data, int position) {
            NetworkImageView icon = (NetworkImageView) holderz.getView(R.id.dpad_item_icon);
            if (!TextUtils.isEmpty(data.getIcon())) {
                icon.setImageUrl(data.getIcon(), VolleyHelper.getImageLoader(DPADOfferwallFragment.this.getActivity()));
            }
            // Any exception from filling the three text views is printed and ignored, so the
            // confirm button and click listeners below are still set up.
            try {
                holderz.setText(R.id.dpad_item_title, "" + data.getTitle());
                holderz.setText(R.id.dpad_item_des, "" + data.getDescription());
                holderz.setText(R.id.dpad_item_type, "" + data.getRevenue_type_str());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Joined ads show the confirm label on a pressed-style background with white text.
            // Other ads show the reward text on the default background in blue.
            if (data.isParted()) {
                holderz.setTextColor(R.id.dpad_item_confirm, Color.parseColor("#ffffffff"));
                holderz.setBackgroundRes(R.id.dpad_item_confirm, R.drawable.dpad_bg_round_blue_press);
                holderz.setText(R.id.dpad_item_confirm, DPADOfferwallFragment.this.getString(R.string.dpad_confirm));
            } else {
                holderz.setBackgroundRes(R.id.dpad_item_confirm, R.drawable.dpad_bg_round_blue_default);
                holderz.setTextColor(R.id.dpad_item_confirm, Color.parseColor("#059ce6"));
                holderz.setText(R.id.dpad_item_confirm, "" + data.getRwd());
            }
            // The whole row and the confirm button both run the same handleClick.
            holderz.setOnClickListener(R.id.dpad_item_layout, new FilteredClickListener() {
                @Override
                public void onFilterdClick(View v) {
                    handleClick(data);
                }
            });
            holderz.setOnClickListener(R.id.dpad_item_confirm, new FilteredClickListener() {
                @Override
                public void onFilterdClick(View v) {
                    handleClick(data);
                }
            });
        }
    }

    /**
     * Shows a loading message and asks DPAD to register participation. The callback's onComplete
     * dismisses that loading message.
     */
    private void confirmPartIn(final DPAdInfo info) {
        DPADOfferwallFragment.this.showMessageLoading("참여 신청중 입니다.");
        DPAD.conFirmPartIn(DPADOfferwallFragment.this.getActivity(), info, new AdPartCallBack() {
            @Override
            public void onComplete() {
                DPADOfferwallFragment.this.cancleMessageLoading();
            }

            @Override
            public void onSuccess(DPAdInfo item) {
                // Opens the landing URL of the ad that was tapped, then swaps in the updated item
                // the server returned so the row redraws with its joined state.
                AppUtils.openUrl(DPADOfferwallFragment.this.getActivity(), info.getLanding_url());
                int target = indexOfAd(info);
                if (target != -1) {
                    dataAdapter.getData().set(target, item);
                    wrappedAdapter.notifyItemChanged(target);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Code -1 drops the row from the list; any other failure code only shows a toast
                // and keeps the row.
                if (code == -1) {
                    ToastUtils.show(DPADOfferwallFragment.this.getActivity(), " 참여할 수 없습니다." + msg);
                    int target = indexOfAd(info);
                    if (target != -1) {
                        dataAdapter.getData().remove(target);
                        wrappedAdapter.notifyItemRemoved(target);
                    }
                } else {
                    ToastUtils.show(DPADOfferwallFragment.this.getActivity(), "참여신청했으나 실패했습니다." + msg);
                }
            }
        });
    }

    /**
     * Shows a loading message and asks DPAD to confirm the ad is finished. On success the row is
     * removed.
     */
    private void confirmComplete(final DPAdInfo info) {
        DPADOfferwallFragment.this.showMessageLoading("완료 확인중 입니다.");
        DPAD.conFirmComplete(DPADOfferwallFragment.this.getActivity(), info, new AdComCallBack() {
            @Override
            public void onComplete() {
                DPADOfferwallFragment.this.cancleMessageLoading();
            }

            @Override
            public void onSuccess(String msg) {
                // The server message is shown only when it is non-empty.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(DPADOfferwallFragment.this.getActivity(), msg);
                }
                int target = indexOfAd(info);
                if (target != -1) {
                    dataAdapter.getData().remove(target);
                    wrappedAdapter.notifyItemRemoved(target);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (code == -1) {
                    ToastUtils.show(DPADOfferwallFragment.this.getActivity(), " 완료확인 할 수 없습니다.\n" + msg);
                    int target = indexOfAd(info);
                    if (target != -1) {
                        dataAdapter.getData().remove(target);
                        wrappedAdapter.notifyItemRemoved(target);
                    }
                } else {
                    ToastUtils.show(DPADOfferwallFragment.this.getActivity(), "완료 확인 실패했습니다.\n" + msg);
                    AppUtils.openUrl(DPADOfferwallFragment.this.getActivity(), info.getLanding_url());
                }
            }
        });
    }

    /**
     * Linear search by adid that returns the first match, or -1 for a null info or no match.
     * TextUtils.equals treats two null adids as equal.
     */
    private int indexOfAd(DPAdInfo info) {
        if (info == null) {
            return -1;
        }
        for (int i = 0; i < dataAdapter.getData().size(); i++) {
            if (TextUtils.equals(dataAdapter.getData().get(i).getAdid(), info.getAdid())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * When "allow_policu" is true, stores a time one hour ahead (60 * 60 * 1000 = 3,600,000 ms).
     * setupViews compares against it on the next start.
     */
    @Override
    protected void onStopSavePolicy() {
        if (SpUtils.getInstance(DPADOfferwallFragment.this.getActivity().getApplicationContext()).getBoolean("allow_policu", false)) {
            SpUtils.getInstance(DPADOfferwallFragment.this.getActivity().getApplicationContext()).putLong("end_time", System.currentTimeMillis() + 60 * 60 * 1000);
        }
        super.onStopSavePolicy();
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        // Both title bars are hidden; this fragment shows only the list, the help text and the
        // refresh layout.
        setContentView(R.layout.dpad_activity);

        findViewBId(R.id.dpad_title_layout).setVisibility(View.GONE);
        findViewBId(R.id.dpad_title_layout_bottom).setVisibility(View.GONE);
        TextView dpad_qaview = (TextView) findViewBId(R.id.dpad_qaview);
        refreshLayout = (AutoSwipeRefreshLayout) findViewBId(R.id.dpad_autorefresh);
        // A pull runs loadAdList directly when checkPermissionAgree returns true. Otherwise it
        // loads only if the callback later reports that permission was granted.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!DPAD.checkPermissionAgree(DPADOfferwallFragment.this.getActivity(), new OnRequestCallback() {
                    @Override
                    public void onResult(boolean isPermissionGranted) {
                        if (isPermissionGranted) {
                            loadAdList();
                        }
                    }
                })) {
                    return;
                }
                loadAdList();
            }
        });
        recyclerView = (RecyclerView) findViewBId(R.id.dpad_recyclerview);
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(DPADOfferwallFragment.this.getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        Spanned dpad_qa = null;
        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists from API 24 (N); older
        // versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dpad_qa = Html.fromHtml(getString(R.string.dpad_qa_txt), Html.FROM_HTML_MODE_LEGACY);
        } else {
            dpad_qa = Html.fromHtml(getString(R.string.dpad_qa_txt));
        }
        dpad_qaview.setText(dpad_qa);

        dpad_qaview.setOnClickListener(new FilteredClickListener() {
            @Override
            public void onFilterdClick(View v) {
                Intent intent = new Intent(DPADOfferwallFragment.this.getActivity(), DPADQaActivity.class);
                // NEW_TASK is set because startActivity is called with that flag, and any fragment
                // arguments are forwarded to DPADQaActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (DPADOfferwallFragment.this.getArguments() != null) {
                    intent.putExtras(DPADOfferwallFragment.this.getArguments());
                }
                DPADOfferwallFragment.this.getActivity().startActivity(intent);
            }
        });

        // Chain from inside out: MultiTypeAdapter picks the row delegate, EmptyViewWrapper shows
        // emptyView when there is no data, and HeaderFooterWrapper appends the DPAD help footer.
        dataAdapter = new MultiTypeAdapter<>(DPADOfferwallFragment.this.getActivity(), new ArrayList<DPAdInfo>());
        // Delga is registered before Delga2.
        dataAdapter.addDelegate(new Delga());
        dataAdapter.addDelegate(new Delga2());
        EmptyViewWrapper adapterWithEmptyView = new EmptyViewWrapper<>(dataAdapter);
        View emptyView = LayoutInflater.from(DPADOfferwallFragment.this.getActivity()).inflate(R.layout.dpad_item_empty, null);
        // -1 is MATCH_PARENT for both width and height, so the empty message fills the list area.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        TextView emptyView_tex = (TextView) emptyView.findViewById(R.id.id_empty_view);
        emptyView_tex.setText(getString(R.string.dpad_empty_list));
        adapterWithEmptyView.setEmptyView(emptyView);
        wrappedAdapter = new HeaderFooterWrapper<>(adapterWithEmptyView);

        DpadQaLayout layout = DPAD.getQaView(DPADOfferwallFragment.this.getActivity());
        wrappedAdapter.addFooterView(layout);

        // When the permission check returns false, loading starts only through its callback after
        // a grant.
        if (DPAD.checkPermissionAgree(DPADOfferwallFragment.this.getActivity(), new OnRequestCallback() {
            @Override
            public void onResult(boolean isPermissionGranted) {
                if (isPermissionGranted) {
                    refreshLayout.autoRefresh();
                }
            }
        })) {

            // end_time is 0 when onStopSavePolicy never stored it, and then the list refreshes at
            // once. Within an hour of the last stop it also refreshes at once. After that hour has
            // passed, DPAD.showdialog runs first and the refresh happens only if its callback
            // reports a grant.
            long beatEndTime = SpUtils.getInstance(DPADOfferwallFragment.this.getActivity().getApplicationContext()).getLong("end_time", 0);
            if (beatEndTime != 0) {
                if (System.currentTimeMillis() > beatEndTime) {
                    DPAD.showdialog(DPADOfferwallFragment.this.getActivity(), new OnRequestCallback() {
                        @Override
                        public void onResult(boolean isPermissionGranted) {
                            if (isPermissionGranted) {
                                refreshLayout.autoRefresh();
                            }
                        }
                    });
                } else {
                    refreshLayout.autoRefresh();
                }
            } else {
                refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Fetches the ad list. onComplete always stops the refresh spinner, guarded in case
     * refreshLayout is not yet set.
     */
    private void loadAdList() {
        DPAD.getAdList(DPADOfferwallFragment.this.getActivity(), new AdListCallBack() {
            @Override
            public void onComplete() {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(List<DPAdInfo> mdata) {
                // Replaces the whole list. The first success attaches wrappedAdapter; later
                // successes only notify it, since it is already attached.
                dataAdapter.setData(mdata);
                if (recyclerView.getAdapter() == null) {
                    recyclerView.setAdapter(wrappedAdapter);
                } else {
                    wrappedAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

}
