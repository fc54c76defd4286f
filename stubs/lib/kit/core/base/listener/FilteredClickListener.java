// Stand-in for the offerwall SDK's click listener base.
package kit.core.base.listener;

import android.view.View;

public abstract class FilteredClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        onFilterdClick(v);
    }

    public abstract void onFilterdClick(View v);
}
