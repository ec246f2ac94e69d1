package com.my.common;

/**
 * Binder mapper of the common module, which declares no binding layouts of its own: it reaches
 * the same dependencies as the base module's.
 */
public class DataBinderMapperImpl extends com.my.base.DataBinderMapperImpl {
}
