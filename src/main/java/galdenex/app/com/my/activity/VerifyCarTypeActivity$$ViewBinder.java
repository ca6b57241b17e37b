/*
 * Connects a VerifyCarTypeActivity to the views of its layout and clears those links again. bind
 * looks up each view id through the Finder and stores the result in the matching field of the
 * target. Four of the views also get debounced click listeners, and every one of them calls the
 * same target.onClick. So onClick has to tell the views apart by the view it receives. unbind
 * nulls the eleven fields that bind set.
 */
package galdenex.app.com.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class VerifyCarTypeActivity$$ViewBinder<T extends galdenex.app.com.my.activity.VerifyCarTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. findRequiredView fails with the given
    // description when an id is absent, so each id here must exist in the layout being bound.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView converts the found view to the field's declared type. The description string is
    // reused in the message if the types do not match.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.ll_remark, "field 'll_remark'");
    target.ll_remark = finder.castView(view, R.id.ll_remark, "field 'll_remark'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.edt_cartype, "field 'edt_cartype'");
    target.edt_cartype = finder.castView(view, R.id.edt_cartype, "field 'edt_cartype'");
    view = finder.findRequiredView(source, R.id.edt_card_no, "field 'edt_card_no'");
    target.edt_card_no = finder.castView(view, R.id.edt_card_no, "field 'edt_card_no'");
    view = finder.findRequiredView(source, R.id.edt_chejiahao, "field 'edt_chejiahao'");
    target.edt_chejiahao = finder.castView(view, R.id.edt_chejiahao, "field 'edt_chejiahao'");
    view = finder.findRequiredView(source, R.id.im_idcard01_bg, "field 'im_idcard01_bg'");
    target.im_idcard01_bg = finder.castView(view, R.id.im_idcard01_bg, "field 'im_idcard01_bg'");
    view = finder.findRequiredView(source, R.id.im_idcard02_bg, "field 'im_idcard02_bg'");
    target.im_idcard02_bg = finder.castView(view, R.id.im_idcard02_bg, "field 'im_idcard02_bg'");
    view = finder.findRequiredView(source, R.id.tv_buycar_date, "field 'tv_buycar_date'");
    target.tv_buycar_date = finder.castView(view, R.id.tv_buycar_date, "field 'tv_buycar_date'");
    // cb_login is both stored in a field and made clickable, so its description names the field
    // and the method.
    view = finder.findRequiredView(source, R.id.cb_login, "field 'cbLogin' and method 'onClick'");
    target.cbLogin = finder.castView(view, R.id.cb_login, "field 'cbLogin'");
    // The debouncing listener ignores rapid repeat clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These three views are not kept in fields. Only their listeners hold a reference to target.
    view = finder.findRequiredView(source, R.id.im_idnumber_first, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.im_idnumber_second, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_buycar_date, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared. Listeners set in bind are left on their views.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.ll_remark = null;
    target.tv_remark = null;
    target.edt_cartype = null;
    target.edt_card_no = null;
    target.edt_chejiahao = null;
    target.im_idcard01_bg = null;
    target.im_idcard02_bg = null;
    target.tv_buycar_date = null;
    target.cbLogin = null;
  }
}
