package database

import androidx.room.RoomSQLiteQuery

/** Room's pooled query (androidx.room.RoomSQLiteQuery), acquired with the argument count first. */
object RoomStatement {
    fun acquire(argumentCount: Int, query: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(query, argumentCount)
}
