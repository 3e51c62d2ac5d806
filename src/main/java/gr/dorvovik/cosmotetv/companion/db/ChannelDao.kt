/*
 * Room DAO for the Channel table that reads all rows asynchronously, writes a batch of rows and
 * wipes the table.
 */
package gr.dorvovik.cosmotetv.companion.db

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import io.reactivex.Single
import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel

@Dao interface ChannelDao {

    /**
     * Emits all rows once; an empty table gives an empty list.
     */
    @Query("SELECT * FROM Channel")
    fun getChannels(): Single<List<Channel>>

    /**
     * Rows whose primary key already exists are overwritten instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveChannels(channels: List<Channel>)

    @Query("DELETE FROM Channel")
    fun clearChannels()
}
