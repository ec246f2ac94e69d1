/*
 * Keeps the generic type List<WidgetDaysBean> at runtime so Gson can deserialize widget day lists.
 */
package com.garnoza.dayslefttool.model

import com.garnoza.dayslefttool.bean.WidgetDaysBean
import com.google.gson.reflect.TypeToken

class WidgetDaysListType : TypeToken<List<WidgetDaysBean>>()
