/*
 * Wires the charge-merchant screen's layout views into the activity's package-private fields and
 * routes clicks on the confirm button to the activity's onClick. bind looks up each view by
 * resource id in the given source. If a required view is missing or has the wrong type, it fails
 * with the quoted field description. unbind nulls the same six fields. bind must run after the
 * layout has been set, since every lookup searches the inflated hierarchy.
 */
package galdenex.app.com.order.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class ChargeMerchantActivity$$ViewBinder<T extends galdenex.app.com.order.activity.ChargeMerchantActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.title = (TitleView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.ll_titile_vive = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'"), R.id.ll_titile_vive, "field 'll_titile_vive'");
    // mRecyclerView is bound to the swipe_target id, so the layout's list must carry that id
    // rather than one matching the field name.
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'"), R.id.swipe_target, "field 'mRecyclerView'");
    target.ll_empty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'"), R.id.ll_empty, "field 'll_empty'");
    target.edt_keyword = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_keyword, "field 'edt_keyword'"), R.id.edt_keyword, "field 'edt_keyword'");
    // The button is looked up once into view so that the same instance both fills cb_btn and
    // receives the click listener.
    view = (View) finder.findRequiredView(source, R.id.cb_btn, "field 'cb_btn' and method 'onClick'");
    target.cb_btn = (CheckEditTextEmptyButton) finder.castView(view, R.id.cb_btn, "field 'cb_btn'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession before target.onClick
    // is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listener stays attached to the button view.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
    target.edt_keyword = null;
    target.cb_btn = null;
  }
}
