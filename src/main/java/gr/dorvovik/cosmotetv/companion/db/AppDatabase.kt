/*
 * Defines the Room database at schema version 1, with tables for channels, playbill items and
 * playbill versions, and hands out one DAO for channels and one for playbills.
 */
package gr.dorvovik.cosmotetv.companion.db

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.TypeConverters
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel
import gr.dorvovik.cosmotetv.companion.models.mem.node.PlayBillVersion

@Database(
    entities = arrayOf(
        Channel::class,
        PlayBillItem::class,
        PlayBillVersion::class),
    version = 1)
/**
 * These converters let Room store List<String> and ZonedDateTime columns.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room generates the implementations of both accessors.
     */
    abstract fun getChannelDao(): ChannelDao
    abstract fun getPlaybillDao(): PlayBillDao
}
