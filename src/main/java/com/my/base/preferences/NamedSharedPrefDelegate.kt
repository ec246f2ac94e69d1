/*
 * Property delegate that reads and writes the key name in the SharedPreferences file
 * preferenceName. Long, String, Int, Boolean and Float use the typed getters and setters. Any
 * other value is stored as a string built by serialize and read back by deserialize. The file is
 * opened lazily from BaseApp.CONTEXT on first access.
 */
package com.my.base.preferences

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.my.base.BaseApp
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NamedSharedPrefDelegate<T : Any>(private val preferenceName: String, val name: String, private val defaultValue: T) :
    ReadWriteProperty<Any?, T> {
    /**
     * Empties the whole file, not only this delegate's key; clear, remove and contains all act on
     * any key.
     */
    fun clear() {
        prefs.edit().clear().apply()
    }
    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }
    fun contains(key: String) = prefs.contains(key)

    /**
     * Reverses serialize: the text is URL-decoded, then each char becomes one byte under
     * ISO-8859-1, giving back the bytes that were written.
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
     * Mode 0 is Context.MODE_PRIVATE.
     */
    val prefs: SharedPreferences by lazy { BaseApp.CONTEXT.getSharedPreferences(preferenceName, 0) }
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = readValue(name, defaultValue)

    @Suppress("UNCHECKED_CAST")
    fun <T> readValue(name: String, defaultValue: T): T = with(prefs) {
        // The type of defaultValue picks the getter. With a default of 0, an Int, this calls
        // getInt, which throws ClassCastException if the key holds a Long. In the else branch the
        // default is serialized first, so a missing key returns a deserialized copy of it.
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
     * Each put call returns the same editor, so the when yields it. apply then writes to memory at
     * once and to disk in the background.
     */
    @SuppressLint("CommitPrefEdits")
    fun <T> writeValue(name: String, value: T) = with(prefs.edit()) {
        when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            else -> putString(name, serialize(value))
        }
    }.apply()

    /**
     * The value must implement Serializable, or writeObject throws NotSerializableException.
     */
    fun <A> serialize(`object`: A): String {
        val baos = ByteArrayOutputStream()
        val oos = ObjectOutputStream(baos)
        oos.writeObject(`object`)
        // ISO-8859-1 maps each byte 0 to 255 to exactly one char, so the binary stream survives as
        // text. URL encoding then escapes the unprintable chars.
        val objectData = URLEncoder.encode(baos.toString("ISO-8859-1"), "UTF-8")
        oos.close()
        baos.close()
        return objectData
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = writeValue(name, value)
}
