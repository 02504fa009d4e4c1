/*
 * Generated ButterKnife binder that looks up the required lvUnsync ListView in source, stores it
 * in SyncActivity's field on bind, and clears that field on unbind.
 */
package brasania.lazzaso;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class SyncActivity$$ViewBinder<T extends SyncActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvUnsync, "field 'lvUnsync'");
    target.lvUnsync = finder.castView(view, R.id.lvUnsync, "field 'lvUnsync'");
  }

  @Override public void unbind(T target) {
    target.lvUnsync = null;
  }
}
