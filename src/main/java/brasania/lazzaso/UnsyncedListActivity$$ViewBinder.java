/*
 * Generated ButterKnife binder for UnsyncedListActivity: bind looks up the toolbar and
 * lvUnsyncList views in source, failing if either one is absent, and assigns them to the target's
 * fields; unbind sets both fields back to null.
 */
package brasania.lazzaso;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class UnsyncedListActivity$$ViewBinder<T extends UnsyncedListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lvUnsyncList, "field 'lvUnsyncList'");
    target.lvUnsyncList = finder.castView(view, R.id.lvUnsyncList, "field 'lvUnsyncList'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvUnsyncList = null;
  }
}
