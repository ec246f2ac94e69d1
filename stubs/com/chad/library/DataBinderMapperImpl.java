/*
 * Stand-in for the binder mapper of BaseRecyclerViewAdapterHelper, which declares no binding
 * layouts: it binds nothing.
 */
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
