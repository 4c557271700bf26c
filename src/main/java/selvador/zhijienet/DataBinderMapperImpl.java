/*
 * Turns layout resource ids and root-view tags into data-binding objects for five layouts. A
 * layout id is first mapped to a local constant from 1 to 5. The single-view getDataBinder then
 * checks that the root view's tag equals the expected "layout/<name>_0" string and builds the
 * matching binding implementation. getLayoutId goes the other way, from a tag string back to the
 * R.layout id. convertBrIdToString maps variable ids to names. collectDependencies supplies one
 * further mapper from the base adapters library.
 */
package selvador.zhijienet;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import selvador.zhijienet.databinding.ActivityWebBindingImpl;
import selvador.zhijienet.databinding.AnswerChildListItemBindingImpl;
import selvador.zhijienet.databinding.DeliverRecordItemBindingImpl;
import selvador.zhijienet.databinding.ResumeOptionsListItemBindingImpl;
import selvador.zhijienet.databinding.ResumeOptionsOnlyShowListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYWEB = 1;

  private static final int LAYOUT_ANSWERCHILDLISTITEM = 2;

  private static final int LAYOUT_DELIVERRECORDITEM = 3;

  private static final int LAYOUT_RESUMEOPTIONSLISTITEM = 4;

  private static final int LAYOUT_RESUMEOPTIONSONLYSHOWLISTITEM = 5;

  /**
   * SparseIntArray.get returns 0 for a missing key, so local ids start at 1 and 0 can mean "layout
   * not handled here".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.answer_child_list_item, LAYOUT_ANSWERCHILDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_record_item, LAYOUT_DELIVERRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resume_options_list_item, LAYOUT_RESUMEOPTIONSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resume_options_only_show_list_item, LAYOUT_RESUMEOPTIONSONLYSHOWLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout outside the five gives 0, skips the switch and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry its layout tag; a null tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEB: {
          // Only the exact tag string is accepted, so a known layout whose root has any other tag
          // throws IllegalArgumentException rather than returning null.
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ANSWERCHILDLISTITEM: {
          if ("layout/answer_child_list_item_0".equals(tag)) {
            return new AnswerChildListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_child_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DELIVERRECORDITEM: {
          if ("layout/deliver_record_item_0".equals(tag)) {
            return new DeliverRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for deliver_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RESUMEOPTIONSLISTITEM: {
          if ("layout/resume_options_list_item_0".equals(tag)) {
            return new ResumeOptionsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for resume_options_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RESUMEOPTIONSONLYSHOWLISTITEM: {
          if ("layout/resume_options_only_show_list_item_0".equals(tag)) {
            return new ResumeOptionsOnlyShowListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for resume_options_only_show_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * For several root views, a null or empty array returns null, and only the first view's tag is
   * checked for null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The switch here has no case for the five layouts, so even a known id with a tagged first
    // view returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name ("_all"); any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The list holds exactly one dependency mapper.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes fill their static tables when the class is first used, not when
   * DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys repeat the tag strings checked in getDataBinder, so a tag accepted there resolves here to
   * the same R.layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/answer_child_list_item_0", R.layout.answer_child_list_item);
      sKeys.put("layout/deliver_record_item_0", R.layout.deliver_record_item);
      sKeys.put("layout/resume_options_list_item_0", R.layout.resume_options_list_item);
      sKeys.put("layout/resume_options_only_show_list_item_0", R.layout.resume_options_only_show_list_item);
    }
  }
}
