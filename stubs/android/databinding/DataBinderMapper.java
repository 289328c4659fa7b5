// Stand-in for the Android data-binding runtime (android.databinding.DataBinderMapper).
package android.databinding;

import android.view.View;

/**
 * Turns layout ids and root tags into binding classes. The generated DataBinderMapperImpl fills it in.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);
}
