/*
 * Turns a layout resource id into the binding for that layout. The id is first mapped to a small
 * local constant, and then the root view's tag must match the expected tag string before the
 * binding class is built. getLayoutId and convertBrIdToString work in the other direction, from
 * tag to resource id and from BR number to name; unknown ids yield null or 0.
 */
package uk.co.tallevel.fli.huddersfield;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cysanix.football.databinding.ActivityGalleryPreviewBindingImpl;
import com.cysanix.football.databinding.ActivityVideoBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the older version's data-bound layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYGALLERYPREVIEW = 1;

  private static final int LAYOUT_ACTIVITYVIDEO = 2;

  /**
   * SparseIntArray returns 0 for a missing key, and the local constants start at 1, so 0 marks a
   * layout this mapper does not bind.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(uk.co.tallevel.fli.huddersfield.R.layout.activity_gallery_preview, LAYOUT_ACTIVITYGALLERYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(uk.co.tallevel.fli.huddersfield.R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to a layout variant, so it fails with a
      // RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGALLERYPREVIEW: {
          // The tag must equal this exact string; a view of this layout with any other tag is an
          // error, not a fallback to null.
          if ("layout/activity_gallery_preview_0".equals(tag)) {
            return new ActivityGalleryPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always null: no layout here is bound from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // E.g. "layout/activity_video_0" gives R.layout.activity_video; an unknown tag, like a null
    // one, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unknown id such as 9; 3 gives "izSession".
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The lookup tables sit in nested classes, so each one is filled only when its class is first
   * used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "galleryCount");
      sKeys.put(2, "isLive");
      sKeys.put(3, "izSession");
      sKeys.put(4, "playbackLocked");
      sKeys.put(5, "showBlackout");
      sKeys.put(6, "showPlayButton");
      sKeys.put(7, "streamStatus");
      sKeys.put(8, "video");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_gallery_preview_0", uk.co.tallevel.fli.huddersfield.R.layout.activity_gallery_preview);
      sKeys.put("layout/activity_video_0", uk.co.tallevel.fli.huddersfield.R.layout.activity_video);
    }
  }
}
