/*
 * Sets up the SQLite store behind AppDatabase, with three tables: channels, playbills and
 * playbillVersions. Both playbill tables point at channels through channelId, and deleting a
 * channel cascades to them. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops,
 * opens and checks the schema, then passes that callback to the configured helper factory.
 * createInvalidationTracker watches the same three table names. Each DAO getter builds its
 * implementation on first use and hands back that one instance afterwards, and clearAllTables
 * empties all three tables in a single transaction off the main thread.
 */
package gr.dorvovik.cosmotetv.companion.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room's builder finds this class by appending the _Impl suffix to the AppDatabase name, so the
 * class name and its no-argument construction must stay as they are for the builder to create the
 * database.
 */
public class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO, written once under the lock in getChannelDao. It is volatile so the unlocked
     * null check there sees a fully built instance published by another thread.
     */
    private volatile ChannelDao channelDao;
    /**
     * Cached DAO for playbills, published under the same double-checked pattern as channelDao and
     * volatile for the same reason.
     */
    private volatile PlayBillDao playbillDao;

    /**
     * Builds the open helper from the delegate below. The delegate holds all schema work, and the
     * helper only calls into it once the database file is actually opened.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 1, which RoomOpenHelper compares with the file's
        // stored version to decide between creating, migrating or dropping. The first string
        // passed after the delegate must equal the value inserted into room_master_table in
        // createAllTables; otherwise opening an existing file reports an identity mismatch.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every NOT NULL here must match a true nullability flag in validateMigration, and
                // every column left nullable must match a false one. For example, introduce has no
                // NOT NULL here and is flagged false below. Changing one side alone makes
                // validation throw after a migration.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`id` INTEGER NOT NULL, `foreignsn` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `introduce` TEXT, `previewenable` INTEGER NOT NULL, `previewlength` INTEGER NOT NULL, `previewcount` INTEGER NOT NULL, `multicastsourceip` TEXT, `haspip` INTEGER NOT NULL, `pipmulticastip` TEXT, `pipmulticastport` INTEGER, `pipmulticastsourceip` TEXT, `pipfccenable` INTEGER, `status` INTEGER, `channo` INTEGER NOT NULL, `fccenable` INTEGER NOT NULL, `encrypt` INTEGER NOT NULL, `bitrate` INTEGER NOT NULL, `playurl` TEXT, `definition` INTEGER NOT NULL, `iscpvr` INTEGER NOT NULL, `ispltv` INTEGER NOT NULL, `pltvlength` INTEGER NOT NULL, `istvod` INTEGER NOT NULL, `islocaltimeshift` INTEGER NOT NULL, `isfavorited` INTEGER NOT NULL, `ratingid` INTEGER NOT NULL, `issubscribed` INTEGER NOT NULL, `isppv` INTEGER NOT NULL, `cpvrsubscribed` INTEGER NOT NULL, `recordlength` INTEGER NOT NULL, `slstype` INTEGER NOT NULL, `pltvsubscribed` INTEGER NOT NULL, `localtimeshiftsubscribed` INTEGER NOT NULL, `tvodsubscribed` INTEGER NOT NULL, `pipbitrate` INTEGER, `HDCPEnable` INTEGER NOT NULL, `languages` TEXT, `macrovision` INTEGER NOT NULL, `statictimes` INTEGER NOT NULL, `averagescore` INTEGER NOT NULL, `isnpvr` INTEGER NOT NULL, `npvrlength` INTEGER NOT NULL, `npvrsubscribed` INTEGER, `mediaid` TEXT NOT NULL, `price` TEXT, `supportTerminal` TEXT, `fileFormat` INTEGER NOT NULL, `CGMSA` INTEGER NOT NULL, `blockedNetwork` TEXT, `playEnable` INTEGER, `genreIds` TEXT, `catchupMediaId` TEXT, `npvrMediaId` TEXT, `pltvMediaId` TEXT, `videoCodec` TEXT, `FECEnable` INTEGER, `pipFECEnable` INTEGER, `isLoyalty` INTEGER, `externalContentCode` TEXT, `externalMediaCode` TEXT, `mbmsPushMode` TEXT, `mbmsServiceClass` TEXT, `mbmsRequiredCapabilities` TEXT, `mbmsBearerType` TEXT, `fluteOutputStreamType` TEXT, `fluteIGMPVersion` TEXT, `fluteMulticastIP` TEXT, `fluteMulticastPort` TEXT, `mbmsDatasourceURL` TEXT, `deflate` TEXT, `poster` TEXT, `still` TEXT, `icon` TEXT, `title` TEXT, `ad` TEXT, `draft` TEXT, `background` TEXT, `channelpic` TEXT, `blackwhite` TEXT, `channame` TEXT, `other` TEXT, `url` TEXT, `display` TEXT, `location` TEXT, `size` TEXT, PRIMARY KEY(`id`))");
                // The foreign key deletes a channel's playbill rows together with the channel.
                // This only happens while foreign_keys is switched on, which onOpen does for each
                // connection.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `playbills` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `genres` TEXT, `channelId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `hasReplayTv` INTEGER NOT NULL, `ratingId` INTEGER NOT NULL, `seriesId` TEXT, `isLive` INTEGER NOT NULL, `description` TEXT NOT NULL, `foreignSn` TEXT NOT NULL, `posterUrl` TEXT, `cacheKey` TEXT, `replayExpirationDate` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`channelId`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // SQLite does not index a foreign-key child column on its own. Without this index,
                // lookups by channel and cascading deletes from channels would scan all of
                // playbills.
                _db.execSQL("CREATE  INDEX `index_playbills_channelId` ON `playbills` (`channelId`)");
                // The composite key allows only one version row per channel and date. Inserting
                // the same (channelId, date) pair again conflicts unless the insert replaces.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `playbillVersions` (`channelId` INTEGER NOT NULL, `date` TEXT NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`channelId`, `date`), FOREIGN KEY(`channelId`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Holds the schema identity hash that RoomOpenHelper reads back on later opens to
                // check the file against this schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed primary-key id makes INSERT OR REPLACE overwrite a single row instead
                // of adding a new one on each creation.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d67565f40198b01633825ed03f8bd7a1\")");
            }

            // Runs when the configuration allows destructive fallback instead of a migration. It
            // removes only the three data tables, and createAllTables then rebuilds them and
            // overwrites the room_master_table row.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `channels`");
                _db.execSQL("DROP TABLE IF EXISTS `playbills`");
                _db.execSQL("DROP TABLE IF EXISTS `playbillVersions`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Each registered callback is told that the database was created.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, including right after onCreate for a new file.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database field is set before anything else, so the tracker setup and the
                // callbacks below work on this connection.
                mDatabase = _db;
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Prepares the invalidation tracker on this connection before the registered
                // callbacks run, so it is ready by the time they touch the database.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs after migrations. For each table it builds the expected TableInfo from this
            // schema and compares it with the one read from the file. The first table that differs
            // throws, so the tables after it are not checked on that open.
            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // The initial capacity is the column count: the puts below run from id to size, 87
                // entries in all, which matches the 87 columns in the CREATE TABLE for channels.
                final HashMap<String, TableInfo.Column> _columnsChannels = new HashMap<String, TableInfo.Column>(87);
                // The Column arguments are name, declared type, not-null flag and position in the
                // primary key. Here 1 marks id as the only key column, and 0 on every other column
                // means it is not part of the key.
                _columnsChannels.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsChannels.put("foreignsn", new TableInfo.Column("foreignsn", "TEXT", true, 0));
                _columnsChannels.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsChannels.put("type", new TableInfo.Column("type", "TEXT", true, 0));
                _columnsChannels.put("introduce", new TableInfo.Column("introduce", "TEXT", false, 0));
                _columnsChannels.put("previewenable", new TableInfo.Column("previewenable", "INTEGER", true, 0));
                _columnsChannels.put("previewlength", new TableInfo.Column("previewlength", "INTEGER", true, 0));
                _columnsChannels.put("previewcount", new TableInfo.Column("previewcount", "INTEGER", true, 0));
                _columnsChannels.put("multicastsourceip", new TableInfo.Column("multicastsourceip", "TEXT", false, 0));
                _columnsChannels.put("haspip", new TableInfo.Column("haspip", "INTEGER", true, 0));
                _columnsChannels.put("pipmulticastip", new TableInfo.Column("pipmulticastip", "TEXT", false, 0));
                _columnsChannels.put("pipmulticastport", new TableInfo.Column("pipmulticastport", "INTEGER", false, 0));
                _columnsChannels.put("pipmulticastsourceip", new TableInfo.Column("pipmulticastsourceip", "TEXT", false, 0));
                _columnsChannels.put("pipfccenable", new TableInfo.Column("pipfccenable", "INTEGER", false, 0));
                _columnsChannels.put("status", new TableInfo.Column("status", "INTEGER", false, 0));
                _columnsChannels.put("channo", new TableInfo.Column("channo", "INTEGER", true, 0));
                _columnsChannels.put("fccenable", new TableInfo.Column("fccenable", "INTEGER", true, 0));
                _columnsChannels.put("encrypt", new TableInfo.Column("encrypt", "INTEGER", true, 0));
                _columnsChannels.put("bitrate", new TableInfo.Column("bitrate", "INTEGER", true, 0));
                _columnsChannels.put("playurl", new TableInfo.Column("playurl", "TEXT", false, 0));
                _columnsChannels.put("definition", new TableInfo.Column("definition", "INTEGER", true, 0));
                _columnsChannels.put("iscpvr", new TableInfo.Column("iscpvr", "INTEGER", true, 0));
                _columnsChannels.put("ispltv", new TableInfo.Column("ispltv", "INTEGER", true, 0));
                _columnsChannels.put("pltvlength", new TableInfo.Column("pltvlength", "INTEGER", true, 0));
                _columnsChannels.put("istvod", new TableInfo.Column("istvod", "INTEGER", true, 0));
                _columnsChannels.put("islocaltimeshift", new TableInfo.Column("islocaltimeshift", "INTEGER", true, 0));
                _columnsChannels.put("isfavorited", new TableInfo.Column("isfavorited", "INTEGER", true, 0));
                _columnsChannels.put("ratingid", new TableInfo.Column("ratingid", "INTEGER", true, 0));
                _columnsChannels.put("issubscribed", new TableInfo.Column("issubscribed", "INTEGER", true, 0));
                _columnsChannels.put("isppv", new TableInfo.Column("isppv", "INTEGER", true, 0));
                _columnsChannels.put("cpvrsubscribed", new TableInfo.Column("cpvrsubscribed", "INTEGER", true, 0));
                _columnsChannels.put("recordlength", new TableInfo.Column("recordlength", "INTEGER", true, 0));
                _columnsChannels.put("slstype", new TableInfo.Column("slstype", "INTEGER", true, 0));
                _columnsChannels.put("pltvsubscribed", new TableInfo.Column("pltvsubscribed", "INTEGER", true, 0));
                _columnsChannels.put("localtimeshiftsubscribed", new TableInfo.Column("localtimeshiftsubscribed", "INTEGER", true, 0));
                _columnsChannels.put("tvodsubscribed", new TableInfo.Column("tvodsubscribed", "INTEGER", true, 0));
                _columnsChannels.put("pipbitrate", new TableInfo.Column("pipbitrate", "INTEGER", false, 0));
                _columnsChannels.put("HDCPEnable", new TableInfo.Column("HDCPEnable", "INTEGER", true, 0));
                _columnsChannels.put("languages", new TableInfo.Column("languages", "TEXT", false, 0));
                _columnsChannels.put("macrovision", new TableInfo.Column("macrovision", "INTEGER", true, 0));
                _columnsChannels.put("statictimes", new TableInfo.Column("statictimes", "INTEGER", true, 0));
                _columnsChannels.put("averagescore", new TableInfo.Column("averagescore", "INTEGER", true, 0));
                _columnsChannels.put("isnpvr", new TableInfo.Column("isnpvr", "INTEGER", true, 0));
                _columnsChannels.put("npvrlength", new TableInfo.Column("npvrlength", "INTEGER", true, 0));
                _columnsChannels.put("npvrsubscribed", new TableInfo.Column("npvrsubscribed", "INTEGER", false, 0));
                _columnsChannels.put("mediaid", new TableInfo.Column("mediaid", "TEXT", true, 0));
                _columnsChannels.put("price", new TableInfo.Column("price", "TEXT", false, 0));
                _columnsChannels.put("supportTerminal", new TableInfo.Column("supportTerminal", "TEXT", false, 0));
                _columnsChannels.put("fileFormat", new TableInfo.Column("fileFormat", "INTEGER", true, 0));
                _columnsChannels.put("CGMSA", new TableInfo.Column("CGMSA", "INTEGER", true, 0));
                _columnsChannels.put("blockedNetwork", new TableInfo.Column("blockedNetwork", "TEXT", false, 0));
                _columnsChannels.put("playEnable", new TableInfo.Column("playEnable", "INTEGER", false, 0));
                _columnsChannels.put("genreIds", new TableInfo.Column("genreIds", "TEXT", false, 0));
                _columnsChannels.put("catchupMediaId", new TableInfo.Column("catchupMediaId", "TEXT", false, 0));
                _columnsChannels.put("npvrMediaId", new TableInfo.Column("npvrMediaId", "TEXT", false, 0));
                _columnsChannels.put("pltvMediaId", new TableInfo.Column("pltvMediaId", "TEXT", false, 0));
                _columnsChannels.put("videoCodec", new TableInfo.Column("videoCodec", "TEXT", false, 0));
                _columnsChannels.put("FECEnable", new TableInfo.Column("FECEnable", "INTEGER", false, 0));
                _columnsChannels.put("pipFECEnable", new TableInfo.Column("pipFECEnable", "INTEGER", false, 0));
                _columnsChannels.put("isLoyalty", new TableInfo.Column("isLoyalty", "INTEGER", false, 0));
                _columnsChannels.put("externalContentCode", new TableInfo.Column("externalContentCode", "TEXT", false, 0));
                _columnsChannels.put("externalMediaCode", new TableInfo.Column("externalMediaCode", "TEXT", false, 0));
                _columnsChannels.put("mbmsPushMode", new TableInfo.Column("mbmsPushMode", "TEXT", false, 0));
                _columnsChannels.put("mbmsServiceClass", new TableInfo.Column("mbmsServiceClass", "TEXT", false, 0));
                _columnsChannels.put("mbmsRequiredCapabilities", new TableInfo.Column("mbmsRequiredCapabilities", "TEXT", false, 0));
                _columnsChannels.put("mbmsBearerType", new TableInfo.Column("mbmsBearerType", "TEXT", false, 0));
                _columnsChannels.put("fluteOutputStreamType", new TableInfo.Column("fluteOutputStreamType", "TEXT", false, 0));
                _columnsChannels.put("fluteIGMPVersion", new TableInfo.Column("fluteIGMPVersion", "TEXT", false, 0));
                _columnsChannels.put("fluteMulticastIP", new TableInfo.Column("fluteMulticastIP", "TEXT", false, 0));
                _columnsChannels.put("fluteMulticastPort", new TableInfo.Column("fluteMulticastPort", "TEXT", false, 0));
                _columnsChannels.put("mbmsDatasourceURL", new TableInfo.Column("mbmsDatasourceURL", "TEXT", false, 0));
                _columnsChannels.put("deflate", new TableInfo.Column("deflate", "TEXT", false, 0));
                _columnsChannels.put("poster", new TableInfo.Column("poster", "TEXT", false, 0));
                _columnsChannels.put("still", new TableInfo.Column("still", "TEXT", false, 0));
                _columnsChannels.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
                _columnsChannels.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsChannels.put("ad", new TableInfo.Column("ad", "TEXT", false, 0));
                _columnsChannels.put("draft", new TableInfo.Column("draft", "TEXT", false, 0));
                _columnsChannels.put("background", new TableInfo.Column("background", "TEXT", false, 0));
                _columnsChannels.put("channelpic", new TableInfo.Column("channelpic", "TEXT", false, 0));
                _columnsChannels.put("blackwhite", new TableInfo.Column("blackwhite", "TEXT", false, 0));
                _columnsChannels.put("channame", new TableInfo.Column("channame", "TEXT", false, 0));
                _columnsChannels.put("other", new TableInfo.Column("other", "TEXT", false, 0));
                _columnsChannels.put("url", new TableInfo.Column("url", "TEXT", false, 0));
                _columnsChannels.put("display", new TableInfo.Column("display", "TEXT", false, 0));
                _columnsChannels.put("location", new TableInfo.Column("location", "TEXT", false, 0));
                _columnsChannels.put("size", new TableInfo.Column("size", "TEXT", false, 0));
                // Empty sets record that channels has no foreign keys and no indices. A migration
                // that added either to channels would fail this check.
                final HashSet<TableInfo.ForeignKey> _foreignKeysChannels = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChannels = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannels = new TableInfo("channels", _columnsChannels, _foreignKeysChannels, _indicesChannels);
                final TableInfo _existingChannels = TableInfo.read(_db, "channels");
                // A mismatch throws with both the expected and the found description in the
                // message, which stops the open.
                if (!_infoChannels.equals(_existingChannels)) {
                    throw new IllegalStateException("Migration didn't properly handle channels(gr.dorvovik.cosmotetv.companion.models.mem.node.Channel).\n"
                            + " Expected:\n" + _infoChannels + "\n"
                            + " Found:\n" + _existingChannels);
                }
                // Capacity 15 equals the fifteen playbills columns declared below and in the
                // CREATE TABLE.
                final HashMap<String, TableInfo.Column> _columnsPlaybills = new HashMap<String, TableInfo.Column>(15);
                _columnsPlaybills.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsPlaybills.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsPlaybills.put("genres", new TableInfo.Column("genres", "TEXT", false, 0));
                _columnsPlaybills.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 0));
                _columnsPlaybills.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0));
                _columnsPlaybills.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0));
                _columnsPlaybills.put("hasReplayTv", new TableInfo.Column("hasReplayTv", "INTEGER", true, 0));
                _columnsPlaybills.put("ratingId", new TableInfo.Column("ratingId", "INTEGER", true, 0));
                _columnsPlaybills.put("seriesId", new TableInfo.Column("seriesId", "TEXT", false, 0));
                _columnsPlaybills.put("isLive", new TableInfo.Column("isLive", "INTEGER", true, 0));
                _columnsPlaybills.put("description", new TableInfo.Column("description", "TEXT", true, 0));
                _columnsPlaybills.put("foreignSn", new TableInfo.Column("foreignSn", "TEXT", true, 0));
                _columnsPlaybills.put("posterUrl", new TableInfo.Column("posterUrl", "TEXT", false, 0));
                _columnsPlaybills.put("cacheKey", new TableInfo.Column("cacheKey", "TEXT", false, 0));
                _columnsPlaybills.put("replayExpirationDate", new TableInfo.Column("replayExpirationDate", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPlaybills = new HashSet<TableInfo.ForeignKey>(1);
                // The ForeignKey arguments are the referenced table, the delete action, the update
                // action, the child columns and the parent columns. CASCADE on delete and NO
                // ACTION on update mirror the clause in the playbills CREATE TABLE.
                _foreignKeysPlaybills.add(new TableInfo.ForeignKey("channels", "CASCADE", "NO ACTION",Arrays.asList("channelId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesPlaybills = new HashSet<TableInfo.Index>(1);
                // Index arguments are the name, the unique flag and the columns. A non-unique
                // index on channelId matches index_playbills_channelId as created above.
                _indicesPlaybills.add(new TableInfo.Index("index_playbills_channelId", false, Arrays.asList("channelId")));
                final TableInfo _infoPlaybills = new TableInfo("playbills", _columnsPlaybills, _foreignKeysPlaybills, _indicesPlaybills);
                final TableInfo _existingPlaybills = TableInfo.read(_db, "playbills");
                if (!_infoPlaybills.equals(_existingPlaybills)) {
                    throw new IllegalStateException("Migration didn't properly handle playbills(gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem).\n"
                            + " Expected:\n" + _infoPlaybills + "\n"
                            + " Found:\n" + _existingPlaybills);
                }
                final HashMap<String, TableInfo.Column> _columnsPlaybillVersions = new HashMap<String, TableInfo.Column>(3);
                // Key positions 1 and 2 give the primary-key order channelId then date, the same
                // order as PRIMARY KEY(channelId, date). Swapping them would fail validation.
                _columnsPlaybillVersions.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 1));
                _columnsPlaybillVersions.put("date", new TableInfo.Column("date", "TEXT", true, 2));
                _columnsPlaybillVersions.put("version", new TableInfo.Column("version", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPlaybillVersions = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysPlaybillVersions.add(new TableInfo.ForeignKey("channels", "CASCADE", "NO ACTION", Arrays.asList("channelId"), Arrays.asList("id")));
                // No separate index is expected here. The composite primary key begins with
                // channelId, so SQLite can already use it for lookups by channel.
                final HashSet<TableInfo.Index> _indicesPlaybillVersions = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPlaybillVersions = new TableInfo("playbillVersions", _columnsPlaybillVersions, _foreignKeysPlaybillVersions, _indicesPlaybillVersions);
                final TableInfo _existingPlaybillVersions = TableInfo.read(_db, "playbillVersions");
                if (!_infoPlaybillVersions.equals(_existingPlaybillVersions)) {
                    throw new IllegalStateException("Migration didn't properly handle playbillVersions(gr.dorvovik.cosmotetv.companion.models.mem.node.PlayBillVersion).\n"
                            + " Expected:\n" + _infoPlaybillVersions + "\n"
                            + " Found:\n" + _existingPlaybillVersions);
                }
            }
        }, "d67565f40198b01633825ed03f8bd7a1", "371df6efb332c2431d07853c16845edd");
        // A null context in the configuration is rejected by build(), before any helper is
        // created.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration creates the helper, but the file is not opened here.
        // The delegate's create, open and validate steps run when a readable or writable database
        // is first requested.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // These names must match the real table names. Observers registered on any of them are
        // told about changes through this tracker, and a name with no table behind it would not
        // work.
        return new InvalidationTracker(this, "channels", "playbills", "playbillVersions");
    }

    @Override
    public final ChannelDao getChannelDao() {
        // Fast path with no lock once the DAO exists.
        if (channelDao != null) {
            return channelDao;
        } else {
            // Locks on the database instance, so both DAO getters share one monitor.
            synchronized(this) {
                // Checked again under the lock, because another thread may have created the DAO
                // between the outer check and acquiring the lock. Without this check two instances
                // could be created and one of them lost.
                if(channelDao == null) {
                    channelDao = new ChannelDaoImpl(this);
                }
                return channelDao;
            }
        }
    }

    @Override
    public final PlayBillDao getPlaybillDao() {
        if (playbillDao != null) {
            return playbillDao;
        } else {
            synchronized(this) {
                // Same second check as in getChannelDao, so only one PlayBillDaoImpl is ever
                // stored.
                if(playbillDao == null) {
                    playbillDao = new PlayBillDaoImpl(this);
                }
                return playbillDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Required by Room 1.1; deletes every row, the child tables first.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // Uses the database's own transaction methods, so the three deletes commit together or not
        // at all.
        super.beginTransaction();
        try {
            _db.execSQL("DELETE FROM `playbills`");
            _db.execSQL("DELETE FROM `playbillVersions`");
            _db.execSQL("DELETE FROM `channels`");
            // Without this mark, endTransaction rolls everything back. If any DELETE throws, this
            // line is skipped and the finally block undoes the earlier deletes.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }
}
