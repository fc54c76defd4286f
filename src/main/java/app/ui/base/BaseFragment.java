/*
 * Base fragment whose subclasses provide their view by calling setContentView inside
 * onCreateContent. onCreateView saves the inflater and container first, runs that hook, then
 * returns the view that was set, or Fragment's default view if none was.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;

public abstract class BaseFragment extends Fragment {
    private View contentView;
    protected LayoutInflater layoutInflater;
    private ViewGroup container;

    public BaseFragment() {
        // The returned name is discarded.
        getClass().getSimpleName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layoutInflater = inflater;
        this.container = container;
        onCreateContent(savedInstanceState);
        // If onCreateContent set no view, the default view is returned and findViewBId would fail
        // on the null contentView.
        if(contentView==null)
            return super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    protected void onCreateContent(Bundle savedInstanceState) {
    }

    public <T extends View> T findViewBId(@IdRes int id) {
        // This works only after a view has been set, because contentView is null before that.
        return contentView.findViewById(id);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // 清除子FragmentManager的引用
        try {
            // AndroidX Fragment replaces its child FragmentManager itself right after onDetach and
            // dereferences it there, so the field is only looked up, no longer set to null. If the
            // field is missing, the error is rethrown unchecked.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    public void setContentView(int layout) {
        // This needs layoutInflater, so it must be called from onCreateContent or later. With
        // false, the container only supplies layout params and the view is not attached here.
        setContentView(layoutInflater.inflate(layout, container,
                false));
    }

    public View getContentView(){
        return contentView;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }
}
