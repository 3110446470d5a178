package app.data.flow

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.Entity

class DbDataSource(context: Context) : SQLiteOpenHelper(context, "app.db", null, 1) {
    val dao = EntityDao()

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE entity (id INTEGER PRIMARY KEY, name TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    inner class EntityDao {
        fun getAll(): Flow<List<Entity>> = flow {
            val rows = mutableListOf<Entity>()
            readableDatabase.query("entity", arrayOf("id", "name"), null, null, null, null, "id").use {
                while (it.moveToNext()) rows.add(Entity(it.getLong(0), it.getString(1)))
            }
            emit(rows)
        }
    }
}
