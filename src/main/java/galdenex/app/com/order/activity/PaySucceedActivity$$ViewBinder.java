/*
 * Links PaySucceedActivity's six view fields to layout ids and sends clicks on three views to the
 * activity's onClick. bind finds each required view, casts it and stores it. For ll_lookorder,
 * ll_ticketPrint and ll_backhome it installs ButterKnife's DebouncingOnClickListener, which
 * forwards each click to target.onClick. ll_backhome gets only the listener and is never stored in
 * a field.
 */
package galdenex.app.com.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class PaySucceedActivity$$ViewBinder<T extends PaySucceedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.tv_totalMoney, "field 'tv_totalMoney'");
    target.tv_totalMoney = finder.castView(view, R.id.tv_totalMoney, "field 'tv_totalMoney'");
    // The ids ll_lookorder and ll_ticketPrint fill the fields tv_lookorder and tv_ticketPrint, so
    // onClick must switch on the ll_ ids.
    view = finder.findRequiredView(source, R.id.ll_lookorder, "field 'tv_lookorder' and method 'onClick'");
    target.tv_lookorder = finder.castView(view, R.id.ll_lookorder, "field 'tv_lookorder'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ticketPrint, "field 'tv_ticketPrint' and method 'onClick'");
    target.tv_ticketPrint = finder.castView(view, R.id.ll_ticketPrint, "field 'tv_ticketPrint'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ticketFree, "field 'tv_ticketFree'");
    target.tv_ticketFree = finder.castView(view, R.id.tv_ticketFree, "field 'tv_ticketFree'");
    view = finder.findRequiredView(source, R.id.ll_backhome, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are dropped; the listeners installed in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.tv_totalMoney = null;
    target.tv_lookorder = null;
    target.tv_ticketPrint = null;
    target.tv_ticketFree = null;
  }
}
