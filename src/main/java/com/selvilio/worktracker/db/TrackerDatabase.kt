/*
 * Caches projects, tasks and users as whole-table snapshots, and each day's time records, in
 * SQLite, keyed by whatever date string the caller passes. Records copy their project's and task's
 * names and descriptions into their own row, so a day is rebuilt from records alone without
 * joining the other tables. All writes run in transactions and roll back entirely if an insert
 * throws.
 */
package com.selvilio.worktracker.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.core.content.contentValuesOf
import androidx.core.database.sqlite.transaction
import com.selvilio.worktracker.model.Project
import com.selvilio.worktracker.model.ProjectTask
import com.selvilio.worktracker.model.TimeListPage
import com.selvilio.worktracker.model.TimeRecord
import com.selvilio.worktracker.model.User
import com.selvilio.worktracker.model.time.TimeTotals
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Local cache of what the server lists. A day's records are cached together with its totals row,
 * so a day without a totals row has not been cached.
 */
@Singleton
class TrackerDatabase @Inject constructor(context: Context) : SQLiteOpenHelper(context, "tracker.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // Ids are the server's ids and the primary keys, so a table holds at most one row per id.
        db.execSQL("CREATE TABLE projects (id INTEGER PRIMARY KEY, name TEXT NOT NULL, description TEXT)")
        db.execSQL("CREATE TABLE tasks (id INTEGER PRIMARY KEY, name TEXT NOT NULL, description TEXT)")
        db.execSQL("CREATE TABLE users (id INTEGER PRIMARY KEY, login TEXT NOT NULL, name TEXT NOT NULL, email TEXT NOT NULL)")
        db.execSQL(
            "CREATE TABLE records (id INTEGER PRIMARY KEY, day TEXT NOT NULL, project_id INTEGER, project_name TEXT," +
                " project_description TEXT, task_id INTEGER, task_name TEXT, task_description TEXT," +
                " start INTEGER NOT NULL, finish INTEGER NOT NULL, note TEXT)"
        )
        // Serves the day = ? filter used by day() and saveDay().
        db.execSQL("CREATE INDEX records_day ON records (day)")
        // Keyed by day, so saving a day again replaces its one totals row.
        db.execSQL("CREATE TABLE totals (day TEXT PRIMARY KEY, daily INTEGER, weekly INTEGER, monthly INTEGER, balance INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /**
     * The constructor takes name, description, id, so column 0 is passed last.
     */
    fun projects(): List<Project> = query("SELECT id, name, description FROM projects ORDER BY name") {
        Project(it.getString(1), it.getStringOrNull(2), it.getLong(0))
    }

    fun saveProjects(list: List<Project>) = replace("projects", list.map {
        contentValuesOf("id" to it.id, "name" to it.name, "description" to it.description)
    })

    fun tasks(): List<ProjectTask> = query("SELECT id, name, description FROM tasks ORDER BY name") {
        ProjectTask(it.getString(1), it.getStringOrNull(2), it.getLong(0))
    }

    fun saveTasks(list: List<ProjectTask>) = replace("tasks", list.map {
        contentValuesOf("id" to it.id, "name" to it.name, "description" to it.description)
    })

    fun users(): List<User> = query("SELECT id, login, name, email FROM users ORDER BY name") {
        User(it.getLong(0), it.getString(1), it.getString(2), it.getString(3))
    }

    fun saveUsers(list: List<User>) = replace("users", list.map {
        contentValuesOf("id" to it.id, "login" to it.login, "name" to it.name, "email" to it.email)
    })

    fun day(date: String): TimeListPage? {
        // A missing totals row ends the lookup with null before any record is read, which tells an
        // uncached day apart from a cached day with no records.
        val totals = query("SELECT daily, weekly, monthly, balance FROM totals WHERE day = ?", date) {
            TimeTotals(it.getLong(0), it.getLong(1), it.getLong(2), it.getLong(3))
        }.firstOrNull() ?: return null
        val records = query(
            "SELECT id, project_id, project_name, project_description, task_id, task_name, task_description," +
                " start, finish, note FROM records WHERE day = ? ORDER BY start", date
        ) {
            TimeRecord(
                id = it.getLong(0),
                project = Project(it.getString(2).orEmpty(), it.getStringOrNull(3), it.getLong(1)),
                task = ProjectTask(it.getString(5).orEmpty(), it.getStringOrNull(6), it.getLong(4)),
                start = it.getLong(7),
                finish = it.getLong(8),
                note = it.getStringOrNull(9)
            )
        }
        return TimeListPage(records, totals)
    }

    /**
     * The day's old records are deleted first, so a record missing from page drops out of the
     * cache. CONFLICT_REPLACE then overwrites a record whose id is still stored under another day,
     * moving it to this one.
     */
    fun saveDay(date: String, page: TimeListPage) = writableDatabase.transaction {
        delete("records", "day = ?", arrayOf(date))
        page.records.forEach {
            insertWithOnConflict("records", null, contentValuesOf(
                "id" to it.id, "day" to date,
                "project_id" to it.project.id, "project_name" to it.project.name, "project_description" to it.project.description,
                "task_id" to it.task.id, "task_name" to it.task.name, "task_description" to it.task.description,
                "start" to it.start, "finish" to it.finish, "note" to it.note
            ), SQLiteDatabase.CONFLICT_REPLACE)
        }
        // This runs inside the same transaction, so if any insert throws, the day keeps its
        // previous records and totals.
        with(page.totals) {
            insertWithOnConflict("totals", null, contentValuesOf(
                "day" to date, "daily" to daily, "weekly" to weekly, "monthly" to monthly, "balance" to balance
            ), SQLiteDatabase.CONFLICT_REPLACE)
        }
        // transaction returns the block's last value; Unit keeps saveDay from returning the totals
        // insert's row id.
        Unit
    }

    /**
     * args bind to the ? placeholders in order, and use closes the cursor even when row throws.
     */
    private fun <T> query(sql: String, vararg args: String, row: (Cursor) -> T): List<T> =
        readableDatabase.rawQuery(sql, arrayOf(*args)).use { cursor ->
            val list = mutableListOf<T>()
            while (cursor.moveToNext()) list.add(row(cursor))
            list
        }

    /**
     * An empty rows list leaves the table empty; a failing insert rolls back to the previous
     * contents.
     */
    private fun replace(table: String, rows: List<ContentValues>) = writableDatabase.transaction {
        delete(table, null, null)
        rows.forEach { insertWithOnConflict(table, null, it, SQLiteDatabase.CONFLICT_REPLACE) }
    }

    /**
     * Checks isNull first so a NULL TEXT column maps to Kotlin null whatever getString does with
     * it.
     */
    private fun Cursor.getStringOrNull(index: Int): String? = if (isNull(index)) null else getString(index)
}
