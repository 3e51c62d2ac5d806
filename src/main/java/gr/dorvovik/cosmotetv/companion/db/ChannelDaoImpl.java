/*
 * Stores Channel objects in the `channels` SQLite table through a Room database and reads them
 * back. Each channel's nested Picture and ChannelLogo are flattened into extra columns of the same
 * row. The constructor builds every statement helper once against the shared database handle.
 * saveChannels and clearChannels then run those helpers inside transactions, while getChannels
 * returns an RxJava Single whose query only runs when it is subscribed. The column list, the
 * one-based bind positions in both write adapters and the column-to-constructor mapping in
 * getChannels all describe the same 87-column layout, so a column added or moved in one place must
 * be changed in all of them.
 */
package gr.dorvovik.cosmotetv.companion.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import io.reactivex.Single;

import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel;
import gr.dorvovik.cosmotetv.companion.models.mem.node.ChannelLogo;
import gr.dorvovik.cosmotetv.companion.models.mem.node.Picture;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ChannelDao on top of one RoomDatabase. Every SQL helper is created in the constructor
 * and kept in a final field, so all of them stay tied to that database for as long as this
 * instance lives.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelDaoImpl implements ChannelDao {
    // Database handle supplied by the caller. Every adapter and statement below is bound to this
    // same instance, and the Callable in getChannels reads it when a subscriber runs the query,
    // not when getChannels is called.
    final RoomDatabase __db;
    // Writes whole Channel rows with INSERT OR REPLACE, binding all 87 columns from one Channel;
    // saveChannels drives it for a list of channels.
    private final EntityInsertionAdapter __insertionAdapterOfChannel;
    // Deletes by id alone: only the `id` of the passed Channel is bound, so its other field values
    // have no effect on which row is removed.
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfChannel;
    // Rewrites every column of the row whose id matches. It binds 88 values, the last being the id
    // again for the WHERE clause.
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfChannel;
    // Parameterless DELETE of the whole table, acquired and released around each clearChannels
    // call.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Builds the four SQL helpers against the given database; the SQL text of each comes from its
    // createQuery override, and the write adapters add a bind step that fills placeholders from a
    // Channel.
    public ChannelDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Insert adapter: the text returned by createQuery fixes the column order, and bind fills
        // the placeholders in exactly that order.
        this.__insertionAdapterOfChannel = new EntityInsertionAdapter<Channel>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes SQLite remove any stored row that would violate a
                // uniqueness constraint and then insert the new one, so a repeated key overwrites
                // the old row instead of aborting the write. The 87 placeholders match the 87
                // column names one for one, and each position is filled by bind below.
                return "INSERT OR REPLACE INTO `channels`(`id`,`foreignsn`,`name`,`type`,`introduce`,`previewenable`,`previewlength`,`previewcount`,`multicastsourceip`,`haspip`,`pipmulticastip`,`pipmulticastport`,`pipmulticastsourceip`,`pipfccenable`,`status`,`channo`,`fccenable`,`encrypt`,`bitrate`,`playurl`,`definition`,`iscpvr`,`ispltv`,`pltvlength`,`istvod`,`islocaltimeshift`,`isfavorited`,`ratingid`,`issubscribed`,`isppv`,`cpvrsubscribed`,`recordlength`,`slstype`,`pltvsubscribed`,`localtimeshiftsubscribed`,`tvodsubscribed`,`pipbitrate`,`HDCPEnable`,`languages`,`macrovision`,`statictimes`,`averagescore`,`isnpvr`,`npvrlength`,`npvrsubscribed`,`mediaid`,`price`,`supportTerminal`,`fileFormat`,`CGMSA`,`blockedNetwork`,`playEnable`,`genreIds`,`catchupMediaId`,`npvrMediaId`,`pltvMediaId`,`videoCodec`,`FECEnable`,`pipFECEnable`,`isLoyalty`,`externalContentCode`,`externalMediaCode`,`mbmsPushMode`,`mbmsServiceClass`,`mbmsRequiredCapabilities`,`mbmsBearerType`,`fluteOutputStreamType`,`fluteIGMPVersion`,`fluteMulticastIP`,`fluteMulticastPort`,`mbmsDatasourceURL`,`deflate`,`poster`,`still`,`icon`,`title`,`ad`,`draft`,`background`,`channelpic`,`blackwhite`,`channame`,`other`,`url`,`display`,`location`,`size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Bind positions are one-based and must follow the column order in createQuery:
            // position 1 is `id`, 2 to 71 are the Channel's own fields, 72 to 83 are the Picture
            // columns and 84 to 87 the ChannelLogo columns. Reference fields that may be null are
            // checked first, because a missing value has to be written through bindNull rather
            // than bindString or bindLong.
            @Override
            public void bind(SupportSQLiteStatement stmt, Channel value) {
                // The id is bound unconditionally as a number; it is also the only value the
                // delete and update statements use to find a row.
                stmt.bindLong(1, value.getId());
                if (value.getForeignsn() == null) {
                    stmt.bindNull(2);
                } else {
                    // Strings are bound as text as they are; only a null takes the separate
                    // bindNull branch.
                    stmt.bindString(2, value.getForeignsn());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getType());
                }
                if (value.getIntroduce() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getIntroduce());
                }
                final int _tmp;
                // Primitive booleans are stored as integers: true becomes 1 and false 0.
                // getChannels turns any nonzero value back into true.
                _tmp = value.getPreviewenable() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                // previewlength and previewcount are primitive ints, so they are bound with no
                // null check and a row written here never holds NULL in them.
                stmt.bindLong(7, value.getPreviewlength());
                stmt.bindLong(8, value.getPreviewcount());
                if (value.getMulticastsourceip() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMulticastsourceip());
                }
                final int _tmp_1;
                _tmp_1 = value.getHaspip() ? 1 : 0;
                stmt.bindLong(10, _tmp_1);
                if (value.getPipmulticastip() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPipmulticastip());
                }
                // pipmulticastport is an Integer, unlike the string-typed PIP address fields
                // around it. A null is stored as NULL so that getChannels can tell an absent port
                // from port 0.
                if (value.getPipmulticastport() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getPipmulticastport());
                }
                if (value.getPipmulticastsourceip() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPipmulticastsourceip());
                }
                // pipfccenable is a nullable Integer while fccenable at position 17 is a primitive
                // that is always written, so getChannels reads the two back differently.
                if (value.getPipfccenable() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getPipfccenable());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getStatus());
                }
                // channo is the sort key of getChannels. It is a primitive, so every row written
                // here has a value and none sorts as NULL.
                stmt.bindLong(16, value.getChanno());
                stmt.bindLong(17, value.getFccenable());
                final int _tmp_2;
                _tmp_2 = value.getEncrypt() ? 1 : 0;
                stmt.bindLong(18, _tmp_2);
                stmt.bindLong(19, value.getBitrate());
                if (value.getPlayurl() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getPlayurl());
                }
                // definition is bound as an integer and read back with getInt; it carries no null
                // branch.
                stmt.bindLong(21, value.getDefinition());
                final int _tmp_3;
                _tmp_3 = value.getIscpvr() ? 1 : 0;
                stmt.bindLong(22, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.getIspltv() ? 1 : 0;
                stmt.bindLong(23, _tmp_4);
                stmt.bindLong(24, value.getPltvlength());
                final int _tmp_5;
                _tmp_5 = value.getIstvod() ? 1 : 0;
                stmt.bindLong(25, _tmp_5);
                final int _tmp_6;
                _tmp_6 = value.getIslocaltimeshift() ? 1 : 0;
                stmt.bindLong(26, _tmp_6);
                final int _tmp_7;
                _tmp_7 = value.getIsfavorited() ? 1 : 0;
                stmt.bindLong(27, _tmp_7);
                stmt.bindLong(28, value.getRatingid());
                final int _tmp_8;
                _tmp_8 = value.getIssubscribed() ? 1 : 0;
                stmt.bindLong(29, _tmp_8);
                final int _tmp_9;
                _tmp_9 = value.getIsppv() ? 1 : 0;
                stmt.bindLong(30, _tmp_9);
                final int _tmp_10;
                _tmp_10 = value.getCpvrsubscribed() ? 1 : 0;
                stmt.bindLong(31, _tmp_10);
                stmt.bindLong(32, value.getRecordlength());
                stmt.bindLong(33, value.getSlstype());
                final int _tmp_11;
                _tmp_11 = value.getPltvsubscribed() ? 1 : 0;
                stmt.bindLong(34, _tmp_11);
                final int _tmp_12;
                _tmp_12 = value.getLocaltimeshiftsubscribed() ? 1 : 0;
                stmt.bindLong(35, _tmp_12);
                final int _tmp_13;
                _tmp_13 = value.getTvodsubscribed() ? 1 : 0;
                stmt.bindLong(36, _tmp_13);
                // pipbitrate is nullable, while bitrate at position 19 is a primitive and always
                // bound.
                if (value.getPipbitrate() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindLong(37, value.getPipbitrate());
                }
                final int _tmp_14;
                _tmp_14 = value.getHDCPEnable() ? 1 : 0;
                stmt.bindLong(38, _tmp_14);
                // languages is stored as a single string exactly as the getter returns it; unlike
                // genreIds it passes through no converter.
                if (value.getLanguages() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getLanguages());
                }
                // macrovision, statictimes and averagescore are primitives and always bound, so
                // this adapter never leaves NULL in those three columns.
                stmt.bindLong(40, value.getMacrovision());
                stmt.bindLong(41, value.getStatictimes());
                stmt.bindLong(42, value.getAveragescore());
                final int _tmp_15;
                _tmp_15 = value.getIsnpvr() ? 1 : 0;
                stmt.bindLong(43, _tmp_15);
                stmt.bindLong(44, value.getNpvrlength());
                // Nullable Booleans go through an Integer: null stays NULL, true becomes 1 and
                // false 0. This gives three distinct stored states, and getChannels reverses the
                // same mapping.
                final Integer _tmp_16;
                if (value.getNpvrsubscribed() == null) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = value.getNpvrsubscribed() ? 1 : 0;
                }
                if (_tmp_16 == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindLong(45, _tmp_16);
                }
                if (value.getMediaid() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getMediaid());
                }
                // price is kept as the string the Channel getter returns, with no numeric
                // conversion on the way in or out.
                if (value.getPrice() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.getPrice());
                }
                if (value.getSupportTerminal() == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.getSupportTerminal());
                }
                // fileFormat and CGMSA are primitive ints bound as numbers with no null branch.
                stmt.bindLong(49, value.getFileFormat());
                stmt.bindLong(50, value.getCGMSA());
                if (value.getBlockedNetwork() == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindString(51, value.getBlockedNetwork());
                }
                final Integer _tmp_17;
                // playEnable is a nullable Boolean and uses the same three-state Integer mapping
                // as npvrsubscribed above.
                if (value.getPlayEnable() == null) {
                    _tmp_17 = null;
                } else {
                    _tmp_17 = value.getPlayEnable() ? 1 : 0;
                }
                if (_tmp_17 == null) {
                    stmt.bindNull(52);
                } else {
                    stmt.bindLong(52, _tmp_17);
                }
                final String _tmp_18;
                // genreIds is a list, which a single column cannot hold, so Converters.joinCsv
                // turns it into one string. If the converter returns null the column is NULL;
                // getChannels hands the stored text to Converters.splitCsv to rebuild the list.
                _tmp_18 = Converters.joinCsv(value.getGenreIds());
                if (_tmp_18 == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindString(53, _tmp_18);
                }
                if (value.getCatchupMediaId() == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindString(54, value.getCatchupMediaId());
                }
                if (value.getNpvrMediaId() == null) {
                    stmt.bindNull(55);
                } else {
                    stmt.bindString(55, value.getNpvrMediaId());
                }
                if (value.getPltvMediaId() == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindString(56, value.getPltvMediaId());
                }
                if (value.getVideoCodec() == null) {
                    stmt.bindNull(57);
                } else {
                    stmt.bindString(57, value.getVideoCodec());
                }
                // FECEnable and pipFECEnable are nullable Integers, not Booleans, so whatever
                // number they hold is stored unchanged rather than reduced to 1 or 0.
                if (value.getFECEnable() == null) {
                    stmt.bindNull(58);
                } else {
                    stmt.bindLong(58, value.getFECEnable());
                }
                if (value.getPipFECEnable() == null) {
                    stmt.bindNull(59);
                } else {
                    stmt.bindLong(59, value.getPipFECEnable());
                }
                final Integer _tmp_19;
                // isLoyalty is the third nullable Boolean and gets the same null, 1 or 0 encoding
                // as npvrsubscribed and playEnable.
                if (value.isLoyalty() == null) {
                    _tmp_19 = null;
                } else {
                    _tmp_19 = value.isLoyalty() ? 1 : 0;
                }
                if (_tmp_19 == null) {
                    stmt.bindNull(60);
                } else {
                    stmt.bindLong(60, _tmp_19);
                }
                if (value.getExternalContentCode() == null) {
                    stmt.bindNull(61);
                } else {
                    stmt.bindString(61, value.getExternalContentCode());
                }
                if (value.getExternalMediaCode() == null) {
                    stmt.bindNull(62);
                } else {
                    stmt.bindString(62, value.getExternalMediaCode());
                }
                // The settings at positions 63 to 71 are all strings, including the port at 70,
                // and each is stored as NULL when absent.
                if (value.getMbmsPushMode() == null) {
                    stmt.bindNull(63);
                } else {
                    stmt.bindString(63, value.getMbmsPushMode());
                }
                if (value.getMbmsServiceClass() == null) {
                    stmt.bindNull(64);
                } else {
                    stmt.bindString(64, value.getMbmsServiceClass());
                }
                if (value.getMbmsRequiredCapabilities() == null) {
                    stmt.bindNull(65);
                } else {
                    stmt.bindString(65, value.getMbmsRequiredCapabilities());
                }
                if (value.getMbmsBearerType() == null) {
                    stmt.bindNull(66);
                } else {
                    stmt.bindString(66, value.getMbmsBearerType());
                }
                if (value.getFluteOutputStreamType() == null) {
                    stmt.bindNull(67);
                } else {
                    stmt.bindString(67, value.getFluteOutputStreamType());
                }
                if (value.getFluteIGMPVersion() == null) {
                    stmt.bindNull(68);
                } else {
                    stmt.bindString(68, value.getFluteIGMPVersion());
                }
                if (value.getFluteMulticastIP() == null) {
                    stmt.bindNull(69);
                } else {
                    stmt.bindString(69, value.getFluteMulticastIP());
                }
                // fluteMulticastPort is bound as a string, unlike pipmulticastport, and
                // getChannels reads it back with getString.
                if (value.getFluteMulticastPort() == null) {
                    stmt.bindNull(70);
                } else {
                    stmt.bindString(70, value.getFluteMulticastPort());
                }
                if (value.getMbmsDatasourceURL() == null) {
                    stmt.bindNull(71);
                } else {
                    stmt.bindString(71, value.getMbmsDatasourceURL());
                }
                // The Picture is flattened into positions 72 to 83 of the same row. A null Picture
                // and a Picture whose twelve fields are all null both store twelve NULLs.
                // getChannels turns that all-NULL case back into a null Picture, so the two cannot
                // be told apart after a round trip.
                final Picture _tmppicture = value.getPicture();
                if (_tmppicture != null) {
                    if (_tmppicture.getDeflate() == null) {
                        stmt.bindNull(72);
                    } else {
                        stmt.bindString(72, _tmppicture.getDeflate());
                    }
                    if (_tmppicture.getPoster() == null) {
                        stmt.bindNull(73);
                    } else {
                        stmt.bindString(73, _tmppicture.getPoster());
                    }
                    if (_tmppicture.getStill() == null) {
                        stmt.bindNull(74);
                    } else {
                        stmt.bindString(74, _tmppicture.getStill());
                    }
                    if (_tmppicture.getIcon() == null) {
                        stmt.bindNull(75);
                    } else {
                        stmt.bindString(75, _tmppicture.getIcon());
                    }
                    if (_tmppicture.getTitle() == null) {
                        stmt.bindNull(76);
                    } else {
                        stmt.bindString(76, _tmppicture.getTitle());
                    }
                    if (_tmppicture.getAd() == null) {
                        stmt.bindNull(77);
                    } else {
                        stmt.bindString(77, _tmppicture.getAd());
                    }
                    if (_tmppicture.getDraft() == null) {
                        stmt.bindNull(78);
                    } else {
                        stmt.bindString(78, _tmppicture.getDraft());
                    }
                    if (_tmppicture.getBackground() == null) {
                        stmt.bindNull(79);
                    } else {
                        stmt.bindString(79, _tmppicture.getBackground());
                    }
                    if (_tmppicture.getChannelpic() == null) {
                        stmt.bindNull(80);
                    } else {
                        stmt.bindString(80, _tmppicture.getChannelpic());
                    }
                    if (_tmppicture.getBlackwhite() == null) {
                        stmt.bindNull(81);
                    } else {
                        stmt.bindString(81, _tmppicture.getBlackwhite());
                    }
                    if (_tmppicture.getChanname() == null) {
                        stmt.bindNull(82);
                    } else {
                        stmt.bindString(82, _tmppicture.getChanname());
                    }
                    if (_tmppicture.getOther() == null) {
                        stmt.bindNull(83);
                    } else {
                        stmt.bindString(83, _tmppicture.getOther());
                    }
                } else {
                    // An absent Picture still fills all twelve positions with NULL, so each of the
                    // statement's 87 placeholders gets an explicit value for this Channel.
                    stmt.bindNull(72);
                    stmt.bindNull(73);
                    stmt.bindNull(74);
                    stmt.bindNull(75);
                    stmt.bindNull(76);
                    stmt.bindNull(77);
                    stmt.bindNull(78);
                    stmt.bindNull(79);
                    stmt.bindNull(80);
                    stmt.bindNull(81);
                    stmt.bindNull(82);
                    stmt.bindNull(83);
                }
                // The ChannelLogo takes the last four positions, 84 to 87, with the same null
                // handling as the Picture. An absent logo, or one with all four fields null, reads
                // back as a null logo.
                final ChannelLogo _tmplogo = value.getLogo();
                if (_tmplogo != null) {
                    if (_tmplogo.getUrl() == null) {
                        stmt.bindNull(84);
                    } else {
                        stmt.bindString(84, _tmplogo.getUrl());
                    }
                    if (_tmplogo.getDisplay() == null) {
                        stmt.bindNull(85);
                    } else {
                        stmt.bindString(85, _tmplogo.getDisplay());
                    }
                    if (_tmplogo.getLocation() == null) {
                        stmt.bindNull(86);
                    } else {
                        stmt.bindString(86, _tmplogo.getLocation());
                    }
                    if (_tmplogo.getSize() == null) {
                        stmt.bindNull(87);
                    } else {
                        stmt.bindString(87, _tmplogo.getSize());
                    }
                } else {
                    // A null logo writes NULL to url, display, location and size, which
                    // getChannels later maps to a null ChannelLogo.
                    stmt.bindNull(84);
                    stmt.bindNull(85);
                    stmt.bindNull(86);
                    stmt.bindNull(87);
                }
            }
        };
        // Deletion adapter: the WHERE clause uses only `id`, so deleting a Channel removes
        // whichever row carries that id even if its other fields differ. An id with no stored row
        // deletes nothing.
        this.__deletionAdapterOfChannel = new EntityDeletionOrUpdateAdapter<Channel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `channels` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Channel value) {
                // Only position 1 is bound because the statement has a single placeholder.
                stmt.bindLong(1, value.getId());
            }
        };
        // Update adapter: it shares the insert adapter's column layout and adds one placeholder
        // for the row to match.
        this.__updateAdapterOfChannel = new EntityDeletionOrUpdateAdapter<Channel>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR REPLACE overwrites all 87 columns of the row matched by the 88th
                // placeholder. Because `id` is both set and matched with the same value from
                // getId, this adapter cannot move a row to a new id. If the new values collide
                // with another row's uniqueness constraint, SQLite deletes that other row instead
                // of failing.
                return "UPDATE OR REPLACE `channels` SET `id` = ?,`foreignsn` = ?,`name` = ?,`type` = ?,`introduce` = ?,`previewenable` = ?,`previewlength` = ?,`previewcount` = ?,`multicastsourceip` = ?,`haspip` = ?,`pipmulticastip` = ?,`pipmulticastport` = ?,`pipmulticastsourceip` = ?,`pipfccenable` = ?,`status` = ?,`channo` = ?,`fccenable` = ?,`encrypt` = ?,`bitrate` = ?,`playurl` = ?,`definition` = ?,`iscpvr` = ?,`ispltv` = ?,`pltvlength` = ?,`istvod` = ?,`islocaltimeshift` = ?,`isfavorited` = ?,`ratingid` = ?,`issubscribed` = ?,`isppv` = ?,`cpvrsubscribed` = ?,`recordlength` = ?,`slstype` = ?,`pltvsubscribed` = ?,`localtimeshiftsubscribed` = ?,`tvodsubscribed` = ?,`pipbitrate` = ?,`HDCPEnable` = ?,`languages` = ?,`macrovision` = ?,`statictimes` = ?,`averagescore` = ?,`isnpvr` = ?,`npvrlength` = ?,`npvrsubscribed` = ?,`mediaid` = ?,`price` = ?,`supportTerminal` = ?,`fileFormat` = ?,`CGMSA` = ?,`blockedNetwork` = ?,`playEnable` = ?,`genreIds` = ?,`catchupMediaId` = ?,`npvrMediaId` = ?,`pltvMediaId` = ?,`videoCodec` = ?,`FECEnable` = ?,`pipFECEnable` = ?,`isLoyalty` = ?,`externalContentCode` = ?,`externalMediaCode` = ?,`mbmsPushMode` = ?,`mbmsServiceClass` = ?,`mbmsRequiredCapabilities` = ?,`mbmsBearerType` = ?,`fluteOutputStreamType` = ?,`fluteIGMPVersion` = ?,`fluteMulticastIP` = ?,`fluteMulticastPort` = ?,`mbmsDatasourceURL` = ?,`deflate` = ?,`poster` = ?,`still` = ?,`icon` = ?,`title` = ?,`ad` = ?,`draft` = ?,`background` = ?,`channelpic` = ?,`blackwhite` = ?,`channame` = ?,`other` = ?,`url` = ?,`display` = ?,`location` = ?,`size` = ? WHERE `id` = ?";
            }

            // Positions 1 to 87 repeat the insert adapter's layout exactly, so a change to one
            // bind method must be mirrored here; only position 88 is extra.
            @Override
            public void bind(SupportSQLiteStatement stmt, Channel value) {
                stmt.bindLong(1, value.getId());
                if (value.getForeignsn() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getForeignsn());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getType());
                }
                if (value.getIntroduce() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getIntroduce());
                }
                // Booleans use the same 1/0 encoding as on insert, so a row written by either
                // adapter reads back the same way.
                final int _tmp;
                _tmp = value.getPreviewenable() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                stmt.bindLong(7, value.getPreviewlength());
                stmt.bindLong(8, value.getPreviewcount());
                if (value.getMulticastsourceip() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMulticastsourceip());
                }
                final int _tmp_1;
                _tmp_1 = value.getHaspip() ? 1 : 0;
                stmt.bindLong(10, _tmp_1);
                if (value.getPipmulticastip() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPipmulticastip());
                }
                if (value.getPipmulticastport() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getPipmulticastport());
                }
                if (value.getPipmulticastsourceip() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPipmulticastsourceip());
                }
                if (value.getPipfccenable() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getPipfccenable());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getStatus());
                }
                stmt.bindLong(16, value.getChanno());
                stmt.bindLong(17, value.getFccenable());
                final int _tmp_2;
                _tmp_2 = value.getEncrypt() ? 1 : 0;
                stmt.bindLong(18, _tmp_2);
                stmt.bindLong(19, value.getBitrate());
                if (value.getPlayurl() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getPlayurl());
                }
                stmt.bindLong(21, value.getDefinition());
                final int _tmp_3;
                _tmp_3 = value.getIscpvr() ? 1 : 0;
                stmt.bindLong(22, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.getIspltv() ? 1 : 0;
                stmt.bindLong(23, _tmp_4);
                stmt.bindLong(24, value.getPltvlength());
                final int _tmp_5;
                _tmp_5 = value.getIstvod() ? 1 : 0;
                stmt.bindLong(25, _tmp_5);
                final int _tmp_6;
                _tmp_6 = value.getIslocaltimeshift() ? 1 : 0;
                stmt.bindLong(26, _tmp_6);
                final int _tmp_7;
                _tmp_7 = value.getIsfavorited() ? 1 : 0;
                stmt.bindLong(27, _tmp_7);
                stmt.bindLong(28, value.getRatingid());
                final int _tmp_8;
                _tmp_8 = value.getIssubscribed() ? 1 : 0;
                stmt.bindLong(29, _tmp_8);
                final int _tmp_9;
                _tmp_9 = value.getIsppv() ? 1 : 0;
                stmt.bindLong(30, _tmp_9);
                final int _tmp_10;
                _tmp_10 = value.getCpvrsubscribed() ? 1 : 0;
                stmt.bindLong(31, _tmp_10);
                stmt.bindLong(32, value.getRecordlength());
                stmt.bindLong(33, value.getSlstype());
                final int _tmp_11;
                _tmp_11 = value.getPltvsubscribed() ? 1 : 0;
                stmt.bindLong(34, _tmp_11);
                final int _tmp_12;
                _tmp_12 = value.getLocaltimeshiftsubscribed() ? 1 : 0;
                stmt.bindLong(35, _tmp_12);
                final int _tmp_13;
                _tmp_13 = value.getTvodsubscribed() ? 1 : 0;
                stmt.bindLong(36, _tmp_13);
                if (value.getPipbitrate() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindLong(37, value.getPipbitrate());
                }
                final int _tmp_14;
                _tmp_14 = value.getHDCPEnable() ? 1 : 0;
                stmt.bindLong(38, _tmp_14);
                if (value.getLanguages() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getLanguages());
                }
                stmt.bindLong(40, value.getMacrovision());
                stmt.bindLong(41, value.getStatictimes());
                stmt.bindLong(42, value.getAveragescore());
                final int _tmp_15;
                _tmp_15 = value.getIsnpvr() ? 1 : 0;
                stmt.bindLong(43, _tmp_15);
                stmt.bindLong(44, value.getNpvrlength());
                // The nullable Booleans again pass through an Integer, so a null is written as
                // NULL instead of being turned into false.
                final Integer _tmp_16;
                if (value.getNpvrsubscribed() == null) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = value.getNpvrsubscribed() ? 1 : 0;
                }
                if (_tmp_16 == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindLong(45, _tmp_16);
                }
                if (value.getMediaid() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getMediaid());
                }
                if (value.getPrice() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.getPrice());
                }
                if (value.getSupportTerminal() == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.getSupportTerminal());
                }
                stmt.bindLong(49, value.getFileFormat());
                stmt.bindLong(50, value.getCGMSA());
                if (value.getBlockedNetwork() == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindString(51, value.getBlockedNetwork());
                }
                final Integer _tmp_17;
                if (value.getPlayEnable() == null) {
                    _tmp_17 = null;
                } else {
                    _tmp_17 = value.getPlayEnable() ? 1 : 0;
                }
                if (_tmp_17 == null) {
                    stmt.bindNull(52);
                } else {
                    stmt.bindLong(52, _tmp_17);
                }
                final String _tmp_18;
                // genreIds is converted again on every update. If joinCsv returns null, the stored
                // genre text for that row becomes NULL.
                _tmp_18 = Converters.joinCsv(value.getGenreIds());
                if (_tmp_18 == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindString(53, _tmp_18);
                }
                if (value.getCatchupMediaId() == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindString(54, value.getCatchupMediaId());
                }
                if (value.getNpvrMediaId() == null) {
                    stmt.bindNull(55);
                } else {
                    stmt.bindString(55, value.getNpvrMediaId());
                }
                if (value.getPltvMediaId() == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindString(56, value.getPltvMediaId());
                }
                if (value.getVideoCodec() == null) {
                    stmt.bindNull(57);
                } else {
                    stmt.bindString(57, value.getVideoCodec());
                }
                if (value.getFECEnable() == null) {
                    stmt.bindNull(58);
                } else {
                    stmt.bindLong(58, value.getFECEnable());
                }
                if (value.getPipFECEnable() == null) {
                    stmt.bindNull(59);
                } else {
                    stmt.bindLong(59, value.getPipFECEnable());
                }
                final Integer _tmp_19;
                if (value.isLoyalty() == null) {
                    _tmp_19 = null;
                } else {
                    _tmp_19 = value.isLoyalty() ? 1 : 0;
                }
                if (_tmp_19 == null) {
                    stmt.bindNull(60);
                } else {
                    stmt.bindLong(60, _tmp_19);
                }
                if (value.getExternalContentCode() == null) {
                    stmt.bindNull(61);
                } else {
                    stmt.bindString(61, value.getExternalContentCode());
                }
                if (value.getExternalMediaCode() == null) {
                    stmt.bindNull(62);
                } else {
                    stmt.bindString(62, value.getExternalMediaCode());
                }
                if (value.getMbmsPushMode() == null) {
                    stmt.bindNull(63);
                } else {
                    stmt.bindString(63, value.getMbmsPushMode());
                }
                if (value.getMbmsServiceClass() == null) {
                    stmt.bindNull(64);
                } else {
                    stmt.bindString(64, value.getMbmsServiceClass());
                }
                if (value.getMbmsRequiredCapabilities() == null) {
                    stmt.bindNull(65);
                } else {
                    stmt.bindString(65, value.getMbmsRequiredCapabilities());
                }
                if (value.getMbmsBearerType() == null) {
                    stmt.bindNull(66);
                } else {
                    stmt.bindString(66, value.getMbmsBearerType());
                }
                if (value.getFluteOutputStreamType() == null) {
                    stmt.bindNull(67);
                } else {
                    stmt.bindString(67, value.getFluteOutputStreamType());
                }
                if (value.getFluteIGMPVersion() == null) {
                    stmt.bindNull(68);
                } else {
                    stmt.bindString(68, value.getFluteIGMPVersion());
                }
                if (value.getFluteMulticastIP() == null) {
                    stmt.bindNull(69);
                } else {
                    stmt.bindString(69, value.getFluteMulticastIP());
                }
                if (value.getFluteMulticastPort() == null) {
                    stmt.bindNull(70);
                } else {
                    stmt.bindString(70, value.getFluteMulticastPort());
                }
                if (value.getMbmsDatasourceURL() == null) {
                    stmt.bindNull(71);
                } else {
                    stmt.bindString(71, value.getMbmsDatasourceURL());
                }
                // The embedded Picture and ChannelLogo are rewritten in full on every update.
                // Passing a Channel with a null Picture clears all twelve picture columns of the
                // stored row, not just leaves them alone.
                final Picture _tmppicture = value.getPicture();
                if (_tmppicture != null) {
                    if (_tmppicture.getDeflate() == null) {
                        stmt.bindNull(72);
                    } else {
                        stmt.bindString(72, _tmppicture.getDeflate());
                    }
                    if (_tmppicture.getPoster() == null) {
                        stmt.bindNull(73);
                    } else {
                        stmt.bindString(73, _tmppicture.getPoster());
                    }
                    if (_tmppicture.getStill() == null) {
                        stmt.bindNull(74);
                    } else {
                        stmt.bindString(74, _tmppicture.getStill());
                    }
                    if (_tmppicture.getIcon() == null) {
                        stmt.bindNull(75);
                    } else {
                        stmt.bindString(75, _tmppicture.getIcon());
                    }
                    if (_tmppicture.getTitle() == null) {
                        stmt.bindNull(76);
                    } else {
                        stmt.bindString(76, _tmppicture.getTitle());
                    }
                    if (_tmppicture.getAd() == null) {
                        stmt.bindNull(77);
                    } else {
                        stmt.bindString(77, _tmppicture.getAd());
                    }
                    if (_tmppicture.getDraft() == null) {
                        stmt.bindNull(78);
                    } else {
                        stmt.bindString(78, _tmppicture.getDraft());
                    }
                    if (_tmppicture.getBackground() == null) {
                        stmt.bindNull(79);
                    } else {
                        stmt.bindString(79, _tmppicture.getBackground());
                    }
                    if (_tmppicture.getChannelpic() == null) {
                        stmt.bindNull(80);
                    } else {
                        stmt.bindString(80, _tmppicture.getChannelpic());
                    }
                    if (_tmppicture.getBlackwhite() == null) {
                        stmt.bindNull(81);
                    } else {
                        stmt.bindString(81, _tmppicture.getBlackwhite());
                    }
                    if (_tmppicture.getChanname() == null) {
                        stmt.bindNull(82);
                    } else {
                        stmt.bindString(82, _tmppicture.getChanname());
                    }
                    if (_tmppicture.getOther() == null) {
                        stmt.bindNull(83);
                    } else {
                        stmt.bindString(83, _tmppicture.getOther());
                    }
                } else {
                    stmt.bindNull(72);
                    stmt.bindNull(73);
                    stmt.bindNull(74);
                    stmt.bindNull(75);
                    stmt.bindNull(76);
                    stmt.bindNull(77);
                    stmt.bindNull(78);
                    stmt.bindNull(79);
                    stmt.bindNull(80);
                    stmt.bindNull(81);
                    stmt.bindNull(82);
                    stmt.bindNull(83);
                }
                final ChannelLogo _tmplogo = value.getLogo();
                if (_tmplogo != null) {
                    if (_tmplogo.getUrl() == null) {
                        stmt.bindNull(84);
                    } else {
                        stmt.bindString(84, _tmplogo.getUrl());
                    }
                    if (_tmplogo.getDisplay() == null) {
                        stmt.bindNull(85);
                    } else {
                        stmt.bindString(85, _tmplogo.getDisplay());
                    }
                    if (_tmplogo.getLocation() == null) {
                        stmt.bindNull(86);
                    } else {
                        stmt.bindString(86, _tmplogo.getLocation());
                    }
                    if (_tmplogo.getSize() == null) {
                        stmt.bindNull(87);
                    } else {
                        stmt.bindString(87, _tmplogo.getSize());
                    }
                } else {
                    // A null logo clears url, display, location and size in the stored row, just
                    // as on insert.
                    stmt.bindNull(84);
                    stmt.bindNull(85);
                    stmt.bindNull(86);
                    stmt.bindNull(87);
                }
                // Position 88 is the WHERE value and reuses getId(). A Channel whose id matches no
                // stored row changes nothing, and no row is inserted for it.
                stmt.bindLong(88, value.getId());
            }
        };
        // Statement used by clearChannels. It has no parameters, so nothing is bound before it
        // runs.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Without a WHERE clause, every row in channels is removed.
                final String _query = "DELETE FROM channels";
                return _query;
            }
        };
    }

    // Writes the whole list inside one transaction. If any row fails, setTransactionSuccessful is
    // skipped and endTransaction rolls back, so none of the call's rows are committed. An empty
    // list commits a transaction that changes nothing.
    @Override
    public void saveChannels(List<Channel> channels) {
        __db.beginTransaction();
        try {
            // insert runs the INSERT OR REPLACE once per element in list order. A later element
            // with a conflicting unique key therefore replaces an earlier one from the same list.
            __insertionAdapterOfChannel.insert(channels);
            // Success must be marked after all inserts and before endTransaction; without it, the
            // finally block would roll the writes back.
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally so the transaction is always closed, committed or
            // rolled back, even when insert throws. The exception still reaches the caller.
            __db.endTransaction();
        }
    }

    // Removes every channel row in one transaction and returns nothing; clearing an already empty
    // table is not an error.
    @Override
    public void clearChannels() {
        // The shared statement is acquired before the transaction starts and released only after
        // it ends, so it is not handed out again while this delete is still running.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of deleted rows, which this method discards.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // release sits after endTransaction in the same finally block, so the statement is
            // returned even when the delete or the commit throws.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Prepares the query now but runs it lazily: nothing is read until the returned Single is
    // subscribed. Each subscription queries the table again on the thread it runs on, so the
    // caller chooses the scheduler. An empty table yields an empty list, not an error.
    @Override
    public Single<java.util.List<Channel>> getChannels() {
        // Ordering by channo returns channels in channel-number order; SQLite fixes no order among
        // rows with equal channo.
        final String _sql = "SELECT * FROM channels ORDER BY channo";
        // The 0 is the number of bind arguments, since the SQL has no placeholders. The same
        // pooled query object is captured by the Callable and reused by every subscription.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Single.fromCallable(new Callable<java.util.List<Channel>>() {
            // call runs once per subscription. The query, the row mapping and the cursor close all
            // happen inside it, so an exception at any step ends the Single with an error.
            @Override
            public java.util.List<Channel> call() throws Exception {
                // A new cursor is opened on each call and closed in the finally below, so an
                // exception while mapping a row still closes it.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column indexes are resolved by name once, before the loop, not per row.
                    // getColumnIndexOrThrow raises IllegalArgumentException if the table lacks a
                    // column, which the Single then delivers as an error.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfForeignsn = _cursor.getColumnIndexOrThrow("foreignsn");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfIntroduce = _cursor.getColumnIndexOrThrow("introduce");
                    final int _cursorIndexOfPreviewenable = _cursor.getColumnIndexOrThrow("previewenable");
                    final int _cursorIndexOfPreviewlength = _cursor.getColumnIndexOrThrow("previewlength");
                    final int _cursorIndexOfPreviewcount = _cursor.getColumnIndexOrThrow("previewcount");
                    final int _cursorIndexOfMulticastsourceip = _cursor.getColumnIndexOrThrow("multicastsourceip");
                    final int _cursorIndexOfHaspip = _cursor.getColumnIndexOrThrow("haspip");
                    final int _cursorIndexOfPipmulticastip = _cursor.getColumnIndexOrThrow("pipmulticastip");
                    final int _cursorIndexOfPipmulticastport = _cursor.getColumnIndexOrThrow("pipmulticastport");
                    final int _cursorIndexOfPipmulticastsourceip = _cursor.getColumnIndexOrThrow("pipmulticastsourceip");
                    final int _cursorIndexOfPipfccenable = _cursor.getColumnIndexOrThrow("pipfccenable");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfChanno = _cursor.getColumnIndexOrThrow("channo");
                    final int _cursorIndexOfFccenable = _cursor.getColumnIndexOrThrow("fccenable");
                    final int _cursorIndexOfEncrypt = _cursor.getColumnIndexOrThrow("encrypt");
                    final int _cursorIndexOfBitrate = _cursor.getColumnIndexOrThrow("bitrate");
                    final int _cursorIndexOfPlayurl = _cursor.getColumnIndexOrThrow("playurl");
                    final int _cursorIndexOfDefinition = _cursor.getColumnIndexOrThrow("definition");
                    final int _cursorIndexOfIscpvr = _cursor.getColumnIndexOrThrow("iscpvr");
                    final int _cursorIndexOfIspltv = _cursor.getColumnIndexOrThrow("ispltv");
                    final int _cursorIndexOfPltvlength = _cursor.getColumnIndexOrThrow("pltvlength");
                    final int _cursorIndexOfIstvod = _cursor.getColumnIndexOrThrow("istvod");
                    final int _cursorIndexOfIslocaltimeshift = _cursor.getColumnIndexOrThrow("islocaltimeshift");
                    final int _cursorIndexOfIsfavorited = _cursor.getColumnIndexOrThrow("isfavorited");
                    final int _cursorIndexOfRatingid = _cursor.getColumnIndexOrThrow("ratingid");
                    final int _cursorIndexOfIssubscribed = _cursor.getColumnIndexOrThrow("issubscribed");
                    final int _cursorIndexOfIsppv = _cursor.getColumnIndexOrThrow("isppv");
                    final int _cursorIndexOfCpvrsubscribed = _cursor.getColumnIndexOrThrow("cpvrsubscribed");
                    final int _cursorIndexOfRecordlength = _cursor.getColumnIndexOrThrow("recordlength");
                    final int _cursorIndexOfSlstype = _cursor.getColumnIndexOrThrow("slstype");
                    final int _cursorIndexOfPltvsubscribed = _cursor.getColumnIndexOrThrow("pltvsubscribed");
                    final int _cursorIndexOfLocaltimeshiftsubscribed = _cursor.getColumnIndexOrThrow("localtimeshiftsubscribed");
                    final int _cursorIndexOfTvodsubscribed = _cursor.getColumnIndexOrThrow("tvodsubscribed");
                    final int _cursorIndexOfPipbitrate = _cursor.getColumnIndexOrThrow("pipbitrate");
                    final int _cursorIndexOfHDCPEnable = _cursor.getColumnIndexOrThrow("HDCPEnable");
                    final int _cursorIndexOfLanguages = _cursor.getColumnIndexOrThrow("languages");
                    final int _cursorIndexOfMacrovision = _cursor.getColumnIndexOrThrow("macrovision");
                    final int _cursorIndexOfStatictimes = _cursor.getColumnIndexOrThrow("statictimes");
                    final int _cursorIndexOfAveragescore = _cursor.getColumnIndexOrThrow("averagescore");
                    final int _cursorIndexOfIsnpvr = _cursor.getColumnIndexOrThrow("isnpvr");
                    final int _cursorIndexOfNpvrlength = _cursor.getColumnIndexOrThrow("npvrlength");
                    final int _cursorIndexOfNpvrsubscribed = _cursor.getColumnIndexOrThrow("npvrsubscribed");
                    final int _cursorIndexOfMediaid = _cursor.getColumnIndexOrThrow("mediaid");
                    final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
                    final int _cursorIndexOfSupportTerminal = _cursor.getColumnIndexOrThrow("supportTerminal");
                    final int _cursorIndexOfFileFormat = _cursor.getColumnIndexOrThrow("fileFormat");
                    final int _cursorIndexOfCGMSA = _cursor.getColumnIndexOrThrow("CGMSA");
                    final int _cursorIndexOfBlockedNetwork = _cursor.getColumnIndexOrThrow("blockedNetwork");
                    final int _cursorIndexOfPlayEnable = _cursor.getColumnIndexOrThrow("playEnable");
                    final int _cursorIndexOfGenreIds = _cursor.getColumnIndexOrThrow("genreIds");
                    final int _cursorIndexOfCatchupMediaId = _cursor.getColumnIndexOrThrow("catchupMediaId");
                    final int _cursorIndexOfNpvrMediaId = _cursor.getColumnIndexOrThrow("npvrMediaId");
                    final int _cursorIndexOfPltvMediaId = _cursor.getColumnIndexOrThrow("pltvMediaId");
                    final int _cursorIndexOfVideoCodec = _cursor.getColumnIndexOrThrow("videoCodec");
                    final int _cursorIndexOfFECEnable = _cursor.getColumnIndexOrThrow("FECEnable");
                    final int _cursorIndexOfPipFECEnable = _cursor.getColumnIndexOrThrow("pipFECEnable");
                    final int _cursorIndexOfIsLoyalty = _cursor.getColumnIndexOrThrow("isLoyalty");
                    final int _cursorIndexOfExternalContentCode = _cursor.getColumnIndexOrThrow("externalContentCode");
                    final int _cursorIndexOfExternalMediaCode = _cursor.getColumnIndexOrThrow("externalMediaCode");
                    final int _cursorIndexOfMbmsPushMode = _cursor.getColumnIndexOrThrow("mbmsPushMode");
                    final int _cursorIndexOfMbmsServiceClass = _cursor.getColumnIndexOrThrow("mbmsServiceClass");
                    final int _cursorIndexOfMbmsRequiredCapabilities = _cursor.getColumnIndexOrThrow("mbmsRequiredCapabilities");
                    final int _cursorIndexOfMbmsBearerType = _cursor.getColumnIndexOrThrow("mbmsBearerType");
                    final int _cursorIndexOfFluteOutputStreamType = _cursor.getColumnIndexOrThrow("fluteOutputStreamType");
                    final int _cursorIndexOfFluteIGMPVersion = _cursor.getColumnIndexOrThrow("fluteIGMPVersion");
                    final int _cursorIndexOfFluteMulticastIP = _cursor.getColumnIndexOrThrow("fluteMulticastIP");
                    final int _cursorIndexOfFluteMulticastPort = _cursor.getColumnIndexOrThrow("fluteMulticastPort");
                    final int _cursorIndexOfMbmsDatasourceURL = _cursor.getColumnIndexOrThrow("mbmsDatasourceURL");
                    final int _cursorIndexOfDeflate = _cursor.getColumnIndexOrThrow("deflate");
                    final int _cursorIndexOfPoster = _cursor.getColumnIndexOrThrow("poster");
                    final int _cursorIndexOfStill = _cursor.getColumnIndexOrThrow("still");
                    final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfAd = _cursor.getColumnIndexOrThrow("ad");
                    final int _cursorIndexOfDraft = _cursor.getColumnIndexOrThrow("draft");
                    final int _cursorIndexOfBackground = _cursor.getColumnIndexOrThrow("background");
                    final int _cursorIndexOfChannelpic = _cursor.getColumnIndexOrThrow("channelpic");
                    final int _cursorIndexOfBlackwhite = _cursor.getColumnIndexOrThrow("blackwhite");
                    final int _cursorIndexOfChanname = _cursor.getColumnIndexOrThrow("channame");
                    final int _cursorIndexOfOther = _cursor.getColumnIndexOrThrow("other");
                    final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
                    final int _cursorIndexOfDisplay = _cursor.getColumnIndexOrThrow("display");
                    final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
                    final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
                    // The list is presized from the row count, so adding rows does not grow the
                    // backing array.
                    final java.util.List<Channel> _result = new java.util.ArrayList<Channel>(_cursor.getCount());
                    // moveToNext starts before the first row and returns false after the last, so
                    // every row is visited once and an empty result skips the loop.
                    while (_cursor.moveToNext()) {
                        final Channel _item;
                        final int _tmpId;
                        // Each value is read into a local first, so that all of them are ready for
                        // the single Channel constructor call at the end of the row.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpForeignsn;
                        // getString gives null for a NULL column, so optional strings need no
                        // isNull check, unlike the nullable numeric columns below.
                        _tmpForeignsn = _cursor.getString(_cursorIndexOfForeignsn);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final String _tmpIntroduce;
                        _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
                        final boolean _tmpPreviewenable;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfPreviewenable);
                        // Any nonzero integer becomes true; for example, a stored 2 reads as true.
                        // Only 0 reads as false.
                        _tmpPreviewenable = _tmp != 0;
                        final int _tmpPreviewlength;
                        _tmpPreviewlength = _cursor.getInt(_cursorIndexOfPreviewlength);
                        final int _tmpPreviewcount;
                        _tmpPreviewcount = _cursor.getInt(_cursorIndexOfPreviewcount);
                        final String _tmpMulticastsourceip;
                        _tmpMulticastsourceip = _cursor.getString(_cursorIndexOfMulticastsourceip);
                        final boolean _tmpHaspip;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHaspip);
                        _tmpHaspip = _tmp_1 != 0;
                        final String _tmpPipmulticastip;
                        _tmpPipmulticastip = _cursor.getString(_cursorIndexOfPipmulticastip);
                        final Integer _tmpPipmulticastport;
                        // Nullable numeric columns are checked with isNull first because getInt
                        // has no way to signal absence; without the check, a NULL port would come
                        // back as a number instead of null.
                        if (_cursor.isNull(_cursorIndexOfPipmulticastport)) {
                            _tmpPipmulticastport = null;
                        } else {
                            _tmpPipmulticastport = _cursor.getInt(_cursorIndexOfPipmulticastport);
                        }
                        final String _tmpPipmulticastsourceip;
                        _tmpPipmulticastsourceip = _cursor.getString(_cursorIndexOfPipmulticastsourceip);
                        final Integer _tmpPipfccenable;
                        if (_cursor.isNull(_cursorIndexOfPipfccenable)) {
                            _tmpPipfccenable = null;
                        } else {
                            _tmpPipfccenable = _cursor.getInt(_cursorIndexOfPipfccenable);
                        }
                        final Integer _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        }
                        final int _tmpChanno;
                        // channo is read as a primitive; rows already arrive sorted by it from the
                        // ORDER BY.
                        _tmpChanno = _cursor.getInt(_cursorIndexOfChanno);
                        final int _tmpFccenable;
                        _tmpFccenable = _cursor.getInt(_cursorIndexOfFccenable);
                        final boolean _tmpEncrypt;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfEncrypt);
                        _tmpEncrypt = _tmp_2 != 0;
                        final int _tmpBitrate;
                        _tmpBitrate = _cursor.getInt(_cursorIndexOfBitrate);
                        final String _tmpPlayurl;
                        _tmpPlayurl = _cursor.getString(_cursorIndexOfPlayurl);
                        final int _tmpDefinition;
                        _tmpDefinition = _cursor.getInt(_cursorIndexOfDefinition);
                        final boolean _tmpIscpvr;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIscpvr);
                        _tmpIscpvr = _tmp_3 != 0;
                        final boolean _tmpIspltv;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIspltv);
                        _tmpIspltv = _tmp_4 != 0;
                        final int _tmpPltvlength;
                        _tmpPltvlength = _cursor.getInt(_cursorIndexOfPltvlength);
                        final boolean _tmpIstvod;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIstvod);
                        _tmpIstvod = _tmp_5 != 0;
                        final boolean _tmpIslocaltimeshift;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIslocaltimeshift);
                        _tmpIslocaltimeshift = _tmp_6 != 0;
                        final boolean _tmpIsfavorited;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsfavorited);
                        _tmpIsfavorited = _tmp_7 != 0;
                        final int _tmpRatingid;
                        _tmpRatingid = _cursor.getInt(_cursorIndexOfRatingid);
                        final boolean _tmpIssubscribed;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIssubscribed);
                        _tmpIssubscribed = _tmp_8 != 0;
                        final boolean _tmpIsppv;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsppv);
                        _tmpIsppv = _tmp_9 != 0;
                        final boolean _tmpCpvrsubscribed;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfCpvrsubscribed);
                        _tmpCpvrsubscribed = _tmp_10 != 0;
                        final int _tmpRecordlength;
                        _tmpRecordlength = _cursor.getInt(_cursorIndexOfRecordlength);
                        final int _tmpSlstype;
                        _tmpSlstype = _cursor.getInt(_cursorIndexOfSlstype);
                        final boolean _tmpPltvsubscribed;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfPltvsubscribed);
                        _tmpPltvsubscribed = _tmp_11 != 0;
                        final boolean _tmpLocaltimeshiftsubscribed;
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfLocaltimeshiftsubscribed);
                        _tmpLocaltimeshiftsubscribed = _tmp_12 != 0;
                        final boolean _tmpTvodsubscribed;
                        final int _tmp_13;
                        _tmp_13 = _cursor.getInt(_cursorIndexOfTvodsubscribed);
                        _tmpTvodsubscribed = _tmp_13 != 0;
                        final Integer _tmpPipbitrate;
                        if (_cursor.isNull(_cursorIndexOfPipbitrate)) {
                            _tmpPipbitrate = null;
                        } else {
                            _tmpPipbitrate = _cursor.getInt(_cursorIndexOfPipbitrate);
                        }
                        final boolean _tmpHDCPEnable;
                        final int _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfHDCPEnable);
                        _tmpHDCPEnable = _tmp_14 != 0;
                        final String _tmpLanguages;
                        _tmpLanguages = _cursor.getString(_cursorIndexOfLanguages);
                        final int _tmpMacrovision;
                        _tmpMacrovision = _cursor.getInt(_cursorIndexOfMacrovision);
                        final int _tmpStatictimes;
                        _tmpStatictimes = _cursor.getInt(_cursorIndexOfStatictimes);
                        final int _tmpAveragescore;
                        _tmpAveragescore = _cursor.getInt(_cursorIndexOfAveragescore);
                        final boolean _tmpIsnpvr;
                        final int _tmp_15;
                        _tmp_15 = _cursor.getInt(_cursorIndexOfIsnpvr);
                        _tmpIsnpvr = _tmp_15 != 0;
                        final int _tmpNpvrlength;
                        _tmpNpvrlength = _cursor.getInt(_cursorIndexOfNpvrlength);
                        final Boolean _tmpNpvrsubscribed;
                        final Integer _tmp_16;
                        // Three-state Boolean: NULL stays null, 0 becomes false and any other
                        // value true, mirroring the write side.
                        if (_cursor.isNull(_cursorIndexOfNpvrsubscribed)) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _cursor.getInt(_cursorIndexOfNpvrsubscribed);
                        }
                        if (_tmp_16 == null) {
                            _tmpNpvrsubscribed = null;
                        } else {
                            _tmpNpvrsubscribed = _tmp_16 != 0;
                        }
                        final String _tmpMediaid;
                        _tmpMediaid = _cursor.getString(_cursorIndexOfMediaid);
                        final String _tmpPrice;
                        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                        final String _tmpSupportTerminal;
                        _tmpSupportTerminal = _cursor.getString(_cursorIndexOfSupportTerminal);
                        final int _tmpFileFormat;
                        _tmpFileFormat = _cursor.getInt(_cursorIndexOfFileFormat);
                        final int _tmpCGMSA;
                        _tmpCGMSA = _cursor.getInt(_cursorIndexOfCGMSA);
                        final String _tmpBlockedNetwork;
                        _tmpBlockedNetwork = _cursor.getString(_cursorIndexOfBlockedNetwork);
                        final Boolean _tmpPlayEnable;
                        final Integer _tmp_17;
                        if (_cursor.isNull(_cursorIndexOfPlayEnable)) {
                            _tmp_17 = null;
                        } else {
                            _tmp_17 = _cursor.getInt(_cursorIndexOfPlayEnable);
                        }
                        if (_tmp_17 == null) {
                            _tmpPlayEnable = null;
                        } else {
                            _tmpPlayEnable = _tmp_17 != 0;
                        }
                        final java.util.List<String> _tmpGenreIds;
                        final String _tmp_18;
                        _tmp_18 = _cursor.getString(_cursorIndexOfGenreIds);
                        // The raw text, which may be null, is passed to Converters.splitCsv to
                        // rebuild the genre list.
                        _tmpGenreIds = Converters.splitCsv(_tmp_18);
                        final String _tmpCatchupMediaId;
                        _tmpCatchupMediaId = _cursor.getString(_cursorIndexOfCatchupMediaId);
                        final String _tmpNpvrMediaId;
                        _tmpNpvrMediaId = _cursor.getString(_cursorIndexOfNpvrMediaId);
                        final String _tmpPltvMediaId;
                        _tmpPltvMediaId = _cursor.getString(_cursorIndexOfPltvMediaId);
                        final String _tmpVideoCodec;
                        _tmpVideoCodec = _cursor.getString(_cursorIndexOfVideoCodec);
                        final Integer _tmpFECEnable;
                        // FECEnable and pipFECEnable keep their null check and come back as
                        // Integer, not Boolean, so a stored 2 stays 2.
                        if (_cursor.isNull(_cursorIndexOfFECEnable)) {
                            _tmpFECEnable = null;
                        } else {
                            _tmpFECEnable = _cursor.getInt(_cursorIndexOfFECEnable);
                        }
                        final Integer _tmpPipFECEnable;
                        if (_cursor.isNull(_cursorIndexOfPipFECEnable)) {
                            _tmpPipFECEnable = null;
                        } else {
                            _tmpPipFECEnable = _cursor.getInt(_cursorIndexOfPipFECEnable);
                        }
                        final Boolean _tmpIsLoyalty;
                        final Integer _tmp_19;
                        if (_cursor.isNull(_cursorIndexOfIsLoyalty)) {
                            _tmp_19 = null;
                        } else {
                            _tmp_19 = _cursor.getInt(_cursorIndexOfIsLoyalty);
                        }
                        if (_tmp_19 == null) {
                            _tmpIsLoyalty = null;
                        } else {
                            _tmpIsLoyalty = _tmp_19 != 0;
                        }
                        final String _tmpExternalContentCode;
                        _tmpExternalContentCode = _cursor.getString(_cursorIndexOfExternalContentCode);
                        final String _tmpExternalMediaCode;
                        _tmpExternalMediaCode = _cursor.getString(_cursorIndexOfExternalMediaCode);
                        final String _tmpMbmsPushMode;
                        _tmpMbmsPushMode = _cursor.getString(_cursorIndexOfMbmsPushMode);
                        final String _tmpMbmsServiceClass;
                        _tmpMbmsServiceClass = _cursor.getString(_cursorIndexOfMbmsServiceClass);
                        final String _tmpMbmsRequiredCapabilities;
                        _tmpMbmsRequiredCapabilities = _cursor.getString(_cursorIndexOfMbmsRequiredCapabilities);
                        final String _tmpMbmsBearerType;
                        _tmpMbmsBearerType = _cursor.getString(_cursorIndexOfMbmsBearerType);
                        final String _tmpFluteOutputStreamType;
                        _tmpFluteOutputStreamType = _cursor.getString(_cursorIndexOfFluteOutputStreamType);
                        final String _tmpFluteIGMPVersion;
                        _tmpFluteIGMPVersion = _cursor.getString(_cursorIndexOfFluteIGMPVersion);
                        final String _tmpFluteMulticastIP;
                        _tmpFluteMulticastIP = _cursor.getString(_cursorIndexOfFluteMulticastIP);
                        final String _tmpFluteMulticastPort;
                        // fluteMulticastPort comes back as a string because it was stored with
                        // bindString.
                        _tmpFluteMulticastPort = _cursor.getString(_cursorIndexOfFluteMulticastPort);
                        final String _tmpMbmsDatasourceURL;
                        _tmpMbmsDatasourceURL = _cursor.getString(_cursorIndexOfMbmsDatasourceURL);
                        final Picture _tmpPicture;
                        // The Picture is rebuilt only when at least one of its twelve columns
                        // holds a value. For example, a row with only `icon` set gives a Picture
                        // whose other eleven fields are null, while a row with all twelve NULL
                        // gives a null Picture.
                        if (((_cursor.isNull(_cursorIndexOfDeflate)) && (_cursor.isNull(_cursorIndexOfPoster)) && (_cursor.isNull(_cursorIndexOfStill)) && (_cursor.isNull(_cursorIndexOfIcon)) && (_cursor.isNull(_cursorIndexOfTitle)) && (_cursor.isNull(_cursorIndexOfAd)) && (_cursor.isNull(_cursorIndexOfDraft)) && (_cursor.isNull(_cursorIndexOfBackground)) && (_cursor.isNull(_cursorIndexOfChannelpic)) && (_cursor.isNull(_cursorIndexOfBlackwhite)) && (_cursor.isNull(_cursorIndexOfChanname)) && (_cursor.isNull(_cursorIndexOfOther)))) {
                            _tmpPicture = null;
                        } else {
                            final String _tmpDeflate;
                            _tmpDeflate = _cursor.getString(_cursorIndexOfDeflate);
                            final String _tmpPoster;
                            _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
                            final String _tmpStill;
                            _tmpStill = _cursor.getString(_cursorIndexOfStill);
                            final String _tmpIcon;
                            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                            final String _tmpTitle;
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            final String _tmpAd;
                            _tmpAd = _cursor.getString(_cursorIndexOfAd);
                            final String _tmpDraft;
                            _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
                            final String _tmpBackground;
                            _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
                            final String _tmpChannelpic;
                            _tmpChannelpic = _cursor.getString(_cursorIndexOfChannelpic);
                            final String _tmpBlackwhite;
                            _tmpBlackwhite = _cursor.getString(_cursorIndexOfBlackwhite);
                            final String _tmpChanname;
                            _tmpChanname = _cursor.getString(_cursorIndexOfChanname);
                            final String _tmpOther;
                            _tmpOther = _cursor.getString(_cursorIndexOfOther);
                            _tmpPicture = new Picture(_tmpDeflate,_tmpPoster,_tmpStill,_tmpIcon,_tmpTitle,_tmpAd,_tmpDraft,_tmpBackground,_tmpChannelpic,_tmpBlackwhite,_tmpChanname,_tmpOther);
                        }
                        final ChannelLogo _tmpLogo;
                        // The logo follows the same rule over its four columns: any non-NULL value
                        // among url, display, location and size produces a ChannelLogo.
                        if (((_cursor.isNull(_cursorIndexOfUrl)) && (_cursor.isNull(_cursorIndexOfDisplay)) && (_cursor.isNull(_cursorIndexOfLocation)) && (_cursor.isNull(_cursorIndexOfSize)))) {
                            _tmpLogo = null;
                        } else {
                            final String _tmpUrl;
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                            final String _tmpDisplay;
                            _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
                            final String _tmpLocation;
                            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                            final String _tmpSize;
                            _tmpSize = _cursor.getString(_cursorIndexOfSize);
                            _tmpLogo = new ChannelLogo(_tmpUrl,_tmpDisplay,_tmpLocation,_tmpSize);
                        }
                        // Channel's constructor is positional, and its order differs from the
                        // table's. The Picture follows `definition` and the logo follows
                        // `islocaltimeshift`, so any change to that constructor must be matched
                        // here by argument position, not by column order.
                        _item = new Channel(_tmpId,_tmpForeignsn,_tmpName,_tmpType,_tmpIntroduce,_tmpPreviewenable,_tmpPreviewlength,_tmpPreviewcount,_tmpMulticastsourceip,_tmpHaspip,_tmpPipmulticastip,_tmpPipmulticastport,_tmpPipmulticastsourceip,_tmpPipfccenable,_tmpStatus,_tmpChanno,_tmpFccenable,_tmpEncrypt,_tmpBitrate,_tmpPlayurl,_tmpDefinition,_tmpPicture,_tmpIscpvr,_tmpIspltv,_tmpPltvlength,_tmpIstvod,_tmpIslocaltimeshift,_tmpLogo,_tmpIsfavorited,_tmpRatingid,_tmpIssubscribed,_tmpIsppv,_tmpCpvrsubscribed,_tmpRecordlength,_tmpSlstype,_tmpPltvsubscribed,_tmpLocaltimeshiftsubscribed,_tmpTvodsubscribed,_tmpPipbitrate,_tmpHDCPEnable,_tmpLanguages,_tmpMacrovision,_tmpStatictimes,_tmpAveragescore,_tmpIsnpvr,_tmpNpvrlength,_tmpNpvrsubscribed,_tmpMediaid,_tmpPrice,_tmpSupportTerminal,_tmpFileFormat,_tmpCGMSA,_tmpBlockedNetwork,_tmpPlayEnable,_tmpGenreIds,_tmpCatchupMediaId,_tmpNpvrMediaId,_tmpPltvMediaId,_tmpVideoCodec,_tmpFECEnable,_tmpPipFECEnable,_tmpIsLoyalty,_tmpExternalContentCode,_tmpExternalMediaCode,_tmpMbmsPushMode,_tmpMbmsServiceClass,_tmpMbmsRequiredCapabilities,_tmpMbmsBearerType,_tmpFluteOutputStreamType,_tmpFluteIGMPVersion,_tmpFluteMulticastIP,_tmpFluteMulticastPort,_tmpMbmsDatasourceURL);
                        _result.add(_item);
                    }
                    // The list is returned before the finally block closes the cursor. Every value
                    // has already been copied into Channel objects, so none depends on the cursor
                    // staying open.
                    return _result;
                } finally {
                    // Closing in finally releases the cursor whether mapping finished or threw.
                    _cursor.close();
                }
            }

            // Returns the pooled query to the pool once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
