// Stand-in for the Android data-binding runtime (android.databinding.ViewStubProxy).
package android.databinding;

import android.view.View;
import android.view.ViewStub;

/**
 * Stands in a binding for a ViewStub: once the stub inflates, its layout is bound and the binding
 * is kept here.
 */
public class ViewStubProxy {

    private ViewStub mViewStub;
    private ViewDataBinding mViewDataBinding;
    private ViewDataBinding mContainingBinding;

    private final ViewStub.OnInflateListener mProxyListener = new ViewStub.OnInflateListener() {
        @Override
        public void onInflate(ViewStub stub, View inflated) {
            DataBindingComponent component = mContainingBinding == null ? null : mContainingBinding.mBindingComponent;
            mViewDataBinding = DataBindingUtil.bind(component, inflated, stub.getLayoutResource());
            mViewStub = null;
            if (mContainingBinding != null) {
                mContainingBinding.setContainedBinding(mViewDataBinding);
            }
        }
    };

    public ViewStubProxy(ViewStub viewStub) {
        mViewStub = viewStub;
        mViewStub.setOnInflateListener(mProxyListener);
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    /**
     * The ViewStub, or null once it has inflated.
     */
    public ViewStub getViewStub() {
        return mViewStub;
    }

    /**
     * The binding of the inflated layout, or null before the stub inflates (or when the layout
     * is no binding layout).
     */
    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }
}
