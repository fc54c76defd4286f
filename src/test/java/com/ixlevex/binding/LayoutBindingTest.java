/*
 * Tests the app's data-binding layouts by reflection and two screens' live bindings under
 * Robolectric. One test reads the generated mapper's private layout table and inflates each of its
 * layouts into an unattached parent. It gathers every fault in a list so one failure reports all
 * broken layouts at once; checkBound walks the binding's fields and checkTagsTaken walks the view
 * tree. The other two tests attach view models to inflated bindings with the activity as lifecycle
 * owner, so LiveData changes reach the views.
 */
package com.ixlevex.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.AppTest;
import com.ixlevex.TakemeDataBinderMapper;
import com.ixlevex.model.MyInfo;
import com.ixlevex.network.api.ApiService;
import com.ixlevex.repository.local.ChatDao;
import com.ixlevex.repository.local.entity.Message2;
import com.ixlevex.repository.local.entity.User;
import com.ixlevex.ui.home.HomeActivity;
import com.ixlevex.ui.home.HomeViewModel;
import com.ixlevex.ui.more.refund.RefundViewModel;
import com.ixlevex.web.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** The app's layouts through its mapper, and the binding rules its screens rest on. */
public class LayoutBindingTest extends AppTest {
    /**
     * A fresh AppCompatActivity for each test supplies the inflater, the resources and the
     * lifecycle owner.
     */
    private AppCompatActivity activity;

    @Before
    public void openActivity() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void everyLayoutInflatesToItsBindingWithItsViewsBound() throws Exception {
        // The table is a private static field, so it is read reflectively with a null receiver;
        // its keys are layout resource ids.
        Field field = TakemeDataBinderMapper.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        field.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) field.get(null);
        // Pins the number of binding layouts, so adding or removing one fails here until the count
        // is updated.
        assertEquals(72, layouts.size());
        List<String> faults = new ArrayList<>();
        for (int i = 0; i < layouts.size(); i++) {
            String name = activity.getResources().getResourceEntryName(layouts.keyAt(i));
            try {
                ViewDataBinding binding = inflate(layouts.keyAt(i));
                // A null binding means the mapper produced none for this layout id.
                if (binding == null) {
                    faults.add(name + ": no binding");
                    continue;
                }
                checkBound(name, binding, binding.getRoot(), faults);
                checkTagsTaken(name, binding.getRoot(), faults);
            } catch (RuntimeException e) {
                faults.add(name + ": " + e);
            }
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Each view and included binding the class holds is set and lies in the inflated tree. */
    private static void checkBound(String name, ViewDataBinding binding, View root, List<String> faults)
            throws IllegalAccessException {
        // Walks from the concrete binding class up through its superclasses, stopping before
        // ViewDataBinding, so fields declared at every generated level are checked.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                boolean view = View.class.isAssignableFrom(f.getType());
                // Skips static fields and fields that are neither views nor bindings, such as the
                // view-model fields.
                if (Modifier.isStatic(f.getModifiers()) || !view && !ViewDataBinding.class.isAssignableFrom(f.getType())) continue;
                f.setAccessible(true);
                Object value = f.get(binding);
                // An included binding counts as bound through its root view. A null field of
                // either kind stays null and is reported as unbound.
                View bound = view ? (View) value : value == null ? null : ((ViewDataBinding) value).getRoot();
                if (bound == null || !within(bound, root)) {
                    faults.add(name + ": " + binding.getClass().getSimpleName() + "." + f.getName() + " unbound");
                } else if (!view) {
                    // Included bindings are checked against their own root, and the path grows in
                    // messages. For example, the tab bar of activity_home reports as
                    // activity_home>titleBar.
                    checkBound(name + ">" + f.getName(), (ViewDataBinding) value, bound, faults);
                }
            }
        }
    }

    /** No view keeps a slot tag: each tagged view of the layout is taken by its binding. */
    private static void checkTagsTaken(String name, View view, List<String> faults) {
        // A String tag still on a view after inflation is reported as a view the binding did not
        // take up.
        if (view.getTag() instanceof String) faults.add(name + ": " + view.getTag() + " not taken");
        // Recurses into every child of a ViewGroup. For a plain view the loop condition fails at
        // once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            checkTagsTaken(name, ((ViewGroup) view).getChildAt(i), faults);
        }
    }

    private static boolean within(View view, View root) {
        // Climbs the parent chain. It ends when getParent returns null or a parent that is not a
        // View, so a detached view is never reported as inside root.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == root) return true;
        }
        return false;
    }

    /** Home's included tab bar follows the selected tab and the unread count from Room as they change. */
    @Test
    public void homeTabBarFollowsTheSelectedTabAndUnreadCount() {
        ActivityHomeBinding home = inflate(R.layout.activity_home);
        HomeViewModel viewModel = koin(HomeViewModel.class);
        home.setViewModel(viewModel);
        // Without a lifecycle owner, LiveData changes in the view model would not update the
        // views.
        home.setLifecycleOwner(activity);
        HomeTitleBarBinding tabs = home.titleBar;
        // At the start the live tab is on and rank is off, and the unread badge is hidden while
        // Room holds no messages.
        assertTrue(waitFor(() -> shows(tabs.searchButton, R.drawable.live_on) && shows(tabs.scanButton, R.drawable.rank_off)));
        assertEquals(View.GONE, tabs.titleText.getVisibility());

        // Selecting Rank swaps the on and off drawables of the two buttons.
        viewModel.getSelectedTab().setValue(HomeActivity.MainTab.Rank);
        assertTrue(waitFor(() -> shows(tabs.scanButton, R.drawable.rank_on) && shows(tabs.searchButton, R.drawable.live_off)));

        ChatDao dao = koin(ChatDao.class);
        dao.insertUser(new User(7, "jin", 1, 24, "", "", 0f, 0f, 0, "kr"));
        dao.insertMessage(new Message2(7, 0, "hi", 0, 1L, 0));
        // Inserting user 7 and one message tied to that user into Room makes the badge visible
        // with the count 1.
        assertTrue(waitFor(() -> tabs.titleText.getVisibility() == View.VISIBLE && "1".contentEquals(tabs.titleText.getText())));
    }

    /** The refund screen shows the whole cash, its bonus and the payout, and its progress while loading. */
    @Test
    public void refundShowsCashBonusAndPayout() {
        MyInfo me = koin(MyInfo.class);
        me.setCash(12000);
        // The view model is built directly, so it takes this MyInfo holding 12000 cash.
        RefundViewModel viewModel = new RefundViewModel(RuntimeEnvironment.getApplication(), me, koin(ApiService.class));
        viewModel.setRefundBonus(10);
        RefundActivityBinding refund = inflate(R.layout.activity_refund);
        refund.setViewModel(viewModel);
        refund.setLifecycleOwner(activity);
        // Applies the bindings at once rather than on the next frame, so the texts can be read
        // straight away.
        refund.executePendingBindings();
        RefundActivityBinding views = refund;
        // With 12000 cash and a bonus of 10, the title shows 12000 plus 10 percent (13,200), the
        // status shows the 12,000 cash, and the amount shows the 1,200 bonus.
        assertEquals("13,200 캐시", views.titleText.getText().toString());
        assertEquals("12,000 원", views.statusText.getText().toString());
        assertEquals("1,200 원", views.amountText.getText().toString());
        assertEquals(View.VISIBLE, views.contentLayout.getVisibility());
        assertEquals(View.GONE, views.progressBar.getVisibility());

        // Turning dataLoading on must bring up the progress bar, which waitFor polls for.
        viewModel.getDataLoading().setValue(true);
        assertTrue(waitFor(() -> views.progressBar.getVisibility() == View.VISIBLE));
    }

    @SuppressWarnings("unchecked")
    private <T extends ViewDataBinding> T inflate(int layout) {
        // Inflates against a new FrameLayout without attaching, so the root gets layout params
        // from a parent yet stays detached.
        return (T) DataBindingUtil.inflate(activity.getLayoutInflater(), layout, new FrameLayout(activity), false);
    }

    private boolean shows(ImageView view, int drawable) {
        // Compares the drawables through their ConstantState, so different instances loaded from
        // one resource match.
        return view.getDrawable() != null
                && view.getDrawable().getConstantState() == ContextCompat.getDrawable(activity, drawable).getConstantState();
    }
}
