/*
 * Binds MyThemeActivity's action-bar icons, background, the two grids and the playing section to
 * its fields by resource id, with no click handlers. The constructor fills the fields and fails if
 * any id is missing or has the wrong view type. unbind() may be called once afterwards to null
 * them again.
 */
package selvador.zhijienet.ui.activity.improve.theme;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyThemeActivity_ViewBinding<T extends MyThemeActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: one absent or wrongly typed view makes the constructor throw, with
   * the quoted field name in the message.
   */
  public MyThemeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrowWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow_white, "field 'mActionbarArrowWhite'", ImageView.class);
    target.mActionbarRankingWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_ranking_white, "field 'mActionbarRankingWhite'", ImageView.class);
    target.mActionbaCollectWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_collect_white, "field 'mActionbaCollectWhite'", ImageView.class);
    target.mDatiRlBg = Utils.findRequiredViewAsType(source, R.id.dati_rl_bg, "field 'mDatiRlBg'", RelativeLayout.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", GridView.class);
    target.mLlPlaying = Utils.findRequiredViewAsType(source, R.id.ll_playing, "field 'mLlPlaying'", LinearLayout.class);
    target.mPalyGridview = Utils.findRequiredViewAsType(source, R.id.paly_gridview, "field 'mPalyGridview'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind() the target is null, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrowWhite = null;
    target.mActionbarRankingWhite = null;
    target.mActionbaCollectWhite = null;
    target.mDatiRlBg = null;
    target.mGridview = null;
    target.mLlPlaying = null;
    target.mPalyGridview = null;

    this.target = null;
  }
}
