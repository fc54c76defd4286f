// Stand-in for the androidx data-binding runtime (not served in a version this build can use):
// only the members the app's hand-kept binding classes and their callers use.
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.WeakHashMap;

/** Base of every binding: maps the views of a layout, observes LiveData and re-runs executeBindings. */
public abstract class ViewDataBinding {
    /**
     * Rebinds are posted to this main-thread Handler, where androidx posts a Choreographer frame
     * callback on the platform versions that have one.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Bindings are found through this static map, not through a tag set on the root view as
     * androidx does, so the view's tags are left unchanged.
     */
    private static final Map<View, ViewDataBinding> BOUND = new WeakHashMap<>();

    private final View mRoot;
    private final FieldObserver[] mFieldObservers;
    private final Runnable mRebind = () -> {
        mRebindPosted = false;
        executePendingBindings();
    };
    private final LifecycleEventObserver mStartObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) executePendingBindings();
    };
    private LifecycleOwner mLifecycleOwner;
    private ViewDataBinding mContainingBinding;
    private boolean mRebindPosted;
    private boolean mExecuting;
    private boolean mRegistering;

    /**
     * bindingComponent is ignored here, while androidx keeps it for the binding's adapters.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mFieldObservers = new FieldObserver[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Nothing registers property callbacks on bindings in this app, so there is no one to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) return;
        if (mLifecycleOwner != null) mLifecycleOwner.getLifecycle().removeObserver(mStartObserver);
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) lifecycleOwner.getLifecycle().addObserver(mStartObserver);
        for (FieldObserver observer : mFieldObservers) {
            if (observer != null) observer.observe();
        }
    }

    /** Runs the pending bindings now (through the outermost binding when this one is included). */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeIfPending();
        }
    }

    private void executeIfPending() {
        if (mExecuting) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) return;
        mExecuting = true;
        try {
            executeBindings();
        } finally {
            mExecuting = false;
        }
    }

    protected void executeBindingsOn(ViewDataBinding other) {
        other.executeIfPending();
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) included.mContainingBinding = this;
    }

    /** Schedules executeBindings on the main thread; waits for ON_START while the owner is not started. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        // mRebindPosted is read and set without a lock, unlike androidx, which does both inside
        // synchronized(this).
        if (mRebindPosted) return;
        mRebindPosted = true;
        MAIN.post(mRebind);
    }

    protected void setRootTag(View view) {
        BOUND.put(view, this);
    }

    static ViewDataBinding getBinding(View view) {
        return BOUND.get(view);
    }

    /** Observes liveData as local field localFieldId; returns whether the registration changed. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        FieldObserver current = mFieldObservers[localFieldId];
        if (current != null && current.target == liveData) return false;
        if (current != null) {
            current.stop();
            mFieldObservers[localFieldId] = null;
        }
        if (liveData == null) return current != null;
        FieldObserver observer = new FieldObserver(localFieldId, liveData);
        mFieldObservers[localFieldId] = observer;
        observer.observe();
        return true;
    }

    /**
     * As an inner class, this observer holds its binding strongly, where the androidx listener
     * reaches the binding through a weak reference.
     */
    private final class FieldObserver implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> target;
        LifecycleOwner observedWith;

        FieldObserver(int localFieldId, LiveData<?> target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @SuppressWarnings("unchecked")
        void observe() {
            stop();
            observedWith = mLifecycleOwner;
            if (observedWith == null) return;
            mRegistering = true;
            try {
                ((LiveData<Object>) target).observe(observedWith, this);
            } finally {
                mRegistering = false;
            }
        }

        @SuppressWarnings("unchecked")
        void stop() {
            if (observedWith != null) ((LiveData<Object>) target).removeObserver(this);
            observedWith = null;
        }

        @Override
        public void onChanged(Object value) {
            if (mRegistering) return;
            if (onFieldChange(localFieldId, target, 0)) requestRebind();
        }
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return ContextCompat.getDrawable(view.getContext(), resourceId);
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return ContextCompat.getColor(view.getContext(), resourceId);
    }

    protected static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    protected static int safeUnbox(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * Fills the binding slots of a layout: the root by its "layout/..._N" tag, views tagged
     * "binding_N", views whose id the layout's table names, and included layouts (bound to their
     * own binding) found among the children of their parent slot.
     */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        collect(component, root, true, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void collect(DataBindingComponent component, View view, boolean isRoot, Object[] bindings,
                                IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (getBinding(view) != null) return;
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int slot = -1;
        if (isRoot && tag != null && tag.startsWith("layout/")) {
            // A root tag whose text after the last '_' is not a number throws
            // NumberFormatException here, where androidx checks for digits first and then leaves
            // the root unbound.
            slot = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag != null && tag.startsWith("binding_")) {
            slot = Integer.parseInt(tag.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) bindings[index] = view;
        }
        if (slot >= 0 && bindings[slot] == null) bindings[slot] = view;
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Only a child tagged layout/<name>_0 counts as an include, and that one view is
            // bound, unlike androidx, which also collects the numbered sibling roots of an
            // included merge layout and binds them together.
            int include = slot >= 0 && includes != null ? includes.find(slot, child.getTag()) : -1;
            if (include >= 0) {
                bindings[includes.indexes[slot][include]] =
                        DataBindingUtil.bind(component, child, includes.layoutIds[slot][include]);
            } else {
                collect(component, child, false, bindings, includes, viewsWithIds);
            }
        }
    }

    /** The layouts included under each binding slot, with the slots their bindings take. */
    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        int find(int slot, Object childTag) {
            if (layouts[slot] == null || !(childTag instanceof String)) return -1;
            for (int i = 0; i < layouts[slot].length; i++) {
                if (childTag.equals("layout/" + layouts[slot][i] + "_0")) return i;
            }
            return -1;
        }
    }
}
