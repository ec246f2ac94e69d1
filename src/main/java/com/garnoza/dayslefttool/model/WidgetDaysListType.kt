package com.garnoza.dayslefttool.model

import com.garnoza.dayslefttool.bean.WidgetDaysBean
import json.TypeHolder

/**
 * Subclassing keeps List<WidgetDaysBean> readable at runtime through the generic superclass,
 * despite erasure.
 */
class WidgetDaysListType : TypeHolder<List<WidgetDaysBean>>()
