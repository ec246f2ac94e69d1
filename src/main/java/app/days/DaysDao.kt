/*
 * Local storage of DaysEntity rows: whole list, pages by offset and limit, and lookups, updates
 * and deletes by row or id.
 */
package app.days

import bean.DaysEntity

/**
 * The local events table (LocalDaysBean).
 */
interface DaysDao {
    fun getAll(): List<DaysEntity>
    fun update(localDaysBean: DaysEntity)
    fun delete(localDaysBean: DaysEntity)
    fun insert(localDaysBean: DaysEntity)
    fun getPage(offset: Int, limit: Int): List<DaysEntity>
    fun deleteById(id: String)
    fun getById(id: String): DaysEntity?
}
