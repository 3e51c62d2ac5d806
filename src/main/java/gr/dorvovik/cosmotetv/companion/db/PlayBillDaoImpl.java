/*
 * Keeps a local cache of programme-guide entries in the `playbills` table and per-channel,
 * per-date version markers in the `playbillVersions` table, using Room. Each write runs in its own
 * transaction and commits only once `setTransactionSuccessful` is reached, so an exception rolls
 * the whole batch back. Inserts go through adapters built once in the constructor. Deletes reuse
 * shared statements that are acquired before a call and released after it. Reads bind a
 * `RoomSQLiteQuery`, map each cursor row into a `PlayBillItem` or `PlayBillVersion`, and close the
 * cursor and release the query in a `finally` block; three methods wrap inherited `PlayBillDao`
 * logic in a transaction.
 */
package gr.dorvovik.cosmotetv.companion.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem;
import gr.dorvovik.cosmotetv.companion.models.mem.node.PlayBillVersion;
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository.PlaybillRequestForChannelDate;
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository.PlaybillResponseForChannelDate;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

public final class PlayBillDaoImpl extends PlayBillDao {
  /**
   * Every method below uses this one database for its transactions, queries and statements.
   */
  private final RoomDatabase database;

  /**
   * Writes full `PlayBillItem` rows; with INSERT OR REPLACE, a row that clashes with an existing
   * unique key replaces the stored row instead of failing.
   */
  private final EntityInsertionAdapter<PlayBillItem> playBillItemInsertionAdapter;

  /**
   * With INSERT OR IGNORE, a version row that clashes with an existing one is skipped, so a stored
   * version stays until `deletePlayBillVersions` or `clearPlayBillVersions` removes it.
   */
  private final EntityInsertionAdapter<PlayBillVersion> playBillVersionInsertionAdapter;

  /**
   * Matches `cacheKey` as a substring: passing "ab" removes rows whose key is "ab" or "xaby" on
   * that channel; '%' and '_' in the argument act as LIKE wildcards, and a null argument makes the
   * pattern NULL so no row is removed.
   */
  private final SharedSQLiteStatement deleteItemsStatement;

  /**
   * Needs an exact match on both `channelId` and `date`; binding a null date compares with NULL,
   * which is never true, so nothing is removed.
   */
  private final SharedSQLiteStatement deleteVersionsStatement;

  private final SharedSQLiteStatement deleteAllItemsStatement;

  private final SharedSQLiteStatement deleteAllVersionsStatement;

  /**
   * Creates each adapter and shared statement against the same database; no SQL is executed here.
   */
  public PlayBillDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.playBillItemInsertionAdapter = new EntityInsertionAdapter<PlayBillItem>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes 1 to 15 used in `bind` below and must stay in
        // step with it.
        return "INSERT OR REPLACE INTO `playbills`(`id`,`name`,`genres`,`channelId`,`startTime`,`endTime`,`hasReplayTv`,`ratingId`,`seriesId`,`isLive`,`description`,`foreignSn`,`posterUrl`,`cacheKey`,`replayExpirationDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayBillItem value) {
        // Nullable strings are bound as SQL NULL rather than passed as null to `bindString`, and
        // the primitive ids are always bound as integers.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getGenres() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGenres());
        }
        stmt.bindLong(4, value.getChannelId());
        final Long _tmp;
        // Times are stored as the Long from `Converters.toEpochSeconds`, and become NULL when the
        // converter returns null; the readers below turn them back with `fromEpochSeconds`.
        _tmp = Converters.toEpochSeconds(value.getStartTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = Converters.toEpochSeconds(value.getEndTime());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final int _tmp_2;
        // Booleans are stored as 1 or 0; the readers treat any non-zero value as true, so a stored
        // 1 reads back as true.
        _tmp_2 = value.getHasReplayTv() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        stmt.bindLong(8, value.getRatingId());
        if (value.getSeriesId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSeriesId());
        }
        final int _tmp_3;
        _tmp_3 = value.isLive() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        if (value.getForeignSn() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getForeignSn());
        }
        if (value.getPosterUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPosterUrl());
        }
        if (value.getCacheKey() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCacheKey());
        }
        final Long _tmp_4;
        _tmp_4 = Converters.toEpochSeconds(value.getReplayExpirationDate());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_4);
        }
      }
    };
    this.playBillVersionInsertionAdapter = new EntityInsertionAdapter<PlayBillVersion>(__db) {
      @Override
      public String createQuery() {
        // Only three columns are written, and the two strings are nullable.
        return "INSERT OR IGNORE INTO `playbillVersions`(`channelId`,`date`,`version`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayBillVersion value) {
        stmt.bindLong(1, value.getChannelId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVersion());
        }
      }
    };
    this.deleteItemsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM playbills WHERE channelId = ? AND cacheKey LIKE '%' || ? || '%'";
        return _query;
      }
    };
    this.deleteVersionsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM playbillVersions WHERE channelId = ? AND date == ?";
        return _query;
      }
    };
    this.deleteAllItemsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM playbills";
        return _query;
      }
    };
    this.deleteAllVersionsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM playbillVersions";
        return _query;
      }
    };
  }

  @Override
  public void insertPlayBills(List<PlayBillItem> items) {
    // The whole list is inserted in one transaction, so a failure partway through leaves none of
    // the rows; an empty list commits with no change.
    database.beginTransaction();
    try {
      playBillItemInsertionAdapter.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertPlayBillVersions(List<PlayBillVersion> versions) {
    database.beginTransaction();
    try {
      playBillVersionInsertionAdapter.insert(versions);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void invalidateChangedVersions(List<PlayBillVersion> versions) {
    database.beginTransaction();
    try {
      // Whatever reads and writes the inherited method performs are committed or rolled back
      // together here.
      super.invalidateChangedVersions(versions);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<PlaybillResponseForChannelDate> getChannelPlaybills(List<PlaybillRequestForChannelDate> playbillRequests) {
    database.beginTransaction();
    try {
      // The inherited lookup runs inside one transaction, and its result is returned only after
      // the transaction is marked successful.
      List<PlaybillResponseForChannelDate> _result = super.getChannelPlaybills(playbillRequests);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void resetCache() {
    database.beginTransaction();
    try {
      // The inherited reset runs in one transaction, so a failure inside it leaves the cache as it
      // was.
      super.resetCache();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deletePlayBills(int channelId, String cacheKey) {
    // The shared statement is acquired before the transaction and released in `finally` after
    // `endTransaction`, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteItemsStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.bindLong(1, channelId);
      // A null key is bound as NULL, which leaves the LIKE pattern NULL, so no row is deleted.
      if (cacheKey == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, cacheKey);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteItemsStatement.release(_stmt);
    }
  }

  @Override
  public void deletePlayBillVersions(int channelId, String date) {
    final SupportSQLiteStatement _stmt = deleteVersionsStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.bindLong(1, channelId);
      // A null date binds NULL, and `date == NULL` matches no row.
      if (date == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, date);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteVersionsStatement.release(_stmt);
    }
  }

  @Override
  public void clearPlayBills() {
    final SupportSQLiteStatement _stmt = deleteAllItemsStatement.acquire();
    database.beginTransaction();
    try {
      // Removes every playbill row but leaves `playbillVersions` untouched;
      // `clearPlayBillVersions` is separate.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllItemsStatement.release(_stmt);
    }
  }

  @Override
  public void clearPlayBillVersions() {
    final SupportSQLiteStatement _stmt = deleteAllVersionsStatement.acquire();
    database.beginTransaction();
    try {
      // Removes every version row but leaves the playbill rows in place.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllVersionsStatement.release(_stmt);
    }
  }

  @Override
  public List<PlayBillItem> getPlayBills(int channelId, ZonedDateTime from, ZonedDateTime to) {
    // Selects rows that start inside the inclusive range [from, to], plus rows already airing at
    // `from`. With `from` 10:00 and `to` 12:00: 9:30–10:30 matches the second clause; 12:00–13:00
    // matches the first, because the bound is inclusive; 9:00–10:00 is left out, because its end
    // is not after `from`.
    final String _sql = "SELECT * FROM playbills WHERE channelId = ? AND ((startTime >= ? AND startTime <= ?) OR (? > startTime AND ? < endTime)) ORDER BY startTime";
    // Five placeholders: `channelId` goes to 1, `from` to 2, 4 and 5, and `to` to 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    _argIndex = 2;
    final Long _tmp;
    _tmp = Converters.toEpochSeconds(from);
    // A null `from` makes every comparison that uses it unknown, so no row matches. A null `to`
    // disables only the first clause.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    final Long _tmp_1;
    _tmp_1 = Converters.toEpochSeconds(to);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 4;
    final Long _tmp_2;
    _tmp_2 = Converters.toEpochSeconds(from);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 5;
    final Long _tmp_3;
    _tmp_3 = Converters.toEpochSeconds(from);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    // The query runs outside any transaction; the cursor and query are released in `finally`
    // whether mapping succeeds or throws.
    final Cursor _cursor = database.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // `IllegalArgumentException` instead of reading the wrong column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfGenres = _cursor.getColumnIndexOrThrow("genres");
      final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channelId");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfHasReplayTv = _cursor.getColumnIndexOrThrow("hasReplayTv");
      final int _cursorIndexOfRatingId = _cursor.getColumnIndexOrThrow("ratingId");
      final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("seriesId");
      final int _cursorIndexOfIsLive = _cursor.getColumnIndexOrThrow("isLive");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfForeignSn = _cursor.getColumnIndexOrThrow("foreignSn");
      final int _cursorIndexOfPosterUrl = _cursor.getColumnIndexOrThrow("posterUrl");
      final int _cursorIndexOfCacheKey = _cursor.getColumnIndexOrThrow("cacheKey");
      final int _cursorIndexOfReplayExpirationDate = _cursor.getColumnIndexOrThrow("replayExpirationDate");
      // The list is sized from the cursor's row count, so it grows no further while rows are
      // added.
      final List<PlayBillItem> _result = new ArrayList<PlayBillItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayBillItem _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpGenres;
        _tmpGenres = _cursor.getString(_cursorIndexOfGenres);
        final int _tmpChannelId;
        _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
        final ZonedDateTime _tmpStartTime;
        final Long _tmp_4;
        // The column is checked with `isNull` first, so a NULL time reaches the converter as a
        // null Long rather than as a number.
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _tmpStartTime = Converters.fromEpochSeconds(_tmp_4);
        final ZonedDateTime _tmpEndTime;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfEndTime);
        }
        _tmpEndTime = Converters.fromEpochSeconds(_tmp_5);
        final boolean _tmpHasReplayTv;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasReplayTv);
        // Any non-zero stored value reads as true.
        _tmpHasReplayTv = _tmp_6 != 0;
        final int _tmpRatingId;
        _tmpRatingId = _cursor.getInt(_cursorIndexOfRatingId);
        final String _tmpSeriesId;
        _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        final boolean _tmpIsLive;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsLive);
        _tmpIsLive = _tmp_7 != 0;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpForeignSn;
        _tmpForeignSn = _cursor.getString(_cursorIndexOfForeignSn);
        final String _tmpPosterUrl;
        _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
        final String _tmpCacheKey;
        _tmpCacheKey = _cursor.getString(_cursorIndexOfCacheKey);
        final ZonedDateTime _tmpReplayExpirationDate;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfReplayExpirationDate)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfReplayExpirationDate);
        }
        _tmpReplayExpirationDate = Converters.fromEpochSeconds(_tmp_8);
        // The constructor arguments follow the same field order as the insert columns.
        _item = new PlayBillItem(_tmpId,_tmpName,_tmpGenres,_tmpChannelId,_tmpStartTime,_tmpEndTime,_tmpHasReplayTv,_tmpRatingId,_tmpSeriesId,_tmpIsLive,_tmpDescription,_tmpForeignSn,_tmpPosterUrl,_tmpCacheKey,_tmpReplayExpirationDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getChannelIds() {
    // Reads channel ids from the version table only, so a channel that has playbill rows but no
    // version row is not returned. DISTINCT removes duplicates, and a NULL id becomes a null list
    // entry.
    final String _sql = "SELECT DISTINCT channelId FROM playbillVersions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _item = _tmp;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PlayBillItem getPlayBill(int playbillId) {
    // Looks up one entry by id and returns null when no row matches.
    final String _sql = "SELECT * FROM playbills WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playbillId);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfGenres = _cursor.getColumnIndexOrThrow("genres");
      final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channelId");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfHasReplayTv = _cursor.getColumnIndexOrThrow("hasReplayTv");
      final int _cursorIndexOfRatingId = _cursor.getColumnIndexOrThrow("ratingId");
      final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("seriesId");
      final int _cursorIndexOfIsLive = _cursor.getColumnIndexOrThrow("isLive");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfForeignSn = _cursor.getColumnIndexOrThrow("foreignSn");
      final int _cursorIndexOfPosterUrl = _cursor.getColumnIndexOrThrow("posterUrl");
      final int _cursorIndexOfCacheKey = _cursor.getColumnIndexOrThrow("cacheKey");
      final int _cursorIndexOfReplayExpirationDate = _cursor.getColumnIndexOrThrow("replayExpirationDate");
      final PlayBillItem _result;
      // Only the first row is mapped; any further rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpGenres;
        _tmpGenres = _cursor.getString(_cursorIndexOfGenres);
        final int _tmpChannelId;
        _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
        final ZonedDateTime _tmpStartTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _tmpStartTime = Converters.fromEpochSeconds(_tmp);
        final ZonedDateTime _tmpEndTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfEndTime);
        }
        _tmpEndTime = Converters.fromEpochSeconds(_tmp_1);
        final boolean _tmpHasReplayTv;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasReplayTv);
        _tmpHasReplayTv = _tmp_2 != 0;
        final int _tmpRatingId;
        _tmpRatingId = _cursor.getInt(_cursorIndexOfRatingId);
        final String _tmpSeriesId;
        _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        final boolean _tmpIsLive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLive);
        _tmpIsLive = _tmp_3 != 0;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpForeignSn;
        _tmpForeignSn = _cursor.getString(_cursorIndexOfForeignSn);
        final String _tmpPosterUrl;
        _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
        final String _tmpCacheKey;
        _tmpCacheKey = _cursor.getString(_cursorIndexOfCacheKey);
        final ZonedDateTime _tmpReplayExpirationDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfReplayExpirationDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfReplayExpirationDate);
        }
        _tmpReplayExpirationDate = Converters.fromEpochSeconds(_tmp_4);
        _result = new PlayBillItem(_tmpId,_tmpName,_tmpGenres,_tmpChannelId,_tmpStartTime,_tmpEndTime,_tmpHasReplayTv,_tmpRatingId,_tmpSeriesId,_tmpIsLive,_tmpDescription,_tmpForeignSn,_tmpPosterUrl,_tmpCacheKey,_tmpReplayExpirationDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayBillVersion> getPlayBillVersions() {
    // Returns every version row in the order SQLite yields them, with no sorting; an empty table
    // gives an empty list.
    final String _sql = "SELECT * FROM playbillVersions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channelId");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final List<PlayBillVersion> _result = new ArrayList<PlayBillVersion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayBillVersion _item;
        final int _tmpChannelId;
        _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _item = new PlayBillVersion(_tmpChannelId,_tmpDate,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
