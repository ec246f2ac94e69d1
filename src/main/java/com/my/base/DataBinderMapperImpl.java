/*
 * Serves as the data-binding mapper for this module, and it maps no layouts of its own: the
 * layout-tag and layout-name tables are built empty, so every lookup falls back to 0 or null.
 * Lookups it cannot answer can be handled by the two mappers returned from collectDependencies. BR
 * id 0 is the only variable name it registers.
 */
package com.my.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout ids whose root views must carry a tag. It is created empty, so get() returns the
   * default 0 for every id.
   */
  public static final SparseIntArray layoutsRequiringTag;

  static {
    final int tagCount = 0;
    layoutsRequiringTag = new SparseIntArray(tagCount);

  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * 通过BR id查找变量名称
   * @param localId
   * @return
   */
  @Override
  public String convertBrIdToString(int localId) {

    // Returns null for any id other than 0, since the map holds only 0 mapped to "_all".
    return BrIdMap.brIdToName.get(localId);
  }

  /**
   * 通过xml名称反查布局id
   * @param tag
   * @return
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag==null){
      return 0;
    }
    // The map is empty, so a non-null tag also ends at the final return of 0.
    Integer tmpVal = LayoutIdMap.layoutIdsByName.get(tag);
    if(tmpVal!=null){
      return tmpVal.intValue();
    }
    return 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // This is never true while the tag table is empty, so the method returns null without checking
    // the view.
    if (layoutsRequiringTag.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * 校验一组视图的tag，本模块没有绑定类，始终返回null
   * @param component
   * @param views
   * @param layoutId
   * @return
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null and empty arrays are ruled out before views[0] is read, and only the first view's tag
    // is checked.
    if (views != null && views.length != 0 && layoutsRequiringTag.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class BrIdMap {
    public static final SparseArray<String> brIdToName;

    static {
      final int tagCount = 1;
      brIdToName = new SparseArray<String>(tagCount);
      // Id 0 is the catch-all entry.
      brIdToName.put(0, "_all");
    }
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIdsByName;
    static {
      final int layoutCount = 0;
      // Created empty, so getLayoutId finds nothing and returns 0.
      layoutIdsByName = new HashMap<String, Integer>(layoutCount);
    }
  }
}
