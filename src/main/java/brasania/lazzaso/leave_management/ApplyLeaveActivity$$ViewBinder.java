/*
 * Binds ApplyLeaveActivity's views for ButterKnife. bind looks up each required view by id, casts
 * it into the matching activity field and attaches debounced click listeners that call
 * selectLeaveType and submit. unbind clears the four stored fields again.
 */
package brasania.lazzaso.leave_management;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import brasania.lazzaso.R;

public class ApplyLeaveActivity$$ViewBinder<T extends ApplyLeaveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so the layout and these fields must stay in step.
    view = finder.findRequiredView(source, R.id.tvFrom, "field 'tvFrom'");
    target.tvFrom = finder.castView(view, R.id.tvFrom, "field 'tvFrom'");
    view = finder.findRequiredView(source, R.id.tvTo, "field 'tvTo'");
    target.tvTo = finder.castView(view, R.id.tvTo, "field 'tvTo'");
    view = finder.findRequiredView(source, R.id.etTypeOfleave, "field 'etTypeOfleave' and method 'selectLeaveType'");
    target.etTypeOfleave = finder.castView(view, R.id.etTypeOfleave, "field 'etTypeOfleave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLeaveType();
      }
    });
    view = finder.findRequiredView(source, R.id.etComments, "field 'etComments'");
    target.etComments = finder.castView(view, R.id.etComments, "field 'etComments'");
    // The submit view only gets a listener and is stored in no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tvSubmit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvFrom = null;
    target.tvTo = null;
    target.etTypeOfleave = null;
    target.etComments = null;
  }
}
