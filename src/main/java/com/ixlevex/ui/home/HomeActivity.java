/*
 * Hosts the main screen: it inflates a data-bound layout, swaps one tab fragment at a time into a
 * content frame, and shows the toast messages of a Koin-provided view model. A main-thread handler
 * checks every minute whether the XMPP endpoint should start, which it does only while the user
 * info is valid and the activity is in front. Location runs as a chain: the Google API client
 * connects, permissions are checked, and location settings are verified or the user is asked to
 * fix them. Then the last known fix, or a single fresh update, goes to the view model. Back
 * presses pop fragments, close the drawer or ask to quit, and quitting saves alarm choices, stops
 * XMPP and finishes.
 */
package com.ixlevex.ui.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.ixlevex.AppConfig;
import com.ixlevex.binding.ActivityHomeBinding;
import com.ixlevex.charge.dialog.QuitAlertBoxFragment;
import com.ixlevex.live.LiveFragment;
import com.ixlevex.ui.rank.RankFragment;
import com.ixlevex.talk.TalkFragment;
import com.ixlevex.model.MyInfo;
import com.ixlevex.ui.message.RecentMessageFragment;
import com.ixlevex.ui.more.history.HistoryActivity;
import com.ixlevex.ui.photo.PhotoFragment;
import com.ixlevex.web.R;
import com.ixlevex.xmpp.XmppEndPoint;

import java.util.Iterator;

import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.koin.android.ext.android.ComponentCallbackExtKt;

import pub.devrel.easypermissions.EasyPermissions;

public final class HomeActivity extends com.ixlevex.ui.common.BaseActivity {
    /**
     * Request code passed to startResolutionForResult and matched in onActivityResult, so that
     * only the location-settings resolution triggers a new location fetch.
     */
    private static int RESOLUTION_REQUEST_CODE = 1;
    /**
     * Resolves HomeViewModel through ViewModelGetter on first access; the lazy then keeps that
     * instance for this activity object.
     */
    @org.jetbrains.annotations.NotNull()
    private final kotlin.Lazy vModel$delegate;
    /**
     * Inflates activity_home through setContentView on first access, so the first getDataBinding
     * call (initDataBinding in onCreate) is what installs the layout.
     */
    @org.jetbrains.annotations.NotNull()
    private final kotlin.Lazy dataBinding$delegate;
    /**
     * me and xmpp are looked up from Koin's root scope when the activity object is constructed,
     * before onCreate runs.
     */
    private final com.ixlevex.model.MyInfo me;
    private final com.ixlevex.xmpp.XmppEndPoint xmpp;
    /**
     * True between onResume and onPause; tryXmppEndPointStart checks it so the minute timer starts
     * XMPP only while the screen is in front.
     */
    private boolean m_bHomeActivityIsFront;
    /**
     * Null until initLocationAPI runs, hence the null check in onDestroy.
     */
    private com.google.android.gms.location.FusedLocationProviderClient mFusedLocationClient;
    /**
     * Built once in initLocationAPI; its onConnected callback starts the location chain.
     */
    private com.google.android.gms.common.api.GoogleApiClient mGoogleApiClient;
    @org.jetbrains.annotations.NotNull()
    private android.os.Handler m_hXmppMonitoringTimer;
    @org.jetbrains.annotations.NotNull()
    private java.lang.Runnable m_xmppMonitorRunnable;
    @org.jetbrains.annotations.NotNull()
    private com.google.android.gms.location.LocationCallback mLocationCallback;
    public static final com.ixlevex.ui.home.HomeActivity.Companion Companion = new Companion();
    
    private final com.ixlevex.ui.home.HomeViewModel getVModel() {
        return (HomeViewModel) vModel$delegate.getValue();
    }
    
    private final com.ixlevex.binding.ActivityHomeBinding getDataBinding() {
        return (ActivityHomeBinding) dataBinding$delegate.getValue();
    }
    
    /**
     * Always creates a new fragment and replaces whatever flContent holds, tagged with the tab's
     * localized name. Only Photo, Message and Rank set the activity title here.
     */
    public final void selectTab(@org.jetbrains.annotations.NotNull()
    com.ixlevex.ui.home.HomeActivity.MainTab tab) {
        Fragment fragment;
        String tag;
        switch (tab) {
            case Live:
                fragment = LiveFragment.Companion.newInstance();
                tag = getString(R.string.live);
                break;
            case Talk:
                fragment = TalkFragment.Companion.newInstance();
                tag = getString(R.string.talk);
                break;
            case Photo:
                setTitle(R.string.photo);
                fragment = PhotoFragment.Companion.newInstance();
                tag = getString(R.string.photo);
                break;
            case Message:
                setTitle(R.string.message);
                fragment = RecentMessageFragment.Companion.newInstance();
                tag = getString(R.string.message);
                break;
            case Rank:
                setTitle(R.string.rank);
                fragment = RankFragment.Companion.newInstance();
                tag = getString(R.string.rank);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Nothing is added to the back stack, so tab switches leave the count that onBackPressed
        // checks unchanged; commit() is scheduled, so the fragment attaches on a later main-loop
        // pass.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flContent, fragment, tag);
        transaction.commit();
        getVModel().getSelectedTab().setValue(tab);
        // nonLiveTabSelected is only ever set to true here; for example, choosing Photo and then
        // Live leaves it true while selectedTab becomes Live.
        if (tab != MainTab.Live) {
            getVModel().getNonLiveTabSelected().setValue(true);
        }
    }
    
    /**
     * Returns true only when the client is connected and both permissions are granted; it then
     * also starts the settings check.
     */
    private final boolean checkLocationPermissions() {
        // A null or not yet connected client returns false without looking at permissions; a
        // missing permission also returns false, and no permission request is made here.
        if (mGoogleApiClient != null) {
            // connection state of the GoogleApiClient
            if (mGoogleApiClient.isConnected()) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    checkLocationSetting();
                    return true;
                }
                return false;
            }
        }
        return false;
    }
    
    /**
     * Asks the settings client whether a one-second location request can be served with the
     * device's current settings. Success goes straight to fetching a location, a resolvable
     * failure offers the user a dialog, and any other failure ends the chain silently.
     */
    public final void checkLocationSetting() {
        LocationRequest request = LocationRequest.create();
        request.setInterval(1000L);
        request.setFastestInterval(1000L);
        request.setPriority(100);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(request);
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        // The listeners are registered with this activity, so the Tasks API drops them when the
        // activity stops.
        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public final void onSuccess(LocationSettingsResponse response) {
                getLastLocationOrRequestLocation();
            }
        });
        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public final void onFailure(Exception e) {
                if (e instanceof ResolvableApiException) {
                    promptLocationEnable((ResolvableApiException) e);
                }
            }
        });
    }
    
    /**
     * Non-cancelable dialog: the positive button launches the system resolution for e, whose
     * outcome comes back in onActivityResult under the resolution request code; the negative
     * button only dismisses through the shared CancelClickListener.
     */
    private final void promptLocationEnable(com.google.android.gms.common.api.ResolvableApiException e) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.msg_location_service_enable_confirm).setCancelable(false)
                .setPositiveButton("\uc608", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                // If the resolution intent cannot be sent, the exception is swallowed and no
                // location is fetched.
                try {
                    e.startResolutionForResult(HomeActivity.this, HomeActivity.Companion.getResolutionRequestCode());
                } catch (IntentSender.SendIntentException ignored) {
                }
            }
        }).setNegativeButton("\uc544\ub2c8\uc694", CancelClickListener.INSTANCE);
        Dialog dialog = builder.create();
        dialog.show();
    }
    
    /**
     * Uses the cached last location when there is one. A null fix falls back to requesting updates
     * at one-second intervals, and mLocationCallback stops those updates after the first result.
     */
    private final void getLastLocationOrRequestLocation() {
        mFusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
            @Override
            public final void onSuccess(Location location) {
                if (location != null) {
                    getVModel().updateLocation(location);
                } else {
                    LocationRequest request = LocationRequest.create();
                    request.setInterval(1000L);
                    request.setFastestInterval(1000L);
                    request.setPriority(100);
                    // Permissions are checked again because requestLocationUpdates needs them;
                    // without both, the null case ends with no location.
                    if (ContextCompat.checkSelfPermission(HomeActivity.this,
                            "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(HomeActivity.this,
                            "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                        // A null Looper delivers callbacks on the calling thread, here the main
                        // thread that runs this success listener.
                        mFusedLocationClient.requestLocationUpdates(request, getMLocationCallback(), null);
                    }
                }
            }
        });
    }
    
    /**
     * Used by the quit dialog in onBackPressed: registers the device through the view model, stops
     * the XMPP endpoint, then finishes the activity.
     */
    public final void exitApplication() {
        getVModel().registerDevice();
        xmpp.stop(false, null);
        finish();
    }
    
    /**
     * Creates a fresh fused client on every call but builds the GoogleApiClient only once.
     * connect() is asynchronous, and onConnected then runs checkLocationPermissions.
     */
    private final void initLocationAPI() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        if (mGoogleApiClient == null) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
            builder.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                @Override
                public void onConnected(Bundle bundle) {
                    checkLocationPermissions();
                }

                @Override
                public void onConnectionSuspended(int cause) {
                }
            });
            builder.addOnConnectionFailedListener(ConnectionFailedListener.INSTANCE);
            builder.addApi(LocationServices.API);
            mGoogleApiClient = builder.build();
        }
        if (mGoogleApiClient != null) {
            // isConnected() reports the connection state, connect() opens the connection
            if (!mGoogleApiClient.isConnected()) {
                mGoogleApiClient.connect();
            }
        }
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.google.android.gms.location.LocationCallback getMLocationCallback() {
        return mLocationCallback;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final android.os.Handler getM_hXmppMonitoringTimer() {
        return m_hXmppMonitoringTimer;
    }
    
    /**
     * Must run first in onCreate, because the first getDataBinding call inflates the layout whose
     * flContent selectTab fills. Setting the lifecycle owner lets LiveData bound in the layout
     * update the views.
     */
    public final void initDataBinding() {
        getDataBinding().setActivity(this);
        getDataBinding().setViewModel(getVModel());
        getDataBinding().setLifecycleOwner(this);
    }
    
    /**
     * Observes toast messages for this activity's lifecycle and opens Live as the starting tab.
     */
    public final void initViewModel() {
        getVModel().getToastMessage().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String message) {
                Toast.makeText(HomeActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
        selectTab(MainTab.Live);
    }
    
    /**
     * post() only queues the monitor, so the stop below runs first and the first start attempt
     * comes on a later main-loop pass; if that attempt's conditions fail, the next one waits a
     * minute.
     */
    public final void initXmpp() {
        m_hXmppMonitoringTimer.post(m_xmppMonitorRunnable);
        xmpp.stop(false, null);
    }
    
    public final void onHistory() {
        startActivity(new Intent(this, HistoryActivity.class));
    }
    
    public final void onJjim() {
        startActivity(new Intent(this, JjimActivity.class));
    }
    
    public final void onMore() {
        getDataBinding().drawerLayout.openDrawer(getDataBinding().navigationView);
    }
    
    /**
     * All three conditions must hold: valid user info, an endpoint not already started, and the
     * activity in front. Otherwise nothing happens until the next timer tick.
     */
    public final void tryXmppEndPointStart() {
        if (me.isValid() && !xmpp.isStarted() && m_bHomeActivityIsFront) {
            xmpp.start();
        }
    }
    
    @java.lang.Override()
    protected void onActivityResult(int requestCode, int resultCode, @org.jetbrains.annotations.Nullable()
    android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of -1 is the platform's RESULT_OK, so a declined or cancelled resolution
        // ends the location chain.
        if (requestCode == RESOLUTION_REQUEST_CODE && resultCode == -1) {
            getLastLocationOrRequestLocation();
        }
    }
    
    @java.lang.Override()
    public void onBackPressed() {
        // The order matters: a fragment back stack is popped first, an open drawer is closed next,
        // and only otherwise does the quit dialog appear.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (getDataBinding().drawerLayout.isDrawerOpen(getDataBinding().navigationView)) {
            getDataBinding().drawerLayout.closeDrawer(getDataBinding().navigationView);
        } else {
            // The dialog callback receives two checkbox states, stores them as alarm settings and
            // then exits; it returns Unit because it implements a Kotlin function type.
            QuitAlertBoxFragment.companion.create((firstChecked, secondChecked) -> {
                getVModel().updateAlarmSettings(firstChecked, secondChecked);
                exitApplication();
                return Unit.INSTANCE;
            }).show(getSupportFragmentManager(), null);
        }
    }
    
    @java.lang.Override()
    protected void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app.charge.NoticeFragment.NoticeLoader.load(this, 0, AppConfig.getNoticeClass(), "web", false);
        initDataBinding();
        initViewModel();
        initXmpp();
        initLocationAPI();
        // Pairs with the unregister in onDestroy; onPointUpdateEvent receives events only while
        // registered.
        EventBus.getDefault().register(this);
        // Show the tutorial unless it was hidden until a later time
        if (getSharedPreferences("tutorial", 0).getLong("hide_until", 0L) < System.currentTimeMillis()) {
            // A missing hide_until reads as 0, so the tutorial shows until a later time is stored;
            // for example, a stored time one hour ahead skips it for that hour.
            startActivity(new Intent(this, TutorialActivity.class));
        }
    }
    
    @java.lang.Override()
    protected void onDestroy() {
        // Removing the callbacks breaks the self-reposting monitor chain, which would otherwise
        // keep running and keep a reference to this activity after destroy.
        m_hXmppMonitoringTimer.removeCallbacks(m_xmppMonitorRunnable);
        if (mFusedLocationClient != null) {
            // Covers the case where a fresh update was requested but no result has arrived yet.
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    
    @java.lang.Override()
    protected void onPause() {
        // Clearing the flag makes later timer ticks skip starting XMPP; it does not stop an
        // endpoint that is already running.
        m_bHomeActivityIsFront = false;
        super.onPause();
    }
    
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onPointUpdateEvent(@org.jetbrains.annotations.NotNull()
    com.ixlevex.util.PointsChangedEvent event) {
        // Re-evaluates every binding expression, so the displayed values are read again from the
        // bound objects; it is delivered on the main thread.
        getDataBinding().invalidateAll();
    }
    
    @java.lang.Override()
    public void onRequestPermissionsResult(int requestCode, @org.jetbrains.annotations.NotNull()
    java.lang.String[] permissions, @org.jetbrains.annotations.NotNull()
    int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to EasyPermissions with this activity as the receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    
    @java.lang.Override()
    protected void onResume() {
        super.onResume();
        m_bHomeActivityIsFront = true;
    }
    
    public HomeActivity() {
        super();
        // Because setContentView sits inside the lazy, the layout is installed on first access,
        // not at construction.
        dataBinding$delegate = LazyKt.lazy(() -> DataBindingUtil.setContentView(HomeActivity.this, R.layout.activity_home));
        // Null qualifier and parameters request the default HomeViewModel definition.
        vModel$delegate = LazyKt.lazy(new ViewModelGetter(this, null, null));
        me = (MyInfo) ComponentCallbackExtKt.getKoin(this).getRootScope()
                .get(Reflection.getOrCreateKotlinClass(MyInfo.class), null, null);
        xmpp = (XmppEndPoint) ComponentCallbackExtKt.getKoin(this).getRootScope()
                .get(Reflection.getOrCreateKotlinClass(XmppEndPoint.class), null, null);
        // The no-argument Handler binds to the constructing thread's looper, which is the main
        // thread for an activity.
        m_hXmppMonitoringTimer = new Handler();
        // Checks the XMPP connection once a minute
        m_xmppMonitorRunnable = new Runnable() {
            @Override
            public void run() {
                tryXmppEndPointStart();
                // Reposts itself after each check, so the chain continues until onDestroy removes
                // it.
                getM_hXmppMonitoringTimer().postDelayed(this, 60000);
            }
        };
        // Takes the first reported location and stops further updates
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Only the first location in the batch is used; an empty batch leaves the updates
                // running.
                Iterator<Location> iterator = locationResult.getLocations().iterator();
                if (iterator.hasNext()) {
                    Location location = iterator.next();
                    getVModel().updateLocation(location);
                    // Removing this callback after one result makes the request one-shot.
                    mFusedLocationClient.removeLocationUpdates(this);
                }
            }
        };
    }
    
    /**
     * Each constant maps to exactly one fragment in selectTab; initViewModel opens Live first.
     */
    public static enum MainTab {
        Live,
        Talk,
        Photo,
        Rank,
        Message;
        
        MainTab() {
        }
    }
    
    public static final class Companion {
        
        /**
         * Used by the dialog listener in promptLocationEnable, so the code sent with the
         * resolution matches the one onActivityResult checks.
         */
        public final int getResolutionRequestCode() {
            return RESOLUTION_REQUEST_CODE;
        }
        
        private Companion() {
            super();
        }
    }
}
