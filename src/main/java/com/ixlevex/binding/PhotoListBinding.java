/*
 * Binds the photo list screen, mapping a back button, a loading bar, five filter radio buttons and
 * a swipe-refresh layout from the root. The title image, radio group, list and hint text are found
 * by resource id. A PhotoViewModel supplies two LiveData values, a loading flag and a filter
 * string, observed under local field ids 0 and 1. The loading flag drives the progress bar and
 * refresh spinner, and the filter string decides which radio button is checked. Clicks and
 * pull-to-refresh go through id-tagged listeners to the PhotoFragment set as photoHandler, which
 * receives the chosen filter key or a refresh or write request.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.generated.callback.RefreshListener;
import com.ixlevex.ui.photo.PhotoFragment;
import com.ixlevex.ui.photo.PhotoViewModel;
import com.ixlevex.web.R;

/**
 * Implements both callbacks so one object receives button clicks by id in onViewClicked and
 * pull-to-refresh in onRefreshRequested.
 */
public class PhotoListBinding extends PhotoSelectBinding implements ClickListener.ClickCallback, RefreshListener.RefreshCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        // Views listed here are found by resource id and stored at the given slots of the 13-slot
        // bindings array, while the other slots are filled by binding tag.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rgFilter, 10);
        viewIds.put(R.id.rvPhotos, 12);
        viewIds.put(R.id.tvHint, 11);
        viewIds.put(R.id.ivTitle, 9);
    }

    /**
     * Listener ids: 1 all1, 2 zzalbe, 3 gif, 4 recommend, 5 me, 6 refresh, 7 onWrite. By
     * attachment, imageRadio sends gif, videoRadio sends me, albumRadio sends zzalbe, cameraRadio
     * sends recommend and backButton triggers onWrite.
     */
    private final View.OnClickListener allFilterListener;
    private final View.OnClickListener meFilterListener;
    private final View.OnClickListener zzalbeFilterListener;
    private final View.OnClickListener photoFilterListener;
    private final View.OnClickListener recommendFilterListener;
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    private final View.OnClickListener backListener;
    // Dirty bits of the bindings still to be executed
    private long dirtyFlags = -1L;

    public PhotoListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIds));
    }

    private PhotoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: id 0 for the loading flag and id 1 for the filter string.
        super(bindingComponent, root, 2
                , (android.widget.ImageButton) bindings[7]
                , (ImageView) bindings[9]
                , (ProgressBar) bindings[8]
                , (RadioButton) bindings[1]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[5]
                , (RadioButton) bindings[2]
                , (RadioButton) bindings[4]
                , (android.widget.RadioGroup) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (SwipeRefreshLayout) bindings[6]
                , (android.widget.TextView) bindings[11]
        );

        this.backButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBar.setTag(null);
        this.allRadio.setTag(null);
        this.imageRadio.setTag(null);
        this.videoRadio.setTag(null);
        this.albumRadio.setTag(null);
        this.cameraRadio.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.allFilterListener = new ClickListener(this, 1);
        this.photoFilterListener = new ClickListener(this, 3);
        this.zzalbeFilterListener = new ClickListener(this, 2);
        this.meFilterListener = new ClickListener(this, 5);
        this.refreshListener = new RefreshListener(this, 6);
        this.recommendFilterListener = new ClickListener(this, 4);
        this.backListener = new ClickListener(this, 7);
        // invalidateAll runs after every listener is assigned, so the first executeBindings
        // attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit map: 0x1 loading LiveData, 0x2 filter LiveData, 0x4 photoHandler, 0x8
            // photoViewModel, 0x10 full rebind; every mask in executeBindings includes 0x10.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 4 and 7 are accepted; any other id returns false, and an object of the wrong
        // type fails the cast.
        if (4 == variableId) {
            setPhotoHandler((PhotoFragment) variable);
        } else if (7 == variableId) {
            setPhotoViewModel((PhotoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPhotoHandler(@Nullable PhotoFragment PhotoHandler) {
        this.photoHandler = PhotoHandler;
        synchronized (this) {
            // 0x4 is in no mask in executeBindings, because the handler is read only when a click
            // or refresh arrives.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPhotoViewModel(@Nullable PhotoViewModel PhotoViewModel) {
        this.photoViewModel = PhotoViewModel;
        synchronized (this) {
            // 0x8 lies in both 0x19 and 0x1a, so a new view model re-registers both LiveData
            // values and refreshes the loading views and the radio checks.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0 :
                return onLoadingChanged(object, fieldId);
            case 1 :
                return onFilterChanged(object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(Object object, int fieldId)
    {
        // Only fieldId 0 marks the loading bit; returning true makes the base class schedule a
        // rebind.
        if (fieldId != 0)
        {
            return false;
        }
        synchronized(this)
        {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onFilterChanged(Object object, int fieldId)
    {
        if (fieldId != 0)
        {
            return false;
        }
        synchronized(this)
        {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this)
        {
            // Copying and clearing under the lock means updates that arrive during this pass set
            // new bits and trigger another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // photoViewModel.isLoading()
        boolean photoViewModelIsLoadingJavaLangBooleanBoolean = false;
        // photoViewModel
        PhotoViewModel photoViewModel = this.photoViewModel;
        // 0x1b means either LiveData bit, the view model or a full rebind; the listener block
        // below is tested on its own with 0x10.
        if ((dirtyFlags & 0x1bL) != 0)
        {
            if ((dirtyFlags & 0x19L) != 0)
            {
                // photoViewModel != null ? photoViewModel.isLoading() : null
                LiveData<Boolean> photoViewModelIsLoading = null;
                if (photoViewModel != null)
                {
                    photoViewModelIsLoading = photoViewModel.getDataLoading();
                }
                // Registers under id 0 so changes arrive at onLoadingChanged; passing null when
                // there is no view model stops observing the earlier LiveData.
                updateLiveDataRegistration(0, photoViewModelIsLoading);
                // safeUnbox maps a null Boolean to false, so without a view model or value the
                // loading bar is gone and the spinner is off.
                photoViewModelIsLoadingJavaLangBooleanBoolean = ViewDataBinding.safeUnbox(photoViewModelIsLoading != null ? photoViewModelIsLoading.getValue() : null);

                if ((dirtyFlags & 0x19L) != 0)
                {
                    if(photoViewModelIsLoadingJavaLangBooleanBoolean) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x1aL) != 0)
            {
                // photoViewModel != null ? photoViewModel.getFilter() : null
                LiveData<String> photoViewModelFilter = null;
                if (photoViewModel != null)
                {
                    photoViewModelFilter = photoViewModel.getType();
                }
                // Registered under id 1, so filter changes arrive at onFilterChanged.
                updateLiveDataRegistration(1, photoViewModelFilter);
                // photoViewModel.getFilter().getValue()
                String photoViewModelGetFilterJavaLangString = null;
                if (photoViewModelFilter != null)
                {
                    photoViewModelGetFilterJavaLangString = photoViewModelFilter.getValue();
                }
                // the filter keys are compared by reference
                boolean photoViewModelGetFilterJavaLangStringGetBooleanAll = photoViewModelGetFilterJavaLangString == "all1";
                boolean photoViewModelGetFilterJavaLangStringGetBooleanGif = photoViewModelGetFilterJavaLangString == "gif";
                boolean photoViewModelGetFilterJavaLangStringGetBooleanMe = photoViewModelGetFilterJavaLangString == "me";
                boolean photoViewModelGetFilterJavaLangStringGetBooleanRecommend = photoViewModelGetFilterJavaLangString == "recommend";
                boolean photoViewModelGetFilterJavaLangStringGetBooleanZzalbe = photoViewModelGetFilterJavaLangString == "zzalbe";

                // Example: when the value is the gif key, only imageRadio is checked and the other
                // four are cleared; a null value clears all five.
                CompoundButtonBindingAdapter.setChecked(this.allRadio, photoViewModelGetFilterJavaLangStringGetBooleanAll);
                CompoundButtonBindingAdapter.setChecked(this.imageRadio, photoViewModelGetFilterJavaLangStringGetBooleanGif);
                CompoundButtonBindingAdapter.setChecked(this.videoRadio, photoViewModelGetFilterJavaLangStringGetBooleanMe);
                CompoundButtonBindingAdapter.setChecked(this.albumRadio, photoViewModelGetFilterJavaLangStringGetBooleanZzalbe);
                CompoundButtonBindingAdapter.setChecked(this.cameraRadio, photoViewModelGetFilterJavaLangStringGetBooleanRecommend);
            }
        }
        // Attached only on a full rebind, whether or not any LiveData changed.
        if ((dirtyFlags & 0x10L) != 0)
        {
            this.allRadio.setOnClickListener(allFilterListener);
            this.imageRadio.setOnClickListener(photoFilterListener);
            this.videoRadio.setOnClickListener(meFilterListener);
            this.albumRadio.setOnClickListener(zzalbeFilterListener);
            this.cameraRadio.setOnClickListener(recommendFilterListener);
            this.refreshLayout.setOnRefreshListener(refreshListener);
            this.backButton.setOnClickListener(backListener);
        }
        // Uses the loading value computed above, and both views follow the same flag, so the bar
        // and the swipe spinner appear and disappear together.
        if ((dirtyFlags & 0x19L) != 0)
        {
            this.loadingBar.setVisibility(photoViewModelIsLoadingJavaLangBooleanBoolean ? View.VISIBLE : View.GONE);

            this.refreshLayout.setRefreshing(photoViewModelIsLoadingJavaLangBooleanBoolean);
        }
    }

    /**
     * Only the refresh listener with id 6 leads here; sourceId is not checked, and a null
     * photoHandler drops the refresh.
     */
    @Override
    public final void onRefreshRequested(int sourceId) {
        // photoHandler
        PhotoFragment photoHandler = this.photoHandler;
        // photoHandler != null
        boolean photoHandlerJavaLangObjectNull = false;
        photoHandlerJavaLangObjectNull = (photoHandler) != (null);
        if (photoHandlerJavaLangObjectNull) {
            photoHandler.onRefresh();
        }
    }
    /**
     * Every local copy reads the same photoHandler field at entry, and each case skips its call
     * when it is null. Ids 1 to 5 pass to onSelectType the same filter literals that
     * executeBindings compares, id 7 calls onWrite, and ids outside the switch do nothing.
     */
    @Override
    public final void onViewClicked(int flag, android.view.View callbackArg_0) {
        // photoHandler
        PhotoFragment photoHandler = this.photoHandler;
        // photoHandler != null
        boolean photoHandlerJavaLangObjectNull = false;
        // photoHandler
        PhotoFragment photoHandler3 = this.photoHandler;
        // photoHandler != null
        boolean photoHandlerJavaLangObjectNull3 = false;
        // photoHandler
        PhotoFragment photoHandler4 = this.photoHandler;
        // photoHandler != null
        boolean photoHandlerJavaLangObjectNull4 = false;
        // photoHandler
        PhotoFragment photoHandler5 = this.photoHandler;
        // photoHandler != null
        boolean photoHandlerJavaLangObjectNull5 = false;
        // photoHandler
        PhotoFragment photoHandler2 = this.photoHandler;
        // photoHandler != null
        boolean photoHandlerJavaLangObjectNull2 = false;
        switch(flag) {
            case 5: {

                photoHandlerJavaLangObjectNull5 = (photoHandler5) != (null);
                if (photoHandlerJavaLangObjectNull5) {
                    photoHandler5.onSelectType("me");
                }
                break;
            }
            case 3: {

                photoHandlerJavaLangObjectNull4 = (photoHandler4) != (null);
                if (photoHandlerJavaLangObjectNull4) {
                    photoHandler4.onSelectType("gif");
                }
                break;
            }
            case 1: {
                photoHandlerJavaLangObjectNull = (photoHandler) != (null);
                if (photoHandlerJavaLangObjectNull) {
                    photoHandler.onSelectType("all1");
                }
                break;
            }
            case 4: {

                photoHandlerJavaLangObjectNull3 = (photoHandler3) != (null);
                if (photoHandlerJavaLangObjectNull3) {
                    photoHandler3.onSelectType("recommend");
                }
                break;
            }
            case 7: {
                photoHandlerJavaLangObjectNull2 = (photoHandler2) != (null);
                if (photoHandlerJavaLangObjectNull2) {
                    photoHandler2.onWrite();
                }
                break;
            }
            case 2: {
                photoHandlerJavaLangObjectNull2 = (photoHandler2) != (null);
                if (photoHandlerJavaLangObjectNull2) {
                    photoHandler2.onSelectType("zzalbe");
                }
                break;
            }
        }
    }
}
