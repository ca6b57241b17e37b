/*
 * Binds the charge-card scan-search screen's views to the target's fields. bind looks up the title
 * bar and six password boxes by id, casts them into the fields, and routes clicks on the back view
 * to the target's onClick; unbind nulls those seven fields again.
 */
package galdenex.app.com.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class ChargeCardScanSearchActivity$$ViewBinder<T extends ChargeCardScanSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id listed
    // here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.et_pwd_1, "field 'et_pwd_1'");
    target.et_pwd_1 = finder.castView(view, R.id.et_pwd_1, "field 'et_pwd_1'");
    view = finder.findRequiredView(source, R.id.et_pwd_2, "field 'et_pwd_2'");
    target.et_pwd_2 = finder.castView(view, R.id.et_pwd_2, "field 'et_pwd_2'");
    view = finder.findRequiredView(source, R.id.et_pwd_3, "field 'et_pwd_3'");
    target.et_pwd_3 = finder.castView(view, R.id.et_pwd_3, "field 'et_pwd_3'");
    view = finder.findRequiredView(source, R.id.et_pwd_4, "field 'et_pwd_4'");
    target.et_pwd_4 = finder.castView(view, R.id.et_pwd_4, "field 'et_pwd_4'");
    view = finder.findRequiredView(source, R.id.et_pwd_5, "field 'et_pwd_5'");
    target.et_pwd_5 = finder.castView(view, R.id.et_pwd_5, "field 'et_pwd_5'");
    view = finder.findRequiredView(source, R.id.et_pwd_6, "field 'et_pwd_6'");
    target.et_pwd_6 = finder.castView(view, R.id.et_pwd_6, "field 'et_pwd_6'");
    view = finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has settled, so
    // a quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the seven view fields are cleared; the click listener stays attached to the back view.
    target.ll_titile_vive = null;
    target.et_pwd_1 = null;
    target.et_pwd_2 = null;
    target.et_pwd_3 = null;
    target.et_pwd_4 = null;
    target.et_pwd_5 = null;
    target.et_pwd_6 = null;
  }
}
