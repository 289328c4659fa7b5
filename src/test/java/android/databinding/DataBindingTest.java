/*
 * Checks that data binding builds the right binding for activity_pay_success: the tv_price field
 * is the view found by that id, and the root loses its layout tag and maps back to the binding. It
 * also checks that the included common_title_02 root carries its own CommonTitle02Binding. The
 * test expects pending bindings to link the two: the outer binding reports pending work until the
 * included one is executed.
 */
package android.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.databinding.ActivityPaySuccessBinding;
import com.caldazo.pay.android.databinding.CommonTitle02Binding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void inflateBuildsTheLayoutsBindingWithItsViewsAndInclude() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

        // With a null parent and attachToParent false, the inflated root stays detached, so the
        // tag and binding checks below see only this inflation.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_pay_success, null, false);

        assertTrue(binding instanceof ActivityPaySuccessBinding);
        ActivityPaySuccessBinding paySuccess = (ActivityPaySuccessBinding) binding;
        ViewGroup root = (ViewGroup) paySuccess.getRoot();
        // A view that the binding finds by id.
        assertSame(root.findViewById(R.id.tv_price), paySuccess.tvPrice);
        // The bound root: its "layout/activity_pay_success_0" tag is taken off and the view
        // leads back to its binding.
        assertNull(root.getTag());
        assertSame(paySuccess, DataBindingUtil.getBinding(root));

        // The included common_title_02 got its own binding, contained in this one.
        View titleRoot = root.getChildAt(root.getChildCount() - 1);
        // The include is taken to be the root's last child; a view placed after it in the layout
        // would make this lookup miss the included root.
        ViewDataBinding title = DataBindingUtil.getBinding(titleRoot);
        assertTrue(title instanceof CommonTitle02Binding);
        assertSame(titleRoot.findViewById(R.id.tv_title), ((CommonTitle02Binding) title).tvTitle);
        // The outer binding starts with pending work. The assertions below expect that running
        // only the title binding clears it for both, so the outer binding's answer depends on the
        // included one.
        assertTrue(paySuccess.hasPendingBindings());
        title.executePendingBindings();
        assertFalse(title.hasPendingBindings());
        assertFalse(paySuccess.hasPendingBindings());
    }
}
