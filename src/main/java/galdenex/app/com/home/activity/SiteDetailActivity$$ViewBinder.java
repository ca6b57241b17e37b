/*
 * Connects SiteDetailActivity to its layout. bind looks up each required view by resource id,
 * casts it to the type of the matching field and stores it. It then attaches debounced click
 * listeners to thirteen views, and every listener forwards to the activity's single onClick(View)
 * dispatcher. unbind clears the stored fields again. The activity calls ButterKnife.bind(this)
 * right after setContentView, and that order is required because every lookup here runs against
 * the layout that is already set.
 */
package galdenex.app.com.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

/**
 * Typed on T extends SiteDetailActivity so the target's package-private view fields can be written
 * directly. That access works only because this binder sits in the same package as the activity.
 */
public class SiteDetailActivity$$ViewBinder<T extends SiteDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind call. For this activity, source is the activity itself. A missing view
   * makes findRequiredView fail at once with an error naming the quoted field or method. So a
   * layout change that drops or renames an id shows up on the first start of the page, not later
   * as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for each lookup. castView converts the found view to the
    // declared field type, so an id whose view class no longer matches the field's type also fails
    // here.
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
    target.tv_stationName = finder.castView(view, R.id.tv_stationName, "field 'tv_stationName'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
    target.tv_position = finder.castView(view, R.id.tv_position, "field 'tv_position'");
    view = finder.findRequiredView(source, R.id.tv_zhiliu_count, "field 'tv_zhiliu_count'");
    target.tv_zhiliu_count = finder.castView(view, R.id.tv_zhiliu_count, "field 'tv_zhiliu_count'");
    view = finder.findRequiredView(source, R.id.tv_jiaoliu_count, "field 'tv_jiaoliu_count'");
    target.tv_jiaoliu_count = finder.castView(view, R.id.tv_jiaoliu_count, "field 'tv_jiaoliu_count'");
    // ll_stars is cast to the custom StarLayout type declared for that field, not to a plain
    // layout class.
    view = finder.findRequiredView(source, R.id.ll_stars, "field 'll_stars'");
    target.ll_stars = finder.castView(view, R.id.ll_stars, "field 'll_stars'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.ll_busineHour, "field 'll_busineHour'");
    target.ll_busineHour = finder.castView(view, R.id.ll_busineHour, "field 'll_busineHour'");
    view = finder.findRequiredView(source, R.id.tv_busineHour, "field 'tv_busineHour'");
    target.tv_busineHour = finder.castView(view, R.id.tv_busineHour, "field 'tv_busineHour'");
    view = finder.findRequiredView(source, R.id.tv_zhiliu_value, "field 'tv_zhiliu_value'");
    target.tv_zhiliu_value = finder.castView(view, R.id.tv_zhiliu_value, "field 'tv_zhiliu_value'");
    view = finder.findRequiredView(source, R.id.tv_jiaoliu_value, "field 'tv_jiaoliu_value'");
    target.tv_jiaoliu_value = finder.castView(view, R.id.tv_jiaoliu_value, "field 'tv_jiaoliu_value'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'");
    target.tv_level = finder.castView(view, R.id.tv_level, "field 'tv_level'");
    view = finder.findRequiredView(source, R.id.tv_demonstration, "field 'tv_demonstration'");
    target.tv_demonstration = finder.castView(view, R.id.tv_demonstration, "field 'tv_demonstration'");
    view = finder.findRequiredView(source, R.id.tv_level3, "field 'tv_level3'");
    target.tv_level3 = finder.castView(view, R.id.tv_level3, "field 'tv_level3'");
    view = finder.findRequiredView(source, R.id.tv_level2, "field 'tv_level2'");
    target.tv_level2 = finder.castView(view, R.id.tv_level2, "field 'tv_level2'");
    view = finder.findRequiredView(source, R.id.tv_level1, "field 'tv_level1'");
    target.tv_level1 = finder.castView(view, R.id.tv_level1, "field 'tv_level1'");
    view = finder.findRequiredView(source, R.id.tv_johnson, "field 'tv_johnson'");
    target.tv_johnson = finder.castView(view, R.id.tv_johnson, "field 'tv_johnson'");
    view = finder.findRequiredView(source, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
    target.tv_operatorDiscount = finder.castView(view, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
    view = finder.findRequiredView(source, R.id.tv_vincode, "field 'tv_vincode'");
    target.tv_vincode = finder.castView(view, R.id.tv_vincode, "field 'tv_vincode'");
    view = finder.findRequiredView(source, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
    target.tv_isParkingFree = finder.castView(view, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
    view = finder.findRequiredView(source, R.id.tv_feiyong, "field 'tv_feiyong'");
    target.tv_feiyong = finder.castView(view, R.id.tv_feiyong, "field 'tv_feiyong'");
    view = finder.findRequiredView(source, R.id.line_feiyong, "field 'line_feiyong'");
    // line_feiyong, like line_useinfo and line_serviceinfo below, is declared as a plain View, so
    // no cast is needed and the found view is stored as is.
    target.line_feiyong = view;
    view = finder.findRequiredView(source, R.id.tv_useinfo, "field 'tv_useinfo'");
    target.tv_useinfo = finder.castView(view, R.id.tv_useinfo, "field 'tv_useinfo'");
    view = finder.findRequiredView(source, R.id.line_useinfo, "field 'line_useinfo'");
    target.line_useinfo = view;
    view = finder.findRequiredView(source, R.id.tv_serviceinfo, "field 'tv_serviceinfo'");
    target.tv_serviceinfo = finder.castView(view, R.id.tv_serviceinfo, "field 'tv_serviceinfo'");
    view = finder.findRequiredView(source, R.id.line_serviceinfo, "field 'line_serviceinfo'");
    target.line_serviceinfo = view;
    // The two RecyclerViews are only stored here; their layout managers, animators and adapters
    // are attached later in the activity's initView.
    view = finder.findRequiredView(source, R.id.recommendsite_recyclerview, "field 'recommendsite_recyclerview'");
    target.recommendsite_recyclerview = finder.castView(view, R.id.recommendsite_recyclerview, "field 'recommendsite_recyclerview'");
    view = finder.findRequiredView(source, R.id.ll_comments, "field 'll_comments'");
    target.ll_comments = finder.castView(view, R.id.ll_comments, "field 'll_comments'");
    view = finder.findRequiredView(source, R.id.tv_comments_title, "field 'tv_comments_title'");
    target.tv_comments_title = finder.castView(view, R.id.tv_comments_title, "field 'tv_comments_title'");
    // The description names both the field and onClick because this view is stored and also gets a
    // listener. The same holds for rl_comments_more and right_image_collect.
    view = finder.findRequiredView(source, R.id.tv_publishComment, "field 'tv_publishComment' and method 'onClick'");
    target.tv_publishComment = finder.castView(view, R.id.tv_publishComment, "field 'tv_publishComment'");
    // DebouncingOnClickListener lets one click through, then blocks further clicks on any
    // debounced view until a re-enable posted to the main thread runs, so two quick taps call
    // onClick only once. doClick passes the clicked view on, and onClick tells the sources apart
    // by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_comments_more, "field 'rl_comments_more' and method 'onClick'");
    target.rl_comments_more = finder.castView(view, R.id.rl_comments_more, "field 'rl_comments_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.comments_recyclerview, "field 'comments_recyclerview'");
    target.comments_recyclerview = finder.castView(view, R.id.comments_recyclerview, "field 'comments_recyclerview'");
    view = finder.findRequiredView(source, R.id.ll_recommendsite, "field 'll_recommendsite'");
    target.ll_recommendsite = finder.castView(view, R.id.ll_recommendsite, "field 'll_recommendsite'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'");
    target.iv_img = finder.castView(view, R.id.iv_img, "field 'iv_img'");
    // right_image_collect is stored so the activity can swap its icon between the two favourite
    // states, and its click starts the favourite toggle.
    view = finder.findRequiredView(source, R.id.right_image_collect, "field 'right_image_collect' and method 'onClick'");
    target.right_image_collect = finder.castView(view, R.id.right_image_collect, "field 'right_image_collect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
    // From here on the views only get listeners and are not kept in fields, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.right_image_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_left has no field; its click makes onClick finish the activity.
    view = finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_daohang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A cb_btn click makes onClick check the login state and request camera permissions before the
    // scan page opens.
    view = finder.findRequiredView(source, R.id.cb_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_feiyong, ll_useinfo and ll_serviceinfo are the three tab headers; onClick maps them to
    // switchTab indexes 0, 1 and 2 and recolours the tab texts and underlines.
    view = finder.findRequiredView(source, R.id.rl_feiyong, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_useinfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_serviceinfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_zhiliu and rl_jiuliu both make onClick request the connector list, with equipment type
    // "1" and "2" respectively.
    view = finder.findRequiredView(source, R.id.rl_zhiliu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_jiuliu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each of the 38 fields set in bind, in the same order, so the activity stops holding its
   * views. unbind leaves every click listener attached in bind in place.
   */
  @Override public void unbind(T target) {
    target.ll_titile_vive = null;
    target.tv_stationName = null;
    target.tv_name = null;
    target.tv_position = null;
    target.tv_zhiliu_count = null;
    target.tv_jiaoliu_count = null;
    target.ll_stars = null;
    target.tv_distance = null;
    target.tv_address = null;
    target.ll_busineHour = null;
    target.tv_busineHour = null;
    target.tv_zhiliu_value = null;
    target.tv_jiaoliu_value = null;
    target.tv_level = null;
    target.tv_demonstration = null;
    target.tv_level3 = null;
    target.tv_level2 = null;
    target.tv_level1 = null;
    target.tv_johnson = null;
    target.tv_operatorDiscount = null;
    target.tv_vincode = null;
    target.tv_isParkingFree = null;
    target.tv_feiyong = null;
    target.line_feiyong = null;
    target.tv_useinfo = null;
    target.line_useinfo = null;
    target.tv_serviceinfo = null;
    target.line_serviceinfo = null;
    target.recommendsite_recyclerview = null;
    target.ll_comments = null;
    target.tv_comments_title = null;
    target.tv_publishComment = null;
    target.rl_comments_more = null;
    target.comments_recyclerview = null;
    target.ll_recommendsite = null;
    target.iv_img = null;
    target.right_image_collect = null;
    target.scroll_view = null;
  }

}
