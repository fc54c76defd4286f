/*
 * Shows a grid of users, three per row, backed by JjimViewModel and JjimUsersAdapter, and loads
 * them page by page. onCreate first wires the binding, the adapter listeners and scroll paging,
 * then subscribes to the view model's toast, list and loading data, and finally requests the first
 * page. The loading flag is shared state: it is set true locally before each request, and it is
 * overwritten with whatever the view model posts to dataLoading. That flag is what gates further
 * page loads from scrolling.
 */
package com.ixlevex.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.charge.dialog.AlertBoxFragment;
import com.ixlevex.binding.JjimListBinding;
import com.ixlevex.model.MyInfo;
import com.ixlevex.model.UserInfo;
import com.ixlevex.ui.common.BaseActivity;
import com.ixlevex.ui.video.UserProfileDialog;
import com.ixlevex.web.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class JjimActivity
extends BaseActivity
{
    /**
     * Blocks a second page request while one is pending. It is set here before a load and reset
     * from the dataLoading observer.
     */
    private boolean loading;
    public GridLayoutManager layoutManager;
    private int pastVisiblesItems;
    private int totalItemCount;
    private int visibleItemCount;

    /**
     * Switching the tab also reloads the list from offset 0 with a page size of 50, through
     * onRefresh.
     */
    public final void onSelectTab(int index) {
        getVModel().getSelectedTab().setValue(Integer.valueOf(index));
        onRefresh();
    }

    public final void onDeleteJjim(UserInfo userInfo) {
        getVModel().deleteJjim(userInfo);
    }

    public final JjimUsersAdapter getAdapter() {
        return adapter;
    }

    public final void setPastVisiblesItems(int n) {
        pastVisiblesItems = n;
    }

    public final GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public final void setTotalItemCount(int n) {
        totalItemCount = n;
    }

    public final int getPastVisiblesItems() {
        return pastVisiblesItems;
    }

    public final void setVisibleItemCount(int n) {
        visibleItemCount = n;
    }

    public final int getTotalItemCount() {
        return totalItemCount;
    }

    public final int getVisibleItemCount() {
        return visibleItemCount;
    }

    /**
     * The first access runs the lazy initializer from the constructor, which calls setContentView.
     * initDataBinding in onCreate is that first access.
     */
    private final JjimListBinding getDataBinding() {
        Lazy lazy = dataBindingLazy;
        return (JjimListBinding)lazy.getValue();
    }

    private JjimUsersAdapter adapter;
    private final Lazy dataBindingLazy;
    
    private final JjimViewModel getVModel() {
        Lazy lazy = vModelLazy;
        return (JjimViewModel)lazy.getValue();
    }
    private final Lazy vModelLazy;

    public final void initDataBinding() {
        JjimListBinding jjimListBinding = getDataBinding();
        jjimListBinding.setActivity(this);
        jjimListBinding.setViewModel(getVModel());
        jjimListBinding.setLifecycleOwner(this);
        // Tapping an item opens that user's profile dialog. The delete control goes through
        // onDeleteJjim to the view model.
        adapter.setItemClickListener(new Function1<UserInfo, Unit>() {

            public final Unit invoke(UserInfo userInfo) {
                UserProfileDialog.Companion.newInstance(userInfo).show(JjimActivity.this.getSupportFragmentManager(), null);
                return Unit.INSTANCE;
            }
        });
        adapter.setItemDeleteClickListener(new Function1<UserInfo, Unit>() {

            public final Unit invoke(UserInfo userInfo) {
                JjimActivity.this.onDeleteJjim(userInfo);
                return Unit.INSTANCE;
            }
        });
        layoutManager = new GridLayoutManager(this, 3);
        RecyclerView recyclerView = jjimListBinding.recyclerView;
        recyclerView.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = layoutManager;
        recyclerView.setLayoutManager(gridLayoutManager);
        getDataBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){

            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked. Example: with 30 items loaded, 12 children on
                // screen and the first visible item at position 18, 12 + 18 = 30 ≥ 30, so the next
                // request asks for 50 items starting at offset 30. An empty list (totalItemCount
                // 0) never pages from here and is left to onRefresh.
                if (dy > 0) {
                    visibleItemCount = getLayoutManager().getChildCount();
                    totalItemCount = getLayoutManager().getItemCount();
                    pastVisiblesItems = getLayoutManager().findFirstVisibleItemPosition();
                    // Load the next page once the last item comes into view
                    if (!loading && totalItemCount != 0 && visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        loading = true;
                        JjimViewModel jjimViewModel = getVModel();
                        boolean bl = false;
                        int n = totalItemCount;
                        int n2 = 50;
                        jjimViewModel.loadJjimList(bl, n, n2);
                    }
                }
            }
        });
    }

    public final void initViewModel() {
        getVModel().getToastMessage().observe(this, new Observer<String>(){

            public final void onChanged(String message) {
                Toast.makeText(JjimActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
        getVModel().getJjimList().observe(this, new Observer<ArrayList<UserInfo>>(){

            public final void onChanged(ArrayList<UserInfo> infoArray) {
                // Each update submits a new list instance, even when the view model posts the same
                // ArrayList again.
                JjimActivity.this.getAdapter().submitList(new ArrayList<>(infoArray));
            }
        });
        getVModel().getDataLoading().observe(this, new Observer<Boolean>(){

            public final void onChanged(Boolean lastLoading) {
                JjimActivity jjimActivity = JjimActivity.this;
                jjimActivity.loading = lastLoading;
            }
        });
    }

    public final void onDeleteAll() {
        AlertBoxFragment.Companion.newInstance("\uCC1C\uBAA9\uB85D\uC744 \uC804\uCCB4\uC0AD\uC81C \uD558\uC2DC\uACA0\uC2B5\uB2C8\uAE4C?", new View.OnClickListener(){

            public void onClick(View v) {
                // The view model's deleteAll runs only when the click comes from the btOk view;
                // any other click does nothing here.
                if (v != null && v.getId() == R.id.btOk) {
                    getVModel().deleteAll();
                }
            }
        }).show(this.getSupportFragmentManager(), null);
    }

    public final void onJjimNotifyChanged() {
        // Copies the select-all checkbox state into the notify-jjim setting and saves it, with
        // this activity as the context.
        MyInfo myInfo = getVModel().getMyInfo();
        CheckBox checkBox = getDataBinding().selectAllCheckBox;
        myInfo.setNotifyJjim(checkBox.isChecked());
        myInfo.save(this);
    }

    public final void onRefresh() {
        // Set before the request so that scroll paging can't start while the first page is
        // loading.
        loading = true;
        getVModel().loadJjimList(true, 0, 50);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDataBinding();
        initViewModel();
        onRefresh();
    }

    public JjimActivity() {
        // Both the binding and the view model are lazy, so constructing the activity inflates
        // nothing. The view model is obtained through ViewModelFactory with no qualifier and no
        // parameters.
        dataBindingLazy = LazyKt.lazy(new Function0<JjimListBinding>(){

            public final JjimListBinding invoke() {
                return DataBindingUtil.setContentView(JjimActivity.this, R.layout.activity_jjim);
            }
        });
        vModelLazy = LazyKt.lazy(new ViewModelFactory(this, null, null));
        adapter = new JjimUsersAdapter();
    }
}
