/*
 * Reads the "config" JSON string from the source's shared preferences and wraps it in a
 * JsonConfig, reporting malformed JSON and substituting an empty object.
 */
package com.chartboost.sdk.impl

import org.json.JSONObject

/**
 * Config parser responsible for converting [ConfigSource] to [JsonConfig]
 */
class ConfigParser : (ConfigSource) -> JsonConfig {
    override operator fun invoke(config: ConfigSource): JsonConfig {
        return parseConfig(config)
    }

    fun parseConfig(config: ConfigSource): JsonConfig {
        val json = try {
            // A missing key yields "{}", so an absent config parses to an empty object without
            // reporting an error.
            val strVal = config.getSharedPreferences().getString("config", "{}") ?: "{}"
            JSONObject(strVal)
        } catch (ex: Exception) {
            ConfigRepository.onConfigParseError()
            JSONObject()
        }

        return JsonConfig(json)
    }

    companion object {
        val instance = ConfigParser()
    }
}
