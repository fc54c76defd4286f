// Stand-in for the offerwall SDK's fragment base: a content frame, setupViews once the view exists,
// onStopSavePolicy on stop, and a loading dialog.
package kit.core.base.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    private FrameLayout contentView;
    private ProgressDialog loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = new FrameLayout(inflater.getContext());
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(savedInstanceState);
    }

    @Override
    public void onStop() {
        onStopSavePolicy();
        super.onStop();
    }

    protected void setupViews(Bundle savedInstanceState) {
    }

    protected void onStopSavePolicy() {
    }

    public void setContentView(int layoutId) {
        contentView.removeAllViews();
        LayoutInflater.from(contentView.getContext()).inflate(layoutId, contentView, true);
    }

    public View findViewBId(int id) {
        return contentView.findViewById(id);
    }

    public void showMessageLoading(String message) {
        cancleMessageLoading();
        loading = ProgressDialog.show(getActivity(), null, message);
    }

    public void cancleMessageLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
