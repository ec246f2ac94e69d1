/*
 * Property delegate over the app's default SharedPreferences, bound to the single key name. Reads
 * pick a typed getter from the type of defaultValue. Writes pick a setter from the value's runtime
 * type. Any other type goes through Java serialization into a URL-encoded string. readValue and
 * writeValue are generic, so they also serve other keys.
 */
package com.my.base.preferences

import android.annotation.SuppressLint
import android.content.SharedPreferences
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedPrefDelegate<T : Any>(val name: String, private val defaultValue: T) :
    ReadWriteProperty<Any?, T> {
    fun clear() {
        prefs.edit().clear().apply()
    }
    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }
    fun contains(key: String) = prefs.contains(key)
    /**
     * serialize produced this text. Decoding and the ISO-8859-1 conversion restore the exact
     * serialized bytes, and the result is cast to A without a check.
     */
    fun <A> deserialize(objectData: String): A {
        val decodedData = URLDecoder.decode(objectData, "UTF-8")
        val data = decodedData.toByteArray(charset("ISO-8859-1"))

        val bais = ByteArrayInputStream(data)
        val ois = ObjectInputStream(bais)
        val obj = ois.readObject() as A
        ois.close()
        bais.close()
        return obj
    }
    fun getAll(): Map<String, *> {
        return prefs.all
    }
    /**
     * DefaultPrefsFactory resolves the file on first access, which must come after
     * BaseApp.onCreate.
     */
    val prefs: SharedPreferences by lazy(DefaultPrefsFactory)
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = readValue(name, defaultValue)

    @Suppress("UNCHECKED_CAST")
    fun <T> readValue(name: String, defaultValue: T): T = with(prefs) {
        val res: Any? = when (defaultValue) {
            is Long -> getLong(name, defaultValue)
            is String -> getString(name, defaultValue)
            is Int -> getInt(name, defaultValue)
            is Boolean -> getBoolean(name, defaultValue)
            is Float -> getFloat(name, defaultValue)
            else -> {
                // Other types are stored as serialized strings
                getString(name, serialize(defaultValue))?.let { deserialize<Any?>(it) }
            }
        }
        res as T
    }

    /**
     * apply runs on the editor that the chosen put call returns, so the write is asynchronous.
     */
    @SuppressLint("CommitPrefEdits")
    fun <T> writeValue(name: String, value: T) = with(prefs.edit()) {
        when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            else -> {
                putString(name, serialize(value))
            }
        }
    }.apply()

    /**
     * A value that is not Serializable makes writeObject throw NotSerializableException.
     */
    fun <A> serialize(`object`: A): String {
        val baos = ByteArrayOutputStream()
        val oos = ObjectOutputStream(baos)
        oos.writeObject(`object`)
        // Each byte becomes one ISO-8859-1 char, and then URL encoding keeps the stored string
        // printable.
        val objectData = URLEncoder.encode(baos.toString("ISO-8859-1"), "UTF-8")
        oos.close()
        baos.close()
        return objectData
    }

    /**
     * Ignores the property and always writes to the key name.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = writeValue(name, value)
}
