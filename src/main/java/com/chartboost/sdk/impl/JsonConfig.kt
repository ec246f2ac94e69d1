package com.chartboost.sdk.impl

import org.json.JSONObject

/**
 * A parsed configuration.
 */
class JsonConfig(val json: JSONObject)
